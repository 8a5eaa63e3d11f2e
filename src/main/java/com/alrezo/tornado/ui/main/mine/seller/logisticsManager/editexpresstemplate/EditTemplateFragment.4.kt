package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AreaSelectStatusModel
import com.alrezo.tornado.model.bean.BillingMethodModel
import com.alrezo.tornado.model.bean.ConditionalShippingModel
import com.alrezo.tornado.model.bean.ExpressTemplateModel
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.utils.InputDigitalValueFilter
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.view.divider.DashLineItemDivider
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class EditTemplateFragment : BaseFragmentWithCallback<EditTemplateFragment.Callbacks>() {

    /**
     * Handler on the main looper, so delayed messages are handled on the UI thread and can touch
     * views.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    interface Callbacks : FragmentCallbacks {
        fun onGetScrollView(): NestedScrollView
    }

    private val mFragmentContainerHelper = FragmentContainerHelper()
    private var mExpressTemplateModel: ExpressTemplateModel? = null
    private var mType = 0
    private var mEditTemplateAdapter: EditTemplateAdapter? = null
    private var mConditionCountData: MutableList<ConditionalShippingModel> = ArrayList()
    private var mConditionWeightData: MutableList<ConditionalShippingModel> = ArrayList()
    private var mConditionVolumeData: MutableList<ConditionalShippingModel> = ArrayList()
    private var mConditionShippingAdapter: ConditionShippingAdapter? = null

    private fun initView() {
        binding.editTextTemplateName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Empty text is never written to the model, so clearing the field leaves the last
                // non-empty name in mExpressTemplateModel.
                if (!TextUtils.isEmpty(s)) {
                    mExpressTemplateModel?.templateName = s.toString()
                    // Check the name only once typing has paused for a second
                    mHandler.removeMessages(CHECK_TEMPLATE_NAME)
                    mHandler.sendEmptyMessageDelayed(CHECK_TEMPLATE_NAME, 1000)
                }
            }
        })

        binding.imageViewClearSendArea.setOnClickListener { binding.textViewSendArea.text = "" }
        binding.linearLayoutAddressInfo.setOnClickListener {
            PickAreaDialogFragment.newInstance(
                    AreaSelectStatusModel(mExpressTemplateModel?.nSelectCode
                            ?: "0", mExpressTemplateModel?.notFullySelected
                            ?: ""),
                    AreaSelectStatusModel(
                            "",
                            ""))
                    .apply {
                        // The picked name is shown as-is, and both codes are stored on the model
                        // for the send area.
                        setCallbacks(object : PickAreaDialogFragment.Callbacks {
                            override fun onDialogSelectFinish(strName: String, nSelectCode: String, notFullySelected: String) {
                                binding.textViewSendArea.text = strName
                                mExpressTemplateModel?.nSelectCode = nSelectCode
                                mExpressTemplateModel?.notFullySelected = notFullySelected
                            }
                        })
                    }
                    .show(childFragmentManager, "PickAreaDialogFragment")
        }

        binding.textViewSendTime.setOnClickListener {
            ShipTimeSelectDialogFragment.newInstance(binding.textViewSendTime.text.toString())
                    .apply {
                        setCallbacks(object : ShipTimeSelectDialogFragment.Callbacks {
                            override fun onDialogSelectFinish(strTime: String) {
                                // Picking a time hides the clear icon, the same as clearing does.
                                binding.textViewSendTime.text = strTime
                                binding.imageViewClearSendTime.visibility = View.GONE
                                mExpressTemplateModel?.deliverTime = strTime
                            }
                        })
                    }
                    .show(childFragmentManager, "ShipTimeSelectDialogFragment")
        }

        binding.imageViewClearSendTime.setOnClickListener {
            binding.textViewSendTime.text = ""
            binding.imageViewClearSendTime.visibility = View.GONE
            mExpressTemplateModel?.deliverTime = ""
        }

        binding.imageViewSendTimeTip.setOnClickListener {
            MaterialDialog.Builder(requireContext())
                    .title("发货时间承诺")
                    .content("""
                        |发货时间承诺是交易约定服务中的一种类型。
                        |1、该服务指卖家可以根据自身商品库存情况、发货能力等综合因素，在基础发货时间（72小时）上自主承诺商品的发货时间；
                        |2、若卖家在买家付款后未按设定的发货时间发货的，则需对消费者进行相应的补偿，平台也会记录灰名单，将会影响平台对卖家的综合评估（商品、店铺排序、推荐等）。（预售商品发货时间 = 预售发货时间 + 发货时间）。
                        |3、发货时效选项有：4小时内、8小时内 、12小时内、16小时内、20小时内、1天内、2天内、3天内、5天内、7天内、8天内、10天内、12天内、15天内。
                        """.trimMargin())
                    .positiveText("明白")
                    .show()
        }

        // The conditional-shipping section is shown only while the fixed-fee option is checked.
        binding.radioGroupShippingFree.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.checkBoxFixedFee) {
                binding.linearLayoutConditionShipping.visibility = View.VISIBLE
            } else {
                binding.linearLayoutConditionShipping.visibility = View.GONE
            }
        }

        // Exactly one of the three default-price panels is visible at a time. Any id other than
        // count or weight falls through to the third panel.
        binding.radioGroupPricingMethod.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radioButtonCount) {
                binding.linearLayout02.visibility = View.VISIBLE
                binding.linearLayout03.visibility = View.GONE
                binding.linearLayout04.visibility = View.GONE
            } else if (checkedId == R.id.radioButtonWeight) {
                binding.linearLayout02.visibility = View.GONE
                binding.linearLayout03.visibility = View.VISIBLE
                binding.linearLayout04.visibility = View.GONE
            } else {
                binding.linearLayout02.visibility = View.GONE
                binding.linearLayout03.visibility = View.GONE
                binding.linearLayout04.visibility = View.VISIBLE
            }
        }

        binding.checkBoxExpressInfo.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (mEditTemplateAdapter != null) {
                mEditTemplateAdapter!!.setShowExpressInfo(isChecked)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val footerView = View.inflate(context, R.layout.footer_view_add_express_template, null)
        footerView.findViewById<View>(R.id.text_view_add_express_template).setOnClickListener {
            // A new destination row is refused while the last row is incomplete. An empty list
            // always accepts the first row, and the toast numbers the blocking row by the list
            // size.
            if (mEditTemplateAdapter!!.data.size > 0 && !mEditTemplateAdapter!!.data[mEditTemplateAdapter!!.data.size - 1].isComplete) {
                ToastUtil.showToast("请先填写完“运送到（" + mEditTemplateAdapter!!.data.size + "）”")
                return@setOnClickListener
            }
            // New rows take the current mType so they match the selected pricing method.
            mEditTemplateAdapter?.addData(BillingMethodModel(mType, 1))
        }

        mEditTemplateAdapter = EditTemplateAdapter(null)
        // The adapter gets the child FragmentManager so dialogs it opens are tied to this
        // fragment.
        mEditTemplateAdapter?.setCallbacks { childFragmentManager }

        mEditTemplateAdapter?.openLoadAnimation(5)
        mEditTemplateAdapter?.addFooterView(footerView)
        binding.recyclerView.adapter = mEditTemplateAdapter
        // Nested scrolling is turned off so the list scrolls with the outer scroll view instead of
        // on its own.
        binding.recyclerView.isNestedScrollingEnabled = false

        binding.recyclerView.addItemDecoration(DashLineItemDivider())

        binding.checkBoxSelfExpress.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                binding.magicIndicatorSwitchDistance.visibility = View.VISIBLE
                binding.textViewSimulateSendArea.visibility = View.GONE
            } else {
                binding.magicIndicatorSwitchDistance.visibility = View.GONE
                binding.textViewSimulateSendArea.visibility = View.VISIBLE
            }
        }

        // Tab 0 is the distance-fee layout and tab 1 is the specified-area layout. The click
        // handler below relies on this order.
        val tabs = arrayOf("里程运费", "指定地区")
        val commonNavigator = CommonNavigator(context)
        // A pivot of 0.35 keeps the selected tab a little left of centre when the navigator
        // scrolls.
        commonNavigator.scrollPivotX = 0.35f
        commonNavigator.isFollowTouch = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = tabs[index]
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color_333333)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.title_theme_red)
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.setOnClickListener {
                    // The helper moves the indicator. The layouts below are switched by hand,
                    // because no pager drives them.
                    mFragmentContainerHelper.handlePageSelected(index)
                    if (index == 0) {
                        binding.linearLayoutTemplateDistance.visibility = View.VISIBLE
                        binding.include.linearLayoutTemplateOther.visibility = View.GONE
                        binding.linearLayoutConditionShipping.visibility = View.GONE
                    } else {
                        binding.linearLayoutTemplateDistance.visibility = View.GONE
                        binding.include.linearLayoutTemplateOther.visibility = View.VISIBLE
                        // On the area tab the condition section comes back only if its switch is
                        // on. The distance tab always hides it.
                        if (binding.swipeCompatConditionShipping.isChecked) {
                            binding.linearLayoutConditionShipping.visibility = View.VISIBLE
                        }
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                // With MODE_WRAP_CONTENT the line follows the title width, and the 30dp side
                // padding sets its length against that width.
                indicator.setPadding(UIUtil.dip2px(context, 30.0), 0, UIUtil.dip2px(context, 30.0), 0)
                indicator.roundRadius = 200f
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2f)
                indicator.setColors(ContextCompat.getColor(context, R.color.title_theme_red))
                return indicator
            }
        }
        binding.magicIndicatorSwitchDistance.navigator = commonNavigator
        mFragmentContainerHelper.attachMagicIndicator(binding.magicIndicatorSwitchDistance)

        binding.textViewSelfSelectAreaOther.setOnClickListener { getPresetAreaDialog() }
        binding.linearLayoutSimulateRange.setOnClickListener { getPresetAreaDialog() }
        binding.imageViewSelfClearAreaOther.setOnClickListener { binding.textViewSelfSelectAreaOther.text = "" }
        // Posted so the include layout has been measured. Before layout its height is 0. The
        // condition section is then sized to that height plus 30dp, for example 400px + 30dp.
        binding.include.linearLayoutTemplateOther.post {
            val params = binding.linearLayoutConditionShipping.layoutParams
            params.height = binding.include.linearLayoutTemplateOther.height + UIUtil.dip2px(requireContext(), 30.0)
            binding.linearLayoutConditionShipping.layoutParams = params
        }
        binding.switchCompatAreaOther.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                binding.include.linearLayoutAreaOther.visibility = View.VISIBLE
            } else {
                binding.include.linearLayoutAreaOther.visibility = View.GONE
            }
        }

        binding.include.textViewSelectAreaOther.setOnClickListener {
            PickAreaDialogFragment.newInstance(
                    if (mExpressTemplateModel?.getNotShippedAreaModel() != null)
                        AreaSelectStatusModel(mExpressTemplateModel?.getNotShippedAreaModel()!!.getnAreaCodes(),
                                mExpressTemplateModel?.getNotShippedAreaModel()!!.notFullySelectedCodes)
                    else
                        AreaSelectStatusModel("", ""),
                    AreaSelectStatusModel(
                            "",
                            ""))
                    .apply {
                        setCallbacks(object : PickAreaDialogFragment.Callbacks {
                            override fun onDialogSelectFinish(strName: String, nSelectCode: String, notFullySelected: String) {
                                binding.include.textViewSelectAreaOther.text = strName
                                mExpressTemplateModel?.setNotShippedAreaModel(nSelectCode, notFullySelected)
                                // An empty selection brings the "select" prompt back and hides the
                                // title; any name swaps them.
                                if (!TextUtils.isEmpty(strName)) {
                                    binding.include.textViewSelectAreaOther.visibility = View.GONE
                                    binding.include.textViewSelectAreaTitleOther.visibility = View.VISIBLE
                                } else {
                                    binding.include.textViewSelectAreaOther.visibility = View.VISIBLE
                                    binding.include.textViewSelectAreaTitleOther.visibility = View.GONE
                                }
                            }
                        })
                    }
                    .show(childFragmentManager, "PickAreaDialogFragment")
        }

        binding.include.imageViewClearAreaOther.setOnClickListener {
            binding.include.textViewSelectAreaOther.text = ""
            binding.include.textViewSelectAreaOther.visibility = View.VISIBLE
            binding.include.textViewSelectAreaTitleOther.visibility = View.GONE
        }

        binding.recyclerViewConditionShipping.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewConditionShipping.isNestedScrollingEnabled = false
        binding.recyclerViewConditionShipping.addItemDecoration(DashLineItemDivider())
        val conditionFooterView = View.inflate(context, R.layout.footer_view_add_express_template, null)
        val textView = conditionFooterView.findViewById<TextView>(R.id.text_view_add_express_template)
        textView.text = "添加包邮条件"
        textView.setOnClickListener {
            // Same rule as the destination rows: a new free-shipping condition is added only after
            // the last one is complete.
            if (mConditionShippingAdapter!!.data.size > 0 && !mConditionShippingAdapter!!.data[mConditionShippingAdapter!!.data.size - 1].isComplete) {
                ToastUtil.showToast("请先填写完“包邮地区（" + mConditionShippingAdapter!!.data.size + "）”")
                return@setOnClickListener
            }
            // Conditions start with second argument 0, while destination rows use 1.
            mConditionShippingAdapter?.addData(ConditionalShippingModel(mType, 0))
        }

        // Each pricing method gets its own list, seeded with one row whose first argument is 0, 1
        // or 2. The adapter starts on the count list.
        mConditionCountData.add(ConditionalShippingModel(0, 0))
        mConditionWeightData.add(ConditionalShippingModel(1, 0))
        mConditionVolumeData.add(ConditionalShippingModel(2, 0))
        mConditionShippingAdapter = ConditionShippingAdapter(mConditionCountData)
        mConditionShippingAdapter?.setCallbacks(object : ConditionShippingAdapter.Callbacks {
            override fun onGetFragmentManager(): FragmentManager {
                return childFragmentManager
            }

            // The adapter is always told 0 here.
            override fun onGetShipping(): Int {
                return 0
            }
        })

        mConditionShippingAdapter?.addFooterView(conditionFooterView)
        mConditionShippingAdapter?.openLoadAnimation(5)
        mConditionShippingAdapter?.bindToRecyclerView(binding.recyclerViewConditionShipping)

        // Posted so the layout params exist and the radio state is settled. If fixed fee is not
        // checked, the height is pinned to 380dp; otherwise it wraps its content.
        binding.linearLayoutConditionShipping.post {
            val params1 = binding.linearLayoutConditionShipping.layoutParams
            // This overrides any height set by the earlier post if it runs later; both run after
            // the first layout in the order they were posted.
            if (binding.radioGroupShippingFree.checkedRadioButtonId != R.id.checkBoxFixedFee) {
                params1.height = UIUtil.dip2px(requireContext(), 380.0)
            } else {
                params1.height = LinearLayout.LayoutParams.WRAP_CONTENT
            }
            binding.linearLayoutConditionShipping.layoutParams = params1
        }
        // Turning the switch off hides the list and its tip, but the condition data stays in the
        // adapter.
        binding.swipeCompatConditionShipping.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                binding.recyclerViewConditionShipping.visibility = View.VISIBLE
                binding.imageViewConditionShippingTip.visibility = View.VISIBLE
            } else {
                binding.recyclerViewConditionShipping.visibility = View.GONE
                binding.imageViewConditionShippingTip.visibility = View.GONE
            }
        }

        // Count fields take whole numbers only (first flag false), from 1 to 99999 in the filter.
        // The price fields allow decimals from 0.
        binding.editTextDefaultFirstCount.filters = arrayOf(InputDigitalValueFilter(false, false).setRange(1.0, 99999.0))
        binding.editTextDefaultFirstPriceCount.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextDefaultSecondCount.filters = arrayOf(InputDigitalValueFilter(false, false).setRange(1.0, 99999.0))
        binding.editTextDefaultSecondPriceCount.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))

        // Each watcher gets its own ceiling, separate from the filter range. For example, a count
        // capped at 9999.0 and a price at 999.99.
        binding.editTextDefaultFirstCount.addTextChangedListener(EditTextWatcher(binding.editTextDefaultFirstCount, 9999.0))
        binding.editTextDefaultFirstPriceCount.addTextChangedListener(EditTextWatcher(binding.editTextDefaultFirstPriceCount, 999.99))
        binding.editTextDefaultSecondCount.addTextChangedListener(EditTextWatcher(binding.editTextDefaultSecondCount, 9999.0))
        binding.editTextDefaultSecondPriceCount.addTextChangedListener(EditTextWatcher(binding.editTextDefaultSecondPriceCount, 999.99))

        // Weights allow three decimals, so the smallest value is 0.001 and the watcher ceiling is
        // 9999.999.
        binding.editTextDefaultFirstWeight.filters = arrayOf(InputDigitalValueFilter(false, true).setDigits(3).setRange(0.001, 99999.0))
        binding.editTextDefaultFirstPriceWeight.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextDefaultSecondWeight.filters = arrayOf(InputDigitalValueFilter(false, true).setDigits(3).setRange(0.001, 99999.0))
        binding.editTextDefaultSecondPriceWeight.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextDefaultFirstWeight.addTextChangedListener(EditTextWatcher(binding.editTextDefaultFirstWeight, 9999.999))
        binding.editTextDefaultFirstPriceWeight.addTextChangedListener(EditTextWatcher(binding.editTextDefaultFirstPriceWeight, 999.99))
        binding.editTextDefaultSecondWeight.addTextChangedListener(EditTextWatcher(binding.editTextDefaultSecondWeight, 9999.999))
        binding.editTextDefaultSecondPriceWeight.addTextChangedListener(EditTextWatcher(binding.editTextDefaultSecondPriceWeight, 999.99))

        // Volumes allow one decimal: a minimum of 0.1 and a watcher ceiling of 9999.9.
        binding.editTextDefaultFirstVolume.filters = arrayOf(InputDigitalValueFilter(false, true).setDigits(1).setRange(0.1, 99999.0))
        binding.editTextDefaultFirstPriceVolume.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextDefaultSecondVolume.filters = arrayOf(InputDigitalValueFilter(false, true).setDigits(1).setRange(0.1, 99999.0))
        binding.editTextDefaultSecondPriceVolume.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextDefaultFirstVolume.addTextChangedListener(EditTextWatcher(binding.editTextDefaultFirstVolume, 9999.9))
        binding.editTextDefaultFirstPriceVolume.addTextChangedListener(EditTextWatcher(binding.editTextDefaultFirstPriceVolume, 999.99))
        binding.editTextDefaultSecondVolume.addTextChangedListener(EditTextWatcher(binding.editTextDefaultSecondVolume, 9999.9))
        binding.editTextDefaultSecondPriceVolume.addTextChangedListener(EditTextWatcher(binding.editTextDefaultSecondPriceVolume, 999.99))

        // Distance steps are whole numbers from 1, with a watcher ceiling of 999.0.
        binding.editTextSelfDistanceFirstDistance.filters = arrayOf(InputDigitalValueFilter(false, false).setRange(1.0, 99999.0))
        binding.editTextSelfDistanceFirstPrice.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfDistanceSecondDistance.filters = arrayOf(InputDigitalValueFilter(false, false).setRange(1.0, 99999.0))
        binding.editTextSelfDistanceSecondPrice.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfDistanceFirstDistance.addTextChangedListener(EditTextWatcher(binding.editTextSelfDistanceFirstDistance, 999.0))
        binding.editTextSelfDistanceFirstPrice.addTextChangedListener(EditTextWatcher(binding.editTextSelfDistanceFirstPrice, 999.99))
        binding.editTextSelfDistanceSecondDistance.addTextChangedListener(EditTextWatcher(binding.editTextSelfDistanceSecondDistance, 999.0))
        binding.editTextSelfDistanceSecondPrice.addTextChangedListener(EditTextWatcher(binding.editTextSelfDistanceSecondPrice, 999.99))

        // The self-delivery count, weight and volume fields repeat the default-section limits
        // exactly. Keep both sets in step when changing a range.
        binding.editTextSelfFirstCount.filters = arrayOf(InputDigitalValueFilter(false, false).setRange(1.0, 99999.0))
        binding.editTextSelfFirstPriceCount.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfSecondCount.filters = arrayOf(InputDigitalValueFilter(false, false).setRange(1.0, 99999.0))
        binding.editTextSelfSecondPriceCount.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfFirstCount.addTextChangedListener(EditTextWatcher(binding.editTextSelfFirstCount, 9999.0))
        binding.editTextSelfFirstPriceCount.addTextChangedListener(EditTextWatcher(binding.editTextSelfFirstPriceCount, 999.99))
        binding.editTextSelfSecondCount.addTextChangedListener(EditTextWatcher(binding.editTextSelfSecondCount, 9999.0))
        binding.editTextSelfSecondPriceCount.addTextChangedListener(EditTextWatcher(binding.editTextSelfSecondPriceCount, 999.99))

        binding.editTextSelfFirstWeight.filters = arrayOf(InputDigitalValueFilter(false, true).setDigits(3).setRange(0.001, 99999.0))
        binding.editTextSelfFirstPriceWeight.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfSecondWeight.filters = arrayOf(InputDigitalValueFilter(false, true).setDigits(3).setRange(0.001, 99999.0))
        binding.editTextSelfSecondPriceWeight.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfFirstWeight.addTextChangedListener(EditTextWatcher(binding.editTextSelfFirstWeight, 9999.999))
        binding.editTextSelfFirstPriceWeight.addTextChangedListener(EditTextWatcher(binding.editTextSelfFirstPriceWeight, 999.99))
        binding.editTextSelfSecondWeight.addTextChangedListener(EditTextWatcher(binding.editTextSelfSecondWeight, 9999.999))
        binding.editTextSelfSecondPriceWeight.addTextChangedListener(EditTextWatcher(binding.editTextSelfSecondPriceWeight, 999.99))

        binding.editTextSelfFirstVolume.filters = arrayOf(InputDigitalValueFilter(false, true).setDigits(1).setRange(0.1, 99999.0))
        binding.editTextSelfFirstPriceVolume.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfSecondVolume.filters = arrayOf(InputDigitalValueFilter(false, true).setDigits(1).setRange(0.1, 99999.0))
        binding.editTextSelfSecondPriceVolume.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfFirstVolume.addTextChangedListener(EditTextWatcher(binding.editTextSelfFirstVolume, 9999.9))
        binding.editTextSelfFirstPriceVolume.addTextChangedListener(EditTextWatcher(binding.editTextSelfFirstPriceVolume, 999.99))
        binding.editTextSelfSecondVolume.addTextChangedListener(EditTextWatcher(binding.editTextSelfSecondVolume, 9999.9))
        binding.editTextSelfSecondPriceVolume.addTextChangedListener(EditTextWatcher(binding.editTextSelfSecondPriceVolume, 999.99))

        // The maximum distance and maximum count take decimals from 0. Their watcher ceilings are
        // 999.0 and 9999.0.
        binding.editTextSelfMaxDistance.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfMaxCount.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfMaxDistance.addTextChangedListener(EditTextWatcher(binding.editTextSelfMaxDistance, 999.0))
        binding.editTextSelfMaxCount.addTextChangedListener(EditTextWatcher(binding.editTextSelfMaxCount, 9999.0))
    }

    companion object {

        /**
         * The message id used for the delayed name check. It only needs to be unique among
         * messages on mHandler.
         */
        private val CHECK_TEMPLATE_NAME = 100
    }
}
