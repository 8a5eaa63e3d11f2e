/*
 * Looks up the address screen's views by id inside a root view, stores them in
 * AddressManagerActivity's fields and routes clicks on the title-back view to the activity's
 * back(). unbind() reverses this by clearing every field it set and detaching that click listener.
 * The constructor must run once the activity's layout is in place, since each lookup fails on a
 * missing id, and unbind() may run only once.
 */
package com.alrezo.tornado.ui.main.mine.buyer.addressManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View titleBackView;

  /**
   * Searches the window's decor view, so the ids may sit anywhere in the activity's window.
   */
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    target.rcviewAddress = Utils.findRequiredViewAsType(source, R.id.rcview_address, "field 'rcviewAddress'", SwipeRecyclerView.class);
    // Fetched untyped so one view can serve both the field cast and the click listener; the
    // description names both uses in the error raised if the id is absent.
    View view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'back'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    // Kept so unbind() can remove the listener, which holds the activity through its anonymous
    // class.
    titleBackView = view;
    // The debouncing listener drops a further click that arrives before the re-enable it posts
    // after each handled click has run, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight0 = Utils.findRequiredViewAsType(source, R.id.title_right0, "field 'mTitleRight0'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mLlayoutRightTxts = Utils.findRequiredViewAsType(source, R.id.llayout_right_txts, "field 'mLlayoutRightTxts'", LinearLayout.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddressManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind() throws at the check above instead of running
    // again.
    this.target = null;

    target.rcviewAddress = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight0 = null;
    target.mTitleRight = null;
    target.mLlayoutRightTxts = null;
    target.mRelativeLayoutTitleBar = null;
    target.mRefreshLayout = null;

    // Detaching the listener removes the view's path back to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
