/*
 * Gives typed access to the views of the item_device_info layout, a carbon ConstraintLayout root
 * with fifteen children found by id. inflate builds the tree and forwards it to bind. bind casts
 * the root, checks each child in a fixed order, and then calls the private constructor with
 * everything it found. Most views use carbon widget types, but imageViewChart and progressBar use
 * platform types. The first child not found ends binding with a NullPointerException that names
 * its id.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemDeviceInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind also stores in constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases the root: bind casts rootView and assigns it here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewArrow;

  /**
   * Typed as the platform ImageView rather than carbon's, so code using this field sees only the
   * platform API.
   */
  @NonNull
  public final android.widget.ImageView imageViewChart;

  @NonNull
  public final ImageView imageViewLiveStatus;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final ImageView imageViewToggle;

  @NonNull
  public final ImageView imageViewTop;

  /**
   * A platform ProgressBar, looked up the same way as the carbon views.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewIndex;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewScore;

  @NonNull
  public final TextView textViewScoreLabel;

  @NonNull
  public final TextView textViewUnit;

  @NonNull
  public final TextView textViewUpdateTime;

  @NonNull
  public final TextView textViewValue;

  private ItemDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewArrow,
      @NonNull android.widget.ImageView imageViewChart, @NonNull ImageView imageViewLiveStatus,
      @NonNull ImageView imageViewMask, @NonNull ImageView imageViewToggle,
      @NonNull ImageView imageViewTop, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewError, @NonNull TextView textViewIndex,
      @NonNull TextView textViewName, @NonNull TextView textViewScore,
      @NonNull TextView textViewScoreLabel, @NonNull TextView textViewUnit,
      @NonNull TextView textViewUpdateTime, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewArrow = imageViewArrow;
    this.imageViewChart = imageViewChart;
    this.imageViewLiveStatus = imageViewLiveStatus;
    this.imageViewMask = imageViewMask;
    this.imageViewToggle = imageViewToggle;
    this.imageViewTop = imageViewTop;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    this.textViewIndex = textViewIndex;
    this.textViewName = textViewName;
    this.textViewScore = textViewScore;
    this.textViewScoreLabel = textViewScoreLabel;
    this.textViewUnit = textViewUnit;
    this.textViewUpdateTime = textViewUpdateTime;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params; the
    // caller must set them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. Attaching is a
    // separate addView call that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first statement inside the block assigns nothing to id, but no break can happen before
    // an assignment. The failure path therefore always has a valid id to report.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // straight away, before a missing child could be reported.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewArrow;
      // findChildViewById is generic, so the result is cast to the declared local type. A view
      // with this id but an unrelated class would throw ClassCastException, not the missing-view
      // message.
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewChart;
      android.widget.ImageView imageViewChart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChart == null) {
        break missingId;
      }

      id = R.id.imageViewLiveStatus;
      ImageView imageViewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveStatus == null) {
        break missingId;
      }

      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.imageViewToggle;
      ImageView imageViewToggle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToggle == null) {
        break missingId;
      }

      id = R.id.imageViewTop;
      ImageView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewIndex;
      TextView textViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewScore;
      TextView textViewScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewScore == null) {
        break missingId;
      }

      id = R.id.textViewScoreLabel;
      TextView textViewScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewScoreLabel == null) {
        break missingId;
      }

      id = R.id.textViewUnit;
      TextView textViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnit == null) {
        break missingId;
      }

      id = R.id.textViewUpdateTime;
      TextView textViewUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateTime == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      return new ItemDeviceInfoBinding((ConstraintLayout) rootView, constraintLayout,
          imageViewArrow, imageViewChart, imageViewLiveStatus, imageViewMask, imageViewToggle,
          imageViewTop, progressBar, textViewError, textViewIndex, textViewName, textViewScore,
          textViewScoreLabel, textViewUnit, textViewUpdateTime, textViewValue);
    }
    // Example: if the layout lacks both textViewScore and textViewUnit, the message names only
    // textViewScore, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
