package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torletor.uibase.PositiveButton

/** Views of the tag screen (layout activity_tag), in the order TagActivity builds it. */
class TagBinding(
    private val rootView: LinearLayout,
    val btnConfirm: PositiveButton,
    val rvTags: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
