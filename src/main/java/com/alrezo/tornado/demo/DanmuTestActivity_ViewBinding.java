/*
 * Connects DanmuTestActivity's view fields and click methods to views found by id, and undoes the
 * connection in unbind. The constructor looks up each required view and casts it to the field's
 * type. It keeps the two button views so their listeners can be removed later. Clicks on those
 * buttons go through DebouncingOnClickListener to clickadd and clickshow. unbind nulls the fields
 * and listeners and can succeed only once.
 */
package com.alrezo.tornado.demo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opendanmaku.DanmakuView;
import com.alrezo.tornado.R;

public class DanmuTestActivity_ViewBinding implements Unbinder {
  private DanmuTestActivity target;

  private View view7f0a01bd;

  private View view7f0a01fc;

  public DanmuTestActivity_ViewBinding(DanmuTestActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DanmuTestActivity_ViewBinding(final DanmuTestActivity target, View source) {
    this.target = target;

    View view;
    target.rlayoutDanmuContent = Utils.findRequiredViewAsType(source, R.id.rlayout_danmu_content, "field 'rlayoutDanmuContent'", RelativeLayout.class);
    // The description string names the field and method in the error raised if the id is missing
    // from the hierarchy.
    view = Utils.findRequiredView(source, R.id.btn_add_danmu, "field 'btnAddDanmu' and method 'clickadd'");
    target.btnAddDanmu = Utils.castView(view, R.id.btn_add_danmu, "field 'btnAddDanmu'", Button.class);
    // Kept so unbind can detach this button's listener.
    view7f0a01bd = view;
    // The debouncing wrapper ignores a repeat click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickadd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_window, "field 'btnShowWindow' and method 'clickshow'");
    target.btnShowWindow = Utils.castView(view, R.id.btn_show_window, "field 'btnShowWindow'", Button.class);
    view7f0a01fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickshow();
      }
    });
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'danmakuView'", DanmakuView.class);
  }

  @Override
  public void unbind() {
    DanmuTestActivity target = this.target;
    // target is cleared right below, so a second unbind call fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutDanmuContent = null;
    target.btnAddDanmu = null;
    target.btnShowWindow = null;
    target.danmakuView = null;

    view7f0a01bd.setOnClickListener(null);
    view7f0a01bd = null;
    view7f0a01fc.setOnClickListener(null);
    view7f0a01fc = null;
  }
}
