/*
 * Connects five views of AbstractImmersionBarFragmentActivity's layout, among them a fragment
 * container, a scroll container and a SmartRefreshLayout, to the activity's fields, and nulls them
 * again in unbind. Any missing id or mismatched view type raises an IllegalStateException that
 * names the field.
 */
package com.alrezo.tornado.ui.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public class AbstractImmersionBarFragmentActivity_ViewBinding implements Unbinder {
  private AbstractImmersionBarFragmentActivity target;

  @UiThread
  public AbstractImmersionBarFragmentActivity_ViewBinding(AbstractImmersionBarFragmentActivity target) {
    // Searches the decor view, so the layout must be in place before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractImmersionBarFragmentActivity_ViewBinding(AbstractImmersionBarFragmentActivity target,
      View source) {
    this.target = target;

    // Found without a cast, so any View type is accepted for this id, unlike the four typed
    // lookups below.
    target.mViewBlurViewBg = Utils.findRequiredView(source, R.id.view_blur_view_bg, "field 'mViewBlurViewBg'");
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
    target.mScrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scroll_view_container, "field 'mScrollViewContainer'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractImmersionBarFragmentActivity target = this.target;
    // Throws on a second unbind since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBlurViewBg = null;
    target.mFragmentContainer = null;
    target.mTemplateBlurTitle = null;
    target.mScrollViewContainer = null;
    target.mRefreshLayout = null;
  }
}
