/*
 * Gives typed access to the float_view_monitor layout, a ConstraintLayout holding a PlayerView, a
 * FrameLayout, four image views and a text view. Both inflate paths end in bind, which takes the
 * root itself as constraintLayout. bind then looks up the other seven views by id and throws on
 * the first one that is absent. The binding keeps references only, so all state lives in the views
 * it points to.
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

import carbon.widget.ConstraintLayout;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class FloatViewMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so a change made through either field reaches the one
   * view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewSwitch;

  @NonNull
  public final ImageView imageViewVolume;

  @NonNull
  public final ImageView imageViewZoom;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView textViewFinish;

  /**
   * The constructor is private; instances come only from bind, after each looked-up view was found
   * non-null.
   */
  private FloatViewMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewSwitch,
      @NonNull ImageView imageViewVolume, @NonNull ImageView imageViewZoom,
      @NonNull PlayerView playerView, @NonNull TextView textViewFinish) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.imageViewClose = imageViewClose;
    this.imageViewSwitch = imageViewSwitch;
    this.imageViewVolume = imageViewVolume;
    this.imageViewZoom = imageViewZoom;
    this.playerView = playerView;
    this.textViewFinish = textViewFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's layout params. The view is attached below only
    // if asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.float_view_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // The root is cast directly rather than looked up by id. A root of another type throws
      // ClassCastException here, before any child lookup runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_switch;
      ImageView imageViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSwitch == null) {
        break missingId;
      }

      id = R.id.image_view_volume;
      ImageView imageViewVolume = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVolume == null) {
        break missingId;
      }

      id = R.id.image_view_zoom;
      ImageView imageViewZoom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewZoom == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The assignment checks the media3 PlayerView class, so a view with the playerView id but
      // another type throws ClassCastException rather than the missing-view error.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.text_view_finish;
      TextView textViewFinish = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinish == null) {
        break missingId;
      }

      return new FloatViewMonitorBinding((ConstraintLayout) rootView, constraintLayout, frameLayout,
          imageViewClose, imageViewSwitch, imageViewVolume, imageViewZoom, playerView,
          textViewFinish);
    }
    // Reached only by a break. For example, if image_view_switch is absent, the lookup for
    // image_view_close has already passed and the message ends in id/image_view_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
