/*
 * Wraps layout_share_recent_contacts, exposing its root LinearLayout, a RecyclerView and a
 * TextView as final fields. Both inflate overloads end in bind, which looks each child up by id
 * and builds the binding through the private constructor. If either child is absent, bind throws a
 * NullPointerException naming that id instead of returning a partial binding.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class LayoutShareRecentContactsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerRecent;

    @NonNull
    public final TextView textViewTitle;

    private LayoutShareRecentContactsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerRecent, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.recyclerRecent = recyclerRecent;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareRecentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * parent reaches the inflater only to build layout params; attaching happens afterwards
     * through addView, so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static LayoutShareRecentContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_share_recent_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareRecentContactsBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds that child's id for the error message.
        int id;
        // recyclerRecent is checked before textViewTitle, so if both are missing the message names
        // recyclerRecent.
        missingId: {
            id = R.id.recyclerRecent;
            RecyclerView recyclerRecent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRecent == null) {
                break missingId;
            }
            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            // The root is cast only after both lookups succeed; a root that is not an android
            // LinearLayout throws ClassCastException here.
            return new LayoutShareRecentContactsBinding((LinearLayout) rootView, recyclerRecent,
                    textViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
