/*
 * Looks up the live screen's views in an inflated layout by resource id, stores each one in a
 * field of a LiveFragment, and wires three image views to fragment methods. The constructor does
 * all lookups and listener setup in one pass. Then unbind() reverses both, clearing the fragment's
 * view fields and removing the three listeners. The owner must call unbind() exactly once after
 * binding. A second call throws.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.BeautySettingPannel;
import com.alrezo.tornado.view.GestureLinearlayout;
import com.alrezo.tornado.view.IjkVideoView;
import com.alrezo.tornado.view.PeriscopeLayout2;
import com.alrezo.tornado.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), so null here means the bindings were already
   * released.
   */
  private LiveFragment target;

  /**
   * The raw clickable views are kept apart from the fragment's fields so unbind() can still reach
   * them to remove listeners after it has nulled those fields.
   */
  private View iviewLeftArreyClickView;

  private View iviewRightArreyClickView;

  private View iviewCloseClickView;

  /**
   * source must be the root of an inflated layout that contains every id below. Each ButterKnife
   * Utils lookup throws IllegalStateException if an id is absent or the view has the wrong class.
   * The quoted string names the field in that error.
   */
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchor_view, "field 'anchorView'", TXCloudVideoView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", IjkVideoView.class);
    target.txtDingchuangNumTip = Utils.findRequiredViewAsType(source, R.id.txt_dingchuang_num_tip, "field 'txtDingchuangNumTip'", TextView.class);
    target.rlayoutCamera = Utils.findRequiredViewAsType(source, R.id.rlayout_camera, "field 'rlayoutCamera'", RelativeLayout.class);
    target.vdhlayoutCamera = Utils.findRequiredViewAsType(source, R.id.vdhlayout_camera, "field 'vdhlayoutCamera'", VDHLayout.class);
    target.llayoutGesture = Utils.findRequiredViewAsType(source, R.id.llayout_gesture, "field 'llayoutGesture'", GestureLinearlayout.class);
    // Two steps, unlike the plain lookups: the untyped View is needed both for the listener and
    // for later cleanup. The cast then checks that it is an ImageView. The description names both
    // the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.iview_leftArrey, "field 'iviewLeftArrey' and method 'toLastCamera'");
    target.iviewLeftArrey = Utils.castView(view, R.id.iview_leftArrey, "field 'iviewLeftArrey'", ImageView.class);
    iviewLeftArreyClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. The anonymous class captures target, so the view keeps the fragment reachable until
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs on the main thread for each accepted click. toNextCamera and clickClose below are
        // dispatched the same way.
        target.toLastCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_rightArrey, "field 'iviewRightArrey' and method 'toNextCamera'");
    target.iviewRightArrey = Utils.castView(view, R.id.iview_rightArrey, "field 'iviewRightArrey'", ImageView.class);
    iviewRightArreyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextCamera();
      }
    });
    // The remaining plain lookups only assign fields. No listener is attached, so these views need
    // no extra cleanup in unbind().
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", RelativeLayout.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", Button.class);
    target.btnCameraChange = Utils.findRequiredViewAsType(source, R.id.btnCameraChange, "field 'btnCameraChange'", Button.class);
    target.btnHWEncode = Utils.findRequiredViewAsType(source, R.id.btnHWEncode, "field 'btnHWEncode'", Button.class);
    target.btnBitrate = Utils.findRequiredViewAsType(source, R.id.btnBitrate, "field 'btnBitrate'", Button.class);
    target.llayoutBtns = Utils.findRequiredViewAsType(source, R.id.llayout_btns, "field 'llayoutBtns'", LinearLayout.class);
    target.radioBtnFix720p = Utils.findRequiredViewAsType(source, R.id.radio_btn_fix_720p, "field 'radioBtnFix720p'", RadioButton.class);
    target.radioBtnFix540p = Utils.findRequiredViewAsType(source, R.id.radio_btn_fix_540p, "field 'radioBtnFix540p'", RadioButton.class);
    target.radioBtnFix360p = Utils.findRequiredViewAsType(source, R.id.radio_btn_fix_360p, "field 'radioBtnFix360p'", RadioButton.class);
    target.radioBtnAuto = Utils.findRequiredViewAsType(source, R.id.radio_btn_auto, "field 'radioBtnAuto'", RadioButton.class);
    target.resolutionRadioGroup = Utils.findRequiredViewAsType(source, R.id.resolutionRadioGroup, "field 'resolutionRadioGroup'", RadioGroup.class);
    target.layoutBitrate = Utils.findRequiredViewAsType(source, R.id.layoutBitrate, "field 'layoutBitrate'", LinearLayout.class);
    target.netbusyTv = Utils.findRequiredViewAsType(source, R.id.netbusy_tv, "field 'netbusyTv'", TextView.class);
    // The close button follows the same pattern as the arrows. Its raw view is kept in
    // iviewCloseClickView for unbind().
    view = Utils.findRequiredView(source, R.id.iview_close, "field 'iviewClose' and method 'clickClose'");
    target.iviewClose = Utils.castView(view, R.id.iview_close, "field 'iviewClose'", ImageView.class);
    iviewCloseClickView = view;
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
    target.rcviewChatrecord = Utils.findRequiredViewAsType(source, R.id.rcview_chatrecord, "field 'rcviewChatrecord'", RecyclerView.class);
    target.llayoytLiveChatContent = Utils.findRequiredViewAsType(source, R.id.llayoyt_live_chat_content, "field 'llayoytLiveChatContent'", LinearLayout.class);
    target.llayoutChatrecord = Utils.findRequiredViewAsType(source, R.id.llayout_chatrecord, "field 'llayoutChatrecord'", LinearLayout.class);
    target.heartAi = Utils.findRequiredViewAsType(source, R.id.heart_ai, "field 'heartAi'", PeriscopeLayout2.class);
    target.iviewDianZan = Utils.findRequiredViewAsType(source, R.id.iview_dian_zan, "field 'iviewDianZan'", ImageView.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    target.layoutFaceBeauty = Utils.findRequiredViewAsType(source, R.id.layoutFaceBeauty, "field 'layoutFaceBeauty'", BeautySettingPannel.class);
    target.btnFaceBeauty = Utils.findRequiredViewAsType(source, R.id.btnFaceBeauty, "field 'btnFaceBeauty'", Button.class);
    target.pbIjkVideo = Utils.findRequiredViewAsType(source, R.id.pb_IjkVideo, "field 'pbIjkVideo'", ProgressBar.class);
  }

  /**
   * Reads target into a local before clearing the field, then fails fast. For example, a second
   * call sees this.target == null and throws instead of touching views.
   */
  @Override
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view tree without holding references
    // to the old views.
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

    // The listeners are removed through the saved views, because target.iviewLeftArrey and the
    // others were nulled above. This breaks the view-to-listener-to-fragment chain. The saved
    // references are then dropped too.
    iviewLeftArreyClickView.setOnClickListener(null);
    iviewLeftArreyClickView = null;
    iviewRightArreyClickView.setOnClickListener(null);
    iviewRightArreyClickView = null;
    iviewCloseClickView.setOnClickListener(null);
    iviewCloseClickView = null;
  }
}
