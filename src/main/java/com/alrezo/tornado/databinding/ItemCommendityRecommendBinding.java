/*
 * Keeps typed references to the views of the item_commendity_recommend layout, whose root is a
 * carbon RelativeLayout. inflate builds the hierarchy from that layout, optionally adds it to a
 * parent, and passes the root to bind. bind can also wrap a view inflated elsewhere. bind resolves
 * each required child id in a fixed order, recording the current id so the first missing one can
 * be reported, and it returns a binding with final fields only when every lookup succeeds.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.RelativeLayout;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.ZhengfangxingImageView;
import com.zhy.view.flowlayout.FlowLayout;

public final class ItemCommendityRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field uses FlowLayout from com.zhy.view.flowlayout, a different class from the one the
   * monitor item binding imports, so the flow views of the two layouts are not interchangeable.
   */
  @NonNull
  public final FlowLayout flowLayoutSalesType;

  @NonNull
  public final ZhengfangxingImageView imageView;

  @NonNull
  public final AppCompatImageView imageViewInvalid;

  @NonNull
  public final LinearLayout linearLayoutPrice;

  /**
   * This is the same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewContainWholesale;

  /**
   * textViewIndex and textViewPrice are carbon.widget.TextView, while the other text fields are
   * the platform TextView. The view found at each id must be assignable to the declared type, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final carbon.widget.TextView textViewIndex;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final carbon.widget.TextView textViewPrice;

  @NonNull
  public final TextView textViewSaleActivity;

  @NonNull
  public final TextView textViewSaleGroup;

  @NonNull
  public final TextView textViewSaleNow;

  @NonNull
  public final TextView textViewSalePre;

  private ItemCommendityRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flowLayoutSalesType, @NonNull ZhengfangxingImageView imageView,
      @NonNull AppCompatImageView imageViewInvalid, @NonNull LinearLayout linearLayoutPrice,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textViewContainWholesale,
      @NonNull carbon.widget.TextView textViewIndex, @NonNull TextView textViewName,
      @NonNull carbon.widget.TextView textViewPrice, @NonNull TextView textViewSaleActivity,
      @NonNull TextView textViewSaleGroup, @NonNull TextView textViewSaleNow,
      @NonNull TextView textViewSalePre) {
    this.rootView = rootView;
    this.flowLayoutSalesType = flowLayoutSalesType;
    this.imageView = imageView;
    this.imageViewInvalid = imageViewInvalid;
    this.linearLayoutPrice = linearLayoutPrice;
    this.relativeLayout = relativeLayout;
    this.textViewContainWholesale = textViewContainWholesale;
    this.textViewIndex = textViewIndex;
    this.textViewName = textViewName;
    this.textViewPrice = textViewPrice;
    this.textViewSaleActivity = textViewSaleActivity;
    this.textViewSaleGroup = textViewSaleGroup;
    this.textViewSaleNow = textViewSaleNow;
    this.textViewSalePre = textViewSalePre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommendityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommendityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so that the layout params come from it. Attaching is then
    // done by addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_commendity_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommendityRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, because the exit path after the labelled block reads
      // id to name the view that was missing.
      id = R.id.flow_layout_sales_type;
      FlowLayout flowLayoutSalesType = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutSalesType == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZhengfangxingImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_invalid;
      AppCompatImageView imageViewInvalid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInvalid == null) {
        break missingId;
      }

      id = R.id.linear_layout_price;
      LinearLayout linearLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrice == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a carbon RelativeLayout
      // fails with ClassCastException only after the first four children were found.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.text_view_contain_wholesale;
      TextView textViewContainWholesale = ViewBindings.findChildViewById(rootView, id);
      if (textViewContainWholesale == null) {
        break missingId;
      }

      // This lookup uses text_view_index, while the monitor item uses textViewIndex, so each
      // layout must declare its id in exactly that spelling.
      id = R.id.text_view_index;
      carbon.widget.TextView textViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      carbon.widget.TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_sale_activity;
      TextView textViewSaleActivity = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleActivity == null) {
        break missingId;
      }

      id = R.id.text_view_sale_group;
      TextView textViewSaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleGroup == null) {
        break missingId;
      }

      id = R.id.text_view_sale_now;
      TextView textViewSaleNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleNow == null) {
        break missingId;
      }

      id = R.id.text_view_sale_pre;
      TextView textViewSalePre = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalePre == null) {
        break missingId;
      }

      // All twelve lookups have passed here. rootView is cast once more for the root field, which
      // is the same object as relativeLayout.
      return new ItemCommendityRecommendBinding((RelativeLayout) rootView, flowLayoutSalesType,
          imageView, imageViewInvalid, linearLayoutPrice, relativeLayout, textViewContainWholesale,
          textViewIndex, textViewName, textViewPrice, textViewSaleActivity, textViewSaleGroup,
          textViewSaleNow, textViewSalePre);
    }
    // This is reached only through a break. getResourceName yields the package:type/entry name of
    // the first absent id, and the error raised is a NullPointerException rather than a resource
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
