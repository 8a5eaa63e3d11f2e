/*
 * Connects ReportActivity's views to its fields and routes clicks on three of them to activity
 * methods. Each clickable view is looked up untyped, cast into its field, kept in a private field
 * of the binding, and given a debounced listener that calls the activity. unbind nulls the
 * activity's fields first, then uses those private references to remove the listeners, because the
 * activity's fields are already null by then.
 */
package com.alrezo.tornado.ui.commomview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * The binding's own reference to the back view, kept so unbind can detach its listener after
   * target.titleBack is cleared.
   */
  private View titleBackView;

  private View btnSureView;

  private View llayoutChoiceReasonView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'backClick'");
    // castView reuses the found view and throws an IllegalStateException if it is not a
    // RelativeLayout.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs; the clicked view is
    // ignored because backClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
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
    // Same find, cast, store and listen sequence as for the back view, here forwarding to
    // clickchoice_reason.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Setting the listener to null releases the anonymous listener and the activity it holds;
    // titleBackView is needed because target.titleBack is already null.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llayoutChoiceReasonView.setOnClickListener(null);
    llayoutChoiceReasonView = null;
  }
}
