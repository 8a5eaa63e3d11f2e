/*
 * Binds the commodity list screen's title bar views, its XRecyclerView list and its root layout
 * into the activity's fields. Tapping the back bar calls the activity's back method. The
 * one-argument constructor uses the window's decor view, so the layout must already be in place.
 * unbind nulls the fields, detaches the listener and refuses a second call.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.edit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class CommodityListActivity_ViewBinding implements Unbinder {
  private CommodityListActivity target;

  /**
   * Holds the back bar so its listener can be removed after the activity's field is cleared.
   */
  private View viewTitleBack;

  public CommodityListActivity_ViewBinding(CommodityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public CommodityListActivity_ViewBinding(final CommodityListActivity target, View source) {
    this.target = target;

    View view;
    // Found once and reused for both the typed field and the listener. The description string
    // appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // The cast requires the layout to declare this id as XRecyclerView from the jcodecraeer
    // library, not a plain RecyclerView.
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
    target.activityCommodityList = Utils.findRequiredViewAsType(source, R.id.activity_commodity_list, "field 'activityCommodityList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommodityListActivity target = this.target;
    // Guards against a double unbind. The field is nulled before anything else, so only the first
    // call proceeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.rcviewContent = null;
    target.activityCommodityList = null;

    // Removing the listener breaks the view's link back to the activity through the captured
    // target.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
