/*
 * Binds the layout_industry_entrance layout, a LinearLayout root with a BadgeAnimatorView, two
 * images, a carbon RelativeLayout and a title text. inflate builds the tree and passes its root to
 * bind. bind looks up the five required children in order, reuses the root as linearLayoutMenu,
 * and either returns the binding or throws, naming the first absent id.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.BadgeAnimatorView;

public final class LayoutIndustryEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeAnimatorView badgeAnimatorView;

  @NonNull
  public final AppCompatImageView imageViewIndustryIcon;

  /**
   * A carbon ImageView, while imageViewIndustryIcon is an AppCompatImageView; each assignment in
   * bind enforces its own class with a ClassCastException.
   */
  @NonNull
  public final ImageView imageViewSubscript;

  /**
   * The same object as the root that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout linearLayoutMenu;

  /**
   * A carbon RelativeLayout, so a plain RelativeLayout under relative_layout_check_mask fails its
   * assignment in bind.
   */
  @NonNull
  public final RelativeLayout relativeLayoutCheckMask;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; only bind calls it, after all five lookups succeed, so no field here is null.
   */
  private LayoutIndustryEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeAnimatorView badgeAnimatorView,
      @NonNull AppCompatImageView imageViewIndustryIcon, @NonNull ImageView imageViewSubscript,
      @NonNull LinearLayout linearLayoutMenu, @NonNull RelativeLayout relativeLayoutCheckMask,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.badgeAnimatorView = badgeAnimatorView;
    this.imageViewIndustryIcon = imageViewIndustryIcon;
    this.imageViewSubscript = imageViewSubscript;
    this.linearLayoutMenu = linearLayoutMenu;
    this.relativeLayoutCheckMask = relativeLayoutCheckMask;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndustryEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndustryEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to addView, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_industry_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndustryEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.badgeAnimatorView;
      BadgeAnimatorView badgeAnimatorView = ViewBindings.findChildViewById(rootView, id);
      if (badgeAnimatorView == null) {
        break missingId;
      }

      id = R.id.image_view_industry_icon;
      AppCompatImageView imageViewIndustryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIndustryIcon == null) {
        break missingId;
      }

      id = R.id.image_view_subscript;
      ImageView imageViewSubscript = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSubscript == null) {
        break missingId;
      }

      // A root that is not an android.widget.LinearLayout fails here with ClassCastException, but
      // only after badgeAnimatorView and both image ids were found.
      LinearLayout linearLayoutMenu = (LinearLayout) rootView;

      id = R.id.relative_layout_check_mask;
      RelativeLayout relativeLayoutCheckMask = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCheckMask == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LayoutIndustryEntranceBinding((LinearLayout) rootView, badgeAnimatorView,
          imageViewIndustryIcon, imageViewSubscript, linearLayoutMenu, relativeLayoutCheckMask,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
