/*
 * Button with the negative selector background and centered text; both are set after super, so
 * they override any background or gravity given in XML.
 */
package com.torletor.uibase

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.parax.chat.maker.lite.R

class NegativeButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(R.drawable.selector_negative_btn)
        gravity = Gravity.CENTER
    }
}
