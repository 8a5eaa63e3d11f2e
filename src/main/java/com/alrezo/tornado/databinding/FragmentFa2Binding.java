/*
 * Binds the views of the fragment_fa2 layout to typed fields. inflate builds the view tree and
 * hands it to bind, which finds the app bar, floating action button, recycler view and toolbar
 * under the ConstraintLayout root. Because both inflate overloads end in bind, every instance
 * comes from a tree in which all four views were found. Callers reach the views through the fields
 * and the tree through getRoot.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alrezo.tornado.R;

public final class FragmentFa2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton floatActionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFa2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton floatActionButton,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.floatActionButton = floatActionButton;
    this.recyclerView = recyclerView;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFa2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFa2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false makes
    // inflate return the layout's own root rather than parent, which bind needs for its cast.
    // Attaching is done by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fa2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFa2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this block with id still holding the id that failed, skipping
    // the return and reaching the error path. If recyclerView and topAppbar are both absent, the
    // message names recyclerView, because it is checked first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.floatActionButton;
      FloatingActionButton floatActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatActionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      return new FragmentFa2Binding((ConstraintLayout) rootView, appBarLayout, floatActionButton,
          recyclerView, topAppbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
