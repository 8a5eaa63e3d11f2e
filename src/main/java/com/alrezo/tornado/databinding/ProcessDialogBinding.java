/*
 * Binds the process_dialog layout, a FrameLayout root holding close and success icons, a progress
 * bar, two relative layouts and a text view. inflate creates the tree and passes its root to bind.
 * bind checks six child IDs in a fixed order, stops at the first absent one and throws with that
 * ID's name. The root is stored twice, as rootView and as dialogView, so both fields refer to the
 * same FrameLayout.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class ProcessDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogView;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewSuccess;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * This is Carbon's RelativeLayout, not the platform class used by relativeLayout. The view
   * declared in the layout must be castable to this type or the lookup's cast fails.
   */
  @NonNull
  public final carbon.widget.RelativeLayout relativeLayoutCenter;

  @NonNull
  public final TextView tx;

  private ProcessDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogView,
      @NonNull AppCompatImageView imageViewClose, @NonNull AppCompatImageView imageViewSuccess,
      @NonNull ProgressBar processBar, @NonNull RelativeLayout relativeLayout,
      @NonNull carbon.widget.RelativeLayout relativeLayoutCenter, @NonNull TextView tx) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.imageViewClose = imageViewClose;
    this.imageViewSuccess = imageViewSuccess;
    this.processBar = processBar;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutCenter = relativeLayoutCenter;
    this.tx = tx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the root's layout_width and layout_height
   * attributes, and the view comes back unattached.
   */
  @NonNull
  public static ProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.process_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root view is itself the dialogView, so no child lookup is needed. If the root is not a
      // FrameLayout, this cast throws ClassCastException before any ID is checked.
      FrameLayout dialogView = (FrameLayout) rootView;

      id = R.id.image_view_close;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_success;
      AppCompatImageView imageViewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSuccess == null) {
        break missingId;
      }

      id = R.id.process_bar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_center;
      carbon.widget.RelativeLayout relativeLayoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCenter == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      return new ProcessDialogBinding((FrameLayout) rootView, dialogView, imageViewClose,
          imageViewSuccess, processBar, relativeLayout, relativeLayoutCenter, tx);
    }
    // For example, if process_bar is missing, the block never reaches relative_layout. id still
    // equals R.id.process_bar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
