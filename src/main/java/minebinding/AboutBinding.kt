package minebinding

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
            val root = inflater.inflate(R.layout.activity_about_mine, null, false)
            return AboutBinding(
                root,
                root.requireViewById<ImageView>(R.id.iv_logo),
                root.requireViewById<TextView>(R.id.tv_version),
            )
        }
    }
}
