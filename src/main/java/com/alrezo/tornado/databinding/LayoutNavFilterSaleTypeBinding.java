/*
 * Holds typed references to the views of R.layout.layout_nav_filter_sale_type so callers do not
 * repeat id lookups. A caller either inflates the layout, optionally attaching it to a parent, or
 * passes an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id, stops at the first one that is absent and throws, and otherwise builds the
 * immutable holder through the private constructor. The root must be a carbon RelativeLayout, and
 * it is exposed both through getRoot and through the relativeLayout field.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.RelativeLayout;

import com.alrezo.tornado.R;

public final class LayoutNavFilterSaleTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutActivitySale;

  @NonNull
  public final LinearLayout linearLayoutGroupSale;

  @NonNull
  public final LinearLayout linearLayoutOnSale;

  @NonNull
  public final LinearLayout linearLayoutPreSale;

  /**
   * Not found by id: bind assigns the root itself here, so this field is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatCheckedTextView textViewActivitySale;

  @NonNull
  public final AppCompatCheckedTextView textViewGroupSale;

  @NonNull
  public final AppCompatCheckedTextView textViewOnSale;

  @NonNull
  public final AppCompatCheckedTextView textViewPreSale;

  @NonNull
  public final TextView textViewTitle;

  private LayoutNavFilterSaleTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutActivitySale, @NonNull LinearLayout linearLayoutGroupSale,
      @NonNull LinearLayout linearLayoutOnSale, @NonNull LinearLayout linearLayoutPreSale,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatCheckedTextView textViewActivitySale,
      @NonNull AppCompatCheckedTextView textViewGroupSale,
      @NonNull AppCompatCheckedTextView textViewOnSale,
      @NonNull AppCompatCheckedTextView textViewPreSale, @NonNull TextView textViewTitle) {
    // Only bind calls this, and only after every lookup has succeeded, so none of these arguments
    // is null.
    this.rootView = rootView;
    this.linearLayoutActivitySale = linearLayoutActivitySale;
    this.linearLayoutGroupSale = linearLayoutGroupSale;
    this.linearLayoutOnSale = linearLayoutOnSale;
    this.linearLayoutPreSale = linearLayoutPreSale;
    this.relativeLayout = relativeLayout;
    this.textViewActivitySale = textViewActivitySale;
    this.textViewGroupSale = textViewGroupSale;
    this.textViewOnSale = textViewOnSale;
    this.textViewPreSale = textViewPreSale;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavFilterSaleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavFilterSaleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build the root's layout params;
    // attaching is done separately below, so a true flag adds the root exactly once. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_nav_filter_sale_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavFilterSaleTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.linear_layout_activity_sale;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when no view matches.
      LinearLayout linearLayoutActivitySale = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutActivitySale == null) {
        break missingId;
      }

      id = R.id.linear_layout_group_sale;
      LinearLayout linearLayoutGroupSale = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGroupSale == null) {
        break missingId;
      }

      id = R.id.linear_layout_on_sale;
      LinearLayout linearLayoutOnSale = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOnSale == null) {
        break missingId;
      }

      id = R.id.linear_layout_pre_sale;
      LinearLayout linearLayoutPreSale = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPreSale == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException when the root is not a carbon
      // RelativeLayout, and that exception leaves bind instead of the missing-view message.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.text_view_activity_sale;
      AppCompatCheckedTextView textViewActivitySale = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivitySale == null) {
        break missingId;
      }

      id = R.id.text_view_group_sale;
      AppCompatCheckedTextView textViewGroupSale = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupSale == null) {
        break missingId;
      }

      id = R.id.text_view_on_sale;
      AppCompatCheckedTextView textViewOnSale = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnSale == null) {
        break missingId;
      }

      id = R.id.text_view_pre_sale;
      AppCompatCheckedTextView textViewPreSale = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreSale == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root is cast again for the rootView
      // argument.
      return new LayoutNavFilterSaleTypeBinding((RelativeLayout) rootView,
          linearLayoutActivitySale, linearLayoutGroupSale, linearLayoutOnSale, linearLayoutPreSale,
          relativeLayout, textViewActivitySale, textViewGroupSale, textViewOnSale, textViewPreSale,
          textViewTitle);
    }
    // id still holds the lookup that failed. For example, if both text_view_group_sale and
    // text_view_title are absent, the group-sale check breaks first and only its name is reported.
    // getResourceName turns the integer into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
