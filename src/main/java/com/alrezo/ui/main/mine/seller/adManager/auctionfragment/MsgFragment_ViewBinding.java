/*
 * Looks up MsgFragment's two RecyclerViews in the inflated layout, failing when either id is
 * missing or not a RecyclerView, and sets both fields back to null in unbind. Because unbind
 * clears target before anything else, a second call throws IllegalStateException instead of
 * touching the fragment again.
 */
package com.alrezo.ui.main.mine.seller.adManager.auctionfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  @UiThread
  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.rcivewUserContent = Utils.findRequiredViewAsType(source, R.id.rcivew_user_content, "field 'rcivewUserContent'", RecyclerView.class);
    target.rcviewMsgContent = Utils.findRequiredViewAsType(source, R.id.rcview_msg_content, "field 'rcviewMsgContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcivewUserContent = null;
    target.rcviewMsgContent = null;
  }
}
