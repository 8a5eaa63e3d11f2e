/*
 * Connects OrderSearchActivity's annotated view fields and click handlers to the views of its
 * layout, and later breaks that link. The one-argument constructor looks the views up under the
 * activity window's decor view. Each required view is found by id and cast to its field's type,
 * and the id and field are named in the message if the lookup fails. Clicks on title_back and
 * title_right go through debouncing listeners to clickback and clicksearch.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
  /**
   * Held only until unbind clears it. A null value marks the bindings as already released.
   */
  private OrderSearchActivity target;

  /**
   * The two clickable views are kept so that unbind can take their listeners off again.
   */
  private View titleBackView;

  private View titleRightView;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a removed or renamed view
    // fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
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
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    // A second unbind throws instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.searchImg = null;
    target.search = null;
    target.qrCodeImg = null;
    target.titleRight = null;
    target.rcviewOrder = null;
    target.txtNosearchTip = null;

    // The listeners reference the activity, so they are removed to stop the views from keeping it
    // reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
