/*
 * Binds the views of the live-class management screen into EduLiveManagerActivity's @BindView
 * fields and wires its three @OnClick handlers. ButterKnife.bind(this) in that activity resolves
 * to this class. Its constructor looks up each id under the window's decor view and attaches
 * debouncing listeners. unbind nulls the activity fields and detaches those listeners, and it may
 * be called only once.
 */
package com.alrezo.ui.main.mine.seller.eduLiveManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EduLiveManagerActivity_ViewBinding implements Unbinder {
  private EduLiveManagerActivity target;

  private View titleBackView;

  private View appView;

  /**
   * The auth panel, kept so unbind can remove its listener; its handler does something only after
   * the activity holds an auth result.
   */
  private View llayoutAuthTeacherView;

  @UiThread
  public EduLiveManagerActivity_ViewBinding(EduLiveManagerActivity target) {
    // Searching the decor view requires setContentView to have run first, which the activity does
    // just before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EduLiveManagerActivity_ViewBinding(final EduLiveManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException carrying this description, so a layout without one
    // of these views fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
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
    // The view id and field are named application, but the click handler is app, the method that
    // opens the create screen.
    view = Utils.findRequiredView(source, R.id.application, "field 'application' and method 'app'");
    target.application = Utils.castView(view, R.id.application, "field 'application'", TextView.class);
    appView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.app();
      }
    });
    target.txtAuthTeacherState = Utils.findRequiredViewAsType(source, R.id.txt_auth_teacher_state, "field 'txtAuthTeacherState'", TextView.class);
    target.txtAuthAuthTeacherEndtime = Utils.findRequiredViewAsType(source, R.id.txt_auth_auth_teacher_endtime, "field 'txtAuthAuthTeacherEndtime'", TextView.class);
    // The panel is both a typed LinearLayout field and a click target calling clickauthteacher.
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
    // A second unbind finds target null and throws.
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

    // Each anonymous listener holds the activity, so the listeners are cleared before the view
    // references are dropped.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    appView.setOnClickListener(null);
    appView = null;
    llayoutAuthTeacherView.setOnClickListener(null);
    llayoutAuthTeacherView = null;
  }
}
