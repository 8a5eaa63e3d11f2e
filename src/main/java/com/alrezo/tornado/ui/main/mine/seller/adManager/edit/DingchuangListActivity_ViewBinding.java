/*
 * Binds the title bar, a swipeable list inside a sticky nested scroll view, and the root layout
 * into the activity's fields. Back-bar taps go to the activity's back method. The one-argument
 * constructor reads from the window's decor view, so the content view must already be set. Later,
 * unbind clears all eight view fields and the one listener, and a second unbind throws
 * IllegalStateException.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

public class DingchuangListActivity_ViewBinding implements Unbinder {
  private DingchuangListActivity target;

  /**
   * A copy of the back bar, needed by unbind to detach the listener once the activity's mTitleBack
   * is null.
   */
  private View viewTitleBack;

  public DingchuangListActivity_ViewBinding(DingchuangListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DingchuangListActivity_ViewBinding(final DingchuangListActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View, then cast into mTitleBack and given the listener. A missing id
    // throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'back'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // Debounced, so repeated fast taps before the main thread runs again reach back only once. The
    // listener keeps the activity reachable until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
    target.mRlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'mRlayoutTitlebar'", LinearLayout.class);
    // Both of these views come from the yanzhenjie library. The layout must use those exact
    // classes for these ids, or the cast throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mNavScrollView = Utils.findRequiredViewAsType(source, R.id.nav_scroll_view, "field 'mNavScrollView'", StickyNestedScrollView.class);
    target.mActivityCommodityList = Utils.findRequiredViewAsType(source, R.id.activity_commodity_list, "field 'mActivityCommodityList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DingchuangListActivity target = this.target;
    // Saving and then nulling the field makes this the single point where a repeated unbind is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mImgTitleRight = null;
    target.mTitleRight = null;
    target.mRlayoutTitlebar = null;
    target.mRecyclerView = null;
    target.mNavScrollView = null;
    target.mActivityCommodityList = null;

    // Done last because it uses only the saved copy, not the activity's already-cleared field.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
