/*
 * RecyclerView holder around one TextView, which is also kept in the view field as a plain View.
 */
package ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.view = textView;
    }
}
