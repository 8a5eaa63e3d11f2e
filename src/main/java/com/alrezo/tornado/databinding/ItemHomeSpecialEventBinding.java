/*
 * Wraps the item_home_special_event layout, whose root is itself a carbon ImageView, so imageView
 * and getRoot both return the inflated view and bind does no child lookup.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ImageView;

import com.alrezo.tornado.R;

public final class ItemHomeSpecialEventBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ItemHomeSpecialEventBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSpecialEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_special_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSpecialEventBinding bind(@NonNull View rootView) {
    // Casting a null reference succeeds silently in Java, so this explicit check is what stops a
    // binding with null fields and names rootView in the error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a carbon ImageView; imageView and rootView then
    // hold the same object.
    ImageView imageView = (ImageView) rootView;

    return new ItemHomeSpecialEventBinding((ImageView) rootView, imageView);
  }
}
