/*
 * Holds direct references to the views of the activity_commodity_details_merge layout, so callers
 * reach each child through a field instead of repeated id lookups. Callers either call inflate,
 * which inflates that layout resource and hands the result to bind, or call bind on a root they
 * already have. bind looks up every required child id in a fixed order and builds the object
 * through the private constructor only when all of them are found. The constructor stores each
 * reference in a final field. If any child is missing, bind throws a NullPointerException naming
 * the resource entry, so no instance ever exists with a null field.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.ZhengfangxingImageView;

/**
 * Final, and constructible only through the static factories below because the constructor is
 * private. Every view field is final, so the set of references is fixed for the life of the
 * binding and does not follow later changes to the view tree, such as views removed or replaced
 * after binding.
 */
public final class ActivityCommodityDetailsMergeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is the very object that bind received,
   * cast to the carbon RelativeLayout, and the same instance is also stored in the public
   * rlayoutRoot field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field types mirror the class each lookup in bind assigns to. Changing a view's class in the
   * layout means changing the field, the constructor parameter and the local in bind together, or
   * the typed assignment on lookup fails.
   */
  @NonNull
  public final Button buttonOptionAddToCart;

  @NonNull
  public final Button buttonOptionBuy;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutFloor;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final FrameLayout frameLayoutEvaluate;

  @NonNull
  public final FrameLayout frameLayoutTwoFloor;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewCommodityImage;

  /**
   * Typed with the project's own view class rather than a carbon or androidx widget, so the layout
   * element with this id has to be that class or a subclass of it.
   */
  @NonNull
  public final ZhengfangxingImageView imageViewInitGoodsImage;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final ImageView imageViewOneHalfFloor;

  /**
   * Declared as the androidx AppCompatImageView, not the carbon ImageView used by the other image
   * fields, so the layout elements for these two ids must be that androidx class or a subclass.
   */
  @NonNull
  public final AppCompatImageView imageViewOptionCart;

  @NonNull
  public final AppCompatImageView imageViewOptionCollect;

  @NonNull
  public final ImageView imageViewOptionShopImage;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final LinearLayout linearLayoutBack;

  @NonNull
  public final LinearLayout linearLayoutBottomOption;

  @NonNull
  public final LinearLayout linearLayoutHint;

  @NonNull
  public final LinearLayout linearLayoutIndex;

  @NonNull
  public final LinearLayout linearLayoutOptionCart;

  @NonNull
  public final LinearLayout linearLayoutOptionCollect;

  @NonNull
  public final LinearLayout linearLayoutOptionShop;

  @NonNull
  public final RelativeLayout relativeLayoutCartContainer;

  @NonNull
  public final RelativeLayout relativeLayoutHalfFloor;

  @NonNull
  public final RelativeLayout relativeLayoutIndex1;

  @NonNull
  public final RelativeLayout relativeLayoutIndex2;

  @NonNull
  public final RelativeLayout relativeLayoutIndex3;

  @NonNull
  public final RelativeLayout relativeLayoutMore;

  @NonNull
  public final RelativeLayout relativeLayoutShare;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  /**
   * Unlike every other public field, this one is not found by id. bind fills it with the root
   * itself, so it is always the same object as rootView and the value of getRoot().
   */
  @NonNull
  public final RelativeLayout rlayoutRoot;

  @NonNull
  public final TextView textViewAgainInit;

  @NonNull
  public final TextView textViewHalfFloorTip;

  /**
   * These three checked text views, like the relativeLayoutIndex and viewIndex fields, form
   * parallel groups numbered 1 to 3. The checked state belongs to AppCompatCheckedTextView, and
   * nothing in this class sets it.
   */
  @NonNull
  public final AppCompatCheckedTextView textViewIndex1;

  @NonNull
  public final AppCompatCheckedTextView textViewIndex2;

  @NonNull
  public final AppCompatCheckedTextView textViewIndex3;

  @NonNull
  public final TextView textViewInitCommodityName;

  @NonNull
  public final TextView textViewInitCommodityPrice;

  @NonNull
  public final TextView textViewOptionCart;

  @NonNull
  public final TextView textViewOptionCartNumber;

  @NonNull
  public final TextView textViewOptionCollect;

  @NonNull
  public final TextView textViewOptionShopTag;

  @NonNull
  public final TextView textViewReview;

  /**
   * Fields typed as plain View accept any widget class in the layout, so the only requirement on
   * them is that a view with the id exists.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewIndex1;

  @NonNull
  public final View viewIndex2;

  @NonNull
  public final View viewIndex3;

  @NonNull
  public final View viewInitStatusBarMask;

  @NonNull
  public final View viewMoreNotice;

  @NonNull
  public final View viewShareNotice;

  @NonNull
  public final View viewTitleBarLine;

  @NonNull
  public final View viewTitleBatBg;

  private ActivityCommodityDetailsMergeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonOptionAddToCart, @NonNull Button buttonOptionBuy,
      @NonNull CoordinatorLayout coordinatorLayoutFloor, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameLayoutContainer, @NonNull FrameLayout frameLayoutEvaluate,
      @NonNull FrameLayout frameLayoutTwoFloor, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewCommodityImage,
      @NonNull ZhengfangxingImageView imageViewInitGoodsImage, @NonNull ImageView imageViewMore,
      @NonNull ImageView imageViewOneHalfFloor, @NonNull AppCompatImageView imageViewOptionCart,
      @NonNull AppCompatImageView imageViewOptionCollect,
      @NonNull ImageView imageViewOptionShopImage, @NonNull ImageView imageViewShare,
      @NonNull LinearLayout linearLayoutBack, @NonNull LinearLayout linearLayoutBottomOption,
      @NonNull LinearLayout linearLayoutHint, @NonNull LinearLayout linearLayoutIndex,
      @NonNull LinearLayout linearLayoutOptionCart,
      @NonNull LinearLayout linearLayoutOptionCollect,
      @NonNull LinearLayout linearLayoutOptionShop,
      @NonNull RelativeLayout relativeLayoutCartContainer,
      @NonNull RelativeLayout relativeLayoutHalfFloor,
      @NonNull RelativeLayout relativeLayoutIndex1, @NonNull RelativeLayout relativeLayoutIndex2,
      @NonNull RelativeLayout relativeLayoutIndex3, @NonNull RelativeLayout relativeLayoutMore,
      @NonNull RelativeLayout relativeLayoutShare, @NonNull RelativeLayout relativeLayoutTitleBar,
      @NonNull RelativeLayout rlayoutRoot, @NonNull TextView textViewAgainInit,
      @NonNull TextView textViewHalfFloorTip, @NonNull AppCompatCheckedTextView textViewIndex1,
      @NonNull AppCompatCheckedTextView textViewIndex2,
      @NonNull AppCompatCheckedTextView textViewIndex3,
      @NonNull TextView textViewInitCommodityName, @NonNull TextView textViewInitCommodityPrice,
      @NonNull TextView textViewOptionCart, @NonNull TextView textViewOptionCartNumber,
      @NonNull TextView textViewOptionCollect, @NonNull TextView textViewOptionShopTag,
      @NonNull TextView textViewReview, @NonNull View viewBottomLine, @NonNull View viewIndex1,
      @NonNull View viewIndex2, @NonNull View viewIndex3, @NonNull View viewInitStatusBarMask,
      @NonNull View viewMoreNotice, @NonNull View viewShareNotice, @NonNull View viewTitleBarLine,
      @NonNull View viewTitleBatBg) {
    this.rootView = rootView;
    this.buttonOptionAddToCart = buttonOptionAddToCart;
    this.buttonOptionBuy = buttonOptionBuy;
    this.coordinatorLayoutFloor = coordinatorLayoutFloor;
    this.drawerLayout = drawerLayout;
    this.frameLayoutContainer = frameLayoutContainer;
    this.frameLayoutEvaluate = frameLayoutEvaluate;
    this.frameLayoutTwoFloor = frameLayoutTwoFloor;
    this.imageViewBack = imageViewBack;
    this.imageViewCommodityImage = imageViewCommodityImage;
    this.imageViewInitGoodsImage = imageViewInitGoodsImage;
    this.imageViewMore = imageViewMore;
    this.imageViewOneHalfFloor = imageViewOneHalfFloor;
    this.imageViewOptionCart = imageViewOptionCart;
    this.imageViewOptionCollect = imageViewOptionCollect;
    this.imageViewOptionShopImage = imageViewOptionShopImage;
    this.imageViewShare = imageViewShare;
    this.linearLayoutBack = linearLayoutBack;
    this.linearLayoutBottomOption = linearLayoutBottomOption;
    this.linearLayoutHint = linearLayoutHint;
    this.linearLayoutIndex = linearLayoutIndex;
    this.linearLayoutOptionCart = linearLayoutOptionCart;
    this.linearLayoutOptionCollect = linearLayoutOptionCollect;
    this.linearLayoutOptionShop = linearLayoutOptionShop;
    this.relativeLayoutCartContainer = relativeLayoutCartContainer;
    this.relativeLayoutHalfFloor = relativeLayoutHalfFloor;
    this.relativeLayoutIndex1 = relativeLayoutIndex1;
    this.relativeLayoutIndex2 = relativeLayoutIndex2;
    this.relativeLayoutIndex3 = relativeLayoutIndex3;
    this.relativeLayoutMore = relativeLayoutMore;
    this.relativeLayoutShare = relativeLayoutShare;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.rlayoutRoot = rlayoutRoot;
    this.textViewAgainInit = textViewAgainInit;
    this.textViewHalfFloorTip = textViewHalfFloorTip;
    this.textViewIndex1 = textViewIndex1;
    this.textViewIndex2 = textViewIndex2;
    this.textViewIndex3 = textViewIndex3;
    this.textViewInitCommodityName = textViewInitCommodityName;
    this.textViewInitCommodityPrice = textViewInitCommodityPrice;
    this.textViewOptionCart = textViewOptionCart;
    this.textViewOptionCartNumber = textViewOptionCartNumber;
    this.textViewOptionCollect = textViewOptionCollect;
    this.textViewOptionShopTag = textViewOptionShopTag;
    this.textViewReview = textViewReview;
    this.viewBottomLine = viewBottomLine;
    this.viewIndex1 = viewIndex1;
    this.viewIndex2 = viewIndex2;
    this.viewIndex3 = viewIndex3;
    this.viewInitStatusBarMask = viewInitStatusBarMask;
    this.viewMoreNotice = viewMoreNotice;
    this.viewShareNotice = viewShareNotice;
    this.viewTitleBarLine = viewTitleBarLine;
    this.viewTitleBatBg = viewTitleBatBg;
  }

  /**
   * Meets the ViewBinding contract by returning the outermost view of the layout. It is typed as
   * the carbon RelativeLayout rather than plain View because bind has already cast it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for use without a container: it passes a null parent and no attaching, so the
   * inflated root gets no layout params generated from a parent.
   */
  @NonNull
  public static ActivityCommodityDetailsMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityDetailsMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot is always false here. Attaching, when requested, is done by the explicit
    // addView below, so the value returned is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_commodity_details_merge, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw. In the attach case the root has already been added to the
    // parent by that point.
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityDetailsMergeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id so it can be reported below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the lookup that
    // failed. Lookups run in the order written, so when several views are missing only the first
    // in this order is reported. For example, a layout lacking both button_option_buy and
    // view_title_bat_bg reports button_option_buy.
    missingId: {
      id = R.id.button_option_add_to_cart;
      // findChildViewById is generic, and its type comes from the local it is assigned to. If a
      // view with this id exists but is not a carbon Button, the assignment fails with a
      // ClassCastException instead of reaching the break.
      Button buttonOptionAddToCart = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under the root. This is the only way
      // the block is left early, and the same test follows each lookup below.
      if (buttonOptionAddToCart == null) {
        break missingId;
      }

      id = R.id.button_option_buy;
      Button buttonOptionBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionBuy == null) {
        break missingId;
      }

      id = R.id.coordinator_layout_floor;
      CoordinatorLayout coordinatorLayoutFloor = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutFloor == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout_container;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.frame_layout_evaluate;
      FrameLayout frameLayoutEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutEvaluate == null) {
        break missingId;
      }

      id = R.id.frameLayoutTwoFloor;
      FrameLayout frameLayoutTwoFloor = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTwoFloor == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_commodity_image;
      ImageView imageViewCommodityImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCommodityImage == null) {
        break missingId;
      }

      id = R.id.image_view_init_goods_image;
      ZhengfangxingImageView imageViewInitGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInitGoodsImage == null) {
        break missingId;
      }

      id = R.id.image_view_more;
      ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.image_view_one_half_floor;
      ImageView imageViewOneHalfFloor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOneHalfFloor == null) {
        break missingId;
      }

      id = R.id.image_view_option_cart;
      AppCompatImageView imageViewOptionCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionCart == null) {
        break missingId;
      }

      id = R.id.image_view_option_collect;
      AppCompatImageView imageViewOptionCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionCollect == null) {
        break missingId;
      }

      id = R.id.image_view_option_shop_image;
      ImageView imageViewOptionShopImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionShopImage == null) {
        break missingId;
      }

      id = R.id.image_view_share;
      ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.linear_layout_back;
      LinearLayout linearLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBack == null) {
        break missingId;
      }

      id = R.id.linear_layout_bottom_option;
      LinearLayout linearLayoutBottomOption = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottomOption == null) {
        break missingId;
      }

      id = R.id.linear_layout_hint;
      LinearLayout linearLayoutHint = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHint == null) {
        break missingId;
      }

      id = R.id.linear_layout_index;
      LinearLayout linearLayoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIndex == null) {
        break missingId;
      }

      id = R.id.linear_layout_option_cart;
      LinearLayout linearLayoutOptionCart = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOptionCart == null) {
        break missingId;
      }

      id = R.id.linear_layout_option_collect;
      LinearLayout linearLayoutOptionCollect = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOptionCollect == null) {
        break missingId;
      }

      id = R.id.linear_layout_option_shop;
      LinearLayout linearLayoutOptionShop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOptionShop == null) {
        break missingId;
      }

      id = R.id.relative_layout_cart_container;
      RelativeLayout relativeLayoutCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCartContainer == null) {
        break missingId;
      }

      id = R.id.relative_layout_half_floor;
      RelativeLayout relativeLayoutHalfFloor = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHalfFloor == null) {
        break missingId;
      }

      id = R.id.relative_layout_index_1;
      RelativeLayout relativeLayoutIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutIndex1 == null) {
        break missingId;
      }

      id = R.id.relative_layout_index_2;
      RelativeLayout relativeLayoutIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutIndex2 == null) {
        break missingId;
      }

      id = R.id.relative_layout_index_3;
      RelativeLayout relativeLayoutIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutIndex3 == null) {
        break missingId;
      }

      id = R.id.relative_layout_more;
      RelativeLayout relativeLayoutMore = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMore == null) {
        break missingId;
      }

      id = R.id.relative_layout_share;
      RelativeLayout relativeLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutShare == null) {
        break missingId;
      }

      id = R.id.relative_layout_title_bar;
      RelativeLayout relativeLayoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTitleBar == null) {
        break missingId;
      }

      // This is neither a lookup nor null-checked: the root itself is reused as rlayoutRoot. If
      // rootView is not a carbon RelativeLayout, this cast throws ClassCastException. That happens
      // only after the lookups above it have succeeded, so a missing view among those is reported
      // first.
      RelativeLayout rlayoutRoot = (RelativeLayout) rootView;

      id = R.id.text_view_again_init;
      TextView textViewAgainInit = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgainInit == null) {
        break missingId;
      }

      id = R.id.text_view_half_floor_tip;
      TextView textViewHalfFloorTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewHalfFloorTip == null) {
        break missingId;
      }

      id = R.id.text_view_index_1;
      // AppCompatCheckedTextView is an androidx class, so these three ids must name checked text
      // views in the layout, not the carbon TextView used by the neighbouring text fields.
      AppCompatCheckedTextView textViewIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex1 == null) {
        break missingId;
      }

      id = R.id.text_view_index_2;
      AppCompatCheckedTextView textViewIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex2 == null) {
        break missingId;
      }

      id = R.id.text_view_index_3;
      AppCompatCheckedTextView textViewIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex3 == null) {
        break missingId;
      }

      id = R.id.text_view_init_commodity_name;
      TextView textViewInitCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInitCommodityName == null) {
        break missingId;
      }

      id = R.id.text_view_init_commodity_price;
      TextView textViewInitCommodityPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewInitCommodityPrice == null) {
        break missingId;
      }

      id = R.id.text_view_option_cart;
      TextView textViewOptionCart = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionCart == null) {
        break missingId;
      }

      id = R.id.text_view_option_cart_number;
      TextView textViewOptionCartNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionCartNumber == null) {
        break missingId;
      }

      id = R.id.text_view_option_collect;
      TextView textViewOptionCollect = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionCollect == null) {
        break missingId;
      }

      id = R.id.text_view_option_shop_tag;
      TextView textViewOptionShopTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionShopTag == null) {
        break missingId;
      }

      id = R.id.text_view_review;
      TextView textViewReview = ViewBindings.findChildViewById(rootView, id);
      if (textViewReview == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // The declared type is plain View, so this assignment cannot fail on type. Only the absence
      // of the id makes this lookup and the ones after it fail.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_index_1;
      View viewIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (viewIndex1 == null) {
        break missingId;
      }

      id = R.id.view_index_2;
      View viewIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (viewIndex2 == null) {
        break missingId;
      }

      id = R.id.view_index_3;
      View viewIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (viewIndex3 == null) {
        break missingId;
      }

      id = R.id.view_init_status_bar_mask;
      View viewInitStatusBarMask = ViewBindings.findChildViewById(rootView, id);
      if (viewInitStatusBarMask == null) {
        break missingId;
      }

      id = R.id.view_more_notice;
      View viewMoreNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreNotice == null) {
        break missingId;
      }

      id = R.id.view_share_notice;
      View viewShareNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewShareNotice == null) {
        break missingId;
      }

      id = R.id.view_title_bar_line;
      View viewTitleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBarLine == null) {
        break missingId;
      }

      // This is the last required lookup. Getting past it means all 52 ids were found, since any
      // earlier failure has already left the block.
      id = R.id.view_title_bat_bg;
      View viewTitleBatBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBatBg == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out. rootView is cast here a second time, to
      // the same object already held in rlayoutRoot, so two constructor arguments refer to one
      // view. The arguments are positional and must stay in the constructor's parameter order;
      // many neighbours share a type, so a swap would still compile and bind the wrong views.
      return new ActivityCommodityDetailsMergeBinding((RelativeLayout) rootView,
          buttonOptionAddToCart, buttonOptionBuy, coordinatorLayoutFloor, drawerLayout,
          frameLayoutContainer, frameLayoutEvaluate, frameLayoutTwoFloor, imageViewBack,
          imageViewCommodityImage, imageViewInitGoodsImage, imageViewMore, imageViewOneHalfFloor,
          imageViewOptionCart, imageViewOptionCollect, imageViewOptionShopImage, imageViewShare,
          linearLayoutBack, linearLayoutBottomOption, linearLayoutHint, linearLayoutIndex,
          linearLayoutOptionCart, linearLayoutOptionCollect, linearLayoutOptionShop,
          relativeLayoutCartContainer, relativeLayoutHalfFloor, relativeLayoutIndex1,
          relativeLayoutIndex2, relativeLayoutIndex3, relativeLayoutMore, relativeLayoutShare,
          relativeLayoutTitleBar, rlayoutRoot, textViewAgainInit, textViewHalfFloorTip,
          textViewIndex1, textViewIndex2, textViewIndex3, textViewInitCommodityName,
          textViewInitCommodityPrice, textViewOptionCart, textViewOptionCartNumber,
          textViewOptionCollect, textViewOptionShopTag, textViewReview, viewBottomLine, viewIndex1,
          viewIndex2, viewIndex3, viewInitStatusBarMask, viewMoreNotice, viewShareNotice,
          viewTitleBarLine, viewTitleBatBg);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // it into the package:type/entry form, so a missing button_option_buy gives a name ending in
    // id/button_option_buy.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of bind and inflate never
    // receive a binding with null fields. The message is the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
