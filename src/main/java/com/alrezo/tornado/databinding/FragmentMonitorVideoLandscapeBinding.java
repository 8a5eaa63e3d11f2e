/*
 * Wraps the fragment_monitor_video_landscape layout, rooted in an AndroidX ConstraintLayout, and
 * holds thirteen child views as typed final fields. inflate creates the tree and hands it to bind.
 * bind looks up each child by id in a fixed order, then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. No field other than
 * rootView refers to the root itself. Most containers are Carbon classes; one is the platform
 * LinearLayout and two are plain Views.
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
 * A view binding class for the layout R.layout.fragment_monitor_video_landscape.
 */
public final class FragmentMonitorVideoLandscapeBinding implements ViewBinding {
  /**
   * The AndroidX ConstraintLayout, not a Carbon one. bind casts the root to it only after every
   * lookup succeeds, so a wrong root type shows up as ClassCastException at that last step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a Carbon RelativeLayout; the declared class, not the name, decides which methods
   * apply.
   */
  @NonNull
  public final RelativeLayout frameLayoutThing;

  @NonNull
  public final LinearLayout linearLayoutAddItem;

  @NonNull
  public final LinearLayout linearLayoutChatBottom;

  @NonNull
  public final LinearLayout linearLayoutIndicator;

  /**
   * Fully qualified platform LinearLayout, because in this file the short name LinearLayout means
   * Carbon's class.
   */
  @NonNull
  public final android.widget.LinearLayout linearLayoutToolbar;

  @NonNull
  public final LinearLayout linearLayoutVideoOption;

  @NonNull
  public final RelativeLayout relativeLayoutAiragContainer;

  @NonNull
  public final RelativeLayout relativeLayoutChat;

  @NonNull
  public final RelativeLayout relativeLayoutThingBg;

  /**
   * Declared as a Carbon LinearLayout, so code that uses it as a RelativeLayout will not compile.
   */
  @NonNull
  public final LinearLayout relativeLayoutVideo;

  @NonNull
  public final RelativeLayout relativeLayoutViewPager;

  /**
   * Plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewTopGradient2;

  @NonNull
  public final View viewTopGradient3;

  /**
   * Private; bind is the only caller, and it supplies views already checked for null.
   */
  private FragmentMonitorVideoLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout frameLayoutThing, @NonNull LinearLayout linearLayoutAddItem,
      @NonNull LinearLayout linearLayoutChatBottom, @NonNull LinearLayout linearLayoutIndicator,
      @NonNull android.widget.LinearLayout linearLayoutToolbar,
      @NonNull LinearLayout linearLayoutVideoOption,
      @NonNull RelativeLayout relativeLayoutAiragContainer,
      @NonNull RelativeLayout relativeLayoutChat, @NonNull RelativeLayout relativeLayoutThingBg,
      @NonNull LinearLayout relativeLayoutVideo, @NonNull RelativeLayout relativeLayoutViewPager,
      @NonNull View viewTopGradient2, @NonNull View viewTopGradient3) {
    this.rootView = rootView;
    this.frameLayoutThing = frameLayoutThing;
    this.linearLayoutAddItem = linearLayoutAddItem;
    this.linearLayoutChatBottom = linearLayoutChatBottom;
    this.linearLayoutIndicator = linearLayoutIndicator;
    this.linearLayoutToolbar = linearLayoutToolbar;
    this.linearLayoutVideoOption = linearLayoutVideoOption;
    this.relativeLayoutAiragContainer = relativeLayoutAiragContainer;
    this.relativeLayoutChat = relativeLayoutChat;
    this.relativeLayoutThingBg = relativeLayoutThingBg;
    this.relativeLayoutVideo = relativeLayoutVideo;
    this.relativeLayoutViewPager = relativeLayoutViewPager;
    this.viewTopGradient2 = viewTopGradient2;
    this.viewTopGradient3 = viewTopGradient3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorVideoLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorVideoLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_monitor_video_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorVideoLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records the id before searching, so a break leaves id at the failing view. For
    // example, if frame_layout_thing and linear_layout_add_item resolve but
    // linear_layout_chat_bottom does not, the message names linear_layout_chat_bottom.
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

      id = R.id.linear_layout_chat_bottom;
      LinearLayout linearLayoutChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChatBottom == null) {
        break missingId;
      }

      id = R.id.linear_layout_indicator;
      LinearLayout linearLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIndicator == null) {
        break missingId;
      }

      id = R.id.linear_layout_toolbar;
      // findChildViewById returns its result cast to the declared type. A view with this id but of
      // an unrelated class therefore throws ClassCastException at this assignment, not the
      // missing-view error.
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

      id = R.id.relative_layout_chat;
      RelativeLayout relativeLayoutChat = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutChat == null) {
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

      id = R.id.relative_layout_view_pager;
      RelativeLayout relativeLayoutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutViewPager == null) {
        break missingId;
      }

      id = R.id.view_top_gradient2;
      View viewTopGradient2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient2 == null) {
        break missingId;
      }

      id = R.id.view_top_gradient3;
      View viewTopGradient3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found views; the root cast happens here, after the
      // block's checks.
      return new FragmentMonitorVideoLandscapeBinding((ConstraintLayout) rootView, frameLayoutThing,
          linearLayoutAddItem, linearLayoutChatBottom, linearLayoutIndicator, linearLayoutToolbar,
          linearLayoutVideoOption, relativeLayoutAiragContainer, relativeLayoutChat,
          relativeLayoutThingBg, relativeLayoutVideo, relativeLayoutViewPager, viewTopGradient2,
          viewTopGradient3);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
