/*
 * Wraps the fragment_monitor_video_goods layout, whose root is a Carbon CoordinatorLayout, and
 * exposes its search bar, indicator, title and pager views as typed fields. inflate builds the
 * tree and calls bind. bind looks up eleven children by id in order and stops at the first absent
 * one, throwing with its resource name; otherwise it passes them to the private constructor. The
 * root is exposed twice, through getRoot and through coordinatorLayout, and instances hold no
 * other state.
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
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the layout R.layout.fragment_monitor_video_goods.
 */
public final class FragmentMonitorVideoGoodsBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; both come from casting the view given to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Carbon's ConstraintLayout, per the imports, not the AndroidX class.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The root itself, filled by a cast rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageViewKeywordClear;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout relativeLayoutSearch;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewSearchType;

  @NonNull
  public final TextView textViewShoppingCart;

  /**
   * AndroidX ViewPager2; this class does not connect it to magicIndicator.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only creator, and it calls this only after every argument has passed
   * its null check.
   */
  private FragmentMonitorVideoGoodsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editText, @NonNull ImageView imageViewKeywordClear,
      @NonNull ImageView imageViewSearch, @NonNull LinearLayout linearLayoutTitle,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout relativeLayoutSearch,
      @NonNull TextView textViewCancel, @NonNull TextView textViewSearchType,
      @NonNull TextView textViewShoppingCart, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.editText = editText;
    this.imageViewKeywordClear = imageViewKeywordClear;
    this.imageViewSearch = imageViewSearch;
    this.linearLayoutTitle = linearLayoutTitle;
    this.magicIndicator = magicIndicator;
    this.relativeLayoutSearch = relativeLayoutSearch;
    this.textViewCancel = textViewCancel;
    this.textViewSearchType = textViewSearchType;
    this.textViewShoppingCart = textViewShoppingCart;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorVideoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorVideoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation; attaching is done separately,
    // so attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_monitor_video_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorVideoGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so at a break it holds the id that came back null. For
    // example, if editText resolves but imageViewKeywordClear does not, the exception names
    // imageViewKeywordClear.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // A root of any class other than Carbon's CoordinatorLayout throws ClassCastException here,
      // after constraintLayout has already been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageViewKeywordClear;
      ImageView imageViewKeywordClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKeywordClear == null) {
        break missingId;
      }

      id = R.id.imageViewSearch;
      ImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.linearLayoutTitle;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.relativeLayoutSearch;
      RelativeLayout relativeLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSearch == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewSearchType;
      TextView textViewSearchType = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchType == null) {
        break missingId;
      }

      id = R.id.textViewShoppingCart;
      TextView textViewShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (textViewShoppingCart == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views.
      return new FragmentMonitorVideoGoodsBinding((CoordinatorLayout) rootView, constraintLayout,
          coordinatorLayout, editText, imageViewKeywordClear, imageViewSearch, linearLayoutTitle,
          magicIndicator, relativeLayoutSearch, textViewCancel, textViewSearchType,
          textViewShoppingCart, viewPager);
    }
    // getResourceName turns the int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
