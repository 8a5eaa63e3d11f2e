/*
 * Inflates the item_intelli_title layout and wraps its root ConstraintLayout, tip image and title
 * text in one holder of final references. Both inflate overloads lead into bind, which looks up
 * each child by id once, so callers read the fields directly instead of searching again. A layout
 * lacking either child fails when bind runs, not later on first use.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemIntelliTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewTip;

  @NonNull
  public final TextView textViewTitle;

  private ItemIntelliTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewTip, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewTip = imageViewTip;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntelliTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntelliTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_intelli_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntelliTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the first child that was not found.
    missingId: {
      id = R.id.imageViewTip;
      ImageView imageViewTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTip == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemIntelliTitleBinding((ConstraintLayout) rootView, imageViewTip, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
