/*
 * Wraps the item_gridview_emoji layout, a FrameLayout root holding one AppCompatImageView found by
 * the image_view id. inflate builds the view tree and passes it to bind, which throws instead of
 * returning a binding whose imageView is null.
 */
package com.telmetra.emojilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmetra.emojilib.R;

public final class ItemGridviewEmojiBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView imageView;

    private ItemGridviewEmojiBinding(FrameLayout rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemGridviewEmojiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGridviewEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached; if attachToParent is true, the view is then added to parent, which
        // must not be null.
        View root = inflater.inflate(R.layout.item_gridview_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGridviewEmojiBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // With a single lookup, breaking out always leaves id at R.id.image_view, so the message
        // names that view's resource.
        missingId: {
            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemGridviewEmojiBinding((FrameLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
