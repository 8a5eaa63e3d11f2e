/*
 * Binds the course-management screen's six views into a CoursesManagerActivity and connects the
 * title bar's back area to its back method. The raw back view is kept so unbind can remove the
 * debounced listener after nulling the fields. A second unbind throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.coursesmanager;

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
  private CoursesManagerActivity target;

  /**
   * Kept apart from the activity's titleBack field so the listener can still be removed after that
   * field is nulled.
   */
  private View titleBackClickView;

  public CoursesManagerActivity_ViewBinding(CoursesManagerActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CoursesManagerActivity_ViewBinding(final CoursesManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClickView = view;
    // The debouncing listener stops a quick double tap from calling back, and so finish, twice.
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
  public void unbind() {
    CoursesManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.txtTip = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rcviewCoursescontent = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
  }
}
