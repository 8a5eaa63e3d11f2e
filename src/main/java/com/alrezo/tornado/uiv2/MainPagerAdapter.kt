/*
 * Backs a ViewPager2 with the activity's fragments list, giving one page per list entry in list
 * order.
 */
package com.alrezo.tornado.uiv2

import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(private val activity: MainActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = activity.fragments.size

    override fun createFragment(position: Int) = activity.fragments[position]
}
