/*
 * Binds the views of the cash-withdrawal screen into its activity and connects four clickable
 * views to activity methods: the back area, two choice rows and the confirm button. Each click
 * passes through a debouncing listener that calls the matching method. The clickable views are
 * also kept in this object's own fields, because unbind must remove their listeners after the
 * activity fields have been cleared. Unbind may run only once; a second call throws.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class CashBanlanceActivity_ViewBinding implements Unbinder {
  private CashBanlanceActivity target;

  /**
   * Kept only so unbind can detach the listeners; the confirm button has no activity field, so
   * btnSureView is its only reference.
   */
  private View titleBackView;
  private View rlayoutWxView;
  private View rlayZfbView;
  private View btnSureView;

  public CashBanlanceActivity_ViewBinding(CashBanlanceActivity target) {
    // Takes the decor view as the root, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CashBanlanceActivity_ViewBinding(final CashBanlanceActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view once, then casts it for the field and reuses the same object for the
    // listener; the description names both the field and the method, so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops a second click that arrives in the same main-thread pass as
    // the first, so one quick double tap does not run the activity method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtAccountBalance = Utils.findRequiredViewAsType(source, R.id.txt_account_balance, "field 'txtAccountBalance'", TextView.class);
    target.etxtAccountLinked = Utils.findRequiredViewAsType(source, R.id.etxt_account_linked, "field 'etxtAccountLinked'", TextView.class);
    target.etxtInputBalance = Utils.findRequiredViewAsType(source, R.id.etxt_input_balance, "field 'etxtInputBalance'", EditText.class);
    target.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_wx, "field 'rlayoutWx' and method 'clickwx'");
    target.rlayoutWx = Utils.castView(view, R.id.rlayout_wx, "field 'rlayoutWx'", RelativeLayout.class);
    rlayoutWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickwx();
      }
    });
    target.zfbtImg = Utils.findRequiredViewAsType(source, R.id.zfbt_img, "field 'zfbtImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlay_zfb, "field 'rlayZfb' and method 'clickzfb'");
    target.rlayZfb = Utils.castView(view, R.id.rlay_zfb, "field 'rlayZfb'", RelativeLayout.class);
    rlayZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickzfb();
      }
    });
    target.mTxtAgencyAccountBalanceTip = Utils.findRequiredViewAsType(source, R.id.txt_agency_account_balance_tip, "field 'mTxtAgencyAccountBalanceTip'", TextView.class);
    // Only a click handler is wired here; there is no field to fill, so unbind clears just the
    // stored view.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'clickSure'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
  }

  @Override
  public void unbind() {
    CashBanlanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtAccountBalance = null;
    target.etxtAccountLinked = null;
    target.etxtInputBalance = null;
    target.wechatImg = null;
    target.rlayoutWx = null;
    target.zfbtImg = null;
    target.rlayZfb = null;
    target.mTxtAgencyAccountBalanceTip = null;

    // Removing the listeners stops later clicks from calling into an activity whose bound fields
    // are already null.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rlayoutWxView.setOnClickListener(null);
    rlayoutWxView = null;
    rlayZfbView.setOnClickListener(null);
    rlayZfbView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
