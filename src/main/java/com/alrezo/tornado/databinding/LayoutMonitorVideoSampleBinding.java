/*
 * Binds the layout_monitor_video_sample tree, a Carbon FrameLayout holding a media3 PlayerView, to
 * typed fields. bind makes one lookup, for the player, and stores the root under both rootView and
 * relativeLayout; the inflate overloads forward to bind.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;

import com.alrezo.tornado.R;

public final class LayoutMonitorVideoSampleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout relativeLayout;

  private LayoutMonitorVideoSampleBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerView playerView, @NonNull FrameLayout relativeLayout) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorVideoSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorVideoSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_monitor_video_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorVideoSampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root itself, by cast; a root that is not a Carbon FrameLayout throws
      // ClassCastException here, after the player lookup has passed.
      FrameLayout relativeLayout = (FrameLayout) rootView;

      return new LayoutMonitorVideoSampleBinding((FrameLayout) rootView, playerView,
          relativeLayout);
    }
    // Only the playerView lookup can break, so id here is always R.id.playerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
