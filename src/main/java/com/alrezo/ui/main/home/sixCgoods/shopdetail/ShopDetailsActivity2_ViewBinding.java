/*
 * Looks up the views of ShopDetailsActivity2 by resource id and stores them in the activity's
 * fields, then clears them on unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one searches any given root. Both lead to the same sequence
 * of required lookups. The activity's layout must already be in place when either constructor
 * runs. Afterwards unbind may be called once.
 */
package com.alrezo.ui.main.home.sixCgoods.shopdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Holds the activity only between construction and unbind, following the Unbinder contract.
 */
public class ShopDetailsActivity2_ViewBinding implements Unbinder {
  private ShopDetailsActivity2 target;

  /**
   * Delegates with the window's decor view as the search root, so setContentView must already have
   * run; otherwise the first required lookup throws.
   */
  @UiThread
  public ShopDetailsActivity2_ViewBinding(ShopDetailsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or wrong view class throws at once, naming the
   * field from the quoted text.
   */
  @UiThread
  public ShopDetailsActivity2_ViewBinding(ShopDetailsActivity2 target, View source) {
    this.target = target;

    // Field names here mix m-prefixed and unprefixed forms; each quoted string repeats the
    // declared name exactly as written, including odd spellings.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llayoutTitleSerach = Utils.findRequiredViewAsType(source, R.id.llayout_title_serach, "field 'llayoutTitleSerach'", LinearLayout.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
    target.rlayoutTopPic = Utils.findRequiredViewAsType(source, R.id.rlayout_top_pic, "field 'rlayoutTopPic'", RelativeLayout.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    // The collapsing toolbar and app bar come from the support design library, so their class
    // arguments must match those field types.
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.llayoutAuthGrade = Utils.findRequiredViewAsType(source, R.id.llayout_auth_grade, "field 'llayoutAuthGrade'", LinearLayout.class);
    target.txtScoreGrade = Utils.findRequiredViewAsType(source, R.id.txt_score_grade, "field 'txtScoreGrade'", TextView.class);
    target.btnContactSeller = Utils.findRequiredViewAsType(source, R.id.btn_contact_seller, "field 'btnContactSeller'", TextView.class);
    target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qrImg'", ImageView.class);
    target.llayoutMidShopDetail = Utils.findRequiredViewAsType(source, R.id.llayout_mid_shop_detail, "field 'llayoutMidShopDetail'", LinearLayout.class);
    target.mSortTextView = Utils.findRequiredViewAsType(source, R.id.text_view_sort, "field 'mSortTextView'", TextView.class);
    target.mSortLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_sort, "field 'mSortLinearLayout'", LinearLayout.class);
    target.mSalesPriorityTextView = Utils.findRequiredViewAsType(source, R.id.text_view_sales_priority, "field 'mSalesPriorityTextView'", TextView.class);
    // The id and the field name differ here, so a failure message shows mRecyclerView even though
    // the layout id is rcview_listcontent.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcview_listcontent, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.mSalesTypeLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_sales_type, "field 'mSalesTypeLinearLayout'", LinearLayout.class);
    // Again the id txt_defualt differs from the field it fills, mSalesTyleTextView.
    target.mSalesTyleTextView = Utils.findRequiredViewAsType(source, R.id.txt_defualt, "field 'mSalesTyleTextView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSwitchItemLayoutImageView = Utils.findRequiredViewAsType(source, R.id.switch_item_layout, "field 'mSwitchItemLayoutImageView'", ImageView.class);
    target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
    target.mImageViewRedPoint = Utils.findRequiredViewAsType(source, R.id.image_view_red_point, "field 'mImageViewRedPoint'", ImageView.class);
  }

  /**
   * CallSuper requires any override to call this method so that the fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity2 target = this.target;
    // A repeated call throws IllegalStateException because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the activity's references to the views; every field assigned in
    // the constructor is nulled here, so additions must be mirrored.
    target.mTitleBack = null;
    target.searchImg = null;
    target.search = null;
    target.llayoutTitleSerach = null;
    target.imgTitleRight = null;
    target.mTitleRight = null;
    target.rlayoutTopPic = null;
    target.imgShop = null;
    target.txtShopName = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.llayoutAuthGrade = null;
    target.txtScoreGrade = null;
    target.btnContactSeller = null;
    target.qrImg = null;
    target.llayoutMidShopDetail = null;
    target.mSortTextView = null;
    target.mSortLinearLayout = null;
    target.mSalesPriorityTextView = null;
    target.mRecyclerView = null;
    target.mainContent = null;
    target.mSalesTypeLinearLayout = null;
    target.mSalesTyleTextView = null;
    target.mRefreshLayout = null;
    target.mSwitchItemLayoutImageView = null;
    target.txtNodataTip = null;
    target.mImageViewRedPoint = null;
  }
}
