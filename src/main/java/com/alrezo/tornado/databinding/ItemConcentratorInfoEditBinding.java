/*
 * Gives typed access to the views of the item_concentrator_info_edit layout. inflate builds the
 * tree and hands it to bind. bind looks up thirteen children by id in a fixed order, then passes
 * them with the root to the private constructor. Unlike ItemConcentratorInfoBinding there is no
 * nested binding, and constraintLayout is a separate child found by id rather than the root. Any
 * absent child stops binding with a NullPointerException that names the first id not found; later
 * lookups are not attempted.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemConcentratorInfoEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to carbon's ConstraintLayout only when it
   * builds the result, after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * A child with its own id. The same-named field in ItemConcentratorInfoBinding holds the root
   * instead.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewLiveStatus;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final ImageView imageViewToggle;

  @NonNull
  public final TextView textViewDelete;

  @NonNull
  public final TextView textViewId;

  @NonNull
  public final TextView textViewIdLabel;

  @NonNull
  public final TextView textViewIndex;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNameLabel;

  private ItemConcentratorInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewDelete,
      @NonNull ImageView imageViewLiveStatus, @NonNull ImageView imageViewMask,
      @NonNull ImageView imageViewToggle, @NonNull TextView textViewDelete,
      @NonNull TextView textViewId, @NonNull TextView textViewIdLabel,
      @NonNull TextView textViewIndex, @NonNull TextView textViewName,
      @NonNull TextView textViewNameLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.constraintLayout = constraintLayout;
    this.imageViewArrow = imageViewArrow;
    this.imageViewDelete = imageViewDelete;
    this.imageViewLiveStatus = imageViewLiveStatus;
    this.imageViewMask = imageViewMask;
    this.imageViewToggle = imageViewToggle;
    this.textViewDelete = textViewDelete;
    this.textViewId = textViewId;
    this.textViewIdLabel = textViewIdLabel;
    this.textViewIndex = textViewIndex;
    this.textViewName = textViewName;
    this.textViewNameLabel = textViewNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConcentratorInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not applied to any container, so the caller
    // provides layout params when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConcentratorInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind requires. A true
    // attachToParent with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.item_concentrator_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConcentratorInfoEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every break follows an assignment to id, so the failure path after the block always reads
    // the id of the lookup that just failed. This is also why Java accepts id as definitely
    // assigned there.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Searched for among the root's descendants like the other children, so a missing inner
      // layout is reported by name like any other view.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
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

      id = R.id.textViewDelete;
      TextView textViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelete == null) {
        break missingId;
      }

      id = R.id.textViewId;
      TextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      id = R.id.textViewIdLabel;
      TextView textViewIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdLabel == null) {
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

      id = R.id.textViewNameLabel;
      TextView textViewNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameLabel == null) {
        break missingId;
      }

      // This is the only cast of rootView. If every child is present but the root is of another
      // type, binding fails with ClassCastException rather than the missing-view message.
      return new ItemConcentratorInfoEditBinding((ConstraintLayout) rootView, barrier,
          constraintLayout, imageViewArrow, imageViewDelete, imageViewLiveStatus, imageViewMask,
          imageViewToggle, textViewDelete, textViewId, textViewIdLabel, textViewIndex, textViewName,
          textViewNameLabel);
    }
    // The message carries the resource name in package:type/entry form. For example, if
    // imageViewMask is the first absent view, the rest are never checked and only its name
    // appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
