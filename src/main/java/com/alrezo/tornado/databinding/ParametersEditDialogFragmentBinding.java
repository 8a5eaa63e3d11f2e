/*
 * Binds the parameters_edit_dialog_fragment layout, whose androidx CoordinatorLayout root contains
 * a carbon FrameLayout named sheetContainer. inflate builds the tree and calls bind, which needs
 * only that one child.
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

public final class ParametersEditDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root itself, cast once in bind; rootView and this field always point to the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout sheetContainer;

  private ParametersEditDialogFragmentBinding(@NonNull CoordinatorLayout rootView,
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
  public static ParametersEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParametersEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the dialog layout's own root; with attachToParent true the addView
    // below attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.parameters_edit_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParametersEditDialogFragmentBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not an androidx CoordinatorLayout throws
    // ClassCastException before the id check.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    int id;
    missingId: {
      id = R.id.sheetContainer;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      return new ParametersEditDialogFragmentBinding((CoordinatorLayout) rootView,
          coordinatorLayout, sheetContainer);
    }
    // A missing sheetContainer gives "Missing required view with ID: <package>:id/sheetContainer",
    // the name coming from getResourceName in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
