/*
 * Button with the positive selector background, the positive text color and centered text.
 */
package com.torletor.uibase

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.parax.chat.maker.lite.R

class PositiveButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        // These are set after the superclass has read the XML attributes, so they override any
        // background, textColor or gravity declared in layouts.
        setBackgroundResource(R.drawable.selector_positive_btn)
        setTextColor(ContextCompat.getColor(context, R.color.btn_positive_text_color))
        gravity = Gravity.CENTER
    }
}
