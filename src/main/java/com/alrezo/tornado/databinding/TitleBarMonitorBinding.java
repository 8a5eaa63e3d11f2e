/*
 * Inflates the title_bar_monitor layout, or wraps an existing view, and binds its search bar,
 * logo, back, more and clear icons and its hint text as non-null fields. The inflate overloads
 * hand off to bind, which looks up seven children in order and builds the binding only if every
 * one is present. The root is a carbon LinearLayout. It is also stored as linearLayoutTitleBar, so
 * that field and getRoot refer to the same view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class TitleBarMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewKeywordClear;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final AppCompatImageView imageViewMore;

  @NonNull
  public final AppCompatImageView imageViewSearch;

  /**
   * This is the framework LinearLayout, written out in full because the simple name LinearLayout
   * in this file refers to the carbon widget imported above.
   */
  @NonNull
  public final android.widget.LinearLayout linearLayoutSearch;

  /**
   * This is the root view, cast in bind, not a child found by ID.
   */
  @NonNull
  public final LinearLayout linearLayoutTitleBar;

  @NonNull
  public final AppCompatImageView titleImageViewBack;

  @NonNull
  public final TextView titleTextViewHint;

  private TitleBarMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewKeywordClear, @NonNull ImageView imageViewLogo,
      @NonNull AppCompatImageView imageViewMore, @NonNull AppCompatImageView imageViewSearch,
      @NonNull android.widget.LinearLayout linearLayoutSearch,
      @NonNull LinearLayout linearLayoutTitleBar,
      @NonNull AppCompatImageView titleImageViewBack, @NonNull TextView titleTextViewHint) {
    this.rootView = rootView;
    this.imageViewKeywordClear = imageViewKeywordClear;
    this.imageViewLogo = imageViewLogo;
    this.imageViewMore = imageViewMore;
    this.imageViewSearch = imageViewSearch;
    this.linearLayoutSearch = linearLayoutSearch;
    this.linearLayoutTitleBar = linearLayoutTitleBar;
    this.titleImageViewBack = titleImageViewBack;
    this.titleTextViewHint = titleTextViewHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the root gets layout params from it but is not attached during
   * inflation. addView attaches it only when attachToParent is true, and then parent must be
   * non-null.
   */
  @NonNull
  public static TitleBarMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarMonitorBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked up. A failed lookup breaks out with id
    // still naming that view, so only the first missing one is reported. For example, a layout
    // lacking image_view_more fails there even if the later IDs are also absent.
    missingId: {
      id = R.id.image_view_keyword_clear;
      AppCompatImageView imageViewKeywordClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKeywordClear == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.image_view_more;
      AppCompatImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.image_view_search;
      AppCompatImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.linear_layout_search;
      android.widget.LinearLayout linearLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearch == null) {
        break missingId;
      }

      // The root is cast because child lookups do not match rootView's own ID. A root that is not
      // a carbon LinearLayout throws ClassCastException here, after the first five children have
      // been found.
      LinearLayout linearLayoutTitleBar = (LinearLayout) rootView;

      id = R.id.title_image_view_back;
      AppCompatImageView titleImageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (titleImageViewBack == null) {
        break missingId;
      }

      id = R.id.title_text_view_hint;
      TextView titleTextViewHint = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewHint == null) {
        break missingId;
      }

      // linearLayoutTitleBar is passed twice, once as the root and once as the field. The already
      // cast value is reused, so no second cast is needed.
      return new TitleBarMonitorBinding(linearLayoutTitleBar, imageViewKeywordClear, imageViewLogo,
          imageViewMore, imageViewSearch, linearLayoutSearch, linearLayoutTitleBar,
          titleImageViewBack, titleTextViewHint);
    }
    // This point is reached only by a break. getResourceName converts the stored ID into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
