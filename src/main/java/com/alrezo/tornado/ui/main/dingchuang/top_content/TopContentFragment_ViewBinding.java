/*
 * Connects a TopContentFragment to its inflated layout and later disconnects it. The constructor
 * finds each required view by resource id inside source and stores it in the fragment's matching
 * field. Nine of those views also get a click listener that calls a fragment handler. unbind nulls
 * every fragment field, removes those nine listeners and releases the cached views. The fragment's
 * view fields are valid only between construction and unbind, and unbind works once, because a
 * second call finds target already null and throws.
 */
package com.alrezo.tornado.ui.main.dingchuang.top_content;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.GestureLinearlayout;
import com.alrezo.tornado.view.IjkVideoView;
import com.alrezo.tornado.view.PeriscopeLayout2;
import com.alrezo.tornado.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TopContentFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is the only marker that the bindings
   * were released, and unbind checks it before doing anything else.
   */
  private TopContentFragment target;

  /**
   * Each of these nine fields holds the same View object that was cast into the matching fragment
   * field. They are kept here so unbind can still reach the view and detach its listener after the
   * fragment's own references have been nulled.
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
   * target is final because the anonymous listeners below capture it. source is the root view
   * whose subtree is searched for every id.
   */
  public TopContentFragment_ViewBinding(final TopContentFragment target, View source) {
    this.target = target;
    // A lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view is not of the given class. Any layout missing one of these ids therefore fails
    // here, at bind time, rather than later with a null field.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view,"field 'cameraView'", IjkVideoView.class);
    target.rlayoutCamera = Utils.findRequiredViewAsType(source, R.id.rlayout_camera, "field 'rlayoutCamera'", RelativeLayout.class);
    target.vdhlayoutCamera= Utils.findRequiredViewAsType(source, R.id.vdhlayout_camera, "field 'vdhlayoutCamera'", VDHLayout.class);

    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchor_view, "field 'anchorView'", TXCloudVideoView.class);
    target.rlayoutAnchor = Utils.findRequiredViewAsType(source, R.id.rlayout_anchor, "field 'rlayoutAnchor'", RelativeLayout.class);
    target.vdhlayoutAnchor= Utils.findRequiredViewAsType(source, R.id.vdhlayout_anchor, "field 'vdhlayoutAnchor'", VDHLayout.class);
    target.rlayoutDanmaku = Utils.findRequiredViewAsType(source, R.id.rlayout_danmaku, "field 'rlayoutDanmaku'", RelativeLayout.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    target.txtNoCameraNoLivingTip = Utils.findRequiredViewAsType(source, R.id.txt_no_camera_no_living_tip, "field 'txtNoCameraNoLivingTip'", TextView.class);
    target.heartAi = Utils.findRequiredViewAsType(source, R.id.heart_ai, "field 'heartAi'", PeriscopeLayout2.class);
    // One local variable is reused for every clickable view. Each time, the view is found, cast
    // into the fragment field, remembered in a private field for unbind, and then given its
    // listener.
    View view;
    // The description names both the field and the handler method, so a failed lookup reports
    // which click binding could not be made.
    view = Utils.findRequiredView(source, R.id.iview_dian_zan, "field 'iviewDianZan' and method 'clickdianzan'");
    target.iviewDianZan = Utils.castView(view, R.id.iview_dian_zan, "field 'iviewDianZan'", ImageView.class);
    iviewDianZanView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread. That flag is shared by all such listeners, so a rapid double tap here calls
    // clickdianzan only once and may also swallow a near-simultaneous tap on another bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickdianzan();
      }
    });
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
    // The click target is titleRight, cast as a RelativeLayout, not the ImageView imgTitleRight
    // found next. Taps anywhere in that layout reach clickmenu.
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
    // The left and right arrow views go to separate handlers, toLastCamera and toNextCamera. Any
    // stepping between cameras is left to the fragment.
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
    // The last four views are plain lookups with no listener attached in this class, so unbind
    // only nulls their fragment fields.
    target.rlayoutVideoParent = Utils.findRequiredViewAsType(source, R.id.rlayout_video_parent, "field 'rlayoutVideoParent'", RelativeLayout.class);
    target.pbLoadingCamera = Utils.findRequiredViewAsType(source, R.id.pb_loading_camera, "field 'pbLoadingCamera'", ProgressBar.class);
    target.mBtnInviteLive = Utils.findRequiredViewAsType(source, R.id.btn_invite_live, "field 'mBtnInviteLive'", Button.class);
    target.mIviewShare = Utils.findRequiredViewAsType(source, R.id.iview_share, "field 'mIviewShare'", ImageView.class);
  }

  /**
   * Fragment references are cleared first, then the nine listeners. Each listener holds target, so
   * removing them also removes the link from these views back to the fragment.
   */
  @Override
  public void unbind() {
    TopContentFragment target = this.target;
    // Throwing on a second call makes double unbinding a visible error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Setting the listener to null means a click arriving after unbind cannot call a handler on
    // the released fragment. The cached View field is then dropped as well.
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
