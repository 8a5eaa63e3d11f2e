/*
 * Binds the fragment_mine_seller_new layout by the same route: inflate builds the view tree and
 * passes its root to bind. bind finds each of ten required children by id and returns a binding
 * only if all are present. Unlike FragmentMineSellerBinding, the layout ids here are snake_case
 * with camelCase fields, and the widget classes are the framework's android.widget types.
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

public final class FragmentMineSellerNewBinding implements ViewBinding {
  /**
   * Cast in bind to android.widget.RelativeLayout, the framework class, not the carbon one used by
   * FragmentMineSellerBinding.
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

  /**
   * Required like every other field, so this view must exist in the layout even while hidden; bind
   * throws if its id is absent.
   */
  @NonNull
  public final RelativeLayout relativeLayoutUnLogin;

  /**
   * Only bind calls this. The arguments after rootView follow field order, and several parameters
   * share a type (three RecyclerView, four LinearLayout), so a swapped pair would compile
   * silently.
   */
  private FragmentMineSellerNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonApply, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutMoreGoods, @NonNull LinearLayout linearLayoutMoreOrder,
      @NonNull LinearLayout linearLayoutSetting, @NonNull RecyclerView recyclerViewFunction,
      @NonNull RecyclerView recyclerViewGoods, @NonNull RecyclerView recyclerViewOrder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayoutUnLogin) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSellerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSellerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets matching LayoutParams, but attaches separately so
    // root stays the layout's own RelativeLayout. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_mine_seller_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSellerNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The lookups run in field order, and the first null leaves this block with id still holding
    // that resource. For example, if button_apply is found but linear_layout is not, id equals
    // R.id.linear_layout when the throw runs.
    missingId: {
      id = R.id.button_apply;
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

      // Reached only after all ten lookups succeed. The cast then requires the root to be a
      // framework RelativeLayout.
      return new FragmentMineSellerNewBinding((RelativeLayout) rootView, buttonApply, linearLayout,
          linearLayoutMoreGoods, linearLayoutMoreOrder, linearLayoutSetting, recyclerViewFunction,
          recyclerViewGoods, recyclerViewOrder, refreshLayout, relativeLayoutUnLogin);
    }
    // getResourceName turns the failed numeric id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
