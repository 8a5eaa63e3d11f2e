/*
 * Binds the fragment_auth_baoxian layout, whose root is a CoordinatorLayout, to twenty typed
 * public fields. inflate builds the tree and passes its root to bind. bind checks each id in a
 * fixed order, stops at the first one that is absent, and throws with that id's resource name;
 * otherwise it builds the object with every field non-null. Several fields use the carbon.widget
 * types rather than the android.widget classes of the same simple names, so the layout's views
 * must be those types for binding to succeed.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

/**
 * Created only by bind through the private constructor; its fields keep references into one
 * inflated tree.
 */
public final class FragmentAuthBaoxianBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * ConstraintLayout, ImageView, LinearLayout and TextView here resolve to the carbon.widget
   * imports, so a plain platform view under one of these ids would fail the typed assignment in
   * bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewSuccess;

  @NonNull
  public final LinearLayout linearLayoutList;

  @NonNull
  public final LinearLayout linearLayoutListComplete;

  @NonNull
  public final LinearLayout linearLayoutNote;

  /**
   * Space is the androidx.legacy widget class, so the view under the space id must be that type.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView textViewAddedPersonal;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewErrorTip;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewNoteOne;

  @NonNull
  public final TextView textViewNoteReadme;

  @NonNull
  public final TextView textViewOk;

  @NonNull
  public final TextView textViewPay;

  @NonNull
  public final TextView textViewTermOfValidity;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Checked last in bind, so a layout lacking both this id and any earlier one reports the earlier
   * id.
   */
  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Arguments follow the same order as the lookups in bind; the constructor stores them unchanged
   * and relies on bind to have rejected nulls.
   */
  private FragmentAuthBaoxianBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageViewSuccess, @NonNull LinearLayout linearLayoutList,
      @NonNull LinearLayout linearLayoutListComplete, @NonNull LinearLayout linearLayoutNote,
      @NonNull Space space, @NonNull TextView textViewAdd,
      @NonNull TextView textViewAddedPersonal, @NonNull TextView textViewCount,
      @NonNull TextView textViewErrorTip, @NonNull TextView textViewNote,
      @NonNull TextView textViewNoteOne, @NonNull TextView textViewNoteReadme,
      @NonNull TextView textViewOk, @NonNull TextView textViewPay,
      @NonNull TextView textViewTermOfValidity, @NonNull TextView textViewTip,
      @NonNull TextView textViewTitle, @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.imageViewSuccess = imageViewSuccess;
    this.linearLayoutList = linearLayoutList;
    this.linearLayoutListComplete = linearLayoutListComplete;
    this.linearLayoutNote = linearLayoutNote;
    this.space = space;
    this.textViewAdd = textViewAdd;
    this.textViewAddedPersonal = textViewAddedPersonal;
    this.textViewCount = textViewCount;
    this.textViewErrorTip = textViewErrorTip;
    this.textViewNote = textViewNote;
    this.textViewNoteOne = textViewNoteOne;
    this.textViewNoteReadme = textViewNoteReadme;
    this.textViewOk = textViewOk;
    this.textViewPay = textViewPay;
    this.textViewTermOfValidity = textViewTermOfValidity;
    this.textViewTip = textViewTip;
    this.textViewTitle = textViewTitle;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBaoxianBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and left detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, as parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentAuthBaoxianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_auth_baoxian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBaoxianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with constraintLayout and textViewPay both absent, the second lookup breaks out
    // while id still equals R.id.constraintLayout, so only that name appears in the message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageViewSuccess;
      ImageView imageViewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSuccess == null) {
        break missingId;
      }

      id = R.id.linearLayoutList;
      LinearLayout linearLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutList == null) {
        break missingId;
      }

      id = R.id.linearLayoutListComplete;
      LinearLayout linearLayoutListComplete = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutListComplete == null) {
        break missingId;
      }

      id = R.id.linearLayoutNote;
      LinearLayout linearLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNote == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textViewAdd;
      TextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.textViewAddedPersonal;
      TextView textViewAddedPersonal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedPersonal == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewErrorTip;
      TextView textViewErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorTip == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      TextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewNoteOne;
      TextView textViewNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteOne == null) {
        break missingId;
      }

      id = R.id.textViewNoteReadme;
      TextView textViewNoteReadme = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteReadme == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      id = R.id.textViewPay;
      TextView textViewPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewPay == null) {
        break missingId;
      }

      id = R.id.textViewTermOfValidity;
      TextView textViewTermOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermOfValidity == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all twenty lookups succeed; a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new FragmentAuthBaoxianBinding((CoordinatorLayout) rootView, appBarLayout,
          constraintLayout, imageViewSuccess, linearLayoutList, linearLayoutListComplete,
          linearLayoutNote, space, textViewAdd, textViewAddedPersonal, textViewCount,
          textViewErrorTip, textViewNote, textViewNoteOne, textViewNoteReadme, textViewOk,
          textViewPay, textViewTermOfValidity, textViewTip, textViewTitle, topAppbar);
    }
    // Reached only through a break, since the block otherwise returns, so id here is always the id
    // of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
