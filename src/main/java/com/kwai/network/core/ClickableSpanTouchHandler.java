/*
 * Turns a touch on a SpannableTextView into a click on the ClickableSpan under the finger.
 * handleTouch maps the event's view coordinates to a character offset using the view's padding,
 * scroll and Layout, then calls the first span found there. It returns true only when a span was
 * clicked, and it does not look at the event's action.
 */
package com.kwai.network.core;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class ClickableSpanTouchHandler {

    @NonNull
    public final SpannableTextView textView;

    public ClickableSpanTouchHandler(@NonNull SpannableTextView textView) {
        this.textView = textView;
    }

    public boolean handleTouch(MotionEvent event) {
        boolean result = false;
        SpannableTextView textView = this.textView;
        if (textView != null) {
            Spanned spanned = textView.getSpannable();
            if (spanned != null && event != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Subtracting the total padding and adding the scroll gives coordinates in layout
                // space; for example, x=120 with 20 px of left padding and scrollX 30 gives 130.
                int paddingX = x - textView.getTotalPaddingLeft();
                int paddingY = y - textView.getTotalPaddingTop();
                int scrollX = paddingX + textView.getScrollX();
                int scrollY = paddingY + textView.getScrollY();
                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(scrollY);
                int offset = layout.getOffsetForHorizontal(line, scrollX);
                ClickableSpan[] spans = spanned.getSpans(offset, offset, ClickableSpan.class);
                if (spans.length != 0) {
                    spans[0].onClick(textView);
                    result = true;
                }
            }
        }
        return result;
    }

}
