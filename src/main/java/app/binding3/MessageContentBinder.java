/*
 * Binds the message content layout. createBinding requires only the tv_message_content text and
 * wraps it, with the ShapeLinearLayout root, in a MessageContentBinding. It throws a
 * NullPointerException naming that id when the text is absent.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.parax.chat.maker.lite.R;

import views.ViewFinder;

import app.chat.MessageContentBinding;

import app.ui2.BaseViewHolder;
import androidx.viewbinding.ViewBinding;

public final class MessageContentBinder extends BaseViewHolder {

    public MessageContentBinder(View view) {
        super(view);
    }


    @Override
    public final ViewBinding createBinding(View view) {
        TextView textView = (TextView) ViewFinder.findChildView(R.id.tv_message_content, view);
        if (textView != null) {
            // The root is cast only after the child is found, so a missing text is reported before
            // any cast error.
            return new MessageContentBinding((ShapeLinearLayout) view, textView);
        }
        String resourceName = view.getResources().getResourceName(R.id.tv_message_content);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
