package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.widget.NestedScrollView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BillingMethodModel
import com.alrezo.tornado.model.bean.ExpressTemplateModel
import com.alrezo.tornado.model.bean.MerchantDeliveryModel
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import net.lucode.hackware.magicindicator.FragmentContainerHelper

class EditTemplateFragment : BaseFragmentWithCallback<EditTemplateFragment.Callbacks>() {

    private var mEditTemplateAdapter: EditTemplateAdapter? = null

    private var mConditionShippingAdapter: ConditionShippingAdapter? = null

    private var mDefaultBillingMethodModel: BillingMethodModel? = null

    var mMerchantDeliveryModel: MerchantDeliveryModel? = null

    var mExpressTemplateModel: ExpressTemplateModel? = null

    internal val mFragmentContainerHelper = FragmentContainerHelper()

    interface Callbacks : FragmentCallbacks {
        fun onGetScrollView(): NestedScrollView
    }

    private fun fillData() {
        binding.editTextTemplateName.setText(mExpressTemplateModel?.templateName)
        // The cursor goes to the end of the loaded name. A null name puts it at 0.
        binding.editTextTemplateName.setSelection(mExpressTemplateModel?.templateName?.length ?: 0)
        binding.textViewSendArea.setText(mExpressTemplateModel?.address)
        binding.textViewSendAreaDetail.setText(mExpressTemplateModel?.addressDetail)
        binding.textViewSendAreaDetail.visibility = if (TextUtils.isEmpty(mExpressTemplateModel?.addressDetail)) View.GONE else View.VISIBLE
        // The clear icon stays visible while either the address or the detail has text.
        binding.imageViewClearSendArea.visibility = if (TextUtils.isEmpty(mExpressTemplateModel?.address) && TextUtils.isEmpty(mExpressTemplateModel?.addressDetail)) View.GONE else View.VISIBLE
        binding.textViewSendTime.setText(mExpressTemplateModel?.deliverTime)
        binding.imageViewClearSendTime.visibility = if (TextUtils.isEmpty(mExpressTemplateModel?.deliverTime)) View.GONE else View.VISIBLE

        when (mExpressTemplateModel?.whetherItIsFree) {
            1 -> {
                binding.linearLayoutCondition.visibility = View.GONE
                binding.radioGroupShippingFree.check(R.id.radio_button_bear_freight)
            }
            0 -> {
                // Any exception while filling the custom-freight data is logged and dropped. The
                // diy radio button below is still checked, so the form can show with only part of
                // its data.
                try {
                    //填充默认以外的计费方式
                    if (mExpressTemplateModel?.isWhetherToChooseExpress == true && (mExpressTemplateModel?.billingMethodModels?.isNotEmpty() == true)) {
                        // Index 0 of billingMethodModels is left out and only the rest go to the
                        // adapter, so a one-item list gives the adapter an empty list. The Gson
                        // round trip hands the adapter new objects built from JSON, so editing
                        // rows does not touch the template's own list.
                        Gson().let { gson ->
                            mEditTemplateAdapter?.setNewData(gson.fromJson(gson.toJson(mExpressTemplateModel?.billingMethodModels!!.subList(1, mExpressTemplateModel?.billingMethodModels!!.size)), object : TypeToken<ArrayList<BillingMethodModel>>() {}.type))
                        }
                    }
                    if (mExpressTemplateModel?.isWhetherToChooseMerchantDelivery == true) {
                        when (mMerchantDeliveryModel?.status) {
                            0 -> {
                                binding.editTextSelfDistanceFirstDistance.setText("${mMerchantDeliveryModel?.basisMileage}")
                                binding.editTextSelfDistanceFirstPrice.setText("${mMerchantDeliveryModel?.mileageFreight}")
                                binding.editTextSelfDistanceSecondDistance.setText("${mMerchantDeliveryModel?.addMileage}")
                                binding.editTextSelfDistanceSecondPrice.setText("${mMerchantDeliveryModel?.addMileageFreight}")
                                binding.linearLayoutSelfDistanceFirst.visibility = View.VISIBLE
                                binding.linearLayoutSelfDistanceSecond.visibility = View.VISIBLE
                                binding.linearLayoutSelfArea.visibility = View.GONE
                                binding.textViewSimulate.text = "模拟范围"
                            }
                            1 -> {
                                val areaNames = mMerchantDeliveryModel?.areaNames ?: ""
                                val spannableStringBuilder = SpannableStringBuilder(areaNames)
                                var startIndex: Int
                                var endIndex: Int
                                val endTag = "}"
                                val startTag = "{"
                                val startTag_second = "<"
                                val endTag_second = ">"
                                if (areaNames.contains(startTag)) {
                                    startIndex = areaNames.indexOf(startTag)
                                    while (startIndex != -1) {
                                        // Each span runs from a "{" to the next "}" after it, and
                                        // that brace itself is not coloured. If a "{" has no "}"
                                        // after it, indexOf gives -1 and setSpan throws; the catch
                                        // below swallows it, so the later spans, the area text and
                                        // the visibility changes in this branch are all skipped.
                                        spannableStringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.select_themcolor)), startIndex, areaNames.indexOf(endTag, startIndex + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                                        endIndex = areaNames.indexOf(endTag, startIndex + 1)
                                        // The next search starts just past the closing brace. For
                                        // "{A}x{B}" the spans are 0..2 and 4..6.
                                        startIndex = areaNames.indexOf(startTag, endIndex + 1)
                                    }
                                }
                                if (areaNames.contains(startTag_second)) {
                                    startIndex = areaNames.indexOf(startTag_second)
                                    while (startIndex != -1) {
                                        // This is the same scan as the brace loop, but for "<" ...
                                        // ">" in a second colour. It runs over the same source
                                        // string, so a "{...}" and a "<...>" region may overlap.
                                        spannableStringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.greenBeanColor)), startIndex, areaNames.indexOf(endTag_second, startIndex + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                                        endIndex = areaNames.indexOf(endTag_second, startIndex + 1)
                                        startIndex = areaNames.indexOf(startTag_second, endIndex + 1)
                                    }
                                }
                                binding.textViewSelfSelectAreaOther.setText(spannableStringBuilder)
                                binding.linearLayoutSelfDistanceFirst.visibility = View.GONE
                                binding.linearLayoutSelfDistanceSecond.visibility = View.GONE
                                binding.linearLayoutSelfArea.visibility = View.VISIBLE
                                binding.textViewSimulate.text = "模拟地区"
                            }
                        }
                        // The status value is passed straight to the indicator helper as a page
                        // index. 0 selects the distance page and 1 the area page, matching the
                        // branches above.
                        mMerchantDeliveryModel?.let { mFragmentContainerHelper.handlePageSelected(it.status, false) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.radioGroupShippingFree.check(R.id.radio_button_diy_freight)
            }
        }
        // These run no matter what whetherItIsFree is. A null mMerchantDeliveryModel shows the
        // literal text "null" in both fields.
        binding.editTextSelfMaxDistance.setText("${mMerchantDeliveryModel?.maxDistance}")
        binding.editTextSelfMaxCount.setText("${mMerchantDeliveryModel?.maxGoodsNum}")

        when (mExpressTemplateModel?.pricingMethod) {
            0 -> {
                if (mExpressTemplateModel?.whetherItIsFree == 0) {
                    //否则，便是自定义运费模式
                    if (mExpressTemplateModel?.isWhetherToChooseExpress == true && null != mDefaultBillingMethodModel) {
                        // In count mode, first and addTo are shown as whole numbers, so 1.5 shows
                        // as 1. Weight and volume modes show the raw values. The !! throws a null
                        // pointer exception if either value is null, and nothing here catches it.
                        binding.editTextDefaultFirstCount.setText("${mDefaultBillingMethodModel?.first!!.toInt()}")
                        binding.editTextDefaultFirstPriceCount.setText("${mDefaultBillingMethodModel?.firstPrice}")
                        binding.editTextDefaultSecondCount.setText("${mDefaultBillingMethodModel?.addTo!!.toInt()}")
                        binding.editTextDefaultSecondPriceCount.setText("${mDefaultBillingMethodModel?.addToPrice}")
                    }
                    if (mExpressTemplateModel?.isWhetherToChooseMerchantDelivery == true && null != mMerchantDeliveryModel && mMerchantDeliveryModel?.isComplete == true) {
                        binding.editTextSelfFirstCount.setText("${mMerchantDeliveryModel?.goodsBasis!!.toInt()}")
                        binding.editTextSelfFirstPriceCount.setText("${mMerchantDeliveryModel?.goodsBasisFreight}")
                        binding.editTextSelfSecondCount.setText("${mMerchantDeliveryModel?.addGoods!!.toInt()}")
                        binding.editTextSelfSecondPriceCount.setText("${mMerchantDeliveryModel?.addGoodsFreight}")
                    }
                }
                // Once a pricing method is loaded, the other two radio buttons are disabled, so
                // the method cannot be changed while editing. An unknown pricingMethod leaves all
                // three enabled and none checked.
                binding.radioButtonWeight.isEnabled = false
                binding.radioButtonVolume.isEnabled = false
                binding.radioGroupPricingMethod.check(R.id.radio_button_count)
            }
            1 -> {
                if (mExpressTemplateModel?.whetherItIsFree == 0) {
                    //否则，便是自定义运费模式
                    if (mExpressTemplateModel?.isWhetherToChooseExpress == true && null != mDefaultBillingMethodModel) {
                        binding.editTextDefaultFirstWeight.setText("${mDefaultBillingMethodModel?.first}")
                        binding.editTextDefaultFirstPriceWeight.setText("${mDefaultBillingMethodModel?.firstPrice}")
                        binding.editTextDefaultSecondWeight.setText("${mDefaultBillingMethodModel?.addTo}")
                        binding.editTextDefaultSecondPriceWeight.setText("${mDefaultBillingMethodModel?.addToPrice}")
                    }
                    if (mExpressTemplateModel?.isWhetherToChooseMerchantDelivery == true && null != mMerchantDeliveryModel && mMerchantDeliveryModel?.isComplete == true) {
                        binding.editTextSelfFirstWeight.setText("${mMerchantDeliveryModel?.goodsBasis}")
                        binding.editTextSelfFirstPriceWeight.setText("${mMerchantDeliveryModel?.goodsBasisFreight}")
                        binding.editTextSelfSecondWeight.setText("${mMerchantDeliveryModel?.addGoods}")
                        binding.editTextSelfSecondPriceWeight.setText("${mMerchantDeliveryModel?.addGoodsFreight}")
                    }
                }
                binding.radioButtonCount.isEnabled = false
                binding.radioButtonVolume.isEnabled = false
                binding.radioGroupPricingMethod.check(R.id.radio_button_weight)
            }
            2 -> {
                if (mExpressTemplateModel?.whetherItIsFree == 0) {
                    //否则，便是自定义运费模式
                    if (mExpressTemplateModel?.isWhetherToChooseExpress == true && null != mDefaultBillingMethodModel) {
                        binding.editTextDefaultFirstVolume.setText("${mDefaultBillingMethodModel?.first}")
                        binding.editTextDefaultFirstPriceVolume.setText("${mDefaultBillingMethodModel?.firstPrice}")
                        binding.editTextDefaultSecondVolume.setText("${mDefaultBillingMethodModel?.addTo}")
                        binding.editTextDefaultSecondPriceVolume.setText("${mDefaultBillingMethodModel?.addToPrice}")
                    }
                    if (mExpressTemplateModel?.isWhetherToChooseMerchantDelivery == true && null != mMerchantDeliveryModel && mMerchantDeliveryModel?.isComplete == true) {
                        binding.editTextSelfFirstVolume.setText("${mMerchantDeliveryModel?.goodsBasis}")
                        binding.editTextSelfFirstPriceVolume.setText("${mMerchantDeliveryModel?.goodsBasisFreight}")
                        binding.editTextSelfSecondVolume.setText("${mMerchantDeliveryModel?.addGoods}")
                        binding.editTextSelfSecondPriceVolume.setText("${mMerchantDeliveryModel?.addGoodsFreight}")
                    }
                }
                binding.radioButtonCount.isEnabled = false
                binding.radioButtonWeight.isEnabled = false
                binding.radioGroupPricingMethod.check(R.id.radio_button_volume)
            }
        }
        if (mExpressTemplateModel?.isHasLogisticsasNotShipped == true) {
            if (null != mExpressTemplateModel?.notShippedAreaModel) {
                binding.include.textViewSelectAreaOther.setText(mExpressTemplateModel?.notShippedAreaModel!!.getnAreaNames())
            }
            binding.switchCompatAreaOther.isChecked = true
            // The visibility is set 500 ms later from the switch's state at that time, not from
            // the true set just above. This lets it override whatever the checked-change handling
            // does in between.
            binding.switchCompatAreaOther.postDelayed({
                binding.include.textViewSelectAreaOther.visibility = if (binding.switchCompatAreaOther.isChecked) View.VISIBLE else View.GONE
            }, 500)

        }
        // This scrolls to the last item and then to the one before it, and runs after layout
        // through post, before the data refresh. With fewer than two items the positions are
        // negative.
        binding.recyclerView.post {
            mEditTemplateAdapter?.let {
                binding.recyclerView.smoothScrollToPosition(it.itemCount - 1)
                binding.recyclerView.smoothScrollToPosition(it.itemCount - 2)
                it.notifyDataSetChanged()
            }
        }
        // Focus is requested and then removed after the next frame. The field can therefore take
        // focus once at load, then stays non-focusable until something turns it back on.
        binding.editTextSelfMaxDistance.requestFocus()
        binding.editTextSelfMaxDistance.post {
            binding.editTextSelfMaxDistance.isFocusable = false
        }
        // The conditional-shipping list is only replaced when the flag is set and the list is not
        // empty. Otherwise the adapter keeps whatever data it already had.
        if (mExpressTemplateModel?.isWhetherToSpecifyConditions == true && null != mExpressTemplateModel?.conditionalShippingModels
                && (mExpressTemplateModel?.conditionalShippingModels?.size ?: 0) > 0) {
            mConditionShippingAdapter?.setNewData(mExpressTemplateModel?.conditionalShippingModels)
        }
        binding.recyclerViewConditionShipping.post {
            mConditionShippingAdapter?.also {
                // This is the same two-step scroll as the billing list, using data.size, so an
                // empty list gives positions -1 and -2.
                binding.recyclerViewConditionShipping.smoothScrollToPosition(it.data.size - 1)
                binding.recyclerViewConditionShipping.smoothScrollToPosition(it.data.size - 2)
                it.notifyDataSetChanged()
            }
        }
    }

}
