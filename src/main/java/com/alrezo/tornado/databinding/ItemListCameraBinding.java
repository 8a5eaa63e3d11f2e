/*
 * Inflates item_list_camera and binds its root ConstraintLayout and eleven named children: a
 * checkbox, four images, five text views and a SimpleWeaveView. Control runs from inflate to bind
 * to the private constructor, and bind is also public for trees inflated elsewhere. The binding
 * keeps only final references, so it has no state of its own beyond the view tree it was built
 * from.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.github.jalvolix.weavelib.SimpleWeaveView;
import com.alrezo.tornado.R;

public final class ItemListCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final ImageView imageViewToggle;

  /**
   * Not a child: bind sets it to the root view, so item and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView textViewIndex;

  @NonNull
  public final TextView textViewLinkStatus;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTrusteeship;

  @NonNull
  public final TextView textViewUnLink;

  /**
   * If the view found under viewNotContinue is of another class, the assignment in bind throws
   * ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public final SimpleWeaveView viewNotContinue;

  private ItemListCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView imageView,
      @NonNull ImageView imageViewDelete, @NonNull ImageView imageViewMask,
      @NonNull ImageView imageViewToggle, @NonNull ConstraintLayout item,
      @NonNull TextView textViewIndex, @NonNull TextView textViewLinkStatus,
      @NonNull TextView textViewName, @NonNull TextView textViewTrusteeship,
      @NonNull TextView textViewUnLink, @NonNull SimpleWeaveView viewNotContinue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.imageViewDelete = imageViewDelete;
    this.imageViewMask = imageViewMask;
    this.imageViewToggle = imageViewToggle;
    this.item = item;
    this.textViewIndex = textViewIndex;
    this.textViewLinkStatus = textViewLinkStatus;
    this.textViewName = textViewName;
    this.textViewTrusteeship = textViewTrusteeship;
    this.textViewUnLink = textViewUnLink;
    this.viewNotContinue = viewNotContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params. The root is attached afterward with
    // addView if asked, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_list_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCameraBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in declaration order, and the first miss ends the block. id is written
    // before every search, so it always names the failed one.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      // Taking item from the root happens mid-sequence. A root that is not a ConstraintLayout
      // therefore fails here only after the five earlier lookups have succeeded.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.textViewIndex;
      TextView textViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex == null) {
        break missingId;
      }

      id = R.id.textViewLinkStatus;
      TextView textViewLinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkStatus == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewTrusteeship;
      TextView textViewTrusteeship = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrusteeship == null) {
        break missingId;
      }

      id = R.id.textViewUnLink;
      TextView textViewUnLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnLink == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all eleven children were found. For example,
      // a layout missing textViewTrusteeship breaks at that step, id stays
      // R.id.textViewTrusteeship, and textViewUnLink and viewNotContinue are never searched.
      id = R.id.viewNotContinue;
      SimpleWeaveView viewNotContinue = ViewBindings.findChildViewById(rootView, id);
      if (viewNotContinue == null) {
        break missingId;
      }

      return new ItemListCameraBinding((ConstraintLayout) rootView, checkBox, imageView,
          imageViewDelete, imageViewMask, imageViewToggle, item, textViewIndex, textViewLinkStatus,
          textViewName, textViewTrusteeship, textViewUnLink, viewNotContinue);
    }
    // Produces a name made of the package, the id type and an entry such as textViewTrusteeship,
    // which is easier to match against the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
