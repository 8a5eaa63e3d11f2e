/*
 * Wraps the item_concentrator_status layout, whose root is a carbon LinearLayout. It exposes four
 * children found by id, plus the root under a second name. bind, reached directly or via inflate,
 * checks the children in a fixed order and throws a NullPointerException naming the first one
 * absent. ItemConcentratorInfoBinding calls bind on its included view, so this failure also
 * surfaces when binding that layout.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemConcentratorStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutOffline;

  @NonNull
  public final LinearLayout linearLayoutOnline;

  /**
   * The same object as rootView; bind takes the cast root rather than a child lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutStatus;

  @NonNull
  public final TextView textViewOffline;

  @NonNull
  public final TextView textViewOnline;

  private ItemConcentratorStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutOffline, @NonNull LinearLayout linearLayoutOnline,
      @NonNull LinearLayout linearLayoutStatus, @NonNull TextView textViewOffline,
      @NonNull TextView textViewOnline) {
    this.rootView = rootView;
    this.linearLayoutOffline = linearLayoutOffline;
    this.linearLayoutOnline = linearLayoutOnline;
    this.linearLayoutStatus = linearLayoutStatus;
    this.textViewOffline = textViewOffline;
    this.textViewOnline = textViewOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConcentratorStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConcentratorStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the returned view for bind. The optional parent only shapes
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_concentrator_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConcentratorStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linearLayoutOffline;
      LinearLayout linearLayoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOffline == null) {
        break missingId;
      }

      id = R.id.linearLayoutOnline;
      LinearLayout linearLayoutOnline = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOnline == null) {
        break missingId;
      }

      // The cast sits between lookups. If both layouts are found but the root is not a carbon
      // LinearLayout, a ClassCastException is thrown before the text views are checked.
      LinearLayout linearLayoutStatus = (LinearLayout) rootView;

      id = R.id.textViewOffline;
      TextView textViewOffline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffline == null) {
        break missingId;
      }

      id = R.id.textViewOnline;
      TextView textViewOnline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnline == null) {
        break missingId;
      }

      return new ItemConcentratorStatusBinding((LinearLayout) rootView, linearLayoutOffline,
          linearLayoutOnline, linearLayoutStatus, textViewOffline, textViewOnline);
    }
    // Example: if linearLayoutOnline is found but textViewOffline is not, the message names
    // textViewOffline and textViewOnline is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
