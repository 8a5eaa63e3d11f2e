/*
 * Pages ViewPager2 over the fragment's player fragment list, returning the stored fragment
 * instance for each position.
 */
package com.alrezo.tornado.uiv2.monitor.room

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PlayerPagerAdapter(private val fragment: MonitorRoomFragment) :

    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragment.playerFragments.size

    override fun createFragment(position: Int): Fragment {
        val mediaItem = fragment.playerFragments[position]
        return mediaItem
    }

}
