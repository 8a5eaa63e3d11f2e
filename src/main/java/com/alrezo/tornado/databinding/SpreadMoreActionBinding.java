/*
 * Holds the views of an action layout rooted in a carbon LinearLayout: two LinearLayout rows, two
 * SwitchCompat toggles and two carbon TextViews. inflate builds the tree detached, adds it to the
 * parent if asked, and passes the root to bind. bind resolves the six children by id in a fixed
 * order and fails on the first one it cannot find. Callers then read the public final fields
 * directly.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class SpreadMoreActionBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout linearLayoutHide;

@NonNull
public final LinearLayout linearLayoutTop;

@NonNull
public final SwitchCompat switchHide;

/**
 * The field name matches the resource id R.id.swithTop exactly as spelled. Renaming either one
 * means updating the other reference in bind.
 */
@NonNull
public final SwitchCompat swithTop;

@NonNull
public final TextView textViewRemove;

@NonNull
public final TextView textViewRemoveTip;

/**
 * This constructor is private, so instances come only from bind, which reaches it only after every
 * lookup has returned a non-null view.
 */
private SpreadMoreActionBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout linearLayoutHide, @NonNull LinearLayout linearLayoutTop,
                                @NonNull SwitchCompat switchHide, @NonNull SwitchCompat swithTop,
                                @NonNull TextView textViewRemove, @NonNull TextView textViewRemoveTip) {
    this.rootView = rootView;
    this.linearLayoutHide = linearLayoutHide;
    this.linearLayoutTop = linearLayoutTop;
    this.switchHide = switchHide;
    this.swithTop = swithTop;
    this.textViewRemove = textViewRemove;
    this.textViewRemoveTip = textViewRemoveTip;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static SpreadMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static SpreadMoreActionBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false so the inflater never adds the view itself. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.spread_more_action, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static SpreadMoreActionBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
        // Lookups run in declaration order. If several views are absent, the exception names
        // linearLayoutHide first, then the next missing one in this sequence.
        id = R.id.linearLayoutHide;
        LinearLayout linearLayoutHide = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutHide == null) {
            break missingId;
        }

        id = R.id.linearLayoutTop;
        LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutTop == null) {
            break missingId;
        }

        id = R.id.switchHide;
        SwitchCompat switchHide = ViewBindings.findChildViewById(rootView, id);
        if (switchHide == null) {
            break missingId;
        }

        id = R.id.swithTop;
        SwitchCompat swithTop = ViewBindings.findChildViewById(rootView, id);
        if (swithTop == null) {
            break missingId;
        }

        id = R.id.textViewRemove;
        TextView textViewRemove = ViewBindings.findChildViewById(rootView, id);
        if (textViewRemove == null) {
            break missingId;
        }

        id = R.id.textViewRemoveTip;
        TextView textViewRemoveTip = ViewBindings.findChildViewById(rootView, id);
        if (textViewRemoveTip == null) {
            break missingId;
        }

        // The root must be a carbon LinearLayout. Any other root type throws ClassCastException
        // here, even though all six children were found.
        return new SpreadMoreActionBinding((LinearLayout) rootView, linearLayoutHide, linearLayoutTop,
                switchHide, swithTop, textViewRemove, textViewRemoveTip);
    }
    // At this point id holds the lookup that returned null. For example, if only textViewRemoveTip
    // is absent, the five earlier lookups succeed, id ends as R.id.textViewRemoveTip, and the
    // message ends with a name of the form package:id/textViewRemoveTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
