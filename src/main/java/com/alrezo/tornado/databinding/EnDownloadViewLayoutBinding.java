/*
 * Wraps the en_download_view_layout resource, whose root is itself the single ENDownloadView, so
 * getRoot and the loading field return the same object. The inflate methods build the view and
 * pass it to bind, which only checks for null and casts.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrezo.tornado.R;

import moe.codeest.enviews.ENDownloadView;

public final class EnDownloadViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ENDownloadView rootView;

  @NonNull
  public final ENDownloadView loading;

  private EnDownloadViewLayoutBinding(@NonNull ENDownloadView rootView,
      @NonNull ENDownloadView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ENDownloadView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnDownloadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnDownloadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.en_download_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnDownloadViewLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check before the cast. A root of any other class
    // throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ENDownloadView loading = (ENDownloadView) rootView;

    return new EnDownloadViewLayoutBinding((ENDownloadView) rootView, loading);
  }
}
