/*
 * Binds HomeFullScreenFragment's view fields to views found by id under a root view that the
 * caller supplies, and routes clicks on six of them to fragment methods. Every lookup is required,
 * so the root must contain each listed id with the expected view class, or construction throws.
 * The views that get a listener are also kept in private fields, and unbind uses these to remove
 * the listeners after nulling the fragment's fields. unbind can run only once, and the fragment's
 * fields are null afterwards.
 */
package com.alrezo.tornado.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.CircleMenuLayout;
import com.alrezo.tornado.view.IjkVideoView;

public class HomeFullScreenFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private HomeFullScreenFragment target;

  /**
   * Views that carry click listeners, held so that unbind can detach them; the constructor assigns
   * all of them, so none is null until unbind.
   */
  private View iviewHomeVidieoStartView;
  private View iviewVideoJumpView;
  private View stopVideoView;
  private View iviewScanView;
  private View txtSearchView;
  private View iviewRightView;

  @UiThread
  public HomeFullScreenFragment_ViewBinding(final HomeFullScreenFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if rlayout_ad is missing under source
    // or is not a RelativeLayout; each lookup below behaves the same way.
    target.mRlayoutAd = Utils.findRequiredViewAsType(source, R.id.rlayout_ad, "field 'mRlayoutAd'", RelativeLayout.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", IjkVideoView.class);
    target.mIviewDingchuangAd = Utils.findRequiredViewAsType(source, R.id.iview_dingchuang_ad, "field 'mIviewDingchuangAd'", ImageView.class);
    target.mRlayoutCameraView = Utils.findRequiredViewAsType(source, R.id.rlayout_camera_view, "field 'mRlayoutCameraView'", RelativeLayout.class);
    target.mIdCircleMenuItemCenter = Utils.findRequiredViewAsType(source, R.id.id_circle_menu_item_center, "field 'mIdCircleMenuItemCenter'", RelativeLayout.class);
    target.mCircleMenuLayout = Utils.findRequiredViewAsType(source, R.id.id_menulayout, "field 'mCircleMenuLayout'", CircleMenuLayout.class);
    target.mLodingVideo = Utils.findRequiredViewAsType(source, R.id.loding_video, "field 'mLodingVideo'", ProgressBar.class);
    // Reused for each view that needs both a typed field and a click listener.
    View view;
    // Looked up untyped first and then cast, because the listener goes on the plain View while the
    // field needs the typed one; the description names both the field and the method, so a failure
    // points to both.
    view = Utils.findRequiredView(source, R.id.iview_home_vidieo_start, "field 'mIviewHomeVidieoStart' and method 'clickstartvideo'");
    target.mIviewHomeVidieoStart = Utils.castView(view, R.id.iview_home_vidieo_start, "field 'mIviewHomeVidieoStart'", ImageView.class);
    iviewHomeVidieoStartView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls clickstartvideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured constructor parameter, not this.target, so the call does not depend
        // on the binder's field.
        target.clickstartvideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_video_jump, "field 'mIviewVideoJump' and method 'itemCenterClick'");
    target.mIviewVideoJump = Utils.castView(view, R.id.iview_video_jump, "field 'mIviewVideoJump'", ImageView.class);
    iviewVideoJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemCenterClick();
      }
    });
    // This view is kept in stopVideoView even though the field it fills is mRlayoutCameraView2;
    // its clicks call clicksttopvideo.
    view = Utils.findRequiredView(source, R.id.rlayout_camera_view2, "field 'mRlayoutCameraView2' and method 'clicksttopvideo'");
    target.mRlayoutCameraView2 = Utils.castView(view, R.id.rlayout_camera_view2, "field 'mRlayoutCameraView2'", RelativeLayout.class);
    stopVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksttopvideo();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iview_scan, "field 'mIviewScan' and method 'scan'");
    target.mIviewScan = Utils.castView(view, R.id.iview_scan, "field 'mIviewScan'", ImageView.class);
    iviewScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'search'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_right, "field 'mIviewRight' and method 'theselected'");
    target.mIviewRight = Utils.castView(view, R.id.iview_right, "field 'mIviewRight'", ImageView.class);
    iviewRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.theselected();
      }
    });
    // The layout id linear_layout_title_bar fills the field mLlayoutSearch, so renaming either
    // side must keep the pair in step.
    target.mLlayoutSearch = Utils.findRequiredViewAsType(source, R.id.linear_layout_title_bar, "field 'mLlayoutSearch'", LinearLayout.class);
    target.mButtonBarLayout = Utils.findRequiredViewAsType(source, R.id.button_bar_layout, "field 'mButtonBarLayout'", ButtonBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mImageViewActivityEntrance = Utils.findRequiredViewAsType(source, R.id.image_view_activity_entrance, "field 'mImageViewActivityEntrance'", ImageView.class);
    target.mImageViewActivityEntranceClose = Utils.findRequiredViewAsType(source, R.id.image_view_activity_entrance_close, "field 'mImageViewActivityEntranceClose'", ImageView.class);
    target.mTxtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'mTxtCity'", TextView.class);
    // Bound as a plain View without a cast, so any view type is accepted.
    target.mViewStatusBarBackground = Utils.findRequiredView(source, R.id.view_status_bar_background, "field 'mViewStatusBarBackground'");
    target.mRelativeLayoutMainCircleMenu = Utils.findRequiredViewAsType(source, R.id.relative_layout_main_circle_menu, "field 'mRelativeLayoutMainCircleMenu'", RelativeLayout.class);
    target.mImageViewGroupBuyUser = Utils.findRequiredViewAsType(source, R.id.image_view_group_buy_user, "field 'mImageViewGroupBuyUser'", ImageView.class);
    target.mTextViewGroupBuyMessage = Utils.findRequiredViewAsType(source, R.id.text_view_group_buy_message, "field 'mTextViewGroupBuyMessage'", TextView.class);
    // Must be an RCRelativeLayout from the gcssloop widget library; a plain RelativeLayout under
    // this id fails the cast.
    target.mRelativeLayoutGroupBuyBroadcast = Utils.findRequiredViewAsType(source, R.id.relative_layout_group_buy_broadcast, "field 'mRelativeLayoutGroupBuyBroadcast'", RCRelativeLayout.class);
    target.mImageViewDoubleCat = Utils.findRequiredViewAsType(source, R.id.image_view_double_cat, "field 'mImageViewDoubleCat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFullScreenFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views.
    target.mRlayoutAd = null;
    target.mCameraView = null;
    target.mIviewDingchuangAd = null;
    target.mRlayoutCameraView = null;
    target.mIdCircleMenuItemCenter = null;
    target.mCircleMenuLayout = null;
    target.mLodingVideo = null;
    target.mIviewHomeVidieoStart = null;
    target.mIviewVideoJump = null;
    target.mRlayoutCameraView2 = null;
    target.mRefreshLayout = null;
    target.mIviewScan = null;
    target.mTxtSearch = null;
    target.mIviewRight = null;
    target.mLlayoutSearch = null;
    target.mButtonBarLayout = null;
    target.mToolBar = null;
    target.mImageViewActivityEntrance = null;
    target.mImageViewActivityEntranceClose = null;
    target.mTxtCity = null;
    target.mViewStatusBarBackground = null;
    target.mRelativeLayoutMainCircleMenu = null;
    target.mImageViewGroupBuyUser = null;
    target.mTextViewGroupBuyMessage = null;
    target.mRelativeLayoutGroupBuyBroadcast = null;
    target.mImageViewDoubleCat = null;

    // Removing each listener drops the view's reference to its anonymous listener, which holds the
    // fragment; the view fields are then nulled, so the binder keeps no views.
    iviewHomeVidieoStartView.setOnClickListener(null);
    iviewHomeVidieoStartView = null;
    iviewVideoJumpView.setOnClickListener(null);
    iviewVideoJumpView = null;
    stopVideoView.setOnClickListener(null);
    stopVideoView = null;
    iviewScanView.setOnClickListener(null);
    iviewScanView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    iviewRightView.setOnClickListener(null);
    iviewRightView = null;
  }
}
