package com.torletor.chat

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Keyboard helper of the chat input bar (ChatInputView). */
object AppHelper {

    /** Hides the soft keyboard that [view] holds. */
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** Marks a toggle icon of the input bar (the emoji button) as on. */
fun View.selected() {
    isSelected = true
}

/** Marks a toggle icon of the input bar as off. */
fun View.unselected() {
    isSelected = false
}
