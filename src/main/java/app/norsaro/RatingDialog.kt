/*
 * Asks the user for a one-to-five star rating in a bottom sheet and reports it to
 * AnalyticsTracker. Showing the views logs a rate_dialog event. Tapping a star fills the stars up
 * to it, logs rate_dialog_click with that number and closes the sheet half a second later. The
 * close icon dismisses without any rating.
 */
package app.norsaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.get
import app.binding4.RatingDialogBinding
import app.dialog3.BaseBottomSheetDialog
import com.parax.chat.maker.lite.R
import app.extensions.onSafeClick
import tracking.AnalyticsTracker
import org.json.JSONObject

class RatingDialog : BaseBottomSheetDialog() {
    private lateinit var binding: RatingDialogBinding

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = RatingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.ivClose.onSafeClick {
            dismissSafely()
        }
        binding.ivRating1.onSafeClick {
            updateRating(1, this)
        }
        binding.ivRating2.onSafeClick {
            updateRating(2, this)
        }
        binding.ivRating3.onSafeClick {
            updateRating(3, this)
        }
        binding.ivRating4.onSafeClick {
            updateRating(4, this)
        }
        binding.ivRating5.onSafeClick {
            updateRating(5, this)
        }

        // Analytics errors are caught and printed so they cannot stop the dialog from opening.
        // app_id is added only when it is known, and nothing is sent while sdk is null.
        try {
            val params = JSONObject()
            AnalyticsTracker.appId?.let { params.put("app_id", it) }
            AnalyticsTracker.sdk?.track("rate_dialog", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        return
    }

    override fun initArguments(dialog: Bundle?) {}

    override fun getWidth(): Float {
        return -1f
    }

    private fun updateRating(initialValue: Int, viewStuff: RatingDialog) {
        // Every child of llRatingBar is cast to ImageView, so the bar must hold only images. Child
        // i is lit when i + 1 is at most the rating; for example, a rating of 3 on five stars
        // lights indexes 0 to 2 and greys 3 and 4.
        val starCount = viewStuff.binding.llRatingBar.childCount
        for (i in 0 until starCount) {
            (viewStuff.binding.llRatingBar[i] as ImageView).setImageResource(if (i + 1 <= initialValue) R.drawable.ic_rating_light else R.drawable.ic_rating_grey)
        }

        AnalyticsTracker.trackWithMap("rate_dialog_click", hashMapOf("rate" to initialValue))

        // The short delay leaves the filled stars visible before the sheet closes.
        viewStuff.binding.root.postDelayed({
            viewStuff.dismissSafely()
        }, 500)
    }

}
