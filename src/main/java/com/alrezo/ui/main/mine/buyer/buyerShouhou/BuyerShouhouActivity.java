/*
 * Hosts the buyer's after-sales screen: a title bar and a tabbed ViewPager of ShouhouFragment
 * pages. It also holds one ShouHouPresenter that the fragments reach through a cast. The activity
 * owns the per-type page counters, which fragments set before each request and read when the reply
 * comes back. Each presenter success callback updates the tab badge counts and then forwards the
 * model to the fragment for that type. EventBus is registered in onCreate and unregistered in
 * onDestroy, and FirstEvent messages reset counters and reload lists.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.BadgeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyerShouhouActivity extends BaseActivity implements CustomerUserView {

    /**
     * Compared against FirstEvent.getMsg() in onEvent. Each constant resets and reloads only its
     * own list.
     */
    public static final String REFRESH_JINTUIKUAN = "REFRESH_JINTUIKUAN";
    public static final String REFRESH_TUIHUOTUIKUAN = "REFRESH_TUIHUOTUIKUAN";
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
    /**
     * Public so the fragments can call it after casting getActivity(). It is null until onCreate
     * has run initView.
     */
    public ShouHouPresenter shPresenter;

    /**
     * One page counter per type, each starting at 1. Fragments set a counter to 1 on refresh and
     * increment it on load more. onNotiftDataChange reads it to decide whether to clear before
     * appending.
     */
    public int page_jintuikaun = 1;
    public int page_tuihuotuikuan = 1;
    public int page_huanhuo = 1;

    private List<String> mPageTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Slot 0 holds the type-4 count and slot 1 the type-7 count. The pager adapter gets this same
     * list, and SetRedPoint overwrites its entries.
     */
    public List<Integer> mBadgeCountList = new ArrayList<>();
    private List<BadgeView> mBadgeViews;


    public SimpleFragmentPagerAdapter mPagerAdapter;

    /**
     * Fixed instances, so each success callback forwards its model to the same fragment the pager
     * shows.
     */
    private ShouhouFragment shJintuikaunFragment = new ShouhouFragment(4);
    private ShouhouFragment shTuihuotuikuanFragment = new ShouhouFragment(7);
    private ShouhouFragment shHuanhuoFragment = new ShouhouFragment(10);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_user);
        ButterKnife.bind(this);
        // Registering here lets onEvent receive FirstEvent messages until onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        initView();
        // The presenter is made after initView but before getfp, because getfp calls it.
        shPresenter = new ShouHouPresenter(this);
        getfp();

    }

    public void getfp() {
        // The first page of each type is requested only when LauncherActivity.userBean is
        // non-null. Otherwise the lists stay empty until an event or a pull-to-refresh.
        if (LauncherActivity.userBean != null) {
            shPresenter.getBuyerShouHouDatas("4", page_jintuikaun);
            shPresenter.getBuyerShouHouDatas("7", page_tuihuotuikuan);
            shPresenter.getBuyerShouHouDatas("10", page_huanhuo);
        }
    }

    @OnClick(R.id.title_back)
    public void onTitleBack() {
        finish();
    }

    private void initView() {
        titleRight.setVisibility(View.INVISIBLE);
        titleCenter.setText("售后管理");
        initViewPager();
    }

    private void initViewPager() {
        // Titles and fragments must stay in the same order and count, because tab i shows fragment
        // i with title i. Here there are two pages, type 4 then type 7.
        mPageTitleList.add("仅退款");         //4
        mPageTitleList.add("退货退款");       //7


        // Both slots are pre-filled with 0 so that SetRedPoint's set(0) and set(1) never fall
        // outside the list.
        mBadgeCountList.add(0, 0);
        mBadgeCountList.add(1, 0);

        mFragmentList.add(shJintuikaunFragment);
        mFragmentList.add(shTuihuotuikuanFragment);

        mPagerAdapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(), mFragmentList, mPageTitleList, mBadgeCountList);
        mPagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(mPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // With two pages, a limit of 2 keeps both fragments' views alive, so a reply for the tab
        // not shown still finds its rcview bound.
        viewPager.setOffscreenPageLimit(2);
        // The badge views are built before the tab views are set up.
        initBadgeViews();
        setUpTabBadge();
    }

    @Override
    public void getTuikuanDataSuccess(OrderListModel orderListModel) {
        // Each success callback first updates the badges from the reply's dataNum, then forwards
        // the model to the fragment for that type.
        SetRedPoint(orderListModel.getContent().getDataNum());
        shJintuikaunFragment.onNotiftDataChange(orderListModel);
    }

    @Override
    public void getTuikuanDataFail(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void getTuihuoTuiKuanDataSuccess(OrderListModel orderListModel) {
        SetRedPoint(orderListModel.getContent().getDataNum());
        shTuihuotuikuanFragment.onNotiftDataChange(orderListModel);
    }

    @Override
    public void getTuihuoTuiKuanDataFail(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void gethuanhuoDataSuccess(OrderListModel orderListModel) {
        SetRedPoint(orderListModel.getContent().getDataNum());
        shHuanhuoFragment.onNotiftDataChange(orderListModel);
    }

    @Override
    public void gethuanhuoDataFail(String error) {
        ToastUtil.showToast(error);
    }


    @Subscribe
    public void onEvent(FirstEvent event) {
        // A null or empty message does nothing.
        if (!TextUtils.isEmpty(event.getMsg())) {
            // The two success messages reload both lists; each refresh message reloads only its
            // own list.
            if (event.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT") ||
                    event.getMsg().equals("APPLYJIERUSUCCESS_ACTION") ||
                    event.getMsg().equals(REFRESH_JINTUIKUAN)) {
                //申请售后成功、申请借入成功或要求刷新时，从第一页重新加载仅退款列表
                page_jintuikaun = 1;
                shPresenter.getBuyerShouHouDatas("4", page_jintuikaun);
            }
            if (event.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT") ||
                    event.getMsg().equals("APPLYJIERUSUCCESS_ACTION") ||
                    event.getMsg().equals(REFRESH_TUIHUOTUIKUAN) ) {
                page_tuihuotuikuan = 1;
                shPresenter.getBuyerShouHouDatas("7", page_tuihuotuikuan);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this point, posted FirstEvents no longer reach this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on setup and after every badge update. Each tab's old custom view is detached from
     * its parent before the adapter's new one is set, so a view never has two parents.
     */
    private void setUpTabBadge() {

        //用传入的模式设置自定义Tab View
        for (int i = 0; i < mFragmentList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            if (customView != null) {
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            tab.setCustomView(mPagerAdapter.getTabItemView(i));
        }
        // The loop above has just given every tab a custom view. Marking the selected one restores
        // its selected look after the rebuild.
        tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().setSelected(true);
    }

    /**
     * Builds one BadgeView per fragment, only on the first call.
     */
    private void initBadgeViews() {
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

    /**
     * Example: jinTuiKuan 3 and tuiHuoTuiKuan 0 give badge slots [3, 0], and then the tabs are
     * rebuilt. A null dataNum leaves the badges as they were.
     */
    public void SetRedPoint(OrderListContentDataNumModel dataNum) {
        if (dataNum != null) {
            mBadgeCountList.set(0, dataNum.getJinTuiKuanNum());
            mBadgeCountList.set(1, dataNum.getTuiHuoTuiKuanNum());
            setUpTabBadge();
        }
    }
}
