/*
 * Binds the home activity ad layout, a ConstraintLayout root with a single AppCompatImageView
 * background, and exposes both as fields. The inflate overloads inflate
 * R.layout.layout_home_activity_ad and hand the root to bind. bind casts the root, looks up the
 * background image and throws if it is absent.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class LayoutHomeActivityAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageViewBackground;

  private LayoutHomeActivityAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView imageViewBackground) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewBackground = imageViewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done separately so bind receives the
    // inflated root rather than the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeActivityAdBinding bind(@NonNull View rootView) {
    // The cast sits before the labelled block, so a root of the wrong type throws
    // ClassCastException before the image lookup is even tried.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // This is the only lookup, so whenever the break is taken, id is R.id.image_view_background.
      id = R.id.image_view_background;
      AppCompatImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      return new LayoutHomeActivityAdBinding((ConstraintLayout) rootView, constraintLayout,
          imageViewBackground);
    }
    // This names the background image id in package:type/entry form, since it is the only view
    // that can be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
