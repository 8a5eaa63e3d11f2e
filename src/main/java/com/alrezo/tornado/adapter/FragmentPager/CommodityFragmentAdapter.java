package com.alrezo.tornado.adapter.FragmentPager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a list of fragments and the list of their titles, in the same order.
 */
public class CommodityFragmentAdapter extends FragmentPagerAdapter {
    private final List<String> mTitles;
    private final List<Fragment> mFragments;

    /**
     * The lists are held, not copied. titles must be at least as long as fragments, or
     * getPageTitle throws.
     */
    public CommodityFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        // Only the page on screen reaches RESUMED; the rest stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTitles = titles;
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
