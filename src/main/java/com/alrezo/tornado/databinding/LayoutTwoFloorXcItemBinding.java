/*
 * Binds the views of the layout_two_floor_xc_item layout to typed fields so callers reach each
 * child without their own lookups. Callers either call inflate, which creates the layout and hands
 * the new root to bind, or pass a root they already hold straight to bind. bind looks up sixteen
 * children by resource ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID. Otherwise it builds one holder whose final fields are
 * all non-null.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class LayoutTwoFloorXcItemBinding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot; bind sets it from the same object as
   * constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself rather than from an ID lookup, so it is the same view as rootView and
   * is present whenever bind succeeds.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView imageViewLiveStatus;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final ImageView imageViewUser;

  @NonNull
  public final LinearLayout linearLayoutHideMask;

  @NonNull
  public final LinearLayout linearLayoutLiveStatus;

  @NonNull
  public final LinearLayout linearLayoutText;

  @NonNull
  public final AppCompatImageView playView;

  @NonNull
  public final TextView textViewHot;

  @NonNull
  public final TextView textViewIndex;

  @NonNull
  public final TextView textViewLiveStatus;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewReasonForRecommendation;

  @NonNull
  public final AppCompatTextView textViewSubtitle;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each final field
   * is set once with a non-null view.
   */
  private LayoutTwoFloorXcItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imageView,
      @NonNull ImageView imageViewLiveStatus, @NonNull ImageView imageViewMore,
      @NonNull ImageView imageViewUser, @NonNull LinearLayout linearLayoutHideMask,
      @NonNull LinearLayout linearLayoutLiveStatus, @NonNull LinearLayout linearLayoutText,
      @NonNull AppCompatImageView playView, @NonNull TextView textViewHot,
      @NonNull TextView textViewIndex, @NonNull TextView textViewLiveStatus,
      @NonNull TextView textViewName, @NonNull TextView textViewReasonForRecommendation,
      @NonNull AppCompatTextView textViewSubtitle, @NonNull TextView textViewTime,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageViewLiveStatus = imageViewLiveStatus;
    this.imageViewMore = imageViewMore;
    this.imageViewUser = imageViewUser;
    this.linearLayoutHideMask = linearLayoutHideMask;
    this.linearLayoutLiveStatus = linearLayoutLiveStatus;
    this.linearLayoutText = linearLayoutText;
    this.playView = playView;
    this.textViewHot = textViewHot;
    this.textViewIndex = textViewIndex;
    this.textViewLiveStatus = textViewLiveStatus;
    this.textViewName = textViewName;
    this.textViewReasonForRecommendation = textViewReasonForRecommendation;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static LayoutTwoFloorXcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoFloorXcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // without attaching. The root is then added by hand only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_two_floor_xc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout missing a child fails here with the
    // same error.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a carbon ConstraintLayout, or the cast just inside the block
   * throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static LayoutTwoFloorXcItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // No lookup for this field: the root doubles as constraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first failure. If both image_view and play_view
      // are missing, only image_view is named in the error.
      id = R.id.image_view;
      // findChildViewById returns null when no view under rootView carries the ID. The null check
      // turns that into a break with id still set to this ID.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewLiveStatus;
      ImageView imageViewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveStatus == null) {
        break missingId;
      }

      id = R.id.imageViewMore;
      ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.linearLayoutHideMask;
      LinearLayout linearLayoutHideMask = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHideMask == null) {
        break missingId;
      }

      id = R.id.linearLayoutLiveStatus;
      LinearLayout linearLayoutLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLiveStatus == null) {
        break missingId;
      }

      id = R.id.linear_layout_text;
      LinearLayout linearLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutText == null) {
        break missingId;
      }

      id = R.id.play_view;
      AppCompatImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.text_view_hot;
      TextView textViewHot = ViewBindings.findChildViewById(rootView, id);
      if (textViewHot == null) {
        break missingId;
      }

      id = R.id.textViewIndex;
      TextView textViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex == null) {
        break missingId;
      }

      id = R.id.textViewLiveStatus;
      TextView textViewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewLiveStatus == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewReasonForRecommendation;
      TextView textViewReasonForRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (textViewReasonForRecommendation == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      AppCompatTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root is cast again for the
      // rootView field.
      return new LayoutTwoFloorXcItemBinding((ConstraintLayout) rootView, constraintLayout,
          imageView, imageViewLiveStatus, imageViewMore, imageViewUser, linearLayoutHideMask,
          linearLayoutLiveStatus, linearLayoutText, playView, textViewHot, textViewIndex,
          textViewLiveStatus, textViewName, textViewReasonForRecommendation, textViewSubtitle,
          textViewTime, textViewTitle);
    }
    // id holds the ID assigned just before the failed lookup. For example, a missing
    // text_view_time leaves id equal to R.id.text_view_time, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
