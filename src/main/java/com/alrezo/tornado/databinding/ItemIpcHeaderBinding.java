/*
 * Inflates item_ipc_header and binds its root LinearLayout together with the network-type image
 * and the network-name text. Callers use inflate to create a new row or bind to wrap an existing
 * one. Either way the result holds direct references, so no later id search is needed.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemIpcHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewNetworkType;

  @NonNull
  public final TextView textViewNetworkName;

  private ItemIpcHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewNetworkType, @NonNull TextView textViewNetworkName) {
    this.rootView = rootView;
    this.imageViewNetworkType = imageViewNetworkType;
    this.textViewNetworkName = textViewNetworkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpcHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpcHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root. When attachToParent is true
    // it is added to parent explicitly, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_ipc_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpcHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // naming that child.
    missingId: {
      id = R.id.image_view_network_type;
      ImageView imageViewNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNetworkType == null) {
        break missingId;
      }

      id = R.id.text_view_network_name;
      TextView textViewNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNetworkName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a carbon
      // LinearLayout.
      return new ItemIpcHeaderBinding((LinearLayout) rootView, imageViewNetworkType,
          textViewNetworkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
