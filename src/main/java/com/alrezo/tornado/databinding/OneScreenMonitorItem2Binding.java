/*
 * Binds the one_screen_monitor_item2 layout: a carbon ConstraintLayout root with four carbon
 * ImageViews, a platform TextView and two plain Views. inflate builds the tree and hands the root
 * to bind. bind resolves the seven children in field order and builds the binding only when none
 * is missing.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.alrezo.tornado.R;

public final class OneScreenMonitorItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind casts the root into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewCastMonitor;

  @NonNull
  public final ImageView imageViewScale;

  @NonNull
  public final ImageView imageViewVoice;

  @NonNull
  public final TextView textView;

  /**
   * viewForeground and viewMask are typed as plain View, so any widget class in the layout with
   * these ids is accepted without a cast failure.
   */
  @NonNull
  public final View viewForeground;

  @NonNull
  public final View viewMask;

  private OneScreenMonitorItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageViewCastMonitor, @NonNull ImageView imageViewScale,
      @NonNull ImageView imageViewVoice, @NonNull TextView textView, @NonNull View viewForeground,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageViewCastMonitor = imageViewCastMonitor;
    this.imageViewScale = imageViewScale;
    this.imageViewVoice = imageViewVoice;
    this.textView = textView;
    this.viewForeground = viewForeground;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneScreenMonitorItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneScreenMonitorItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the item's own root; the addView below is what attaches it,
    // and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.one_screen_monitor_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneScreenMonitorItem2Binding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // before any missing-id check runs.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    int id;
    // Lookups go in the order the fields are declared; whichever fails first leaves its id in id
    // and breaks to the error path, so later children are not checked.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_cast_monitor;
      ImageView imageViewCastMonitor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCastMonitor == null) {
        break missingId;
      }

      id = R.id.image_view_scale;
      ImageView imageViewScale = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScale == null) {
        break missingId;
      }

      id = R.id.image_view_voice;
      ImageView imageViewVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVoice == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      View viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new OneScreenMonitorItem2Binding((ConstraintLayout) rootView, constraintLayout,
          imageView, imageViewCastMonitor, imageViewScale, imageViewVoice, textView,
          viewForeground, viewMask);
    }
    // For example, a missing view_mask after the six earlier children are found produces "Missing
    // required view with ID: <package>:id/view_mask" through getResourceName's package:type/entry
    // format.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
