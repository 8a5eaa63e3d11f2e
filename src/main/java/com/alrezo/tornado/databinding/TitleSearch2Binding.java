/*
 * Binds the title_search2 layout to typed fields: a RealtimeBlurView, three AppCompatImageViews, a
 * LinearLayout, an EditText and two RelativeLayouts, all under a RelativeLayout root. inflate
 * builds the tree and passes its root to bind. bind looks up the eight children by id in a fixed
 * order. It either returns the binding or throws, naming the first missing id. Unlike the other
 * bindings here, no field besides rootView holds the root.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.alrezo.tornado.R;

public final class TitleSearch2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatImageView imageViewRedPoint;

  @NonNull
  public final AppCompatImageView imgTitleRight;

  @NonNull
  public final LinearLayout llayoutTitleSerach;

  @NonNull
  public final EditText search;

  @NonNull
  public final AppCompatImageView searchImg;

  @NonNull
  public final RelativeLayout titleBack;

  @NonNull
  public final RelativeLayout titleRight;

  /**
   * Private, and reached only from bind once all eight views are non-null.
   */
  private TitleSearch2Binding(@NonNull RelativeLayout rootView, @NonNull RealtimeBlurView blurView,
      @NonNull AppCompatImageView imageViewRedPoint, @NonNull AppCompatImageView imgTitleRight,
      @NonNull LinearLayout llayoutTitleSerach, @NonNull EditText search,
      @NonNull AppCompatImageView searchImg, @NonNull RelativeLayout titleBack,
      @NonNull RelativeLayout titleRight) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.imageViewRedPoint = imageViewRedPoint;
    this.imgTitleRight = imgTitleRight;
    this.llayoutTitleSerach = llayoutTitleSerach;
    this.search = search;
    this.searchImg = searchImg;
    this.titleBack = titleBack;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflated root reaches bind rather than the parent.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.title_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSearch2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup in progress, so breaking out on a null lets the code after the
    // block report that id. No later lookup runs.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.image_view_red_point;
      AppCompatImageView imageViewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRedPoint == null) {
        break missingId;
      }

      id = R.id.img_title_right;
      AppCompatImageView imgTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleRight == null) {
        break missingId;
      }

      id = R.id.llayout_title_serach;
      LinearLayout llayoutTitleSerach = ViewBindings.findChildViewById(rootView, id);
      if (llayoutTitleSerach == null) {
        break missingId;
      }

      id = R.id.search;
      // The view with this id must be an EditText; another type throws ClassCastException on this
      // assignment rather than breaking out.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_img;
      AppCompatImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.title_back;
      RelativeLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_right;
      RelativeLayout titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException even though every lookup succeeded.
      return new TitleSearch2Binding((RelativeLayout) rootView, blurView, imageViewRedPoint,
          imgTitleRight, llayoutTitleSerach, search, searchImg, titleBack, titleRight);
    }
    // For example, a tree with no search EditText ends here with a message ending in id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
