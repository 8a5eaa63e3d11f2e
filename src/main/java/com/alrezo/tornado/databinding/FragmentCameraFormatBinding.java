/*
 * Binds the camera-format fragment layout, whose root is a ConstraintLayout, to typed fields for
 * its app bar, toolbar, image, progress view and two text views. Callers either inflate, which
 * builds the view tree from R.layout.fragment_camera_format and hands its root to bind, or call
 * bind directly on a tree inflated elsewhere. bind resolves every child by id before the private
 * constructor runs, so an instance exists only once all eight fields hold views of that one tree.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.ProgressView;
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

public final class FragmentCameraFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressView processBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final MaterialToolbar topAppbar;

  private FragmentCameraFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView, @NonNull ProgressView processBar, @NonNull TextView textView,
      @NonNull TextView textViewTip, @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.processBar = processBar;
    this.textView = textView;
    this.textViewTip = textViewTip;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and uses parent only for layout params. Attaching through
    // addView afterwards keeps the returned root the layout's own view rather than parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.fragment_camera_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraFormatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so a view found under this id but of another class throws
      // ClassCastException at this assignment instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This cast runs after the app bar check, so a root of another type that also lacks the app
      // bar reports the missing id rather than a ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.processBar;
      ProgressView processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the rootView
      // field.
      return new FragmentCameraFormatBinding((ConstraintLayout) rootView, appBarLayout,
          constraintLayout, imageView, processBar, textView, textViewTip, topAppbar);
    }
    // id still holds the last id tried, which is the first missing view in lookup order; if both
    // imageView and textView are absent, the message names imageView because its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
