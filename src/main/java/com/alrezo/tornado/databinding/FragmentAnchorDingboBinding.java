/*
 * Binds the views of the fragment_anchor_dingbo layout to typed public fields, so callers reach
 * them without repeated id lookups. Both inflate overloads turn the layout into a view tree and
 * pass its root to bind. bind looks up twenty child ids in a fixed order and either builds the
 * object or throws, naming the first id it could not find. Once an object is built, every field is
 * final and non-null, and getRoot returns the same RelativeLayout that was passed to bind.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.alrezo.tornado.view.IjkVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Instances come only from bind, since the constructor is private; each one holds references into
 * a single inflated tree and creates no views of its own.
 */
public final class FragmentAnchorDingboBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audienceNum;

  @NonNull
  public final Button btnBitrate;

  @NonNull
  public final Button btnCameraChange;

  @NonNull
  public final Button btnHWEncode;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final LinearLayout btnsTests;

  @NonNull
  public final AppCompatImageView iviewClose;

  @NonNull
  public final LinearLayout layoutBitrate;

  @NonNull
  public final LinearLayout llayoutChatrecord;

  @NonNull
  public final TextView netbusyTv;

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

  @NonNull
  public final RelativeLayout testReleativeLayout;

  /**
   * Typed as IjkVideoView rather than a platform view, so the view under camera_view must be that
   * class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IjkVideoView cameraView;

  /**
   * Same rule as cameraView: the view under video_view must be a TXCloudVideoView, or binding
   * fails with ClassCastException.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Takes the root plus the twenty views in the order bind found them; it only stores references
   * and runs no checks, relying on bind to have rejected nulls first.
   */
  private FragmentAnchorDingboBinding(@NonNull RelativeLayout rootView, @NonNull TextView audienceNum,
      @NonNull Button btnBitrate, @NonNull Button btnCameraChange, @NonNull Button btnHWEncode,
      @NonNull Button btnPlay, @NonNull LinearLayout btnsTests, @NonNull AppCompatImageView iviewClose,
      @NonNull LinearLayout layoutBitrate, @NonNull LinearLayout llayoutChatrecord,
      @NonNull TextView netbusyTv, @NonNull RadioButton radioBtnAuto,
      @NonNull RadioButton radioBtnFix360p, @NonNull RadioButton radioBtnFix540p,
      @NonNull RadioButton radioBtnFix720p, @NonNull RecyclerView rcviewAudience,
      @NonNull RecyclerView rcviewChatrecord, @NonNull RadioGroup resolutionRadioGroup,
      @NonNull RelativeLayout testReleativeLayout, @NonNull IjkVideoView cameraView,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.audienceNum = audienceNum;
    this.btnBitrate = btnBitrate;
    this.btnCameraChange = btnCameraChange;
    this.btnHWEncode = btnHWEncode;
    this.btnPlay = btnPlay;
    this.btnsTests = btnsTests;
    this.iviewClose = iviewClose;
    this.layoutBitrate = layoutBitrate;
    this.llayoutChatrecord = llayoutChatrecord;
    this.netbusyTv = netbusyTv;
    this.radioBtnAuto = radioBtnAuto;
    this.radioBtnFix360p = radioBtnFix360p;
    this.radioBtnFix540p = radioBtnFix540p;
    this.radioBtnFix720p = radioBtnFix720p;
    this.rcviewAudience = rcviewAudience;
    this.rcviewChatrecord = rcviewChatrecord;
    this.resolutionRadioGroup = resolutionRadioGroup;
    this.testReleativeLayout = testReleativeLayout;
    this.cameraView = cameraView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorDingboBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without a parent's layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentAnchorDingboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own top view rather than the parent,
    // which is what bind needs; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_anchor_dingbo, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's top view while still placing
      // it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorDingboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so at a break id holds exactly the id that failed; with
    // btnPlay and netbusy_tv both absent, the loop stops at btnPlay and only that name is
    // reported.
    missingId: {
      id = R.id.audience_num;
      // A null result means no view with this id was found under rootView; a view of another type
      // under the id fails the typed assignment with ClassCastException instead.
      TextView audienceNum = ViewBindings.findChildViewById(rootView, id);
      if (audienceNum == null) {
        break missingId;
      }

      id = R.id.btnBitrate;
      Button btnBitrate = ViewBindings.findChildViewById(rootView, id);
      if (btnBitrate == null) {
        break missingId;
      }

      id = R.id.btnCameraChange;
      Button btnCameraChange = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraChange == null) {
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

      id = R.id.btns_tests;
      LinearLayout btnsTests = ViewBindings.findChildViewById(rootView, id);
      if (btnsTests == null) {
        break missingId;
      }

      id = R.id.iview_close;
      AppCompatImageView iviewClose = ViewBindings.findChildViewById(rootView, id);
      if (iviewClose == null) {
        break missingId;
      }

      id = R.id.layoutBitrate;
      LinearLayout layoutBitrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBitrate == null) {
        break missingId;
      }

      id = R.id.llayout_chatrecord;
      LinearLayout llayoutChatrecord = ViewBindings.findChildViewById(rootView, id);
      if (llayoutChatrecord == null) {
        break missingId;
      }

      id = R.id.netbusy_tv;
      TextView netbusyTv = ViewBindings.findChildViewById(rootView, id);
      if (netbusyTv == null) {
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

      id = R.id.test_releative_layout;
      RelativeLayout testReleativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (testReleativeLayout == null) {
        break missingId;
      }

      id = R.id.camera_view;
      IjkVideoView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; it runs only after all twenty
      // lookups succeed, so a missing id is reported before a wrong root type.
      return new FragmentAnchorDingboBinding((RelativeLayout) rootView, audienceNum, btnBitrate,
          btnCameraChange, btnHWEncode, btnPlay, btnsTests, iviewClose, layoutBitrate,
          llayoutChatrecord, netbusyTv, radioBtnAuto, radioBtnFix360p, radioBtnFix540p,
          radioBtnFix720p, rcviewAudience, rcviewChatrecord, resolutionRadioGroup,
          testReleativeLayout, cameraView, videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is readable in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of the twenty ids fails fast here instead of leaving a null field to
    // crash later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
