/*
 * Binds layout_zoom_setting, whose root is a carbon LinearLayout, to fields for a demo
 * ConstraintLayout, a zoom image, a seek bar, a TemplateTitleBar and four text views. Callers
 * either inflate through inflate, which forwards the root to bind, or call bind on a root they
 * already hold. bind resolves the eight children by ID in a fixed order and throws a
 * NullPointerException naming the first absent one. The root itself is not looked up and is
 * reached through getRoot.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class LayoutZoomSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutDemo;

  @NonNull
  public final ImageView imageViewZoom;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * This app view type is found by ID like the library widgets. The view under that ID must be a
   * TemplateTitleBar or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TemplateTitleBar templateTitleBar;

  @NonNull
  public final TextView textViewMax;

  @NonNull
  public final TextView textViewMin;

  @NonNull
  public final TextView textViewNor;

  @NonNull
  public final TextView textViewTip;

  /**
   * Called only from bind after all eight lookups succeed, so every field is non-null.
   */
  private LayoutZoomSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutDemo, @NonNull ImageView imageViewZoom,
      @NonNull AppCompatSeekBar seekBar, @NonNull TemplateTitleBar templateTitleBar,
      @NonNull TextView textViewMax, @NonNull TextView textViewMin, @NonNull TextView textViewNor,
      @NonNull TextView textViewTip) {
    this.rootView = rootView;
    this.constraintLayoutDemo = constraintLayoutDemo;
    this.imageViewZoom = imageViewZoom;
    this.seekBar = seekBar;
    this.templateTitleBar = templateTitleBar;
    this.textViewMax = textViewMax;
    this.textViewMin = textViewMin;
    this.textViewNor = textViewNor;
    this.textViewTip = textViewTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by hand afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_zoom_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a carbon LinearLayout, but that cast runs last, after all eight
   * lookups.
   */
  @NonNull
  public static LayoutZoomSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // If seek_bar and text_view_tip are both missing, the break at seek_bar ends the search and
      // only seek_bar is named.
      id = R.id.constraint_layout_demo;
      ConstraintLayout constraintLayoutDemo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDemo == null) {
        break missingId;
      }

      id = R.id.image_view_zoom;
      ImageView imageViewZoom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewZoom == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.template_title_bar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      id = R.id.text_view_max;
      TextView textViewMax = ViewBindings.findChildViewById(rootView, id);
      if (textViewMax == null) {
        break missingId;
      }

      id = R.id.text_view_min;
      TextView textViewMin = ViewBindings.findChildViewById(rootView, id);
      if (textViewMin == null) {
        break missingId;
      }

      id = R.id.text_view_nor;
      TextView textViewNor = ViewBindings.findChildViewById(rootView, id);
      if (textViewNor == null) {
        break missingId;
      }

      id = R.id.text_view_tip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new LayoutZoomSettingBinding((LinearLayout) rootView, constraintLayoutDemo,
          imageViewZoom, seekBar, templateTitleBar, textViewMax, textViewMin, textViewNor,
          textViewTip);
    }
    // id is whatever was assigned just before the failed lookup; getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
