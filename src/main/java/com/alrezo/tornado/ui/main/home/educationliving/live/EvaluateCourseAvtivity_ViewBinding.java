/*
 * Connects EvaluateCourseAvtivity to its layout views and routes clicks on the title back area and
 * the send button to clickBack() and send(). The single-argument constructor binds against the
 * window's decor view and delegates to the two-argument one, which performs every required lookup
 * in layout order. unbind, valid once, nulls the fourteen activity fields it filled and then
 * detaches the two listeners through the click views it kept.
 */
package com.alrezo.tornado.ui.main.home.educationliving.live;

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
import com.alrezo.tornado.view.RatingBarView;

public class EvaluateCourseAvtivity_ViewBinding implements Unbinder {
  private EvaluateCourseAvtivity target;

  private View titleBackClickView;

  private View sendClickView;

  /**
   * The decor view contains the content layout only after it has been set. Calling this earlier
   * makes the first required lookup throw.
   */
  public EvaluateCourseAvtivity_ViewBinding(EvaluateCourseAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view of an unexpected class, throws IllegalStateException. An
   * example is starView not being the project's RatingBarView. The message carries the quoted
   * field description.
   */
  public EvaluateCourseAvtivity_ViewBinding(final EvaluateCourseAvtivity target, View source) {
    this.target = target;

    View view;
    // One lookup gives both the titleBack field and the view whose clicks call clickBack(). It is
    // stored in titleBackClickView for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // titleRight and imgTitleRight are bound here as plain fields. Unlike in other screens, no
    // listener is attached to them in this binding.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.iviewIcon = Utils.findRequiredViewAsType(source, R.id.iview_icon, "field 'iviewIcon'", ImageView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'starView'", RatingBarView.class);
    target.txtStartNum = Utils.findRequiredViewAsType(source, R.id.txt_start_num, "field 'txtStartNum'", TextView.class);
    target.txtEvaluateState = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_state, "field 'txtEvaluateState'", TextView.class);
    target.etxtContent = Utils.findRequiredViewAsType(source, R.id.etxt_content, "field 'etxtContent'", EditText.class);
    // The send button's debounced listener means a quick double tap calls send() once.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'send'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendClickView = view;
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
  public void unbind() {
    EvaluateCourseAvtivity target = this.target;
    // Repeat calls throw because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Clearing the listeners drops the anonymous classes holding target, so the button and title
    // view no longer reference the activity.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
