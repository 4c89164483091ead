/*
 * Inflates the about screen's layout with no parent and binds its logo and version text, so the
 * returned root is unattached and the caller places it.
 */
package minebinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R

/** Views of the about screen (layout activity_about_mine). */
class AboutBinding(
    private val rootView: View,
    val logo: ImageView,
    val version: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): AboutBinding {
            // requireViewById throws IllegalArgumentException if an id is absent, so a layout
            // mismatch fails here rather than later.
            val root = inflater.inflate(R.layout.activity_about_mine, null, false)
            return AboutBinding(
                root,
                ViewCompat.requireViewById<ImageView>(root, R.id.iv_logo),
                ViewCompat.requireViewById<TextView>(root, R.id.tv_version),
            )
        }
    }
}
