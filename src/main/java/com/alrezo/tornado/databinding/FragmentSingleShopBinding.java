/*
 * Wraps an inflated fragment_single_shop tree in an object with 20 final fields for its child
 * views, under a carbon CoordinatorLayout root. Most views are carbon widgets, and viewPager is an
 * androidx ViewPager2. The inflate overloads create the views and pass the new root to bind, and
 * bind can also be called alone. bind looks up every id in one fixed order and either returns a
 * binding with every field set or throws an exception naming the first id it could not find. No
 * listeners, adapters or content are set here; the binding only holds references.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.ConstraintLayout;
import carbon.widget.CoordinatorLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

/**
 * Built only by bind after all 20 lookups succeed, and its fields are never reassigned.
 */
public final class FragmentSingleShopBinding implements ViewBinding {
  /**
   * A carbon.widget.CoordinatorLayout, so bind needs a root of exactly that class or a subclass of
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageViewAttBg;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewExit;

  @NonNull
  public final ImageView imageViewIconHome;

  @NonNull
  public final ImageView imageViewIconManager;

  @NonNull
  public final ImageView imageViewIconMessage;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView imageViewMenu;

  @NonNull
  public final LinearLayout linearLayoutIconHome;

  @NonNull
  public final LinearLayout linearLayoutIconManager;

  @NonNull
  public final LinearLayout linearLayoutIconMessage;

  @NonNull
  public final LinearLayout linearLayoutLogo;

  /**
   * Named with a linearLayout prefix but typed as carbon.widget.ConstraintLayout, so the layout's
   * view with this id must be that class.
   */
  @NonNull
  public final ConstraintLayout linearLayoutPage;

  @NonNull
  public final TextView textViewEnterShop;

  @NonNull
  public final TextView textViewIconHome;

  @NonNull
  public final TextView textViewIconManager;

  @NonNull
  public final TextView textViewIconMessage;

  @NonNull
  public final TextView textViewShopCount;

  @NonNull
  public final TextView textViewShopName;

  /**
   * bind only locates this pager. Any adapter or page setup is left to the code that holds the
   * binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so all construction goes through bind. It copies the already checked references into
   * the final fields and does nothing else.
   */
  private FragmentSingleShopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageViewAttBg, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewExit, @NonNull ImageView imageViewIconHome,
      @NonNull ImageView imageViewIconManager, @NonNull ImageView imageViewIconMessage,
      @NonNull ImageView imageViewLogo, @NonNull ImageView imageViewMenu,
      @NonNull LinearLayout linearLayoutIconHome, @NonNull LinearLayout linearLayoutIconManager,
      @NonNull LinearLayout linearLayoutIconMessage, @NonNull LinearLayout linearLayoutLogo,
      @NonNull ConstraintLayout linearLayoutPage, @NonNull TextView textViewEnterShop,
      @NonNull TextView textViewIconHome, @NonNull TextView textViewIconManager,
      @NonNull TextView textViewIconMessage, @NonNull TextView textViewShopCount,
      @NonNull TextView textViewShopName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageViewAttBg = imageViewAttBg;
    this.imageViewBg = imageViewBg;
    this.imageViewExit = imageViewExit;
    this.imageViewIconHome = imageViewIconHome;
    this.imageViewIconManager = imageViewIconManager;
    this.imageViewIconMessage = imageViewIconMessage;
    this.imageViewLogo = imageViewLogo;
    this.imageViewMenu = imageViewMenu;
    this.linearLayoutIconHome = linearLayoutIconHome;
    this.linearLayoutIconManager = linearLayoutIconManager;
    this.linearLayoutIconMessage = linearLayoutIconMessage;
    this.linearLayoutLogo = linearLayoutLogo;
    this.linearLayoutPage = linearLayoutPage;
    this.textViewEnterShop = textViewEnterShop;
    this.textViewIconHome = textViewIconHome;
    this.textViewIconManager = textViewIconManager;
    this.textViewIconMessage = textViewIconMessage;
    this.textViewShopCount = textViewShopCount;
    this.textViewShopName = textViewShopName;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same CoordinatorLayout object on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching. The root then gets no layout params from a container and
   * must be added somewhere by the caller.
   */
  @NonNull
  public static FragmentSingleShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static FragmentSingleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root and not parent.
    // parent is used only to build layout params for that root.
    View root = inflater.inflate(R.layout.fragment_single_shop, parent, false);
    // Adding by hand keeps root pointing at the layout's own root, so bind still gets the right
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a lookup fails the root is already a child of parent when the
    // exception leaves.
    return bind(root);
  }

  /**
   * Works on a tree from inflate or any other source, as long as its root is a carbon
   * CoordinatorLayout and all 20 ids exist beneath it.
   */
  @NonNull
  public static FragmentSingleShopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported after the block.
    int id;
    // Every step sets id before its lookup, and any null breaks out past the return. Example: if
    // only textViewShopCount is absent, the 17 lookups before it succeed, id is
    // R.id.textViewShopCount at the break, and textViewShopName and viewPager are never looked up.
    missingId: {
      id = R.id.imageViewAttBg;
      // The generic lookup result is cast to the variable's type at this assignment. A view with
      // this id but another class throws ClassCastException instead of reaching the missing-view
      // message.
      ImageView imageViewAttBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAttBg == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewExit;
      ImageView imageViewExit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExit == null) {
        break missingId;
      }

      id = R.id.imageViewIconHome;
      ImageView imageViewIconHome = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconHome == null) {
        break missingId;
      }

      id = R.id.imageViewIconManager;
      ImageView imageViewIconManager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconManager == null) {
        break missingId;
      }

      id = R.id.imageViewIconMessage;
      ImageView imageViewIconMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconMessage == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imageViewMenu;
      ImageView imageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu == null) {
        break missingId;
      }

      id = R.id.linearLayoutIconHome;
      LinearLayout linearLayoutIconHome = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIconHome == null) {
        break missingId;
      }

      id = R.id.linearLayoutIconManager;
      LinearLayout linearLayoutIconManager = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIconManager == null) {
        break missingId;
      }

      id = R.id.linearLayoutIconMessage;
      LinearLayout linearLayoutIconMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIconMessage == null) {
        break missingId;
      }

      id = R.id.linearLayoutLogo;
      LinearLayout linearLayoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLogo == null) {
        break missingId;
      }

      id = R.id.linearLayoutPage;
      // The cast here is to carbon's ConstraintLayout, matching the field's declared type rather
      // than its name.
      ConstraintLayout linearLayoutPage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPage == null) {
        break missingId;
      }

      id = R.id.textViewEnterShop;
      TextView textViewEnterShop = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnterShop == null) {
        break missingId;
      }

      id = R.id.textViewIconHome;
      TextView textViewIconHome = ViewBindings.findChildViewById(rootView, id);
      if (textViewIconHome == null) {
        break missingId;
      }

      id = R.id.textViewIconManager;
      TextView textViewIconManager = ViewBindings.findChildViewById(rootView, id);
      if (textViewIconManager == null) {
        break missingId;
      }

      id = R.id.textViewIconMessage;
      TextView textViewIconMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewIconMessage == null) {
        break missingId;
      }

      id = R.id.textViewShopCount;
      TextView textViewShopCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopCount == null) {
        break missingId;
      }

      id = R.id.textViewShopName;
      TextView textViewShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root of another class throws
      // ClassCastException here even though no id is missing.
      return new FragmentSingleShopBinding((CoordinatorLayout) rootView, imageViewAttBg,
          imageViewBg, imageViewExit, imageViewIconHome, imageViewIconManager, imageViewIconMessage,
          imageViewLogo, imageViewMenu, linearLayoutIconHome, linearLayoutIconManager,
          linearLayoutIconMessage, linearLayoutLogo, linearLayoutPage, textViewEnterShop,
          textViewIconHome, textViewIconManager, textViewIconMessage, textViewShopCount,
          textViewShopName, viewPager);
    }
    // Reached only through a break, with id left on the view that was not found. getResourceName
    // turns that int into a name such as one ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this NullPointerException, so it propagates to whoever called bind
    // or either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
