/*
 * Pages ViewPager2 over MonitorFragment's mFragment list: the page count and each position's page
 * come straight from that list, so stored instances are returned rather than new ones.
 */
package com.alrezo.tornado.uiv2.monitor

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MonitorPagerAdapter(private val monitorFragment: MonitorFragment) :
    FragmentStateAdapter(monitorFragment) {
    override fun getItemCount(): Int {
        return monitorFragment.mFragment.size
    }

    override fun createFragment(position: Int): Fragment {
        return monitorFragment.mFragment[position]
    }
}
