/*
 * Wraps the layout_share_mini layout so callers reach its root ConstraintLayout and three
 * ImageViews through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves each child by id once and passes the views to the private constructor. If a
 * child is absent, bind throws a NullPointerException naming its resource id, so a returned
 * binding has every field set.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class LayoutShareMiniBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child lookup: bind assigns the root view itself here, so this is the same object that
     * getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageViewBg;

    @NonNull
    public final ImageView playView;

    private LayoutShareMiniBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
            @NonNull ImageView imageViewBg, @NonNull ImageView playView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.imageViewBg = imageViewBg;
        this.playView = playView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static LayoutShareMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so parent only supplies layout params; attaching
     * is done afterwards with addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static LayoutShareMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_share_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareMiniBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds that child's id for the error message.
        int id;
        // Each step stores its id before the lookup and breaks out if the view is absent; with
        // image_view found but image_view_bg missing, id is left at R.id.image_view_bg and the
        // message names that resource.
        missingId: {
            // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
            // looked up.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.image_view_bg;
            ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBg == null) {
                break missingId;
            }
            id = R.id.play_view;
            ImageView playView = ViewBindings.findChildViewById(rootView, id);
            if (playView == null) {
                break missingId;
            }
            return new LayoutShareMiniBinding((ConstraintLayout) rootView, constraintLayout,
                    imageView, imageViewBg, playView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
