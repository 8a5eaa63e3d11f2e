/*
 * Binds the floating video layout, a RelativeLayout root holding an ENDownloadView loading
 * indicator, a FrameLayout surface container and an error text view. The inflate overloads inflate
 * R.layout.layout_floating_video and pass the root to bind, which resolves the three children in
 * order. bind returns a binding only when all three are found; otherwise it throws naming the
 * first one missing.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.alrezo.tornado.R;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutFloatingVideoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView textViewErrorInfo;

  private LayoutFloatingVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ENDownloadView loading, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView textViewErrorInfo) {
    this.rootView = rootView;
    this.loading = loading;
    this.surfaceContainer = surfaceContainer;
    this.textViewErrorInfo = textViewErrorInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done below so bind gets the
    // inflated root instead of the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_floating_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it still names the missing view. If
    // loading resolves but surface_container does not, the message names surface_container, and
    // text_view_error_info is never searched.
    missingId: {
      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.text_view_error_info;
      TextView textViewErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorInfo == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new LayoutFloatingVideoBinding((RelativeLayout) rootView, loading, surfaceContainer,
          textViewErrorInfo);
    }
    // Only reached through a break, so id is the first null lookup, reported by its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
