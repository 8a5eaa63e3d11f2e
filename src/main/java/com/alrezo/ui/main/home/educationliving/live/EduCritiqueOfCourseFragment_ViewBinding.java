/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up each
 * view by id in source, casts it and stores it on the target. For the nine clickable views it also
 * keeps its own reference and attaches a DebouncingOnClickListener that calls the matching
 * fragment method. unbind undoes this by nulling the target's twenty view fields and detaching
 * each listener, and it may run only once, because a second call finds target null and throws. The
 * fragment's onCreateView creates this through ButterKnife.bind, and its onDestroyView calls
 * unbind.
 */
package com.alrezo.ui.main.home.educationliving.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EduCritiqueOfCourseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. Set to null by unbind, which marks the binding as
   * cleared.
   */
  private EduCritiqueOfCourseFragment target;

  /**
   * References to the nine clickable views, kept so that unbind can remove their listeners after
   * the target's own fields are nulled.
   */
  private View llayoutJianjieView;

  private View iviewAddressView;

  private View iviewPhoneView;

  private View iviewTelView;

  private View txtToPingjiaView;

  private View txtAllEvaluateNumView;

  private View txtHaopingView;

  private View txtZhongpingView;

  private View txtChapingView;

  /**
   * Must run on the UI thread with the inflated view as source. Any missing id or wrong view type
   * fails here with an IllegalStateException whose text comes from the description string, so a
   * layout change breaks binding at once rather than at first use.
   */
  @UiThread
  public EduCritiqueOfCourseFragment_ViewBinding(final EduCritiqueOfCourseFragment target,
      View source) {
    this.target = target;

    // Holds each clickable view briefly, between lookup, cast, the saved reference and listener
    // setup.
    View view;
    target.iviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'iviewLogo'", ImageView.class);
    target.txtLogoname = Utils.findRequiredViewAsType(source, R.id.txt_logoname, "field 'txtLogoname'", TextView.class);
    target.txtJianjie = Utils.findRequiredViewAsType(source, R.id.txt_jianjie, "field 'txtJianjie'", TextView.class);
    // For clickable views, lookup and cast are split so the raw View can be kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.llayout_jianjie, "field 'llayoutJianjie' and method 'jianjie'");
    target.llayoutJianjie = Utils.castView(view, R.id.llayout_jianjie, "field 'llayoutJianjie'", LinearLayout.class);
    llayoutJianjieView = view;
    // The debouncing listener ignores a repeat click that arrives before the re-enable it posts to
    // the main thread has run, so a fast double tap calls jianjie once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jianjie();
      }
    });
    target.txtPersonToContact = Utils.findRequiredViewAsType(source, R.id.txt_person_to_contact, "field 'txtPersonToContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_address, "field 'iviewAddress' and method 'clickMap'");
    target.iviewAddress = Utils.castView(view, R.id.iview_address, "field 'iviewAddress'", ImageView.class);
    iviewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMap();
      }
    });
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_phone, "field 'iviewPhone' and method 'clickPhone'");
    target.iviewPhone = Utils.castView(view, R.id.iview_phone, "field 'iviewPhone'", ImageView.class);
    iviewPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_tel, "field 'iviewTel' and method 'clickTel'");
    target.iviewTel = Utils.castView(view, R.id.iview_tel, "field 'iviewTel'", ImageView.class);
    iviewTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTel();
      }
    });
    target.txtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'txtTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_to_pingjia, "field 'txtToPingjia' and method 'to_pingjia'");
    target.txtToPingjia = Utils.castView(view, R.id.txt_to_pingjia, "field 'txtToPingjia'", Button.class);
    txtToPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_pingjia();
      }
    });
    target.txtEvaluateRate = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_rate, "field 'txtEvaluateRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_all_evaluate_num, "field 'txtAllEvaluateNum' and method 'allEvaluate'");
    target.txtAllEvaluateNum = Utils.castView(view, R.id.txt_all_evaluate_num, "field 'txtAllEvaluateNum'", TextView.class);
    txtAllEvaluateNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allEvaluate();
      }
    });
    // llayoutAllEvaluate is bound as a field only, with no click handler.
    target.llayoutAllEvaluate = Utils.findRequiredViewAsType(source, R.id.llayout_all_evaluate, "field 'llayoutAllEvaluate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_haoping, "field 'txtHaoping' and method 'haoping'");
    target.txtHaoping = Utils.castView(view, R.id.txt_haoping, "field 'txtHaoping'", TextView.class);
    txtHaopingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.haoping();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zhongping, "field 'txtZhongping' and method 'zhongping'");
    target.txtZhongping = Utils.castView(view, R.id.txt_zhongping, "field 'txtZhongping'", TextView.class);
    txtZhongpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhongping();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_chaping, "field 'txtChaping' and method 'chaping'");
    target.txtChaping = Utils.castView(view, R.id.txt_chaping, "field 'txtChaping'", TextView.class);
    txtChapingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chaping();
      }
    });
    // The review list's container is bound here, but initView adds the child fragment by this same
    // id through the child fragment manager.
    target.rlayoutPingjiafragment = Utils.findRequiredViewAsType(source, R.id.rlayout_pingjiafragment, "field 'rlayoutPingjiafragment'", RelativeLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EduCritiqueOfCourseFragment target = this.target;
    // The target reference doubles as the "still bound" flag, so repeated unbinding is reported
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // It is cleared first, so a failure later in this method still leaves the binding marked as
    // cleared.
    this.target = null;

    // After this the fragment holds no view references, and its click handlers and refershReview
    // must not run until the next bind.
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

    // Listeners are removed from the saved views because the target fields are already null, so
    // the views stay reachable only through these references until they too are dropped.
    llayoutJianjieView.setOnClickListener(null);
    llayoutJianjieView = null;
    iviewAddressView.setOnClickListener(null);
    iviewAddressView = null;
    iviewPhoneView.setOnClickListener(null);
    iviewPhoneView = null;
    iviewTelView.setOnClickListener(null);
    iviewTelView = null;
    txtToPingjiaView.setOnClickListener(null);
    txtToPingjiaView = null;
    txtAllEvaluateNumView.setOnClickListener(null);
    txtAllEvaluateNumView = null;
    txtHaopingView.setOnClickListener(null);
    txtHaopingView = null;
    txtZhongpingView.setOnClickListener(null);
    txtZhongpingView = null;
    txtChapingView.setOnClickListener(null);
    txtChapingView = null;
  }
}
