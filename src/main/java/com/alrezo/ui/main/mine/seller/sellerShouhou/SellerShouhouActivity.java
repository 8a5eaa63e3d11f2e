/*
 * Runs the seller's after-sales screen: a two-tab pager whose pages are ShouhouMerchantFragment
 * instances for type codes 4 and 7, each tab carrying a count badge. It loads both lists through
 * ShouHouPresenter at creation, and its CustomerUserView callbacks refresh the tab badges from
 * each response's counts and hand the rows to the matching fragment. The public per-type page
 * counters are shared with the fragments, which reset or advance them before requesting a page and
 * read them to decide whether a response replaces or extends their rows. FirstEvent messages on
 * EventBus reload one type from page 1.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou;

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
import com.alrezo.contract.CustomerUserView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataNumModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.presenter.ShouHouPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.view.BadgeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SellerShouhouActivity extends BaseActivity implements CustomerUserView {

    public ShouHouPresenter shPresenter;

    public static final String REFRESH_JINTUIKUAN_DATAS = "REFRESH_JINTUIKUAN_DATAS";
    public static final String REFRESH_TUIHUOTUIKUAN_DATAS = "REFRESH_TUIHUOTUIKUAN_DATAS";
    public static final String REFRESH_HUANHUO_DATAS = "REFRESH_HUANHUO_DATAS";

    @BindView(R.id.title_back)
    RelativeLayout titleBack;

    @BindView(R.id.title_center)
    TextView titleCenter;

    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;

    @BindView(R.id.title_right)
    RelativeLayout titleRight;

    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.activity_customer_service)
    LinearLayout activityCustomerService;

    private int userID;
    private int merchantID;

    /**
     * Start at 1; written by onEvent and by the fragments' onRefresh and onLoadMore, and read by
     * onNotiftDataChange.
     */
    public int page_jintuikaun = 1;
    public int page_tuihuotuikuan = 1;
    public int page_huanhuo = 1;

    public SimpleFragmentPagerAdapter mPagerAdapter;
    /**
     * These receive rows from the success callbacks below; the constructor argument is the type
     * code each fragment requests.
     */
    private ShouhouMerchantFragment shJintuikaunFragment = new ShouhouMerchantFragment(4);
    private ShouhouMerchantFragment shTuihuotuikuanFragment = new ShouhouMerchantFragment(7);

    private List<String> mPageTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<BadgeView> mBadgeViews;
    /**
     * Index 0 and 1 match the two tabs; handed to the pager adapter and rewritten by SetRedPoint.
     */
    public List<Integer> mBadgeCountList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        initView();
        // Created before getDatas, which calls it, and after initView so the fragments are already
        // in the pager when results come back.
        shPresenter = new ShouHouPresenter(this);

        getDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        shPresenter.detachPresenter();
    }

    @Subscribe
    public void onEvent(FirstEvent msg) {
        // Each case resets that type's page to 1 first, so the fragment treats the reply as a
        // first page and replaces its rows; the IDs are the ones cached by getDatas.
        switch (msg.getmMsg()) {
            case REFRESH_JINTUIKUAN_DATAS:
                page_jintuikaun = 1;
                shPresenter.getMerchantShouhouData(userID, page_jintuikaun, merchantID, 4);
                break;
            case REFRESH_TUIHUOTUIKUAN_DATAS:
                page_tuihuotuikuan = 1;
                shPresenter.getMerchantShouhouData(userID, page_tuihuotuikuan, merchantID, 7);
                break;
            case REFRESH_HUANHUO_DATAS:
                page_huanhuo = 1;
                shPresenter.getMerchantShouhouData(userID, page_huanhuo, merchantID, 10);
                break;
            default:
                break;
        }
    }

    public void getDatas() {
        // With no user bean nothing loads and the cached IDs stay 0; only codes 4 and 7, one per
        // tab, are requested.
        if (LauncherActivity.userBean != null) {
            userID = LauncherActivity.userBean.content.userID;
            merchantID = LauncherActivity.userBean.content.merchantID;
            shPresenter.getMerchantShouhouData(userID, page_jintuikaun, merchantID, 4);
            shPresenter.getMerchantShouhouData(userID, page_tuihuotuikuan, merchantID, 7);
        }
    }

    private void initView() {
        titleRight.setVisibility(View.INVISIBLE);
        titleCenter.setText("售后管理");

        initViewPager();
    }

    @OnClick(R.id.title_back)
    public void onTitleBack() {
        finish();
    }

    @Override
    public void getTuikuanDataSuccess(OrderListModel model) {
        // Badges are refreshed from the response's counts before the rows reach the fragment.
        SetRedPoint(model.getContent().getDataNum());
        shJintuikaunFragment.onNotiftDataChange(model);
    }

    @Override
    public void getTuikuanDataFail(String err) {

    }

    @Override
    public void getTuihuoTuiKuanDataSuccess(OrderListModel model) {
        SetRedPoint(model.getContent().getDataNum());
        shTuihuotuikuanFragment.onNotiftDataChange(model);
    }

    @Override
    public void getTuihuoTuiKuanDataFail(String err) {

    }

    @Override
    public void gethuanhuoDataSuccess(OrderListModel model) {
        // With no tab for type 10, this reply only updates the badge counts.
        SetRedPoint(model.getContent().getDataNum());
    }

    @Override
    public void gethuanhuoDataFail(String err) {

    }


    /**
     * 初始化ViewPAger
     */
    private void initViewPager() {
        mPageTitleList.add("仅退款");
        mPageTitleList.add("退货退款");
        // Seeds both slots so SetRedPoint can call set on them; titles, counts and fragments stay
        // index-aligned with the tabs.
        mBadgeCountList.add(0, 0);
        mBadgeCountList.add(1, 0);
        mFragmentList.add(shJintuikaunFragment);
        mFragmentList.add(shTuihuotuikuanFragment);

        mPagerAdapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(), mFragmentList, mPageTitleList, mBadgeCountList);
        mPagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(mPagerAdapter);
        // Creates the tabs from the adapter's pages; setUpTabBadge needs them to exist, so this
        // must come first.
        tabLayout.setupWithViewPager(viewPager);
        // Keeps both pages' fragments and views alive while the other tab is shown.
        viewPager.setOffscreenPageLimit(2);
        initBadgeViews();
        setUpTabBadge();
    }

    /**
     * 设置Tab显示数量
     */
    private void setUpTabBadge() {

        // Swaps every tab's custom view for a fresh one from the adapter so the badge counts show;
        // runs at setup and after each SetRedPoint.
        for (int i = 0; i < mFragmentList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            View view = tab.getCustomView();
            // The old custom view is detached from its parent before the tab takes the new one.
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    ViewGroup group = (ViewGroup) parent;
                    group.removeView(view);
                }
            }

            tab.setCustomView(mPagerAdapter.getTabItemView(i));
        }
        // Marks the selected tab's newly swapped-in view as selected.
        tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().setSelected(true);
    }

    /**
     * 初始化
     */
    private void initBadgeViews() {
        // Built once, one badge per fragment.
        if (mBadgeViews == null) {
            mBadgeViews = new ArrayList<BadgeView>();
            for (int i = 0; i < mFragmentList.size(); i++) {
                BadgeView badgeView = new BadgeView(this);
                badgeView.setBadgeMargin(0, 6, 10, 0); //设置外边距
                badgeView.setTextSize(10.0F); //设置字体大小
                mBadgeViews.add(badgeView);
            }
        }
    }

    /**
     * Null models are ignored. Example: counts of 3 and 5 turn mBadgeCountList into [3, 5], then
     * the tabs are rebuilt to show them.
     */
    public void SetRedPoint(OrderListContentDataNumModel model) {
        if (model != null) {
            mBadgeCountList.set(0, model.getJinTuiKuanNum());
            mBadgeCountList.set(1, model.getTuiHuoTuiKuanNum());
            setUpTabBadge();
        }
    }
}
