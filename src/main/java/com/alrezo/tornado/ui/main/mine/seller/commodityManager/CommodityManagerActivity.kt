/*
 * Shows a shop's goods in five status tabs: a ViewPager of list fragments under a tab bar whose
 * titles can carry red count badges. The search field in the title bar pushes its keyword to every
 * fragment at once. The fragments report their counts back through onRefreshBadge, which rebuilds
 * the tab titles only when a count changes. The intent extras from newIntent pick the starting tab
 * and can hold a keyword that is searched once, on the first resume.
 */
package com.alrezo.tornado.ui.main.mine.seller.commodityManager

import com.dylanc.viewbinding.binding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ActivityUserOrderManagerBinding
import com.alrezo.tornado.model.bean.GroupGoodsListModel
import com.alrezo.tornado.ui.base.BaseImmersionActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.RefreshBadgeCallbacks
import com.alrezo.tornado.ui.main.mine.seller.commodityManager.CommodityManagerMergeFragment.Companion.newInstance
import com.alrezo.tornado.view.TemplateTitleBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * 商品管理
 */
class CommodityManagerActivity : BaseImmersionActivity(), RefreshBadgeCallbacks<GroupGoodsListModel.ContentBean> {

    private val binding: ActivityUserOrderManagerBinding by binding()

    private var mCommonNavigator: CommonNavigator? = null
    /**
     * Each title's index matches the same index in mFragmentList and mBadgeCountList, so the three
     * lists must be reordered together.
     */
    private val mTitleList: List<String> = listOf("出售中", "停售中", "审核中", "审核失败", "已下架")
    /**
     * Only indices 0 to 4 are read or written, one for each title.
     */
    private val mBadgeCountList: MutableList<Int> = mutableListOf(0, 0, 0, 0, 0, 0)
    /**
     * The argument passed to newInstance is a status value and is not the tab position: tab 0 gets
     * 1, tab 1 gets 5, and so on. These same instances are handed to the pager and get setKeyword
     * calls.
     */
    private val mFragmentList: List<CommodityManagerMergeFragment> = listOf<CommodityManagerMergeFragment>(
        newInstance(1),
        newInstance(5),
        newInstance(0),
        newInstance(2),
        newInstance(3),
    )
    /**
     * Page index of the starting tab. ViewPager clamps an out-of-range value to the nearest valid
     * page.
     */
    private var mWantTo = 0
    /**
     * Keyword from the intent. It is cleared in onResume the first time it is used, so later
     * resumes do not search again.
     */
    private var mKeyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWantTo = intent.getIntExtra(EXTRA_WANT_TO, 0)
        mKeyword = intent.getStringExtra(EXTRA_KEYWORD)
        setContentView(R.layout.activity_user_order_manager)
        initView()
    }

    private fun initView() {
        binding.templateBlurTitle.setTitleText("商品管理")
        binding.templateBlurTitle.binding.editTextSearch.hint = "搜索本店商品"
        binding.templateBlurTitle.setSearchCallbacks(object : TemplateTitleBar.SearchCallbacks {
            override fun onSearch(editText: EditText) {
                mFragmentList.forEach {
                    // Empty text becomes a null keyword rather than an empty string, which is the
                    // same value onSearchStop sends.
                    it.setKeyword(if (TextUtils.isEmpty(editText.text)) null else editText.text.toString())
                }
            }

            override fun onSearchStart(editText: EditText) {
                // When the search opens with an empty field, the fragments are left untouched.
                if (!TextUtils.isEmpty(editText.text)) {
                    mFragmentList.forEach {
                        it.setKeyword(editText.text.toString())
                    }
                }
            }

            override fun onSearchStop(editText: EditText) {
                mFragmentList.forEach {
                    it.setKeyword(null)
                }
            }
        })
        initViewPager()
    }

    override fun onResume() {
        super.onResume()
        if (mKeyword != null) {
            val keyword = mKeyword
            // Cleared before use, so returning to this screen later does not search again.
            mKeyword = null
            binding.templateBlurTitle.openSearch()
            binding.templateBlurTitle.binding.editTextSearch.setText(keyword)
            // Sends the search action to the field, as if the user had pressed the search key
            // after the text was set.
            binding.templateBlurTitle.binding.editTextSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
    }

    private fun initViewPager() {
        // getItem returns the prebuilt instances instead of creating new ones, so the keyword
        // calls made through mFragmentList reach the fragments the pager shows.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return mFragmentList.size
            }

            override fun getItem(position: Int): CommodityManagerMergeFragment {
                return mFragmentList.get(position)
            }
        }
        mCommonNavigator = CommonNavigator(this)
        mCommonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = mTitleList[index]
                simplePagerTitleView.normalColor = context.resources.getColor(R.color.themecolor)
                simplePagerTitleView.selectedColor = context.resources.getColor(R.color.themecolor)
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView)
                badgePagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                // A badge is shown only for a count above zero. A count of zero or less removes
                // the badge.
                if (mBadgeCountList[index] > 0) {
                    val badgeTextView = LayoutInflater.from(context).inflate(R.layout.simple_count_red_badge_layout, null) as TextView
                    badgeTextView.text = mBadgeCountList[index].toString()
                    badgePagerTitleView.setBadgeView(badgeTextView)
                } else {
                    badgePagerTitleView.setBadgeView(null)
                }
                // Both offsets are -8dp from the title's right and top edges, so the badge
                // slightly overlaps the top-right corner of the text.
                badgePagerTitleView.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 8.0)))
                badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 8.0)))
                // The badge stays when its tab is selected. It changes only when onRefreshBadge
                // updates the counts.
                badgePagerTitleView.setAutoCancelBadge(false)
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.resources.getColor(R.color.themecolor))
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        binding.tabLayout.navigator = mCommonNavigator
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)
        // With a limit of 5 and only 5 pages, every page stays within range of any selected page,
        // so all fragments are kept.
        binding.viewPager.offscreenPageLimit = mFragmentList.size
        binding.viewPager.currentItem = mWantTo
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * Copies the five counts into the badge slots in tab order. It calls notifyDataSetChanged only
     * if at least one count changed, which makes getTitleView run again for every tab. For
     * example, if the stored sellNum is 0 and the model sends 3, slot 0 becomes 3, refreshed
     * becomes true and tab 0 shows a "3" badge. If the same model arrives again, nothing is
     * redrawn.
     */
    override fun onRefreshBadge(model: GroupGoodsListModel.ContentBean) {
        var refreshed = false
        if (mBadgeCountList[0] != model.sellNum) {
            mBadgeCountList[0] = model.sellNum
            refreshed = true
        }
        if (mBadgeCountList[1] != model.offSaleNum) {
            mBadgeCountList[1] = model.offSaleNum
            refreshed = true
        }
        if (mBadgeCountList[2] != model.auditNum) {
            mBadgeCountList[2] = model.auditNum
            refreshed = true
        }
        if (mBadgeCountList[3] != model.auditFailNum) {
            mBadgeCountList[3] = model.auditFailNum
            refreshed = true
        }
        if (mBadgeCountList[4] != model.soldOutNum) {
            mBadgeCountList[4] = model.soldOutNum
            refreshed = true
        }
        if (refreshed) {
            mCommonNavigator!!.notifyDataSetChanged()
        }
    }

    companion object {
        private const val EXTRA_WANT_TO = "extra_want_to"
        private const val EXTRA_KEYWORD = "extra_keyword"

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, wantTo: Int, keyword: String? = null): Intent {
            val intent = Intent(context, CommodityManagerActivity::class.java)
            intent.putExtra(EXTRA_WANT_TO, wantTo)
            intent.putExtra(EXTRA_KEYWORD, keyword)
            return intent
        }
    }
}
