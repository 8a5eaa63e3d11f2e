/*
 * Looks up 48 views by id and stores each one in the matching field of a ShopDetailsMergeActivity,
 * then clears those same 48 fields in unbind. The one-argument constructor uses the activity's
 * window decor view as the root and passes it to the two-argument constructor, which does all the
 * lookups. unbind must follow a completed binding and may run only once, after which the
 * activity's view fields are null. The ids cover a title bar with a search field, a collapsing app
 * bar header, sort and filter controls, a swipe list in a refresh layout, and nav_ controls next
 * to a DrawerLayout, all found under one root.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopDetailsMergeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null here as the sign that the fields
     * are already cleared.
     */
    private ShopDetailsMergeActivity target;

    /**
     * Binds a whole activity: the decor view is the top of the window's view hierarchy, so any
     * content set with setContentView can be reached from it. The content must be set before this
     * runs, or the first lookup, title_back, fails.
     */
    public ShopDetailsMergeActivity_ViewBinding(ShopDetailsMergeActivity shopDetailsMergeActivity) {
        this(shopDetailsMergeActivity, shopDetailsMergeActivity.getWindow().getDecorView());
    }

    /**
     * Each call searches the subtree of view for one id, casts the result to the field's declared
     * class and assigns it directly. Every target field must therefore be accessible from this
     * package and typed to accept that class. A missing id or a view of another class throws
     * IllegalStateException with the quoted field description, and any lookups done before the
     * failure stay assigned on the activity.
     */
    public ShopDetailsMergeActivity_ViewBinding(ShopDetailsMergeActivity shopDetailsMergeActivity, View view) {
        this.target = shopDetailsMergeActivity;
        shopDetailsMergeActivity.mTitleBack = Utils.findRequiredViewAsType(view, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
        shopDetailsMergeActivity.searchImg = Utils.findRequiredViewAsType(view, R.id.search_img, "field 'searchImg'", ImageView.class);
        // search is requested as an EditText, so if the layout puts a plain TextView at that id,
        // the cast check throws here during binding.
        shopDetailsMergeActivity.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
        shopDetailsMergeActivity.llayoutTitleSerach = Utils.findRequiredViewAsType(view, R.id.llayout_title_serach, "field 'llayoutTitleSerach'", LinearLayout.class);
        shopDetailsMergeActivity.imgTitleRight = Utils.findRequiredViewAsType(view, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        shopDetailsMergeActivity.mTitleRight = Utils.findRequiredViewAsType(view, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
        shopDetailsMergeActivity.rlayoutTopPic = Utils.findRequiredViewAsType(view, R.id.rlayout_top_pic, "field 'rlayoutTopPic'", RelativeLayout.class);
        shopDetailsMergeActivity.imgShop = Utils.findRequiredViewAsType(view, R.id.img_shop, "field 'imgShop'", ImageView.class);
        shopDetailsMergeActivity.txtShopName = Utils.findRequiredViewAsType(view, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
        shopDetailsMergeActivity.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        shopDetailsMergeActivity.mAppBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        shopDetailsMergeActivity.llayoutAuthGrade = Utils.findRequiredViewAsType(view, R.id.llayout_auth_grade, "field 'llayoutAuthGrade'", LinearLayout.class);
        shopDetailsMergeActivity.txtScoreGrade = Utils.findRequiredViewAsType(view, R.id.txt_score_grade, "field 'txtScoreGrade'", TextView.class);
        shopDetailsMergeActivity.btnContactSeller = Utils.findRequiredViewAsType(view, R.id.btn_contact_seller, "field 'btnContactSeller'", TextView.class);
        shopDetailsMergeActivity.qrImg = Utils.findRequiredViewAsType(view, R.id.qr_img, "field 'qrImg'", ImageView.class);
        shopDetailsMergeActivity.llayoutMidShopDetail = Utils.findRequiredViewAsType(view, R.id.llayout_mid_shop_detail, "field 'llayoutMidShopDetail'", LinearLayout.class);
        shopDetailsMergeActivity.mSortTextView = Utils.findRequiredViewAsType(view, R.id.text_view_sort, "field 'mSortTextView'", TextView.class);
        shopDetailsMergeActivity.mSortLinearLayout = Utils.findRequiredViewAsType(view, R.id.linear_layout_sort, "field 'mSortLinearLayout'", LinearLayout.class);
        shopDetailsMergeActivity.mSalesPriorityTextView = Utils.findRequiredViewAsType(view, R.id.text_view_sales_priority, "field 'mSalesPriorityTextView'", TextView.class);
        // The id is rcview_listcontent while the field is mRecyclerView. Only the id has to match
        // the layout, and a view of any class other than SwipeRecyclerView at that id fails the
        // cast check.
        shopDetailsMergeActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rcview_listcontent, "field 'mRecyclerView'", SwipeRecyclerView.class);
        shopDetailsMergeActivity.mainContent = Utils.findRequiredViewAsType(view, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        // Id spellings mix styles, such as refreshLayout here and snake_case elsewhere. Each R.id
        // reference must name an id that exists, so renaming one in the layout without updating it
        // here fails at compile time.
        shopDetailsMergeActivity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        shopDetailsMergeActivity.mSwitchItemLayoutImageView = Utils.findRequiredViewAsType(view, R.id.switch_item_layout, "field 'mSwitchItemLayoutImageView'", ImageView.class);
        shopDetailsMergeActivity.txtNodataTip = Utils.findRequiredViewAsType(view, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
        shopDetailsMergeActivity.mImageViewRedPoint = Utils.findRequiredViewAsType(view, R.id.image_view_red_point, "field 'mImageViewRedPoint'", ImageView.class);
        shopDetailsMergeActivity.mTextViewFilter = Utils.findRequiredViewAsType(view, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
        shopDetailsMergeActivity.mImageViewFilter = Utils.findRequiredViewAsType(view, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
        shopDetailsMergeActivity.mRelativeLayoutFilter = Utils.findRequiredViewAsType(view, R.id.relative_layout_filter, "field 'mRelativeLayoutFilter'", RelativeLayout.class);
        // The nav_ group, from here to nav_relative_layout, is looked up under the same root as
        // everything else. Those views must already be in this hierarchy when binding runs, not
        // added later.
        shopDetailsMergeActivity.mNavTextViewReset = Utils.findRequiredViewAsType(view, R.id.nav_text_view_reset, "field 'mNavTextViewReset'", TextView.class);
        shopDetailsMergeActivity.mNavTextViewComplete = Utils.findRequiredViewAsType(view, R.id.nav_text_view_complete, "field 'mNavTextViewComplete'", TextView.class);
        shopDetailsMergeActivity.mNavLinearLayoutBottomButton = Utils.findRequiredViewAsType(view, R.id.nav_linear_layout_bottom_button, "field 'mNavLinearLayoutBottomButton'", LinearLayout.class);
        shopDetailsMergeActivity.mNavCheckBoxSaleType = Utils.findRequiredViewAsType(view, R.id.nav_check_box_sale_type, "field 'mNavCheckBoxSaleType'", CheckBox.class);
        // TagFlowLayout comes from a separate flow-layout library. The field must be declared as
        // that class or a supertype for the assignment to compile.
        shopDetailsMergeActivity.mNavTagFlowLayoutSaleType = Utils.findRequiredViewAsType(view, R.id.nav_tag_flow_layout_sale_type, "field 'mNavTagFlowLayoutSaleType'", TagFlowLayout.class);
        shopDetailsMergeActivity.mNavLinearLayoutBottomSalesType = Utils.findRequiredViewAsType(view, R.id.nav_linear_layout_bottom_sales_type, "field 'mNavLinearLayoutBottomSalesType'", LinearLayout.class);
        shopDetailsMergeActivity.mNavTextViewIndustry = Utils.findRequiredViewAsType(view, R.id.nav_text_view_industry, "field 'mNavTextViewIndustry'", TextView.class);
        shopDetailsMergeActivity.mNavCheckBoxIndustry = Utils.findRequiredViewAsType(view, R.id.nav_check_box_industry, "field 'mNavCheckBoxIndustry'", CheckBox.class);
        shopDetailsMergeActivity.mNavLinearLayoutIndustry = Utils.findRequiredViewAsType(view, R.id.nav_linear_layout_industry, "field 'mNavLinearLayoutIndustry'", LinearLayout.class);
        shopDetailsMergeActivity.mNavImageViewTip = Utils.findRequiredViewAsType(view, R.id.nav_image_view_tip, "field 'mNavImageViewTip'", ImageView.class);
        shopDetailsMergeActivity.mNavRelativeLayout = Utils.findRequiredViewAsType(view, R.id.nav_relative_layout, "field 'mNavRelativeLayout'", RelativeLayout.class);
        // drawer_layout is looked up after the nav_ views. The order does not affect success,
        // because each lookup searches the whole root on its own, but it does decide which missing
        // id is reported first.
        shopDetailsMergeActivity.mDrawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        shopDetailsMergeActivity.mTextViewSaleTypeDefault = Utils.findRequiredViewAsType(view, R.id.text_view_sale_type_default, "field 'mTextViewSaleTypeDefault'", TextView.class);
        shopDetailsMergeActivity.mImageViewSaleTypeTip = Utils.findRequiredViewAsType(view, R.id.image_view_sale_type_tip, "field 'mImageViewSaleTypeTip'", ImageView.class);
        shopDetailsMergeActivity.mLinearLayoutSalesType = Utils.findRequiredViewAsType(view, R.id.linear_layout_sales_type, "field 'mLinearLayoutSalesType'", LinearLayout.class);
        shopDetailsMergeActivity.mImageViewSortTip = Utils.findRequiredViewAsType(view, R.id.image_view_sort_tip, "field 'mImageViewSortTip'", ImageView.class);
        shopDetailsMergeActivity.mNavLinearLayoutCategory = Utils.findRequiredViewAsType(view, R.id.nav_linear_layout_category, "field 'mNavLinearLayoutCategory'", LinearLayout.class);
        shopDetailsMergeActivity.mNavScrollView = Utils.findRequiredViewAsType(view, R.id.nav_scroll_view, "field 'mNavScrollView'", ScrollView.class);
        shopDetailsMergeActivity.mLinearLayoutShare = Utils.findRequiredViewAsType(view, R.id.linear_layout_share, "field 'mLinearLayoutShare'", LinearLayout.class);
        // The fully qualified carbon.widget.ImageView is needed because the simple name ImageView
        // already refers to the imported android.widget.ImageView. The field must be declared with
        // the carbon type or one of its supertypes.
        shopDetailsMergeActivity.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(view, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", carbon.widget.ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ShopDetailsMergeActivity shopDetailsMergeActivity = this.target;
        // A second unbind finds target null and throws, so each binding gets exactly one unbind.
        if (shopDetailsMergeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first means any later call hits the check above, even though the
        // activity itself is still alive.
        this.target = null;
        // Fields are nulled one for one, in the same order they were bound. A field added to the
        // constructor but not here keeps its view reachable from the activity after unbind.
        shopDetailsMergeActivity.mTitleBack = null;
        shopDetailsMergeActivity.searchImg = null;
        shopDetailsMergeActivity.search = null;
        shopDetailsMergeActivity.llayoutTitleSerach = null;
        shopDetailsMergeActivity.imgTitleRight = null;
        shopDetailsMergeActivity.mTitleRight = null;
        shopDetailsMergeActivity.rlayoutTopPic = null;
        shopDetailsMergeActivity.imgShop = null;
        shopDetailsMergeActivity.txtShopName = null;
        shopDetailsMergeActivity.mCollapsingToolbarLayout = null;
        shopDetailsMergeActivity.mAppBarLayout = null;
        shopDetailsMergeActivity.llayoutAuthGrade = null;
        shopDetailsMergeActivity.txtScoreGrade = null;
        shopDetailsMergeActivity.btnContactSeller = null;
        shopDetailsMergeActivity.qrImg = null;
        shopDetailsMergeActivity.llayoutMidShopDetail = null;
        shopDetailsMergeActivity.mSortTextView = null;
        shopDetailsMergeActivity.mSortLinearLayout = null;
        shopDetailsMergeActivity.mSalesPriorityTextView = null;
        shopDetailsMergeActivity.mRecyclerView = null;
        shopDetailsMergeActivity.mainContent = null;
        shopDetailsMergeActivity.mRefreshLayout = null;
        shopDetailsMergeActivity.mSwitchItemLayoutImageView = null;
        shopDetailsMergeActivity.txtNodataTip = null;
        shopDetailsMergeActivity.mImageViewRedPoint = null;
        shopDetailsMergeActivity.mTextViewFilter = null;
        shopDetailsMergeActivity.mImageViewFilter = null;
        shopDetailsMergeActivity.mRelativeLayoutFilter = null;
        shopDetailsMergeActivity.mNavTextViewReset = null;
        shopDetailsMergeActivity.mNavTextViewComplete = null;
        shopDetailsMergeActivity.mNavLinearLayoutBottomButton = null;
        shopDetailsMergeActivity.mNavCheckBoxSaleType = null;
        shopDetailsMergeActivity.mNavTagFlowLayoutSaleType = null;
        shopDetailsMergeActivity.mNavLinearLayoutBottomSalesType = null;
        shopDetailsMergeActivity.mNavTextViewIndustry = null;
        shopDetailsMergeActivity.mNavCheckBoxIndustry = null;
        shopDetailsMergeActivity.mNavLinearLayoutIndustry = null;
        shopDetailsMergeActivity.mNavImageViewTip = null;
        shopDetailsMergeActivity.mNavRelativeLayout = null;
        shopDetailsMergeActivity.mDrawerLayout = null;
        shopDetailsMergeActivity.mTextViewSaleTypeDefault = null;
        shopDetailsMergeActivity.mImageViewSaleTypeTip = null;
        shopDetailsMergeActivity.mLinearLayoutSalesType = null;
        shopDetailsMergeActivity.mImageViewSortTip = null;
        shopDetailsMergeActivity.mNavLinearLayoutCategory = null;
        shopDetailsMergeActivity.mNavScrollView = null;
        shopDetailsMergeActivity.mLinearLayoutShare = null;
        // After this point, activity code that touches any bound view, such as a late callback,
        // sees null and must guard against it.
        shopDetailsMergeActivity.mFloatActionButtonBackTop = null;
    }
}
