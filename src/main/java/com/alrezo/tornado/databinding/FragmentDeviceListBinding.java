/*
 * Binds the fragment_device_list layout, whose root is a com.drake.brv PageRefreshLayout wrapping
 * a Carbon RecyclerView. bind requires the recyclerView child and throws a NullPointerException
 * naming its ID when the lookup returns null. The root is cast and stored twice, as rootView and
 * as refreshLayout.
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

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  private FragmentDeviceListBinding(@NonNull PageRefreshLayout rootView,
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
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup there is no labeled block. The ID is repeated in the error path instead
   * of being kept in a variable.
   */
  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root doubles as refreshLayout, so both fields point to one object. A root of any other
    // type fails this cast with a ClassCastException.
    PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) rootView;
    return new FragmentDeviceListBinding((PageRefreshLayout)rootView, recyclerView,
        pageRefreshLayout);
  }
}
