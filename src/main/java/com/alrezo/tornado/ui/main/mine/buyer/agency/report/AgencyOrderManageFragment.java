/*
 * Builds the agency order-detail screen. It places a title bar below the status bar, adds an info
 * button that shows the order rules, and holds a three-tab pager of AgencyOrderListFragment pages.
 * Each page is given this fragment as its callback, so an open drawer inside a page can lock pager
 * swiping, and leaving a tab closes that page's drawer. initViews must bind the views before
 * onCreateView adjusts their sizes and initView wires them up.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class AgencyOrderManageFragment extends BaseFragment implements AgencyOrderListFragment.Callbacks {
    /**
     * Holds the three list pages in tab order (all, valid, invalid). The adapter, the offscreen
     * limit and the tab-unselect listener all index into it by position.
     */
    List<AgencyOrderListFragment> mFragmentList;

    /**
     * Created in onCreateView and reset in onDestroyView, so the reset depends on the view having
     * been created first.
     */
    private ImmersionBar mImmersionBar;
    private AgencyOrderListFragment mOrderListFragmentAll;
    private AgencyOrderListFragment mOrderListFragmentValid;
    private AgencyOrderListFragment mOrderListFragmentInvalid;
    View mViewBlurViewBg;
    RealtimeBlurView mBlurView;
    ImageView mTitleImageViewBack;
    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    ImageView mImgTitleRight;
    RelativeLayout mTitleRight;
    RelativeLayout mRelativeLayoutTitleBar;
    TabLayout mTabLayout;
    NoScrollViewPager mViewPager;

    public static AgencyOrderManageFragment newInstance() {
        Bundle args = new Bundle();
        AgencyOrderManageFragment fragment = new AgencyOrderManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_agency_order_manage, container, false);
        initViews(root);
        // The blur background and blur view each grow by the status bar height so they also cover
        // the area behind the status bar. Adding to the layout height only works when the layout
        // gives a fixed size, not match_parent or wrap_content.
        ViewGroup.LayoutParams layoutParams = mViewBlurViewBg.getLayoutParams();
        layoutParams.height = layoutParams.height + ImmersionBar.getStatusBarHeight(getActivity());
        mViewBlurViewBg.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = mBlurView.getLayoutParams();
        layoutParams1.height = layoutParams1.height + ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.setLayoutParams(layoutParams1);
        // titleBarMarginTop pushes the title bar below the status bar, which lines it up with the
        // extra height added to the blur views above.
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar
                .titleBarMarginTop(mRelativeLayoutTitleBar)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
        initView();
        return root;
    }

    private void initView() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole hosting activity rather than popping this fragment.
                getActivity().finish();
            }
        });
        mTitleCenter.setText("订单明细");
        int padding = ScreenUtils.dpToPx(getContext(), 10);
        mImgTitleRight.setPadding(padding, padding, padding, padding);
        mImgTitleRight.setImageResource(R.drawable.ic_action_info);
        // The right title icon opens a dialog that explains order states and settlement rules. A
        // new dialog is built on each tap.
        mImgTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("订单规则")
                        .content("在推广联盟中分享的商品，买家购买后订单产生不同状态。当买家确认收货起15天为待结算状态，" +
                                "如果此期间买家申请售后，那么该订单进入冻结状态，售后退款成功进入失效状态，反之进入已结算状态。" +
                                "只有已结算状态的订单可以正常产生佣金。每月账单结算日（15日）统一合计该月账单，16日可提现。")
                        .positiveText("明白")
                        .show();
            }
        });
        // The titles must stay in the same order as mFragmentList, because getPageTitle and
        // getItem use the same position index.
        String[] titleString = new String[]{"所有订单", "有效订单", "失效订单"};
        // The arguments -1, 1 and 0 go with the all, valid and invalid tabs, in that order. What
        // they mean is defined in AgencyOrderListFragment.
        mOrderListFragmentAll = AgencyOrderListFragment.newInstance(-1);
        mOrderListFragmentValid = AgencyOrderListFragment.newInstance(1);
        mOrderListFragmentInvalid = AgencyOrderListFragment.newInstance(0);

        // All three pages report their drawer opening and closing back here through
        // onDrawLayoutNavOpen and onDrawLayoutNavClose.
        mOrderListFragmentAll.setCallbacks(this);
        mOrderListFragmentValid.setCallbacks(this);
        mOrderListFragmentInvalid.setCallbacks(this);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(mOrderListFragmentAll);
        mFragmentList.add(mOrderListFragmentValid);
        mFragmentList.add(mOrderListFragmentInvalid);
        // getItem returns the instances built above instead of creating new ones, so the callbacks
        // set on them stay attached.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titleString[position];
            }
        });
        // A limit equal to the page count (3) keeps every page alive off screen, so pages are not
        // torn down and rebuilt as the user moves between tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mTabLayout.setupWithViewPager(mViewPager);
        // The screen opens on position 1, the valid-orders tab.
        mViewPager.setCurrentItem(1);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Closes the drawer of the page being left, so that page is not left with its
                // drawer open behind another tab.
                mFragmentList.get(tab.getPosition()).closeNavView();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mImmersionBar.reset();
    }


    @Override
    public void onDrawLayoutNavOpen() {
        // While a page's drawer is open, pager swiping is turned off so drags reach the drawer;
        // onDrawLayoutNavClose turns it back on.
        mViewPager.setNoScroll(true);
    }

    @Override
    public void onDrawLayoutNavClose() {
        mViewPager.setNoScroll(false);
    }

    /**
     * Must run first in onCreateView, because every other method here uses these fields.
     */
    private void initViews(View root) {
        mViewBlurViewBg = root.findViewById(R.id.view_blur_view_bg);
        mBlurView = root.findViewById(R.id.blur_view);
        mTitleImageViewBack = root.findViewById(R.id.title_image_view_back);
        mTitleBack = root.findViewById(R.id.title_back);
        mTitleCenter = root.findViewById(R.id.title_center);
        mImgTitleRight = root.findViewById(R.id.img_title_right);
        mTitleRight = root.findViewById(R.id.title_right);
        mRelativeLayoutTitleBar = root.findViewById(R.id.relative_layout_title_bar);
        mTabLayout = root.findViewById(R.id.tab_layout);
        mViewPager = root.findViewById(R.id.view_pager);
    }
}
