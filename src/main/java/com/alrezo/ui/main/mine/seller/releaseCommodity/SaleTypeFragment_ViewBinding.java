package com.alrezo.ui.main.mine.seller.releaseCommodity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * Binds the views of a SaleTypeFragment layout to its fields and wires the click handlers, and
 * releases them again in unbind(). One instance serves one target; after unbind() it cannot be
 * reused.
 */
public class SaleTypeFragment_ViewBinding implements Unbinder {
  private SaleTypeFragment target;

  private View viewSystemType1;

  private View viewSystemType2;

  private View viewBuyPreDate;

  private View viewCustomType1;

  private View viewCustomType2;

  private View viewGoodsDetail;

  private View viewGuifan;

  private View viewNowRule;

  private View viewPreRule;

  private View viewGroRule;

  private View viewActRule;

  /**
   * Must run on the main thread, after the layout holding all these ids has been inflated. Each
   * required lookup throws if its id is absent from source, so a view removed from the layout
   * breaks binding of the whole fragment, not just that field.
   */
  @UiThread
  public SaleTypeFragment_ViewBinding(final SaleTypeFragment target, View source) {
    this.target = target;

    target.buyNowImg = Utils.findRequiredViewAsType(source, R.id.buy_now_img, "field 'buyNowImg'", ImageView.class);
    target.buyNow = Utils.findRequiredViewAsType(source, R.id.buy_now, "field 'buyNow'", LinearLayout.class);
    target.buyPreImg = Utils.findRequiredViewAsType(source, R.id.buy_pre_img, "field 'buyPreImg'", ImageView.class);
    target.buyPre = Utils.findRequiredViewAsType(source, R.id.buy_pre, "field 'buyPre'", LinearLayout.class);
    target.buyGroupImg = Utils.findRequiredViewAsType(source, R.id.buy_group_img, "field 'buyGroupImg'", ImageView.class);
    target.buyGroup = Utils.findRequiredViewAsType(source, R.id.buy_group, "field 'buyGroup'", LinearLayout.class);
    target.buyActImg = Utils.findRequiredViewAsType(source, R.id.buy_act_img, "field 'buyActImg'", ImageView.class);
    target.buyAct = Utils.findRequiredViewAsType(source, R.id.buy_act, "field 'buyAct'", LinearLayout.class);
    // The tab layout and the view pager bound further down are only looked up here. Any link
    // between them is made outside this binding.
    target.tabSaletype = Utils.findRequiredViewAsType(source, R.id.tab_saletype, "field 'tabSaletype'", TabLayout.class);
    // Reused for every view that needs both a field and a click handler: it is looked up once,
    // cast for the field, kept for unbind(), then given its listener. Keeping it in its own field
    // lets unbind() detach the listener even after the target's fields are null.
    View view;
    // The description string names both the field and the method, so a failed lookup reports which
    // binding needed the missing view.
    view = Utils.findRequiredView(source, R.id.text_view_system_type1, "field 'txtSystemType1' and method 'clicksystemType1'");
    // castView throws if the view found under this id is not a TextView, so changing the widget
    // type in the layout must be matched by the field type.
    target.txtSystemType1 = Utils.castView(view, R.id.text_view_system_type1, "field 'txtSystemType1'", TextView.class);
    viewSystemType1 = view;
    // DebouncingOnClickListener passes a click on to doClick() only while no other debounced click
    // is pending, so a rapid double tap fires clicksystemType1() at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksystemType1();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_system_type2, "field 'txtSystemType2' and method 'clicksystemType2'");
    target.txtSystemType2 = Utils.castView(view, R.id.text_view_system_type2, "field 'txtSystemType2'", TextView.class);
    viewSystemType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksystemType2();
      }
    });
    target.buyNowPrice = Utils.findRequiredViewAsType(source, R.id.buy_now_price, "field 'buyNowPrice'", EditText.class);
    target.buyNowUnit = Utils.findRequiredViewAsType(source, R.id.buy_now_unit, "field 'buyNowUnit'", EditText.class);
    target.buyNowSpecifacation = Utils.findRequiredViewAsType(source, R.id.buy_now_specifacation, "field 'buyNowSpecifacation'", EditText.class);
    target.etxtBuynowMinbuyNum = Utils.findRequiredViewAsType(source, R.id.etxt_buynow_minbuy_num, "field 'etxtBuynowMinbuyNum'", EditText.class);
    target.buyNowStoken = Utils.findRequiredViewAsType(source, R.id.buy_now_stoken, "field 'buyNowStoken'", EditText.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.buyNowLayout = Utils.findRequiredViewAsType(source, R.id.buy_now_layout, "field 'buyNowLayout'", LinearLayout.class);
    target.buyPrePrice = Utils.findRequiredViewAsType(source, R.id.buy_pre_price, "field 'buyPrePrice'", EditText.class);
    target.buyPreUnit = Utils.findRequiredViewAsType(source, R.id.buy_pre_unit, "field 'buyPreUnit'", EditText.class);
    target.buyPreSpecification = Utils.findRequiredViewAsType(source, R.id.buy_pre_specification, "field 'buyPreSpecification'", EditText.class);
    target.buyPreStoken = Utils.findRequiredViewAsType(source, R.id.buy_pre_stoken, "field 'buyPreStoken'", EditText.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // The date field is also clickable; tapping it calls clickpredate() on the fragment.
    view = Utils.findRequiredView(source, R.id.buy_pre_date, "field 'buyPreDate' and method 'clickpredate'");
    target.buyPreDate = Utils.castView(view, R.id.buy_pre_date, "field 'buyPreDate'", TextView.class);
    viewBuyPreDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpredate();
      }
    });
    target.buyPreMoney = Utils.findRequiredViewAsType(source, R.id.buy_pre_money, "field 'buyPreMoney'", EditText.class);
    target.etxtPreMinbuyNum = Utils.findRequiredViewAsType(source, R.id.etxt_pre_minbuy_num, "field 'etxtPreMinbuyNum'", EditText.class);
    target.buyPreLayout = Utils.findRequiredViewAsType(source, R.id.buy_pre_layout, "field 'buyPreLayout'", LinearLayout.class);
    target.groupPrice = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'groupPrice'", EditText.class);
    target.groupUnit = Utils.findRequiredViewAsType(source, R.id.group_unit, "field 'groupUnit'", EditText.class);
    target.groupSpecification = Utils.findRequiredViewAsType(source, R.id.group_specification, "field 'groupSpecification'", EditText.class);
    target.etxtGroupMinbuyNum = Utils.findRequiredViewAsType(source, R.id.etxt_group_minbuy_num, "field 'etxtGroupMinbuyNum'", EditText.class);
    target.groupStoken = Utils.findRequiredViewAsType(source, R.id.group_stoken, "field 'groupStoken'", EditText.class);
    target.groupPeopleNum = Utils.findRequiredViewAsType(source, R.id.edit_text_group_people_num, "field 'groupPeopleNum'", EditText.class);
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", LinearLayout.class);
    target.actPrice = Utils.findRequiredViewAsType(source, R.id.act_price, "field 'actPrice'", EditText.class);
    target.actActPrice = Utils.findRequiredViewAsType(source, R.id.act_act_price, "field 'actActPrice'", EditText.class);
    target.actStoken = Utils.findRequiredViewAsType(source, R.id.act_stoken, "field 'actStoken'", EditText.class);
    target.actUnit = Utils.findRequiredViewAsType(source, R.id.act_unit, "field 'actUnit'", EditText.class);
    target.actSpecification = Utils.findRequiredViewAsType(source, R.id.act_specification, "field 'actSpecification'", EditText.class);
    target.etxtActivityMinbuyNum = Utils.findRequiredViewAsType(source, R.id.etxt_activity_minbuy_num, "field 'etxtActivityMinbuyNum'", EditText.class);
    target.actLayout = Utils.findRequiredViewAsType(source, R.id.act_layout, "field 'actLayout'", LinearLayout.class);
    // The two custom type views use ids with different prefixes, text_view_custom_type1 and
    // txt_custom_type2. Each field stays tied to its exact id in the layout.
    view = Utils.findRequiredView(source, R.id.text_view_custom_type1, "field 'txtCustomType1' and method 'clickcustomType1'");
    target.txtCustomType1 = Utils.castView(view, R.id.text_view_custom_type1, "field 'txtCustomType1'", TextView.class);
    viewCustomType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcustomType1();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_custom_type2, "field 'txtCustomType2' and method 'clickcustomType2'");
    target.txtCustomType2 = Utils.castView(view, R.id.txt_custom_type2, "field 'txtCustomType2'", TextView.class);
    viewCustomType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcustomType2();
      }
    });
    target.txtGoodsDetailTip = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_tip, "field 'txtGoodsDetailTip'", TextView.class);
    // The whole goods detail row, not only its tip text, is the click target. txtGoodsDetailTip
    // above is bound without a listener.
    view = Utils.findRequiredView(source, R.id.llayout_goods_detail, "field 'llayoutGoodsDetail' and method 'clickllayoutgoodsdetail'");
    target.llayoutGoodsDetail = Utils.castView(view, R.id.llayout_goods_detail, "field 'llayoutGoodsDetail'", LinearLayout.class);
    viewGoodsDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickllayoutgoodsdetail();
      }
    });
    target.txtGuifanTip = Utils.findRequiredViewAsType(source, R.id.txt_guifan_tip, "field 'txtGuifanTip'", TextView.class);
    // The guifan row follows the same pattern: the LinearLayout takes the click and the tip
    // TextView is only bound.
    view = Utils.findRequiredView(source, R.id.llayout_guifan, "field 'llayoutGuifan' and method 'clickllayoutguifan'");
    target.llayoutGuifan = Utils.castView(view, R.id.llayout_guifan, "field 'llayoutGuifan'", LinearLayout.class);
    viewGuifan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickllayoutguifan();
      }
    });
    target.txtNowTip = Utils.findRequiredViewAsType(source, R.id.txt_now_tip, "field 'txtNowTip'", TextView.class);
    // The four rule rows, now, pre, gro and act, are each bound as a clickable LinearLayout with a
    // separate tip TextView bound just before it. Each row calls its own handler on the fragment.
    view = Utils.findRequiredView(source, R.id.llayout_now_rule, "field 'llayoutNowRule' and method 'clickllayoutnowrule'");
    target.llayoutNowRule = Utils.castView(view, R.id.llayout_now_rule, "field 'llayoutNowRule'", LinearLayout.class);
    viewNowRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickllayoutnowrule();
      }
    });
    target.txtPreTip = Utils.findRequiredViewAsType(source, R.id.txt_pre_tip, "field 'txtPreTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_pre_rule, "field 'llayoutPreRule' and method 'clickllayoutprerule'");
    target.llayoutPreRule = Utils.castView(view, R.id.llayout_pre_rule, "field 'llayoutPreRule'", LinearLayout.class);
    viewPreRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickllayoutprerule();
      }
    });
    target.txtGroTip = Utils.findRequiredViewAsType(source, R.id.txt_gro_tip, "field 'txtGroTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_gro_rule, "field 'llayoutGroRule' and method 'clickllayoutgrorule'");
    target.llayoutGroRule = Utils.castView(view, R.id.llayout_gro_rule, "field 'llayoutGroRule'", LinearLayout.class);
    viewGroRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickllayoutgrorule();
      }
    });
    target.txtActTip = Utils.findRequiredViewAsType(source, R.id.txt_act_tip, "field 'txtActTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_act_rule, "field 'llayoutActRule' and method 'clickllayoutactrule'");
    target.llayoutActRule = Utils.castView(view, R.id.llayout_act_rule, "field 'llayoutActRule'", LinearLayout.class);
    viewActRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickllayoutactrule();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.remarkBuyNow = Utils.findRequiredViewAsType(source, R.id.remark_buy_now, "field 'remarkBuyNow'", EditText.class);
    target.remarkBuyPre = Utils.findRequiredViewAsType(source, R.id.remark_buy_pre, "field 'remarkBuyPre'", EditText.class);
    target.remarkGroupPurchase = Utils.findRequiredViewAsType(source, R.id.remark_group_purchase, "field 'remarkGroupPurchase'", EditText.class);
    target.remarkActivity = Utils.findRequiredViewAsType(source, R.id.remark_activity, "field 'remarkActivity'", EditText.class);
    target.mTextViewMerchantMonitoring = Utils.findRequiredViewAsType(source, R.id.text_view_merchant_monitoring, "field 'mTextViewMerchantMonitoring'", TextView.class);
    // Both fields carry an etxt prefix but are bound as CheckBox. The cast throws if the layout
    // declares any other widget type under these ids.
    target.etxtExemptionFromPostage = Utils.findRequiredViewAsType(source, R.id.etxt_exemption_from_postage, "field 'etxtExemptionFromPostage'", CheckBox.class);
    target.etxtGet = Utils.findRequiredViewAsType(source, R.id.etxt_get, "field 'etxtGet'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleTypeFragment target = this.target;
    // A second unbind() fails here instead of running again. The field is cleared on the next
    // line, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's hold on the view tree once the views are
    // gone. Code that touches these fields after unbind() will see null.
    target.buyNowImg = null;
    target.buyNow = null;
    target.buyPreImg = null;
    target.buyPre = null;
    target.buyGroupImg = null;
    target.buyGroup = null;
    target.buyActImg = null;
    target.buyAct = null;
    target.tabSaletype = null;
    target.txtSystemType1 = null;
    target.txtSystemType2 = null;
    target.buyNowPrice = null;
    target.buyNowUnit = null;
    target.buyNowSpecifacation = null;
    target.etxtBuynowMinbuyNum = null;
    target.buyNowStoken = null;
    target.textView2 = null;
    target.buyNowLayout = null;
    target.buyPrePrice = null;
    target.buyPreUnit = null;
    target.buyPreSpecification = null;
    target.buyPreStoken = null;
    target.textView3 = null;
    target.buyPreDate = null;
    target.buyPreMoney = null;
    target.etxtPreMinbuyNum = null;
    target.buyPreLayout = null;
    target.groupPrice = null;
    target.groupUnit = null;
    target.groupSpecification = null;
    target.etxtGroupMinbuyNum = null;
    target.groupStoken = null;
    target.groupPeopleNum = null;
    target.groupLayout = null;
    target.actPrice = null;
    target.actActPrice = null;
    target.actStoken = null;
    target.actUnit = null;
    target.actSpecification = null;
    target.etxtActivityMinbuyNum = null;
    target.actLayout = null;
    target.txtCustomType1 = null;
    target.txtCustomType2 = null;
    target.txtGoodsDetailTip = null;
    target.llayoutGoodsDetail = null;
    target.txtGuifanTip = null;
    target.llayoutGuifan = null;
    target.txtNowTip = null;
    target.llayoutNowRule = null;
    target.txtPreTip = null;
    target.llayoutPreRule = null;
    target.txtGroTip = null;
    target.llayoutGroRule = null;
    target.txtActTip = null;
    target.llayoutActRule = null;
    target.viewpager = null;
    target.remarkBuyNow = null;
    target.remarkBuyPre = null;
    target.remarkGroupPurchase = null;
    target.remarkActivity = null;
    target.mTextViewMerchantMonitoring = null;
    target.etxtExemptionFromPostage = null;
    target.etxtGet = null;

    // Only the eleven views that got a click listener are kept in fields, so only these are
    // detached here. Removing the listener drops the anonymous handler, which holds the fragment
    // through the captured target, so a view that outlives the fragment does not keep it alive.
    viewSystemType1.setOnClickListener(null);
    viewSystemType1 = null;
    viewSystemType2.setOnClickListener(null);
    viewSystemType2 = null;
    viewBuyPreDate.setOnClickListener(null);
    viewBuyPreDate = null;
    viewCustomType1.setOnClickListener(null);
    viewCustomType1 = null;
    viewCustomType2.setOnClickListener(null);
    viewCustomType2 = null;
    viewGoodsDetail.setOnClickListener(null);
    viewGoodsDetail = null;
    viewGuifan.setOnClickListener(null);
    viewGuifan = null;
    viewNowRule.setOnClickListener(null);
    viewNowRule = null;
    viewPreRule.setOnClickListener(null);
    viewPreRule = null;
    viewGroRule.setOnClickListener(null);
    viewGroRule = null;
    viewActRule.setOnClickListener(null);
    viewActRule = null;
  }
}
