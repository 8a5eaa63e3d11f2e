/*
 * Connects ApplicationCSActivity's @BindView fields and @OnClick methods to the views of its
 * layout, in the form ButterKnife.bind(this) uses. The constructor looks up each view by id under
 * a root view, the window's decor view by default, and assigns it to the matching activity field.
 * It also attaches debounced click listeners to the back, type, reason and submit views. unbind
 * reverses this by clearing the fields and the listeners, and it can run only once.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.apply_shouhou;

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

public class ApplicationCSActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ApplicationCSActivity target;

  /**
   * The four clickable views are kept so unbind can remove the listeners set on them.
   */
  private View titleBackView;
  private View txtShouhouTypeView;
  private View txtShouhouReasonView;
  private View btnSubmitView;

  @UiThread
  public ApplicationCSActivity_ViewBinding(ApplicationCSActivity target) {
    // Uses the decor view as root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationCSActivity_ViewBinding(final ApplicationCSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description if the id is missing from
    // the layout, so the text names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow right after one it has just
    // handled, e.g. a quick double tap on submit calls clicksubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views without a click handler are looked up and cast to their field type in a single call.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_shouhou_type, "field 'txtShouhouType' and method 'clickshouhou_type'");
    target.txtShouhouType = Utils.castView(view, R.id.txt_shouhou_type, "field 'txtShouhouType'", TextView.class);
    txtShouhouTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickshouhou_type();
      }
    });
    target.customerType = Utils.findRequiredViewAsType(source, R.id.customer_type, "field 'customerType'", LinearLayout.class);
    target.etxtTuikuanMoney = Utils.findRequiredViewAsType(source, R.id.etxt_tuikuan_money, "field 'etxtTuikuanMoney'", EditText.class);
    target.txtTuikuanMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_tuikuan_money_tip, "field 'txtTuikuanMoneyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_shouhou_reason, "field 'txtShouhouReason' and method 'clickshouhou_reason'");
    target.txtShouhouReason = Utils.castView(view, R.id.txt_shouhou_reason, "field 'txtShouhouReason'", TextView.class);
    txtShouhouReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickshouhou_reason();
      }
    });
    target.customerType2 = Utils.findRequiredViewAsType(source, R.id.customer_type2, "field 'customerType2'", LinearLayout.class);
    target.txtLimitTip = Utils.findRequiredViewAsType(source, R.id.txt_limit_tip, "field 'txtLimitTip'", TextView.class);
    target.etxtTuikuanReason = Utils.findRequiredViewAsType(source, R.id.etxt_tuikuan_reason, "field 'etxtTuikuanReason'", EditText.class);
    target.etxtTuikunPhoneNum = Utils.findRequiredViewAsType(source, R.id.etxt_tuikun_phone_num, "field 'etxtTuikunPhoneNum'", EditText.class);
    target.rlayoutGoodsPic = Utils.findRequiredViewAsType(source, R.id.rlayout_goods_pic, "field 'rlayoutGoodsPic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'clicksubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksubmit();
      }
    });
    target.activityApplicationCs = Utils.findRequiredViewAsType(source, R.id.activity_application_cs, "field 'activityApplicationCs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationCSActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtShouhouType = null;
    target.customerType = null;
    target.etxtTuikuanMoney = null;
    target.txtTuikuanMoneyTip = null;
    target.txtShouhouReason = null;
    target.customerType2 = null;
    target.txtLimitTip = null;
    target.etxtTuikuanReason = null;
    target.etxtTuikunPhoneNum = null;
    target.rlayoutGoodsPic = null;
    target.btnSubmit = null;
    target.activityApplicationCs = null;

    // Listeners are removed so the views stop calling back into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtShouhouTypeView.setOnClickListener(null);
    txtShouhouTypeView = null;
    txtShouhouReasonView.setOnClickListener(null);
    txtShouhouReasonView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
