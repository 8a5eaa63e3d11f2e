/*
 * Binds the views of the HomeFisheriesActivity layout to fields of that activity, and clears them
 * again later. The one-argument constructor passes the window's decor view to the two-argument
 * constructor. That constructor resolves each id with Utils.findRequiredViewAsType and stores the
 * result directly in a target field. unbind() sets those same seventeen fields and the target
 * reference to null, so each binding can be undone only once.
 */
package com.alrezo.ui.main.home.sixCgoods;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeFisheriesActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(). When unbind() finds it null, it knows the bindings were
   * already cleared and throws.
   */
  private HomeFisheriesActivity target;

  /**
   * The decor view is the root of the activity's whole window, so this constructor only works
   * after the content layout has been set. If it runs earlier, the required lookups below fail.
   */
  @UiThread
  public HomeFisheriesActivity_ViewBinding(HomeFisheriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view is required for each id. If an id is missing under source, or its view has a different
   * class, Utils throws IllegalStateException naming the quoted field. Fields assigned before the
   * failing line stay set.
   */
  @UiThread
  public HomeFisheriesActivity_ViewBinding(HomeFisheriesActivity target, View source) {
    this.target = target;

    // Each field is written directly from this class, so it cannot be private on the activity.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llayoutTitleSerach = Utils.findRequiredViewAsType(source, R.id.llayout_title_serach, "field 'llayoutTitleSerach'", LinearLayout.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutAd = Utils.findRequiredViewAsType(source, R.id.rlayout_ad, "field 'rlayoutAd'", RelativeLayout.class);
    target.mSalesTypeLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_sales_type, "field 'mSalesTypeLinearLayout'", LinearLayout.class);
    target.mSalesTyleTextView = Utils.findRequiredViewAsType(source, R.id.txt_defualt, "field 'mSalesTyleTextView'", TextView.class);
    target.mSortTextView = Utils.findRequiredViewAsType(source, R.id.text_view_sort, "field 'mSortTextView'", TextView.class);
    target.mSortLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_sort, "field 'mSortLinearLayout'", LinearLayout.class);
    target.mSalesPriorityTextView = Utils.findRequiredViewAsType(source, R.id.text_view_sales_priority, "field 'mSalesPriorityTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcview_listcontent, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSwitchItemLayoutImageView = Utils.findRequiredViewAsType(source, R.id.switch_item_layout, "field 'mSwitchItemLayoutImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keep a local copy so the fields can still be cleared after this.target is set to null.
    HomeFisheriesActivity target = this.target;
    // A second call stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines null exactly the fields set in the constructor. Any field added there needs a
    // matching line here, or the activity keeps that view after unbind.
    target.titleBack = null;
    target.searchImg = null;
    target.search = null;
    target.llayoutTitleSerach = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutAd = null;
    target.mSalesTypeLinearLayout = null;
    target.mSalesTyleTextView = null;
    target.mSortTextView = null;
    target.mSortLinearLayout = null;
    target.mSalesPriorityTextView = null;
    target.mRecyclerView = null;
    target.mainContent = null;
    target.mCollapsingToolbar = null;
    target.mRefreshLayout = null;
    target.mSwitchItemLayoutImageView = null;
  }
}
