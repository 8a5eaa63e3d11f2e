/*
 * Binds the item_goods_grid_v2 grid item layout, whose root is a carbon LinearLayout, to typed
 * fields for its views. Either inflate overload creates the tree and passes the root to bind. bind
 * takes the root by cast, finds 32 views below it by id in a fixed order and throws on the first
 * one missing. Only when every lookup succeeds does bind call the private constructor, so a built
 * binding never holds a null field. The layout mixes android, carbon, AppCompat, gif and
 * app-specific widget classes, and each field type must match the class the layout declares for
 * that id.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

import pl.droidsonroids.gif.GifImageView;

public final class ItemGoodsGridV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout effectiveContainer;

  /**
   * FlowLayout comes from the com.zhy.view.flowlayout library, so the view with id flowlayout_tag
   * must be that class or a subclass.
   */
  @NonNull
  public final FlowLayout flowlayoutTag;

  @NonNull
  public final ImageView imageView;

  /**
   * Both grouping image views use the app's own RoundImageView class rather than the carbon
   * ImageView used by the other image fields.
   */
  @NonNull
  public final RoundImageView imageViewGroupingOne;

  @NonNull
  public final RoundImageView imageViewGroupingTwo;

  @NonNull
  public final ImageView imageViewMore;

  /**
   * Typed as AppCompatImageView, unlike the carbon ImageView fields around it. A layout view of
   * another class fails with ClassCastException in bind rather than with the missing-view message.
   */
  @NonNull
  public final AppCompatImageView imageViewSellOut;

  @NonNull
  public final ImageView imageViewShopType;

  /**
   * GifImageView comes from pl.droidsonroids.gif, so image_view_traffic_signal has to be declared
   * with that class in the layout.
   */
  @NonNull
  public final GifImageView imageViewTrafficSignal;

  /**
   * The same object as rootView; it is not looked up by id because bind takes it straight from the
   * root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Written out in full because the imported LinearLayout name refers to the carbon class. The
   * countdown, hot sale, price, sales price and both shop name containers use the plain android
   * class, while linearLayoutHideMask uses carbon's.
   */
  @NonNull
  public final android.widget.LinearLayout linearLayoutCountdown;

  @NonNull
  public final LinearLayout linearLayoutHideMask;

  @NonNull
  public final android.widget.LinearLayout linearLayoutHotSale;

  @NonNull
  public final android.widget.LinearLayout linearLayoutPrice;

  @NonNull
  public final android.widget.LinearLayout linearLayoutSalesPrice;

  @NonNull
  public final android.widget.LinearLayout linearLayoutShopName;

  @NonNull
  public final android.widget.LinearLayout linearLayoutShopNameContainer;

  @NonNull
  public final ImageView playView;

  /**
   * TextView here is the imported android.widget.TextView. textViewIndex, textViewPrice and
   * textViewReasonForRecommendation are declared with carbon.widget.TextView instead, and changing
   * either side requires changing the layout to match.
   */
  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewContainWholesale;

  @NonNull
  public final TextView textViewCountdown;

  @NonNull
  public final TextView textViewCountdownTip;

  @NonNull
  public final TextView textViewHotSale;

  @NonNull
  public final carbon.widget.TextView textViewIndex;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPeopleNum;

  @NonNull
  public final carbon.widget.TextView textViewPrice;

  @NonNull
  public final carbon.widget.TextView textViewReasonForRecommendation;

  @NonNull
  public final TextView textViewSaleActivity;

  @NonNull
  public final TextView textViewSaleGroup;

  @NonNull
  public final TextView textViewSaleNow;

  @NonNull
  public final TextView textViewSalePre;

  @NonNull
  public final TextView textViewShopName;

  /**
   * Called only from bind after every lookup has returned a view, so no argument is null. It
   * stores the references without changing the views.
   */
  private ItemGoodsGridV2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout effectiveContainer, @NonNull FlowLayout flowlayoutTag,
      @NonNull ImageView imageView, @NonNull RoundImageView imageViewGroupingOne,
      @NonNull RoundImageView imageViewGroupingTwo, @NonNull ImageView imageViewMore,
      @NonNull AppCompatImageView imageViewSellOut, @NonNull ImageView imageViewShopType,
      @NonNull GifImageView imageViewTrafficSignal, @NonNull LinearLayout linearLayout,
      @NonNull android.widget.LinearLayout linearLayoutCountdown, @NonNull LinearLayout linearLayoutHideMask,
      @NonNull android.widget.LinearLayout linearLayoutHotSale, @NonNull android.widget.LinearLayout linearLayoutPrice,
      @NonNull android.widget.LinearLayout linearLayoutSalesPrice, @NonNull android.widget.LinearLayout linearLayoutShopName,
      @NonNull android.widget.LinearLayout linearLayoutShopNameContainer, @NonNull ImageView playView,
      @NonNull TextView textViewAddress, @NonNull TextView textViewContainWholesale,
      @NonNull TextView textViewCountdown, @NonNull TextView textViewCountdownTip,
      @NonNull TextView textViewHotSale, @NonNull carbon.widget.TextView textViewIndex,
      @NonNull TextView textViewName, @NonNull TextView textViewPeopleNum,
      @NonNull carbon.widget.TextView textViewPrice, @NonNull carbon.widget.TextView textViewReasonForRecommendation,
      @NonNull TextView textViewSaleActivity, @NonNull TextView textViewSaleGroup,
      @NonNull TextView textViewSaleNow, @NonNull TextView textViewSalePre,
      @NonNull TextView textViewShopName) {
    this.rootView = rootView;
    this.effectiveContainer = effectiveContainer;
    this.flowlayoutTag = flowlayoutTag;
    this.imageView = imageView;
    this.imageViewGroupingOne = imageViewGroupingOne;
    this.imageViewGroupingTwo = imageViewGroupingTwo;
    this.imageViewMore = imageViewMore;
    this.imageViewSellOut = imageViewSellOut;
    this.imageViewShopType = imageViewShopType;
    this.imageViewTrafficSignal = imageViewTrafficSignal;
    this.linearLayout = linearLayout;
    this.linearLayoutCountdown = linearLayoutCountdown;
    this.linearLayoutHideMask = linearLayoutHideMask;
    this.linearLayoutHotSale = linearLayoutHotSale;
    this.linearLayoutPrice = linearLayoutPrice;
    this.linearLayoutSalesPrice = linearLayoutSalesPrice;
    this.linearLayoutShopName = linearLayoutShopName;
    this.linearLayoutShopNameContainer = linearLayoutShopNameContainer;
    this.playView = playView;
    this.textViewAddress = textViewAddress;
    this.textViewContainWholesale = textViewContainWholesale;
    this.textViewCountdown = textViewCountdown;
    this.textViewCountdownTip = textViewCountdownTip;
    this.textViewHotSale = textViewHotSale;
    this.textViewIndex = textViewIndex;
    this.textViewName = textViewName;
    this.textViewPeopleNum = textViewPeopleNum;
    this.textViewPrice = textViewPrice;
    this.textViewReasonForRecommendation = textViewReasonForRecommendation;
    this.textViewSaleActivity = textViewSaleActivity;
    this.textViewSaleGroup = textViewSaleGroup;
    this.textViewSaleNow = textViewSaleNow;
    this.textViewSalePre = textViewSalePre;
    this.textViewShopName = textViewShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsGridV2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsGridV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's type shape the root's layout
    // params while keeping the return value the layout's own root. When attachToParent is true,
    // the root is then appended as the parent's last child, and the binding still wraps the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_goods_grid_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsGridV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Lookups follow field order, except that linearLayout is taken from the root between
    // imageViewTrafficSignal and linearLayoutCountdown. The first null decides the reported id: if
    // play_view and text_view_name are both missing, only play_view is named.
    missingId: {
      id = R.id.effective_container;
      // findChildViewById returns its result through an unchecked cast to the variable's type, so
      // a wrong widget class surfaces as ClassCastException at this assignment, not as null.
      ConstraintLayout effectiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectiveContainer == null) {
        break missingId;
      }

      id = R.id.flowlayout_tag;
      FlowLayout flowlayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutTag == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_grouping_one;
      RoundImageView imageViewGroupingOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroupingOne == null) {
        break missingId;
      }

      id = R.id.image_view_grouping_two;
      RoundImageView imageViewGroupingTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroupingTwo == null) {
        break missingId;
      }

      // This id is camelCase while most ids here are snake_case. The R.id name must match the
      // layout exactly, whatever the field is called, and the same holds for linearLayoutHideMask,
      // textViewIndex and textViewReasonForRecommendation.
      id = R.id.imageViewMore;
      ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.image_view_sell_out;
      AppCompatImageView imageViewSellOut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSellOut == null) {
        break missingId;
      }

      id = R.id.image_view_shop_type;
      ImageView imageViewShopType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShopType == null) {
        break missingId;
      }

      id = R.id.image_view_traffic_signal;
      GifImageView imageViewTrafficSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrafficSignal == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is taken by cast instead. If
      // the root is not a carbon LinearLayout, this throws ClassCastException before the later
      // lookups run.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.linear_layout_countdown;
      android.widget.LinearLayout linearLayoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCountdown == null) {
        break missingId;
      }

      id = R.id.linearLayoutHideMask;
      LinearLayout linearLayoutHideMask = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHideMask == null) {
        break missingId;
      }

      id = R.id.linear_layout_hot_sale;
      android.widget.LinearLayout linearLayoutHotSale = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHotSale == null) {
        break missingId;
      }

      id = R.id.linear_layout_price;
      android.widget.LinearLayout linearLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrice == null) {
        break missingId;
      }

      id = R.id.linear_layout_sales_price;
      android.widget.LinearLayout linearLayoutSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSalesPrice == null) {
        break missingId;
      }

      id = R.id.linear_layout_shop_name;
      android.widget.LinearLayout linearLayoutShopName = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShopName == null) {
        break missingId;
      }

      id = R.id.linear_layout_shop_name_container;
      android.widget.LinearLayout linearLayoutShopNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShopNameContainer == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.text_view_address;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.text_view_contain_wholesale;
      TextView textViewContainWholesale = ViewBindings.findChildViewById(rootView, id);
      if (textViewContainWholesale == null) {
        break missingId;
      }

      id = R.id.text_view_countdown;
      TextView textViewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountdown == null) {
        break missingId;
      }

      id = R.id.text_view_countdown_tip;
      TextView textViewCountdownTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountdownTip == null) {
        break missingId;
      }

      id = R.id.text_view_hot_sale;
      TextView textViewHotSale = ViewBindings.findChildViewById(rootView, id);
      if (textViewHotSale == null) {
        break missingId;
      }

      id = R.id.textViewIndex;
      carbon.widget.TextView textViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_people_num;
      TextView textViewPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeopleNum == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      carbon.widget.TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewReasonForRecommendation;
      carbon.widget.TextView textViewReasonForRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (textViewReasonForRecommendation == null) {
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

      id = R.id.text_view_shop_name;
      TextView textViewShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopName == null) {
        break missingId;
      }

      // rootView is cast again and also passed as linearLayout, so getRoot() and linearLayout
      // refer to one view.
      return new ItemGoodsGridV2Binding((LinearLayout) rootView, effectiveContainer, flowlayoutTag,
          imageView, imageViewGroupingOne, imageViewGroupingTwo, imageViewMore, imageViewSellOut,
          imageViewShopType, imageViewTrafficSignal, linearLayout, linearLayoutCountdown,
          linearLayoutHideMask, linearLayoutHotSale, linearLayoutPrice, linearLayoutSalesPrice,
          linearLayoutShopName, linearLayoutShopNameContainer, playView, textViewAddress,
          textViewContainWholesale, textViewCountdown, textViewCountdownTip, textViewHotSale,
          textViewIndex, textViewName, textViewPeopleNum, textViewPrice,
          textViewReasonForRecommendation, textViewSaleActivity, textViewSaleGroup, textViewSaleNow,
          textViewSalePre, textViewShopName);
    }
    // Each break follows directly after its assignment, so id holds the lookup that returned null
    // when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever receiving a partly filled binding. The message ends with
    // the id's full resource name, which makes a layout and binding mismatch easy to trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
