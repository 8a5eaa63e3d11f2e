/*
 * Wraps the bottom_sheet_container_layout tree, whose root is a CoordinatorLayout holding one
 * required FrameLayout child. inflate builds the tree and passes it to bind, which checks that
 * this child exists and throws otherwise. The coordinatorLayout field and getRoot return the same
 * root view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;

import com.alrezo.tornado.R;

public final class BottomSheetContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout sheetContainer;

  private BottomSheetContainerLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout sheetContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.sheetContainer = sheetContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_container_layout, parent, false);
    // Attaching only after inflation keeps parent's layout params on the root; attachToParent true
    // with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContainerLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a CoordinatorLayout throws ClassCastException here, before the child
    // lookup runs.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    int id = R.id.sheetContainer;
    FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
    if (sheetContainer == null) {
      // With only one required child, the failing id is known directly, so no labelled block is
      // needed; the message carries that id's full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BottomSheetContainerLayoutBinding((CoordinatorLayout) rootView, coordinatorLayout,
        sheetContainer);
  }
}
