/*
 * Keeps a MagicIndicator in step with a ViewPager2. It registers one page-change callback that
 * forwards scroll offsets, page selections and scroll-state changes to the indicator. The callback
 * is never unregistered, so calling bind twice on the same pair forwards every event twice.
 */
package com.alrezo.tornado.utils.viewpager2

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPager2Helper {
    @JvmStatic
    fun bind(
        magicIndicator: MagicIndicator,
        viewPager: ViewPager2
    ) {
        // Each override calls super first and then passes the same arguments unchanged to the
        // indicator.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
