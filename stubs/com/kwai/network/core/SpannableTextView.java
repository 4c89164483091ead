// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the text view whose clickable spans ClickableSpanTouchHandler finds.
package com.kwai.network.core;

import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;

public class SpannableTextView extends TextView {
    public SpannableTextView(Context context) {
        super(context);
    }

    /** The shown text when it carries spans, else null. */
    public Spanned getSpannable() {
        CharSequence text = getText();
        return text instanceof Spanned ? (Spanned) text : null;
    }
}
