/*
 * Holds the views of a RelativeLayout screen: seven text views, one PositiveButton, and the root
 * that getRoot returns. It only stores the references handed to its constructor and looks up no
 * views itself. The caller must therefore pass them in the order the constructor lists.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torletor.uibase.PositiveButton;

import androidx.viewbinding.ViewBinding;

public final class DetailInfoBinding implements ViewBinding {

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;
    public final TextView fourthTextView;

    public final TextView fifthTextView;

    /**
     * The only view that is not a TextView; the constructor takes it between the fifth and sixth
     * text views.
     */
    public final PositiveButton positiveButton;

    public final TextView sixthTextView;

    public final TextView seventhTextView;

    public final RelativeLayout rootView;

    public DetailInfoBinding(RelativeLayout relativeLayout, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, PositiveButton positiveButton, TextView sixthTextView, TextView seventhTextView) {
        this.rootView = relativeLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.positiveButton = positiveButton;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
    }

    @Override // app.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
