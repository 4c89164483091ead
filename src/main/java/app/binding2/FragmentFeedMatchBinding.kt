/*
 * Holds the match tab's views, which the caller has already looked up and passes in. The class
 * only stores them as read-only properties and returns the ConstraintLayout root. The order of the
 * constructor parameters is the only link between each argument and its property, so callers must
 * keep that order.
 */
package app.binding2

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.torletor.picture.camera.CameraPreviewView

/** View binding of fragment_feed_match (the match tab), in the order FeedMatchFragment looks the views up. */
class FragmentFeedMatchBinding(
    private val rootView: ConstraintLayout,
    val cpView: CameraPreviewView,
    val cvMatch: CardView,
    val flPreviewPlace: FrameLayout,
    val ivCameraClose: ImageView,
    val ivCameraSwitch: ImageView,
    val ivCenterIcon: ImageView,
    val ivMatchClub: ImageView,
    val ivMatchDefaultPic: ImageView,
    val ivMatchType: ImageView,
    val ivVoiceMute: ImageView,
    val llCameraOption: LinearLayout,
    val llCardNum: LinearLayout,
    val llMatchOption: LinearLayout,
    val rlTitle: RelativeLayout,
    val rvMatchTypeList: RecyclerView,
    val sllMatch: ShapeLinearLayout,
    val stvCardNum: ShapeTextView,
    val tvMatchType: TextView,
) : ViewBinding {
    /**
     * Narrows the return type from View to ConstraintLayout, which a Kotlin override may do.
     * Callers holding this class get the layout's own type without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
