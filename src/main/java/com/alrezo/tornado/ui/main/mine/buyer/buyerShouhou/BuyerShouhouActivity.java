/*
 * Shows the buyer's after-sales orders in two tabs (refund only, return and refund), either in
 * normal mode or in completed mode. onCreate binds the views, registers on the default EventBus,
 * reads the extras, builds the pager and tab strip, creates the presenter and posts getfp. getfp
 * asks the presenter for three categories ("4", "7", "10"), and replies come back through the
 * CustomerUserView callbacks. Each success reply rewrites both tab titles with counts through
 * setRedPoint, and the "4" and "7" replies also go to their fragment. FirstEvent messages reset
 * paging and reload one tab or both, and onDestroy unregisters from EventBus and detaches the
 * presenter.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyerShouhouActivity extends BaseDartBarActivity implements CustomerUserView {
    /**
     * Message strings matched in onEvent; a FirstEvent with one of these reloads only its own tab.
     */
    public static final String REFRESH_JINTUIKUAN = "REFRESH_JINTUIKUAN";
    public static final String REFRESH_TUIHUOTUIKUAN = "REFRESH_TUIHUOTUIKUAN";
    private static final String TAG = "BuyerShouhouActivity";
    /**
     * EXTRA_COMPLETE selects completed mode; EXTRA_TYPE is the starting tab index, read in
     * onCreate but not set by newIntent.
     */
    private static final String EXTRA_COMPLETE = "extra_complete";
    private static final String EXTRA_TYPE = "extra_type";
    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    TextView mTitleRight0;
    TextView mTitleRight;
    LinearLayout mLlayoutRightTxts;
    RelativeLayout mRelativeLayoutTitleBar;
    MagicIndicator mMagicIndicator;
    ViewPager viewPager;
    LinearLayout activityCustomerService;
    public FragmentStatePagerAdapter mPagerAdapter;
    private int mIntExtra;
    public ShouHouPresenter shPresenter;
    /**
     * One page counter per category, all starting at 1; this class only ever sets them back to 1.
     */
    public int page_jintuikaun = 1;
    public int page_tuihuotuikuan = 1;
    public int page_huanhuo = 1;
    /**
     * Kept in step with the pager by instantiateItem, so the success callbacks reach the fragment
     * instances the pager actually shows.
     */
    private ShouhouFragment shJintuikaunFragment;
    private ShouhouFragment shTuihuotuikuanFragment;
    private List<String> mPageTitleList = new ArrayList();
    private List<Fragment> mFragmentList = new ArrayList();
    private CommonNavigator mCommonNavigator;
    private boolean mComplete;

    /**
     * Sets only the completed flag, so the started screen opens on tab 0.
     */
    public static Intent newIntent(Context packageContext, boolean complete) {
        Intent intent = new Intent(packageContext, BuyerShouhouActivity.class);
        intent.putExtra(EXTRA_COMPLETE, complete);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_user);
        initViews();
        // Registered before any event can matter and paired with the unregister in onDestroy; a
        // second register of the same instance would throw.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            mComplete = getIntent().getBooleanExtra(EXTRA_COMPLETE, false);
            mIntExtra = getIntent().getIntExtra(EXTRA_TYPE, 0);
        }
        initView();
        shPresenter = new ShouHouPresenter(this);
        // The presenter has to exist before getfp(), which sends requests through it; the first
        // load waits for the pager's first layout, which adds the pages that its replies fill.
        viewPager.post(this::getfp);
    }

    public void getfp() {

        if (FengViewModel.getUserBean().getUserID() != 0) {
            shPresenter.getBuyerShouHouDatas("4", page_jintuikaun, mComplete ? 2 : 1);
            shPresenter.getBuyerShouHouDatas("7", page_tuihuotuikuan, mComplete ? 2 : 1);
            shPresenter.getBuyerShouHouDatas("10", page_huanhuo, !mComplete ? 1 : 2);
        }

    }

    private void initView() {
        mTitleCenter.setText("售后管理");
        mTitleRight.setText("已完成>");
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a second instance of this screen in completed mode on top of the current
                // one.
                startActivity(newIntent(BuyerShouhouActivity.this, true));
            }
        });

        // Completed mode replaces the title and hides the "已完成>" link, so that instance offers no
        // further link.
        if (mComplete) {
            mTitleCenter.setText("售后管理 - 已完成");
            mTitleRight.setVisibility(View.GONE);
        }
        initViewPager();
    }


    private void initViewPager() {
        mPageTitleList.add("仅退款");
        mPageTitleList.add("退货退款");
        // The fragment type arguments 4 and 7 are the same category codes getfp sends to the
        // presenter.
        shJintuikaunFragment = ShouhouFragment.newInstance(4, mComplete);
        shTuihuotuikuanFragment = ShouhouFragment.newInstance(7, mComplete);
        mFragmentList.add(shJintuikaunFragment);
        mFragmentList.add(shTuihuotuikuanFragment);
        mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The page count comes from the title list (2 entries), so mFragmentList must hold
                // at least as many fragments.
                return mPageTitleList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A FragmentStatePagerAdapter can return a fragment restored from saved state
                // instead of the one from getItem; storing the returned instance keeps the list
                // and both fields pointing at the live fragment.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFragmentList.set(position, fragment);
                if (position == 0) {
                    shJintuikaunFragment = (ShouhouFragment) fragment;
                } else if (position == 1) {
                    shTuihuotuikuanFragment = (ShouhouFragment) fragment;
                }
                return fragment;
            }
        };
        mPagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(mPagerAdapter);
        // With only two pages, this limit keeps both fragments created and attached, so both
        // fields are filled after the first layout that getfp waits for.
        viewPager.setOffscreenPageLimit(2);
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count is read again on each notifyDataSetChanged, while the title text comes
                // from mPageTitleList, which setRedPoint rewrites.
                return mPageTitleList == null ? 0 : mPageTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mPageTitleList.get(index));
                // Normal and selected colors are the same, so switching tabs does not change the
                // title color; only the line indicator moves.
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.themecolor));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.themecolor));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.themecolor));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, viewPager);
        mCommonNavigator.notifyDataSetChanged();
        // With the default extra of 0 the first tab is shown.
        viewPager.setCurrentItem(mIntExtra);
    }


    @Override
    public void getTuikuanDataSuccess(OrderListModel shDatas) {

        // Every success callback passes the reply's counts to setRedPoint, so whichever of the
        // three replies comes last sets both tab titles.
        setRedPoint(shDatas.getContent().getDataNum());
        shJintuikaunFragment.onNotiftDataChange(shDatas);
    }

    @Override
    public void getTuikuanDataFail(String msg) {
        // Failures are logged and shown as a toast; the fragment keeps whatever it showed before.
        LLog.d(TAG, msg);
        ToastUtil.showToast(msg);
    }

    @Override
    public void getTuihuoTuiKuanDataSuccess(OrderListModel shDatas) {
        setRedPoint(shDatas.getContent().getDataNum());
        shTuihuotuikuanFragment.onNotiftDataChange(shDatas);
    }

    @Override
    public void getTuihuoTuiKuanDataFail(String msg) {
        LLog.d(TAG, msg);
        ToastUtil.showToast(msg);
    }

    @Override
    public void gethuanhuoDataSuccess(OrderListModel shDatas) {
        // The "10" category has no tab, so its reply only refreshes the two titles.
        setRedPoint(shDatas.getContent().getDataNum());

    }

    @Override
    public void gethuanhuoDataFail(String msg) {
        LLog.d(TAG, msg);
        ToastUtil.showToast(msg);
    }

    @Subscribe
    public void onEvent(FirstEvent event) {
        if (!TextUtils.isEmpty(event.getMsg())) {
            // These messages reset paging to the first page and reload, in the current mode, the
            // refund-only list, the return-and-refund list, or both for the two success messages.
            if (event.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT") || event.getMsg().equals("APPLYJIERUSUCCESS_ACTION") || event.getMsg().equals(REFRESH_JINTUIKUAN)) {
                page_jintuikaun = 1;
                // Reloads page 1 in the current mode (1 normal, 2 completed), matching the counter
                // just reset.
                shPresenter.getBuyerShouHouDatas("4", 1, !mComplete ? 1 : 2);
            }
            if (event.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT") || event.getMsg().equals("APPLYJIERUSUCCESS_ACTION") || event.getMsg().equals(REFRESH_TUIHUOTUIKUAN)) {
                page_tuihuotuikuan = 1;
                shPresenter.getBuyerShouHouDatas("7", page_tuihuotuikuan, !mComplete ? 1 : 2);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and detaches the presenter created in onCreate, so no further
        // events or replies reach this destroyed instance through them.
        EventBus.getDefault().unregister(this);
        shPresenter.detachPresenter();
    }

    /**
     * 设置小红点
     */
    public void setRedPoint(MerchantStatisticsModel mMerchantStatisticsModel) {
        // A null statistics model leaves the titles as they are. A count above 0 is shown in
        // full-width brackets and capped at 99, e.g. 5 gives "仅退款（5）" and 150 gives "仅退款（99+）"; 0
        // or less restores the plain title.
        if (mMerchantStatisticsModel != null) {
            if (mMerchantStatisticsModel.getJinTuiKuanNum() > 0) {
                mPageTitleList.set(0, "仅退款（" + mMerchantStatisticsModel.getJinTuiKuanNum() + "）");
                if (mMerchantStatisticsModel.getJinTuiKuanNum() > 99) {
                    mPageTitleList.set(0, "仅退款（99+）");
                }
            } else
                mPageTitleList.set(0, "仅退款");
            if (mMerchantStatisticsModel.getTuiHuoTuiKuanNum() > 0) {
                mPageTitleList.set(1, "退货退款（" + mMerchantStatisticsModel.getTuiHuoTuiKuanNum() + "）");
                if (mMerchantStatisticsModel.getTuiHuoTuiKuanNum() > 99) {
                    mPageTitleList.set(1, "退货退款（99+）");
                }
            } else
                mPageTitleList.set(1, "退货退款");
            // Makes the navigator rebuild its title views from the updated list; without this the
            // old text stays on screen.
            mCommonNavigator.notifyDataSetChanged();
        }
    }

    private void initViews() {
        mTitleBack = (RelativeLayout) findViewById(R.id.title_back);
        mTitleCenter = (TextView) findViewById(R.id.title_center);
        mTitleRight0 = (TextView) findViewById(R.id.title_right0);
        mTitleRight = (TextView) findViewById(R.id.title_right);
        mLlayoutRightTxts = (LinearLayout) findViewById(R.id.llayout_right_txts);
        mRelativeLayoutTitleBar = (RelativeLayout) findViewById(R.id.relative_layout_title_bar);
        // The tab strip is the MagicIndicator under the id tab_layout, which initViewPager later
        // binds to the ViewPager.
        mMagicIndicator = (MagicIndicator) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        activityCustomerService = (LinearLayout) findViewById(R.id.activity_customer_service);
    }

}
