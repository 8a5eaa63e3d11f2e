/*
 * Connects six clickable views of an EduLivingFragment to its methods through debounced listeners.
 * These are two fullscreen buttons, two arrow buttons that call toLastCamera and toNextCamera, and
 * the title bar's back and right buttons. No view is stored in a fragment field; the views are
 * kept only here so unbind can remove the listeners.
 */
package com.alrezo.tornado.ui.main.home.educationliving.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EduLivingFragment_ViewBinding implements Unbinder {
  private EduLivingFragment target;

  private View fullscreenCameraView;

  private View fullscreenAnchorView;

  private View leftArrowView;

  private View rightArrowView;

  private View titleBackView;

  private View titleRightView;

  /**
   * Each ID must be present in source, or findRequiredView throws with the quoted method
   * description. Removing any of these views from the layout therefore breaks binding.
   */
  @UiThread
  public EduLivingFragment_ViewBinding(final EduLivingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iview_fullscreen_camera, "method 'fullscreenCamera'");
    fullscreenCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullscreenCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_fullscreen_anchor, "method 'fullscreenAnchor'");
    fullscreenAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullscreenAnchor();
      }
    });
    // The left arrow, ID leftArrey, moves to the previous camera, and the right arrow, ID
    // rightArrey, moves to the next.
    view = Utils.findRequiredView(source, R.id.leftArrey, "method 'toLastCamera'");
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLastCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightArrey, "method 'toNextCamera'");
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'titleBack'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'title_right'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_right();
      }
    });
  }

  /**
   * No fragment fields were set, so unbind only nulls target and detaches the listeners. The null
   * check makes a second call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fullscreenCameraView.setOnClickListener(null);
    fullscreenCameraView = null;
    fullscreenAnchorView.setOnClickListener(null);
    fullscreenAnchorView = null;
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
