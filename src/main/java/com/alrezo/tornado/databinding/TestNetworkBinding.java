/*
 * Wraps a layout rooted in a carbon LinearLayout that holds a carbon ConstraintLayout, two carbon
 * ImageViews and a carbon TextView. inflate creates the tree detached, attaches it on request, and
 * passes the root to bind. bind resolves four children by id and takes the fifth reference,
 * linearLayout, from the root itself. linearLayout and getRoot() therefore return the same object.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class TestNetworkBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * This is carbon.widget.ConstraintLayout, not the androidx class, and bind looks it up as the
 * carbon type.
 */
@NonNull
public final ConstraintLayout constraintLayout;

@NonNull
public final ImageView imageViewArrow;

@NonNull
public final ImageView imageViewIcon;

/**
 * This field is never looked up by id; bind fills it from the cast root, so it is always identical
 * to rootView.
 */
@NonNull
public final LinearLayout linearLayout;

@NonNull
public final TextView textView;

private TestNetworkBinding(@NonNull LinearLayout rootView,
                           @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewArrow,
                           @NonNull ImageView imageViewIcon, @NonNull LinearLayout linearLayout,
                           @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewArrow = imageViewArrow;
    this.imageViewIcon = imageViewIcon;
    this.linearLayout = linearLayout;
    this.textView = textView;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static TestNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static TestNetworkBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView does it instead and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.test_network, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static TestNetworkBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
        // The ids use underscores (constraint_layout, image_view_arrow), while the fields use
        // camel case. Renaming an id means editing the matching R.id reference here.
        id = R.id.constraint_layout;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout == null) {
            break missingId;
        }

        id = R.id.image_view_arrow;
        ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
        if (imageViewArrow == null) {
            break missingId;
        }

        id = R.id.image_view_icon;
        ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageViewIcon == null) {
            break missingId;
        }

        // The linearLayout field is taken from the root itself, so it has no null check and can
        // never be the id reported as missing. A root of another type throws ClassCastException
        // here, before the text_view lookup runs.
        LinearLayout linearLayout = (LinearLayout) rootView;

        id = R.id.text_view;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        // The root is cast a second time. Both casts give the same object, so rootView and
        // linearLayout refer to one view.
        return new TestNetworkBinding((LinearLayout) rootView, constraintLayout, imageViewArrow,
                imageViewIcon, linearLayout, textView);
    }
    // id holds whichever of the four looked-up ids failed. For example, a root without text_view
    // yields a message ending in a name of the form package:id/text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
