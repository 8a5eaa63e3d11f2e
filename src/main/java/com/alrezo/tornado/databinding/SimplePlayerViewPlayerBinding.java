/*
 * Holds the views of a player layout: a RelativeLayout root, a cover ImageView, a play ImageView
 * of the carbon widget type, and a media3 PlayerView. Either inflate overload builds the view tree
 * and hands its root to bind. bind can also wrap a tree inflated elsewhere: it looks up each child
 * by id and constructs the holder. All fields are final, so the references never change after
 * construction.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class SimplePlayerViewPlayerBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView imageViewCover;

/**
 * This is carbon.widget.ImageView, not the android.widget.ImageView used for the cover, and bind
 * looks it up as that type. If the layout switches widget classes, this declaration has to change
 * with it.
 */
@NonNull
public final carbon.widget.ImageView imageViewPlay;

@NonNull
public final PlayerView videoPlayer;

private SimplePlayerViewPlayerBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageView imageViewCover, @NonNull carbon.widget.ImageView imageViewPlay,
                                      @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.imageViewCover = imageViewCover;
    this.imageViewPlay = imageViewPlay;
    this.videoPlayer = videoPlayer;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static SimplePlayerViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
}

@NonNull
public static SimplePlayerViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.simple_player_view_player, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static SimplePlayerViewPlayerBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
        id = R.id.imageViewCover;
        ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
        if (imageViewCover == null) {
            break missingId;
        }

        id = R.id.imageViewPlay;
        carbon.widget.ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
        if (imageViewPlay == null) {
            break missingId;
        }

        id = R.id.video_player;
        PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
        if (videoPlayer == null) {
            break missingId;
        }

        // The cast throws ClassCastException if the root of the bound tree is not a
        // RelativeLayout.
        return new SimplePlayerViewPlayerBinding((RelativeLayout) rootView, imageViewCover,
                imageViewPlay, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
