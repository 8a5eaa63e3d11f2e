/*
 * Connects EvaluateCourseAvtivity's view fields and click handlers to the views of its layout, and
 * undoes that connection in unbind. The constructor looks up each id under source, casts it to the
 * field's type and stores it in the activity. It attaches debounced listeners to title_back and
 * btn_send that call clickBack and send. It keeps those two views so unbind can detach their
 * listeners; unbind also nulls every bound field and can run only once.
 */
package com.alrezo.ui.main.home.educationliving.live;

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
import com.alrezo.view.RatingBarView;

public class EvaluateCourseAvtivity_ViewBinding implements Unbinder {
  private EvaluateCourseAvtivity target;

  private View titleBackView;
  private View btnSendView;

  @UiThread
  public EvaluateCourseAvtivity_ViewBinding(EvaluateCourseAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateCourseAvtivity_ViewBinding(final EvaluateCourseAvtivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables, so a fast double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Lookup and cast happen together, so a view of the wrong class fails here rather than at
    // first use.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.iviewIcon = Utils.findRequiredViewAsType(source, R.id.iview_icon, "field 'iviewIcon'", ImageView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'starView'", RatingBarView.class);
    target.txtStartNum = Utils.findRequiredViewAsType(source, R.id.txt_start_num, "field 'txtStartNum'", TextView.class);
    target.txtEvaluateState = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_state, "field 'txtEvaluateState'", TextView.class);
    target.etxtContent = Utils.findRequiredViewAsType(source, R.id.etxt_content, "field 'etxtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'send'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    // The same debouncing guards send, so a quick double tap does not start two review
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.txtCourseName = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtCourseName'", TextView.class);
    target.txtTeacherName = Utils.findRequiredViewAsType(source, R.id.txt_teacher_name, "field 'txtTeacherName'", TextView.class);
    target.txtCanInputNum = Utils.findRequiredViewAsType(source, R.id.txt_can_input_num, "field 'txtCanInputNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateCourseAvtivity target = this.target;
    // A second unbind throws because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the views can be freed even if the activity object stays reachable.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.iviewIcon = null;
    target.starView = null;
    target.txtStartNum = null;
    target.txtEvaluateState = null;
    target.etxtContent = null;
    target.btnSend = null;
    target.txtCourseName = null;
    target.txtTeacherName = null;
    target.txtCanInputNum = null;

    // The listeners hold a reference to target, so they are removed before the kept views are
    // dropped.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
