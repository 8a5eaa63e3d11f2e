/*
 * Binds the item_camera_info_grid layout: inflate builds the tree and passes its root to bind,
 * which checks the nine required children by id and then builds a holder of typed references. The
 * holder carries ten view fields. constraintLayout is not looked up but is the root itself, so it
 * and getRoot return the same object. Any missing child aborts with a NullPointerException naming
 * it before a binding is created.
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
import com.alrezo.tornado.view.AnimatorImageView;

public final class ItemCameraInfoGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id search.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewBg;

  /**
   * Declared as AnimatorImageView, so the view at R.id.imageViewLiveStatus must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AnimatorImageView imageViewLiveStatus;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final TextView textViewIndex;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSerial;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTrusteeship;

  private ItemCameraInfoGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewArrow,
      @NonNull ImageView imageViewBg, @NonNull AnimatorImageView imageViewLiveStatus,
      @NonNull ImageView imageViewPlay, @NonNull TextView textViewIndex,
      @NonNull TextView textViewName, @NonNull TextView textViewSerial,
      @NonNull TextView textViewTime, @NonNull TextView textViewTrusteeship) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewArrow = imageViewArrow;
    this.imageViewBg = imageViewBg;
    this.imageViewLiveStatus = imageViewLiveStatus;
    this.imageViewPlay = imageViewPlay;
    this.textViewIndex = textViewIndex;
    this.textViewName = textViewName;
    this.textViewSerial = textViewSerial;
    this.textViewTime = textViewTime;
    this.textViewTrusteeship = textViewTrusteeship;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ItemCameraInfoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraInfoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root and not parent; parent only
    // informs the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_camera_info_grid, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraInfoGridBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // A root that is not a carbon ConstraintLayout fails here with ClassCastException rather
      // than with a missing-view error. id is still unassigned at this point, so a break placed
      // before the first lookup would not compile.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in field order and the first absent view wins: if imageViewPlay is missing, id
      // is R.id.imageViewPlay at the break and the text views are never searched.
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewLiveStatus;
      AnimatorImageView imageViewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveStatus == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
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

      id = R.id.textViewSerial;
      TextView textViewSerial = ViewBindings.findChildViewById(rootView, id);
      if (textViewSerial == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewTrusteeship;
      TextView textViewTrusteeship = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrusteeship == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constraintLayout.
      return new ItemCameraInfoGridBinding((ConstraintLayout) rootView, constraintLayout,
          imageViewArrow, imageViewBg, imageViewLiveStatus, imageViewPlay, textViewIndex, textViewName,
          textViewSerial, textViewTime, textViewTrusteeship);
    }
    // Converts the id left by the break into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
