/*
 * Holds the views of the buyer "mine" fragment layout, including two included sub-layouts. Those
 * sub-layouts are exposed as their own binding objects rather than as raw views. The `inflate`
 * overloads inflate the layout and pass the root to `bind`. `bind` finds each required child in a
 * fixed order and builds the instance through the private constructor. The first missing view ends
 * the search, and its resource name is reported in a `NullPointerException`.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;

public final class FragmentMineBuyerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewAgencyAd;

  /**
   * This is a nested binding for an included layout, so its views are reached through this
   * object's own fields.
   */
  @NonNull
  public final UserLoginoutLayoutBinding includeLogin;

  @NonNull
  public final UserBuyerLayoutBinding includeUser;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutBuyerOrder;

  @NonNull
  public final LinearLayout linearLayoutMoreOrder;

  @NonNull
  public final LinearLayout linearLayoutSetting;

  @NonNull
  public final RecyclerView recyclerViewFunction;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so `bind` is the only caller and every field is set and non-null.
   */
  private FragmentMineBuyerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewAgencyAd,
      @NonNull UserLoginoutLayoutBinding includeLogin,
      @NonNull UserBuyerLayoutBinding includeUser, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutBuyerOrder,
      @NonNull LinearLayout linearLayoutMoreOrder, @NonNull LinearLayout linearLayoutSetting,
      @NonNull RecyclerView recyclerViewFunction, @NonNull RecyclerView recyclerViewOrder,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imageViewAgencyAd = imageViewAgencyAd;
    this.includeLogin = includeLogin;
    this.includeUser = includeUser;
    this.linearLayout = linearLayout;
    this.linearLayoutBuyerOrder = linearLayoutBuyerOrder;
    this.linearLayoutMoreOrder = linearLayoutMoreOrder;
    this.linearLayoutSetting = linearLayoutSetting;
    this.recyclerViewFunction = recyclerViewFunction;
    this.recyclerViewOrder = recyclerViewOrder;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens below when
    // requested. For example, calling `inflate(inflater, container, true)` first builds the tree
    // detached, then adds it to `container`, then binds it.
    View root = inflater.inflate(R.layout.fragment_mine_buyer, parent, false);
    if (attachToParent) {
      // Requires a non-null `parent` whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBuyerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every failed check below breaks out of this block. It lands on the error code with `id` set
    // to the lookup that failed.
    missingId: {
      id = R.id.image_view_agency_ad;
      AppCompatImageView imageViewAgencyAd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAgencyAd == null) {
        break missingId;
      }

      id = R.id.include_login;
      // The include is looked up as a plain `View` because its type comes from the included
      // layout. It is then handed to that layout's own `bind`.
      View includeLogin = ViewBindings.findChildViewById(rootView, id);
      if (includeLogin == null) {
        break missingId;
      }
      // The nested `bind` checks the included layout's views and can throw its own exception for
      // them. It does so before any lookups further down have run.
      UserLoginoutLayoutBinding binding_includeLogin = UserLoginoutLayoutBinding.bind(includeLogin);

      id = R.id.include_user;
      View includeUser = ViewBindings.findChildViewById(rootView, id);
      if (includeUser == null) {
        break missingId;
      }
      // Same pattern as the login include: the view must exist here, and then its inner views must
      // also be present.
      UserBuyerLayoutBinding binding_includeUser = UserBuyerLayoutBinding.bind(includeUser);

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutBuyerOrder;
      LinearLayout linearLayoutBuyerOrder = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBuyerOrder == null) {
        break missingId;
      }

      id = R.id.linear_layout_more_order;
      LinearLayout linearLayoutMoreOrder = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMoreOrder == null) {
        break missingId;
      }

      id = R.id.linear_layout_setting;
      LinearLayout linearLayoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSetting == null) {
        break missingId;
      }

      id = R.id.recycler_view_function;
      RecyclerView recyclerViewFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFunction == null) {
        break missingId;
      }

      id = R.id.recycler_view_order;
      RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrder == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casts the root to `RelativeLayout`, so the layout's top element must be that type or a
      // `ClassCastException` follows.
      return new FragmentMineBuyerBinding((RelativeLayout) rootView, imageViewAgencyAd,
          binding_includeLogin, binding_includeUser, linearLayout, linearLayoutBuyerOrder,
          linearLayoutMoreOrder, linearLayoutSetting, recyclerViewFunction, recyclerViewOrder,
          refreshLayout);
    }
    // Reached only by a `break`, and it reports the first id in lookup order that was not found,
    // not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
