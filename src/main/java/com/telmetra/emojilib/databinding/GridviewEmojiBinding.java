/*
 * Wraps the gridview_emoji layout, whose root view is itself the GridView, so getRoot and gridView
 * return the same object.
 */
package com.telmetra.emojilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewbinding.ViewBinding;

import com.telmetra.emojilib.R;

public final class GridviewEmojiBinding implements ViewBinding {
    private final GridView rootView;
    public final GridView gridView;

    private GridviewEmojiBinding(GridView rootView, GridView gridView) {
        this.rootView = rootView;
        this.gridView = gridView;
    }

    @Override
    public GridView getRoot() {
        return rootView;
    }

    public static GridviewEmojiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null. Inflation stays detached, and the view is
     * added explicitly after the parent supplies layout parameters.
     */
    public static GridviewEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gridview_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GridviewEmojiBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed here. The cast fails with ClassCastException if the root is
        // not a GridView.
        GridView gridView = (GridView) rootView;

        return new GridviewEmojiBinding((GridView) rootView, gridView);
    }
}
