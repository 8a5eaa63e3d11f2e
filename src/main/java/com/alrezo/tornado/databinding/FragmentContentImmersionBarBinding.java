/*
 * Binds the five views of the fragment_content_immersion_bar layout to public final fields under a
 * RelativeLayout root: a FrameLayout, a SmartRefreshLayout, a NestedScrollView, a TemplateTitleBar
 * and a plain View. inflate builds the tree with attachToRoot false, adds the root to parent if
 * asked, and calls bind. bind looks up each id in turn and either constructs the binding or
 * throws, naming the first id it could not find.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class FragmentContentImmersionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollViewContainer;

  @NonNull
  public final TemplateTitleBar templateBlurTitle;

  /**
   * Typed as plain View, so its lookup accepts a view of any class that carries the id; only its
   * presence is checked.
   */
  @NonNull
  public final View viewBlurViewBg;

  private FragmentContentImmersionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollViewContainer, @NonNull TemplateTitleBar templateBlurTitle,
      @NonNull View viewBlurViewBg) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.refreshLayout = refreshLayout;
    this.scrollViewContainer = scrollViewContainer;
    this.templateBlurTitle = templateBlurTitle;
    this.viewBlurViewBg = viewBlurViewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentImmersionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentImmersionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout parameters; attaching happens below so the
    // returned view stays the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_content_immersion_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentImmersionBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Lookup order decides the error: if both refresh_layout and template_blur_title are absent,
      // only refresh_layout is named.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view_container;
      NestedScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.template_blur_title;
      TemplateTitleBar templateBlurTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateBlurTitle == null) {
        break missingId;
      }

      id = R.id.view_blur_view_bg;
      View viewBlurViewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBlurViewBg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another class raises ClassCastException
      // here, after all five lookups succeeded.
      return new FragmentContentImmersionBarBinding((RelativeLayout) rootView, fragmentContainer,
          refreshLayout, scrollViewContainer, templateBlurTitle, viewBlurViewBg);
    }
    // Builds the message from the resource name of the failed id, so a missing view is reported by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
