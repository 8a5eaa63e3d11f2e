/*
 * Looks up the views of LiveFragment's live-streaming layout, stores them in the fragment's
 * fields, and connects three of them to fragment methods. The left arrow goes to `toLastCamera`,
 * the right arrow to `toNextCamera` and the close icon to `clickClose`. There is only the
 * two-argument constructor, so the caller must pass the root view that contains every id used
 * here. Each lookup casts to its field's type and fails with an exception that includes the quoted
 * description when an id is missing or has another type. `unbind` nulls every field the
 * constructor set, detaches the three listeners, and throws if called a second time.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.view.BeautySettingPannel;
import com.alrezo.view.GestureLinearlayout;
import com.alrezo.view.IjkVideoView;
import com.alrezo.view.PeriscopeLayout2;
import com.alrezo.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null after `unbind`, which is what makes a second `unbind`
   * throw.
   */
  private LiveFragment target;

  /**
   * This and the next two fields hold the clickable views only so `unbind` can remove their
   * listeners.
   */
  private View leftArreyView;

  private View rightArreyView;

  private View closeView;

  /**
   * Every id below must exist under `source`; the first missing one throws and stops binding,
   * leaving earlier fields set.
   */
  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    // The field types must match the layout: `TXCloudVideoView` for the anchor view and
    // `IjkVideoView` for the camera view, otherwise the cast fails.
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchor_view, "field 'anchorView'", TXCloudVideoView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", IjkVideoView.class);
    target.txtDingchuangNumTip = Utils.findRequiredViewAsType(source, R.id.txt_dingchuang_num_tip, "field 'txtDingchuangNumTip'", TextView.class);
    target.rlayoutCamera = Utils.findRequiredViewAsType(source, R.id.rlayout_camera, "field 'rlayoutCamera'", RelativeLayout.class);
    target.vdhlayoutCamera = Utils.findRequiredViewAsType(source, R.id.vdhlayout_camera, "field 'vdhlayoutCamera'", VDHLayout.class);
    target.llayoutGesture = Utils.findRequiredViewAsType(source, R.id.llayout_gesture, "field 'llayoutGesture'", GestureLinearlayout.class);
    // Reused for each view that needs both a field and a listener.
    View view;
    // The description names the field and `toLastCamera` so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iview_leftArrey, "field 'iviewLeftArrey' and method 'toLastCamera'");
    target.iviewLeftArrey = Utils.castView(view, R.id.iview_leftArrey, "field 'iviewLeftArrey'", ImageView.class);
    leftArreyView = view;
    // ButterKnife's debouncing listener ignores repeat taps in quick succession, so one tap moves
    // only one camera back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLastCamera();
      }
    });
    // Same pattern as the left arrow, but wired to `toNextCamera`.
    view = Utils.findRequiredView(source, R.id.iview_rightArrey, "field 'iviewRightArrey' and method 'toNextCamera'");
    target.iviewRightArrey = Utils.castView(view, R.id.iview_rightArrey, "field 'iviewRightArrey'", ImageView.class);
    rightArreyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextCamera();
      }
    });
    // The buttons from here to the close icon are bound as fields only; none gets a listener in
    // this class.
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", RelativeLayout.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", Button.class);
    target.btnCameraChange = Utils.findRequiredViewAsType(source, R.id.btnCameraChange, "field 'btnCameraChange'", Button.class);
    target.btnHWEncode = Utils.findRequiredViewAsType(source, R.id.btnHWEncode, "field 'btnHWEncode'", Button.class);
    target.btnBitrate = Utils.findRequiredViewAsType(source, R.id.btnBitrate, "field 'btnBitrate'", Button.class);
    target.llayoutBtns = Utils.findRequiredViewAsType(source, R.id.llayout_btns, "field 'llayoutBtns'", LinearLayout.class);
    // The four resolution choices and their group are bound separately, so code can read either a
    // single button or the group's selection.
    target.radioBtnFix720p = Utils.findRequiredViewAsType(source, R.id.radio_btn_fix_720p, "field 'radioBtnFix720p'", RadioButton.class);
    target.radioBtnFix540p = Utils.findRequiredViewAsType(source, R.id.radio_btn_fix_540p, "field 'radioBtnFix540p'", RadioButton.class);
    target.radioBtnFix360p = Utils.findRequiredViewAsType(source, R.id.radio_btn_fix_360p, "field 'radioBtnFix360p'", RadioButton.class);
    target.radioBtnAuto = Utils.findRequiredViewAsType(source, R.id.radio_btn_auto, "field 'radioBtnAuto'", RadioButton.class);
    target.resolutionRadioGroup = Utils.findRequiredViewAsType(source, R.id.resolutionRadioGroup, "field 'resolutionRadioGroup'", RadioGroup.class);
    target.layoutBitrate = Utils.findRequiredViewAsType(source, R.id.layoutBitrate, "field 'layoutBitrate'", LinearLayout.class);
    target.netbusyTv = Utils.findRequiredViewAsType(source, R.id.netbusy_tv, "field 'netbusyTv'", TextView.class);
    // The close icon is the third and last view wired to a fragment method.
    view = Utils.findRequiredView(source, R.id.iview_close, "field 'iviewClose' and method 'clickClose'");
    target.iviewClose = Utils.castView(view, R.id.iview_close, "field 'iviewClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    target.txtLiveName = Utils.findRequiredViewAsType(source, R.id.txt_live_name, "field 'txtLiveName'", TextView.class);
    target.txtAudienceNum = Utils.findRequiredViewAsType(source, R.id.txt_audience_num, "field 'txtAudienceNum'", TextView.class);
    target.rcviewAudience = Utils.findRequiredViewAsType(source, R.id.rcview_audience, "field 'rcviewAudience'", RecyclerView.class);
    target.llayoutTopInfos = Utils.findRequiredViewAsType(source, R.id.llayout_top_infos, "field 'llayoutTopInfos'", LinearLayout.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    // The chat record list must be an `XRecyclerView` in the layout, while the audience list at
    // `rcview_audience` is a plain `RecyclerView`.
    target.rcviewChatrecord = Utils.findRequiredViewAsType(source, R.id.rcview_chatrecord, "field 'rcviewChatrecord'", XRecyclerView.class);
    target.llayoytLiveChatContent = Utils.findRequiredViewAsType(source, R.id.llayoyt_live_chat_content, "field 'llayoytLiveChatContent'", LinearLayout.class);
    target.llayoutChatrecord = Utils.findRequiredViewAsType(source, R.id.llayout_chatrecord, "field 'llayoutChatrecord'", LinearLayout.class);
    // The heart view must be a `PeriscopeLayout2` and the beauty panel a `BeautySettingPannel`; a
    // mismatch fails the cast.
    target.heartAi = Utils.findRequiredViewAsType(source, R.id.heart_ai, "field 'heartAi'", PeriscopeLayout2.class);
    target.iviewDianZan = Utils.findRequiredViewAsType(source, R.id.iview_dian_zan, "field 'iviewDianZan'", ImageView.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    target.layoutFaceBeauty = Utils.findRequiredViewAsType(source, R.id.layoutFaceBeauty, "field 'layoutFaceBeauty'", BeautySettingPannel.class);
    target.btnFaceBeauty = Utils.findRequiredViewAsType(source, R.id.btnFaceBeauty, "field 'btnFaceBeauty'", Button.class);
    target.pbIjkVideo = Utils.findRequiredViewAsType(source, R.id.pb_IjkVideo, "field 'pbIjkVideo'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first means any later call finds null and throws.
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the fragment keeps no reference to views of
    // a destroyed layout.
    target.anchorView = null;
    target.cameraView = null;
    target.txtDingchuangNumTip = null;
    target.rlayoutCamera = null;
    target.vdhlayoutCamera = null;
    target.llayoutGesture = null;
    target.iviewLeftArrey = null;
    target.iviewRightArrey = null;
    target.centerLayout = null;
    target.btnPlay = null;
    target.btnCameraChange = null;
    target.btnHWEncode = null;
    target.btnBitrate = null;
    target.llayoutBtns = null;
    target.radioBtnFix720p = null;
    target.radioBtnFix540p = null;
    target.radioBtnFix360p = null;
    target.radioBtnAuto = null;
    target.resolutionRadioGroup = null;
    target.layoutBitrate = null;
    target.netbusyTv = null;
    target.iviewClose = null;
    target.txtLiveName = null;
    target.txtAudienceNum = null;
    target.rcviewAudience = null;
    target.llayoutTopInfos = null;
    target.txtTip = null;
    target.rcviewChatrecord = null;
    target.llayoytLiveChatContent = null;
    target.llayoutChatrecord = null;
    target.heartAi = null;
    target.iviewDianZan = null;
    target.rlayoutParent = null;
    target.layoutFaceBeauty = null;
    target.btnFaceBeauty = null;
    target.pbIjkVideo = null;

    // The listeners are removed through this object's own references, because the fragment's
    // fields were nulled just above.
    leftArreyView.setOnClickListener(null);
    leftArreyView = null;
    rightArreyView.setOnClickListener(null);
    rightArreyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
