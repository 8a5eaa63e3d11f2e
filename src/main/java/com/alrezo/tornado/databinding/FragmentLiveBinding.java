/*
 * Holds typed references to the views of the fragment_live layout, so callers reach each widget
 * through a final field instead of looking it up again. Both inflate overloads inflate that layout
 * and pass its root to bind. bind resolves each required ID under the root in a fixed order and
 * either builds one instance or throws on the first ID it cannot find. The root view also serves
 * as rlayoutParent, so that field and getRoot return the same object. An instance keeps only these
 * references and does no further lookups after construction.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.BeautySettingPannel;
import com.alrezo.tornado.view.IjkVideoView;
import com.alrezo.tornado.view.GestureLinearlayout;
import com.alrezo.tornado.view.PeriscopeLayout2;
import com.alrezo.tornado.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Instances come only from bind, since the constructor is private. Each field is final and filled
 * from a lookup that was checked for null, so none of them is null after construction.
 */
public final class FragmentLiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so this class only works with a
   * layout whose top element is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBitrate;

  @NonNull
  public final Button btnCameraChange;

  @NonNull
  public final Button btnFaceBeauty;

  @NonNull
  public final Button btnHWEncode;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final PeriscopeLayout2 heartAi;

  @NonNull
  public final AppCompatImageView iviewClose;

  @NonNull
  public final AppCompatImageView iviewDianZan;

  @NonNull
  public final AppCompatImageView iviewLeftArrey;

  @NonNull
  public final AppCompatImageView iviewRightArrey;

  @NonNull
  public final LinearLayout layoutBitrate;

  @NonNull
  public final BeautySettingPannel layoutFaceBeauty;

  @NonNull
  public final LinearLayout llayoutBtns;

  @NonNull
  public final LinearLayout llayoutChatrecord;

  @NonNull
  public final GestureLinearlayout llayoutGesture;

  @NonNull
  public final LinearLayout llayoutTopInfos;

  @NonNull
  public final LinearLayout llayoytLiveChatContent;

  @NonNull
  public final TextView netbusyTv;

  @NonNull
  public final ProgressBar pbIjkVideo;

  @NonNull
  public final RadioButton radioBtnAuto;

  @NonNull
  public final RadioButton radioBtnFix360p;

  @NonNull
  public final RadioButton radioBtnFix540p;

  @NonNull
  public final RadioButton radioBtnFix720p;

  @NonNull
  public final RecyclerView rcviewAudience;

  @NonNull
  public final RecyclerView rcviewChatrecord;

  @NonNull
  public final RadioGroup resolutionRadioGroup;

  /**
   * Declared with the full class name from the carbon package because the simple name
   * RelativeLayout already means the android.widget class in this file.
   */
  @NonNull
  public final carbon.widget.RelativeLayout rlayoutCamera;

  /**
   * Same object as rootView: bind casts the root to this type instead of searching for it by ID.
   */
  @NonNull
  public final RelativeLayout rlayoutParent;

  @NonNull
  public final TextView txtAudienceNum;

  @NonNull
  public final TextView txtDingchuangNumTip;

  @NonNull
  public final TextView txtLiveName;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final VDHLayout vdhlayoutCamera;

  /**
   * Looked up after vdhlayoutCamera and before cameraView, so a missing anchor_view is reported
   * only once every earlier ID has been found.
   */
  @NonNull
  public final TXCloudVideoView anchorView;

  @NonNull
  public final IjkVideoView cameraView;

  /**
   * Receives every view already resolved by bind and stores each in its field. The order of the
   * assignments below has no effect, because none of them reads another field.
   */
  private FragmentLiveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBitrate,
      @NonNull Button btnCameraChange, @NonNull Button btnFaceBeauty, @NonNull Button btnHWEncode,
      @NonNull Button btnPlay, @NonNull RelativeLayout centerLayout,
      @NonNull PeriscopeLayout2 heartAi, @NonNull AppCompatImageView iviewClose,
      @NonNull AppCompatImageView iviewDianZan, @NonNull AppCompatImageView iviewLeftArrey,
      @NonNull AppCompatImageView iviewRightArrey, @NonNull LinearLayout layoutBitrate,
      @NonNull BeautySettingPannel layoutFaceBeauty, @NonNull LinearLayout llayoutBtns,
      @NonNull LinearLayout llayoutChatrecord, @NonNull GestureLinearlayout llayoutGesture,
      @NonNull LinearLayout llayoutTopInfos, @NonNull LinearLayout llayoytLiveChatContent,
      @NonNull TextView netbusyTv, @NonNull ProgressBar pbIjkVideo,
      @NonNull RadioButton radioBtnAuto, @NonNull RadioButton radioBtnFix360p,
      @NonNull RadioButton radioBtnFix540p, @NonNull RadioButton radioBtnFix720p,
      @NonNull RecyclerView rcviewAudience, @NonNull RecyclerView rcviewChatrecord,
      @NonNull RadioGroup resolutionRadioGroup, @NonNull carbon.widget.RelativeLayout rlayoutCamera,
      @NonNull RelativeLayout rlayoutParent, @NonNull TextView txtAudienceNum,
      @NonNull TextView txtDingchuangNumTip, @NonNull TextView txtLiveName, @NonNull TextView txtTip,
      @NonNull VDHLayout vdhlayoutCamera, @NonNull TXCloudVideoView anchorView,
      @NonNull IjkVideoView cameraView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.cameraView = cameraView;
    this.btnBitrate = btnBitrate;
    this.btnCameraChange = btnCameraChange;
    this.btnFaceBeauty = btnFaceBeauty;
    this.btnHWEncode = btnHWEncode;
    this.btnPlay = btnPlay;
    this.centerLayout = centerLayout;
    this.heartAi = heartAi;
    this.iviewClose = iviewClose;
    this.iviewDianZan = iviewDianZan;
    this.iviewLeftArrey = iviewLeftArrey;
    this.iviewRightArrey = iviewRightArrey;
    this.layoutBitrate = layoutBitrate;
    this.layoutFaceBeauty = layoutFaceBeauty;
    this.llayoutBtns = llayoutBtns;
    this.llayoutChatrecord = llayoutChatrecord;
    this.llayoutGesture = llayoutGesture;
    this.llayoutTopInfos = llayoutTopInfos;
    this.llayoytLiveChatContent = llayoytLiveChatContent;
    this.netbusyTv = netbusyTv;
    this.pbIjkVideo = pbIjkVideo;
    this.radioBtnAuto = radioBtnAuto;
    this.radioBtnFix360p = radioBtnFix360p;
    this.radioBtnFix540p = radioBtnFix540p;
    this.radioBtnFix720p = radioBtnFix720p;
    this.rcviewAudience = rcviewAudience;
    this.rcviewChatrecord = rcviewChatrecord;
    this.resolutionRadioGroup = resolutionRadioGroup;
    this.rlayoutCamera = rlayoutCamera;
    this.rlayoutParent = rlayoutParent;
    this.txtAudienceNum = txtAudienceNum;
    this.txtDingchuangNumTip = txtDingchuangNumTip;
    this.txtLiveName = txtLiveName;
    this.txtTip = txtTip;
    this.vdhlayoutCamera = vdhlayoutCamera;
  }

  /**
   * Returns the root that the caller adds to a container or shows; it is the same instance as
   * rlayoutParent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so the layout_
   * attributes on the layout's top element are not applied until the caller adds the root to a
   * container with its own params.
   */
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it. Adding it separately below keeps the inflated root as the value handed to
    // bind; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so any caller
    // that asks to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in declaration order and returns a binding holding
   * all of them. It throws NullPointerException naming the first absent ID, and ClassCastException
   * if a view or the root has an unexpected type.
   */
  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup leave with a single break while id still holds the
    // ID that failed. The one error path after the block can then name it.
    missingId: {
      id = R.id.btnBitrate;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when rootView is not a ViewGroup, so in that case this first check already fails and
      // the error names btnBitrate.
      Button btnBitrate = ViewBindings.findChildViewById(rootView, id);
      if (btnBitrate == null) {
        break missingId;
      }

      id = R.id.btnCameraChange;
      // Each lookup result is cast to the declared variable type at this assignment. An element
      // with the right ID but a different class therefore throws ClassCastException here instead
      // of yielding null.
      Button btnCameraChange = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraChange == null) {
        break missingId;
      }

      id = R.id.btnFaceBeauty;
      Button btnFaceBeauty = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceBeauty == null) {
        break missingId;
      }

      id = R.id.btnHWEncode;
      Button btnHWEncode = ViewBindings.findChildViewById(rootView, id);
      if (btnHWEncode == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.heart_ai;
      PeriscopeLayout2 heartAi = ViewBindings.findChildViewById(rootView, id);
      if (heartAi == null) {
        break missingId;
      }

      id = R.id.iview_close;
      AppCompatImageView iviewClose = ViewBindings.findChildViewById(rootView, id);
      if (iviewClose == null) {
        break missingId;
      }

      id = R.id.iview_dian_zan;
      AppCompatImageView iviewDianZan = ViewBindings.findChildViewById(rootView, id);
      if (iviewDianZan == null) {
        break missingId;
      }

      id = R.id.iview_leftArrey;
      AppCompatImageView iviewLeftArrey = ViewBindings.findChildViewById(rootView, id);
      if (iviewLeftArrey == null) {
        break missingId;
      }

      id = R.id.iview_rightArrey;
      AppCompatImageView iviewRightArrey = ViewBindings.findChildViewById(rootView, id);
      if (iviewRightArrey == null) {
        break missingId;
      }

      id = R.id.layoutBitrate;
      LinearLayout layoutBitrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBitrate == null) {
        break missingId;
      }

      id = R.id.layoutFaceBeauty;
      BeautySettingPannel layoutFaceBeauty = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceBeauty == null) {
        break missingId;
      }

      id = R.id.llayout_btns;
      LinearLayout llayoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (llayoutBtns == null) {
        break missingId;
      }

      id = R.id.llayout_chatrecord;
      LinearLayout llayoutChatrecord = ViewBindings.findChildViewById(rootView, id);
      if (llayoutChatrecord == null) {
        break missingId;
      }

      id = R.id.llayout_gesture;
      GestureLinearlayout llayoutGesture = ViewBindings.findChildViewById(rootView, id);
      if (llayoutGesture == null) {
        break missingId;
      }

      id = R.id.llayout_top_infos;
      LinearLayout llayoutTopInfos = ViewBindings.findChildViewById(rootView, id);
      if (llayoutTopInfos == null) {
        break missingId;
      }

      id = R.id.llayoyt_live_chat_content;
      LinearLayout llayoytLiveChatContent = ViewBindings.findChildViewById(rootView, id);
      if (llayoytLiveChatContent == null) {
        break missingId;
      }

      id = R.id.netbusy_tv;
      TextView netbusyTv = ViewBindings.findChildViewById(rootView, id);
      if (netbusyTv == null) {
        break missingId;
      }

      id = R.id.pb_IjkVideo;
      ProgressBar pbIjkVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbIjkVideo == null) {
        break missingId;
      }

      id = R.id.radio_btn_auto;
      RadioButton radioBtnAuto = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAuto == null) {
        break missingId;
      }

      id = R.id.radio_btn_fix_360p;
      RadioButton radioBtnFix360p = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnFix360p == null) {
        break missingId;
      }

      id = R.id.radio_btn_fix_540p;
      RadioButton radioBtnFix540p = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnFix540p == null) {
        break missingId;
      }

      id = R.id.radio_btn_fix_720p;
      RadioButton radioBtnFix720p = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnFix720p == null) {
        break missingId;
      }

      id = R.id.rcview_audience;
      RecyclerView rcviewAudience = ViewBindings.findChildViewById(rootView, id);
      if (rcviewAudience == null) {
        break missingId;
      }

      id = R.id.rcview_chatrecord;
      RecyclerView rcviewChatrecord = ViewBindings.findChildViewById(rootView, id);
      if (rcviewChatrecord == null) {
        break missingId;
      }

      id = R.id.resolutionRadioGroup;
      RadioGroup resolutionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (resolutionRadioGroup == null) {
        break missingId;
      }

      id = R.id.rlayout_camera;
      // Typed with the carbon class, so a rlayout_camera element of the plain android.widget
      // RelativeLayout class fails with ClassCastException at this assignment.
      carbon.widget.RelativeLayout rlayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutCamera == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search never matches rootView
      // itself. This cast throws ClassCastException for any other root type before the remaining
      // IDs are checked.
      RelativeLayout rlayoutParent = (RelativeLayout) rootView;

      id = R.id.txt_audience_num;
      TextView txtAudienceNum = ViewBindings.findChildViewById(rootView, id);
      if (txtAudienceNum == null) {
        break missingId;
      }

      id = R.id.txt_dingchuang_num_tip;
      TextView txtDingchuangNumTip = ViewBindings.findChildViewById(rootView, id);
      if (txtDingchuangNumTip == null) {
        break missingId;
      }

      id = R.id.txt_live_name;
      TextView txtLiveName = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveName == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.vdhlayout_camera;
      VDHLayout vdhlayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (vdhlayoutCamera == null) {
        break missingId;
      }

      id = R.id.anchor_view;
      TXCloudVideoView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.camera_view;
      IjkVideoView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast again here for the root
      // field, so getRoot and rlayoutParent hold the same reference.
      return new FragmentLiveBinding((RelativeLayout) rootView, btnBitrate, btnCameraChange,
          btnFaceBeauty, btnHWEncode, btnPlay, centerLayout, heartAi, iviewClose, iviewDianZan,
          iviewLeftArrey, iviewRightArrey, layoutBitrate, layoutFaceBeauty, llayoutBtns,
          llayoutChatrecord, llayoutGesture, llayoutTopInfos, llayoytLiveChatContent, netbusyTv,
          pbIjkVideo, radioBtnAuto, radioBtnFix360p, radioBtnFix540p, radioBtnFix720p,
          rcviewAudience, rcviewChatrecord, resolutionRadioGroup, rlayoutCamera, rlayoutParent,
          txtAudienceNum, txtDingchuangNumTip, txtLiveName, txtTip, vdhlayoutCamera, anchorView,
          cameraView);
    }
    // Runs only after a break, with id set to the lookup that failed. getResourceName returns the
    // full package:type/entry form, so a missing netbusy_tv yields a message ending in
    // id/netbusy_tv after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because IDs after it are never checked; fixing that
    // one may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
