/*
 * Binds a history-playback activity's views by resource id and attaches click handlers for play,
 * back, two fullscreen toggles and previous/next camera. All lookups and listener wiring happen in
 * the two-argument constructor. unbind() clears the activity's view fields and the six listeners.
 * It must be called once, and a repeat call throws IllegalStateException.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.IjkVideoView;
import com.alrezo.tornado.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PlayHistoryLiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(). unbind() uses null to detect a repeated call.
   */
  private PlayHistoryLiveActivity target;

  /**
   * Each clickable view is also saved here so unbind() can detach its listener after the
   * activity's own fields are cleared.
   */
  private View btnPlayClickView;

  private View titleBackClickView;

  private View iviewFullscreenAnchorClickView;

  private View iviewFullscreenCameraClickView;

  private View leftArreyClickView;

  private View rightArreyClickView;

  /**
   * Searches the whole window from its decor view. It therefore has to run after the activity has
   * set its content view, or every required lookup throws.
   */
  public PlayHistoryLiveActivity_ViewBinding(PlayHistoryLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view class throws IllegalStateException, with the quoted field or method
   * description in the message.
   */
  public PlayHistoryLiveActivity_ViewBinding(final PlayHistoryLiveActivity target, View source) {
    this.target = target;

    View view;
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchor_view, "field 'anchorView'", TXCloudVideoView.class);
    target.playStart = Utils.findRequiredViewAsType(source, R.id.play_start, "field 'playStart'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'txtDuration'", TextView.class);
    target.playProgress = Utils.findRequiredViewAsType(source, R.id.play_progress, "field 'playProgress'", LinearLayout.class);
    // The button's raw View drives both the cast and the listener. Each click goes through
    // DebouncingOnClickListener to target.paly(), so a rapid second click arriving before the
    // first is handled is dropped.
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'paly'");
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", Button.class);
    btnPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paly();
      }
    });
    // A RelativeLayout, not a Button, takes the back click here. The cast enforces that class, and
    // the listener calls titleBack() on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'titleBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleBack();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    // The anchor and camera fullscreen toggles are bound the same way. Each keeps its raw view in
    // its own ClickView field for cleanup.
    view = Utils.findRequiredView(source, R.id.iview_fullscreen_anchor, "field 'iviewFullscreenAnchor' and method 'fullscreenAnchor'");
    target.iviewFullscreenAnchor = Utils.castView(view, R.id.iview_fullscreen_anchor, "field 'iviewFullscreenAnchor'", ImageView.class);
    iviewFullscreenAnchorClickView = view;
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
    iviewFullscreenCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullscreenCamera();
      }
    });
    target.rlayoutCamera = Utils.findRequiredViewAsType(source, R.id.rlayout_camera, "field 'rlayoutCamera'", RelativeLayout.class);
    target.vdhlayoutCamera = Utils.findRequiredViewAsType(source, R.id.vdhlayout_camera, "field 'vdhlayoutCamera'", VDHLayout.class);
    // The left and right arrows call toLastCamera() and toNextCamera() respectively. Like every
    // handler here, each anonymous listener captures target until unbind() removes it.
    view = Utils.findRequiredView(source, R.id.leftArrey, "field 'leftArrey' and method 'toLastCamera'");
    target.leftArrey = Utils.castView(view, R.id.leftArrey, "field 'leftArrey'", ImageView.class);
    leftArreyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLastCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightArrey, "field 'rightArrey' and method 'toNextCamera'");
    target.rightArrey = Utils.castView(view, R.id.rightArrey, "field 'rightArrey'", ImageView.class);
    rightArreyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextCamera();
      }
    });
    // The last two lookups are plain field assignments with no listeners.
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", RelativeLayout.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
  }

  /**
   * Reads and clears this.target first. For example, calling unbind() twice throws on the second
   * call before touching any view.
   */
  @Override
  public void unbind() {
    PlayHistoryLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its view references without waiting for its own
    // teardown.
    target.anchorView = null;
    target.playStart = null;
    target.seekbar = null;
    target.txtDuration = null;
    target.playProgress = null;
    target.btnPlay = null;
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.iviewFullscreenAnchor = null;
    target.rlayoutAnchor = null;
    target.vdhlayoutAnchor = null;
    target.cameraView = null;
    target.iviewFullscreenCamera = null;
    target.rlayoutCamera = null;
    target.vdhlayoutCamera = null;
    target.leftArrey = null;
    target.rightArrey = null;
    target.centerLayout = null;
    target.rlayoutParent = null;

    // Listeners are removed through the saved raw views, because the matching activity fields are
    // already null. Clearing them breaks each view's hold on the activity through its listener.
    btnPlayClickView.setOnClickListener(null);
    btnPlayClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    iviewFullscreenAnchorClickView.setOnClickListener(null);
    iviewFullscreenAnchorClickView = null;
    iviewFullscreenCameraClickView.setOnClickListener(null);
    iviewFullscreenCameraClickView = null;
    leftArreyClickView.setOnClickListener(null);
    leftArreyClickView = null;
    rightArreyClickView.setOnClickListener(null);
    rightArreyClickView = null;
  }
}
