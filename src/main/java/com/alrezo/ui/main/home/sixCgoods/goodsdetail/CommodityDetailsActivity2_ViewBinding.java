/*
 * Binds the views of CommodityDetailsActivity2's layout into the activity's fields and wires six
 * click targets to its handler methods, using ButterKnife's Utils lookups. The one-argument
 * constructor searches the window's decor view; the two-argument one does the lookups against any
 * root view. Click listeners are DebouncingOnClickListener instances that call back into the
 * activity. The views carrying them are kept here so unbind can detach them after nulling every
 * bound activity field.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gxz.PagerSlidingTabStrip;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.NoScrollViewPager;

public class CommodityDetailsActivity2_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind; a null value marks the binding as already cleared.
   */
  private CommodityDetailsActivity2 target;

  /**
   * unbind nulls the activity's fields before removing listeners, so it needs these separate
   * references to the clickable views.
   */
  private View titleBackView;

  private View titleRightView;

  private View btnBuyNowView;

  private View btnJoinShopCarView;

  private View shopCarView;

  private View btnPayDingjinView;

  /**
   * The decor view is the search root, so every id below must exist somewhere in the activity's
   * window.
   */
  @UiThread
  public CommodityDetailsActivity2_ViewBinding(CommodityDetailsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException naming the field when the id is absent,
   * and the cast helpers fail the same way on a wrong view type. A layout change therefore breaks
   * here at bind time, with earlier fields already assigned.
   */
  @UiThread
  public CommodityDetailsActivity2_ViewBinding(final CommodityDetailsActivity2 target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message; it names both the field and the
    // click method tied to this view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs, so a quick
    // double tap does not call clickback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'clickright'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickright();
      }
    });
    target.llTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'llTitleRoot'", LinearLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'clickbuynow'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", TextView.class);
    btnBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickbuynow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join_shop_car, "field 'btnJoinShopCar' and method 'clickjoinshopcar'");
    target.btnJoinShopCar = Utils.castView(view, R.id.btn_join_shop_car, "field 'btnJoinShopCar'", TextView.class);
    btnJoinShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickjoinshopcar();
      }
    });
    target.llayoutBuyAddcar = Utils.findRequiredViewAsType(source, R.id.llayout_buy_addcar, "field 'llayoutBuyAddcar'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for circleTag.
    target.circleTag = Utils.findRequiredView(source, R.id.circle_tag, "field 'circleTag'");
    view = Utils.findRequiredView(source, R.id.shop_car, "field 'shopCar' and method 'clickshopcar'");
    target.shopCar = Utils.castView(view, R.id.shop_car, "field 'shopCar'", ImageView.class);
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickshopcar();
      }
    });
    target.txtCarNumTip = Utils.findRequiredViewAsType(source, R.id.txt_car_num_tip, "field 'txtCarNumTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_dingjin, "field 'btnPayDingjin' and method 'clickpaydingjin'");
    target.btnPayDingjin = Utils.castView(view, R.id.btn_pay_dingjin, "field 'btnPayDingjin'", TextView.class);
    btnPayDingjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpaydingjin();
      }
    });
    target.ralyoutBottomMenuNowAct = Utils.findRequiredViewAsType(source, R.id.ralyout_bottom_menu_now_act, "field 'ralyoutBottomMenuNowAct'", RelativeLayout.class);
    target.rlayoutRoot = Utils.findRequiredViewAsType(source, R.id.rlayout_root, "field 'rlayoutRoot'", RelativeLayout.class);
    target.mImageViewRedPoint = Utils.findRequiredViewAsType(source, R.id.image_view_red_point, "field 'mImageViewRedPoint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.pstsTabs = null;
    target.tvTitle = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.llTitleRoot = null;
    target.vpContent = null;
    target.btnBuyNow = null;
    target.btnJoinShopCar = null;
    target.llayoutBuyAddcar = null;
    target.circleTag = null;
    target.shopCar = null;
    target.txtCarNumTip = null;
    target.btnPayDingjin = null;
    target.ralyoutBottomMenuNowAct = null;
    target.rlayoutRoot = null;
    target.mImageViewRedPoint = null;

    // Removing each listener drops the anonymous handler's reference to the activity, so the views
    // no longer keep it reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
    btnJoinShopCarView.setOnClickListener(null);
    btnJoinShopCarView = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
    btnPayDingjinView.setOnClickListener(null);
    btnPayDingjinView = null;
  }
}
