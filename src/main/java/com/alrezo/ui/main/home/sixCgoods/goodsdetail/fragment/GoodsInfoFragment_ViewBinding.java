/*
 * Binds the views of a layout to GoodsInfoFragment's fields by id and later clears them. Each
 * lookup finds the view and also checks its class, so a missing id or a view of another type stops
 * binding with an IllegalStateException that names the field. No listeners are attached, so unbind
 * only has to drop the target and null the fields the constructor set, in the same order.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.MyViewPager;
import com.alrezo.view.SlideDetailsLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null only between construction and the first unbind, and null afterwards marks the
   * binding as cleared.
   */
  private GoodsInfoFragment target;

  /**
   * source is the view tree searched for every id. The target's fields are assigned directly from
   * this class, which shares its package, so none of them can be private.
   */
  @UiThread
  public GoodsInfoFragment_ViewBinding(GoodsInfoFragment target, View source) {
    this.target = target;

    // Binding runs top to bottom. If one lookup throws, the fields assigned before it remain set
    // and the later ones keep their previous values.
    target.txtPostage = Utils.findRequiredViewAsType(source, R.id.txt_postage, "field 'txtPostage'", TextView.class);
    target.rlayouyTopPicVideo = Utils.findRequiredViewAsType(source, R.id.rlayouy_top_pic_video, "field 'rlayouyTopPicVideo'", RelativeLayout.class);
    target.iviewContactSeller = Utils.findRequiredViewAsType(source, R.id.iview_contact_seller, "field 'iviewContactSeller'", ImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtPriceOriginal = Utils.findRequiredViewAsType(source, R.id.txt_price_original, "field 'txtPriceOriginal'", TextView.class);
    target.txtUnitGroupTip = Utils.findRequiredViewAsType(source, R.id.txt_unit_group_tip, "field 'txtUnitGroupTip'", TextView.class);
    target.txtUnitGroup = Utils.findRequiredViewAsType(source, R.id.txt_unit_group, "field 'txtUnitGroup'", TextView.class);
    target.llayoutUnitGroupNum = Utils.findRequiredViewAsType(source, R.id.llayout_unit_group_num, "field 'llayoutUnitGroupNum'", LinearLayout.class);
    target.txtMinNumPre = Utils.findRequiredViewAsType(source, R.id.txt_min_num_pre, "field 'txtMinNumPre'", TextView.class);
    target.txtJiaoqiDate = Utils.findRequiredViewAsType(source, R.id.txt_jiaoqi_date, "field 'txtJiaoqiDate'", TextView.class);
    target.llayoutMinnumJiaoqidatePre = Utils.findRequiredViewAsType(source, R.id.llayout_minnum_jiaoqidate_pre, "field 'llayoutMinnumJiaoqidatePre'", LinearLayout.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    target.txtMinNum = Utils.findRequiredViewAsType(source, R.id.txt_min_num, "field 'txtMinNum'", TextView.class);
    target.llayoutUnitMinnumUnpre = Utils.findRequiredViewAsType(source, R.id.llayout_unit_minnum_unpre, "field 'llayoutUnitMinnumUnpre'", LinearLayout.class);
    target.txtGuige = Utils.findRequiredViewAsType(source, R.id.txt_guige, "field 'txtGuige'", TextView.class);
    target.txtStoken = Utils.findRequiredViewAsType(source, R.id.txt_stoken, "field 'txtStoken'", TextView.class);
    target.txtYushouliang = Utils.findRequiredViewAsType(source, R.id.txt_yushouliang, "field 'txtYushouliang'", TextView.class);
    // The id and the field name differ here: the view with id text_view_distance goes into
    // distanceTextViewTag. Error messages use the field name from the description string, not the
    // id.
    target.distanceTextViewTag = Utils.findRequiredViewAsType(source, R.id.text_view_distance, "field 'distanceTextViewTag'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", ImageView.class);
    // The type check is against LinearLayout, so the view declared under rlayout_address must be a
    // LinearLayout or a subclass of it.
    target.rlayoutAddress = Utils.findRequiredViewAsType(source, R.id.rlayout_address, "field 'rlayoutAddress'", LinearLayout.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.llayoutAuthGrade = Utils.findRequiredViewAsType(source, R.id.llayout_auth_grade, "field 'llayoutAuthGrade'", LinearLayout.class);
    target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qrImg'", ImageView.class);
    target.layouts = Utils.findRequiredViewAsType(source, R.id.layouts, "field 'layouts'", LinearLayout.class);
    target.llPullUp = Utils.findRequiredViewAsType(source, R.id.ll_pull_up, "field 'llPullUp'", LinearLayout.class);
    target.llPullDown = Utils.findRequiredViewAsType(source, R.id.ll_pull_down, "field 'llPullDown'", LinearLayout.class);
    target.svGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'svGoodsInfo'", ScrollView.class);
    // Custom and library view types are checked the same way. A subclass of the requested class
    // passes the cast, but a plain view under the same id fails it.
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SlideDetailsLayout.class);
    target.fabUpSlide = Utils.findRequiredViewAsType(source, R.id.fab_up_slide, "field 'fabUpSlide'", FloatingActionButton.class);
    target.webviewDetail = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'webviewDetail'", WebView.class);
    // This id starts with a capital letter and must match the resource name exactly, case
    // included.
    target.productionSpecificationRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Relative_layout_production_specification, "field 'productionSpecificationRelativeLayout'", RelativeLayout.class);
    target.mTextViewProductionSpecification = Utils.findRequiredViewAsType(source, R.id.txt_production_specification, "field 'mTextViewProductionSpecification'", TextView.class);
    target.iviewHeart = Utils.findRequiredViewAsType(source, R.id.iview_heart, "field 'iviewHeart'", ShineButton.class);
    target.rcviewGroup = Utils.findRequiredViewAsType(source, R.id.rcview_group, "field 'rcviewGroup'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.remarkTextView = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'remarkTextView'", TextView.class);
    target.remarkLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_remark, "field 'remarkLinearLayout'", LinearLayout.class);
    target.iviewDownFrame = Utils.findRequiredViewAsType(source, R.id.iview_down_frame, "field 'iviewDownFrame'", ImageView.class);
    target.txtPriceDis = Utils.findRequiredViewAsType(source, R.id.txt_price_dis, "field 'txtPriceDis'", TextView.class);
    target.txtScoreGrade = Utils.findRequiredViewAsType(source, R.id.txt_score_grade, "field 'txtScoreGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoFragment target = this.target;
    // A second unbind call throws here, because the first call sets target to null before clearing
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment outlive its view hierarchy without holding those views.
    // Code that reads these fields after unbind sees null rather than stale views.
    target.txtPostage = null;
    target.rlayouyTopPicVideo = null;
    target.iviewContactSeller = null;
    target.txtGoodName = null;
    target.txtPriceOriginal = null;
    target.txtUnitGroupTip = null;
    target.txtUnitGroup = null;
    target.llayoutUnitGroupNum = null;
    target.txtMinNumPre = null;
    target.txtJiaoqiDate = null;
    target.llayoutMinnumJiaoqidatePre = null;
    target.txtUnit = null;
    target.txtMinNum = null;
    target.llayoutUnitMinnumUnpre = null;
    target.txtGuige = null;
    target.txtStoken = null;
    target.txtYushouliang = null;
    target.distanceTextViewTag = null;
    target.txtDistance = null;
    target.map = null;
    target.rlayoutAddress = null;
    target.imgShop = null;
    target.txtShopName = null;
    target.llayoutAuthGrade = null;
    target.qrImg = null;
    target.layouts = null;
    target.llPullUp = null;
    target.llPullDown = null;
    target.svGoodsInfo = null;
    target.svSwitch = null;
    target.fabUpSlide = null;
    target.webviewDetail = null;
    target.productionSpecificationRelativeLayout = null;
    target.mTextViewProductionSpecification = null;
    target.iviewHeart = null;
    target.rcviewGroup = null;
    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.remarkTextView = null;
    target.remarkLinearLayout = null;
    target.iviewDownFrame = null;
    target.txtPriceDis = null;
    // No listener cleanup follows because the constructor attached none. A new click binding would
    // also need a stored view field and a matching setOnClickListener(null) call here.
    target.txtScoreGrade = null;
  }
}
