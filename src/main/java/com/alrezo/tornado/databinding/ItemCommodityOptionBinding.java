/*
 * Gives typed access to the sorting and filter controls of the item_commodity_option layout, whose
 * root is a LinearLayout. inflate creates the hierarchy and, if asked, adds it to a parent before
 * handing it to bind, while bind alone wraps an existing view. bind finds every required child by
 * id in a fixed order and either returns a complete binding or throws an error naming the first id
 * it could not find. No field is ever null in a binding it returns.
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

import com.alrezo.tornado.R;

public final class ItemCommodityOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewFilter;

  @NonNull
  public final LinearLayout linearLayoutFilter;

  @NonNull
  public final AppCompatImageView optionImageView;

  /**
   * This is the same object as rootView. bind obtains it by casting the root, so there is no child
   * lookup for it.
   */
  @NonNull
  public final LinearLayout optionLinearLayoutItem;

  @NonNull
  public final LinearLayout optionLinearLayoutPrice;

  @NonNull
  public final LinearLayout optionLinearLayoutSaleType;

  @NonNull
  public final TextView optionTextViewSaleType;

  @NonNull
  public final TextView optionTextViewSortNormal;

  @NonNull
  public final TextView optionTextViewSortPrice;

  /**
   * This field is typed as AppCompatImageView even though its name has a text-view prefix. The
   * view at option_text_view_sort_price_arrow must be an AppCompatImageView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView optionTextViewSortPriceArrow;

  @NonNull
  public final TextView optionTextViewSortSales;

  @NonNull
  public final TextView textViewFilter;

  private ItemCommodityOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewFilter, @NonNull LinearLayout linearLayoutFilter,
      @NonNull AppCompatImageView optionImageView, @NonNull LinearLayout optionLinearLayoutItem,
      @NonNull LinearLayout optionLinearLayoutPrice,
      @NonNull LinearLayout optionLinearLayoutSaleType, @NonNull TextView optionTextViewSaleType,
      @NonNull TextView optionTextViewSortNormal, @NonNull TextView optionTextViewSortPrice,
      @NonNull AppCompatImageView optionTextViewSortPriceArrow,
      @NonNull TextView optionTextViewSortSales, @NonNull TextView textViewFilter) {
    this.rootView = rootView;
    this.imageViewFilter = imageViewFilter;
    this.linearLayoutFilter = linearLayoutFilter;
    this.optionImageView = optionImageView;
    this.optionLinearLayoutItem = optionLinearLayoutItem;
    this.optionLinearLayoutPrice = optionLinearLayoutPrice;
    this.optionLinearLayoutSaleType = optionLinearLayoutSaleType;
    this.optionTextViewSaleType = optionTextViewSaleType;
    this.optionTextViewSortNormal = optionTextViewSortNormal;
    this.optionTextViewSortPrice = optionTextViewSortPrice;
    this.optionTextViewSortPriceArrow = optionTextViewSortPriceArrow;
    this.optionTextViewSortSales = optionTextViewSortSales;
    this.textViewFilter = textViewFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attach false, so the root receives layout params generated by
    // parent. Adding the view is left to addView, and attachToParent set to true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_commodity_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child id throws when the view is already attached.
    return bind(root);
  }

  @NonNull
  public static ItemCommodityOptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.image_view_filter;
      // findChildViewById returns null rather than throwing when no child has the id, which is why
      // every result is null-checked before the next lookup.
      AppCompatImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.linear_layout_filter;
      LinearLayout linearLayoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFilter == null) {
        break missingId;
      }

      id = R.id.option_image_view;
      AppCompatImageView optionImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionImageView == null) {
        break missingId;
      }

      // The root cast comes after three lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after those children were found.
      LinearLayout optionLinearLayoutItem = (LinearLayout) rootView;

      id = R.id.option_linear_layout_price;
      LinearLayout optionLinearLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionLinearLayoutPrice == null) {
        break missingId;
      }

      id = R.id.option_linear_layout_sale_type;
      LinearLayout optionLinearLayoutSaleType = ViewBindings.findChildViewById(rootView, id);
      if (optionLinearLayoutSaleType == null) {
        break missingId;
      }

      id = R.id.option_text_view_sale_type;
      TextView optionTextViewSaleType = ViewBindings.findChildViewById(rootView, id);
      if (optionTextViewSaleType == null) {
        break missingId;
      }

      id = R.id.option_text_view_sort_normal;
      TextView optionTextViewSortNormal = ViewBindings.findChildViewById(rootView, id);
      if (optionTextViewSortNormal == null) {
        break missingId;
      }

      id = R.id.option_text_view_sort_price;
      TextView optionTextViewSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionTextViewSortPrice == null) {
        break missingId;
      }

      id = R.id.option_text_view_sort_price_arrow;
      // The generic return type is inferred from the variable, so the cast happens at this
      // assignment.
      AppCompatImageView optionTextViewSortPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (optionTextViewSortPriceArrow == null) {
        break missingId;
      }

      id = R.id.option_text_view_sort_sales;
      TextView optionTextViewSortSales = ViewBindings.findChildViewById(rootView, id);
      if (optionTextViewSortSales == null) {
        break missingId;
      }

      id = R.id.text_view_filter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed, and rootView is cast again for the
      // root field.
      return new ItemCommodityOptionBinding((LinearLayout) rootView, imageViewFilter,
          linearLayoutFilter, optionImageView, optionLinearLayoutItem, optionLinearLayoutPrice,
          optionLinearLayoutSaleType, optionTextViewSaleType, optionTextViewSortNormal,
          optionTextViewSortPrice, optionTextViewSortPriceArrow, optionTextViewSortSales,
          textViewFilter);
    }
    // Only a break reaches this point. For example, if option_text_view_sort_sales is absent, id
    // still holds that value, and the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
