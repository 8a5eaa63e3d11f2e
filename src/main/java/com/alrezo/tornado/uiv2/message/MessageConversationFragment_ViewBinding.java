/*
 * Looks up six views of a MessageConversationFragment layout by resource id inside the given root
 * view and stores each one in the fragment field of the same name, and unbind later sets those
 * same fields back to null. The constructor fills the fields in the order listed. unbind may run
 * once: it forgets its fragment on the first call and throws IllegalStateException on any later
 * call.
 */
package com.alrezo.tornado.uiv2.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MessageConversationFragment_ViewBinding implements Unbinder {
  private MessageConversationFragment target;

  public MessageConversationFragment_ViewBinding(MessageConversationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the requested
    // class. The quoted field name only labels that error message.
    target.mTextViewTimTip = Utils.findRequiredViewAsType(source, R.id.text_view_tim_tip, "field 'mTextViewTimTip'", TextView.class);
    target.mLinearLayoutTimTip = Utils.findRequiredViewAsType(source, R.id.linear_layout_tim_tip, "field 'mLinearLayoutTimTip'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTimTip = null;
    target.mLinearLayoutTimTip = null;
    target.mRecyclerView = null;
    target.mTemplateBlurTitle = null;
    target.mRefreshLayout = null;
    target.mFloatActionButtonBackTop = null;
  }
}
