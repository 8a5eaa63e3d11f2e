/*
 * Hosts the buyer's six order-list tabs in a ViewPager with a MagicIndicator tab strip above it.
 * An instance initializer builds three parallel lists: tab titles, badge counts and
 * BuyerOrderListFragment pages, where the same index is the same tab. The title bar's search
 * callbacks push the keyword into every page fragment. onRefreshBadge writes the counts and
 * rebuilds the tab titles so their badges change. The starting tab comes from an intent extra.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.MerchantStatisticsModel;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.view.TemplateTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class BuyerOrderManagerActivity extends BaseImmersionActivity implements RefreshBadgeCallbacks<MerchantStatisticsModel> {

    /**
     * Extra key for the index of the tab to open first.
     */
    private static String EXTRA_TYPE = "extra_type";

    /**
     * Same index as mPageTitleList and mBadgeCountList. All three lists hold six entries and must
     * stay the same length.
     */
    private List<BuyerOrderListFragment> mFragmentList;
    private CommonNavigator mCommonNavigator;
    private List<String> mPageTitleList;
    private List<Integer> mBadgeCountList;

    public FragmentStatePagerAdapter mPagerAdapter;

    TemplateTitleBar mTemplateBlurTitle;
    MagicIndicator mMagicIndicator;
    ViewPager mOrderViewPager;
    LinearLayout mActivityUserOrderManager;

    {
        // The instance initializer runs during construction, so all three lists exist before
        // onCreate uses them.
        List<String> titleList = Arrays.asList("待付款", "待成团", "待发货", "待收货", "评价", "完成");
        mPageTitleList = new ArrayList<>(titleList);

        List<Integer> badgeCountList = Arrays.asList(0, 0, 0, 0, 0, 0);
        mBadgeCountList = new ArrayList<>(badgeCountList);

        // Order types per tab, in tab order: 0, 17, 1, 2, 3, 99. The badge code treats type 99
        // specially.
        List<BuyerOrderListFragment> fragmentList = Arrays.asList(BuyerOrderListFragment.newInstance(0), BuyerOrderListFragment.newInstance(17)
                , BuyerOrderListFragment.newInstance(1)
                , BuyerOrderListFragment.newInstance(2)
                , BuyerOrderListFragment.newInstance(3)
                , BuyerOrderListFragment.newInstance(99));
        mFragmentList = new ArrayList<>(fragmentList);
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, BuyerOrderManagerActivity.class);
        return intent;
    }

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, BuyerOrderManagerActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order_manager);

        initViews();

        initView();

        // With no extra this opens tab 0. newIntent(Context) never sets the extra, so it always
        // lands on tab 0.
        mOrderViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_TYPE, 0));
    }

    private void initView() {

        mTemplateBlurTitle.getBinding().editTextSearch.setHint("订单号、商品名、规格名等");
        mTemplateBlurTitle.setSearchCallbacks(new TemplateTitleBar.SearchCallbacks() {
            @Override
            public void onSearchStart(EditText editText) {
                // Only non-empty text is pushed at search start, so an empty box leaves each
                // fragment's previous keyword unchanged.
                if (!TextUtils.isEmpty(editText.getText())) {
                    for (BuyerOrderListFragment fragment : mFragmentList) {
                        fragment.setKeyword(editText.getText().toString());
                    }
                }
            }

            @Override
            public void onSearch(EditText editText) {
                for (BuyerOrderListFragment fragment : mFragmentList) {
                    // Empty text becomes a null keyword, which clears the filter instead of
                    // searching for an empty string.
                    fragment.setKeyword(TextUtils.isEmpty(editText.getText()) ? null : editText.getText().toString());
                }
            }

            @Override
            public void onSearchStop(EditText editText) {
                for (BuyerOrderListFragment fragment : mFragmentList) {
                    // Ending the search clears the keyword on every tab.
                    fragment.setKeyword(null);
                }
            }
        });

        mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated, FragmentStatePagerAdapter can return a fragment
                // restored from saved state instead of calling getItem. Writing it back keeps
                // mFragmentList pointing at the fragments actually shown, which the search
                // callbacks and badge checks use.
                BuyerOrderListFragment fragment = (BuyerOrderListFragment) super.instantiateItem(container, position);
                mFragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        mOrderViewPager.setAdapter(mPagerAdapter);

        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives zero tabs instead of throwing.
                return mPageTitleList == null ? 0 : mPageTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mPageTitleList.get(index));
                // Normal and selected colors are the same, so the title text does not change color
                // when its tab is selected.
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.themecolor));
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.themecolor));
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                badgePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOrderViewPager.setCurrentItem(index);
                    }
                });

                // A count above 0 shows a badge, except on the type 99 tab with no keyword, which
                // gets none. For example, a count of 5 on the completed tab shows nothing until a
                // keyword is set, and then shows "5". Any exception here is printed, and the title
                // is still returned without a badge.
                try {
                    if (mBadgeCountList.get(index) > 0) {
                        if (mFragmentList.get(index).getOrderType() == 99 && TextUtils.isEmpty(mFragmentList.get(index).getKeyword())) {
                            badgePagerTitleView.setBadgeView(null);
                        }else {
                            TextView badge = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_red_badge_layout, null);
                            badge.setText("" + String.valueOf(mBadgeCountList.get(index)));
                            badgePagerTitleView.setBadgeView(badge);
                        }
                    }else {
                        badgePagerTitleView.setBadgeView(null);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // The badge is placed 8dp in from the content's right edge and top edge.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 8)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 8)));

                // Badges stay visible when their tab is selected.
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
        ViewPagerHelper.bind(mMagicIndicator, mOrderViewPager);

        // A limit of 6 covers the five other pages, so no tab fragment is destroyed while swiping
        // and each keeps its keyword and loaded rows.
        mOrderViewPager.setOffscreenPageLimit(6);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onRefreshBadge(MerchantStatisticsModel model) {
        // The setter order must match the tab order in the initializer: index 0 is the first tab,
        // index 5 is the completed tab.
        mBadgeCountList.set(0, model.getWeiFuKuanNum());
        mBadgeCountList.set(1, model.getDaichengtuanNum());
        mBadgeCountList.set(2, model.getDaiFaHouNum());
        mBadgeCountList.set(3, model.getDaiShouHouNum());
        mBadgeCountList.set(4, model.getDaiPingJiaNum());
        mBadgeCountList.set(5, model.getCompleteNum());

        // Rebuilds the title views so getTitleView runs again with the new counts.
        mCommonNavigator.notifyDataSetChanged();
    }

    /**
     * Must run before initView, which uses all of these views; onCreate calls them in that order.
     */
    private void initViews() {
        mTemplateBlurTitle = (TemplateTitleBar) findViewById(R.id.template_blur_title);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.tab_layout);
        mOrderViewPager = (ViewPager) findViewById(R.id.view_pager);
        mActivityUserOrderManager = (LinearLayout) findViewById(R.id.activity_user_order_manager);
    }
}
