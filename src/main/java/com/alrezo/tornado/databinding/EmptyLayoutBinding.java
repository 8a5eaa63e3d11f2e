/*
 * Binds the empty_layout layout, whose root is a ConstraintLayout also exposed as the
 * constraintLayout field, and resolves five more required children beneath it. inflate builds the
 * tree and calls bind, which either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id. Lookups run in a fixed order from
 * image_view_empty to text_view_tip, so that order decides which id is reported when several are
 * absent.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root with a cast, not from a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewEmpty;

  @NonNull
  public final LinearLayout llayoutParentContent;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final TextView textViewOption;

  @NonNull
  public final TextView textViewTip;

  private EmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewEmpty,
      @NonNull LinearLayout llayoutParentContent, @NonNull ProgressBar processBar,
      @NonNull TextView textViewOption, @NonNull TextView textViewTip) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewEmpty = imageViewEmpty;
    this.llayoutParentContent = llayoutParentContent;
    this.processBar = processBar;
    this.textViewOption = textViewOption;
    this.textViewTip = textViewTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since the root is added to it before
   * bind checks the children.
   */
  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast happens before any id is assigned, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of reaching the missing-view path.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.image_view_empty;
      ImageView imageViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmpty == null) {
        break missingId;
      }

      id = R.id.llayout_parent_content;
      LinearLayout llayoutParentContent = ViewBindings.findChildViewById(rootView, id);
      if (llayoutParentContent == null) {
        break missingId;
      }

      // process_bar is also looked up by the share-room binding; the search is scoped to this
      // root's descendants, so only the view inside this hierarchy is found.
      id = R.id.process_bar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.text_view_option;
      TextView textViewOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewOption == null) {
        break missingId;
      }

      id = R.id.text_view_tip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      return new EmptyLayoutBinding((ConstraintLayout) rootView, constraintLayout, imageViewEmpty,
          llayoutParentContent, processBar, textViewOption, textViewTip);
    }
    // Runs only after a break; e.g. if llayout_parent_content is absent, the image lookup has
    // succeeded, id holds R.id.llayout_parent_content, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
