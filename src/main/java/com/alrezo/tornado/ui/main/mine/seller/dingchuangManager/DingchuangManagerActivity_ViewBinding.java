/*
 * Connects the manager activity's title bar, status tabs and two lists to its layout, and detaches
 * them again. The constructor resolves each view id under the source view, casts it to the field's
 * type and assigns the activity field. The back button and six text tabs also get debounced
 * listeners that call one activity method each, and those views are remembered here. unbind nulls
 * every assigned activity field, then removes and forgets each listener, and refuses to run a
 * second time.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class DingchuangManagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, then null so a repeated unbind can be detected.
   */
  private DingchuangManagerActivity target;

  /**
   * Seven views that got click listeners; they are kept so unbind can remove the listeners that
   * capture the activity.
   */
  private View titleBackClickView;
  private View examineClickView;
  private View passVerificationClickView;
  private View applicationClickView;
  private View failureAuditClickView;
  private View inViolationOfTheShelvesClickView;
  private View myMonitoringClickView;

  /**
   * Searches from the window's decor view, so this must run after the activity's content view is
   * set, or the first required lookup throws.
   */
  public DingchuangManagerActivity_ViewBinding(DingchuangManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DingchuangManagerActivity_ViewBinding(final DingchuangManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method for the exception message raised when
    // R.id.title_back is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // Each tab below follows the same steps: find it, cast it to TextView, remember it for unbind,
    // and forward its click to a single activity method such as examine().
    view = Utils.findRequiredView(source, R.id.examine, "field 'examine' and method 'examine'");
    target.examine = Utils.castView(view, R.id.examine, "field 'examine'", TextView.class);
    examineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examine();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pass_verification, "field 'txtPassVerification' and method 'passVerification'");
    target.txtPassVerification = Utils.castView(view, R.id.txt_pass_verification, "field 'txtPassVerification'", TextView.class);
    passVerificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passVerification();
      }
    });
    // The recyclerView field is bound to R.id.recycler_view_home_fisheries and must be an
    // XRecyclerView; a plain RecyclerView in the layout makes the cast throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_home_fisheries, "field 'recyclerView'", XRecyclerView.class);
    // The click handler here is applicate(), not a method named after the field.
    view = Utils.findRequiredView(source, R.id.application, "field 'application' and method 'applicate'");
    target.application = Utils.castView(view, R.id.application, "field 'application'", TextView.class);
    applicationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applicate();
      }
    });
    // Bound only as a field, with no listener, so unbind just nulls it.
    target.activityManagerWindow = Utils.findRequiredViewAsType(source, R.id.activity_manager_window, "field 'activityManagerWindow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_failure_audit, "field 'txtFailureAudit' and method 'failureAudit'");
    target.txtFailureAudit = Utils.castView(view, R.id.txt_failure_audit, "field 'txtFailureAudit'", TextView.class);
    failureAuditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.failureAudit();
      }
    });
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    // The handler in_violation_of_the_shelves must match the activity method exactly, since the
    // listener calls it directly.
    view = Utils.findRequiredView(source, R.id.txt_in_violation_of_the_shelves, "field 'txtInViolationOfTheShelves' and method 'in_violation_of_the_shelves'");
    target.txtInViolationOfTheShelves = Utils.castView(view, R.id.txt_in_violation_of_the_shelves, "field 'txtInViolationOfTheShelves'", TextView.class);
    inViolationOfTheShelvesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.in_violation_of_the_shelves();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_my_monitoring, "field 'txtMyMonitoring' and method 'myMonitoring'");
    target.txtMyMonitoring = Utils.castView(view, R.id.txt_my_monitoring, "field 'txtMyMonitoring'", TextView.class);
    myMonitoringClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myMonitoring();
      }
    });
    // Unlike recyclerView this one accepts any RecyclerView, and it has no click listener, so
    // unbind only nulls the field.
    target.rcviewMymonitoring = Utils.findRequiredViewAsType(source, R.id.rcview_mymonitoring, "field 'rcviewMymonitoring'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DingchuangManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second call fails at the check above instead of reaching the null
    // listener views.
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

    // Each stored view is assumed non-null because the constructor assigns all seven; listeners
    // are removed so the views no longer reference the activity.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    examineClickView.setOnClickListener(null);
    examineClickView = null;
    passVerificationClickView.setOnClickListener(null);
    passVerificationClickView = null;
    applicationClickView.setOnClickListener(null);
    applicationClickView = null;
    failureAuditClickView.setOnClickListener(null);
    failureAuditClickView = null;
    inViolationOfTheShelvesClickView.setOnClickListener(null);
    inViolationOfTheShelvesClickView = null;
    myMonitoringClickView.setOnClickListener(null);
    myMonitoringClickView = null;
  }
}
