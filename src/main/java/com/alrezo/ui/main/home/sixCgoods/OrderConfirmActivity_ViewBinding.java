/*
 * Connects an OrderConfirmActivity to the views of its inflated layout. The constructor looks up
 * each required view by resource id, casts it to the declared widget type and stores it in the
 * matching activity field. unbind later sets those same fields back to null. Every lookup is
 * required, so the binding has to be created after the activity's content view is set, and unbind
 * may run only once per binding.
 */
package com.alrezo.ui.main.home.sixCgoods;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.MyListView;

/**
 * Implements Unbinder so the owner can release every injected view reference through a single
 * call.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private OrderConfirmActivity target;

  /**
   * Searches from the window's decor view, so a view anywhere in the activity's hierarchy, the
   * title bar included, can be found; the window must already exist.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view has another type, and the
   * quoted field name goes into that exception message. So a layout without R.id.total_money fails
   * here naming 'totalTv', instead of failing later on a null field.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    target.titleRight =
        Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'",
            RelativeLayout.class);
    target.llayoutAddress =
        Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'",
            LinearLayout.class);
    target.btnAddAddress =
        Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btnAddAddress'",
            Button.class);
    target.llayoutBottom =
        Utils.findRequiredViewAsType(source, R.id.llayout_bottom, "field 'llayoutBottom'",
            LinearLayout.class);
    target.addressLayout =
        Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'",
            LinearLayout.class);
    target.scrollView =
        Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'",
            NestedScrollView.class);
    target.addressBottom =
        Utils.findRequiredViewAsType(source, R.id.address_bottom, "field 'addressBottom'",
            TextView.class);
    target.addressLayoutBottom =
        Utils.findRequiredViewAsType(source, R.id.address_layout_bottom, "field 'addressLayoutBottom'",
            LinearLayout.class);
    target.mTitleBack =
        Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'",
            RelativeLayout.class);
    target.titleCenter =
        Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'",
            TextView.class);
    target.mImgTitleRight =
        Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'",
            ImageView.class);
    target.mRlayoutTitlebar =
        Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'mRlayoutTitlebar'",
            LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address =
        Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // MyListView is a project widget; the cast accepts only that class or a subclass, so a stock
    // ListView at this id fails at bind time.
    target.mListView =
        Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", MyListView.class);
    // Field name and id differ here (total_money goes into totalTv); the id decides which view is
    // found, and the string only labels the error.
    target.totalTv =
        Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalTv'", TextView.class);
    target.mSettlemenet =
        Utils.findRequiredViewAsType(source, R.id.settlemenet, "field 'mSettlemenet'", TextView.class);
    target.mActivityOrderComfirm =
        Utils.findRequiredViewAsType(source, R.id.activity_order_comfirm, "field 'mActivityOrderComfirm'",
            LinearLayout.class);
    target.mTotalPreSale =
        Utils.findRequiredViewAsType(source, R.id.total_pre_sale, "field 'mTotalPreSale'",
            TextView.class);
    target.mTextViewPreSaleTip =
        Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_tip, "field 'mTextViewPreSaleTip'",
            TextView.class);
  }

  /**
   * Clearing this.target before the fields is what lets a second call detect the repeat and throw,
   * so callers must unbind exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, and any later use of them in the activity
    // throws NullPointerException.
    target.titleRight = null;
    target.llayoutAddress = null;
    target.btnAddAddress = null;
    target.llayoutBottom = null;
    target.addressLayout = null;
    target.scrollView = null;
    target.addressBottom = null;
    target.addressLayoutBottom = null;
    target.mTitleBack = null;
    target.titleCenter = null;
    target.mImgTitleRight = null;
    target.mRlayoutTitlebar = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.mListView = null;
    target.totalTv = null;
    target.mSettlemenet = null;
    target.mActivityOrderComfirm = null;
    target.mTotalPreSale = null;
    target.mTextViewPreSaleTip = null;
  }
}
