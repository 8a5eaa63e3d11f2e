/*
 * Shows two product pages under a tab strip, created by AgencyProductFragment.newInstance with 1
 * and 2. The list field holds the live page fragments. The adapter reads pages and the page count
 * from it and writes restored instances back into it, so scrollToTopOrRefresh and onBackPressed
 * reach the page on screen. Tab labels come from a fixed title array through getPageTitle.
 */
package com.alrezo.ui.main.mine.buyer.agency.discover;
import com.alrezo.tornado.ui.main.mine.buyer.agency.discover.AgencyProductFragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AgencyDiscoverFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private Unbinder unbinder;
    private List<AgencyProductFragment> list;

    public static AgencyDiscoverFragment newInstance() {
        Bundle args = new Bundle();
        AgencyDiscoverFragment fragment = new AgencyDiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency_disvocer, container, false);
        unbinder = ButterKnife.bind(this, view);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabLayout.getLayoutParams();
        // Places the tabs below the status bar height plus 45 dp, which ScreenUtils.dpToPx
        // converts to pixels.
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(getActivity())+ ScreenUtils.dpToPx(getActivity(),45),0,0);

        initView();

        return view;
    }

    private void initView() {
        // Indexed by page position, so it must have as many entries as list, whose size sets the
        // page count.
        final String[] title = {"推荐", "全部"};

        list = new ArrayList<>();
        list.add(AgencyProductFragment.newInstance(1));
        list.add(AgencyProductFragment.newInstance(2));

        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A recreated pager hands back its restored page, so keep list pointing at it.
                AgencyProductFragment fragment = (AgencyProductFragment) super.instantiateItem(container, position);
                list.set(position, fragment);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });

        // Builds one tab per page, labelled by getPageTitle. With only two pages, ViewPager's
        // default offscreen limit of 1 keeps both attached.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    protected void lazyLoad() {

    }

    public void scrollToTopOrRefresh(){
        // Must be called after onCreateView, which fills list. The call goes to the page currently
        // shown.
        list.get(mViewPager.getCurrentItem()).scrollToTopOrRefresh();
    }

    public boolean onBackPressed(){
        // True means the current product page consumed the back press.
        return list.get(mViewPager.getCurrentItem()).onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
