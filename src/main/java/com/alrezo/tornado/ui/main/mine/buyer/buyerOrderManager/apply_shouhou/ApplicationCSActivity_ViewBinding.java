/*
 * Binds the ApplicationCSActivity layout to the activity's widget fields with ButterKnife and
 * wires four click handlers: back, the shouhou type text, the shouhou reason text and the submit
 * button. The constructor fills the fields in layout-id order, with each lookup failing at once if
 * a required id is absent or has the wrong widget type. The four clickable views are cached here
 * because their listeners hold the activity. unbind reverses all of it in one pass: it nulls every
 * field on the activity, then detaches and forgets the cached views. A second call throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou;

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
   * The activity whose fields are filled; set in the constructor and nulled by unbind, which uses
   * the null as its already-cleared flag.
   */
  private ApplicationCSActivity target;

  /**
   * This field and the three below exist only so unbind can reach the views whose click listeners
   * it must remove.
   */
  private View titleBackView;

  private View txtShouhouTypeView;

  private View txtShouhouReasonView;

  private View btnSubmitView;

  public ApplicationCSActivity_ViewBinding(ApplicationCSActivity target) {
    // Looks up views under the window's decor view, which requires the activity's content view to
    // be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationCSActivity_ViewBinding(final ApplicationCSActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a lookup failure points to
    // both bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops a click that comes in before the previous one was processed,
    // so clickback runs once per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    // Same pattern as the back button: look up, cast to TextView, cache the view, then attach a
    // debounced listener calling clickshouhou_type.
    view = Utils.findRequiredView(source, R.id.txt_shouhou_type, "field 'txtShouhouType' and method 'clickshouhou_type'");
    target.txtShouhouType = Utils.castView(view, R.id.txt_shouhou_type, "field 'txtShouhouType'", TextView.class);
    txtShouhouTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickshouhou_type();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // need no click handler and so are not cached here.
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
    // If submit is tapped twice quickly, the debounced listener below calls clicksubmit only once.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'clicksubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksubmit();
      }
    });
    // The last binding is the layout's root LinearLayout, looked up by its own id under the source
    // view.
    target.activityApplicationCs = Utils.findRequiredViewAsType(source, R.id.activity_application_cs, "field 'activityApplicationCs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplicationCSActivity target = this.target;
    // Throws on a repeated unbind so nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener releases the activity reference held by the anonymous listener; the
    // cached view is then nulled as well.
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
