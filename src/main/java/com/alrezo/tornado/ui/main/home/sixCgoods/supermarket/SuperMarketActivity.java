package com.alrezo.tornado.ui.main.home.sixCgoods.supermarket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.view.MaxHeightRecyclerView;
import com.alrezo.tornado.view.SupermarketTruckBarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 超市：标题栏带搜索，右侧抽屉为筛选，底部为进货车栏。
 */
public class SuperMarketActivity extends BaseDartBarActivity {
    RelativeLayout mTitleBack;
    ImageView mSearchImg;
    EditText mEditTextSearch;
    ImageView mQrCodeImg;
    TextView mTitleRight;
    TextView mNavTextViewReset;
    TextView mNavTextViewComplete;
    LinearLayout mNavLinearLayoutBottomButton;
    CheckBox mNavCheckBoxSaleType;
    TagFlowLayout mNavTagFlowLayoutSaleType;
    LinearLayout mNavLinearLayoutBottomSalesType;
    SwipeRecyclerView mNavRecyclerViewCategory;
    StickyNestedScrollView mNavScrollView;
    RelativeLayout mNavRelativeLayout;
    DrawerLayout mDrawerLayout;
    MaxHeightRecyclerView mRecyclerViewTruck;
    LinearLayout mCarContainer;
    TextView mCarNonselect;
    TextView mTvAmount;
    LinearLayout mAmountContainer;
    TextView mCarLimit;
    RelativeLayout mCarRl;
    ImageView mIvShopCar;
    TextView mCarBadge;
    SupermarketTruckBarView mSupermarketTruckBarView;
    View mBlackView;
    CoordinatorLayout mCoordinatorLayout;
    TextView mTextViewClearTruck;
    ImageView mImageViewClose;
    RelativeLayout mRelativeLayoutAmount;

    /**
     * The intent carries no extras, and onCreate reads none.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SuperMarketActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_market);
        // Must follow setContentView, or every lookup in initViews returns null.
        initViews();
    }

    @Override
    public void onBackPressed() {
        // An open filter drawer is closed first.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
            return;
        }
        // With the drawer closed, back leaves the screen as usual.
        super.onBackPressed();
    }

    private void initViews() {
        // Each cast must match the view type in activity_super_market. A mismatch throws
        // ClassCastException on start, and a missing id leaves the field null.
        mTitleBack = (RelativeLayout) findViewById(R.id.title_back);
        mSearchImg = (ImageView) findViewById(R.id.search_img);
        mEditTextSearch = (EditText) findViewById(R.id.search);
        mQrCodeImg = (ImageView) findViewById(R.id.qr_code_img);
        mTitleRight = (TextView) findViewById(R.id.title_right);
        mNavTextViewReset = (TextView) findViewById(R.id.nav_text_view_reset);
        mNavTextViewComplete = (TextView) findViewById(R.id.nav_text_view_complete);
        mNavLinearLayoutBottomButton = (LinearLayout) findViewById(R.id.nav_linear_layout_bottom_button);
        mNavCheckBoxSaleType = (CheckBox) findViewById(R.id.nav_check_box_sale_type);
        mNavTagFlowLayoutSaleType = (TagFlowLayout) findViewById(R.id.nav_tag_flow_layout_sale_type);
        mNavLinearLayoutBottomSalesType = (LinearLayout) findViewById(R.id.nav_linear_layout_bottom_sales_type);
        mNavRecyclerViewCategory = (SwipeRecyclerView) findViewById(R.id.nav_recycler_view_category);
        mNavScrollView = (StickyNestedScrollView) findViewById(R.id.nav_scroll_view);
        mNavRelativeLayout = (RelativeLayout) findViewById(R.id.nav_relative_layout);
        // onBackPressed dereferences this field, so the layout must contain drawer_layout.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mRecyclerViewTruck = (MaxHeightRecyclerView) findViewById(R.id.recycler_view_truck);
        mCarContainer = (LinearLayout) findViewById(R.id.car_container);
        mCarNonselect = (TextView) findViewById(R.id.car_nonselect);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);
        mAmountContainer = (LinearLayout) findViewById(R.id.amount_container);
        mCarLimit = (TextView) findViewById(R.id.car_limit);
        mCarRl = (RelativeLayout) findViewById(R.id.car_rl);
        mIvShopCar = (ImageView) findViewById(R.id.iv_shop_car);
        mCarBadge = (TextView) findViewById(R.id.car_badge);
        // The truck bar is looked up by R.id.car_mainfl.
        mSupermarketTruckBarView = (SupermarketTruckBarView) findViewById(R.id.car_mainfl);
        mBlackView = findViewById(R.id.black_view);
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mTextViewClearTruck = (TextView) findViewById(R.id.text_view_clear_truck);
        mImageViewClose = (ImageView) findViewById(R.id.image_view_close);
        mRelativeLayoutAmount = (RelativeLayout) findViewById(R.id.relative_layout_amount);
        // The title back button finishes at once and skips the drawer check of onBackPressed.
        mTitleBack.setOnClickListener(v -> finish());
    }
}
