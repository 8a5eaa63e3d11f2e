/*
 * Binds the popup menu layout, giving typed access to its arrow image and its list, both carbon
 * widgets. inflate builds the layout and defers to bind, the only place the private constructor is
 * called.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.RecyclerView;

import com.alrezo.tornado.R;

public final class MenuPopRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final RecyclerView recyclerView;

  private MenuPopRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewArrow, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop_recycler_view, parent, false);
    // parent must be non-null whenever attachToParent is true; with the shorter inflate overload
    // the view is never added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that child's
    // id.
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a carbon FrameLayout; any other type throws
      // ClassCastException.
      return new MenuPopRecyclerViewBinding((FrameLayout) rootView, imageViewArrow, recyclerView);
    }
    // getResourceName gives the full package:type/entry name, so a missing recyclerView yields
    // "Missing required view with ID: <package>:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
