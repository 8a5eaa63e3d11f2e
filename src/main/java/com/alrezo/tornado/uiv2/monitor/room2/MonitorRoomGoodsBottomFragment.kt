/*
 * Shows a bottom sheet with two tabbed PromotionFragment pages, titled goods and shops, for one
 * keyID, plus a search bar inside the sheet. initView builds both pages once and links them to a
 * ViewPager2 and a MagicIndicator tab strip. It also wires search open, cancel and submit so each
 * passes a keyword to the page on screen through search(). The back key and taps on the
 * coordinator layout close the search bar first when it is visible, and only dismiss the sheet
 * when it is not.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.adapter.FragmentStateAdapter
import carbon.widget.ConstraintLayout
import com.drake.channel.receiveEventLive
import com.dylanc.viewbinding.binding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lornera.myktx.compatColor
import com.lornera.myktx.dp2px
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentMonitorVideoGoodsBinding
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.base.waitLogin
import com.alrezo.tornado.ui.main.mine.buyer.shopcar.ShoppingCartActivity
import com.alrezo.tornado.uiv2.UserRefreshEvent
import com.alrezo.tornado.uiv2.common.BottomSheetDialog
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.hideImm
import com.alrezo.tornado.utils.requestImm
import com.alrezo.tornado.utils.viewpager2.bind
import com.alrezo.tornado.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The no-argument constructor is the one the system calls when it recreates the sheet, so keyID
 * must come from the arguments and not from a field.
 */
class MonitorRoomGoodsBottomFragment() :
    BottomSheetDialog<BaseDialogFragment.Callbacks>(R.layout.fragment_monitor_video_goods) {

    /** keyID is kept in the arguments, so a sheet the system makes again still has it. */
    constructor(keyID: Int) : this() {
        arguments = bundleOf("keyID" to keyID)
    }

    /**
     * requireArguments throws if no arguments were set, so a sheet built with the no-argument
     * constructor alone fails on first access; a Bundle without the key gives 0.
     */
    val keyID by lazy { requireArguments().getInt("keyID") }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully open each time it starts, and a dim amount of 0 leaves whatever
        // is behind the sheet undimmed.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.window?.setDimAmount(0f)
    }


    override fun onSetBackground() {
        // Uses the transparent colour resource so only the panel's own layout is drawn, not a
        // window background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(compatColor(R.color.translant)))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            //返回按钮处理
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {//抬起的如果是BACK
                    // Only the key-up of BACK is checked. While the search bar is shown, the
                    // cancel handler runs and true consumes the event. Every other case returns
                    // false and falls through to the dialog's normal back handling.
                    if (binding.relativeLayoutSearch.visibility == View.VISIBLE) {
                        binding.textViewCancel.callOnClick()
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        receiveEventLive<UserRefreshEvent> {

        }
        // Panel height is the screen height minus a 16:9 band as wide as the screen, plus 10dp.
        // Because the integer division happens before the multiply, a 1080×2340 screen gives
        // 1080/16 = 67, times 9 is 603, so the height is 2340 − 603 = 1737 px plus 10dp.
        binding.constraintLayout.layoutParams.height =
            ScreenUtils.getHeight(requireContext()) - ScreenUtils.getWidth(requireContext()) / 16 * 9 + 10.dp2px.toInt()
        // A tap on the area around the panel closes an open search bar first, and only a later tap
        // dismisses the sheet.
        binding.coordinatorLayout.setOnClickListener {
            if (binding.relativeLayoutSearch.visibility == View.VISIBLE) {
                binding.textViewCancel.callOnClick()
                return@setOnClickListener
            }
            dismiss()
        }
    }

    /**
     * Hands the sized constraint layout to the base class as the view the bottom-sheet behaviour
     * drives.
     */
    override fun onGetBehaviorViewGroup(): ConstraintLayout {
        return binding.constraintLayout
    }

    private val binding by binding<FragmentMonitorVideoGoodsBinding>()

    /**
     * 初始化试图
     */
    private fun initView() {
        // The page instances are built once, and createFragment hands back these same objects.
        // That lets the search handlers reach the live page through pageData[currentItem]. Title
        // indexes 0 and 1 must stay in this order. In a sheet the system made again, the pages
        // the child fragment manager restored (the adapter's tags "f0" and "f1") are taken.
        val pageData = listOf(
            childFragmentManager.findFragmentByTag("f0") as? PromotionFragment ?: PromotionFragment(keyID, 0),
            childFragmentManager.findFragmentByTag("f1") as? PromotionFragment ?: PromotionFragment(keyID, 1),
        )


        binding.magicIndicator.updateLayoutParams {
            // Gives each tab 64dp, so the two pages make the strip 128dp wide.
            width = ((pageData.size.toFloat()) * (64).dp2px).toInt()
        }

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return pageData.size
            }

            override fun createFragment(position: Int): PromotionFragment {
                return pageData[position]
            }
        }
        val commonNavigator = CommonNavigator(requireContext()).apply {
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getTitleView(context: Context, index: Int): ScaleTransitionPagerTitleView {
                    // Index 0 builds the goods title and every other index builds the shops title.
                    // Each click both switches the pager and relabels the search-type text with
                    // the same leading glyph. A swipe between pages moves the tab but does not
                    // change that label.
                    return when (index) {
                        0 -> {
                            val pagerTitleView = ScaleTransitionPagerTitleView(context).apply {
                                text = "商品"
                                textSize = 14f
                                normalColor = this@MonitorRoomGoodsBottomFragment.compatColor(R.color.grey)
                                selectedColor = this@MonitorRoomGoodsBottomFragment.compatColor(R.color.green_v2)
                                minScale = 0.9f
                                this.setOnClickListener {
                                    binding.viewPager.currentItem = 0
                                    binding.textViewSearchType.text = "\ue65a" + " 商品"
                                }
                            }
                            pagerTitleView
                        }
                        else -> {
                            val pagerTitleView = ScaleTransitionPagerTitleView(context).apply {
                                text = "店铺"
                                textSize = 14f
                                normalColor = this@MonitorRoomGoodsBottomFragment.compatColor(R.color.grey)
                                selectedColor = this@MonitorRoomGoodsBottomFragment.compatColor(R.color.green_v2)
                                minScale = 0.9f
                                this.setOnClickListener {
                                    binding.viewPager.currentItem = 1
                                    binding.textViewSearchType.text = "\ue65a" + " 店铺"
                                }
                            }
                            pagerTitleView
                        }
                    }
                }


                override fun getCount(): Int {
                    return pageData.size
                }

                override fun getIndicator(context: Context): LinePagerIndicator {
                    return LinePagerIndicator(context).apply {
                        setColors(this@MonitorRoomGoodsBottomFragment.compatColor(R.color.green_v2))
                        mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    }
                }
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Lets the tab strip follow the pager's scrolling and selected page.
        binding.magicIndicator.bind(binding.viewPager) //滑动监听

        binding.textViewShoppingCart.setOnClickListener {
            waitLogin {
                startActivity(Intent(requireContext(), ShoppingCartActivity::class.java))
            }
        }

        //开启搜索
        binding.imageViewSearch.setOnClickListener {
            binding.run {
                relativeLayoutSearch.animateVisibility(View.VISIBLE)
                // Opening the search sends an empty keyword and cancelling sends null. Only the
                // page currently on screen gets the call, and the other page is not told.
                pageData[binding.viewPager.currentItem].search("")
                // Clearing the field here also runs afterTextChanged, which hides the clear
                // button.
                editText.setText("")
                requestImm(editText)
            }


        }
        //取消搜索
        binding.textViewCancel.setOnClickListener {
            binding.run {
                // Mirrors the open handler in reverse: the bar hides, the current page gets null,
                // and the keyboard closes.
                relativeLayoutSearch.animateVisibility(View.GONE)
                pageData[binding.viewPager.currentItem].search(null)
                editText.setText("")
                hideImm(editText)
            }
        }
        //有关键字时显示清空按钮
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // INVISIBLE rather than GONE keeps the clear button's space, so the field does not
                // shift as text comes and goes.
                binding.imageViewKeywordClear.animateVisibility(if (s == null || s.isEmpty()) View.INVISIBLE else View.VISIBLE)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        //开始搜索
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The check uses isEmpty, not isBlank, so a keyword of only spaces such as "  " is
                // still sent to the page. An empty field shows a toast and returns false.
                if (binding.editText.text.toString().isEmpty()) {
                    ToastUtil.showToast("请输入关键字搜索")
                    return@setOnEditorActionListener false
                }
                // The keyword goes to the page selected at submit time; switching tabs afterwards
                // does not resend it to the other page.
                pageData[binding.viewPager.currentItem].search(binding.editText.text.toString())
                hideImm(binding.editText)
                return@setOnEditorActionListener true
            }
            // Editor actions other than search are not handled here.
            false
        }
        //清空关键字
        binding.imageViewKeywordClear.setOnClickListener {
            // Clearing the field does not call search, so the page keeps its last results until
            // the next submit or cancel; the keyboard is requested again for new input.
            binding.editText.setText("")
            requestImm(binding.editText)
        }
    }
}
