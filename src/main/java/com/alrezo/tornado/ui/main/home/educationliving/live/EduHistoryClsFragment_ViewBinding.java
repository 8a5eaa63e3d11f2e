/*
 * Binds an EduHistoryClsFragment to its inflated view. It fills the titleCenter, titleRight and
 * recyclerView fields and attaches debounced clicks that call title_right and clickBack. The two
 * clicked views are kept here so unbind can detach their listeners, and unbind throws if called
 * twice.
 */
package com.alrezo.tornado.ui.main.home.educationliving.live;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class EduHistoryClsFragment_ViewBinding implements Unbinder {
  private EduHistoryClsFragment target;

  private View titleRightView;

  private View titleBackView;

  @UiThread
  public EduHistoryClsFragment_ViewBinding(final EduHistoryClsFragment target, View source) {
    this.target = target;

    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'title_right'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_right();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_home_fisheries, "field 'recyclerView'", XRecyclerView.class);
    // The back button has no field on the fragment, so only its listener is set. The view is held
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EduHistoryClsFragment target = this.target;
    // target is nulled before any clearing, so this check makes a second unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.titleRight = null;
    target.recyclerView = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
