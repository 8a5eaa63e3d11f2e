/*
 * Fills the five view fields of EduSingleChatFragment from its layout and routes clicks on the
 * back arrow to clickback. unbind sets those fields to null and removes the listener, and it may
 * be called only once.
 */
package com.alrezo.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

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

public class EduSingleChatFragment_ViewBinding implements Unbinder {
  private EduSingleChatFragment target;

  private View iviewBackView;

  @UiThread
  public EduSingleChatFragment_ViewBinding(final EduSingleChatFragment target, View source) {
    this.target = target;

    target.rlayoutConversationListFragment = Utils.findRequiredViewAsType(source, R.id.rlayout_conversationListFragment, "field 'rlayoutConversationListFragment'", RelativeLayout.class);
    target.rlayoutSinglechat = Utils.findRequiredViewAsType(source, R.id.rlayout_singlechat, "field 'rlayoutSinglechat'", RelativeLayout.class);
    View view;
    // The back view is found untyped first, so the same instance can be cast into the field, kept
    // for unbind and given a debounced listener.
    view = Utils.findRequiredView(source, R.id.iview_back, "field 'iviewBack' and method 'clickback'");
    target.iviewBack = Utils.castView(view, R.id.iview_back, "field 'iviewBack'", ImageView.class);
    iviewBackView = view;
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
    EduSingleChatFragment target = this.target;
    // Once cleared, the target stays null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutConversationListFragment = null;
    target.rlayoutSinglechat = null;
    target.iviewBack = null;
    target.txtUsername = null;
    target.llayoutSingleChat = null;

    // The listener is removed through the stored view because target.iviewBack was set to null
    // just above.
    iviewBackView.setOnClickListener(null);
    iviewBackView = null;
  }
}
