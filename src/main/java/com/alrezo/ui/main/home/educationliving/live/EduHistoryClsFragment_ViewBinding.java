/*
 * Binds EduHistoryClsFragment's title text, title-right layout and recycler view by ID into its
 * fields, and routes clicks on title_right and title_back to the fragment's title_right and
 * clickBack methods. unbind clears those fields and listeners and may run only once.
 */
package com.alrezo.ui.main.home.educationliving.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class EduHistoryClsFragment_ViewBinding implements Unbinder {
  private EduHistoryClsFragment target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View titleRightView;

  private View titleBackView;

  @UiThread
  public EduHistoryClsFragment_ViewBinding(final EduHistoryClsFragment target, View source) {
    this.target = target;

    View view;
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'title_right'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_right();
      }
    });
    // A missing view, or one of the wrong type, makes the lookup fail here instead of leaving the
    // field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_home_fisheries, "field 'recyclerView'", XRecyclerView.class);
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
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.titleRight = null;
    target.recyclerView = null;

    // Removing the listeners drops the views' hold on the fragment, since each listener captures
    // target.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
