/*
 * Binds the views of an EduCritiqueOfCourseFragment's layout to its fields and routes clicks on
 * nine of them to fragment methods. It keeps a separate reference to each clickable view so unbind
 * can detach exactly those listeners. Each constructor lookup is required: an id absent from
 * source, or a view of the wrong class, throws IllegalStateException with the quoted description.
 * unbind first nulls target, so it works once, then clears twenty fields and nine listeners in
 * that order.
 */
package com.alrezo.tornado.ui.main.home.educationliving.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EduCritiqueOfCourseFragment_ViewBinding implements Unbinder {
  private EduCritiqueOfCourseFragment target;

  /**
   * Each of the nine click-view fields pairs with one listener set in the constructor and one
   * removal in unbind. Adding a click binding needs all three places changed together.
   */
  private View jianjieClickView;

  private View mapClickView;

  private View phoneClickView;

  private View telClickView;

  private View pingjiaClickView;

  private View allEvaluateClickView;

  private View haopingClickView;

  private View zhongpingClickView;

  private View chapingClickView;

  /**
   * Plain fields and clickable fields are interleaved in layout order. A failure midway leaves the
   * fragment partly bound, with the earlier listeners still attached.
   */
  public EduCritiqueOfCourseFragment_ViewBinding(final EduCritiqueOfCourseFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast. It is used where no click handler needs the
    // raw view kept.
    target.iviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'iviewLogo'", ImageView.class);
    target.txtLogoname = Utils.findRequiredViewAsType(source, R.id.txt_logoname, "field 'txtLogoname'", TextView.class);
    target.txtJianjie = Utils.findRequiredViewAsType(source, R.id.txt_jianjie, "field 'txtJianjie'", TextView.class);
    // The linear layout itself, not the text inside it, receives the click, so taps anywhere in
    // that row call jianjie().
    view = Utils.findRequiredView(source, R.id.llayout_jianjie, "field 'llayoutJianjie' and method 'jianjie'");
    target.llayoutJianjie = Utils.castView(view, R.id.llayout_jianjie, "field 'llayoutJianjie'", LinearLayout.class);
    jianjieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jianjie();
      }
    });
    target.txtPersonToContact = Utils.findRequiredViewAsType(source, R.id.txt_person_to_contact, "field 'txtPersonToContact'", TextView.class);
    // The field is named for the image, but its listener calls clickMap(). Its stored view is
    // therefore named mapClickView rather than after the field.
    view = Utils.findRequiredView(source, R.id.iview_address, "field 'iviewAddress' and method 'clickMap'");
    target.iviewAddress = Utils.castView(view, R.id.iview_address, "field 'iviewAddress'", ImageView.class);
    mapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMap();
      }
    });
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    // The two image views here and below each get their own handler: clickPhone() for iview_phone
    // and clickTel() for iview_tel. The neighbouring text views are bound without listeners.
    view = Utils.findRequiredView(source, R.id.iview_phone, "field 'iviewPhone' and method 'clickPhone'");
    target.iviewPhone = Utils.castView(view, R.id.iview_phone, "field 'iviewPhone'", ImageView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_tel, "field 'iviewTel' and method 'clickTel'");
    target.iviewTel = Utils.castView(view, R.id.iview_tel, "field 'iviewTel'", ImageView.class);
    telClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTel();
      }
    });
    target.txtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'txtTel'", TextView.class);
    // The view under id txt_to_pingjia must be a Button. castView throws if the layout declares
    // another widget class.
    view = Utils.findRequiredView(source, R.id.txt_to_pingjia, "field 'txtToPingjia' and method 'to_pingjia'");
    target.txtToPingjia = Utils.castView(view, R.id.txt_to_pingjia, "field 'txtToPingjia'", Button.class);
    pingjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_pingjia();
      }
    });
    target.txtEvaluateRate = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_rate, "field 'txtEvaluateRate'", TextView.class);
    // The text view itself is clickable and calls allEvaluate(), while llayoutAllEvaluate below is
    // bound only as a field.
    view = Utils.findRequiredView(source, R.id.txt_all_evaluate_num, "field 'txtAllEvaluateNum' and method 'allEvaluate'");
    target.txtAllEvaluateNum = Utils.castView(view, R.id.txt_all_evaluate_num, "field 'txtAllEvaluateNum'", TextView.class);
    allEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allEvaluate();
      }
    });
    target.llayoutAllEvaluate = Utils.findRequiredViewAsType(source, R.id.llayout_all_evaluate, "field 'llayoutAllEvaluate'", LinearLayout.class);
    // Each of these three text views gets its own debounced listener and calls a different
    // fragment method. The debounce applies across all of them, so tapping two in quick succession
    // runs only the first.
    view = Utils.findRequiredView(source, R.id.txt_haoping, "field 'txtHaoping' and method 'haoping'");
    target.txtHaoping = Utils.castView(view, R.id.txt_haoping, "field 'txtHaoping'", TextView.class);
    haopingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.haoping();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zhongping, "field 'txtZhongping' and method 'zhongping'");
    target.txtZhongping = Utils.castView(view, R.id.txt_zhongping, "field 'txtZhongping'", TextView.class);
    zhongpingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhongping();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_chaping, "field 'txtChaping' and method 'chaping'");
    target.txtChaping = Utils.castView(view, R.id.txt_chaping, "field 'txtChaping'", TextView.class);
    chapingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chaping();
      }
    });
    // The last two lookups only fill fields, so no click-view reference is kept for them.
    target.rlayoutPingjiafragment = Utils.findRequiredViewAsType(source, R.id.rlayout_pingjiafragment, "field 'rlayoutPingjiafragment'", RelativeLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    EduCritiqueOfCourseFragment target = this.target;
    // Guard against a second unbind. target becomes null on the next line, and every later call
    // then throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty view fields the constructor assigned are nulled, including the clickable ones,
    // whose listeners are detached separately below.
    target.iviewLogo = null;
    target.txtLogoname = null;
    target.txtJianjie = null;
    target.llayoutJianjie = null;
    target.txtPersonToContact = null;
    target.iviewAddress = null;
    target.txtAddress = null;
    target.iviewPhone = null;
    target.txtPhone = null;
    target.iviewTel = null;
    target.txtTel = null;
    target.txtToPingjia = null;
    target.txtEvaluateRate = null;
    target.txtAllEvaluateNum = null;
    target.llayoutAllEvaluate = null;
    target.txtHaoping = null;
    target.txtZhongping = null;
    target.txtChaping = null;
    target.rlayoutPingjiafragment = null;
    target.mainContent = null;

    // Detaching each listener releases its anonymous class and the fragment it captured. The
    // stored references are then dropped too.
    jianjieClickView.setOnClickListener(null);
    jianjieClickView = null;
    mapClickView.setOnClickListener(null);
    mapClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    telClickView.setOnClickListener(null);
    telClickView = null;
    pingjiaClickView.setOnClickListener(null);
    pingjiaClickView = null;
    allEvaluateClickView.setOnClickListener(null);
    allEvaluateClickView = null;
    haopingClickView.setOnClickListener(null);
    haopingClickView = null;
    zhongpingClickView.setOnClickListener(null);
    zhongpingClickView = null;
    chapingClickView.setOnClickListener(null);
    chapingClickView = null;
  }
}
