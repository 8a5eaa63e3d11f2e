/*
 * Holds typed references to the views of the item_commendity_monitor layout, so callers can fill
 * one row without repeated lookups. inflate creates the hierarchy from the layout, optionally adds
 * it to a parent, then hands the root to bind. bind alone can wrap a view that was already
 * inflated. bind resolves each required child by resource id in a fixed order, and it either
 * returns a fully populated binding with final fields or throws on the first id it cannot find.
 * The root ConstraintLayout is stored twice, as rootView and as constraintLayout.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.nioleaf.lib.FlowLayout;
import com.alrezo.tornado.R;

public final class ItemCommendityMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FlowLayout flowLayoutSalesType;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewAddToCart;

  /**
   * This field is typed as the platform android.widget.TextView, while several neighbours use the
   * imported carbon.widget.TextView. The view found at each id must be assignable to its field's
   * type, or bind throws ClassCastException.
   */
  @NonNull
  public final android.widget.TextView textViewContainWholesale;

  @NonNull
  public final TextView textViewIndex;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewReasonForRecommendation;

  @NonNull
  public final android.widget.TextView textViewSaleActivity;

  @NonNull
  public final android.widget.TextView textViewSaleGroup;

  @NonNull
  public final android.widget.TextView textViewSaleNow;

  @NonNull
  public final android.widget.TextView textViewSalePre;

  private ItemCommendityMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FlowLayout flowLayoutSalesType,
      @NonNull ImageView imageView, @NonNull TextView textViewAddToCart,
      @NonNull android.widget.TextView textViewContainWholesale, @NonNull TextView textViewIndex,
      @NonNull TextView textViewName, @NonNull TextView textViewPrice,
      @NonNull TextView textViewReasonForRecommendation,
      @NonNull android.widget.TextView textViewSaleActivity,
      @NonNull android.widget.TextView textViewSaleGroup,
      @NonNull android.widget.TextView textViewSaleNow,
      @NonNull android.widget.TextView textViewSalePre) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.flowLayoutSalesType = flowLayoutSalesType;
    this.imageView = imageView;
    this.textViewAddToCart = textViewAddToCart;
    this.textViewContainWholesale = textViewContainWholesale;
    this.textViewIndex = textViewIndex;
    this.textViewName = textViewName;
    this.textViewPrice = textViewPrice;
    this.textViewReasonForRecommendation = textViewReasonForRecommendation;
    this.textViewSaleActivity = textViewSaleActivity;
    this.textViewSaleGroup = textViewSaleGroup;
    this.textViewSaleNow = textViewSaleNow;
    this.textViewSalePre = textViewSalePre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommendityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommendityMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but because it receives parent it still builds
    // layout params for it, and addView then uses them. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_commendity_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child id throws when the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemCommendityMonitorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // The root is used directly as the constraintLayout field. A root of any other type throws
      // ClassCastException before any lookup is made.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.flow_layout_sales_type;
      // ViewBindings.findChildViewById returns null rather than throwing when the id is absent,
      // which is why each result is checked before the next lookup. The assignment casts the
      // result to the com.nioleaf.lib FlowLayout, so a view of another class at this id throws
      // ClassCastException, not the missing-id error.
      FlowLayout flowLayoutSalesType = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutSalesType == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewAddToCart;
      TextView textViewAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddToCart == null) {
        break missingId;
      }

      id = R.id.text_view_contain_wholesale;
      android.widget.TextView textViewContainWholesale = ViewBindings.findChildViewById(rootView, id);
      if (textViewContainWholesale == null) {
        break missingId;
      }

      id = R.id.textViewIndex;
      TextView textViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewReasonForRecommendation;
      TextView textViewReasonForRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (textViewReasonForRecommendation == null) {
        break missingId;
      }

      id = R.id.text_view_sale_activity;
      android.widget.TextView textViewSaleActivity = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleActivity == null) {
        break missingId;
      }

      id = R.id.text_view_sale_group;
      android.widget.TextView textViewSaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleGroup == null) {
        break missingId;
      }

      id = R.id.text_view_sale_now;
      android.widget.TextView textViewSaleNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleNow == null) {
        break missingId;
      }

      id = R.id.text_view_sale_pre;
      android.widget.TextView textViewSalePre = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalePre == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed, and rootView is cast again for the
      // root field.
      return new ItemCommendityMonitorBinding((ConstraintLayout) rootView, constraintLayout,
          flowLayoutSalesType, imageView, textViewAddToCart, textViewContainWholesale,
          textViewIndex, textViewName, textViewPrice, textViewReasonForRecommendation,
          textViewSaleActivity, textViewSaleGroup, textViewSaleNow, textViewSalePre);
    }
    // Only a break reaches this point. getResourceName turns the stored int into its
    // package:type/entry name, so the message names only the first missing view, even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
