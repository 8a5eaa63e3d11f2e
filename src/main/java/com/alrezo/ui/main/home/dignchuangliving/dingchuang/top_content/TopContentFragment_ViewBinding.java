/*
 * Connects the inflated layout of TopContentFragment to its view fields and sends taps on nine
 * controls to the fragment's handler methods. The constructor must receive the fragment's root
 * view, because each lookup requires its view to exist and have the expected type. The binder
 * keeps the clickable views so that unbind can later clear every fragment field, detach the
 * listeners and drop its own references. unbind may run only once, because a second call throws.
 */
package com.alrezo.ui.main.home.dignchuangliving.dingchuang.top_content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.GestureLinearlayout;
import com.alrezo.view.IjkVideoView;
import com.alrezo.view.PeriscopeLayout2;
import com.alrezo.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TopContentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private TopContentFragment target;

  /**
   * Each view that has a click listener is kept here, because unbind must detach the listener
   * after the fragment's own field is already cleared.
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
   * Each required lookup fails with its description string when the id is missing from the source
   * view or the view has a different type. Binding stops at the first failure.
   */
  @UiThread
  public TopContentFragment_ViewBinding(final TopContentFragment target, View source) {
    this.target = target;

    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", IjkVideoView.class);
    target.rlayoutCamera = Utils.findRequiredViewAsType(source, R.id.rlayout_camera, "field 'rlayoutCamera'", RelativeLayout.class);
    target.vdhlayoutCamera = Utils.findRequiredViewAsType(source, R.id.vdhlayout_camera, "field 'vdhlayoutCamera'", VDHLayout.class);
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchor_view, "field 'anchorView'", TXCloudVideoView.class);
    target.rlayoutAnchor = Utils.findRequiredViewAsType(source, R.id.rlayout_anchor, "field 'rlayoutAnchor'", RelativeLayout.class);
    target.vdhlayoutAnchor = Utils.findRequiredViewAsType(source, R.id.vdhlayout_anchor, "field 'vdhlayoutAnchor'", VDHLayout.class);
    target.rlayoutDanmaku = Utils.findRequiredViewAsType(source, R.id.rlayout_danmaku, "field 'rlayoutDanmaku'", RelativeLayout.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    target.txtNoCameraNoLivingTip = Utils.findRequiredViewAsType(source, R.id.txt_no_camera_no_living_tip, "field 'txtNoCameraNoLivingTip'", TextView.class);
    target.heartAi = Utils.findRequiredViewAsType(source, R.id.heart_ai, "field 'heartAi'", PeriscopeLayout2.class);
    // A single local that holds each clickable view while it is cast, stored and given its
    // listener.
    View view;
    // Tapping the like icon calls clickdianzan. As with each listener below,
    // DebouncingOnClickListener drops a tap that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.iview_dian_zan, "field 'iviewDianZan' and method 'clickdianzan'");
    target.iviewDianZan = Utils.castView(view, R.id.iview_dian_zan, "field 'iviewDianZan'", ImageView.class);
    iviewDianZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickdianzan();
      }
    });
    // The back icon calls titleBack.
    view = Utils.findRequiredView(source, R.id.iview_back, "field 'iviewBack' and method 'titleBack'");
    target.iviewBack = Utils.castView(view, R.id.iview_back, "field 'iviewBack'", ImageView.class);
    iviewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleBack();
      }
    });
    target.txtDingchuangName = Utils.findRequiredViewAsType(source, R.id.txt_dingchuang_name, "field 'txtDingchuangName'", TextView.class);
    target.rlayoutTopContent = Utils.findRequiredViewAsType(source, R.id.rlayout_top_content, "field 'rlayoutTopContent'", RelativeLayout.class);
    target.rcviewAudienceAvatar = Utils.findRequiredViewAsType(source, R.id.rcview_audience_avatar, "field 'rcviewAudienceAvatar'", RecyclerView.class);
    // The danmu icon calls clickdanmu.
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
    // The title-right target is a RelativeLayout, not an image, so the whole container area
    // responds to taps and calls clickmenu.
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
    // The landscape icon calls clicklandscape.
    view = Utils.findRequiredView(source, R.id.iview_to_landscape, "field 'iviewToLandscape' and method 'clicklandscape'");
    target.iviewToLandscape = Utils.castView(view, R.id.iview_to_landscape, "field 'iviewToLandscape'", ImageView.class);
    iviewToLandscapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklandscape();
      }
    });
    // The chat icon calls clickchat.
    view = Utils.findRequiredView(source, R.id.iview_chat, "field 'iviewChat' and method 'clickchat'");
    target.iviewChat = Utils.castView(view, R.id.iview_chat, "field 'iviewChat'", ImageView.class);
    iviewChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchat();
      }
    });
    // The left arrow calls toLastCamera, and the right arrow below calls toNextCamera.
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
    // The voice icon calls clickvoice.
    view = Utils.findRequiredView(source, R.id.iview_voice, "field 'iviewVoice' and method 'clickvoice'");
    target.iviewVoice = Utils.castView(view, R.id.iview_voice, "field 'iviewVoice'", ImageView.class);
    iviewVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickvoice();
      }
    });
    // These four are bound without listeners. Any tap handling for them must be set up in the
    // fragment itself.
    target.rlayoutVideoParent = Utils.findRequiredViewAsType(source, R.id.rlayout_video_parent, "field 'rlayoutVideoParent'", RelativeLayout.class);
    target.pbLoadingCamera = Utils.findRequiredViewAsType(source, R.id.pb_loading_camera, "field 'pbLoadingCamera'", ProgressBar.class);
    target.mBtnInviteLive = Utils.findRequiredViewAsType(source, R.id.btn_invite_live, "field 'mBtnInviteLive'", Button.class);
    target.mIviewShare = Utils.findRequiredViewAsType(source, R.id.iview_share, "field 'mIviewShare'", ImageView.class);
  }

  /**
   * Clears the binding in a fixed order: it takes and nulls target first, then clears the fragment
   * fields, then detaches the listeners. A subclass that overrides this must still call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views that belong to a view hierarchy
    // that has been torn down.
    target.cameraView = null;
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
    target.pbLoadingCamera = null;
    target.mBtnInviteLive = null;
    target.mIviewShare = null;

    // Each listener captures the fragment, so it is removed from its view before the binder
    // forgets that view. Otherwise a view that outlives the binding could still call into the
    // fragment.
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
