/*
 * Hosts the agency order screen: a tinted back button and title, a blur strip stretched under the
 * status bar, a closable tip, and three tabbed AgencyOrderListFragment pages for all, valid and
 * invalid orders. onCreateView binds the views, sizes the blur views, sets up ImmersionBar and
 * tints the back icon, then initView builds the pager. The ImmersionBar created here is reset and
 * destroyed in onDestroyView before the views are unbound.
 */
package com.alrezo.ui.main.mine.buyer.agency.report;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.barlibrary.ImmersionBar;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理商订单管理 Fragment
 */
public class AgencyOrderManageFragment extends BaseFragment {
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_image_view_back)
    ImageView mTitleImageViewBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.title_right)
    RelativeLayout mTitleRight;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.text_view_tip)
    TextView mTextViewTip;
    @BindView(R.id.text_view_close)
    ImageView mTextViewClose;
    @BindView(R.id.linear_layout_tip)
    LinearLayout mLinearLayoutTip;
    @BindView(R.id.blur_view)
    RealtimeBlurView mBlurView;
    @BindView(R.id.view_blur_view_bg)
    View mViewBlurViewBg;
    @BindView(R.id.relative_layout_title_bar)
    RelativeLayout mRelativeLayoutTitleBar;
    @BindView(R.id.img_title_right)
    ImageView mImgTitleRight;

    /**
     * Built in the same order as titleString in initView, so the pager index matches the tab
     * title.
     */
    List<Fragment> mFragmentList;
    private Unbinder unbinder;
    private ImmersionBar mImmersionBar;

    public AgencyOrderManageFragment() {
        // Required empty public constructor
    }

    public static AgencyOrderManageFragment newInstance() {
        Bundle args = new Bundle();
        AgencyOrderManageFragment fragment = new AgencyOrderManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency_order_manage, container, false);
        unbinder = ButterKnife.bind(this, view);

        //initBlurView
        ViewGroup.LayoutParams layoutParams = mViewBlurViewBg.getLayoutParams();
        // The blur view and its background both grow by the status bar height, so the translucent
        // strip also covers the area behind the status bar.
        layoutParams.height += ImmersionBar.getStatusBarHeight(getActivity());
        mViewBlurViewBg.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = mBlurView.getLayoutParams();
        layoutParams1.height += ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.setLayoutParams(layoutParams1);

        // titleBarMarginTop pushes the title bar down below the status bar, and the dark font
        // keeps the status icons readable on a light background.
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar
                .titleBarMarginTop(mRelativeLayoutTitleBar)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.navigation_bar_color)
                .init();

        // mutate() keeps the theme tint from changing other users of the shared back drawable.
        Drawable drawable = getResources().getDrawable(R.drawable.back).mutate();
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        ColorStateList colors = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.themecolor));
        DrawableCompat.setTintList(wrappedDrawable, colors);
        mTitleImageViewBack.setImageDrawable(wrappedDrawable);

        initView();

        return view;
    }

    private void initView() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity rather than popping a fragment.
                getActivity().finish();
            }
        });

        mTitleCenter.setText("订单明细");

        mTitleRight.setVisibility(View.GONE);

        final String[] titleString = new String[]{"所有订单", "有效订单", "失效订单"};

        mFragmentList = new ArrayList<>();
        // Validity arguments -1, 1 and 0 stand for all, valid and invalid, matching the three
        // titles in order.
        mFragmentList.add(AgencyOrderListFragment.newInstance(-1));
        mFragmentList.add(AgencyOrderListFragment.newInstance(1));
        mFragmentList.add(AgencyOrderListFragment.newInstance(0));

        // getItem returns the pre-built instances from mFragmentList.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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

        // The limit equals the page count, so every page stays alive and keeps its loaded rows
        // when the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mTabLayout.setupWithViewPager(mViewPager);
        // The screen opens on index 1, the valid orders, which is the only page with state tabs.
        mViewPager.setCurrentItem(1);

        mTextViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the tip only hides it for this view; nothing records that it was closed.
                mLinearLayoutTip.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ImmersionBar settings are reset and destroyed before the views are unbound.
        mImmersionBar.reset();
        mImmersionBar.destroy();
        unbinder.unbind();
    }
}
