/*
 * Holds typed references to the views of the fragment_industry_goods layout, so callers can reach
 * its app bar, banner, buttons, drawer, lists and refresh layout without looking them up. Both
 * inflate methods inflate the layout and then pass the new tree to bind; callers that already have
 * an inflated tree can call bind directly. bind resolves each view in a fixed order and hands them
 * all to the private constructor. The root is a DrawerLayout, exposed through getRoot and also
 * through the drawerLayout field. Once built, a binding never changes which views it points to.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.Banner;

public final class FragmentIndustryGoodsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes the same object as drawerLayout, so both fields always
   * refer to one DrawerLayout instance.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerShop;

  @NonNull
  public final Button buttonConfirm;

  /**
   * Carbon's Button, unlike buttonConfirm and buttonReset, which are platform Buttons; code using
   * this field must use the Carbon type.
   */
  @NonNull
  public final carbon.widget.Button buttonMoreShop;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed as Carbon's ImageView from the import, whatever its name suggests.
   */
  @NonNull
  public final ImageView floatActionButtonBackTop;

  @NonNull
  public final AppCompatImageView imageViewMoreShadow;

  @NonNull
  public final AppCompatImageView imageViewShowMoreCategory;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Carbon's RelativeLayout, while relativeLayoutHideMoreCategory and relativeLayoutShopContainer
   * below use the platform class; swapping the types will not compile.
   */
  @NonNull
  public final RelativeLayout navRelativeLayout;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.RelativeLayout relativeLayoutHideMoreCategory;

  @NonNull
  public final android.widget.RelativeLayout relativeLayoutShopContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewStatusBarMask;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * built binding is null.
   */
  private FragmentIndustryGoodsBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Banner bannerShop, @NonNull Button buttonConfirm, @NonNull carbon.widget.Button buttonMoreShop,
      @NonNull Button buttonReset, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView floatActionButtonBackTop,
      @NonNull AppCompatImageView imageViewMoreShadow,
      @NonNull AppCompatImageView imageViewShowMoreCategory, @NonNull CoordinatorLayout mainContent,
      @NonNull RelativeLayout navRelativeLayout, @NonNull SwipeRecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewCategory, @NonNull RecyclerView recyclerViewFilter,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull android.widget.RelativeLayout relativeLayoutHideMoreCategory,
      @NonNull android.widget.RelativeLayout relativeLayoutShopContainer, @NonNull Toolbar toolbar,
      @NonNull View viewStatusBarMask) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerShop = bannerShop;
    this.buttonConfirm = buttonConfirm;
    this.buttonMoreShop = buttonMoreShop;
    this.buttonReset = buttonReset;
    this.collapsingToolbar = collapsingToolbar;
    this.drawerLayout = drawerLayout;
    this.floatActionButtonBackTop = floatActionButtonBackTop;
    this.imageViewMoreShadow = imageViewMoreShadow;
    this.imageViewShowMoreCategory = imageViewShowMoreCategory;
    this.mainContent = mainContent;
    this.navRelativeLayout = navRelativeLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewFilter = recyclerViewFilter;
    this.refreshLayout = refreshLayout;
    this.relativeLayoutHideMoreCategory = relativeLayoutHideMoreCategory;
    this.relativeLayoutShopContainer = relativeLayoutShopContainer;
    this.toolbar = toolbar;
    this.viewStatusBarMask = viewStatusBarMask;
  }

  /**
   * Returns the DrawerLayout itself, typed more narrowly than the View that ViewBinding requires.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentIndustryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentIndustryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the new root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_industry_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required ID fails during inflation
    // instead of later.
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break from this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the ID that was not found.
    missingId: {
      // id is set before every lookup so the error path can name the exact view that failed.
      // Lookups run in this fixed order, so if several IDs are missing, only the first is
      // reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_shop;
      Banner bannerShop = ViewBindings.findChildViewById(rootView, id);
      if (bannerShop == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_more_shop;
      carbon.widget.Button buttonMoreShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreShop == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is cast instead of being looked up, because findChildViewById searches only views
      // beneath rootView and would never return the root itself; a root that is not a DrawerLayout
      // throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.float_action_button_back_top;
      ImageView floatActionButtonBackTop = ViewBindings.findChildViewById(rootView, id);
      if (floatActionButtonBackTop == null) {
        break missingId;
      }

      id = R.id.image_view_more_shadow;
      AppCompatImageView imageViewMoreShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreShadow == null) {
        break missingId;
      }

      id = R.id.image_view_show_more_category;
      AppCompatImageView imageViewShowMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowMoreCategory == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nav_relative_layout;
      RelativeLayout navRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (navRelativeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_category;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.recycler_view_filter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_hide_more_category;
      android.widget.RelativeLayout relativeLayoutHideMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHideMoreCategory == null) {
        break missingId;
      }

      id = R.id.relative_layout_shop_container;
      android.widget.RelativeLayout relativeLayoutShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutShopContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_status_bar_mask;
      View viewStatusBarMask = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarMask == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the first and eighth arguments are the
      // same object.
      return new FragmentIndustryGoodsBinding((DrawerLayout) rootView, appBarLayout, bannerShop,
          buttonConfirm, buttonMoreShop, buttonReset, collapsingToolbar, drawerLayout,
          floatActionButtonBackTop, imageViewMoreShadow, imageViewShowMoreCategory, mainContent,
          navRelativeLayout, recyclerView, recyclerViewCategory, recyclerViewFilter, refreshLayout,
          relativeLayoutHideMoreCategory, relativeLayoutShopContainer, toolbar, viewStatusBarMask);
    }
    // For example, if banner_shop is absent, id still equals R.id.banner_shop, getResourceName
    // returns its full name in package:id/banner_shop form, and the message reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
