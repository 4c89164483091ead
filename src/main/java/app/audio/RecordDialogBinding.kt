/*
 * Builds the record dialog's views from layout dialog_record in one step and keeps the three that
 * change at run time as read-only fields. getRoot returns the inflated LinearLayout, which whoever
 * shows the dialog must attach.
 */
package app.audio

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.parax.chat.maker.lite.R

/** The views of layout dialog_record: the sound wave, the cancel mark and the tip below them. */
class RecordDialogBinding(
    private val rootView: LinearLayout,
    val lavSoundWave: LottieAnimationView,
    val ivRecordCancel: ImageView,
    val tipText: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): RecordDialogBinding {
            // The layout is inflated with no parent, so the layout_* attributes on its root have
            // nothing to apply to yet. The cast throws ClassCastException if the layout's root is
            // not a LinearLayout.
            val root = inflater.inflate(R.layout.dialog_record, null, false) as LinearLayout
            // Each lookup is forced non-null, so an id missing from the layout fails here with a
            // NullPointerException instead of later, when the view is used.
            return RecordDialogBinding(
                root,
                root.findViewById<LottieAnimationView>(R.id.lav_sound_wave)!!,
                root.findViewById<ImageView>(R.id.iv_record_cancel)!!,
                root.findViewById<TextView>(R.id.tip_text)!!
            )
        }
    }
}
