/*
 * Gives typed access to the fragment_add_camera_link layout. The layout holds an AppBarLayout with
 * a MaterialToolbar, three EditTexts, five ImageViews, six carbon TextViews, an inner
 * ConstraintLayout, a FrameLayout, a Space and a constraint Group. Every path goes through bind,
 * which looks up twenty views by id in field-name order, throws on the first one absent and names
 * it by its resource name. The object holds only references, so all text and visibility state
 * lives in the views themselves.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.EditText;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

public final class FragmentAddCameraLinkBinding implements ViewBinding {
  /**
   * The outer root. It is kept apart from the constraintLayout field, which bind obtains by an id
   * lookup rather than by casting the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editTextLink;

  @NonNull
  public final EditText editTextLinkRtmp;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A ConstraintLayout helper whose visibility applies to the views it references. It is itself a
   * View, so bind finds it and checks it like the others.
   */
  @NonNull
  public final Group groupPlay;

  @NonNull
  public final ImageView imageViewClear;

  @NonNull
  public final ImageView imageViewClosePlay;

  @NonNull
  public final ImageView imageViewLinkClear;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final ImageView imageViewRtmpClear;

  /**
   * The androidx.legacy Space, not the android.widget.Space used by empty_xc_layout. The class
   * named in the layout must match this import, or bind throws ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView textViewLinkRtmpTest;

  @NonNull
  public final TextView textViewLinkRtmpTitle;

  @NonNull
  public final TextView textViewLinkTest;

  @NonNull
  public final TextView textViewLinkTitle;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewOk;

  /**
   * Checked last, so every other view must be found before the absence of this toolbar is
   * reported.
   */
  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * The constructor is private and takes all twenty-one views, so only bind creates instances, and
   * it does so only after every lookup succeeded.
   */
  private FragmentAddCameraLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText editTextLink, @NonNull EditText editTextLinkRtmp,
      @NonNull EditText editTextName, @NonNull FrameLayout frameLayout, @NonNull Group groupPlay,
      @NonNull ImageView imageViewClear, @NonNull ImageView imageViewClosePlay,
      @NonNull ImageView imageViewLinkClear, @NonNull ImageView imageViewMask,
      @NonNull ImageView imageViewRtmpClear, @NonNull Space space,
      @NonNull TextView textViewLinkRtmpTest, @NonNull TextView textViewLinkRtmpTitle,
      @NonNull TextView textViewLinkTest, @NonNull TextView textViewLinkTitle,
      @NonNull TextView textViewName, @NonNull TextView textViewOk,
      @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.editTextLink = editTextLink;
    this.editTextLinkRtmp = editTextLinkRtmp;
    this.editTextName = editTextName;
    this.frameLayout = frameLayout;
    this.groupPlay = groupPlay;
    this.imageViewClear = imageViewClear;
    this.imageViewClosePlay = imageViewClosePlay;
    this.imageViewLinkClear = imageViewLinkClear;
    this.imageViewMask = imageViewMask;
    this.imageViewRtmpClear = imageViewRtmpClear;
    this.space = space;
    this.textViewLinkRtmpTest = textViewLinkRtmpTest;
    this.textViewLinkRtmpTitle = textViewLinkRtmpTitle;
    this.textViewLinkTest = textViewLinkTest;
    this.textViewLinkTitle = textViewLinkTitle;
    this.textViewName = textViewName;
    this.textViewOk = textViewOk;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCameraLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, so whoever attaches it
    // later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCameraLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params; attachment is kept
    // separate below.
    View root = inflater.inflate(R.layout.fragment_add_camera_link, parent, false);
    // addView uses the layout params built during inflation, and attachToParent true needs a
    // non-null parent for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCameraLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // Lookups run in field-name order, not in layout order. For example, if both editTextName
      // and topAppbar are absent, the error names editTextName because it is checked first.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // Looked up by id rather than taken from the root, unlike float_view_monitor, where the root
      // doubles as constraintLayout.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.editTextLink;
      // This is the carbon EditText, not the platform one. The assignment checks that class, so a
      // view of another type under editTextLink throws ClassCastException here.
      EditText editTextLink = ViewBindings.findChildViewById(rootView, id);
      if (editTextLink == null) {
        break missingId;
      }

      id = R.id.editTextLinkRtmp;
      EditText editTextLinkRtmp = ViewBindings.findChildViewById(rootView, id);
      if (editTextLinkRtmp == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.groupPlay;
      // A Group has no children of its own, but it must still be present in the layout under this
      // id or bind stops here.
      Group groupPlay = ViewBindings.findChildViewById(rootView, id);
      if (groupPlay == null) {
        break missingId;
      }

      id = R.id.imageViewClear;
      ImageView imageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClear == null) {
        break missingId;
      }

      id = R.id.imageViewClosePlay;
      ImageView imageViewClosePlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClosePlay == null) {
        break missingId;
      }

      id = R.id.imageViewLinkClear;
      ImageView imageViewLinkClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLinkClear == null) {
        break missingId;
      }

      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.imageViewRtmpClear;
      ImageView imageViewRtmpClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRtmpClear == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textViewLinkRtmpTest;
      TextView textViewLinkRtmpTest = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkRtmpTest == null) {
        break missingId;
      }

      id = R.id.textViewLinkRtmpTitle;
      TextView textViewLinkRtmpTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkRtmpTitle == null) {
        break missingId;
      }

      id = R.id.textViewLinkTest;
      TextView textViewLinkTest = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkTest == null) {
        break missingId;
      }

      id = R.id.textViewLinkTitle;
      TextView textViewLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkTitle == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed; a root of another type then throws
      // ClassCastException instead of returning a binding.
      return new FragmentAddCameraLinkBinding((ConstraintLayout) rootView, appBarLayout,
          constraintLayout, editTextLink, editTextLinkRtmp, editTextName, frameLayout, groupPlay,
          imageViewClear, imageViewClosePlay, imageViewLinkClear, imageViewMask, imageViewRtmpClear,
          space, textViewLinkRtmpTest, textViewLinkRtmpTitle, textViewLinkTest, textViewLinkTitle,
          textViewName, textViewOk, topAppbar);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName gives
    // the package:type/entry form, so a missing topAppbar yields a message ending in id/topAppbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
