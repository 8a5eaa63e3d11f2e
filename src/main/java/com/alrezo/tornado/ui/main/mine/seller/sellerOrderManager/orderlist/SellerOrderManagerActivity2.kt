/*
 * A seller's order-management screen built from six SellerOrderListFragment pages in a ViewPager,
 * each created with its own status code, under a MagicIndicator tab strip with red count badges.
 * Search text from the title bar is pushed into every fragment's keyword. Choosing a sale type, or
 * switching page, calls reSetSaleType with the stored saleType, but only on the visible page's
 * fragment. Fragments report counts back through SellerOrderCallbacks.onRefreshBadge; these are
 * cached per tab, and the navigator is redrawn only when a count changes. The starting page comes
 * from an intent extra, which onCreate reads before building the views.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ActivitySellerOrderManager2Binding
import com.alrezo.tornado.model.bean.MerchantStatisticsModel
import com.alrezo.tornado.ui.base.BaseImmersionActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.SellerOrderCallbacks
import com.alrezo.tornado.view.TemplateTitleBar
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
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
 * Implements SellerOrderCallbacks so the list fragments can push badge counts, ask for the
 * sale-type popup and close this screen.
 */
class SellerOrderManagerActivity2 : BaseImmersionActivity(), SellerOrderCallbacks {

    /**
     * 跳转到这里的全局标识
     */
    private var mBroilerWantTo = 0

    /**
     * The first access inflates the layout and calls setContentView, so the content view is set
     * the first time initView touches binding.
     */
    private val binding: ActivitySellerOrderManager2Binding by lazy {
        ActivitySellerOrderManager2Binding.inflate(layoutInflater).apply { setContentView(root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null) {
            // Defaults to 0, the first tab, when the extra is absent; initViewPager later uses
            // this value as a page index.
            mBroilerWantTo = intent.getIntExtra(EXTRA_PAGE, 0)
        }

        // Must run after mBroilerWantTo is read, because initViewPager jumps to that page at its
        // end.
        initView()
    }

    /**
     * Created on the first tap of the sale-type selector and reused for every later tap.
     */
    private var choicePricePopup: ChoiceMenuWordPopup? = null
    /**
     * Filled only while the popup is first built, so it holds the five labels once, in the order
     * the popup lists them.
     */
    private val saleTypeList: MutableList<String> = mutableListOf()
    private fun initView() {
        binding.templateBlurTitle.binding.editTextSearch.hint = "订单号、商品名、规格名等"
        binding.templateBlurTitle.setSearchCallbacks(object : TemplateTitleBar.SearchCallbacks {
            override fun onSearch(editText: EditText) {
                // A submitted empty search clears the keyword on all six fragments; any other text
                // becomes the keyword on each of them.
                fragments.forEach {
                    it.keyword = if (TextUtils.isEmpty(editText.text))
                        null
                    else
                        editText.text.toString()
                }
            }

            override fun onSearchStart(editText: EditText) {
                // Empty text at search start is ignored, so the previous keyword stays on the
                // fragments.
                if (!TextUtils.isEmpty(editText.text)) {
                    fragments.forEach {
                        it.keyword = editText.text.toString()
                    }
                }
            }

            override fun onSearchStop(editText: EditText) {
                // Leaving search mode clears the keyword on every fragment.
                fragments.forEach {
                    it.keyword = null
                }
            }
        })

        initViewPager()

        binding.llayoitChoiceSaletype.setOnClickListener {
            // The run block executes only while no popup exists yet, which keeps saleTypeList from
            // being filled twice.
            val choicePricePopup = this.choicePricePopup ?: run {
                saleTypeList.add("全部")
                saleTypeList.add("现售")
                saleTypeList.add("预售")
                saleTypeList.add("活动")
                saleTypeList.add("团购")
                // The click position indexes saleTypeList, and the popup is given the anchor
                // layout's width.
                ChoiceMenuWordPopup(this, { _, view, position, l ->
                    val popup = this.choicePricePopup
                    // The field is read at click time; it was assigned before the popup was first
                    // shown, so it is set by then.
                    if (popup != null) {
                        popup.dismiss()
                        binding.txtSaleType.text = saleTypeList.get(position)
                        // The chosen label is mapped to a code that does not follow list order:
                        // the fourth label gives 4 and the fifth gives 3. For example, picking
                        // position 3 shows the fourth label and sets saleType to 4.
                        when (binding.txtSaleType.text.toString()) {
                            "全部" -> {
                                saleType = 0
                                // Only the visible page reloads here; each other page picks up the
                                // new saleType when it is selected later, through onPageSelected.
                                getData(binding.viewPager.currentItem)
                            }
                            "现售" -> {
                                saleType = 1
                                getData(binding.viewPager.currentItem)
                            }
                            "预售" -> {
                                saleType = 2
                                getData(binding.viewPager.currentItem)
                            }
                            "活动" -> {
                                saleType = 4
                                getData(binding.viewPager.currentItem)
                            }
                            "团购" -> {
                                saleType = 3
                                getData(binding.viewPager.currentItem)
                            }
                        }
                    }
                }, saleTypeList, binding.llayoitChoiceSaletype.width)
            }
            this.choicePricePopup = choicePricePopup
            // Shows the popup directly below the selector with no offset.
            choicePricePopup.showAsDropDown(binding.llayoitChoiceSaletype, 0, 0)
        }
    }

    /**
     * The order of these titles sets each page's index. getData also matches against these exact
     * strings, so renaming a title means changing both places.
     */
    private val mPageTitleList: List<String> = listOf(
        "待付款",
        "待成团",
        "待发货",
        "待收货",
        "客户评价",
        "已完成"
    )

    /**
     * Each page gets its own status code (0, 17, 1, 2, 3, 99); the 99 of the last page is what the
     * badge logic checks via state.
     */
    private var unpayFragment: SellerOrderListFragment = SellerOrderListFragment.newInstance(0)
    private var ungroupFragment: SellerOrderListFragment = SellerOrderListFragment.newInstance(17)
    private var unsendFragment: SellerOrderListFragment = SellerOrderListFragment.newInstance(1)
    private var unreceiveFragment: SellerOrderListFragment = SellerOrderListFragment.newInstance(2)
    private var evaluateFragment: SellerOrderListFragment = SellerOrderListFragment.newInstance(3)
    private var finishFragment: SellerOrderListFragment = SellerOrderListFragment.newInstance(99)

    /**
     * A getter, so each access builds a new list from the current fields and reflects the
     * reassignments made in instantiateItem.
     */
    private val fragments get() = listOf(unpayFragment,
        ungroupFragment,
        unsendFragment,
        unreceiveFragment,
        evaluateFragment,
        finishFragment)

    /**
     * One cached count per tab, at the same index as mPageTitleList.
     */
    private val mBadgeCountList = mutableListOf(0, 0, 0, 0, 0, 0)

    private var mPagerAdapter: FragmentStatePagerAdapter? = null
    private var mCommonNavigator: CommonNavigator? = null
    private var saleType: Int = 0 // 0,全部 1,现售 2,预售 3,团购 4,活动

    private fun initViewPager() {
        mPagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {

            override fun getCount(): Int = mPageTitleList.size

            // Hands the adapter the fragment already created for this position.
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The fragment manager may return a restored instance rather than the one held in
                // the field. Storing it back keeps keyword and reSetSaleType reaching the fragment
                // actually on screen.
                val fragment = super.instantiateItem(container, position) as SellerOrderListFragment
                when (position) {
                    0 -> unpayFragment = fragment
                    1 -> ungroupFragment = fragment
                    2 -> unsendFragment = fragment
                    3 -> unreceiveFragment = fragment
                    4 -> evaluateFragment = fragment
                    5 -> finishFragment = fragment
                }
                return fragment
            }
        }
        binding.viewPager.adapter = mPagerAdapter
        // A limit of 6 keeps all pages alive around the current one, so their fragments and
        // keywords persist while paging.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Every page change, including a tab tap, reloads the new page with the current
                // saleType.
                getData(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        mCommonNavigator = CommonNavigator(this@SellerOrderManagerActivity2)
        mCommonNavigator!!.isSkimOver = true
        mCommonNavigator!!.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int = mPageTitleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = BadgePagerTitleView(context)
                val innerTitle = ColorTransitionPagerTitleView(context)
                innerTitle.text = mPageTitleList[index]
                // Normal and selected colors are the same, so only the line indicator marks the
                // selected tab.
                innerTitle.normalColor = context.resources.getColor(R.color.themecolor)
                innerTitle.selectedColor = context.resources.getColor(R.color.themecolor)
                titleView.setInnerPagerTitleView(innerTitle)
                titleView.setOnClickListener { binding.viewPager.currentItem = index }

                // Example: a count of 5 on the last tab shows no badge while the keyword is empty,
                // but shows "5" once a search is active. On any tab, a count of 0 removes the
                // badge.
                if (mBadgeCountList[index] > 0) {
                    // the finished tab shows no badge unless a search keyword is active
                    if (fragments[index].state == 99 && TextUtils.isEmpty(fragments[index].keyword)) {
                        titleView.setBadgeView(null)
                    } else {
                        val badgeTv: TextView = LayoutInflater.from(context).inflate(
                            R.layout.simple_count_red_badge_layout, null, false) as TextView
                        badgeTv.text = mBadgeCountList[index].toString()
                        titleView.setBadgeView(badgeTv)
                    }
                } else {
                    titleView.setBadgeView(null)
                }
                // Moves the badge 8dp left of the title's right edge and 6dp above its top.
                titleView.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT,
                    -UIUtil.dip2px(context, 8.0))
                titleView.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP,
                    -UIUtil.dip2px(context, 6.0))
                // Keeps the badge visible after its tab is selected.
                titleView.isAutoCancelBadge = false

                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.resources.getColor(R.color.themecolor))
                indicator.mode = 1
                return indicator
            }
        }
        binding.tabLayout.navigator = mCommonNavigator as IPagerNavigator
        // Links the tab strip to the ViewPager's scrolling and selection.
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)

        // Jumps without animation to the page index taken from the intent.
        binding.viewPager.setCurrentItem(mBroilerWantTo, false)
    }

    private fun getData(position: Int) {
        // Chooses the fragment by title text, which matches fragments[position] for the six valid
        // positions.
        when (mPageTitleList[position]) {
            "待付款" -> {
                unpayFragment.reSetSaleType(saleType)
            }
            "待成团" -> {
                ungroupFragment.reSetSaleType(saleType)
            }
            "待发货" -> {
                unsendFragment.reSetSaleType(saleType)
            }
            "待收货" -> {
                unreceiveFragment.reSetSaleType(saleType)
            }
            "客户评价" -> {
                evaluateFragment.reSetSaleType(saleType)
            }
            "已完成" -> {
                finishFragment.reSetSaleType(saleType)
            }
        }
    }

    /**
     * Each count is compared with the cached one, and the last two fields count as 0 when null.
     * Example: if only daiFaHouNum changes from 2 to 3, index 2 is updated and the navigator is
     * redrawn once. If nothing changed, the redraw is skipped.
     */
    override fun onRefreshBadge(model: MerchantStatisticsModel) {
        var needRefresh = false
        if (mBadgeCountList[0] != model.weiFuKuanNum) {
            mBadgeCountList[0] = model.weiFuKuanNum
            needRefresh = true
        }
        if (mBadgeCountList[1] != model.daichengtuanNum) {
            mBadgeCountList[1] = model.daichengtuanNum
            needRefresh = true
        }
        if (mBadgeCountList[2] != model.daiFaHouNum) {
            mBadgeCountList[2] = model.daiFaHouNum
            needRefresh = true
        }
        if (mBadgeCountList[3] != model.daiShouHouNum) {
            mBadgeCountList[3] = model.daiShouHouNum
            needRefresh = true
        }
        if (mBadgeCountList[4] != (model.yiPingJia ?: 0)) {
            mBadgeCountList[4] = model.yiPingJia ?: 0
            needRefresh = true
        }
        if (mBadgeCountList[5] != (model.completeNum ?: 0)) {
            mBadgeCountList[5] = model.completeNum ?: 0
            needRefresh = true
        }
        if (needRefresh) {
            // Rebuilds every title view through getTitleView with the new counts; this needs
            // initViewPager to have run.
            mCommonNavigator!!.notifyDataSetChanged()
        }
    }

    override fun onWantSwitchSaleType() {
        // Runs the same listener as a tap, building the popup first if it does not exist yet.
        binding.llayoitChoiceSaletype.callOnClick()
    }

    override fun finishActivity() {
        finish()
    }

    companion object {
        private const val EXTRA_PAGE = "extra_page"

        /**
         * @param type index of the page to open, or null for the default page
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context?, type: Int? = null): Intent {
            // A null type adds no extra, so onCreate falls back to page 0.
            return Intent(context, SellerOrderManagerActivity2::class.java).apply {
                type?.let { this.putExtra(EXTRA_PAGE, it) }
            }
        }

        /**
         * Starts the screen straight away with the given page index always put in the intent.
         */
        fun intentThere(context: Context, position: Int) {
            val intent = Intent(context, SellerOrderManagerActivity2::class.java)
            intent.putExtra(EXTRA_PAGE, position)
            context.startActivity(intent)
        }

    }
}
