/*
 * Finds the fragment's two RecyclerViews in the given root view and assigns them to its fields.
 * unbind nulls both and throws IllegalStateException if it is called a second time.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.auctionfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing from source or the view is not a
    // RecyclerView.
    target.rcivewUserContent = Utils.findRequiredViewAsType(source, R.id.rcivew_user_content, "field 'rcivewUserContent'", RecyclerView.class);
    target.rcviewMsgContent = Utils.findRequiredViewAsType(source, R.id.rcview_msg_content, "field 'rcviewMsgContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcivewUserContent = null;
    target.rcviewMsgContent = null;
  }
}
