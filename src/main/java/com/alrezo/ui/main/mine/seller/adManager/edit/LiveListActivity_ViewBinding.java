/*
 * Connects LiveListActivity's annotated fields and its back handler to the views under a root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as that root. The two-argument constructor finds each required id, casts the view to the field's
 * type, and puts a debounced click listener on title_back that calls back(). unbind works only
 * once: it nulls target first, so a second call throws IllegalStateException.
 */
package com.alrezo.ui.main.mine.seller.adManager.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  private View titleBackView;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup fails with this description string. The view is also kept
    // in titleBackView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
    target.activityCommodityList = Utils.findRequiredViewAsType(source, R.id.activity_commodity_list, "field 'activityCommodityList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.rcviewContent = null;
    target.activityCommodityList = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured as target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
