/*
 * Binds the fragment_full_screen_home layout, whose root is a RelativeLayout, to final fields for
 * its background image, three AppCompatImageViews, title bar, MagicIndicator, search text and
 * ViewPager2. inflate creates the tree and passes it to bind. bind looks up all eight child views
 * by id in a fixed order, then either returns a binding holding them or throws naming the first
 * one not found. The fields are set once, so a binding always refers to the one tree it was built
 * from.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alrezo.tornado.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentFullScreenHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final AppCompatImageView imageViewMore;

  @NonNull
  public final AppCompatImageView imageViewShoppingCart;

  @NonNull
  public final AppCompatImageView iviewRight;

  @NonNull
  public final LinearLayout linearLayoutTitleBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; only bind calls it, and only after each of the eight lookups has returned a non-null
   * view.
   */
  private FragmentFullScreenHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewBackground, @NonNull AppCompatImageView imageViewMore,
      @NonNull AppCompatImageView imageViewShoppingCart, @NonNull AppCompatImageView iviewRight,
      @NonNull LinearLayout linearLayoutTitleBar, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView txtSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageViewBackground = imageViewBackground;
    this.imageViewMore = imageViewMore;
    this.imageViewShoppingCart = imageViewShoppingCart;
    this.iviewRight = iviewRight;
    this.linearLayoutTitleBar = linearLayoutTitleBar;
    this.magicIndicator = magicIndicator;
    this.txtSearch = txtSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent and is not attached,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the RelativeLayout root, not
    // parent, while still taking layout params from parent when one is given. attachToParent true
    // calls addView on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_full_screen_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of the labelled block with id left at that view's id, so the
    // error path names exactly the first view not found. For example, if magic_indicator is
    // absent, id is R.id.magic_indicator and the txt_search and view_pager lookups never run.
    missingId: {
      id = R.id.image_view_background;
      // The generic lookup casts to the declared type, so a view with this id but a different
      // class throws ClassCastException here instead of the missing-view error.
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.imageViewMore;
      AppCompatImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.imageViewShoppingCart;
      AppCompatImageView imageViewShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShoppingCart == null) {
        break missingId;
      }

      id = R.id.iview_right;
      AppCompatImageView iviewRight = ViewBindings.findChildViewById(rootView, id);
      if (iviewRight == null) {
        break missingId;
      }

      id = R.id.linear_layout_title_bar;
      LinearLayout linearLayoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitleBar == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.txt_search;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other class throws
      // ClassCastException only after all eight lookups have succeeded.
      return new FragmentFullScreenHomeBinding((RelativeLayout) rootView, imageViewBackground,
          imageViewMore, imageViewShoppingCart, iviewRight, linearLayoutTitleBar, magicIndicator,
          txtSearch, viewPager);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
