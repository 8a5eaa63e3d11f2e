package com.alrezo.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.CircleMenuLayout;
import com.alrezo.tornado.view.IjkVideoView;
import com.alrezo.view.VpSwipeRefreshLayout;

/**
 * Binds HomeFragment's fields and click handlers to the views of fragment_home.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View iviewScanView;
  private View txtSearchView;
  private View iviewRightView;
  private View iviewHomeVidieoStartView;
  private View iviewVideoJumpView;
  private View idCircleMenuItemCenterView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.idMenulayout = Utils.findRequiredViewAsType(source, R.id.id_menulayout, "field 'idMenulayout'", CircleMenuLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutLocation = Utils.findRequiredViewAsType(source, R.id.llayout_location, "field 'llayoutLocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iview_scan, "field 'iviewScan' and method 'scan'");
    target.iviewScan = Utils.castView(view, R.id.iview_scan, "field 'iviewScan'", ImageView.class);
    iviewScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'search'");
    target.txtSearch = Utils.castView(view, R.id.txt_search, "field 'txtSearch'", TextView.class);
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.llayoutSearch = Utils.findRequiredViewAsType(source, R.id.llayout_search, "field 'llayoutSearch'", LinearLayout.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iview_right, "field 'iviewRight' and method 'theselected'");
    target.iviewRight = Utils.castView(view, R.id.iview_right, "field 'iviewRight'", ImageView.class);
    iviewRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.theselected();
      }
    });
    target.rlayoutTitleRight = Utils.findRequiredViewAsType(source, R.id.rlayout_title_right, "field 'rlayoutTitleRight'", RelativeLayout.class);
    target.iviewDingchuangAd = Utils.findRequiredViewAsType(source, R.id.iview_dingchuang_ad, "field 'iviewDingchuangAd'", ImageView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.iview_home_vidieo_start, "field 'iviewHomeVidieoStart' and method 'clickstartvideo'");
    target.iviewHomeVidieoStart = Utils.castView(view, R.id.iview_home_vidieo_start, "field 'iviewHomeVidieoStart'", ImageView.class);
    iviewHomeVidieoStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickstartvideo();
      }
    });
    target.rlayoutCameraView2 = Utils.findRequiredViewAsType(source, R.id.rlayout_camera_view2, "field 'rlayoutCameraView2'", RelativeLayout.class);
    target.mRlayoutCameraView = Utils.findRequiredViewAsType(source, R.id.rlayout_camera_view, "field 'mRlayoutCameraView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iview_video_jump, "field 'iviewVideoJump' and method 'clicksttopvideo'");
    target.iviewVideoJump = Utils.castView(view, R.id.iview_video_jump, "field 'iviewVideoJump'", ImageView.class);
    iviewVideoJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksttopvideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_circle_menu_item_center, "field 'idCircleMenuItemCenter' and method 'itemCenterClick'");
    target.idCircleMenuItemCenter = Utils.castView(view, R.id.id_circle_menu_item_center, "field 'idCircleMenuItemCenter'", RelativeLayout.class);
    idCircleMenuItemCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCenterClick();
      }
    });
    target.lodingVideo = Utils.findRequiredViewAsType(source, R.id.loding_video, "field 'lodingVideo'", ProgressBar.class);
    target.rlayoutAd = Utils.findRequiredViewAsType(source, R.id.rlayout_ad, "field 'rlayoutAd'", RelativeLayout.class);
    target.mImageViewActivityEntrance = Utils.findRequiredViewAsType(source, R.id.image_view_activity_entrance, "field 'mImageViewActivityEntrance'", ImageView.class);
    target.mImageViewActivityEntranceClose = Utils.findRequiredViewAsType(source, R.id.image_view_activity_entrance_close, "field 'mImageViewActivityEntranceClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idMenulayout = null;
    target.refreshLayout = null;
    target.txtCity = null;
    target.llayoutLocation = null;
    target.iviewScan = null;
    target.txtSearch = null;
    target.llayoutSearch = null;
    target.searchImg = null;
    target.iviewRight = null;
    target.rlayoutTitleRight = null;
    target.iviewDingchuangAd = null;
    target.cameraView = null;
    target.iviewHomeVidieoStart = null;
    target.rlayoutCameraView2 = null;
    target.mRlayoutCameraView = null;
    target.iviewVideoJump = null;
    target.idCircleMenuItemCenter = null;
    target.lodingVideo = null;
    target.rlayoutAd = null;
    target.mImageViewActivityEntrance = null;
    target.mImageViewActivityEntranceClose = null;

    iviewScanView.setOnClickListener(null);
    iviewScanView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    iviewRightView.setOnClickListener(null);
    iviewRightView = null;
    iviewHomeVidieoStartView.setOnClickListener(null);
    iviewHomeVidieoStartView = null;
    iviewVideoJumpView.setOnClickListener(null);
    iviewVideoJumpView = null;
    idCircleMenuItemCenterView.setOnClickListener(null);
    idCircleMenuItemCenterView = null;
  }
}
