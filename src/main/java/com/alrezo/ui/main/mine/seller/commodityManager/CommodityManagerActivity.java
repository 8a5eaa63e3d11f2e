/*
 * Shows a seller's goods in four tabs, one fragment per goods state, and runs bulk shelf actions
 * from the title bar. onPageSelected stores the selected index, which the click handlers read. It
 * shows the right-hand header group only on tab 0 ("出售中") or tab 3 ("已下架"), and the click handlers
 * check the same title before forwarding to the first or fourth fragment. getData_eventbus reloads
 * the fragment whose state matches a posted FirstEvent, which needs the EventBus registration made
 * in onCreate.
 */
package com.alrezo.ui.main.mine.seller.commodityManager;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.adapter.FragmentPager.CommodityFragmentAdapter;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类名:CommodityManagerActivity
 * 描述:商品管理
 */

public class CommodityManagerActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_cancle_soldout)
    TextView titleCancleSoldout;
    @BindView(R.id.title_soldout)
    TextView titleSoldout;
    @BindView(R.id.llayout_right_soldout)
    LinearLayout llayoutRightSoldout;
    @BindView(R.id.title_cancle_putaway)
    TextView titleCanclePutaway;
    @BindView(R.id.title_putaway)
    TextView titlePutaway;
    @BindView(R.id.llayout_right_putaway)
    LinearLayout llayoutRightPutaway;
    @BindView(R.id.tabs_name)
    TabLayout tabsName;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.activity_commodity_manager)
    LinearLayout activityCommodityManager;

    private CommodityFragmentAdapter mAdapter;
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private List<Fragment> mViewList = new ArrayList<>();//页卡视图集合
    /**
     * Each title is matched by its text in onPageSelected and in the click handlers, and its index
     * must line up with the fragment added at that index in initViewPager.
     */
    private String[] tabTitles = new String[]{"出售中", "审核中", "审核失败", "已下架"};
    private int onPageSelectedPosition;

    /**
     * Built together with the activity, so the same instances go into the pager and are called
     * directly by the handlers. The argument is each fragment's state value: tab 0 uses 1, tab 1
     * uses 0, tab 2 uses 2 and tab 3 uses 3, matching the values getData_eventbus sends.
     */
    private CommodityManagerOnSaleMergeFragment commodityManagerFragment1 = CommodityManagerOnSaleMergeFragment.newInstance(1);
    private CommodityManagerMergeFragment commodityManagerFragment2 = CommodityManagerMergeFragment.newInstance(0);
    private CommodityManagerMergeFragment commodityManagerFragment3 = CommodityManagerMergeFragment.newInstance(2);
    private CommodityManagerOnSoldOutMergeFragment commodityManagerFragment4 = CommodityManagerOnSoldOutMergeFragment.newInstance(3);


    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    /**
     * Two steps: the first click puts the on-sale fragment into edit state. A later click runs
     * toSoldout if the adapter's selection is non-empty, and only shows a toast if it is empty. On
     * any other tab the click does nothing.
     */
    @OnClick(R.id.title_soldout)
    void clickSoldout() {
        if (mTitleList.get(onPageSelectedPosition).equals("出售中")) {
            if (!commodityManagerFragment1.isEditState) {
                commodityManagerFragment1.changeEditState();
            } else {
                if (TextUtils.isEmpty(commodityManagerFragment1.mCommodityManagerOnSaleAdapter.getCheckDatas())) {
                    ToastUtil.showToast("请选择需要下架的商品");
                    return;
                }
                commodityManagerFragment1.toSoldout();
            }
        }
    }

    /**
     * Turns the header into its confirm form with a visible cancel label; changeSoldoutUnEditState
     * hides the label and restores the first text.
     */
    public void changeSoldoutEditState() {
        titleSoldout.setText("确认下架");
        titleCancleSoldout.setVisibility(View.VISIBLE);
        titleCancleSoldout.setText("取消");
    }

    /**
     * Only forwards to the first fragment; the header text is not changed here.
     */
    @OnClick(R.id.title_cancle_soldout)
    void clickCancleSoldout() {
        commodityManagerFragment1.changeUnEditState();
    }

    public void changeSoldoutUnEditState() {
        titleCancleSoldout.setVisibility(View.GONE);
        titleSoldout.setText("一键下架");
    }

    /**
     * Same two-step flow as clickSoldout, for tab 3, the fourth fragment and toPutaway.
     */
    @OnClick(R.id.title_putaway)
    void clickPutaway() {
        if (mTitleList.get(onPageSelectedPosition).equals("已下架")) {
            if (!commodityManagerFragment4.isEditState) {
                commodityManagerFragment4.changeEditState();
            } else {
                if (TextUtils.isEmpty(commodityManagerFragment4.mCommodityManagerSoldOutAdapter.getCheckDatas())) {
                    ToastUtil.showToast("请选择需要上架的商品");
                    return;
                }

                commodityManagerFragment4.toPutaway();
            }
        }
    }

    public void changePutawayEditState() {
        titlePutaway.setText("确认上架");
        titleCanclePutaway.setVisibility(View.VISIBLE);
        titleCanclePutaway.setText("取消");
    }

    @OnClick(R.id.title_cancle_putaway)
    void clickCanclePutaway() {
        commodityManagerFragment4.changeUnEditState();
    }

    public void changePutawayUnEditState() {
        titleCanclePutaway.setVisibility(View.GONE);
        titlePutaway.setText("一键上架");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_manager);
        ButterKnife.bind(this);
        // Registered before initView so that events posted while the pages start up are delivered;
        // onDestroy unregisters so nothing is delivered to a finished activity.
        EventBus.getDefault().register(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        titleCenter.setText("商品管理");
        initViewPager();
    }

    private void initViewPager() {
        mTitleList.add(tabTitles[0]);
        mTitleList.add(tabTitles[1]);
        mTitleList.add(tabTitles[2]);
        mTitleList.add(tabTitles[3]);

        mViewList.add(commodityManagerFragment1);
        mViewList.add(commodityManagerFragment2);
        mViewList.add(commodityManagerFragment3);
        mViewList.add(commodityManagerFragment4);
        mAdapter = new CommodityFragmentAdapter(getSupportFragmentManager(), mTitleList, mViewList);

        viewPager.setAdapter(mAdapter);

        tabsName.setupWithViewPager(viewPager);

        tabsName.setTabMode(TabLayout.MODE_FIXED);

        // With four pages, a limit of 3 keeps every page within reach of whichever page is
        // selected, so paging never destroys one of the fragments the handlers call.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setCurrentItem(0);
        // Added after setCurrentItem(0), so it does not run for the first page, and the two
        // right-hand groups keep the visibility they had before.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onPageSelectedPosition = position;
                if (mTitleList.get(onPageSelectedPosition).equals("出售中")) {
                    llayoutRightSoldout.setVisibility(View.VISIBLE);
                    llayoutRightPutaway.setVisibility(View.GONE);
                } else if (mTitleList.get(onPageSelectedPosition).equals("已下架")) {
                    llayoutRightSoldout.setVisibility(View.GONE);
                    llayoutRightPutaway.setVisibility(View.VISIBLE);
                } else {
                    llayoutRightSoldout.setVisibility(View.GONE);
                    llayoutRightPutaway.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Resets the matching fragment's page to 1 and requests page 1 with that fragment's state
     * value; a message that matches none of the four strings is ignored.
     */
    @Subscribe
    public void getData_eventbus(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals(CommodityManagerFragment.GETDATA_ON_OFFER_STATE)) {
            commodityManagerFragment1.page = 1;
            commodityManagerFragment1.getData(1, 1);
        } else if (firstEvent.getMsg().equals(CommodityManagerFragment.GETDATA_IN_REVIEW_STATE)) {
            commodityManagerFragment2.page = 1;
            commodityManagerFragment2.getData(0, 1);
        } else if (firstEvent.getMsg().equals(CommodityManagerFragment.GETDATA_REVIEW_FAIL_STATE)) {
            commodityManagerFragment3.page = 1;
            commodityManagerFragment3.getData(2, 1);
        } else if (firstEvent.getMsg().equals(CommodityManagerFragment.GETDATA_REMOVE_STH_STATE)) {
            commodityManagerFragment4.page = 1;
            commodityManagerFragment4.getData(3, 1);

        }
    }
}
