/*
 * Binds the fragment_monitor layout, whose root is a DrawerLayout, to twenty-two typed fields plus
 * the root. inflate creates the tree and passes its root to bind. bind checks twenty-one
 * descendants by id in a fixed order, takes the root itself as drawerLayout, and hands everything
 * to the private constructor, which only stores the references. The fields are final, so each
 * binding stays tied to one inflated tree. A missing descendant ends in a NullPointerException
 * naming the first absent id, and no partial binding is returned.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.BadgeAnimatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

/**
 * Through the imports, the short names ImageView, RelativeLayout and TextView mean carbon widgets,
 * while LinearLayout means the android one. The carbon LinearLayout fields are therefore written
 * fully qualified, so read each field's type with that split in mind when editing it.
 */
public final class FragmentMonitorBinding implements ViewBinding {
  /**
   * The argument of bind, cast to DrawerLayout; getRoot returns this object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BadgeAnimatorView badgeAnimatorView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonReset;

  /**
   * Holds the very same object as rootView, because bind takes it from the root instead of looking
   * it up by id. Anything done through either field acts on one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView floatActionButtonBackTop;

  @NonNull
  public final AppCompatImageView imageViewKeywordClear;

  @NonNull
  public final GifImageView imageViewLogo;

  @NonNull
  public final AppCompatImageView imageViewMore;

  @NonNull
  public final AppCompatImageView imageViewSearch;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final LinearLayout linearLayoutBanner;

  @NonNull
  public final LinearLayout linearLayoutNavBottom;

  @NonNull
  public final LinearLayout linearLayoutSearch;

  /**
   * carbon's LinearLayout, unlike linearLayoutBanner, linearLayoutNavBottom and
   * linearLayoutSearch, which use the imported android class.
   */
  @NonNull
  public final carbon.widget.LinearLayout linearLayoutTitle;

  @NonNull
  public final carbon.widget.LinearLayout linearLayoutTitleBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A carbon RelativeLayout, by way of the import, not android's.
   */
  @NonNull
  public final RelativeLayout navRelativeLayout;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final AppCompatImageView titleImageViewBack;

  @NonNull
  public final TextView titleTextViewHint;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and it passes arguments positionally. Neighbouring parameters share
   * types, such as buttonConfirm and buttonReset or imageViewMore and imageViewSearch, so swapping
   * two of them would still compile and silently bind the wrong views.
   */
  private FragmentMonitorBinding(@NonNull DrawerLayout rootView,
      @NonNull BadgeAnimatorView badgeAnimatorView, @NonNull Button buttonConfirm,
      @NonNull Button buttonReset, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView floatActionButtonBackTop,
      @NonNull AppCompatImageView imageViewKeywordClear, @NonNull GifImageView imageViewLogo,
      @NonNull AppCompatImageView imageViewMore, @NonNull AppCompatImageView imageViewSearch,
      @NonNull ImageView imageViewShare, @NonNull LinearLayout linearLayoutBanner,
      @NonNull LinearLayout linearLayoutNavBottom, @NonNull LinearLayout linearLayoutSearch,
      @NonNull carbon.widget.LinearLayout linearLayoutTitle,
      @NonNull carbon.widget.LinearLayout linearLayoutTitleBar,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout navRelativeLayout,
      @NonNull RecyclerView recyclerViewCategory, @NonNull RecyclerView recyclerViewFilter,
      @NonNull AppCompatImageView titleImageViewBack, @NonNull TextView titleTextViewHint,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.badgeAnimatorView = badgeAnimatorView;
    this.buttonConfirm = buttonConfirm;
    this.buttonReset = buttonReset;
    this.drawerLayout = drawerLayout;
    this.floatActionButtonBackTop = floatActionButtonBackTop;
    this.imageViewKeywordClear = imageViewKeywordClear;
    this.imageViewLogo = imageViewLogo;
    this.imageViewMore = imageViewMore;
    this.imageViewSearch = imageViewSearch;
    this.imageViewShare = imageViewShare;
    this.linearLayoutBanner = linearLayoutBanner;
    this.linearLayoutNavBottom = linearLayoutNavBottom;
    this.linearLayoutSearch = linearLayoutSearch;
    this.linearLayoutTitle = linearLayoutTitle;
    this.linearLayoutTitleBar = linearLayoutTitleBar;
    this.magicIndicator = magicIndicator;
    this.navRelativeLayout = navRelativeLayout;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewFilter = recyclerViewFilter;
    this.titleImageViewBack = titleImageViewBack;
    this.titleTextViewHint = titleTextViewHint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root that takes no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the DrawerLayout root, not the parent. A
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_monitor, parent, false);
    // Requires a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if every lookup up to linear_layout_title_bar succeeds but magic_indicator is
    // absent, id holds R.id.magic_indicator at the break. The remaining lookups are skipped, and
    // that id's name goes into the message.
    missingId: {
      id = R.id.badgeAnimatorView;
      BadgeAnimatorView badgeAnimatorView = ViewBindings.findChildViewById(rootView, id);
      if (badgeAnimatorView == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      // No lookup for the drawer, since findChildViewById only searches beneath rootView. The root
      // is cast here, in the middle of the block, so a root of another type throws
      // ClassCastException before float_action_button_back_top and the later ids are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.float_action_button_back_top;
      // The target type is carbon's ImageView, so a view with this id of a different ImageView
      // class fails the generic cast with ClassCastException rather than yielding null.
      ImageView floatActionButtonBackTop = ViewBindings.findChildViewById(rootView, id);
      if (floatActionButtonBackTop == null) {
        break missingId;
      }

      id = R.id.image_view_keyword_clear;
      AppCompatImageView imageViewKeywordClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKeywordClear == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      GifImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.image_view_more;
      AppCompatImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.image_view_search;
      AppCompatImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.image_view_share;
      ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.linear_layout_banner;
      LinearLayout linearLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBanner == null) {
        break missingId;
      }

      id = R.id.linear_layout_nav_bottom;
      LinearLayout linearLayoutNavBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNavBottom == null) {
        break missingId;
      }

      id = R.id.linear_layout_search;
      LinearLayout linearLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearch == null) {
        break missingId;
      }

      id = R.id.linear_layout_title;
      // Fully qualified to get carbon's LinearLayout, since the short name is bound to android's.
      carbon.widget.LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.linear_layout_title_bar;
      carbon.widget.LinearLayout linearLayoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitleBar == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.nav_relative_layout;
      RelativeLayout navRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (navRelativeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_category;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.recycler_view_filter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.title_image_view_back;
      AppCompatImageView titleImageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (titleImageViewBack == null) {
        break missingId;
      }

      id = R.id.title_text_view_hint;
      TextView titleTextViewHint = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewHint == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The same root is cast again, so rootView and drawerLayout end up referring to one object.
      return new FragmentMonitorBinding((DrawerLayout) rootView, badgeAnimatorView, buttonConfirm,
          buttonReset, drawerLayout, floatActionButtonBackTop, imageViewKeywordClear,
          imageViewLogo, imageViewMore, imageViewSearch, imageViewShare, linearLayoutBanner,
          linearLayoutNavBottom, linearLayoutSearch, linearLayoutTitle, linearLayoutTitleBar,
          magicIndicator, navRelativeLayout, recyclerViewCategory, recyclerViewFilter,
          titleImageViewBack, titleTextViewHint, viewPager);
    }
    // Reached only after a break. The numeric id becomes a name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
