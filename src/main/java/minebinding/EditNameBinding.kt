/*
 * Inflates the edit-name layout unattached and binds the nickname field, counter text and save
 * button; its ids match the edit-introduction binding except et_nick in place of et_intro.
 */
package minebinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R
import com.torletor.uibase.PositiveButton

/** Views of the edit-name screen (layout activity_edit_name_mine). */
class EditNameBinding(
    private val rootView: View,
    val etNick: EditText,
    val tvCounter: TextView,
    val btnSave: PositiveButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): EditNameBinding {
            // With a null parent the root gets no layout params from a container; requireViewById
            // below throws if an id is missing.
            val root = inflater.inflate(R.layout.activity_edit_name_mine, null, false)
            return EditNameBinding(
                root,
                ViewCompat.requireViewById<EditText>(root, R.id.et_nick),
                ViewCompat.requireViewById<TextView>(root, R.id.tv_counter),
                ViewCompat.requireViewById<PositiveButton>(root, R.id.btn_save),
            )
        }
    }
}
