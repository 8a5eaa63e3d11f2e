/*
 * Builds the tab strip on EditTemplateFragment that switches between the range layout and the area
 * layout. Each title is a grey text tab that turns to the theme colour when selected. A click
 * moves the selection through the fragment's container helper, swaps which binding rows are
 * visible, sets the label text and stores the tab index as the delivery model's status. The
 * indicator is a filled wrap drawn behind the selected title.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.content.Context
import android.graphics.Color
import android.view.View
import com.alrezo.tornado.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class DistanceTitleNavigatorAdapter(
    private val distanceTitle: Array<String>,
    private val fragment: EditTemplateFragment
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return distanceTitle.size
    }

    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.text = distanceTitle[i]
        simplePagerTitleView.setNormalColor(fragment.resources.getColor(R.color.grey))
        simplePagerTitleView.selectedColor = fragment.resources.getColor(R.color.themecolor)
        simplePagerTitleView.setOnClickListener {
            // Hands the tapped index to the container helper, which moves the indicator and the
            // selected title colour to it.
            fragment.mFragmentContainerHelper.handlePageSelected(i)
            // Index 0 shows the three range rows and hides the area row, and index 1 does the
            // reverse; any other index leaves visibility and the label unchanged.
            when(i){
                0 -> {
                    fragment.binding.linearLayoutSimulateRange.visibility = View.VISIBLE
                    fragment.binding.linearLayoutSelfDistanceFirst.visibility = View.VISIBLE
                    fragment.binding.linearLayoutSelfDistanceSecond.visibility = View.VISIBLE
                    fragment.binding.linearLayoutSelfArea.visibility = View.GONE
                    fragment.binding.textViewSimulate.text = "模拟范围"
                }
                1 -> {
                    fragment.binding.linearLayoutSimulateRange.visibility = View.GONE
                    fragment.binding.linearLayoutSelfDistanceFirst.visibility = View.GONE
                    fragment.binding.linearLayoutSelfDistanceSecond.visibility = View.GONE
                    fragment.binding.linearLayoutSelfArea.visibility = View.VISIBLE
                    fragment.binding.textViewSimulate.text = "模拟地区"
                }
            }
            // Status is the tab index itself, so the order of distanceTitle must match the status
            // values. When mMerchantDeliveryModel is null the click changes only the UI.
            fragment.mMerchantDeliveryModel?.status = i
        }
        return simplePagerTitleView
    }

    /**
     * The WrapPagerIndicator fills a shape around the selected title with a fixed colour,
     * independent of the title colours.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val wrapPagerIndicator = WrapPagerIndicator(context)
        wrapPagerIndicator.setFillColor(Color.parseColor("#ebe4e3"))
        return wrapPagerIndicator
    }
}
