/*
 * Binds the layout_ijk_video_view layout: a ConstraintLayout root with a download indicator, a
 * frame, a start image and an error text. inflate builds the tree and hands it to bind. bind looks
 * each required view up in a fixed order and either returns the binding with every field set or
 * throws, naming the first absent id.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.alrezo.tornado.R;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutIjkVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ENDownloadView enDownloadView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageViewStart;

  /**
   * Holds the root itself under this name, so it and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView textViewErrorInfo;

  private LayoutIjkVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ENDownloadView enDownloadView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageViewStart, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView textViewErrorInfo) {
    this.rootView = rootView;
    this.enDownloadView = enDownloadView;
    this.frameLayout = frameLayout;
    this.imageViewStart = imageViewStart;
    this.relativeLayout = relativeLayout;
    this.textViewErrorInfo = textViewErrorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIjkVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIjkVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment is left to the explicit addView, which runs
    // before bind. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_ijk_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIjkVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.en_download_view;
      // A view with this id that is not an ENDownloadView fails with ClassCastException here,
      // because the generic lookup is cast on assignment.
      ENDownloadView enDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (enDownloadView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_view_start;
      ImageView imageViewStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStart == null) {
        break missingId;
      }

      // The root cast sits between lookups, so an earlier missing id is reported before a wrong
      // root type is detected.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.text_view_error_info;
      TextView textViewErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorInfo == null) {
        break missingId;
      }

      return new LayoutIjkVideoViewBinding((ConstraintLayout) rootView, enDownloadView, frameLayout,
          imageViewStart, relativeLayout, textViewErrorInfo);
    }
    // If both frame_layout and text_view_error_info are absent, the message names frame_layout,
    // the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
