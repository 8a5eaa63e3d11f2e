/*
 * Fills ChatActivity's view fields, such as the input panel, the message recycler view and the
 * title bar, from its layout, and clears them on unbind. The one-argument constructor searches the
 * window's decor view; the other searches any root it is given.
 */
package com.alrezo.tornado.tim.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.tencent.qcloud.ui.ChatInput;
import com.tencent.qcloud.ui.VoiceSendingView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // The decor view spans the whole window, so this works only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type.
    target.mInputPanel = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'mInputPanel'", ChatInput.class);
    target.mVoiceSending = Utils.findRequiredViewAsType(source, R.id.voice_sending, "field 'mVoiceSending'", VoiceSendingView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mImageViewShowInfo = Utils.findRequiredViewAsType(source, R.id.image_view_show_info, "field 'mImageViewShowInfo'", ImageView.class);
    target.mFrameLayoutTopView = Utils.findRequiredViewAsType(source, R.id.frame_layout_top_view, "field 'mFrameLayoutTopView'", FrameLayout.class);
    // Looked up without a type, so this field holds a plain View.
    target.mViewTitleBackground = Utils.findRequiredView(source, R.id.view_title_background, "field 'mViewTitleBackground'");
    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
    target.mLinearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_container, "field 'mLinearLayoutContainer'", LinearLayout.class);
    target.mScrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scroll_view_container, "field 'mScrollViewContainer'", NestedScrollView.class);
    target.mViewListTopLayoutHint = Utils.findRequiredViewAsType(source, R.id.view_list_top_layout_hint, "field 'mViewListTopLayoutHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // Unbinding twice throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the activity before the fields are
    // reset.
    this.target = null;

    // Resets each field bound in the constructor, so the activity keeps no views after unbinding.
    target.mInputPanel = null;
    target.mVoiceSending = null;
    target.mRecyclerView = null;
    target.mRoot = null;
    target.mImageViewShowInfo = null;
    target.mFrameLayoutTopView = null;
    target.mViewTitleBackground = null;
    target.mTemplateBlurTitle = null;
    target.mLinearLayoutContainer = null;
    target.mScrollViewContainer = null;
    target.mViewListTopLayoutHint = null;
  }
}
