/*
 * Binds the course manager activity's views to its fields and sends taps on the back button to its
 * back method, which finishes the activity. Every lookup is a required one, so a layout without
 * one of these ids fails when binding. unbind clears the fields and the listener exactly once and
 * throws if it is called again.
 */
package com.alrezo.ui.main.mine.buyer.coursesmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class CoursesManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it so that a repeated unbind can be detected.
   */
  private CoursesManagerActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back view.
   */
  private View titleBackView;

  @UiThread
  public CoursesManagerActivity_ViewBinding(CoursesManagerActivity target) {
    // Searches the window's decor view, so views anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursesManagerActivity_ViewBinding(final CoursesManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if title_back is absent from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // Debounced, so a burst of taps calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rcviewCoursescontent = Utils.findRequiredViewAsType(source, R.id.rcview_coursescontent, "field 'rcviewCoursescontent'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursesManagerActivity target = this.target;
    // A second unbind fails at once, because the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.txtTip = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rcviewCoursescontent = null;

    // Clears the listener so the back view stops referencing the activity through it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
