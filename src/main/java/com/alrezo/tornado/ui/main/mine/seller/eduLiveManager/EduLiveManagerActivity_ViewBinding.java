/*
 * Binds the views of the live-teaching manager screen to an EduLiveManagerActivity and later
 * releases them. The constructor looks up each view by id under a root view, stores it in a field
 * of the activity, and attaches debounced click listeners that forward to the activity's back, app
 * and clickauthteacher methods. It keeps its own references to those three clickable views so that
 * unbind can detach their listeners. unbind may run only once, and afterwards every bound field of
 * the activity is null.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alrezo.tornado.R;

public class EduLiveManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private EduLiveManagerActivity target;

  /**
   * Kept so unbind can remove the title-back listener after the activity's own field has been
   * nulled. The two view fields below serve the same purpose.
   */
  private View titleBackView;

  private View applicationView;

  private View llayoutAuthTeacherView;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  @UiThread
  public EduLiveManagerActivity_ViewBinding(EduLiveManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EduLiveManagerActivity_ViewBinding(final EduLiveManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the description string becomes part of
    // that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    // castView checks the found view against RelativeLayout and fails with the field name if the
    // type differs.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores clicks that arrive before the first one has been handled, so
    // a rapid double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.application, "field 'application' and method 'app'");
    target.application = Utils.castView(view, R.id.application, "field 'application'", TextView.class);
    applicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.app();
      }
    });
    target.txtAuthTeacherState = Utils.findRequiredViewAsType(source, R.id.txt_auth_teacher_state, "field 'txtAuthTeacherState'", TextView.class);
    target.txtAuthAuthTeacherEndtime = Utils.findRequiredViewAsType(source, R.id.txt_auth_auth_teacher_endtime, "field 'txtAuthAuthTeacherEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_auth_teacher, "field 'llayoutAuthTeacher' and method 'clickauthteacher'");
    target.llayoutAuthTeacher = Utils.castView(view, R.id.llayout_auth_teacher, "field 'llayoutAuthTeacher'", LinearLayout.class);
    llayoutAuthTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickauthteacher();
      }
    });
    target.activityLiveEduManager = Utils.findRequiredViewAsType(source, R.id.activity_live_edu_manager, "field 'activityLiveEduManager'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EduLiveManagerActivity target = this.target;
    // A repeated unbind fails here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.application = null;
    target.txtAuthTeacherState = null;
    target.txtAuthAuthTeacherEndtime = null;
    target.llayoutAuthTeacher = null;
    target.activityLiveEduManager = null;

    // Removing the listeners releases the anonymous listener objects, each of which refers to the
    // activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    applicationView.setOnClickListener(null);
    applicationView = null;
    llayoutAuthTeacherView.setOnClickListener(null);
    llayoutAuthTeacherView = null;
  }
}
