/*
 * Holds the views of a layout rooted in an androidx ConstraintLayout, with twenty-one child
 * references. These are two Flow helpers, a carbon ImageView, and eighteen carbon TextViews, one
 * of them named buttonRetry. inflate creates the tree detached, attaches it only on request, and
 * passes the root to bind. bind resolves every child by id in one fixed sequence and stops at the
 * first absent one with a NullPointerException naming it. Callers use the public final fields;
 * nothing in the binding changes after construction.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class SuggestedLayoutBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Declared as a carbon TextView despite its name, so only TextView methods are available through
 * this field.
 */
@NonNull
public final TextView buttonRetry;

/**
 * flowDay and flowNight are ConstraintLayout Flow helpers. They are Views in the hierarchy and are
 * found by id like any other child.
 */
@NonNull
public final Flow flowDay;

@NonNull
public final Flow flowNight;

/**
 * The carbon ImageView, not android.widget.ImageView; the lookup in bind uses the same carbon
 * type.
 */
@NonNull
public final ImageView imageViewArrow;

/**
 * Twelve fields follow one naming grid: Abs or Avg, then Day or Night, then Max, Min or Suit. Each
 * gets its own id and its own lookup in bind.
 */
@NonNull
public final TextView textViewAbsDayMax;

@NonNull
public final TextView textViewAbsDayMin;

@NonNull
public final TextView textViewAbsDaySuit;

@NonNull
public final TextView textViewAbsNightMax;

@NonNull
public final TextView textViewAbsNightMin;

@NonNull
public final TextView textViewAbsNightSuit;

@NonNull
public final TextView textViewAvgDayMax;

@NonNull
public final TextView textViewAvgDayMin;

@NonNull
public final TextView textViewAvgDaySuit;

@NonNull
public final TextView textViewAvgNightMax;

@NonNull
public final TextView textViewAvgNightMin;

@NonNull
public final TextView textViewAvgNightSuit;

/**
 * The remaining TextViews (textViewOk, the two start fields and the two title fields) stand on
 * their own, outside the Abs/Avg grid.
 */
@NonNull
public final TextView textViewOk;

@NonNull
public final TextView textViewStartEnd;

@NonNull
public final TextView textViewStartTime;

@NonNull
public final TextView textViewTitleDay;

@NonNull
public final TextView textViewTitleNight;

/**
 * The constructor takes twenty-two positional arguments, twenty of them TextView (including the
 * root) or Flow. Two same-typed arguments swapped in the call from bind would compile and silently
 * wire the wrong views, so the order must match the field list exactly.
 */
private SuggestedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonRetry,
                               @NonNull Flow flowDay, @NonNull Flow flowNight,
                               @NonNull ImageView imageViewArrow, @NonNull TextView textViewAbsDayMax,
                               @NonNull TextView textViewAbsDayMin, @NonNull TextView textViewAbsDaySuit,
                               @NonNull TextView textViewAbsNightMax, @NonNull TextView textViewAbsNightMin,
                               @NonNull TextView textViewAbsNightSuit, @NonNull TextView textViewAvgDayMax,
                               @NonNull TextView textViewAvgDayMin, @NonNull TextView textViewAvgDaySuit,
                               @NonNull TextView textViewAvgNightMax, @NonNull TextView textViewAvgNightMin,
                               @NonNull TextView textViewAvgNightSuit, @NonNull TextView textViewOk,
                               @NonNull TextView textViewStartEnd, @NonNull TextView textViewStartTime,
                               @NonNull TextView textViewTitleDay, @NonNull TextView textViewTitleNight) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.flowDay = flowDay;
    this.flowNight = flowNight;
    this.imageViewArrow = imageViewArrow;
    this.textViewAbsDayMax = textViewAbsDayMax;
    this.textViewAbsDayMin = textViewAbsDayMin;
    this.textViewAbsDaySuit = textViewAbsDaySuit;
    this.textViewAbsNightMax = textViewAbsNightMax;
    this.textViewAbsNightMin = textViewAbsNightMin;
    this.textViewAbsNightSuit = textViewAbsNightSuit;
    this.textViewAvgDayMax = textViewAvgDayMax;
    this.textViewAvgDayMin = textViewAvgDayMin;
    this.textViewAvgDaySuit = textViewAvgDaySuit;
    this.textViewAvgNightMax = textViewAvgNightMax;
    this.textViewAvgNightMin = textViewAvgNightMin;
    this.textViewAvgNightSuit = textViewAvgNightSuit;
    this.textViewOk = textViewOk;
    this.textViewStartEnd = textViewStartEnd;
    this.textViewStartTime = textViewStartTime;
    this.textViewTitleDay = textViewTitleDay;
    this.textViewTitleNight = textViewTitleNight;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind cast and stored.
    return rootView;
}

@NonNull
public static SuggestedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
}

@NonNull
public static SuggestedLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.suggested_layout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static SuggestedLayoutBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block with its id left in "id" for the error message.
    int id;
    // The first lookup decides the reported id when the tree is empty: a view with none of these
    // children yields a message naming buttonRetry.
    missingId: {
        id = R.id.buttonRetry;
        TextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
        if (buttonRetry == null) {
            break missingId;
        }

        id = R.id.flowDay;
        // A Flow is resolved by the same generic lookup, whose result type comes from the
        // assignment target. An id that names a different view class would surface as a
        // ClassCastException rather than a null.
        Flow flowDay = ViewBindings.findChildViewById(rootView, id);
        if (flowDay == null) {
            break missingId;
        }

        id = R.id.flowNight;
        Flow flowNight = ViewBindings.findChildViewById(rootView, id);
        if (flowNight == null) {
            break missingId;
        }

        id = R.id.imageViewArrow;
        ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
        if (imageViewArrow == null) {
            break missingId;
        }

        // The twelve grid lookups run Abs before Avg, Day before Night, and Max, Min, Suit within
        // each, matching the field order.
        id = R.id.textViewAbsDayMax;
        TextView textViewAbsDayMax = ViewBindings.findChildViewById(rootView, id);
        if (textViewAbsDayMax == null) {
            break missingId;
        }

        id = R.id.textViewAbsDayMin;
        TextView textViewAbsDayMin = ViewBindings.findChildViewById(rootView, id);
        if (textViewAbsDayMin == null) {
            break missingId;
        }

        id = R.id.textViewAbsDaySuit;
        TextView textViewAbsDaySuit = ViewBindings.findChildViewById(rootView, id);
        if (textViewAbsDaySuit == null) {
            break missingId;
        }

        id = R.id.textViewAbsNightMax;
        TextView textViewAbsNightMax = ViewBindings.findChildViewById(rootView, id);
        if (textViewAbsNightMax == null) {
            break missingId;
        }

        id = R.id.textViewAbsNightMin;
        TextView textViewAbsNightMin = ViewBindings.findChildViewById(rootView, id);
        if (textViewAbsNightMin == null) {
            break missingId;
        }

        id = R.id.textViewAbsNightSuit;
        TextView textViewAbsNightSuit = ViewBindings.findChildViewById(rootView, id);
        if (textViewAbsNightSuit == null) {
            break missingId;
        }

        id = R.id.textViewAvgDayMax;
        TextView textViewAvgDayMax = ViewBindings.findChildViewById(rootView, id);
        if (textViewAvgDayMax == null) {
            break missingId;
        }

        id = R.id.textViewAvgDayMin;
        TextView textViewAvgDayMin = ViewBindings.findChildViewById(rootView, id);
        if (textViewAvgDayMin == null) {
            break missingId;
        }

        id = R.id.textViewAvgDaySuit;
        TextView textViewAvgDaySuit = ViewBindings.findChildViewById(rootView, id);
        if (textViewAvgDaySuit == null) {
            break missingId;
        }

        id = R.id.textViewAvgNightMax;
        TextView textViewAvgNightMax = ViewBindings.findChildViewById(rootView, id);
        if (textViewAvgNightMax == null) {
            break missingId;
        }

        id = R.id.textViewAvgNightMin;
        TextView textViewAvgNightMin = ViewBindings.findChildViewById(rootView, id);
        if (textViewAvgNightMin == null) {
            break missingId;
        }

        id = R.id.textViewAvgNightSuit;
        TextView textViewAvgNightSuit = ViewBindings.findChildViewById(rootView, id);
        if (textViewAvgNightSuit == null) {
            break missingId;
        }

        // Example: if only textViewOk is absent, the sixteen lookups before it succeed and id
        // becomes R.id.textViewOk. The break then skips the remaining four lookups and the
        // constructor.
        id = R.id.textViewOk;
        TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
        if (textViewOk == null) {
            break missingId;
        }

        id = R.id.textViewStartEnd;
        TextView textViewStartEnd = ViewBindings.findChildViewById(rootView, id);
        if (textViewStartEnd == null) {
            break missingId;
        }

        id = R.id.textViewStartTime;
        TextView textViewStartTime = ViewBindings.findChildViewById(rootView, id);
        if (textViewStartTime == null) {
            break missingId;
        }

        id = R.id.textViewTitleDay;
        TextView textViewTitleDay = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitleDay == null) {
            break missingId;
        }

        id = R.id.textViewTitleNight;
        TextView textViewTitleNight = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitleNight == null) {
            break missingId;
        }

        // Reached only when all twenty-one lookups returned non-null. The cast still throws
        // ClassCastException if the root is not an androidx ConstraintLayout.
        return new SuggestedLayoutBinding((ConstraintLayout) rootView, buttonRetry, flowDay,
                flowNight, imageViewArrow, textViewAbsDayMax, textViewAbsDayMin, textViewAbsDaySuit,
                textViewAbsNightMax, textViewAbsNightMin, textViewAbsNightSuit, textViewAvgDayMax,
                textViewAvgDayMin, textViewAvgDaySuit, textViewAvgNightMax, textViewAvgNightMin,
                textViewAvgNightSuit, textViewOk, textViewStartEnd, textViewStartTime,
                textViewTitleDay, textViewTitleNight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with the resource name of the failed id, such as
    // package:id/textViewOk.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
