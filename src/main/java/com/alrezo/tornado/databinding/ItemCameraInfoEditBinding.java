/*
 * Holds typed references to the root and fifteen child views of the item_camera_info_edit layout,
 * so callers can reach them without repeated id lookups. The inflate overloads create the view
 * tree and hand its root to bind. bind resolves every child by id in a fixed order and only then
 * calls the private constructor, so a binding exists only when all views were found. Callers read
 * the public final fields and getRoot, and nothing here changes them after construction.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.AnimatorImageView;

public final class ItemCameraInfoEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same View
   * that bind received, cast to the carbon ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this ConstraintLayout is a separate view that bind finds by id beneath the
   * root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewDelete;

  /**
   * Typed as the app's own AnimatorImageView, so the view at this id in the layout must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AnimatorImageView imageViewLiveStatus;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final ImageView imageViewToggle;

  @NonNull
  public final Placeholder placeholder;

  @NonNull
  public final TextView textViewDelete;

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

  /**
   * Private so that bind is the only way in; it stores the arguments without checks because bind
   * has already rejected every null.
   */
  private ItemCameraInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewArrow,
      @NonNull ImageView imageViewBg, @NonNull ImageView imageViewDelete,
      @NonNull AnimatorImageView imageViewLiveStatus, @NonNull ImageView imageViewMask,
      @NonNull ImageView imageViewPlay, @NonNull ImageView imageViewToggle,
      @NonNull Placeholder placeholder, @NonNull TextView textViewDelete,
      @NonNull TextView textViewIndex, @NonNull TextView textViewName, @NonNull TextView textViewSerial,
      @NonNull TextView textViewTime, @NonNull TextView textViewTrusteeship) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewArrow = imageViewArrow;
    this.imageViewBg = imageViewBg;
    this.imageViewDelete = imageViewDelete;
    this.imageViewLiveStatus = imageViewLiveStatus;
    this.imageViewMask = imageViewMask;
    this.imageViewPlay = imageViewPlay;
    this.imageViewToggle = imageViewToggle;
    this.placeholder = placeholder;
    this.textViewDelete = textViewDelete;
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
   * Inflates with no parent and no attachment, the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ItemCameraInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attachToRoot
    // is false so the call returns the item root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.item_camera_info_edit, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the carbon ConstraintLayout root of this layout, or the cast at construction
   * throws ClassCastException.
   */
  @NonNull
  public static ItemCameraInfoEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming exactly the missing
    // view; checks run in field order and stop at the first gap. For example, if imageViewBg is
    // absent, id holds R.id.imageViewBg, the later lookups are skipped, and the error below
    // reports that name.
    missingId: {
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

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.imageViewLiveStatus;
      AnimatorImageView imageViewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveStatus == null) {
        break missingId;
      }

      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.imageViewToggle;
      ImageView imageViewToggle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToggle == null) {
        break missingId;
      }

      id = R.id.placeholder;
      Placeholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.textViewDelete;
      TextView textViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelete == null) {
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

      // Reached only when all fifteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ItemCameraInfoEditBinding((ConstraintLayout) rootView, constraintLayout,
          imageViewArrow, imageViewBg, imageViewDelete, imageViewLiveStatus, imageViewMask,
          imageViewPlay, imageViewToggle, placeholder, textViewDelete, textViewIndex, textViewName,
          textViewSerial, textViewTime, textViewTrusteeship);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry, giving a
    // message such as one ending in id/imageViewBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
