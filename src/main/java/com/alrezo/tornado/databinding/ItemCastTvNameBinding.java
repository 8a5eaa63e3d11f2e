/*
 * Wraps the item_cast_tv_name layout, whose carbon LinearLayout root holds two image views and two
 * text views found by id. inflate creates the tree and hands it to bind, which finds each child in
 * order and fails on the first missing one with a NullPointerException naming it.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemCastTvNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewCheck;

  /**
   * Not a child: bind sets it to the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewRecommend;

  private ItemCastTvNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewCheck, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView, @NonNull TextView textViewRecommend) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewCheck = imageViewCheck;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textViewRecommend = textViewRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastTvNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastTvNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root because attachToRoot is false; parent, when given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_cast_tv_name, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastTvNameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is reassigned before every search, so the break leaves the id of the view that was
    // absent; a missing text_view_recommend, for example, yields a message ending in
    // id/text_view_recommend.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      // The root cast sits between lookups without touching id; a root that is not a carbon
      // LinearLayout throws ClassCastException here, before text_view is searched.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_recommend;
      TextView textViewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommend == null) {
        break missingId;
      }

      return new ItemCastTvNameBinding((LinearLayout) rootView, imageView, imageViewCheck,
          linearLayout, textView, textViewRecommend);
    }
    // Builds the message from the full resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
