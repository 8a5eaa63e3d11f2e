/*
 * Gives typed access to the views of the fragment_monitor_video_landscape_hide layout, whose root
 * is a ConstraintLayout. Both inflate methods build the view tree and hand it to bind, which finds
 * nine child views by id and passes them with the root to the private constructor. bind can also
 * be called on a tree that was inflated elsewhere. Every field is final and set only in the
 * constructor, so an instance stays tied to the one tree it was bound to.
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

import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.alrezo.tornado.R;

/**
 * Implements ViewBinding so that getRoot returns the ConstraintLayout to be shown; the public
 * fields hold the child views and are read directly.
 */
public final class FragmentMonitorVideoLandscapeHideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout frameLayoutThing;

  @NonNull
  public final LinearLayout linearLayoutAddItem;

  @NonNull
  public final LinearLayout linearLayoutIndicator;

  /**
   * Typed as the platform android.widget.LinearLayout, while the other LinearLayout fields use the
   * carbon widget.
   */
  @NonNull
  public final android.widget.LinearLayout linearLayoutToolbar;

  @NonNull
  public final LinearLayout linearLayoutVideoOption;

  @NonNull
  public final RelativeLayout relativeLayoutAiragContainer;

  @NonNull
  public final RelativeLayout relativeLayoutThingBg;

  /**
   * Holds a carbon LinearLayout despite its name, so treating it as a RelativeLayout fails at the
   * cast.
   */
  @NonNull
  public final LinearLayout relativeLayoutVideo;

  @NonNull
  public final View viewTopGradient2;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private FragmentMonitorVideoLandscapeHideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout frameLayoutThing, @NonNull LinearLayout linearLayoutAddItem,
      @NonNull LinearLayout linearLayoutIndicator,
      @NonNull android.widget.LinearLayout linearLayoutToolbar,
      @NonNull LinearLayout linearLayoutVideoOption,
      @NonNull RelativeLayout relativeLayoutAiragContainer,
      @NonNull RelativeLayout relativeLayoutThingBg, @NonNull LinearLayout relativeLayoutVideo,
      @NonNull View viewTopGradient2) {
    this.rootView = rootView;
    this.frameLayoutThing = frameLayoutThing;
    this.linearLayoutAddItem = linearLayoutAddItem;
    this.linearLayoutIndicator = linearLayoutIndicator;
    this.linearLayoutToolbar = linearLayoutToolbar;
    this.linearLayoutVideoOption = linearLayoutVideoOption;
    this.relativeLayoutAiragContainer = relativeLayoutAiragContainer;
    this.relativeLayoutThingBg = relativeLayoutThingBg;
    this.relativeLayoutVideo = relativeLayoutVideo;
    this.viewTopGradient2 = viewTopGradient2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorVideoLandscapeHideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorVideoLandscapeHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only lets it build layout params for the
    // root, and addView below does the attaching, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_monitor_video_landscape_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorVideoLandscapeHideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was
    // missing. Lookups run in field order, so when several views are absent only the first is
    // reported, with frame_layout_thing checked before the rest.
    missingId: {
      id = R.id.frame_layout_thing;
      RelativeLayout frameLayoutThing = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutThing == null) {
        break missingId;
      }

      id = R.id.linear_layout_add_item;
      LinearLayout linearLayoutAddItem = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddItem == null) {
        break missingId;
      }

      id = R.id.linear_layout_indicator;
      LinearLayout linearLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIndicator == null) {
        break missingId;
      }

      id = R.id.linear_layout_toolbar;
      android.widget.LinearLayout linearLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.linear_layout_video_option;
      LinearLayout linearLayoutVideoOption = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVideoOption == null) {
        break missingId;
      }

      id = R.id.relative_layout_airag_container;
      RelativeLayout relativeLayoutAiragContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAiragContainer == null) {
        break missingId;
      }

      id = R.id.relative_layout_thing_bg;
      RelativeLayout relativeLayoutThingBg = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutThingBg == null) {
        break missingId;
      }

      id = R.id.relative_layout_video;
      LinearLayout relativeLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVideo == null) {
        break missingId;
      }

      id = R.id.view_top_gradient2;
      View viewTopGradient2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example a root taken
      // from another layout.
      return new FragmentMonitorVideoLandscapeHideBinding((ConstraintLayout) rootView,
          frameLayoutThing, linearLayoutAddItem, linearLayoutIndicator, linearLayoutToolbar,
          linearLayoutVideoOption, relativeLayoutAiragContainer, relativeLayoutThingBg,
          relativeLayoutVideo, viewTopGradient2);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
