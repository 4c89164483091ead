/*
 * Binds an item whose root is itself the TextView; the same view fills both TextItemBinding
 * arguments, and a root of any other type fails the cast.
 */
package ui.viewholder;

import android.view.View;
import android.widget.TextView;

import app.ui2.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

import ng.TextItemBinding;

public final class TextItemBinder extends BaseViewHolder {
    @Override
    public ViewBinding createBinding(View view) {
        TextView textView = (TextView) view;
        return new TextItemBinding(textView, textView);
    }

    public TextItemBinder(View view) {
        super(view);
    }
}
