/*
 * Presents a bottom-sheet list of six fixed report reasons, each an icon drawable and a localized
 * label, in a vertical RecyclerView. createContentView inflates R.layout.dialog_report and binds
 * the close icon, the list and the title. initView fills reportItems and hands them to the
 * adapter. initData makes a picked reason launch ReportSubmitAction, which calls onReportSubmit
 * and then dismisses the dialog.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.dialog3.BaseBottomSheetDialog as BaseFragmentDialog
import app.defaults.DefaultCallbacks as ReportDefaults
import app.store.ui.MultiClickListener
import app.ui2.setItems
import ui.adapter.ReportAdapter
import com.hjq.shape.layout.ShapeRelativeLayout
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.ReportData
import views.ViewFinder
import layouts.DouYinVideoViewBinding
import kotlinx.coroutines.launch

class ReportDialog : BaseFragmentDialog() {
    lateinit var binding: DouYinVideoViewBinding

    val reportItems = ArrayList<ReportData>()

    /**
     * The initializer calls requireContext(), which throws if the fragment is not attached, so the
     * first access must happen while it is. It never yields null, so the safe calls on adapter
     * always run.
     */
    private val adapter: ReportAdapter? by lazy {
        ReportAdapter(requireContext())
    }

    /**
     * Receives the chosen ReportData after the delay in ReportSubmitAction; set it before a reason
     * can be picked.
     */
    var onReportSubmit: (ReportData) -> Unit = ReportDefaults.ON_REPORT

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val root = inflater.inflate(R.layout.dialog_report, container, false)

        // Lookups stop at the first view that comes back null and throw a NullPointerException
        // naming that resource.
        val ivClose = ViewFinder.findChildView(R.id.iv_close, root) as ImageView?
        if (ivClose != null) {
            val rvReport = ViewFinder.findChildView(R.id.rv_report, root) as RecyclerView?
            if (rvReport != null) {
                val tvReportTitle = ViewFinder.findChildView(R.id.tv_report_title, root) as TextView?
                if (tvReportTitle != null) {
                    binding = DouYinVideoViewBinding(root as ShapeRelativeLayout, ivClose, rvReport, tvReportTitle, 6)
                    return root
                }
                val missingId = root.resources.getResourceName(R.id.tv_report_title)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            val missingId = root.resources.getResourceName(R.id.rv_report)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val missingId = root.resources.getResourceName(R.id.iv_close)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun initArguments(bundle: Bundle?) = Unit

    override fun initView() {
        reportItems.add(ReportData(R.drawable.img_emoji_advertising, getString(R.string.str_advertising)))
        reportItems.add(ReportData(R.drawable.img_emoji_harass, getString(R.string.str_harass_me)))
        reportItems.add(ReportData(R.drawable.img_emoji_copycat, getString(R.string.str_copycat)))
        reportItems.add(ReportData(R.drawable.img_emoji_illegal, getString(R.string.str_illegal)))
        reportItems.add(ReportData(R.drawable.img_emoji_sexual, getString(R.string.str_sexual_hint)))
        reportItems.add(ReportData(R.drawable.img_emoji_other, getString(R.string.str_other)))
        (binding.ivClose as ImageView).setOnClickListener(
            MultiClickListener(
                this,
                6,
            ),
        )
        (binding.rvReport as RecyclerView).layoutManager = LinearLayoutManager(context, 1, false)
        (binding.rvReport as RecyclerView).adapter = adapter
        // The list is laid out with orientation 1, which is RecyclerView.VERTICAL and not
        // reversed, and it shows the six reasons in the order they were added above.
        adapter?.setItems(reportItems)
    }

    /**
     * lifecycleScope ties each launched coroutine to the fragment's lifecycle, so if the dialog is
     * destroyed during the delay, neither the callback nor the dismissal runs.
     */
    override fun initData() {
        // The adapter is created lazily, so this assignment works even if initData runs before
        // initView.
        // Stand-in for UiEventHandler (kind 26), which is not in this build yet: the picked reason
        // is submitted in the dialog's scope (ReportSubmitAction).
        adapter?.onItemSelected = { lifecycleScope.launch { ReportSubmitAction(this@ReportDialog, it as ReportData) } }
    }
}
