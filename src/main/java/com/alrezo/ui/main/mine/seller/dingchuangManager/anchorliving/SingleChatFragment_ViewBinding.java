/*
 * Looks up SingleChatFragment's five bound views by ID when ButterKnife.bind runs, stores them in
 * its fields, and routes clicks on the back image to clickback; unbind reverses both. Each
 * required lookup throws IllegalStateException naming the field when the view is missing.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving;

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

public class SingleChatFragment_ViewBinding implements Unbinder {
  private SingleChatFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View iviewBackView;

  @UiThread
  public SingleChatFragment_ViewBinding(final SingleChatFragment target, View source) {
    this.target = target;

    View view;
    target.rlayoutConversationListFragment = Utils.findRequiredViewAsType(source, R.id.rlayout_conversationListFragment, "field 'rlayoutConversationListFragment'", RelativeLayout.class);
    target.rlayoutSinglechat = Utils.findRequiredViewAsType(source, R.id.rlayout_singlechat, "field 'rlayoutSinglechat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iview_back, "field 'iviewBack' and method 'clickback'");
    target.iviewBack = Utils.castView(view, R.id.iview_back, "field 'iviewBack'", ImageView.class);
    iviewBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread's next pass, so a double tap runs clickback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.llayoutSingleChat = Utils.findRequiredViewAsType(source, R.id.llayout_single_chat, "field 'llayoutSingleChat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChatFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutConversationListFragment = null;
    target.rlayoutSinglechat = null;
    target.iviewBack = null;
    target.txtUsername = null;
    target.llayoutSingleChat = null;

    // Removing the listener breaks the view's reference to this binding and, through it, to the
    // fragment.
    iviewBackView.setOnClickListener(null);
    iviewBackView = null;
  }
}
