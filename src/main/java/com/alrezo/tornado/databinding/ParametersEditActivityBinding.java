/*
 * Binds the parameters_edit_activity layout: a carbon CoordinatorLayout root holding a carbon app
 * bar, a collapsing toolbar, a MaterialToolbar and a carbon FrameLayout named sheetContainer.
 * inflate builds the tree and defers to bind. bind finds the four children in order and constructs
 * the binding only when all are present, and the root itself is reached only through getRoot.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.beta.AppBarLayout;
import carbon.beta.CollapsingToolbarLayout;
import carbon.widget.CoordinatorLayout;
import carbon.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

public final class ParametersEditActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * sheetContainer is a carbon FrameLayout, so the view with this id in the layout must be that
   * class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final FrameLayout sheetContainer;

  @NonNull
  public final MaterialToolbar topAppbar;

  private ParametersEditActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout sheetContainer, @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.sheetContainer = sheetContainer;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParametersEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParametersEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the CoordinatorLayout root that bind casts;
    // the optional addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.parameters_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParametersEditActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run appBarLayout, collapsingToolbarLayout, sheetContainer, topAppbar; id tracks the
    // current one so the first null breaks out with the right id.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.sheetContainer;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      return new ParametersEditActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, sheetContainer, topAppbar);
    }
    // If, say, appBarLayout was found but collapsingToolbarLayout is absent, id is
    // R.id.collapsingToolbarLayout and the message ends in "id/collapsingToolbarLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
