/*
 * Wraps the two chat voice-note layouts in view bindings; each inflate inflates its layout, finds
 * its child views by id and passes them to the constructor. Both layouts share the ids
 * ll_audio_content, lav_audio_playing and tv_audio_duration, so common code can treat the shared
 * parts of both sides alike.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.parax.chat.maker.lite.R

/** Binding of item_chat_audio_left: a received voice note (com.torletor.chat.view.im.AudioLeftView). */
class AudioLeftBinding(
    private val rootView: LinearLayout,
    @JvmField val contentLayout: LinearLayout,
    @JvmField val loadingAnimation: LottieAnimationView,
    @JvmField val durationText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AudioLeftBinding {
            // The cast throws ClassCastException unless the inflated result is a LinearLayout.
            val root = inflater.inflate(R.layout.item_chat_audio_left, parent, attach) as LinearLayout
            // Each !! throws NullPointerException when the layout lacks that id, so a missing view
            // fails here at inflation rather than on first use.
            return AudioLeftBinding(
                root,
                root.findViewById(R.id.ll_audio_content)!!,
                root.findViewById(R.id.lav_audio_playing)!!,
                root.findViewById(R.id.tv_audio_duration)!!,
            )
        }
    }
}

/**
 * Binding of item_chat_audio_right: a sent voice note (com.torletor.chat.view.im.AudioRightView),
 * with its sending spinner and failed icon.
 */
class AudioRightBinding(
    private val rootView: LinearLayout,
    @JvmField val contentLayout: LinearLayout,
    @JvmField val loadingAnimation: LottieAnimationView,
    @JvmField val messageText: TextView,
    @JvmField val ivErrorStatus: ImageView,
    @JvmField val progressCircular: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AudioRightBinding {
            val root = inflater.inflate(R.layout.item_chat_audio_right, parent, attach) as LinearLayout
            // messageText gets the tv_audio_duration view, the same id the left binding puts in
            // durationText.
            return AudioRightBinding(
                root,
                root.findViewById(R.id.ll_audio_content)!!,
                root.findViewById(R.id.lav_audio_playing)!!,
                root.findViewById(R.id.tv_audio_duration)!!,
                root.findViewById(R.id.iv_audio_error_status)!!,
                root.findViewById(R.id.pb_audio_sending)!!,
            )
        }
    }
}
