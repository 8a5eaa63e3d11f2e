/*
 * Gives typed access to a layout whose root view is a single TXCloudVideoView. Both inflate
 * overloads end in bind, which casts the root once and stores it as both rootView and anchorView,
 * so the two fields always refer to the same view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrezo.tornado.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ViewLiveVideoBinding implements ViewBinding {
  @NonNull
  private final TXCloudVideoView rootView;

  @NonNull
  public final TXCloudVideoView anchorView;

  private ViewLiveVideoBinding(@NonNull TXCloudVideoView rootView,
      @NonNull TXCloudVideoView anchorView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
  }

  @Override
  @NonNull
  public TXCloudVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens below, so passing attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the anchor view.
    TXCloudVideoView anchorView = (TXCloudVideoView) rootView;

    // Throws ClassCastException when the given view is not a TXCloudVideoView.
    return new ViewLiveVideoBinding((TXCloudVideoView) rootView, anchorView);
  }
}
