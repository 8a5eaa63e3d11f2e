/*
 * Connects the report screen's views to the fields of a ReportActivity and routes taps on the back
 * area, the confirm button and the reason row to backClick, sure and clickchoice_reason. The
 * constructor finds each view by id under a root view, casts it to the field's widget type and
 * stores it on the activity. Each click goes through a DebouncingOnClickListener, which drops
 * repeat taps that arrive before the previous one has been handled. unbind must run after the
 * constructor and only once: it nulls every bound field and removes the three listeners.
 */
package com.alrezo.ui.commomview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here is how unbind detects a second call.
   */
  private ReportActivity target;

  /**
   * The three clickable views are kept here as plain Views so that unbind can still remove their
   * listeners after it has cleared the activity's fields.
   */
  private View titleBackView;
  private View btnSureView;
  private View llayoutChoiceReasonView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View and then used both for the typed field and for
    // the listener; the description string names the field and the method so that the missing-view
    // error says which binding failed.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'backClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that only need a
    // field and no click handler.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.etxtContent = Utils.findRequiredViewAsType(source, R.id.etxt_content, "field 'etxtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'sure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    target.activityReport = Utils.findRequiredViewAsType(source, R.id.activity_report, "field 'activityReport'", LinearLayout.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    // The reason row is the third and last clickable view; its handler name is used exactly as the
    // activity declares it.
    view = Utils.findRequiredView(source, R.id.llayout_choice_reason, "field 'llayoutChoiceReason' and method 'clickchoice_reason'");
    target.llayoutChoiceReason = Utils.castView(view, R.id.llayout_choice_reason, "field 'llayoutChoiceReason'", LinearLayout.class);
    llayoutChoiceReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchoice_reason();
      }
    });
    target.rlayoutPicContent = Utils.findRequiredViewAsType(source, R.id.rlayout_pic_content, "field 'rlayoutPicContent'", RelativeLayout.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws here instead of touching the listener views again, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer holds the activity even
    // though the steps below still use the local copy.
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.img = null;
    target.txtTitle = null;
    target.txtType = null;
    target.etxtContent = null;
    target.btnSure = null;
    target.activityReport = null;
    target.imgTitleRight = null;
    target.rlayoutTitlebar = null;
    target.llayoutChoiceReason = null;
    target.rlayoutPicContent = null;
    target.txtReason = null;

    // Listeners are removed through the saved views, because the matching fields on the activity
    // were just set to null.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llayoutChoiceReasonView.setOnClickListener(null);
    llayoutChoiceReasonView = null;
  }
}
