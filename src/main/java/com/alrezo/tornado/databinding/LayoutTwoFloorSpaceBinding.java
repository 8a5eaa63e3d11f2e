/*
 * Wraps layout_two_floor_space, a layout that is a single Space, so bind does no id lookups and
 * has no missing-child case to report.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.alrezo.tornado.R;

public final class LayoutTwoFloorSpaceBinding implements ViewBinding {
    @NonNull
    private final Space rootView;

    /**
     * Same object as rootView: bind fills both from the one root view.
     */
    @NonNull
    public final Space space;

    private LayoutTwoFloorSpaceBinding(@NonNull Space rootView, @NonNull Space space) {
        this.rootView = rootView;
        this.space = space;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTwoFloorSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTwoFloorSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_two_floor_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTwoFloorSpaceBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would yield a binding
        // holding null references.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an androidx.legacy Space.
        Space space = (Space) rootView;

        return new LayoutTwoFloorSpaceBinding((Space) rootView, space);
    }
}
