/*
 * Binds a header layout inflated directly into a caller's parent. It covers an arrow and a
 * progress ImageView, a center LinearLayout, and title and update TextViews. inflate attaches the
 * layout's views to parent, then calls bind on parent, so the binding's root is the parent
 * container itself. bind checks the five children in a fixed order and throws on the first absent
 * id. The fields never change after construction.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class SrlClassicsHeaderHorBinding implements ViewBinding {
@NonNull
private final View rootView;

@NonNull
public final ImageView srlClassicsArrow;

/**
 * This is android.widget.LinearLayout, the one type here that the footer binding does not have. It
 * is found by id like the other children, not taken from the root.
 */
@NonNull
public final LinearLayout srlClassicsCenter;

@NonNull
public final ImageView srlClassicsProgress;

@NonNull
public final TextView srlClassicsTitle;

@NonNull
public final TextView srlClassicsUpdate;

/**
 * Arguments are positional, and two pairs share a type (two ImageViews, two TextViews). Swapping
 * srlClassicsArrow with srlClassicsProgress, or title with update, would still compile.
 */
private SrlClassicsHeaderHorBinding(@NonNull View rootView, @NonNull ImageView srlClassicsArrow,
                                    @NonNull LinearLayout srlClassicsCenter, @NonNull ImageView srlClassicsProgress,
                                    @NonNull TextView srlClassicsTitle, @NonNull TextView srlClassicsUpdate) {
    this.rootView = rootView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
    this.srlClassicsUpdate = srlClassicsUpdate;
}

@Override
@NonNull
public View getRoot() {
    return rootView;
}

/**
 * There is no detached inflate variant: the layout's views always go into an existing parent.
 */
@NonNull
public static SrlClassicsHeaderHorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
    // This runtime check backs up the @NonNull annotation, which is not enforced.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // Passing parent as root makes the inflater attach the views. Inflating twice into the same
    // parent would put two sets of these ids under it.
    inflater.inflate(R.layout.srl_classics_header_hor, parent);
    return bind(parent);
}

@NonNull
public static SrlClassicsHeaderHorBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
        // The lookup order decides which id is reported when several are absent. Arrow comes
        // first, so a tree missing everything reports srl_classics_arrow.
        id = R.id.srl_classics_arrow;
        ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
        if (srlClassicsArrow == null) {
            break missingId;
        }

        id = R.id.srl_classics_center;
        LinearLayout srlClassicsCenter = ViewBindings.findChildViewById(rootView, id);
        if (srlClassicsCenter == null) {
            break missingId;
        }

        id = R.id.srl_classics_progress;
        ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
        if (srlClassicsProgress == null) {
            break missingId;
        }

        id = R.id.srl_classics_title;
        TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
        if (srlClassicsTitle == null) {
            break missingId;
        }

        id = R.id.srl_classics_update;
        TextView srlClassicsUpdate = ViewBindings.findChildViewById(rootView, id);
        if (srlClassicsUpdate == null) {
            break missingId;
        }

        // The root is stored uncast, as whatever View was passed, so bind works on any container
        // that holds these five ids.
        return new SrlClassicsHeaderHorBinding(rootView, srlClassicsArrow, srlClassicsCenter,
                srlClassicsProgress, srlClassicsTitle, srlClassicsUpdate);
    }
    // The resource name of the failed id, of the form package:id/srl_classics_update, is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
