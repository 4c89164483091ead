package layouts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hjq.shape.layout.ShapeRelativeLayout

/**
 * The report dialog's views (dialog_report): the close button, the reason list and the title;
 * kind says which dialog's layout it is (6 is dialog_report).
 */
class DouYinVideoViewBinding(
    private val rootView: ShapeRelativeLayout,
    val ivClose: View,
    val rvReport: RecyclerView,
    val tvReportTitle: View,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): ShapeRelativeLayout = rootView
}
