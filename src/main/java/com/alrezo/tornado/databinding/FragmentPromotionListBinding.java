/*
 * Gives typed access to the fragment_promotion_list layout, whose root is a PageRefreshLayout
 * holding a carbon RecyclerView; bind finds only the recycler view by id and reuses the root as
 * refreshLayout.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.alrezo.tornado.R;

public final class FragmentPromotionListBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * A carbon.widget.RecyclerView, unlike the androidx RecyclerView used by FragmentPickCdBinding
   * and FragmentPickPromotionBinding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as getRoot(); bind casts the root instead of looking it up.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  private FragmentPromotionListBinding(@NonNull PageRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and addView attaches the root, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promotion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // recyclerView is the only lookup, so a failure message can only name that id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a PageRefreshLayout throws ClassCastException here, after recyclerView
      // was found.
      PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

      return new FragmentPromotionListBinding((PageRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
