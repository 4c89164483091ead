package com.parax.chat.maker.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.parax.chat.maker.lite.R;

/**
 * Binding for R.layout.dialog_default_loading: a spinner with no views looked up by id, so only
 * the root is held.
 */
public final class DialogDefaultLoadingBinding implements ViewBinding {
    public final FrameLayout rootView;

    private DialogDefaultLoadingBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogDefaultLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDefaultLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_default_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDefaultLoadingBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must be a FrameLayout, or this cast throws.
        return new DialogDefaultLoadingBinding((FrameLayout) rootView);
    }
}
