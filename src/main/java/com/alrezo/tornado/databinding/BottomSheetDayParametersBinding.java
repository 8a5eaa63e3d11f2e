/*
 * Wraps the bottom_sheet_day_parameters tree: a CoordinatorLayout root with two LinearLayouts, a
 * RecyclerView and a date tip text view below it. inflate builds the tree and passes it to bind,
 * which finds the four children in a fixed order and throws an exception naming the first one
 * missing. coordinatorLayout and getRoot refer to the same root view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class BottomSheetDayParametersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewDateTip;

  private BottomSheetDayParametersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutList, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewDateTip) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayout = linearLayout;
    this.linearLayoutList = linearLayoutList;
    this.recyclerView = recyclerView;
    this.textViewDateTip = textViewDateTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDayParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDayParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_day_parameters, parent, false);
    // The root is attached only on request, after inflation used parent for layout params; true
    // with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDayParametersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so leaving this block by break keeps the id of the
    // child that was not found.
    missingId: {
      // Cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // rather than a missing-id error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutList;
      LinearLayout linearLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup's result is cast to the declared type on assignment, so a view that has this id
      // but is not a RecyclerView throws ClassCastException instead of returning null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewDateTip;
      TextView textViewDateTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTip == null) {
        break missingId;
      }

      return new BottomSheetDayParametersBinding((CoordinatorLayout) rootView, coordinatorLayout,
          linearLayout, linearLayoutList, recyclerView, textViewDateTip);
    }
    // For example, if linearLayout and linearLayoutList exist but recyclerView does not, id is
    // R.id.recyclerView and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
