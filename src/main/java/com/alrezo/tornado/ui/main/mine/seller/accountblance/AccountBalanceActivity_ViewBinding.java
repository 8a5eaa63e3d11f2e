/*
 * Looks up eight views of the account balance screen in a root view and stores each in the
 * matching field of the activity, then sets those fields back to null on unbind. The stored target
 * is the only state: it tells a live binding from a cleared one, so unbind works once and a second
 * call throws.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  private AccountBalanceActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every lookup fails.
   */
  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mTextViewAccountBalanceTip = Utils.findRequiredViewAsType(source, R.id.text_view_account_balance_tip, "field 'mTextViewAccountBalanceTip'", TextView.class);
    target.mTextViewAccountBalance = Utils.findRequiredViewAsType(source, R.id.text_view_account_balance, "field 'mTextViewAccountBalance'", TextView.class);
    target.mTextViewTakeCash = Utils.findRequiredViewAsType(source, R.id.text_view_take_cash, "field 'mTextViewTakeCash'", TextView.class);
    target.mLinearLayoutTakeCash = Utils.findRequiredViewAsType(source, R.id.linear_layout_take_cash, "field 'mLinearLayoutTakeCash'", LinearLayout.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight0 = Utils.findRequiredViewAsType(source, R.id.title_right0, "field 'mTitleRight0'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // Setting target to null before clearing the fields makes any repeat call stop here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAccountBalanceTip = null;
    target.mTextViewAccountBalance = null;
    target.mTextViewTakeCash = null;
    target.mLinearLayoutTakeCash = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight0 = null;
    target.mTitleRight = null;
  }
}
