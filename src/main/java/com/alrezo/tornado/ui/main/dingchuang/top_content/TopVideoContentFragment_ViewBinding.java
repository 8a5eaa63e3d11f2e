/*
 * Connects a TopVideoContentFragment to its inflated layout and later disconnects it. The
 * constructor finds each required view by id inside source and assigns it to the fragment. Nine
 * views also get debounced click listeners that forward to the fragment's handler methods. Unlike
 * the camera variant, this class binds a ViewPager and binds neither an IjkVideoView nor a loading
 * ProgressBar. unbind reverses every assignment and listener, and it may run only once per
 * instance.
 */
package com.alrezo.tornado.ui.main.dingchuang.top_content;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.GestureLinearlayout;
import com.alrezo.tornado.view.PeriscopeLayout2;
import com.alrezo.tornado.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TopVideoContentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind. The null check in unbind relies on this
   * field being cleared there.
   */
  private TopVideoContentFragment target;

  /**
   * These nine fields cache the clickable views separately from the fragment's typed fields.
   * unbind can then remove their listeners even though the fragment's fields are already nulled.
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
   * source is searched for every id. target is final so the anonymous listener classes can capture
   * it.
   */
  public TopVideoContentFragment_ViewBinding(final TopVideoContentFragment target, View source) {
    this.target = target;
    // A missing id or a view of the wrong class throws IllegalStateException with the field name
    // in the message. Binding therefore fails as a whole rather than leaving some fields null.
    target.rlayoutCamera = Utils.findRequiredViewAsType(source, R.id.rlayout_camera, "field 'rlayoutCamera'", RelativeLayout.class);
    target.vdhlayoutCamera= Utils.findRequiredViewAsType(source, R.id.vdhlayout_camera, "field 'vdhlayoutCamera'", VDHLayout.class);

    // anchorView is bound as a TXCloudVideoView, the video view class of the Tencent RTMP SDK
    // imported above. Its parent layouts follow it.
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchor_view, "field 'anchorView'", TXCloudVideoView.class);
    target.rlayoutAnchor = Utils.findRequiredViewAsType(source, R.id.rlayout_anchor, "field 'rlayoutAnchor'", RelativeLayout.class);
    target.vdhlayoutAnchor= Utils.findRequiredViewAsType(source, R.id.vdhlayout_anchor, "field 'vdhlayoutAnchor'", VDHLayout.class);
    target.rlayoutDanmaku = Utils.findRequiredViewAsType(source, R.id.rlayout_danmaku, "field 'rlayoutDanmaku'", RelativeLayout.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    target.txtNoCameraNoLivingTip = Utils.findRequiredViewAsType(source, R.id.txt_no_camera_no_living_tip, "field 'txtNoCameraNoLivingTip'", TextView.class);
    target.heartAi = Utils.findRequiredViewAsType(source, R.id.heart_ai, "field 'heartAi'", PeriscopeLayout2.class);
    // One local variable serves every clickable view. Each view is looked up, cast into the
    // fragment, cached for unbind and given its listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.iview_dian_zan, "field 'iviewDianZan' and method 'clickdianzan'");
    target.iviewDianZan = Utils.castView(view, R.id.iview_dian_zan, "field 'iviewDianZan'", ImageView.class);
    iviewDianZanView = view;
    // DebouncingOnClickListener uses one flag shared by all its instances. A click is dropped
    // until that flag is reset on the main thread, so two quick taps on bound views give only one
    // handler call.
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
    // titleRight is cast to RelativeLayout, so the whole layout, not just imgTitleRight inside it,
    // is the clickable area for clickmenu.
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
    // The two arrow views call toLastCamera and toNextCamera even in this video variant. The name
    // odditity aside, what those handlers do is up to the fragment.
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
    // The final four views get no listener in this class. The ViewPager in particular is only
    // assigned, so any adapter or page listener must be attached by the fragment itself.
    target.rlayoutVideoParent = Utils.findRequiredViewAsType(source, R.id.rlayout_video_parent, "field 'rlayoutVideoParent'", RelativeLayout.class);
    target.mBtnInviteLive = Utils.findRequiredViewAsType(source, R.id.btn_invite_live, "field 'mBtnInviteLive'", Button.class);
    target.mIviewShare = Utils.findRequiredViewAsType(source, R.id.iview_share, "field 'mIviewShare'", ImageView.class);
    target.mViewPagerVideoView = Utils.findRequiredViewAsType(source, R.id.view_pager_video_view, "field 'mViewPagerVideoView'", ViewPager.class);
  }

  /**
   * Nulls the fragment's fields, then detaches and drops the nine cached views. After this the
   * fragment holds no view references from this binding.
   */
  @Override
  public void unbind() {
    TopVideoContentFragment target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else means any later unbind call fails the check above,
    // even if it happens while this one is still running.
    this.target = null;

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

    // Removing each listener ensures a late click on a view that is still attached cannot reach
    // the released fragment. Each cached field is nulled right after its listener is removed.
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
