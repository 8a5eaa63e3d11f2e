/*
 * Connects the views of ZFBPayEnter1Activity's layout to its fields through ButterKnife and clears
 * them again. The constructor finds each id under the source view and casts it, and the first id
 * that is missing or holds another widget type raises an IllegalStateException naming the field.
 * unbind nulls the same five fields and works once per binding.
 */
package com.alrezo.tornado.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ZFBPayEnter1Activity_ViewBinding implements Unbinder {
  private ZFBPayEnter1Activity target;

  @UiThread
  public ZFBPayEnter1Activity_ViewBinding(ZFBPayEnter1Activity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZFBPayEnter1Activity_ViewBinding(ZFBPayEnter1Activity target, View source) {
    this.target = target;

    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", ImageView.class);
    target.fail = Utils.findRequiredViewAsType(source, R.id.fail, "field 'fail'", ImageView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFBPayEnter1Activity target = this.target;
    // target is cleared first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.success = null;
    target.fail = null;
    target.titleBack = null;
    target.titleRight = null;
  }
}
