/*
 * Binds R.layout.layout_recycler_view_header to its header image and a carbon TextView. Both
 * inflate overloads hand the new root to bind, which checks the two ids in turn and throws with
 * the resource name of the first one missing.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class LayoutRecyclerViewHeaderBinding implements ViewBinding {
  /**
   * A framework LinearLayout; bind casts the given root to it and throws ClassCastException on any
   * other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewHeader;

  @NonNull
  public final TextView textViewHeader;

  private LayoutRecyclerViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewHeader, @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.imageViewHeader = imageViewHeader;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recycler_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerViewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Searched among descendants only; a null result means the layout lacks this id.
      id = R.id.image_view_header;
      AppCompatImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new LayoutRecyclerViewHeaderBinding((LinearLayout) rootView, imageViewHeader, textViewHeader);
    }
    // Turns the integer id that failed into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
