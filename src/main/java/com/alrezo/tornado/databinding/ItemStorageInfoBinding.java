/*
 * Gives typed access to the views of the item_storage_info layout, which has an image, a progress
 * view and three text views under a ConstraintLayout root. The inflate overloads create the layout
 * and pass it to bind. bind checks each child by id in order and builds the binding only when
 * every one is present. Otherwise it throws, naming the first missing id.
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
import carbon.widget.ProgressView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemStorageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressView processBar;

  @NonNull
  public final TextView textViewFormat;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  private ItemStorageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ProgressView processBar, @NonNull TextView textViewFormat,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.processBar = processBar;
    this.textViewFormat = textViewFormat;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view layout params from the parent without
    // adding it. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_storage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first set, so a root of the wrong class fails with a
      // ClassCastException and never reaches the missing-id report. Every break below follows an
      // assignment to id, so id always has a value when the report runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      // The expected class comes from the assignment target, so a view with the right id but
      // another class fails here with a cast error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.processBar;
      ProgressView processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.textViewFormat;
      TextView textViewFormat = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormat == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemStorageInfoBinding((ConstraintLayout) rootView, constraintLayout, imageView,
          processBar, textViewFormat, textViewSubtitle, textViewTitle);
    }
    // Reports the resource name of the id that was last tried, which is the first one that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
