/*
 * Gives typed access to the float_view_video_player layout. Its ConstraintLayout root holds two
 * PlayerViews and two FrameLayouts told apart by the suffixes 16 and 9, plus three image views, an
 * ENDownloadView and a text view. inflate builds the tree and bind finds nine children by id, in
 * field-name order, throwing on the first one missing. The root is not exposed as a separate
 * field, so getRoot is the only way to reach it.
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

import moe.codeest.enviews.ENDownloadView;

public final class FloatViewVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires both player fields, so neither player view can be dropped from the layout
   * without also removing its field and lookup here.
   */
  @NonNull
  public final PlayerView floatingVideo16;

  @NonNull
  public final PlayerView floatingVideo9;

  @NonNull
  public final FrameLayout frameLayout16;

  @NonNull
  public final FrameLayout frameLayout9;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewVolume;

  @NonNull
  public final ImageView imageViewZoom;

  /**
   * The same ENDownloadView class as the root of en_download_view_layout, but here it is found as
   * a child under the id loading.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final TextView textViewFinish;

  /**
   * The constructor is private, so every instance comes from bind with all nine views already
   * checked as non-null.
   */
  private FloatViewVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView floatingVideo16, @NonNull PlayerView floatingVideo9,
      @NonNull FrameLayout frameLayout16, @NonNull FrameLayout frameLayout9,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewVolume,
      @NonNull ImageView imageViewZoom, @NonNull ENDownloadView loading,
      @NonNull TextView textViewFinish) {
    this.rootView = rootView;
    this.floatingVideo16 = floatingVideo16;
    this.floatingVideo9 = floatingVideo9;
    this.frameLayout16 = frameLayout16;
    this.frameLayout9 = frameLayout9;
    this.imageViewClose = imageViewClose;
    this.imageViewVolume = imageViewVolume;
    this.imageViewZoom = imageViewZoom;
    this.loading = loading;
    this.textViewFinish = textViewFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build the root's layout params; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.float_view_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // Within each pair the 16 view is looked up before the 9 view, so if both players are
      // missing the message names floating_video_16.
      id = R.id.floating_video_16;
      PlayerView floatingVideo16 = ViewBindings.findChildViewById(rootView, id);
      if (floatingVideo16 == null) {
        break missingId;
      }

      id = R.id.floating_video_9;
      PlayerView floatingVideo9 = ViewBindings.findChildViewById(rootView, id);
      if (floatingVideo9 == null) {
        break missingId;
      }

      id = R.id.frame_layout_16;
      FrameLayout frameLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout16 == null) {
        break missingId;
      }

      id = R.id.frame_layout_9;
      FrameLayout frameLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout9 == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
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

      id = R.id.loading;
      // The type is checked at this assignment, so a view with the id loading but another class
      // throws ClassCastException instead of the missing-view error.
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.text_view_finish;
      TextView textViewFinish = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinish == null) {
        break missingId;
      }

      // The root is cast only here, after all nine children were found, so a wrong root type shows
      // up only when the layout is otherwise complete.
      return new FloatViewVideoPlayerBinding((ConstraintLayout) rootView, floatingVideo16,
          floatingVideo9, frameLayout16, frameLayout9, imageViewClose, imageViewVolume, imageViewZoom,
          loading, textViewFinish);
    }
    // Reached only through a break. For example, a layout without text_view_finish passes the
    // eight earlier lookups and gets a message ending in id/text_view_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
