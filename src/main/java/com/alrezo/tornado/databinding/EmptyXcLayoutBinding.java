/*
 * Gives typed access to the views of the empty_xc_layout resource, whose root is a RelativeLayout.
 * Both inflate methods build the view tree and hand it to bind, and bind can also be called on a
 * tree that already exists. bind finds seven child views by id and throws on the first one that is
 * absent. The resulting object only holds references to those views, so all of the state lives in
 * the view tree it was built from.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrezo.tornado.R;

public final class EmptyXcLayoutBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewEmptyTip;

  @NonNull
  public final carbon.widget.RelativeLayout relativeLayoutEnterEmpty;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutEmpty;

  @NonNull
  public final Space spacerCenter;

  @NonNull
  public final TextView textViewButtonTip;

  /**
   * This is the platform TextView, unlike the carbon TextView used by the other two text fields.
   * The assignment in bind checks this class, so changing the widget in the layout means changing
   * this field's type as well.
   */
  @NonNull
  public final android.widget.TextView textViewEmptyTip;

  @NonNull
  public final TextView textViewEnterEmpty;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field has
   * passed its non-null check there.
   */
  private EmptyXcLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewEmptyTip,
      @NonNull carbon.widget.RelativeLayout relativeLayoutEnterEmpty,
      @NonNull ShimmerFrameLayout shimmerLayoutEmpty, @NonNull Space spacerCenter,
      @NonNull TextView textViewButtonTip, @NonNull android.widget.TextView textViewEmptyTip,
      @NonNull TextView textViewEnterEmpty) {
    this.rootView = rootView;
    this.imageViewEmptyTip = imageViewEmptyTip;
    this.relativeLayoutEnterEmpty = relativeLayoutEnterEmpty;
    this.shimmerLayoutEmpty = shimmerLayoutEmpty;
    this.spacerCenter = spacerCenter;
    this.textViewButtonTip = textViewButtonTip;
    this.textViewEmptyTip = textViewEmptyTip;
    this.textViewEnterEmpty = textViewEnterEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyXcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so whoever
    // attaches the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyXcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_xc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyXcLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.image_view_empty_tip;
      // The generic result takes the declared type, so a view that exists under this id but has
      // another class throws ClassCastException here instead of reaching the missing-id error.
      AppCompatImageView imageViewEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyTip == null) {
        break missingId;
      }

      id = R.id.relativeLayoutEnterEmpty;
      carbon.widget.RelativeLayout relativeLayoutEnterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEnterEmpty == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutEmpty;
      ShimmerFrameLayout shimmerLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.spacer_center;
      Space spacerCenter = ViewBindings.findChildViewById(rootView, id);
      if (spacerCenter == null) {
        break missingId;
      }

      id = R.id.text_view_button_tip;
      TextView textViewButtonTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonTip == null) {
        break missingId;
      }

      id = R.id.text_view_empty_tip;
      android.widget.TextView textViewEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyTip == null) {
        break missingId;
      }

      id = R.id.textViewEnterEmpty;
      TextView textViewEnterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnterEmpty == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, so a root that is not a RelativeLayout throws
      // ClassCastException even after every child was found.
      return new EmptyXcLayoutBinding((RelativeLayout) rootView, imageViewEmptyTip,
          relativeLayoutEnterEmpty, shimmerLayoutEmpty, spacerCenter, textViewButtonTip,
          textViewEmptyTip, textViewEnterEmpty);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
