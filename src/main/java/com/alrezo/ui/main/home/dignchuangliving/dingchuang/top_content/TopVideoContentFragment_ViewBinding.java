/*
 * Binds the layout views of a TopVideoContentFragment into its fields and wires nine clickable
 * views to its handler methods, then undoes all of it on unbind. The constructor looks up each
 * view under the given source root and casts it to the field's type. For each clickable view it
 * also keeps the raw view in a private field of this binder, so unbind can later detach that
 * view's listener. unbind runs at most once, after the constructor: it clears the fragment's
 * fields first, then removes and drops each listener.
 */
package com.alrezo.ui.main.home.dignchuangliving.dingchuang.top_content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.GestureLinearlayout;
import com.alrezo.view.PeriscopeLayout2;
import com.alrezo.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TopVideoContentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment from construction until unbind; a null value marks the bindings as
   * already cleared.
   */
  private TopVideoContentFragment target;

  /**
   * Each of these keeps a clickable view apart from the fragment's own field, so its listener can
   * still be removed in unbind after the fragment's field has been set to null.
   */
  private View iviewDianZanView;
  private View iviewBackView;
  private View iviewDanmuView;
  private View titleRightView;
  private View iviewToLandscapeView;
  private View iviewChatView;
  private View iviewLeftArreyView;
  private View iviewRightArreyView;
  private View iviewVoiceView;

  /**
   * Runs on the UI thread with source as the root that contains every id below. A missing id or a
   * view of the wrong type makes the lookup throw IllegalStateException naming the field, so the
   * layout and these lookups must change together.
   */
  @UiThread
  public TopVideoContentFragment_ViewBinding(final TopVideoContentFragment target, View source) {
    this.target = target;

    target.rlayoutCamera = Utils.findRequiredViewAsType(source, R.id.rlayout_camera, "field 'rlayoutCamera'", RelativeLayout.class);
    target.vdhlayoutCamera = Utils.findRequiredViewAsType(source, R.id.vdhlayout_camera, "field 'vdhlayoutCamera'", VDHLayout.class);
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchor_view, "field 'anchorView'", TXCloudVideoView.class);
    target.rlayoutAnchor = Utils.findRequiredViewAsType(source, R.id.rlayout_anchor, "field 'rlayoutAnchor'", RelativeLayout.class);
    target.vdhlayoutAnchor = Utils.findRequiredViewAsType(source, R.id.vdhlayout_anchor, "field 'vdhlayoutAnchor'", VDHLayout.class);
    target.rlayoutDanmaku = Utils.findRequiredViewAsType(source, R.id.rlayout_danmaku, "field 'rlayoutDanmaku'", RelativeLayout.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    target.txtNoCameraNoLivingTip = Utils.findRequiredViewAsType(source, R.id.txt_no_camera_no_living_tip, "field 'txtNoCameraNoLivingTip'", TextView.class);
    target.heartAi = Utils.findRequiredViewAsType(source, R.id.heart_ai, "field 'heartAi'", PeriscopeLayout2.class);
    // For clickable views the lookup and the cast are split. The view is found once, under a
    // message naming both the field and the handler, then cast for the field and reused to attach
    // the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iview_dian_zan, "field 'iviewDianZan' and method 'clickdianzan'");
    target.iviewDianZan = Utils.castView(view, R.id.iview_dian_zan, "field 'iviewDianZan'", ImageView.class);
    iviewDianZanView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the next
    // main-thread post, so a fast double tap calls clickdianzan once. Its enabled flag is static
    // and shared by every such listener, so a tap on another bound button in the same instant is
    // dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickdianzan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_back, "field 'iviewBack' and method 'titleBack'");
    target.iviewBack = Utils.castView(view, R.id.iview_back, "field 'iviewBack'", ImageView.class);
    iviewBackView = view;
    // A debounced tap calls titleBack on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleBack();
      }
    });
    target.txtDingchuangName = Utils.findRequiredViewAsType(source, R.id.txt_dingchuang_name, "field 'txtDingchuangName'", TextView.class);
    target.rlayoutTopContent = Utils.findRequiredViewAsType(source, R.id.rlayout_top_content, "field 'rlayoutTopContent'", RelativeLayout.class);
    target.rcviewAudienceAvatar = Utils.findRequiredViewAsType(source, R.id.rcview_audience_avatar, "field 'rcviewAudienceAvatar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iview_danmu, "field 'iviewDanmu' and method 'clickdanmu'");
    target.iviewDanmu = Utils.castView(view, R.id.iview_danmu, "field 'iviewDanmu'", ImageView.class);
    iviewDanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickdanmu();
      }
    });
    target.rlayoutBottomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom_content, "field 'rlayoutBottomContent'", RelativeLayout.class);
    target.llayoutGesture = Utils.findRequiredViewAsType(source, R.id.llayout_gesture, "field 'llayoutGesture'", GestureLinearlayout.class);
    // The RelativeLayout itself is the click target for clickmenu; imgTitleRight is bound
    // separately below with no listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'clickmenu'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickmenu();
      }
    });
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.txtViewnum = Utils.findRequiredViewAsType(source, R.id.txt_viewnum, "field 'txtViewnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_to_landscape, "field 'iviewToLandscape' and method 'clicklandscape'");
    target.iviewToLandscape = Utils.castView(view, R.id.iview_to_landscape, "field 'iviewToLandscape'", ImageView.class);
    iviewToLandscapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklandscape();
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_chat, "field 'iviewChat' and method 'clickchat'");
    target.iviewChat = Utils.castView(view, R.id.iview_chat, "field 'iviewChat'", ImageView.class);
    iviewChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchat();
      }
    });
    // The left and right arrow views call toLastCamera and toNextCamera; each debounced tap calls
    // its handler once.
    view = Utils.findRequiredView(source, R.id.iview_leftArrey, "field 'iviewLeftArrey' and method 'toLastCamera'");
    target.iviewLeftArrey = Utils.castView(view, R.id.iview_leftArrey, "field 'iviewLeftArrey'", ImageView.class);
    iviewLeftArreyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLastCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_rightArrey, "field 'iviewRightArrey' and method 'toNextCamera'");
    target.iviewRightArrey = Utils.castView(view, R.id.iview_rightArrey, "field 'iviewRightArrey'", ImageView.class);
    iviewRightArreyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextCamera();
      }
    });
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", RelativeLayout.class);
    target.txtDingchuangNumTip = Utils.findRequiredViewAsType(source, R.id.txt_dingchuang_num_tip, "field 'txtDingchuangNumTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_voice, "field 'iviewVoice' and method 'clickvoice'");
    target.iviewVoice = Utils.castView(view, R.id.iview_voice, "field 'iviewVoice'", ImageView.class);
    iviewVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickvoice();
      }
    });
    // The last four fields are bound without any listener, so no click handling for mBtnInviteLive
    // or mIviewShare is set up here.
    target.rlayoutVideoParent = Utils.findRequiredViewAsType(source, R.id.rlayout_video_parent, "field 'rlayoutVideoParent'", RelativeLayout.class);
    target.mBtnInviteLive = Utils.findRequiredViewAsType(source, R.id.btn_invite_live, "field 'mBtnInviteLive'", Button.class);
    target.mIviewShare = Utils.findRequiredViewAsType(source, R.id.iview_share, "field 'mIviewShare'", ImageView.class);
    target.mViewPagerVideoView = Utils.findRequiredViewAsType(source, R.id.view_pager_video_view, "field 'mViewPagerVideoView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopVideoContentFragment target = this.target;
    // target is read and nulled before anything else, so a second call throws here instead of
    // failing on the already-null listener fields below with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any fragment code that reads these fields sees null, and the fragment no
    // longer holds references into the old view hierarchy.
    target.rlayoutCamera = null;
    target.vdhlayoutCamera = null;
    target.anchorView = null;
    target.rlayoutAnchor = null;
    target.vdhlayoutAnchor = null;
    target.rlayoutDanmaku = null;
    target.rlayoutParent = null;
    target.txtNoCameraNoLivingTip = null;
    target.heartAi = null;
    target.iviewDianZan = null;
    target.iviewBack = null;
    target.txtDingchuangName = null;
    target.rlayoutTopContent = null;
    target.rcviewAudienceAvatar = null;
    target.iviewDanmu = null;
    target.rlayoutBottomContent = null;
    target.llayoutGesture = null;
    target.titleRight = null;
    target.imgTitleRight = null;
    target.txtViewnum = null;
    target.iviewToLandscape = null;
    target.iviewChat = null;
    target.iviewLeftArrey = null;
    target.iviewRightArrey = null;
    target.centerLayout = null;
    target.txtDingchuangNumTip = null;
    target.iviewVoice = null;
    target.rlayoutVideoParent = null;
    target.mBtnInviteLive = null;
    target.mIviewShare = null;
    target.mViewPagerVideoView = null;

    // Clearing each listener breaks the reference from the view to the anonymous listener, which
    // captures target; the binder's own reference to the view is then dropped.
    iviewDianZanView.setOnClickListener(null);
    iviewDianZanView = null;
    iviewBackView.setOnClickListener(null);
    iviewBackView = null;
    iviewDanmuView.setOnClickListener(null);
    iviewDanmuView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    iviewToLandscapeView.setOnClickListener(null);
    iviewToLandscapeView = null;
    iviewChatView.setOnClickListener(null);
    iviewChatView = null;
    iviewLeftArreyView.setOnClickListener(null);
    iviewLeftArreyView = null;
    iviewRightArreyView.setOnClickListener(null);
    iviewRightArreyView = null;
    iviewVoiceView.setOnClickListener(null);
    iviewVoiceView = null;
  }
}
