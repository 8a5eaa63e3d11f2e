/*
 * ButterKnife binding for MoneyDirectionActivity. The constructor looks up each annotated id
 * inside the source view, writes the view into the matching activity field, and attaches a click
 * listener on title_back that calls clickback. unbind undoes this by nulling every field and
 * removing that listener. ButterKnife.bind on the activity creates this object from the activity's
 * decor view.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.orther;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class MoneyDirectionActivity_ViewBinding implements Unbinder {
  private MoneyDirectionActivity target;

  /**
   * The clickable view is kept here only so that unbind can remove its listener.
   */
  private View titleBackView;

  @UiThread
  public MoneyDirectionActivity_ViewBinding(MoneyDirectionActivity target) {
    // The decor view is used as the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDirectionActivity_ViewBinding(final MoneyDirectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls clickback once.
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
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtReturnAccount = Utils.findRequiredViewAsType(source, R.id.txt_return_account, "field 'txtReturnAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDirectionActivity target = this.target;
    // A second unbind call fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtMoney = null;
    target.txtReturnAccount = null;

    // Removing the listener drops its reference to the activity held through the anonymous class.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
