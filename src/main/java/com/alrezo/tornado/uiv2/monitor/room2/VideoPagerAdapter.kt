/*
 * Supplies ViewPager2 pages from the fragment's videoFragments list, one page per entry.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alrezo.tornado.uiv2.monitor.common.MonitorPlayerFragment

class VideoPagerAdapter(private val fragment: MonitorRoomFragment2) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return fragment.videoFragments.size
    }

    /**
     * Returns the listed instance rather than a new fragment. The cast throws if an entry is not a
     * MonitorPlayerFragment.
     */
    override fun createFragment(position: Int): MonitorPlayerFragment  {
       return fragment.videoFragments[position] as MonitorPlayerFragment
    }
}
