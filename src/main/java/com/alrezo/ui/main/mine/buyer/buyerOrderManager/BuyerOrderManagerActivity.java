/*
 * Hosts six order-state fragments in a ViewPager linked to a TabLayout, and each tab uses a custom
 * view from SimpleFragmentPagerAdapter. Titles, fragments and badge counts are kept in parallel
 * lists indexed by tab position. The same count list is given to the adapter, and SetRedPoint,
 * called by the fragments after each load, writes new counts into it and rebuilds every tab's
 * custom view.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.adapter.SimpleFragmentPagerAdapter;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataNumModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.view.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderManagerActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;
    @BindView(R.id.activity_user_order_manager)
    LinearLayout activityUserOrderManager;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    /**
     * Tab titles, fragments and counts below share the same index, so all three lists must stay
     * the same length.
     */
    private List<String> mPageTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    public SimpleFragmentPagerAdapter mPagerAdapter;
    private List<BadgeView> mBadgeViews;
    public List<Integer> mBadgeCountList = new ArrayList<>();

    @OnClick(R.id.title_back)
    void clickBack() {
        finish();
    }

    public static Intent newIntent(Context context) {
        // Starts this screen with no extras.
        Intent intent = new Intent(context, BuyerOrderManagerActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order_manager);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        titleCenter.setText("订单管理");
        initViewPager();
        // The right title button is hidden but keeps its space, as INVISIBLE does.
        titleRight.setVisibility(View.INVISIBLE);
    }

    private void initViewPager() {
        BuyerOrderUnPayFragment fragment1 = new BuyerOrderUnPayFragment();
        BuyerOrderUnGroupFragment fragment2 = new BuyerOrderUnGroupFragment();
        BuyerOrderUnSendFragment fragment3 = new BuyerOrderUnSendFragment();
        BuyerOrderUnReceiveFragment fragment4 = new BuyerOrderUnReceiveFragment();
        BuyerOrderEvaluateFragment fragment5 = new BuyerOrderEvaluateFragment();
        BuyerOrderFinishFragment fragment6 = new BuyerOrderFinishFragment();

        mPageTitleList.add("待付款");
        mPageTitleList.add("待成团");
        mPageTitleList.add("待发货");
        mPageTitleList.add("待收货");
        mPageTitleList.add("评价");
        mPageTitleList.add("完成");

        // Six zero entries give SetRedPoint a slot to set at each tab index, since List.set fails
        // on an index that does not exist yet.
        mBadgeCountList.add(0, 0);
        mBadgeCountList.add(1, 0);
        mBadgeCountList.add(2, 0);
        mBadgeCountList.add(3, 0);
        mBadgeCountList.add(4, 0);
        mBadgeCountList.add(5, 0);

        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
        mFragmentList.add(fragment3);
        mFragmentList.add(fragment4);
        mFragmentList.add(fragment5);
        mFragmentList.add(fragment6);
        mPagerAdapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(), mFragmentList, mPageTitleList,
                mBadgeCountList);
        mPagerAdapter.notifyDataSetChanged();
        orderViewPager.setAdapter(mPagerAdapter);
        tabLayout.setupWithViewPager(orderViewPager);
        // A limit of 6 covers the other five pages, so all fragments stay created and each loads
        // its list without the user opening its tab.
        orderViewPager.setOffscreenPageLimit(6);
        // Custom tab views are set only after setupWithViewPager has created the tabs, because
        // setUpTabBadge reads them with getTabAt.
        initBadgeViews();
        setUpTabBadge();
    }

    private void setUpTabBadge() {
        for (int i = 0; i < mFragmentList.size(); i++) {
            final TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            if (customView != null) {
                // A view can have only one parent, so any current custom view is detached before a
                // new one is set on the tab.
                ViewParent customParent = customView.getParent();
                if (customParent != null) {
                    ((ViewGroup) customParent).removeView(customView);
                }
            }
            tab.setCustomView(mPagerAdapter.getTabItemView(i));
        }
    }

    private void initBadgeViews() {
        // Badge views are made only once, one per fragment, even if this is called again.
        if (mBadgeViews == null) {
            mBadgeViews = new ArrayList<>();
            for (int i = 0; i < mFragmentList.size(); i++) {
                BadgeView tmp = new BadgeView(this);
                tmp.setBadgeMargin(0, 6, 10, 0);
                tmp.setTextSize(10);
                mBadgeViews.add(tmp);
            }
        }
    }

    public void SetRedPoint(OrderListContentDataNumModel dataNum) {
        // Only tabs 0 to 4 are updated; the last tab keeps the 0 set in initViewPager. Example: a
        // WeiFuKuanNum of 2 puts 2 on the first tab.
        mBadgeCountList.set(0, dataNum.getWeiFuKuanNum());
        mBadgeCountList.set(1, dataNum.getDaichengtuanNum());
        mBadgeCountList.set(2, dataNum.getDaiFaHouNum());
        mBadgeCountList.set(3, dataNum.getDaiShouHouNum());
        mBadgeCountList.set(4, dataNum.getDaiPingJiaNum());
        // Rebuilds all tab views so the adapter's getTabItemView can draw the new counts.
        setUpTabBadge();
    }
}
