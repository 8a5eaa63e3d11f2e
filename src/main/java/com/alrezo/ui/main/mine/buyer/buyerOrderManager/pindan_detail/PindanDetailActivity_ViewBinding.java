/*
 * Connects PindanDetailActivity's annotated fields and click methods to the views in its layout:
 * the constructor looks up each view by id, casts it to the field's type and assigns it, then
 * attaches debounced click listeners that call clickback, clicto_evaluate and clicgood. The three
 * clickable views are kept in fields so unbind can later detach their listeners. unbind clears the
 * target, every bound field and those listeners, and can succeed only once.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.pindan_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class PindanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private PindanDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131298849;
  private View view2131296679;
  private View view2131298295;

  @UiThread
  public PindanDetailActivity_ViewBinding(PindanDetailActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PindanDetailActivity_ViewBinding(PindanDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method so a missing view is reported with both;
    // findRequiredView throws if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    // The same view serves as both field and click target, so it is looked up once and then cast.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap reaches clickback once.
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
    target.txtPindanStatue = Utils.findRequiredViewAsType(source, R.id.txt_pindan_statue, "field 'txtPindanStatue'", TextView.class);
    target.rcviewPintuanUser = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_user, "field 'rcviewPintuanUser'", RecyclerView.class);
    target.txtGoodsNameTip = Utils.findRequiredViewAsType(source, R.id.txt_goods_name_tip, "field 'txtGoodsNameTip'", TextView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtReceiverTip = Utils.findRequiredViewAsType(source, R.id.txt_receiver_tip, "field 'txtReceiverTip'", TextView.class);
    target.txtReceiverPhone = Utils.findRequiredViewAsType(source, R.id.txt_receiver_phone, "field 'txtReceiverPhone'", TextView.class);
    target.txtReceiveAddressTip = Utils.findRequiredViewAsType(source, R.id.txt_receive_address_tip, "field 'txtReceiveAddressTip'", TextView.class);
    target.txtReceiveAddress = Utils.findRequiredViewAsType(source, R.id.txt_receive_address, "field 'txtReceiveAddress'", TextView.class);
    target.txtPindanTimeTip = Utils.findRequiredViewAsType(source, R.id.txt_pindan_time_tip, "field 'txtPindanTimeTip'", TextView.class);
    target.txtPindanTime = Utils.findRequiredViewAsType(source, R.id.txt_pindan_time, "field 'txtPindanTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_evaluate, "field 'btnToEvaluate' and method 'clicto_evaluate'");
    target.btnToEvaluate = Utils.castView(view, R.id.btn_to_evaluate, "field 'btnToEvaluate'", Button.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicto_evaluate();
      }
    });
    // rlayout_good has a click method but no field, so the view is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.rlayout_good, "method 'clicgood'");
    view2131298295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicgood();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PindanDetailActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above fails on any later call.
    this.target = null;

    // Dropping these references keeps the activity from holding its views after unbinding.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtPindanStatue = null;
    target.rcviewPintuanUser = null;
    target.txtGoodsNameTip = null;
    target.txtGoodName = null;
    target.txtReceiverTip = null;
    target.txtReceiverPhone = null;
    target.txtReceiveAddressTip = null;
    target.txtReceiveAddress = null;
    target.txtPindanTimeTip = null;
    target.txtPindanTime = null;
    target.btnToEvaluate = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131298295.setOnClickListener(null);
    view2131298295 = null;
  }
}
