/*
 * Binds the list screen's views into the fields of DingchuangManagerActivity and routes taps on
 * seven views to its handlers. Every view is required and type-checked under the given root.
 * Clickable views are remembered so that unbind can detach their listeners. unbind empties all
 * fourteen bound fields and the seven listener references, and it may run only once.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class DingchuangManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null marks the bindings as cleared.
   */
  private DingchuangManagerActivity target;

  /**
   * Kept only so that unbind can detach the listeners.
   */
  private View titleBackView;
  private View examineView;
  private View passVerificationView;
  private View applicationView;
  private View failureAuditView;
  private View inViolationOfTheSheleveView;
  private View myMonitoringView;

  @UiThread
  public DingchuangManagerActivity_ViewBinding(DingchuangManagerActivity target) {
    // Searches from the decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingchuangManagerActivity_ViewBinding(final DingchuangManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing. castView throws
    // if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores a second tap that arrives before it resets, so a double tap
    // on back finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.examine, "field 'examine' and method 'examine'");
    target.examine = Utils.castView(view, R.id.examine, "field 'examine'", TextView.class);
    examineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examine();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pass_verification, "field 'txtPassVerification' and method 'passVerification'");
    target.txtPassVerification = Utils.castView(view, R.id.txt_pass_verification, "field 'txtPassVerification'", TextView.class);
    passVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passVerification();
      }
    });
    // The grids get no listeners here; the activity sets up their scrolling, paging and item taps
    // itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_home_fisheries, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.application, "field 'application' and method 'applicate'");
    target.application = Utils.castView(view, R.id.application, "field 'application'", TextView.class);
    applicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applicate();
      }
    });
    target.activityManagerWindow = Utils.findRequiredViewAsType(source, R.id.activity_manager_window, "field 'activityManagerWindow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_failure_audit, "field 'txtFailureAudit' and method 'failureAudit'");
    target.txtFailureAudit = Utils.castView(view, R.id.txt_failure_audit, "field 'txtFailureAudit'", TextView.class);
    failureAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.failureAudit();
      }
    });
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_in_violation_of_the_shelves, "field 'txtInViolationOfTheShelves' and method 'in_violation_of_the_shelves'");
    target.txtInViolationOfTheShelves = Utils.castView(view, R.id.txt_in_violation_of_the_shelves, "field 'txtInViolationOfTheShelves'", TextView.class);
    inViolationOfTheSheleveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.in_violation_of_the_shelves();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_my_monitoring, "field 'txtMyMonitoring' and method 'myMonitoring'");
    target.txtMyMonitoring = Utils.castView(view, R.id.txt_my_monitoring, "field 'txtMyMonitoring'", TextView.class);
    myMonitoringView = view;
    // This tab's handler switches which grid is visible, unlike the four status tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myMonitoring();
      }
    });
    target.rcviewMymonitoring = Utils.findRequiredViewAsType(source, R.id.rcview_mymonitoring, "field 'rcviewMymonitoring'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingchuangManagerActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.examine = null;
    target.txtPassVerification = null;
    target.recyclerView = null;
    target.application = null;
    target.activityManagerWindow = null;
    target.txtFailureAudit = null;
    target.imgTitleRight = null;
    target.rlayoutTitlebar = null;
    target.txtInViolationOfTheShelves = null;
    target.txtMyMonitoring = null;
    target.rcviewMymonitoring = null;

    // Removing each listener drops the anonymous callbacks that capture the activity, so these
    // views no longer reach it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    examineView.setOnClickListener(null);
    examineView = null;
    passVerificationView.setOnClickListener(null);
    passVerificationView = null;
    applicationView.setOnClickListener(null);
    applicationView = null;
    failureAuditView.setOnClickListener(null);
    failureAuditView = null;
    inViolationOfTheSheleveView.setOnClickListener(null);
    inViolationOfTheSheleveView = null;
    myMonitoringView.setOnClickListener(null);
    myMonitoringView = null;
  }
}
