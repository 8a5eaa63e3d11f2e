/*
 * Binds the camera-search layout, rooted in a carbon LinearLayout, to typed fields for a network
 * type icon and name, a help icon, a refresh row, a platform ProgressBar, a carbon RecyclerView,
 * the title bar and a search label. inflate builds the tree from R.layout.fragment_camera_search
 * and passes the root to bind. bind finds eight children by id in a fixed order before the private
 * constructor stores them. An absent child ends bind with a NullPointerException naming its id, so
 * a returned binding never holds a null view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class FragmentCameraSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewNetworkType;

  @NonNull
  public final ImageView imageViewSearchHelp;

  @NonNull
  public final LinearLayout linearLayoutRefresh;

  /**
   * Unlike processBar in the format binding, this is android.widget.ProgressBar, so the view under
   * this id must be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final ProgressBar processBar;

  /**
   * carbon's RecyclerView, not the androidx class used by the list binding; the view declared
   * under this id must match it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TemplateTitleBar templateTitleBar;

  @NonNull
  public final TextView textViewNetworkName;

  @NonNull
  public final TextView textViewSearch;

  private FragmentCameraSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewNetworkType, @NonNull ImageView imageViewSearchHelp,
      @NonNull LinearLayout linearLayoutRefresh, @NonNull ProgressBar processBar,
      @NonNull RecyclerView recyclerView, @NonNull TemplateTitleBar templateTitleBar,
      @NonNull TextView textViewNetworkName, @NonNull TextView textViewSearch) {
    this.rootView = rootView;
    this.imageViewNetworkType = imageViewNetworkType;
    this.imageViewSearchHelp = imageViewSearchHelp;
    this.linearLayoutRefresh = linearLayoutRefresh;
    this.processBar = processBar;
    this.recyclerView = recyclerView;
    this.templateTitleBar = templateTitleBar;
    this.textViewNetworkName = textViewNetworkName;
    this.textViewSearch = textViewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's root, which bind requires;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_camera_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Some ids here are snake_case while their fields are camelCase; the pairing of id to field
      // is fixed only by these lookups, not by matching names.
      id = R.id.image_view_network_type;
      ImageView imageViewNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNetworkType == null) {
        break missingId;
      }

      id = R.id.imageViewSearchHelp;
      ImageView imageViewSearchHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchHelp == null) {
        break missingId;
      }

      id = R.id.linear_layout_refresh;
      LinearLayout linearLayoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRefresh == null) {
        break missingId;
      }

      id = R.id.processBar;
      // The generic lookup casts to android.widget.ProgressBar, so a view of an unrelated class
      // under this id throws ClassCastException here.
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.templateTitleBar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      id = R.id.text_view_network_name;
      TextView textViewNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNetworkName == null) {
        break missingId;
      }

      id = R.id.textViewSearch;
      TextView textViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearch == null) {
        break missingId;
      }

      // The root cast is the only check on the top view's type and runs after all eight lookups.
      return new FragmentCameraSearchBinding((LinearLayout) rootView, imageViewNetworkType,
          imageViewSearchHelp, linearLayoutRefresh, processBar, recyclerView, templateTitleBar,
          textViewNetworkName, textViewSearch);
    }
    // If imageViewSearchHelp and textViewSearch are both absent, the break happens at
    // imageViewSearchHelp and the message names that id; textViewSearch is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
