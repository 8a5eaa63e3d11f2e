package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrezo.tornado.R;

/**
 * View binding of layout item_pick_file.
 */
public final class ItemPickFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final TextView textViewRetry;

  private ItemPickFileBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull ImageView imageViewCover, @NonNull ImageView imageViewDelete, @NonNull ProgressBar processBar, @NonNull TextView textViewRetry) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewCover = imageViewCover;
    this.imageViewDelete = imageViewDelete;
    this.processBar = processBar;
    this.textViewRetry = textViewRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to this layout's FrameLayout root, which
    // bind() relies on for its cast.
    View root = inflater.inflate(R.layout.item_pick_file, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickFileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewCover;
      ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      // The field type is ProgressBar. A view with this id of an unrelated type would fail with
      // ClassCastException at this assignment rather than report a missing id.
      id = R.id.processBar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.textViewRetry;
      TextView textViewRetry = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetry == null) {
        break missingId;
      }

      return new ItemPickFileBinding((FrameLayout) rootView, imageView, imageViewCover, imageViewDelete, processBar, textViewRetry);
    }
    // Only reached through a break. The resource name turns the numeric id into a readable
    // "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
