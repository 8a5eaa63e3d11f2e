/*
 * Connects four view fields of ConversationFragment to views found by id in an inflated layout,
 * and unbind sets them back to null once, failing on any second call.
 */
package com.alrezo.tornado.tim.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view is not of the
    // given class, so a layout mismatch shows up at bind time rather than later.
    target.mTextViewTimTip = Utils.findRequiredViewAsType(source, R.id.text_view_tim_tip, "field 'mTextViewTimTip'", TextView.class);
    target.mLinearLayoutTimTip = Utils.findRequiredViewAsType(source, R.id.linear_layout_tim_tip, "field 'mLinearLayoutTimTip'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mTextViewConversationCount = Utils.findRequiredViewAsType(source, R.id.text_view_conversation_count, "field 'mTextViewConversationCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTimTip = null;
    target.mLinearLayoutTimTip = null;
    target.mRecyclerView = null;
    target.mTextViewConversationCount = null;
  }
}
