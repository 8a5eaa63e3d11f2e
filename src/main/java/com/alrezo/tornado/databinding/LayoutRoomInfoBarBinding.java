/*
 * Binds R.layout.layout_room_info_bar, whose root is an androidx ConstraintLayout, to an image, a
 * LinearLayout and three text views, all from the carbon widget package. inflate creates the view
 * tree and, if asked, attaches it before calling bind. bind finds each child by id and either
 * builds the holder or throws a NullPointerException naming the first id that is missing.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class LayoutRoomInfoBarBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); bind requires the root to be an androidx ConstraintLayout, or the
   * cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * carbon.widget.ImageView, not the framework class; findChildViewById infers the type from this
   * target, so a mismatched view in the layout throws ClassCastException.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewState;

  @NonNull
  public final TextView textViewTitle;

  private LayoutRoomInfoBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull TextView textViewState, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textViewState = textViewState;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view;
    // addView below adds it exactly once.
    View root = inflater.inflate(R.layout.layout_room_info_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomInfoBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // These ids use camelCase, unlike the snake_case ids of the sibling layouts, so
      // R.id.imageView and R.id.image_view_header are different ids.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewState;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All five lookups succeeded; the lookup order is also the order in which a missing view is
      // detected.
      return new LayoutRoomInfoBarBinding((ConstraintLayout) rootView, imageView, linearLayout,
          textView, textViewState, textViewTitle);
    }
    // For example, if only textViewState is missing, three checks pass and the message names
    // textViewState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
