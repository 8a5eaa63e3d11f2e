/*
 * Binds the fragment_upload_much_pic layout, a FrameLayout root holding one
 * BGASortableNinePhotoLayout. Callers get a binding from either inflate method or from bind
 * directly. bind throws at once if the photo layout is absent, rather than returning a binding
 * with a null field.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alrezo.tornado.R;

/**
 * Instances exist only after bind has found selectPhotoLayout, so neither field is ever null.
 */
public final class FragmentUploadMuchPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BGASortableNinePhotoLayout selectPhotoLayout;

  private FragmentUploadMuchPicBinding(@NonNull FrameLayout rootView,
      @NonNull BGASortableNinePhotoLayout selectPhotoLayout) {
    this.rootView = rootView;
    this.selectPhotoLayout = selectPhotoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadMuchPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater gives the root no LayoutParams from its layout_* attributes.
    // The caller must therefore supply sizing when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadMuchPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_upload_much_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadMuchPicBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.select_photo_layout;
      // A view with this id but another class throws ClassCastException here instead of the
      // missing-view exception.
      BGASortableNinePhotoLayout selectPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoLayout == null) {
        break missingId;
      }

      return new FragmentUploadMuchPicBinding((FrameLayout) rootView, selectPhotoLayout);
    }
    // id can only be R.id.select_photo_layout at this point, since that is the block's single
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
