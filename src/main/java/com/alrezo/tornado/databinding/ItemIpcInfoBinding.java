/*
 * Inflates item_ipc_info and binds the root ConstraintLayout plus three images and three text
 * views. bind searches six child ids in turn and returns a binding only when every one resolves.
 * The root itself is exposed twice, through getRoot and through the constraintLayout field.
 * inflate and bind share this one path, so a view in the layout is reachable from the binding only
 * if bind looks it up.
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

public final class ItemIpcInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewWarn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewIp;

  @NonNull
  public final TextView textViewState;

  private ItemIpcInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewWarn,
      @NonNull TextView textView, @NonNull TextView textViewIp, @NonNull TextView textViewState) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewWarn = imageViewWarn;
    this.textView = textView;
    this.textViewIp = textViewIp;
    this.textViewState = textViewState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the return value. Attaching is then explicit and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ipc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpcInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root of another type fails with ClassCastException, not
      // with the missing-id exception below.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // From here each step stores the id first. A miss on imageViewWarn, for example, breaks out
      // with id equal to R.id.imageViewWarn after imageView and imageViewArrow were already found,
      // and textView, textViewIp and textViewState are not searched.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewWarn;
      ImageView imageViewWarn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWarn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewIp;
      TextView textViewIp = ViewBindings.findChildViewById(rootView, id);
      if (textViewIp == null) {
        break missingId;
      }

      id = R.id.textViewState;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      return new ItemIpcInfoBinding((ConstraintLayout) rootView, constraintLayout, imageView,
          imageViewArrow, imageViewWarn, textView, textViewIp, textViewState);
    }
    // The failing id is turned into its resource name, such as package:id/textViewIp, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
