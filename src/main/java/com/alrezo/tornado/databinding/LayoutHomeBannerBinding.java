/*
 * Binds the home banner layout, a ConstraintLayout root holding a Banner, a RecyclerView and two
 * plain views, and exposes them as typed fields. The inflate overloads inflate
 * R.layout.layout_home_banner and defer to bind, which checks the children in a fixed order and
 * throws naming the first one absent. The root also fills the constraintLayout field.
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

import com.alrezo.tornado.R;
import com.youth.banner.Banner;

public final class LayoutHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any widget with the view_0 id satisfies the lookup.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  private LayoutHomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView,
      @NonNull View view0, @NonNull View view1) {
    this.rootView = rootView;
    this.banner = banner;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.view0 = view0;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attaching is done below so bind gets the
    // inflated root, not the parent, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing child. For example, a
    // missing recyclerView leaves id at R.id.recyclerView, and view_0 and view_1 are never
    // searched.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root cast comes after the banner lookup, so a missing banner is reported before a
      // wrong root type. Only once the banner is found can a non-ConstraintLayout root throw
      // ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // rootView and constraintLayout are the same object here, passed once under each parameter.
      return new LayoutHomeBannerBinding((ConstraintLayout) rootView, banner, constraintLayout,
          recyclerView, view0, view1);
    }
    // Only reached through a break, so id is the first null lookup, named in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
