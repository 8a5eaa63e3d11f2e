/*
 * Wraps the custom_popup tree: a FrameLayout root containing an inner FrameLayout and an arrow
 * image view. inflate builds the tree and passes the root to bind, which finds both children and
 * throws an exception naming the first one missing.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;
import carbon.widget.ImageView;

import com.alrezo.tornado.R;

public final class CustomPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Inner container found by id; it is a separate view from rootView, unlike the root-alias fields
   * of some sibling bindings.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageViewArrow;

  private CustomPopupBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageViewArrow) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageViewArrow = imageViewArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_popup, parent, false);
    // Added only on request after inflation; attachToParent true with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the id of the missing child for the
      // message after the block.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      // Root cast happens last, so a root that is not a carbon FrameLayout throws
      // ClassCastException only after both children were found.
      return new CustomPopupBinding((FrameLayout) rootView, frameLayout, imageViewArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
