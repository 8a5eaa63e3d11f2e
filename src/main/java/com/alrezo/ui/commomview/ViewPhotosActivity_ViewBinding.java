/*
 * Finds ViewPhotosActivity's pager in its window and stores it in vpageViewMyphotos; unbind clears
 * the field and can run only once.
 */
package com.alrezo.ui.commomview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ViewPhotosActivity_ViewBinding implements Unbinder {
  private ViewPhotosActivity target;

  @UiThread
  public ViewPhotosActivity_ViewBinding(ViewPhotosActivity target) {
    // For an activity the search starts at the window's decor view, so setContentView must have
    // run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPhotosActivity_ViewBinding(ViewPhotosActivity target, View source) {
    this.target = target;

    target.vpageViewMyphotos = Utils.findRequiredViewAsType(source, R.id.vpage_view_myphotos, "field 'vpageViewMyphotos'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPhotosActivity target = this.target;
    // Throws when unbind runs a second time, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpageViewMyphotos = null;
  }
}
