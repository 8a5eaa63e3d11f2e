/*
 * Binds the ViewPager of a ViewPhotosActivity to vpageViewMyphotos and clears it on unbind(),
 * which throws if called a second time.
 */
package com.alrezo.tornado.ui.commomview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ViewPhotosActivity_ViewBinding implements Unbinder {
  private ViewPhotosActivity target;

  /**
   * Falls back to the window's decor view as the search root, so the pager is found anywhere in
   * the activity's content.
   */
  public ViewPhotosActivity_ViewBinding(ViewPhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewPhotosActivity_ViewBinding(ViewPhotosActivity target, View source) {
    this.target = target;

    target.vpageViewMyphotos = Utils.findRequiredViewAsType(source, R.id.vpage_view_myphotos, "field 'vpageViewMyphotos'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ViewPhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpageViewMyphotos = null;
  }
}
