/*
 * Holds typed references to the views of the activity_play_history_live layout, so callers do not
 * need repeated findViewById calls. Those views include a TXCloudVideoView, an IjkVideoView, a
 * SeekBar, text and image controls, and an included title block. inflate builds the hierarchy and
 * passes its root to bind. bind looks up each required child by id in a fixed order and either
 * constructs the holder or throws, naming the first id it could not find. Every reference is final
 * and set once, so an instance reflects the hierarchy as it was at bind time.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.IjkVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.alrezo.tornado.view.VDHLayout;

/**
 * Instances come only from bind, which has already checked every view for null. Code using the
 * public fields therefore needs no null checks.
 */
public final class ActivityPlayHistoryLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout to match the layout's
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final TextView duration;

  /**
   * Stores a nested binding rather than a raw view; it is built from whatever view bind finds
   * under R.id.include.
   */
  @NonNull
  public final TitileLeftImgRightImgBinding include;

  @NonNull
  public final AppCompatImageView iviewFullscreenAnchor;

  @NonNull
  public final AppCompatImageView iviewFullscreenCamera;

  @NonNull
  public final AppCompatImageView leftArrey;

  @NonNull
  public final LinearLayout playProgress;

  @NonNull
  public final TextView playStart;

  @NonNull
  public final AppCompatImageView rightArrey;

  @NonNull
  public final RelativeLayout rlayoutAnchor;

  @NonNull
  public final RelativeLayout rlayoutCamera;

  @NonNull
  public final RelativeLayout rlayoutParent;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final VDHLayout vdhlayoutAnchor;

  @NonNull
  public final VDHLayout vdhlayoutCamera;

  @NonNull
  public final TXCloudVideoView anchorView;

  @NonNull
  public final IjkVideoView cameraView;

  /**
   * Private so that no holder can exist with an unchecked or missing view.
   */
  private ActivityPlayHistoryLiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnPlay,
      @NonNull RelativeLayout centerLayout, @NonNull TextView duration,
      @NonNull TitileLeftImgRightImgBinding include,
      @NonNull AppCompatImageView iviewFullscreenAnchor,
      @NonNull AppCompatImageView iviewFullscreenCamera, @NonNull AppCompatImageView leftArrey,
      @NonNull LinearLayout playProgress, @NonNull TextView playStart,
      @NonNull AppCompatImageView rightArrey, @NonNull RelativeLayout rlayoutAnchor,
      @NonNull RelativeLayout rlayoutCamera, @NonNull RelativeLayout rlayoutParent,
      @NonNull SeekBar seekbar, @NonNull VDHLayout vdhlayoutAnchor,
      @NonNull VDHLayout vdhlayoutCamera, @NonNull TXCloudVideoView anchorView, @NonNull IjkVideoView cameraView) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.centerLayout = centerLayout;
    this.duration = duration;
    this.include = include;
    this.iviewFullscreenAnchor = iviewFullscreenAnchor;
    this.iviewFullscreenCamera = iviewFullscreenCamera;
    this.leftArrey = leftArrey;
    this.playProgress = playProgress;
    this.playStart = playStart;
    this.rightArrey = rightArrey;
    this.rlayoutAnchor = rlayoutAnchor;
    this.rlayoutCamera = rlayoutCamera;
    this.rlayoutParent = rlayoutParent;
    this.seekbar = seekbar;
    this.vdhlayoutAnchor = vdhlayoutAnchor;
    this.vdhlayoutCamera = vdhlayoutCamera;
    this.anchorView = anchorView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayHistoryLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_* attributes on the layout's root produce no LayoutParams,
    // because LayoutInflater only creates them from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayHistoryLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. When a parent is given, it still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_play_history_live, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayHistoryLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes the id into id before searching, so a break always leaves the id of the
    // failed lookup. If several views are missing, only the first in this order is reported. For
    // example, if both seekbar and camera_view are absent, the message names seekbar.
    missingId: {
      id = R.id.btnPlay;
      // findChildViewById searches the children of rootView. Its generic return is cast to the
      // declared type, so a view of the wrong class under this id throws ClassCastException rather
      // than taking the missing-view path.
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This is bound straight after its view is found and before any later lookup. Any exception
      // from TitileLeftImgRightImgBinding.bind therefore appears ahead of the checks for the
      // remaining views.
      TitileLeftImgRightImgBinding binding_include = TitileLeftImgRightImgBinding.bind(include);

      id = R.id.iview_fullscreen_anchor;
      AppCompatImageView iviewFullscreenAnchor = ViewBindings.findChildViewById(rootView, id);
      if (iviewFullscreenAnchor == null) {
        break missingId;
      }

      id = R.id.iview_fullscreen_camera;
      AppCompatImageView iviewFullscreenCamera = ViewBindings.findChildViewById(rootView, id);
      if (iviewFullscreenCamera == null) {
        break missingId;
      }

      id = R.id.leftArrey;
      AppCompatImageView leftArrey = ViewBindings.findChildViewById(rootView, id);
      if (leftArrey == null) {
        break missingId;
      }

      id = R.id.play_progress;
      LinearLayout playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.play_start;
      TextView playStart = ViewBindings.findChildViewById(rootView, id);
      if (playStart == null) {
        break missingId;
      }

      id = R.id.rightArrey;
      AppCompatImageView rightArrey = ViewBindings.findChildViewById(rootView, id);
      if (rightArrey == null) {
        break missingId;
      }

      id = R.id.rlayout_anchor;
      RelativeLayout rlayoutAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutAnchor == null) {
        break missingId;
      }

      id = R.id.rlayout_camera;
      RelativeLayout rlayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutCamera == null) {
        break missingId;
      }

      id = R.id.rlayout_parent;
      RelativeLayout rlayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutParent == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.vdhlayout_anchor;
      VDHLayout vdhlayoutAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vdhlayoutAnchor == null) {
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

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // LinearLayout fails with ClassCastException, not with the missing-view message.
      return new ActivityPlayHistoryLiveBinding((LinearLayout) rootView, btnPlay, centerLayout,
          duration, binding_include, iviewFullscreenAnchor, iviewFullscreenCamera, leftArrey,
          playProgress, playStart, rightArrey, rlayoutAnchor, rlayoutCamera, rlayoutParent, seekbar,
          vdhlayoutAnchor, vdhlayoutCamera, anchorView, cameraView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
