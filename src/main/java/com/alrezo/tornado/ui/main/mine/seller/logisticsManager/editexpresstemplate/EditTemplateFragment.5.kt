package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AreaSelectStatusModel
import com.alrezo.tornado.model.bean.ExpressTemplateModel
import com.alrezo.tornado.model.bean.MerchantDeliveryModel
import com.alrezo.tornado.model.bean.huawei.Location
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.web.WebViewActivity

/**
 * A simple [Fragment] subclass.
 * Use the [EditTemplateFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class EditTemplateFragment : BaseFragmentWithCallback<EditTemplateFragment.Callbacks>() {

    interface Callbacks : FragmentCallbacks {
        fun onGetScrollView(): NestedScrollView
    }

    companion object {

        /**
         * This request code is passed with the range simulation launch, so any result handling
         * must match it.
         */
        private val REQUEST_CODE_SIMULATE_RANGE = 0x12345

        @JvmStatic
        fun newInstance(freightManagementKeyId: Int, copy: Boolean): EditTemplateFragment {
            val args = Bundle()
            args.putInt(ARGS_FREIGHT_MANAGEMENT_KEY_ID, freightManagementKeyId)
            args.putBoolean(ARGS_COPY_TEMPLATE, copy)
            return EditTemplateFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Both models may be null; every write below goes through ?., so changes are dropped while a
     * model is unset.
     */
    var mExpressTemplateModel: ExpressTemplateModel? = null
    var mMerchantDeliveryModel: MerchantDeliveryModel? = null

    /**
     * 记录之前选择的类型
     */
    private var mType = 0

    /**
     * Clearing resets the model's areaCode to an empty string as well as the shown text, so the
     * cleared area is not kept.
     */
    private fun clearSendArea(view: View) = binding.run {
        textViewSendArea.text = ""
        textViewSendAreaDetail.text = ""
        textViewSendAreaDetail.visibility = View.GONE
        imageViewClearSendArea.visibility = View.GONE
        mExpressTemplateModel?.areaCode = ""
    }

    private fun pickAddress(view: View) {
        startActivity(WebViewActivity.newIntentForPickAddress(requireContext()))
    }

    private fun showSendTimeDialog(view: View) {
        // The option list is split from the same literal three times, so the selected index names
        // the same entry in the dialog, the label and the model. All three copies must change
        // together, or a pick shows one value and stores another.
        MaterialDialog.Builder(requireContext()).title("请选择商品发货时间")
            .items(*"4小时内、8小时内 、12小时内、16小时内、20小时内、1天内、2天内、3天内、5天内、7天内、8天内、10天内、12天内、15天内".split("、").dropLastWhile { it.isEmpty() }.toTypedArray())
            .itemsCallback { dialog, view, which, text ->
                binding.textViewSendTime.text =
                    "4小时内、8小时内 、12小时内、16小时内、20小时内、1天内、2天内、3天内、5天内、7天内、8天内、10天内、12天内、15天内".split(
                        "、"
                    ).dropLastWhile { it.isEmpty() }.toTypedArray()[which]
                binding.imageViewClearSendTime.visibility = View.VISIBLE
                mExpressTemplateModel?.deliverTime = "4小时内、8小时内 、12小时内、16小时内、20小时内、1天内、2天内、3天内、5天内、7天内、8天内、10天内、12天内、15天内".split(
                    "、"
                ).dropLastWhile { it.isEmpty() }.toTypedArray()[which]
            }.negativeText("取消").show()
    }

    /**
     * whetherItIsFree stores 0 for custom freight and 1 when the seller bears the freight.
     * Choosing custom freight re-expands each section only if its checkbox is still checked.
     */
    private fun onFreightTypeChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radio_button_diy_freight -> {
                // 自定义运费
                binding.run {
                    linearLayoutExpressTemplateInfo.visibility = View.VISIBLE
                    if (checkBoxExpressInfo.isChecked) expansionLayoutExpressTemplateInfo.expand(
                        true
                    )

                    linearLayoutSelfDistance.visibility = View.VISIBLE
                    frameLayoutSelfCommodity.visibility = View.VISIBLE
                    if (checkBoxSelfExpress.isChecked) expansionLayoutSelfExpress.expand(true)

                    linearLayoutCondition.visibility = View.VISIBLE
                }
                mExpressTemplateModel?.whetherItIsFree = 0
            }
            R.id.radio_button_bear_freight -> {
                // 卖家承担运费
                binding.run {
                    // Seller-paid freight hides the express, merchant-delivery and condition
                    // sections, but leaves both checkboxes and their model flags unchanged.
                    linearLayoutExpressTemplateInfo.visibility = View.GONE
                    expansionLayoutExpressTemplateInfo.collapse(true)

                    linearLayoutSelfDistance.visibility = View.GONE
                    frameLayoutSelfCommodity.visibility = View.GONE

                    linearLayoutCondition.visibility = View.GONE
                }
                mExpressTemplateModel?.whetherItIsFree = 1
            }
        }
    }

    /**
     * Each option first saves the fields of the previous method while mType still names it, then
     * updates mType and calls switchDate for the new one. The guard skips both steps when the same
     * method is picked again, so entered values are not overwritten by a repeat selection.
     */
    private fun onPricingMethodChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radio_button_count -> {
                // 按件数
                if (mType != 0) {
                    saveCurrentTyeDate()
                    mType = 0
                    switchDate()
                }
                binding.run {
                    linearLayoutInfoCount.visibility = View.VISIBLE
                    linearLayoutInfoWeight.visibility = View.GONE
                    linearLayoutInfoVolume.visibility = View.GONE

                    linearLayoutSelfInfoCount.visibility = View.VISIBLE
                    linearLayoutSelfInfoWeight.visibility = View.GONE
                    linearLayoutSelfInfoVolume.visibility = View.GONE
                }
                // pricingMethod uses the same codes as mType: 0 by count, 1 by weight, 2 by
                // volume.
                mExpressTemplateModel?.pricingMethod = 0
            }
            R.id.radio_button_weight -> {
                // 按重量
                if (mType != 1) {
                    saveCurrentTyeDate()
                    mType = 1
                    switchDate()
                }
                binding.run {
                    linearLayoutInfoCount.visibility = View.GONE
                    linearLayoutInfoWeight.visibility = View.VISIBLE
                    linearLayoutInfoVolume.visibility = View.GONE

                    linearLayoutSelfInfoCount.visibility = View.GONE
                    linearLayoutSelfInfoWeight.visibility = View.VISIBLE
                    linearLayoutSelfInfoVolume.visibility = View.GONE
                }
                mExpressTemplateModel?.pricingMethod = 1
            }
            R.id.radio_button_volume -> {
                // 按体积
                if (mType != 2) {
                    saveCurrentTyeDate()
                    mType = 2
                    switchDate()
                }
                binding.run {
                    linearLayoutInfoCount.visibility = View.GONE
                    linearLayoutInfoWeight.visibility = View.GONE
                    linearLayoutInfoVolume.visibility = View.VISIBLE

                    linearLayoutSelfInfoCount.visibility = View.GONE
                    linearLayoutSelfInfoWeight.visibility = View.GONE
                    linearLayoutSelfInfoVolume.visibility = View.VISIBLE
                }
                mExpressTemplateModel?.pricingMethod = 2
            }
        }
    }

    /**
     * 是否选择快递运费模板
     */
    private fun onExpressInfoChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // The express section expands only under custom freight, but it is collapsed whenever the
        // box is unchecked.
        if (isChecked) {
            // 选择自定义运费时才展开
            if (binding.radioGroupShippingFree.checkedRadioButtonId == R.id.radio_button_diy_freight) binding.expansionLayoutExpressTemplateInfo.expand(
                true
            )
            // The shipping tip shows only when neither express nor merchant delivery is checked.
            binding.textViewShippingTip.visibility = View.GONE
        } else {
            binding.expansionLayoutExpressTemplateInfo.collapse(true)
            if (!binding.checkBoxSelfExpress.isChecked) binding.textViewShippingTip.visibility =
                View.VISIBLE
        }
        mExpressTemplateModel?.whetherToChooseExpress = isChecked
    }

    private fun provideChildFragmentManager(): FragmentManager = childFragmentManager

    /**
     * 是否选择商家配送模板
     */
    private fun onSelfExpressChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.expansionLayoutSelfExpress.expand(true)
            // 比较结果未使用，提示始终隐藏
            binding.radioGroupShippingFree.checkedRadioButtonId == R.id.radio_button_diy_freight
            binding.textViewShippingTip.visibility = View.GONE
        } else {
            binding.expansionLayoutSelfExpress.collapse(true)
            if (!binding.checkBoxExpressInfo.isChecked) binding.textViewShippingTip.visibility =
                View.VISIBLE
        }
        mExpressTemplateModel?.whetherToChooseMerchantDelivery = isChecked
    }

    /**
     * A stored area list string takes priority over area codes. The not-fully-selected string is
     * split on commas with trailing empties dropped, so "a,b," gives [a, b]. With no codes, both
     * selection states start as empty strings.
     */
    private fun showDeliveryAreaDialog(view: View) {
        if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaListString)) {
            val notFullySelectedAreaList: MutableList<String> = ArrayList()
            if (!TextUtils.isEmpty(mMerchantDeliveryModel?.notFullySelectedAreaListString)) {
                notFullySelectedAreaList.addAll(
                    mMerchantDeliveryModel?.notFullySelectedAreaListString!!.split(",")
                        .dropLastWhile { it.isEmpty() }.toTypedArray().toList()
                )
            }
            showDistrictDialog(notFullySelectedAreaList)
        } else {
            // notFullySelectedCodes is passed only when a model exists; otherwise null goes in.
            val selectStatusModelCanEdit: AreaSelectStatusModel =
                if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaCodes)) AreaSelectStatusModel(
                    mMerchantDeliveryModel?.areaCodes,
                    if (mMerchantDeliveryModel != null) mMerchantDeliveryModel!!.notFullySelectedCodes else null
                ) else AreaSelectStatusModel("", "")
            showAreaDialog(selectStatusModelCanEdit, AreaSelectStatusModel("", ""))
        }
    }

    /**
     * Only status 0 opens the range simulation and only status 1 shows a toast; a null model or
     * any other status does nothing.
     */
    private fun onSimulateRangeClick(v: View) {
        when (mMerchantDeliveryModel?.status) {
            0 -> {
                // The first distance falls back to 1 when the field is empty. Latitude and
                // longitude are passed as 0.0.
                val loc = Location(
                    0.0,
                    0.0,
                    if (!TextUtils.isEmpty(binding.editTextSelfDistanceFirstDistance.text)) binding.editTextSelfDistanceFirstDistance.text.toString()
                        .toInt() else 1
                )
                startActivityForResult(
                    WebViewActivity.newIntentForSimulationRange(
                        requireContext(),
                        loc
                    ), REQUEST_CODE_SIMULATE_RANGE
                )
            }
            1 -> {
                ToastUtil.showToast("暂不支持")
            }
        }
    }
}
