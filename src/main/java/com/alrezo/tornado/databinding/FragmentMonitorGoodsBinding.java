/*
 * Binds the fragment_monitor_goods layout, a RelativeLayout root that holds an included
 * sub-layout, to typed fields. inflate creates the tree and passes its root to bind. bind looks up
 * five descendants by id and wraps the included one in an ItemCommodityOptionBinding. It takes the
 * root itself as relativeLayout and hands everything to the private constructor. The first absent
 * id ends the lookups with a NullPointerException naming it.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Via the imports, ImageView is carbon's and RelativeLayout is android's. relativeLayoutOption is
 * therefore declared with the fully qualified carbon RelativeLayout.
 */
public final class FragmentMonitorGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewShare;

  /**
   * A nested binding rather than a view; the included layout's children are reached through it.
   */
  @NonNull
  public final ItemCommodityOptionBinding include;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView, since bind takes it by casting the root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final carbon.widget.RelativeLayout relativeLayoutOption;

  private FragmentMonitorGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewShare, @NonNull ItemCommodityOptionBinding include,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout,
      @NonNull carbon.widget.RelativeLayout relativeLayoutOption) {
    this.rootView = rootView;
    this.imageViewShare = imageViewShare;
    this.include = include;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutOption = relativeLayoutOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_monitor_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorGoodsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_view_share;
      ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built as soon as its view is found, with the included view as its root. It therefore runs
      // before recycler_view, refresh_layout and relative_layout_option are checked.
      ItemCommodityOptionBinding binding_include = ItemCommodityOptionBinding.bind(include);

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast mid-block, so a root that is not a RelativeLayout throws
      // ClassCastException before relative_layout_option is looked up.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.relative_layout_option;
      carbon.widget.RelativeLayout relativeLayoutOption = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOption == null) {
        break missingId;
      }

      return new FragmentMonitorGoodsBinding((RelativeLayout) rootView, imageViewShare,
          binding_include, recyclerView, refreshLayout, relativeLayout, relativeLayoutOption);
    }
    // Reached only through a break. The id is turned into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
