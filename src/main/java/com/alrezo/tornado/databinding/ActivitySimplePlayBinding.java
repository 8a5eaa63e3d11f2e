/*
 * Binds the activity_simple_play layout: a RelativeLayout root holding an ENDownloadView under id
 * loading and a media3 PlayerView under id video_player. inflate builds the tree and calls bind,
 * which checks loading first and then video_player, throwing with the name of the first one
 * absent.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

import moe.codeest.enviews.ENDownloadView;

public final class ActivitySimplePlayBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RelativeLayout activityPlay;

@NonNull
public final ENDownloadView loading;

@NonNull
public final PlayerView videoPlayer;

/**
 * Called only from bind; rootView and activityPlay receive the same root object.
 */
private ActivitySimplePlayBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RelativeLayout activityPlay,
                                  @NonNull ENDownloadView loading, @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.activityPlay = activityPlay;
    this.loading = loading;
    this.videoPlayer = videoPlayer;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivitySimplePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * With attachToParent true, parent must be non-null, since addView is called on it; inflating
 * unattached makes inflate return the layout root for bind.
 */
@NonNull
public static ActivitySimplePlayBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_play, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivitySimplePlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId:
    {
        // Casting first means a root that is not a RelativeLayout fails with ClassCastException
        // before either lookup.
        RelativeLayout activityPlay = (RelativeLayout) rootView;

        id = R.id.loading;
        ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) {
            break missingId;
        }

        id = R.id.video_player;
        PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
        if (videoPlayer == null) {
            break missingId;
        }

        return new ActivitySimplePlayBinding((RelativeLayout) rootView, activityPlay, loading,
                videoPlayer);
    }
    // Lookups stop at the first failure, so a missing loading is reported even when video_player
    // is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
