/*
 * Binds the order search screen's layout views into fields of an OrderSearchActivity and wires two
 * click handlers: the back button calls clickback() and the right title text calls clicksearch().
 * The constructor does every lookup at once, and unbind() undoes it. The two clickable views are
 * also kept here, so their listeners can still be detached after the target's fields are cleared.
 * unbind() may run only once per instance.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  private View titleBackView;

  private View titleRightView;

  /**
   * Searches from the window's decor view, so it finds the views only after the activity has set
   * its content view; otherwise the first required lookup throws.
   */
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message ButterKnife throws when the id
    // is absent from source.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'clicksearch'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksearch();
      }
    });
    target.rcviewOrder = Utils.findRequiredViewAsType(source, R.id.rcview_order, "field 'rcviewOrder'", XRecyclerView.class);
    target.txtNosearchTip = Utils.findRequiredViewAsType(source, R.id.txt_nosearch_tip, "field 'txtNosearchTip'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSearchActivity target = this.target;
    // The target field doubles as the bound flag, so a second call fails here instead of quietly
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.searchImg = null;
    target.search = null;
    target.qrCodeImg = null;
    target.titleRight = null;
    target.rcviewOrder = null;
    target.txtNosearchTip = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
