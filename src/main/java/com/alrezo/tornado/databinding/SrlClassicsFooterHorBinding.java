/*
 * Binds a footer layout whose views are inflated straight into a caller-supplied parent. inflate
 * attaches the layout to parent and then binds parent itself, so getRoot() returns that existing
 * container rather than a new view. bind finds two ImageViews and a TextView under the root and
 * throws on the first one missing. The root is kept as a plain View because it is whatever
 * container received the views.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class SrlClassicsFooterHorBinding implements ViewBinding {
@NonNull
private final View rootView;

@NonNull
public final ImageView srlClassicsArrow;

@NonNull
public final ImageView srlClassicsProgress;

@NonNull
public final TextView srlClassicsTitle;

private SrlClassicsFooterHorBinding(@NonNull View rootView, @NonNull ImageView srlClassicsArrow,
                                    @NonNull ImageView srlClassicsProgress, @NonNull TextView srlClassicsTitle) {
    this.rootView = rootView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
}

@Override
@NonNull
public View getRoot() {
    return rootView;
}

/**
 * There is no overload without a parent and no attach flag, so this layout can only be inflated
 * into an existing container.
 */
@NonNull
public static SrlClassicsFooterHorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this explicit test makes a null parent fail here
    // with the message "parent" rather than deeper in the inflater.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. bind is
    // therefore given parent, the container now holding them.
    inflater.inflate(R.layout.srl_classics_footer_hor, parent);
    return bind(parent);
}

@NonNull
public static SrlClassicsFooterHorBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
        id = R.id.srl_classics_arrow;
        ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
        if (srlClassicsArrow == null) {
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

        // No cast is made, so any View accepted by bind becomes the root, including a plain
        // container.
        return new SrlClassicsFooterHorBinding(rootView, srlClassicsArrow, srlClassicsProgress,
                srlClassicsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
