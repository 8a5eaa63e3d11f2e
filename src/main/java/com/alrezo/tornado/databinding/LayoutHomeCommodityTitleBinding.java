/*
 * Binds the layout_home_commodity_title layout, whose root is a RelativeLayout with two images, a
 * LinearLayout and a text view below it. inflate builds the tree and passes its root to bind. bind
 * checks the required children in a fixed order and either builds the binding or throws, naming
 * the first absent id.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class LayoutHomeCommodityTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewLeft;

  @NonNull
  public final AppCompatImageView imageViewRight;

  /**
   * Refers to the same object as getRoot, since bind fills it from the root view rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutEnterMore;

  @NonNull
  public final TextView textView;

  private LayoutHomeCommodityTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewLeft, @NonNull AppCompatImageView imageViewRight,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout linearLayoutEnterMore,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.linearLayout = linearLayout;
    this.linearLayoutEnterMore = linearLayoutEnterMore;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCommodityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCommodityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_home_commodity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCommodityTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_view_left;
      // findChildViewById is generic, so a view carrying this id but of another class fails with
      // ClassCastException on this assignment rather than yielding null.
      AppCompatImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.image_view_right;
      AppCompatImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      // No id check is needed here; a root that is not a RelativeLayout throws ClassCastException
      // at this cast before the later lookups run.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.linear_layout_enter_more;
      LinearLayout linearLayoutEnterMore = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEnterMore == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutHomeCommodityTitleBinding((RelativeLayout) rootView, imageViewLeft,
          imageViewRight, linearLayout, linearLayoutEnterMore, textView);
    }
    // getResourceName returns the full package:type/entry name, so a missing text_view yields a
    // message ending in id/text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
