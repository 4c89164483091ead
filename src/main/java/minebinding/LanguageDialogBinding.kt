/*
 * Inflates the language picker and binds its wheel and apply button; unlike the other bindings in
 * this package, the caller chooses the parent and whether to attach.
 */
package minebinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R
import com.torletor.uibase.PositiveButton
import com.torletor.uibase.wheelview.WheelView

/** Views of the language picker (layout dialog_language): the wheel of languages and its apply button. */
class LanguageDialogBinding(
    private val rootView: View,
    val wheelLanguage: WheelView,
    val btnApply: PositiveButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LanguageDialogBinding {
            // With attach true and a non-null parent, inflate returns the parent, so rootView
            // becomes the parent and the ids are searched inside it.
            val root = inflater.inflate(R.layout.dialog_language, parent, attach)
            return LanguageDialogBinding(
                root,
                ViewCompat.requireViewById(root, R.id.wheel_language),
                ViewCompat.requireViewById(root, R.id.btn_apply),
            )
        }
    }
}
