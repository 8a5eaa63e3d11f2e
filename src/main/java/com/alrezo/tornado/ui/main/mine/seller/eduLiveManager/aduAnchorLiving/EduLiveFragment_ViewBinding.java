/*
 * Binds the views of EduLiveFragment's layout into the fragment's fields via ButterKnife and
 * connects three image views to the fragment's toLastCamera, toNextCamera and clickClose methods.
 * The only constructor takes the root view explicitly, so the caller supplies the inflated
 * fragment layout, and every id listed must exist there with a compatible type. The three
 * clickable views are also held here so unbind can remove their listeners. unbind runs once,
 * clearing the fragment fields and then the listeners.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.BeautySettingPannel;
import com.alrezo.tornado.view.GestureLinearlayout;
import com.alrezo.tornado.view.IjkVideoView;
import com.alrezo.tornado.view.PeriscopeLayout2;
import com.alrezo.tornado.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class EduLiveFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private EduLiveFragment target;

  /**
   * Retained so unbind can detach the listener on this view even after the fragment's
   * iviewLeftArrey field has been nulled.
   */
  private View iviewLeftArreyView;

  private View iviewRightArreyView;

  private View iviewCloseView;

  /**
   * target is final because the anonymous listeners below capture it; each click calls straight
   * into the fragment.
   */
  public EduLiveFragment_ViewBinding(final EduLiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates the view and checks it is a TXCloudVideoView, throwing
    // IllegalStateException with this description if the id is missing or the type differs; later
    // fields stay unbound in that case.
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchor_view, "field 'anchorView'", TXCloudVideoView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", IjkVideoView.class);
    target.txtDingchuangNumTip = Utils.findRequiredViewAsType(source, R.id.txt_dingchuang_num_tip, "field 'txtDingchuangNumTip'", TextView.class);
    target.rlayoutCamera = Utils.findRequiredViewAsType(source, R.id.rlayout_camera, "field 'rlayoutCamera'", RelativeLayout.class);
    target.vdhlayoutCamera = Utils.findRequiredViewAsType(source, R.id.vdhlayout_camera, "field 'vdhlayoutCamera'", VDHLayout.class);
    target.llayoutGesture = Utils.findRequiredViewAsType(source, R.id.llayout_gesture, "field 'llayoutGesture'", GestureLinearlayout.class);
    // Clickable views are looked up untyped first so the same View can be cast into the field,
    // remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.iview_leftArrey, "field 'iviewLeftArrey' and method 'toLastCamera'");
    target.iviewLeftArrey = Utils.castView(view, R.id.iview_leftArrey, "field 'iviewLeftArrey'", ImageView.class);
    iviewLeftArreyView = view;
    // The debouncing listener drops a tap that lands before the previous debounced tap has been
    // re-enabled on the main thread, so one quick double tap does not call toLastCamera twice.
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
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", Button.class);
    target.btnCameraChange = Utils.findRequiredViewAsType(source, R.id.btnCameraChange, "field 'btnCameraChange'", Button.class);
    target.btnHWEncode = Utils.findRequiredViewAsType(source, R.id.btnHWEncode, "field 'btnHWEncode'", Button.class);
    target.btnBitrate = Utils.findRequiredViewAsType(source, R.id.btnBitrate, "field 'btnBitrate'", Button.class);
    target.llayoutBtns = Utils.findRequiredViewAsType(source, R.id.llayout_btns, "field 'llayoutBtns'", LinearLayout.class);
    // Each radio button is bound individually as well as the enclosing RadioGroup below; binding
    // sets no checked state or listener on any of them.
    target.radioBtnFix720p = Utils.findRequiredViewAsType(source, R.id.radio_btn_fix_720p, "field 'radioBtnFix720p'", RadioButton.class);
    target.radioBtnFix540p = Utils.findRequiredViewAsType(source, R.id.radio_btn_fix_540p, "field 'radioBtnFix540p'", RadioButton.class);
    target.radioBtnFix360p = Utils.findRequiredViewAsType(source, R.id.radio_btn_fix_360p, "field 'radioBtnFix360p'", RadioButton.class);
    target.radioBtnAuto = Utils.findRequiredViewAsType(source, R.id.radio_btn_auto, "field 'radioBtnAuto'", RadioButton.class);
    target.resolutionRadioGroup = Utils.findRequiredViewAsType(source, R.id.resolutionRadioGroup, "field 'resolutionRadioGroup'", RadioGroup.class);
    target.layoutBitrate = Utils.findRequiredViewAsType(source, R.id.layoutBitrate, "field 'layoutBitrate'", LinearLayout.class);
    target.netbusyTv = Utils.findRequiredViewAsType(source, R.id.netbusy_tv, "field 'netbusyTv'", TextView.class);
    // Close is the third and last clickable view; its description names clickClose so a missing id
    // reports both the field and the handler.
    view = Utils.findRequiredView(source, R.id.iview_close, "field 'iviewClose' and method 'clickClose'");
    target.iviewClose = Utils.castView(view, R.id.iview_close, "field 'iviewClose'", ImageView.class);
    iviewCloseView = view;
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
    // Bound as XRecyclerView, so the layout's element must be that class or a subclass; a plain
    // RecyclerView here fails the cast check.
    target.rcviewChatrecord = Utils.findRequiredViewAsType(source, R.id.rcview_chatrecord, "field 'rcviewChatrecord'", XRecyclerView.class);
    target.llayoytLiveChatContent = Utils.findRequiredViewAsType(source, R.id.llayoyt_live_chat_content, "field 'llayoytLiveChatContent'", LinearLayout.class);
    target.llayoutChatrecord = Utils.findRequiredViewAsType(source, R.id.llayout_chatrecord, "field 'llayoutChatrecord'", LinearLayout.class);
    target.heartAi = Utils.findRequiredViewAsType(source, R.id.heart_ai, "field 'heartAi'", PeriscopeLayout2.class);
    target.iviewDianZan = Utils.findRequiredViewAsType(source, R.id.iview_dian_zan, "field 'iviewDianZan'", ImageView.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    target.layoutFaceBeauty = Utils.findRequiredViewAsType(source, R.id.layoutFaceBeauty, "field 'layoutFaceBeauty'", BeautySettingPannel.class);
    target.btnFaceBeauty = Utils.findRequiredViewAsType(source, R.id.btnFaceBeauty, "field 'btnFaceBeauty'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the field locally before nulling it, so the rest of the method can clear the
    // fragment's fields while a second unbind sees null and throws.
    EduLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop references to views of a destroyed layout;
    // any fragment code touching them afterwards sees null.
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

    // Listeners are detached last, through the views kept here, because the fragment fields for
    // these views were already nulled above.
    iviewLeftArreyView.setOnClickListener(null);
    iviewLeftArreyView = null;
    iviewRightArreyView.setOnClickListener(null);
    iviewRightArreyView = null;
    iviewCloseView.setOnClickListener(null);
    iviewCloseView = null;
  }
}
