/*
 * Shows a seller's after-sale orders in two swipeable pages, refund only (type 4) and return and
 * refund (type 7), either pending or completed depending on a launch flag. Each page is a
 * ShouhouMerchantFragment. Requests go through ShouHouPresenter, and replies come back through the
 * CustomerUserView callbacks. Those callbacks update the tab badge counts and pass the order list
 * to the matching fragment. The per-type page counters are public so the fragments can reset or
 * advance them before asking shPresenter for more. The same counters are reset when an EventBus
 * FirstEvent carrying one of the REFRESH_ messages arrives.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.CustomerUserView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.MerchantStatisticsModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.presenter.ShouHouPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SellerShouhouActivity extends BaseDartBarActivity implements CustomerUserView {

    /**
     * Intent key for the boolean that switches the screen to completed orders. It also turns the
     * status argument of every request from 1 into 2.
     */
    private static final String EXTRA_COMPLETE = "extra_complete";
    private static final String TAG = "SellerShouhouActivity";
    /**
     * Message strings compared in onEvent. A FirstEvent whose message matches one of them reloads
     * page 1 of that type: 4, 7 and 10 respectively.
     */
    public static final String REFRESH_JINTUIKUAN_DATAS = "REFRESH_JINTUIKUAN_DATAS";
    public static final String REFRESH_TUIHUOTUIKUAN_DATAS = "REFRESH_TUIHUOTUIKUAN_DATAS";
    public static final String REFRESH_HUANHUO_DATAS = "REFRESH_HUANHUO_DATAS";
    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    TextView mTitleRight0;
    TextView mTitleRight;
    LinearLayout mLlayoutRightTxts;
    RelativeLayout mRelativeLayoutTitleBar;
    MagicIndicator tabLayout;
    ViewPager viewPager;
    LinearLayout activityCustomerService;

    private CommonNavigator mCommonNavigator;
    private List<String> mPageTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    private ShouhouMerchantFragment shJintuikaunFragment;
    private ShouhouMerchantFragment shTuihuotuikuanFragment;
    public ShouHouPresenter shPresenter;

    private int userID;
    private int merchantID;
    /**
     * One-based page counters, one per after-sale type. The fragments write them in onRefresh and
     * onLoadMore, and they read them back in onNotiftDataChange to decide whether a reply replaces
     * or extends their rows.
     */
    public int page_jintuikaun = 1;
    public int page_tuihuotuikuan = 1;
    public int page_huanhuo = 1;
    public FragmentStatePagerAdapter mPagerAdapter;
    private boolean mComplete;
    private int mIntExtra;
    /**
     * Intent key for the page index selected at start. newIntent never sets it, so it reads as 0
     * and the first tab opens unless another caller supplies it.
     */
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * Builds the launch intent. The title bar's right button uses it with complete set to true to
     * open a second copy of this screen showing completed orders.
     */
    public static Intent newIntent(Context context, boolean complete) {
        Intent intent = new Intent(context, SellerShouhouActivity.class);
        intent.putExtra(EXTRA_COMPLETE, complete);
        return intent;
    }


    /**
     * Order matters here. initViews must follow setContentView, and the extras must be read before
     * initView, because mComplete picks the title text and goes into each fragment's arguments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        initViews();
        // Paired with the unregister in onDestroy, so events stop reaching this activity once it
        // is gone.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            mComplete = getIntent().getBooleanExtra(EXTRA_COMPLETE, false);
            mIntExtra = getIntent().getIntExtra(EXTRA_TYPE, 0);
        }
        initView();
        shPresenter = new ShouHouPresenter(this);
        // Needs shPresenter assigned first; the first load waits for the pager's first layout, which
        // adds the pages that its replies fill.
        viewPager.post(this::getDatas);


    }

    @Override
    protected void onDestroy() {
        // shPresenter is always set in onCreate, so detaching it here needs no null check.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        shPresenter.detachPresenter();
    }

    @Subscribe
    public void onEvent(FirstEvent event) {
        String msg = event.getmMsg();
        switch (msg) {
            case REFRESH_JINTUIKUAN_DATAS:
                page_jintuikaun = 1;
                shPresenter.getMerchantShouhouData(userID, page_jintuikaun, merchantID, 4, mComplete ? 2 : 1);
                break;
            case REFRESH_TUIHUOTUIKUAN_DATAS:
                page_tuihuotuikuan = 1;
                shPresenter.getMerchantShouhouData(userID, page_tuihuotuikuan, merchantID, 7, mComplete ? 2 : 1);
                break;
            case REFRESH_HUANHUO_DATAS:
                page_huanhuo = 1;
                shPresenter.getMerchantShouhouData(userID, page_huanhuo, merchantID, 10, mComplete ? 2 : 1);
                break;
        }
    }

    /**
     * A user ID of 0 skips loading entirely. Otherwise the IDs are cached in fields, which onEvent
     * reuses later, and the first page of both shown types is requested with the current counters,
     * normally 1.
     */
    public void getDatas() {
        if (FengViewModel.getUserBean().getUserID() != 0) {
            userID = FengViewModel.getUserBean().getUserID();
            merchantID = FengViewModel.getUserBean().getMerchantID();
            shPresenter.getMerchantShouhouData(userID, page_jintuikaun, merchantID, 4, mComplete ? 2 : 1);
            shPresenter.getMerchantShouhouData(userID, page_tuihuotuikuan, merchantID, 7, mComplete ? 2 : 1);
        }


    }

    /**
     * Sets the title bar. In completed mode the "completed" button is hidden, so a completed
     * screen cannot open yet another one.
     */
    private void initView() {
        mTitleCenter.setText("售后管理");
        mTitleRight.setText("已完成>");
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(newIntent(SellerShouhouActivity.this, true));
            }
        });
        if (mComplete) {
            mTitleCenter.setText("售后管理 - 已完成");
            mTitleRight.setVisibility(View.GONE);
        }
        initViewPager();

    }

    @Override
    public void getTuikuanDataSuccess(OrderListModel orderListModel) {
        setRedPoint(orderListModel.getContent().getDataNum());
        shJintuikaunFragment.onNotiftDataChange(orderListModel);

    }

    @Override
    public void getTuikuanDataFail(String msg) {
        LLog.d(TAG, msg);
        ToastUtil.showToastError(msg);
    }

    @Override
    public void getTuihuoTuiKuanDataSuccess(OrderListModel orderListModel) {
        setRedPoint(orderListModel.getContent().getDataNum());
        shTuihuotuikuanFragment.onNotiftDataChange(orderListModel);
    }

    @Override
    public void getTuihuoTuiKuanDataFail(String msg) {
        LLog.d(TAG, msg);
        ToastUtil.showToastError(msg);
    }

    @Override
    public void gethuanhuoDataSuccess(OrderListModel orderListModel) {
        setRedPoint(orderListModel.getContent().getDataNum());
    }

    @Override
    public void gethuanhuoDataFail(String msg) {
        LLog.d(TAG, msg);
        ToastUtil.showToastError(msg);
    }


    /**
     * The title list and the fragment list must stay index-aligned: 0 is type 4 and 1 is type 7.
     * Both adapters and setRedPoint rely on that order.
     */
    private void initViewPager() {

        mPageTitleList.add("仅退款");
        mPageTitleList.add("退货退款");
        // after-sale type 4: refund only, 7: return and refund
        shJintuikaunFragment = ShouhouMerchantFragment.newInstance(4, mComplete);
        shTuihuotuikuanFragment = ShouhouMerchantFragment.newInstance(7, mComplete);

        mFragmentList.add(shJintuikaunFragment);
        mFragmentList.add(shTuihuotuikuanFragment);

        // getItem hands out the fragments created above. After a state restore the pager may keep
        // its own instances instead, which is why instantiateItem overrides the fields.
        mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mPageTitleList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pager may hand back a restored instance, so keep the one it actually shows.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFragmentList.set(position, fragment);
                if (position == 0) {
                    shJintuikaunFragment = (ShouhouMerchantFragment) fragment;
                } else {
                    shTuihuotuikuanFragment = (ShouhouMerchantFragment) fragment;
                }
                return fragment;
            }

        };
        mPagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments and their views alive. Replies
        // for the tab not being viewed can still fill its list.
        viewPager.setOffscreenPageLimit(2);

        mCommonNavigator = new CommonNavigator(SellerShouhouActivity.this);
        mCommonNavigator.setSkimOver(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Counts from the same title list as the pager, so there is one tab per page.
                return mPageTitleList == null ? 0 : mPageTitleList.size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge view. setAutoCancelBadge(false) keeps a badge
                // in place when its tab is selected.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mPageTitleList.get(index));
                // Normal and selected colors are the same theme color, so only the line indicator
                // marks which tab is selected.
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.themecolor));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.themecolor));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Tapping a tab moves the pager to that tab's index.
                badgePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.themecolor));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;


            }


        };
        mCommonNavigator.setAdapter(commonNavigatorAdapter);
        tabLayout.setNavigator(mCommonNavigator);
        // Ties the indicator to the pager's scroll and selection events, so swiping and tapping
        // stay in sync.
        ViewPagerHelper.bind(tabLayout, viewPager);
        mCommonNavigator.notifyDataSetChanged();
        // Opens on the page given by EXTRA_TYPE, which is 0 when absent.
        viewPager.setCurrentItem(mIntExtra);

    }


    /**
     * Rewrites the two tab titles from the statistics, then rebuilds the tab views from the list.
     * A null model changes nothing. A positive count is appended in full-width parentheses and
     * capped at 99+, for example 5 gives "仅退款（5）" and 150 gives "仅退款（99+）". A count of zero or
     * below restores the plain title.
     */
    public void setRedPoint(MerchantStatisticsModel msModel) {
        if (msModel != null) {
            if (msModel.getJinTuiKuanNum() > 0) {
                mPageTitleList.set(0, "仅退款（" + msModel.getJinTuiKuanNum() + "）");
                if (msModel.getJinTuiKuanNum() > 99)
                    mPageTitleList.set(0, "仅退款（99+）");

            } else {
                mPageTitleList.set(0, "仅退款");
            }
            if (msModel.getTuiHuoTuiKuanNum() > 0) {
                mPageTitleList.set(1, "退货退款（" + msModel.getTuiHuoTuiKuanNum() + "）");
                if (msModel.getTuiHuoTuiKuanNum() > 99)
                    mPageTitleList.set(1, "退货退款（99+）");
            } else {
                mPageTitleList.set(1, "退货退款");
            }
            mCommonNavigator.notifyDataSetChanged();
        }
    }


    /**
     * Looks up the layout's views. This must run after setContentView. The back button simply
     * finishes the activity.
     */
    private void initViews() {
        mTitleBack = (RelativeLayout) findViewById(R.id.title_back);
        mTitleCenter = (TextView) findViewById(R.id.title_center);
        mTitleRight0 = (TextView) findViewById(R.id.title_right0);
        mTitleRight = (TextView) findViewById(R.id.title_right);
        mLlayoutRightTxts = (LinearLayout) findViewById(R.id.llayout_right_txts);
        mRelativeLayoutTitleBar = (RelativeLayout) findViewById(R.id.relative_layout_title_bar);
        tabLayout = (MagicIndicator) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        activityCustomerService = (LinearLayout) findViewById(R.id.activity_customer_service);
        mTitleBack.setOnClickListener(view -> finish());

    }


}
