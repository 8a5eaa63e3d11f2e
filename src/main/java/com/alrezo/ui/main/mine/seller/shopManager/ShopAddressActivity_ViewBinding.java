/*
 * Binds ShopAddressActivity's views and routes four clickable views to its clickQuyu,
 * clickDaohang, clickSave and clickBack methods. A view that is both a field and a click target is
 * found once with findRequiredView and then type-checked with castView, so the field and the
 * listener share the same View. Each view with a listener is also held here, which lets unbind
 * clear the activity's fields and remove every listener. Unbind may run only once.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ShopAddressActivity_ViewBinding implements Unbinder {
  private ShopAddressActivity target;

  /**
   * One reference per view that got a listener. Unbind sets each listener to null and then drops
   * the reference.
   */
  private View quyuItemView;
  private View daohangItemView;
  private View saveView;
  private View titleBackView;

  /**
   * Uses the window's decor view as the root, which holds the content only after setContentView;
   * onCreate binds after that call.
   */
  @UiThread
  public ShopAddressActivity_ViewBinding(ShopAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddressActivity_ViewBinding(final ShopAddressActivity target, View source) {
    this.target = target;

    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtQuyu = Utils.findRequiredViewAsType(source, R.id.txt_quyu, "field 'txtQuyu'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both of its
    // users.
    view = Utils.findRequiredView(source, R.id.llayout_quyu_item, "field 'llayoutQuyuItem' and method 'clickQuyu'");
    target.llayoutQuyuItem = Utils.castView(view, R.id.llayout_quyu_item, "field 'llayoutQuyuItem'", LinearLayout.class);
    quyuItemView = view;
    // Debouncing turns a burst of taps into one call to clickQuyu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuyu();
      }
    });
    target.txtDaohang = Utils.findRequiredViewAsType(source, R.id.txt_daohang, "field 'txtDaohang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_daohang_item, "field 'llayoutDaohangItem' and method 'clickDaohang'");
    target.llayoutDaohangItem = Utils.castView(view, R.id.llayout_daohang_item, "field 'llayoutDaohangItem'", LinearLayout.class);
    daohangItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDaohang();
      }
    });
    target.etxtXianshi = Utils.findRequiredViewAsType(source, R.id.etxt_xianshi, "field 'etxtXianshi'", EditText.class);
    target.llayoutXianshiItem = Utils.findRequiredViewAsType(source, R.id.llayout_xianshi_item, "field 'llayoutXianshiItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'clickSave'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveView = view;
    // Debouncing filters rapid repeat taps on save, each of which would otherwise run clickSave.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    // title_back is only a click target, not a field, so it gets no castView.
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
    ShopAddressActivity target = this.target;
    // A second unbind throws here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtQuyu = null;
    target.llayoutQuyuItem = null;
    target.txtDaohang = null;
    target.llayoutDaohangItem = null;
    target.etxtXianshi = null;
    target.llayoutXianshiItem = null;
    target.btnSave = null;

    // Listeners are removed after the fields are cleared, so none of these views keeps an
    // anonymous listener pointing at the activity.
    quyuItemView.setOnClickListener(null);
    quyuItemView = null;
    daohangItemView.setOnClickListener(null);
    daohangItemView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
