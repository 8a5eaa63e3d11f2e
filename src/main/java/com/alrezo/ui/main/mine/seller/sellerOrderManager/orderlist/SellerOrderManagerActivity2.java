/*
 * Shows a seller's orders in tabs by order state, with a drop-down that filters them by sale type.
 * One layout holds two tab-and-pager pairs. The six-tab pair includes the 待成团 tab and serves the
 * all and group-buy types. The five-tab pair leaves that tab out, serves the other types, and is
 * built the first time one of them is picked. Picking a type or swiping to a tab stores the choice
 * and pushes saleType to the fragment on the selected tab. Outside code sets dataNum and then
 * calls setRedPoint to refresh the per-tab badge counts.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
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
import com.alrezo.utils.Debug;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.view.BadgeView;
import com.alrezo.view.MyViewPager;
import com.alrezo.view.popupwindow.ChoiceMenuWordPopup;

import java.util.ArrayList;
import java.util.List;

public class SellerOrderManagerActivity2 extends BaseActivity {

    /**
     * Created on the first tap of the sale-type selector and reused after that; its null check
     * also keeps saleTypeList from being filled twice.
     */
    private ChoiceMenuWordPopup choicePricePopup;

    /**
     * Handles a pick in the sale-type popup and chooses by the label text, so these labels must
     * match saleTypeList exactly. 全部 maps to 0 and 团购 to 3, and both use the six-tab pager; 现售
     * maps to 1, 预售 to 2 and 活动 to 4, and these use the five-tab pager. For example, picking 预售
     * sets saleType to 2, shows the five-tab pager and pushes 2 to the fragment on its selected
     * tab.
     */
    AdapterView.OnItemClickListener onItemClickListener_choiceSaleType = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (choicePricePopup != null) {
                choicePricePopup.dismiss();
                // position indexes saleTypeList, which clickchoicetype filled in the same order
                // the popup lists it.
                txtSaleType.setText(saleTypeList.get(position));

                switch (txtSaleType.getText().toString()) {
                    case "全部":
                        saleType = 0;
                        showDaichengtuanTab();
                        getData(onPageSelected_position);
                        break;

                    case "现售":
                        saleType = 1;
                        // hideDaichengtuanTab must run before getData_ungroup, because on first
                        // use it builds the five-tab fragments that getData_ungroup calls into.
                        hideDaichengtuanTab();
                        getData_ungroup(onPageSelected_position_ungroup);
                        break;

                    case "预售":
                        saleType = 2;
                        hideDaichengtuanTab();
                        getData_ungroup(onPageSelected_position_ungroup);
                        break;

                    case "活动":
                        saleType = 4;
                        hideDaichengtuanTab();
                        getData_ungroup(onPageSelected_position_ungroup);
                        break;

                    case "团购":
                        saleType = 3;
                        showDaichengtuanTab();
                        getData(onPageSelected_position);
                        break;
                }
            }
        }
    };

    @OnClick(R.id.title_back)
    void clickback(){
        finish();
    }

    @OnClick(R.id.title_right)
    void clickright(){
        OrderSearchActivity.intentThere(this);
    }

    @OnClick(R.id.llayoit_choice_saletype)
    void clickchoicetype() {
        // Labels are added only while the popup is still null, so repeated taps add no duplicates;
        // the popup takes the selector's width and drops down directly below it.
        if (choicePricePopup == null) {
            saleTypeList.add("全部");
            saleTypeList.add("现售");
            saleTypeList.add("预售");
            saleTypeList.add("活动");
            saleTypeList.add("团购");

            choicePricePopup = new ChoiceMenuWordPopup(this, onItemClickListener_choiceSaleType, saleTypeList, llayoitChoiceSaletype.getWidth());
        }
        choicePricePopup.showAsDropDown(llayoitChoiceSaletype, 0, 0);
    }

    /**
     * Opens this screen with whichSelect as the starting tab index of the six-tab pager, so 2
     * opens on 待发货; newIntent passes no index, so that path opens on tab 0.
     */
    public static void intentThere(Context mContext,int whichSelect) {
        Intent intent = new Intent(mContext, SellerOrderManagerActivity2.class);
        intent.putExtra(SellerOrderManagerActivity2.EXTRA_PAGE, whichSelect);
        mContext.startActivity(intent);
    }

    /**
     * 待付款 state_unpay = "0";
     */
    public static final String state_unpay = "0";

    /**
     * 等待成团 state_ungroup = "17"
    */
    public static final String state_ungroup = "17";


    /**
     * 待发货  state_unsend  = "1";
     */
    public static final String state_unsend = "1";

    /**
     * 待收货  state_unrecieving  = "2";
     */
    public static final String state_unrecieving = "2";

    /**
     * 客户评价 state_evaluate = "3";
     */
    public static final String state_evaluate = "3";

    /**
     * 已完成 state_finish = "99";
     */
    public static final String state_finish = "99";

    /**
     * Intent extra key that intentThere writes and onCreate reads, holding the starting tab index.
     */
    private static final String EXTRA_PAGE = "extra_page";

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
    @BindView(R.id.llayoit_choice_saletype)
    LinearLayout llayoitChoiceSaletype;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.txt_sale_type)
    TextView txtSaleType;
    @BindView(R.id.viewPager_ungroup)
    MyViewPager viewPagerUngroup;
    @BindView(R.id.tab_layout_ungroup)
    TabLayout tabLayoutUngroup;

    /**
     * One adapter per pager; the _ungroup adapter stays null until the five-tab pager is first
     * built.
     */
    public SimpleFragmentPagerAdapter mAdapter;
    public SimpleFragmentPagerAdapter mAdapter_ungroup;

    // 0-未付款，17-等待成团，1-待发货，2-待收货，3-待评价 99-已完成
    // 待付款
    private SOFM_UnPay unpay_fragment;
    /**
     * Fields ending in _ungroup belong to the five-tab pager and are created by
     * initViewpager_unGroup; that set has no 待成团 fragment.
     */
    private SOFM_UnPay unpay_fragment_ungroup;
    // 待成团
    private SOFM_UnGroup ungroup_fragment;
    // 待发货
    private SOFM_usend unsend_fragment;
    private SOFM_usend unsend_fragment_ungroup;
    // 待收货
    private SOFM_UnReceive unreceive_fragment;
    private SOFM_UnReceive unreceive_fragment_ungroup;
    // 客户评价
    private SOFM_Evaluate evaluate_fragment;
    private SOFM_Evaluate evaluate_fragment_ungroup;
    // 已完成
    private SOFM_Finish finish_fragment;
    private SOFM_Finish finish_fragment_ungroup;

    private List<BadgeView> mBadgeViews;
    private List<BadgeView> mBadgeViews_ungroup;

    /**
     * Order-count totals set from outside before setRedPoint is called; while this is null,
     * setRedPoint does nothing.
     */
    public OrderListContentDataNumModel dataNum;

    /**
     * Last selected tab index of each pager, kept so a sale-type change reaches the page the user
     * is on.
     */
    private int onPageSelected_position = 0;
    private int onPageSelected_position_ungroup = 0;

    /**
     * Starting tab index read from the intent, 0 when the extra is absent.
     */
    private int mBroilerWantTo;

    /**
     * Set once the five-tab pager is built, so later switches only toggle visibility.
     */
    private boolean isinitViewpager_unGroup;

    private List<String> saleTypeList = new ArrayList<>();
    private List<String> mPageTitleList = new ArrayList<>();
    private List<String> mPageTitleList_ungroup = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<Fragment> fragments_ungroup = new ArrayList<>();
    /**
     * Badge counts handed to the adapters, one per tab in tab order; setRedPoint overwrites
     * entries in place.
     */
    public List<Integer> mBadgeCountList = new ArrayList<>();
    public List<Integer> mBadgeCountList_ungroup = new ArrayList<>();

    /**
     * Current sale-type code, 0 until the user picks another type.
     */
    private int saleType = 0;

    public static Intent newIntent(Context context) {
        return new Intent(context, SellerOrderManagerActivity2.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_order_manager2);
        ButterKnife.bind(this);

        if (getIntent() != null){
            mBroilerWantTo = getIntent().getIntExtra(EXTRA_PAGE,0);
        }

        initView();
    }

    private void initView() {
        titleCenter.setText("订单管理");
        imgTitleRight.setBackgroundResource(R.drawable.search4);
        ViewGroup.LayoutParams layoutParams = imgTitleRight.getLayoutParams();
        // Sets the search icon to 25dp square, converted to pixels for the current screen.
        layoutParams.height = ScreenUtils.dip2px(this,25);
        layoutParams.width = ScreenUtils.dip2px(this,25);
        imgTitleRight.setLayoutParams(layoutParams);

        initViewPager();
    }

    private void initViewPager() {
        // Swiping is turned on only when the debug flag is set; otherwise the pager keeps its own
        // default.
        if (Debug.isDebug) {
            //设置可以滑动
            viewPager.setPagingEnabled(true);
        }

        // Each page change records the new index and pushes the current saleType to that page's
        // fragment.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onPageSelected_position = position;
                getData(onPageSelected_position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        unpay_fragment = new SOFM_UnPay();
        ungroup_fragment = new SOFM_UnGroup();
        unsend_fragment = new SOFM_usend();
        unreceive_fragment = new SOFM_UnReceive();
        evaluate_fragment = new SOFM_Evaluate();
        finish_fragment = new SOFM_Finish();

        // This runs from onCreate, so every fragment here starts with saleType 0 plus the order
        // state of its tab.
        unpay_fragment.setParams(saleType, state_unpay);
        ungroup_fragment.setParams(saleType, state_ungroup);
        unsend_fragment.setParams(saleType, state_unsend);
        unreceive_fragment.setParams(saleType, state_unrecieving);
        evaluate_fragment.setParams(saleType, state_evaluate);
        finish_fragment.setParams(saleType, state_finish);

        // fragments, mPageTitleList and mBadgeCountList must stay aligned, because index i in each
        // refers to the same tab.
        fragments.add(unpay_fragment);
        fragments.add(ungroup_fragment);
        fragments.add(unsend_fragment);
        fragments.add(unreceive_fragment);
        fragments.add(evaluate_fragment);
        fragments.add(finish_fragment);

        mPageTitleList.add("待付款");
        mPageTitleList.add("待成团");
        mPageTitleList.add("待发货");
        mPageTitleList.add("待收货");
        mPageTitleList.add("客户评价");
        mPageTitleList.add("已完成");

        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);

        mAdapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(), fragments, mPageTitleList, mBadgeCountList);

        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);


        // With 6 pages the limit is 5, so every page stays in memory instead of being recreated as
        // the user moves between tabs.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);//当前页左右两边所缓存几个页面

        // Must follow setupWithViewPager, because that call creates the tabs that setUpTabBadge
        // fetches by index.
        initBadgeViews();
        setUpTabBadge();

        // Jumps to the requested tab without animation; ViewPager clamps an index outside 0 to 5
        // into that range.
        viewPager.setCurrentItem(mBroilerWantTo,false);
    }

    /**
     * Builds the five-tab pager in the same way, except that its fragments take saleType as it is
     * now. That value is 1, 2 or 4, since only hideDaichengtuanTab calls this.
     */
    private void initViewpager_unGroup() {
        if (Debug.isDebug) {
            //设置可以滑动
            viewPagerUngroup.setPagingEnabled(true);
        }

        viewPagerUngroup.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onPageSelected_position_ungroup = position;
                getData_ungroup(onPageSelected_position_ungroup);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        unpay_fragment_ungroup = new SOFM_UnPay();
        unsend_fragment_ungroup = new SOFM_usend();
        unreceive_fragment_ungroup = new SOFM_UnReceive();
        evaluate_fragment_ungroup = new SOFM_Evaluate();
        finish_fragment_ungroup = new SOFM_Finish();

        unpay_fragment_ungroup.setParams(saleType, state_unpay);
        unsend_fragment_ungroup.setParams(saleType, state_unsend);
        unreceive_fragment_ungroup.setParams(saleType, state_unrecieving);
        evaluate_fragment_ungroup.setParams(saleType, state_evaluate);
        finish_fragment_ungroup.setParams(saleType, state_finish);

        fragments_ungroup.add(unpay_fragment_ungroup);
        fragments_ungroup.add(unsend_fragment_ungroup);
        fragments_ungroup.add(unreceive_fragment_ungroup);
        fragments_ungroup.add(evaluate_fragment_ungroup);
        fragments_ungroup.add(finish_fragment_ungroup);

        mPageTitleList_ungroup.add("待付款");
        mPageTitleList_ungroup.add("待发货");
        mPageTitleList_ungroup.add("待收货");
        mPageTitleList_ungroup.add("客户评价");
        mPageTitleList_ungroup.add("已完成");

        mBadgeCountList_ungroup.add(0);
        mBadgeCountList_ungroup.add(0);
        mBadgeCountList_ungroup.add(0);
        mBadgeCountList_ungroup.add(0);
        mBadgeCountList_ungroup.add(0);

        mAdapter_ungroup = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(), fragments_ungroup, mPageTitleList_ungroup, mBadgeCountList_ungroup);

        viewPagerUngroup.setAdapter(mAdapter_ungroup);
        tabLayoutUngroup.setupWithViewPager(viewPagerUngroup);

        viewPagerUngroup.setOffscreenPageLimit(fragments_ungroup.size() - 1);//当前页左右两边所缓存几个页面

        initBadgeViews_ungroup();
        setUpTabBadge_ungroup();

        // Marks the pager as built so hideDaichengtuanTab does not build it again.
        isinitViewpager_unGroup = true;
    }

    /**
     * Swaps back to the six-tab pager and pushes saleType to its selected page.
     */
    private void showDaichengtuanTab() {
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);

        viewPagerUngroup.setVisibility(View.GONE);
        tabLayoutUngroup.setVisibility(View.GONE);

        getData(onPageSelected_position);
    }

    private void hideDaichengtuanTab() {
        // Acts only while the five-tab pager is hidden. Between two of its own types it is already
        // shown, so the listener's own getData_ungroup call is what pushes the new type.
        if (viewPagerUngroup.getVisibility() == View.GONE) {
            // First switch: the new fragments are built with the current saleType, so no separate
            // push happens in this branch.
            if (!isinitViewpager_unGroup) {
                viewPager.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);

                viewPagerUngroup.setVisibility(View.VISIBLE);
                tabLayoutUngroup.setVisibility(View.VISIBLE);
                initViewpager_unGroup();
            } else {
                viewPager.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);

                viewPagerUngroup.setVisibility(View.VISIBLE);
                tabLayoutUngroup.setVisibility(View.VISIBLE);
                getData_ungroup(onPageSelected_position_ungroup);
            }
        }
    }

    /**
     * Finds the page by its title rather than by index and hands saleType to that page's fragment.
     * The index must be within mPageTitleList, and a title that matches no case does nothing.
     */
    private void getData(int onPageSelected_position) {
        switch (mPageTitleList.get(onPageSelected_position)) {
            case "待付款":
                unpay_fragment.setSaleType(saleType);
                break;

            case "待成团":
                ungroup_fragment.setSaleType(saleType);
                break;

            case "待发货":
                unsend_fragment.setSaleType(saleType);
                break;

            case "待收货":
                unreceive_fragment.setSaleType(saleType);
                break;

            case "客户评价":
                evaluate_fragment.setSaleType(saleType);
                break;

            case "已完成":
                finish_fragment.setSaleType(saleType);
                break;
        }
    }

    /**
     * Same lookup for the five-tab pager; its fragment fields must already exist, which
     * hideDaichengtuanTab ensures.
     */
    private void getData_ungroup(int onPageSelected_position) {
        switch (mPageTitleList_ungroup.get(onPageSelected_position)) {
            case "待付款":
                unpay_fragment_ungroup.setSaleType(saleType);
                break;

            case "待发货":
                unsend_fragment_ungroup.setSaleType(saleType);
                break;

            case "待收货":
                unreceive_fragment_ungroup.setSaleType(saleType);
                break;

            case "客户评价":
                evaluate_fragment_ungroup.setSaleType(saleType);
                break;

            case "已完成":
                finish_fragment_ungroup.setSaleType(saleType);
                break;
        }
    }

    /**
     * Rebuilds every tab's custom view from the adapter, which holds the badge count list, so
     * updated counts are shown. Any old custom view is first removed from its parent before the
     * new one is set.
     */
    private void setUpTabBadge() {
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            if (customView != null) {
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            tab.setCustomView(mAdapter.getTabItemView(i));
        }
        // Marks the selected tab's new view as selected so that tab's selected look comes back
        // after the rebuild.
        tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().setSelected(true);
    }

    private void setUpTabBadge_ungroup() {
        for (int i = 0; i < fragments_ungroup.size(); i++) {
            TabLayout.Tab tab = tabLayoutUngroup.getTabAt(i);
            View customView = tab.getCustomView();
            if (customView != null) {
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            tab.setCustomView(mAdapter_ungroup.getTabItemView(i));
        }
        tabLayoutUngroup.getTabAt(tabLayoutUngroup.getSelectedTabPosition()).getCustomView().setSelected(true);
    }

    /**
     * Adds one badge per tab with fixed margins and text size 10, appending to the list rather
     * than replacing it.
     */
    private void initBadgeViews() {
        if (mBadgeViews == null) {
            mBadgeViews = new ArrayList<>();
        }
        for (int i = 0; i < fragments.size(); i++) {
            BadgeView tmp = new BadgeView(this);
            tmp.setBadgeMargin(0, 6, 10, 0);
            tmp.setTextSize(10);
            mBadgeViews.add(tmp);
        }
    }

    private void initBadgeViews_ungroup() {
        if (mBadgeViews_ungroup == null) {
            mBadgeViews_ungroup = new ArrayList<>();
        }
        for (int i = 0; i < fragments_ungroup.size(); i++) {
            BadgeView tmp = new BadgeView(this);
            tmp.setBadgeMargin(0, 6, 10, 0);
            tmp.setTextSize(10);
            mBadgeViews_ungroup.add(tmp);
        }
    }

    /**
     * Copies totals from dataNum into the count list of the pager used for the current saleType
     * and then redraws its tabs. For type 0 or 3, indices 0 to 4 are set, with 待成团 at index 1, and
     * index 5 keeps its value. For any other type, indices 0 to 3 of the five-tab list are set and
     * index 4 keeps its value.
     */
    public void setRedPoint() {
        if (dataNum != null) {
            if (saleType == 0 || saleType == 3) {
                mBadgeCountList.set(0,dataNum.getWeiFuKuanNum());
                mBadgeCountList.set(1,dataNum.getDaichengtuanNum());
                mBadgeCountList.set(2,dataNum.getDaiFaHouNum());
                mBadgeCountList.set(3,dataNum.getDaiShouHouNum());
                mBadgeCountList.set(4,dataNum.getYiPingJia());

                setUpTabBadge();
            } else {
                // In the five-tab list 待发货 sits at index 1, one lower than in the six-tab list,
                // because the 待成团 tab is absent.
                mBadgeCountList_ungroup.set(0,dataNum.getWeiFuKuanNum());
                mBadgeCountList_ungroup.set(1,dataNum.getDaiFaHouNum());
                mBadgeCountList_ungroup.set(2,dataNum.getDaiShouHouNum());
                mBadgeCountList_ungroup.set(3,dataNum.getYiPingJia());

                setUpTabBadge_ungroup();
            }
        }
    }
}
