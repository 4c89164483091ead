/*
 * Binds the translated message layout. createBinding looks up a translate button image, a divider
 * view, and the original and translated texts, then returns a TranslateMessageBinding over the
 * LinearLayout root. The first missing child stops the lookup and is named in the
 * NullPointerException.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parax.chat.maker.lite.R;

import views.ViewFinder;

import app.chat.TranslateMessageBinding;

import app.ui2.BaseViewHolder;
import androidx.viewbinding.ViewBinding;

public final class TranslateItemBinder extends BaseViewHolder {

    public TranslateItemBinder(View view) {
        super(view);
    }

    @Override
    public final ViewBinding createBinding(View view) {

        int i2 = R.id.translate_btn;
        ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.translate_btn, view);
        if (imageView != null) {
            i2 = R.id.translate_line;
            // The divider is kept as a plain View with no cast, so any view type with this id is
            // accepted.
            View lineView = ViewFinder.findChildView(R.id.translate_line, view);
            if (lineView != null) {
                i2 = R.id.tv_message_content;
                TextView textView = (TextView) ViewFinder.findChildView(R.id.tv_message_content, view);
                if (textView != null) {
                    TextView textView2 = (TextView) ViewFinder.findChildView(R.id.tv_message_translate, view);
                    if (textView2 != null) {
                        return new TranslateMessageBinding((LinearLayout) view, imageView, lineView, textView, textView2);
                    }
                    // Set only after the failed lookup, because i2 still holds
                    // R.id.tv_message_content at this point.
                    i2 = R.id.tv_message_translate;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
