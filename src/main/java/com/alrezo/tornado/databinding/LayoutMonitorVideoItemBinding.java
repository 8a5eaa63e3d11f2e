/*
 * Binds the layout_monitor_video_item tree, rooted at a Carbon FrameLayout, to typed fields for a
 * media3 PlayerView, an ENDownloadView, a refresh ImageView, a notice TextView and a mask View.
 * Both inflate overloads end in bind, which resolves those children by id and throws naming the
 * first missing one.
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
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutMonitorVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final PlayerView playerView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout relativeLayout;

  @NonNull
  public final TextView textViewNotice;

  /**
   * Declared as plain View, so any view class under view_mask satisfies bind.
   */
  @NonNull
  public final View viewMask;

  private LayoutMonitorVideoItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewRefresh, @NonNull ENDownloadView loading,
      @NonNull PlayerView playerView, @NonNull FrameLayout relativeLayout,
      @NonNull TextView textViewNotice, @NonNull View viewMask) {
    this.rootView = rootView;
    this.imageViewRefresh = imageViewRefresh;
    this.loading = loading;
    this.playerView = playerView;
    this.relativeLayout = relativeLayout;
    this.textViewNotice = textViewNotice;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_monitor_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break carries the id just tried to the throw; a missing loading view, for instance, is
    // reported as R.id.loading.
    missingId: {
      id = R.id.imageViewRefresh;
      ImageView imageViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefresh == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast; this cast
      // comes after three lookups, so a missing child among those is reported before a wrong root
      // type is.
      FrameLayout relativeLayout = (FrameLayout) rootView;

      id = R.id.textViewNotice;
      TextView textViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotice == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Both the first and fifth arguments are the root, so getRoot() and relativeLayout return
      // the same view.
      return new LayoutMonitorVideoItemBinding((FrameLayout) rootView, imageViewRefresh, loading,
          playerView, relativeLayout, textViewNotice, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
