/*
 * Binds the views of the title_blur layout to typed fields so callers can use them without
 * repeated id lookups. The layout's RelativeLayout root holds an EditText, carbon ImageViews,
 * AppCompat views, LinearLayouts, RelativeLayouts and TextViews. Either inflate overload builds
 * the view tree and passes its root to bind. bind resolves each id in a fixed order and builds the
 * binding only when every view is found; otherwise it throws, naming the first id it could not
 * find. Callers may also call bind directly on a tree they inflated themselves, and getRoot then
 * returns the top view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.alrezo.tornado.R;

public final class TitleBlurBinding implements ViewBinding {
  /**
   * The top view of the layout. getRoot returns it, and relativeLayoutContainer holds the same
   * object, because bind casts the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final ImageView imageViewMore2;

  @NonNull
  public final ImageView imageViewMoreDot;

  /**
   * Declared as AppCompatImageView, unlike the carbon ImageView fields, so the view with this id
   * in the layout must be of that type. If it is not, bind fails with a ClassCastException when it
   * assigns the lookup result.
   */
  @NonNull
  public final AppCompatImageView imageViewRedDot;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final ImageView imageViewSearchBack;

  @NonNull
  public final ImageView imageViewSearchClear;

  @NonNull
  public final ImageView imageViewSearchTip;

  @NonNull
  public final LinearLayout linearLayoutCenter;

  @NonNull
  public final LinearLayout linearLayoutLeft;

  @NonNull
  public final LinearLayout linearLayoutRight;

  @NonNull
  public final LinearLayout linearLayoutSearch;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final RelativeLayout relativeLayoutMoreCustom;

  @NonNull
  public final RelativeLayout relativeLayoutMoreDot;

  @NonNull
  public final RelativeLayout relativeLayoutTagAndName;

  @NonNull
  public final RelativeLayout relativeLayoutTitle;

  @NonNull
  public final TextView textViewBadge;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewMore;

  @NonNull
  public final TextView textViewMore2;

  @NonNull
  public final TextView textViewRedDot;

  @NonNull
  public final TextView textViewTag;

  @NonNull
  public final TextView textViewTagDescription;

  /**
   * Typed as AppCompatTextView rather than TextView, so a plain TextView under this id would fail
   * the cast in bind.
   */
  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final TextView textViewTitleLeft;

  private TitleBlurBinding(@NonNull RelativeLayout rootView, @NonNull EditText editTextSearch,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewLeft,
      @NonNull ImageView imageViewMore, @NonNull ImageView imageViewMore2,
      @NonNull ImageView imageViewMoreDot, @NonNull AppCompatImageView imageViewRedDot,
      @NonNull ImageView imageViewSearch, @NonNull ImageView imageViewSearchBack,
      @NonNull ImageView imageViewSearchClear, @NonNull ImageView imageViewSearchTip,
      @NonNull LinearLayout linearLayoutCenter, @NonNull LinearLayout linearLayoutLeft,
      @NonNull LinearLayout linearLayoutRight, @NonNull LinearLayout linearLayoutSearch,
      @NonNull RelativeLayout relativeLayoutContainer,
      @NonNull RelativeLayout relativeLayoutMoreCustom,
      @NonNull RelativeLayout relativeLayoutMoreDot,
      @NonNull RelativeLayout relativeLayoutTagAndName,
      @NonNull RelativeLayout relativeLayoutTitle, @NonNull TextView textViewBadge,
      @NonNull TextView textViewCancel, @NonNull TextView textViewMore,
      @NonNull TextView textViewMore2, @NonNull TextView textViewRedDot,
      @NonNull TextView textViewTag, @NonNull TextView textViewTagDescription,
      @NonNull AppCompatTextView textViewTitle, @NonNull TextView textViewTitleLeft) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imageViewBack = imageViewBack;
    this.imageViewLeft = imageViewLeft;
    this.imageViewMore = imageViewMore;
    this.imageViewMore2 = imageViewMore2;
    this.imageViewMoreDot = imageViewMoreDot;
    this.imageViewRedDot = imageViewRedDot;
    this.imageViewSearch = imageViewSearch;
    this.imageViewSearchBack = imageViewSearchBack;
    this.imageViewSearchClear = imageViewSearchClear;
    this.imageViewSearchTip = imageViewSearchTip;
    this.linearLayoutCenter = linearLayoutCenter;
    this.linearLayoutLeft = linearLayoutLeft;
    this.linearLayoutRight = linearLayoutRight;
    this.linearLayoutSearch = linearLayoutSearch;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.relativeLayoutMoreCustom = relativeLayoutMoreCustom;
    this.relativeLayoutMoreDot = relativeLayoutMoreDot;
    this.relativeLayoutTagAndName = relativeLayoutTagAndName;
    this.relativeLayoutTitle = relativeLayoutTitle;
    this.textViewBadge = textViewBadge;
    this.textViewCancel = textViewCancel;
    this.textViewMore = textViewMore;
    this.textViewMore2 = textViewMore2;
    this.textViewRedDot = textViewRedDot;
    this.textViewTag = textViewTag;
    this.textViewTagDescription = textViewTagDescription;
    this.textViewTitle = textViewTitle;
    this.textViewTitleLeft = textViewTitleLeft;
  }

  /**
   * Returns the root that was passed to bind. This is the view a caller adds to a window or a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout params declared on the layout's
    // root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. A given parent only supplies layout params
    // for the root. Attaching is done by hand below, so bind receives the inflated root; inflating
    // with true would return the parent instead.
    View root = inflater.inflate(R.layout.title_blur, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing it throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up every required child by id and returns a binding that holds them. rootView must be a
   * RelativeLayout whose subtree contains every id below.
   */
  @NonNull
  public static TitleBlurBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching and breaks out of this block on the first
    // null. The code after the block then reports exactly that id, and no later lookup runs. So
    // the order of the steps decides which id is named when several are missing.
    missingId: {
      id = R.id.edit_text_search;
      // findChildViewById returns null when no view with this id exists under rootView, and that
      // is the only case that reaches the break.
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_left;
      ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.image_view_more;
      ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.image_view_more2;
      ImageView imageViewMore2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore2 == null) {
        break missingId;
      }

      id = R.id.image_view_more_dot;
      ImageView imageViewMoreDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreDot == null) {
        break missingId;
      }

      id = R.id.image_view_red_dot;
      AppCompatImageView imageViewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRedDot == null) {
        break missingId;
      }

      id = R.id.image_view_search;
      ImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.image_view_search_back;
      ImageView imageViewSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchBack == null) {
        break missingId;
      }

      id = R.id.image_view_search_clear;
      ImageView imageViewSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchClear == null) {
        break missingId;
      }

      id = R.id.image_view_search_tip;
      ImageView imageViewSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchTip == null) {
        break missingId;
      }

      id = R.id.linear_layout_center;
      LinearLayout linearLayoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCenter == null) {
        break missingId;
      }

      id = R.id.linear_layout_left;
      LinearLayout linearLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeft == null) {
        break missingId;
      }

      id = R.id.linear_layout_right;
      LinearLayout linearLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRight == null) {
        break missingId;
      }

      id = R.id.linear_layout_search;
      LinearLayout linearLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearch == null) {
        break missingId;
      }

      // The root itself is cast, not searched. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after the fifteen lookups above have succeeded.
      RelativeLayout relativeLayoutContainer = (RelativeLayout) rootView;

      id = R.id.relative_layout_more_custom;
      RelativeLayout relativeLayoutMoreCustom = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMoreCustom == null) {
        break missingId;
      }

      id = R.id.relative_layout_more_dot;
      RelativeLayout relativeLayoutMoreDot = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMoreDot == null) {
        break missingId;
      }

      id = R.id.relative_layout_tag_and_name;
      RelativeLayout relativeLayoutTagAndName = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTagAndName == null) {
        break missingId;
      }

      id = R.id.relative_layout_title;
      RelativeLayout relativeLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTitle == null) {
        break missingId;
      }

      id = R.id.text_view_badge;
      TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.text_view_cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.text_view_more;
      TextView textViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore == null) {
        break missingId;
      }

      id = R.id.text_view_more2;
      TextView textViewMore2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore2 == null) {
        break missingId;
      }

      id = R.id.text_view_red_dot;
      TextView textViewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (textViewRedDot == null) {
        break missingId;
      }

      id = R.id.text_view_tag;
      TextView textViewTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewTag == null) {
        break missingId;
      }

      id = R.id.text_view_tag_description;
      TextView textViewTagDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewTagDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_title_left;
      TextView textViewTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleLeft == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast once more for the rootView
      // field.
      return new TitleBlurBinding((RelativeLayout) rootView, editTextSearch, imageViewBack,
          imageViewLeft, imageViewMore, imageViewMore2, imageViewMoreDot, imageViewRedDot,
          imageViewSearch, imageViewSearchBack, imageViewSearchClear, imageViewSearchTip,
          linearLayoutCenter, linearLayoutLeft, linearLayoutRight, linearLayoutSearch,
          relativeLayoutContainer, relativeLayoutMoreCustom, relativeLayoutMoreDot,
          relativeLayoutTagAndName, relativeLayoutTitle, textViewBadge, textViewCancel,
          textViewMore, textViewMore2, textViewRedDot, textViewTag, textViewTagDescription,
          textViewTitle, textViewTitleLeft);
    }
    // Turns the int id into its full resource name for the message. For example, a tree with no
    // text_view_badge gives a name of the form package:id/text_view_badge.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
