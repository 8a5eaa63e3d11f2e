/*
 * Binds the eight child views of the fragment_camera_confirm layout to typed fields under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind. bind finds the
 * required children by id in field order and constructs the binding only when all of them are
 * present; otherwise it throws an error naming the first id it could not find.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class FragmentCameraConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx ConstraintLayout, not a carbon widget, so the layout element under this
   * id must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * A platform SurfaceView. It is bound like the others, and nothing here sets up its surface.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TemplateTitleBar templateTitleBar;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewPlay;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Called only from bind, with every view already non-null. textViewAdd, textViewInfo,
   * textViewPlay and textViewTitle share a type, so their argument order must match the field
   * order exactly.
   */
  private FragmentCameraConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull SurfaceView surfaceView, @NonNull TemplateTitleBar templateTitleBar,
      @NonNull TextView textViewAdd, @NonNull TextView textViewInfo, @NonNull TextView textViewPlay,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.surfaceView = surfaceView;
    this.templateTitleBar = templateTitleBar;
    this.textViewAdd = textViewAdd;
    this.textViewInfo = textViewInfo;
    this.textViewPlay = textViewPlay;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but attaches by hand, so bind receives the layout
   * root rather than parent. A null parent with attachToParent true makes addView throw.
   */
  @NonNull
  public static FragmentCameraConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup overwrites id before it runs. For example, if surfaceView is missing, id still
    // holds R.id.surfaceView when the break is taken, and templateTitleBar and the views after it
    // are never searched for.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.templateTitleBar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      id = R.id.textViewAdd;
      TextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewPlay;
      TextView textViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlay == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all eight children have been found, so a wrong
      // root type fails with ClassCastException rather than with the missing-id message.
      return new FragmentCameraConfirmBinding((LinearLayout) rootView, constraintLayout, imageView,
          surfaceView, templateTitleBar, textViewAdd, textViewInfo, textViewPlay, textViewTitle);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
