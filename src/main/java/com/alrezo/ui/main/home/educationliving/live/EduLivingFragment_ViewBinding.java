/*
 * Binds EduLivingFragment's views from its layout and wires six clickable views: back and menu in
 * the title bar, a full-screen button each for the anchor and camera video views, and left and
 * right arrows that call toLastCamera and toNextCamera. The constructor fills the fragment's
 * fields by view ID and fails if a required view is missing or of the wrong type. It keeps each
 * clickable view so unbind can detach its listener. unbind nulls every bound field and listener,
 * and it throws if called twice.
 */
package com.alrezo.ui.main.home.educationliving.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.IjkVideoView;
import com.alrezo.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class EduLivingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a second call is caught.
   */
  private EduLivingFragment target;

  /**
   * Each of these view fields exists only so that unbind can clear that view's click listener.
   */
  private View titleBackView;

  private View titleRightView;

  private View fullscreenAnchorView;

  private View fullscreenCameraView;

  private View leftArreyView;

  private View rightArreyView;

  @UiThread
  public EduLivingFragment_ViewBinding(final EduLivingFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView, then
    // cast; plain fields use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'titleBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleBack();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'title_right'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_right();
      }
    });
    // anchorView and cameraView have different video view types, each with a full-screen button
    // and a VDHLayout field of its own.
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchor_view, "field 'anchorView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.iview_fullscreen_anchor, "field 'iviewFullscreenAnchor' and method 'fullscreenAnchor'");
    target.iviewFullscreenAnchor = Utils.castView(view, R.id.iview_fullscreen_anchor, "field 'iviewFullscreenAnchor'", ImageView.class);
    fullscreenAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullscreenAnchor();
      }
    });
    target.rlayoutAnchor = Utils.findRequiredViewAsType(source, R.id.rlayout_anchor, "field 'rlayoutAnchor'", RelativeLayout.class);
    target.vdhlayoutAnchor = Utils.findRequiredViewAsType(source, R.id.vdhlayout_anchor, "field 'vdhlayoutAnchor'", VDHLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.iview_fullscreen_camera, "field 'iviewFullscreenCamera' and method 'fullscreenCamera'");
    target.iviewFullscreenCamera = Utils.castView(view, R.id.iview_fullscreen_camera, "field 'iviewFullscreenCamera'", ImageView.class);
    fullscreenCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullscreenCamera();
      }
    });
    target.vdhlayoutCamera = Utils.findRequiredViewAsType(source, R.id.vdhlayout_camera, "field 'vdhlayoutCamera'", VDHLayout.class);
    // The arrow buttons send clicks to the fragment's toLastCamera and toNextCamera.
    view = Utils.findRequiredView(source, R.id.leftArrey, "field 'leftArrey' and method 'toLastCamera'");
    target.leftArrey = Utils.castView(view, R.id.leftArrey, "field 'leftArrey'", ImageView.class);
    leftArreyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLastCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightArrey, "field 'rightArrey' and method 'toNextCamera'");
    target.rightArrey = Utils.castView(view, R.id.rightArrey, "field 'rightArrey'", ImageView.class);
    rightArreyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextCamera();
      }
    });
    // The remaining containers and the chat tip text are bound without listeners, but unbind still
    // nulls them.
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", RelativeLayout.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    target.rlayoutChatroom = Utils.findRequiredViewAsType(source, R.id.rlayout_chatroom, "field 'rlayoutChatroom'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.rlayoutCamera = Utils.findRequiredViewAsType(source, R.id.rlayout_camera, "field 'rlayoutCamera'", RelativeLayout.class);
    target.rlayoutDanmaku = Utils.findRequiredViewAsType(source, R.id.rlayout_danmaku, "field 'rlayoutDanmaku'", RelativeLayout.class);
    target.txtChatroomTip = Utils.findRequiredViewAsType(source, R.id.txt_chatroom_tip, "field 'txtChatroomTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EduLivingFragment target = this.target;
    // Reading and clearing target first makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty bound fields are nulled, so the fragment holds no views after unbind.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.anchorView = null;
    target.iviewFullscreenAnchor = null;
    target.rlayoutAnchor = null;
    target.vdhlayoutAnchor = null;
    target.cameraView = null;
    target.iviewFullscreenCamera = null;
    target.vdhlayoutCamera = null;
    target.leftArrey = null;
    target.rightArrey = null;
    target.centerLayout = null;
    target.rlayoutParent = null;
    target.rlayoutChatroom = null;
    target.rlayoutTitlebar = null;
    target.rlayoutCamera = null;
    target.rlayoutDanmaku = null;
    target.txtChatroomTip = null;

    // Each listener captures target, so clearing it stops the kept views from holding the
    // fragment.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    fullscreenAnchorView.setOnClickListener(null);
    fullscreenAnchorView = null;
    fullscreenCameraView.setOnClickListener(null);
    fullscreenCameraView = null;
    leftArreyView.setOnClickListener(null);
    leftArreyView = null;
    rightArreyView.setOnClickListener(null);
    rightArreyView = null;
  }
}
