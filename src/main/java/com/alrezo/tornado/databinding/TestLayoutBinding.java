/*
 * Wraps a layout whose only exposed view is its androidx ConstraintLayout root. bind does no child
 * lookups: it null-checks the root and casts it. Both inflate overloads end in bind.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrezo.tornado.R;

public final class TestLayoutBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

private TestLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is left to addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.test_layout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static TestLayoutBinding bind(@NonNull View rootView) {
    // This test is needed because casting null succeeds in Java. Without it, a null root would be
    // stored and only fail later, in code using getRoot().
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new TestLayoutBinding((ConstraintLayout) rootView);
}
}
