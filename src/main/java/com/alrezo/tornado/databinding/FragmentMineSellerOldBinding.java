/*
 * Binds the fragment_mine_seller_old layout to typed fields so callers reach its views without
 * repeated id lookups. inflate builds the view tree and hands its root to bind. bind finds eleven
 * descendants by id in a fixed order and passes them, with the root, to the private constructor,
 * which only stores them. Every field is final, so a binding always refers to the views of one
 * inflated tree. bind either returns a binding whose eleven child fields were each checked
 * non-null, or it throws; it never returns a partial one.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class FragmentMineSellerOldBinding implements ViewBinding {
  /**
   * The argument of bind, cast to RelativeLayout; getRoot hands out this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutMoreGoods;

  @NonNull
  public final LinearLayout linearLayoutMoreOrder;

  @NonNull
  public final LinearLayout linearLayoutSetting;

  @NonNull
  public final RecyclerView recyclerViewFunction;

  @NonNull
  public final RecyclerView recyclerViewGoods;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayoutUnLogin;

  @NonNull
  public final TemplateTitleBar templateBlurTitle;

  /**
   * Private, so bind is the only way to create an instance. The references are stored unchecked
   * because bind has already rejected every null lookup. The argument order must follow the order
   * used at the call in bind.
   */
  private FragmentMineSellerOldBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonApply, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutMoreGoods, @NonNull LinearLayout linearLayoutMoreOrder,
      @NonNull LinearLayout linearLayoutSetting, @NonNull RecyclerView recyclerViewFunction,
      @NonNull RecyclerView recyclerViewGoods, @NonNull RecyclerView recyclerViewOrder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayoutUnLogin,
      @NonNull TemplateTitleBar templateBlurTitle) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.linearLayout = linearLayout;
    this.linearLayoutMoreGoods = linearLayoutMoreGoods;
    this.linearLayoutMoreOrder = linearLayoutMoreOrder;
    this.linearLayoutSetting = linearLayoutSetting;
    this.recyclerViewFunction = recyclerViewFunction;
    this.recyclerViewGoods = recyclerViewGoods;
    this.recyclerViewOrder = recyclerViewOrder;
    this.refreshLayout = refreshLayout;
    this.relativeLayoutUnLogin = relativeLayoutUnLogin;
    this.templateBlurTitle = templateBlurTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached; the caller
   * adds it where needed.
   */
  @NonNull
  public static FragmentMineSellerOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSellerOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root, not the parent. A
    // given parent still supplies layout params, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_mine_seller_old, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSellerOldBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if button_apply and linear_layout are found but linear_layout_more_goods is not, id
    // holds R.id.linear_layout_more_goods at the break, and the later lookups never run.
    missingId: {
      id = R.id.button_apply;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic result is
      // cast to the declared type, so a view with this id but another class raises
      // ClassCastException instead of producing null.
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_more_goods;
      LinearLayout linearLayoutMoreGoods = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMoreGoods == null) {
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

      id = R.id.recycler_view_goods;
      RecyclerView recyclerViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoods == null) {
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

      id = R.id.relative_layout_un_login;
      RelativeLayout relativeLayoutUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutUnLogin == null) {
        break missingId;
      }

      id = R.id.template_blur_title;
      TemplateTitleBar templateBlurTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateBlurTitle == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups have succeeded, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentMineSellerOldBinding((RelativeLayout) rootView, buttonApply, linearLayout,
          linearLayoutMoreGoods, linearLayoutMoreOrder, linearLayoutSetting, recyclerViewFunction,
          recyclerViewGoods, recyclerViewOrder, refreshLayout, relativeLayoutUnLogin,
          templateBlurTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, giving a message that ends in, for example, id/linear_layout_more_goods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
