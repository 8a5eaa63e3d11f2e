/*
 * Fills MoneyDirectionActivity's title bar and two text fields, txt_money and txt_return_account,
 * from its layout. Only the back area takes taps, sending them to clickback(). unbind() nulls the
 * fields and detaches that one listener, and it throws if called twice.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther;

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
  /**
   * Nulled by unbind(), which is how a repeated call is detected.
   */
  private MoneyDirectionActivity target;

  private View titleBackView;

  public MoneyDirectionActivity_ViewBinding(MoneyDirectionActivity target) {
    // Uses the decor view as the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyDirectionActivity_ViewBinding(final MoneyDirectionActivity target, View source) {
    this.target = target;

    View view;
    // If title_back is absent the lookup throws with this text, before any field is assigned.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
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
    // The two text views are only found and stored, with no listener, so unbind() merely nulls
    // them.
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtReturnAccount = Utils.findRequiredViewAsType(source, R.id.txt_return_account, "field 'txtReturnAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyDirectionActivity target = this.target;
    // A second unbind() ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtMoney = null;
    target.txtReturnAccount = null;

    // Detaching the listener releases the reference it captured to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
