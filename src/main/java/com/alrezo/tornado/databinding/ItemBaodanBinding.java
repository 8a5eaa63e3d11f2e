/*
 * Holds typed references to the views of the item_baodan layout so callers do not repeat id
 * lookups. Both inflate overloads end in bind. bind casts the root to a Carbon ConstraintLayout
 * and looks up each required child by id in a fixed order. It then builds the immutable holder, or
 * throws a NullPointerException naming the first id it could not find. The child with id
 * pickLayout is wrapped in its own ItemPickFileBinding, so its inner views are reached through
 * that nested object.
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
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.nioleaf.lib.FlowLayout;
import com.alrezo.tornado.R;

public final class ItemBaodanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills this from the same cast of rootView as the root, so this field
   * and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editTextNo;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewScan;

  /**
   * Nested binding for the included child with id pickLayout. It is built by
   * ItemPickFileBinding.bind rather than stored as a plain view.
   */
  @NonNull
  public final ItemPickFileBinding pickLayout;

  @NonNull
  public final TextView textViewIndex;

  @NonNull
  public final TextView textViewNo;

  @NonNull
  public final TextView textViewPicture;

  private ItemBaodanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText editTextNo,
      @NonNull FlowLayout flowLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageViewDelete, @NonNull ImageView imageViewScan,
      @NonNull ItemPickFileBinding pickLayout, @NonNull TextView textViewIndex,
      @NonNull TextView textViewNo, @NonNull TextView textViewPicture) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.editTextNo = editTextNo;
    this.flowLayout = flowLayout;
    this.imageView = imageView;
    this.imageViewDelete = imageViewDelete;
    this.imageViewScan = imageViewScan;
    this.pickLayout = pickLayout;
    this.textViewIndex = textViewIndex;
    this.textViewNo = textViewNo;
    this.textViewPicture = textViewPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaodanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaodanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout's own root rather
    // than the parent. A given parent only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_baodan, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaodanBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Checks run in this order, so when several children are missing the message names the
    // earliest. For example, if textViewNo and textViewPicture are both absent, it reports
    // textViewNo.
    missingId: {
      // Throws ClassCastException if the layout root is not a Carbon ConstraintLayout. No id
      // lookup is needed because this value is the root itself.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.editTextNo;
      EditText editTextNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextNo == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.imageViewScan;
      ImageView imageViewScan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScan == null) {
        break missingId;
      }

      id = R.id.pickLayout;
      View pickLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding is always handed a found view.
      ItemPickFileBinding binding_pickLayout = ItemPickFileBinding.bind(pickLayout);

      id = R.id.textViewIndex;
      TextView textViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex == null) {
        break missingId;
      }

      id = R.id.textViewNo;
      TextView textViewNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNo == null) {
        break missingId;
      }

      id = R.id.textViewPicture;
      TextView textViewPicture = ViewBindings.findChildViewById(rootView, id);
      if (textViewPicture == null) {
        break missingId;
      }

      return new ItemBaodanBinding((ConstraintLayout) rootView, constraintLayout, editTextNo,
          flowLayout, imageView, imageViewDelete, imageViewScan, binding_pickLayout, textViewIndex,
          textViewNo, textViewPicture);
    }
    // getResourceName gives the full package:type/name form, for example
    // com.alrezo.tornado:id/editTextNo, which makes the missing child identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
