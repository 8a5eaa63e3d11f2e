/*
 * Holds typed references to the views of the item_fa2 layout, so callers reach them without
 * looking them up again. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each of six child views by id and throws, naming the first id it cannot find. The
 * private constructor only stores what bind found, and the root must be a carbon ConstraintLayout
 * because bind casts it to that type.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alrezo.tornado.R;

public final class ItemFa2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView textViewCountdown;

  @NonNull
  public final TextView textViewCustomer;

  @NonNull
  public final TextView textViewIssuer;

  @NonNull
  public final TextView textViewNumber;

  private ItemFa2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull CircularProgressIndicator progress, @NonNull TextView textViewCountdown,
      @NonNull TextView textViewCustomer, @NonNull TextView textViewIssuer,
      @NonNull TextView textViewNumber) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progress = progress;
    this.textViewCountdown = textViewCountdown;
    this.textViewCustomer = textViewCustomer;
    this.textViewIssuer = textViewIssuer;
    this.textViewNumber = textViewNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFa2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFa2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent still supplies layout params for the root even though attachToRoot is false.
    // Attaching is done by hand below, because inflating with attach set would return the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.item_fa2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFa2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Lookups run in declaration order and stop at the first failure, so if both progress and
    // textViewNumber are absent, only the progress id is reported.
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches only the views below rootView and returns null when none
      // carries the id.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textViewCountdown;
      TextView textViewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountdown == null) {
        break missingId;
      }

      id = R.id.textViewCustomer;
      TextView textViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomer == null) {
        break missingId;
      }

      id = R.id.textViewIssuer;
      TextView textViewIssuer = ViewBindings.findChildViewById(rootView, id);
      if (textViewIssuer == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a carbon ConstraintLayout.
      return new ItemFa2Binding((ConstraintLayout) rootView, imageView, progress,
          textViewCountdown, textViewCustomer, textViewIssuer, textViewNumber);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null,
    // and getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
