/*
 * Wraps layout_two_button, whose carbon LinearLayout root holds two included layouts, each exposed
 * as a nested ImageButtonBinding. inflate leads to bind, which finds each include root by id,
 * binds it with ImageButtonBinding.bind and passes both nested bindings to the private
 * constructor. A missing include stops bind with a NullPointerException naming its id.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.alrezo.tornado.R;

public final class LayoutTwoButtonBinding implements ViewBinding {
    /**
     * Typed as carbon.widget.LinearLayout, so the inflated root must be that class for the cast in
     * bind to succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the includeAdd view; that layout's own children are reached through this
     * object.
     */
    @NonNull
    public final ImageButtonBinding includeAdd;

    @NonNull
    public final ImageButtonBinding includeEdit;

    private LayoutTwoButtonBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButtonBinding includeAdd, @NonNull ImageButtonBinding includeEdit) {
        this.rootView = rootView;
        this.includeAdd = includeAdd;
        this.includeEdit = includeEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs layout params here; addView attaches the root when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_two_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTwoButtonBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds that child's id for the error message.
        int id;
        // The add include is found and bound before includeEdit is looked up, so any exception
        // from ImageButtonBinding.bind for includeAdd is thrown before includeEdit is checked.
        missingId: {
            id = R.id.includeAdd;
            View includeAdd = ViewBindings.findChildViewById(rootView, id);
            if (includeAdd == null) {
                break missingId;
            }
            ImageButtonBinding binding_includeAdd = ImageButtonBinding.bind(includeAdd);

            id = R.id.includeEdit;
            View includeEdit = ViewBindings.findChildViewById(rootView, id);
            if (includeEdit == null) {
                break missingId;
            }
            ImageButtonBinding binding_includeEdit = ImageButtonBinding.bind(includeEdit);

            // A root of any class other than carbon.widget.LinearLayout throws ClassCastException
            // here, after both includes are bound.
            return new LayoutTwoButtonBinding((LinearLayout) rootView, binding_includeAdd,
                    binding_includeEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
