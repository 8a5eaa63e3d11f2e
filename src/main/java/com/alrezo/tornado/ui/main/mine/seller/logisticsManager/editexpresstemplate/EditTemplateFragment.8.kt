package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.widget.NestedScrollView
import com.alrezo.tornado.model.bean.BillingMethodModel
import com.alrezo.tornado.model.bean.ConditionalShippingModel
import com.alrezo.tornado.model.bean.MerchantDeliveryModel
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks

/**
 * Edits one shipping template that holds separate data sets for pricing by count, weight and
 * volume (mType 0, 1, 2); only the selected set is shown in the adapters at a time.
 */
class EditTemplateFragment : BaseFragmentWithCallback<EditTemplateFragment.Callbacks>() {

    interface Callbacks : FragmentCallbacks {
        fun onGetScrollView(): NestedScrollView
    }

    /**
     * Request code for the range activity; onActivityResult only reads a radius when the result
     * carries this code.
     */
    private val REQUEST_CODE_SIMULATE_RANGE = 0
    private var mConditionShippingAdapter: ConditionShippingAdapter? = null
    private var mDefaultBillingMethodModel: BillingMethodModel? = null
    private var mEditTemplateAdapter: EditTemplateAdapter? = null
    private var mType = 0
    private var mTypeCountData: List<BillingMethodModel>? = null
    private var mTypeWeightData: List<BillingMethodModel>? = null
    private var mTypeVolumeData: List<BillingMethodModel>? = null
    /**
     * Per-type conditional shipping rows, kept apart so switching type does not mix count, weight
     * and volume conditions.
     */
    private var mConditionCountData: List<ConditionalShippingModel> = ArrayList()
    private var mConditionWeightData: List<ConditionalShippingModel> = ArrayList()
    private var mConditionVolumeData: List<ConditionalShippingModel> = ArrayList()


    internal var mMerchantDeliveryModel: MerchantDeliveryModel? = null

    /**
     * Shows the data set for the current mType and copies that type's default and
     * merchant-delivery inputs into the models. For any mType other than 0, 1 or 2 only
     * pricingMethod changes.
     */
    private fun switchDate() {
        // pricingMethod always follows mType, even when no branch below matches.
        mDefaultBillingMethodModel?.pricingMethod = mType

        when (mType) {
            0 -> {
                mEditTemplateAdapter?.setNewData(mTypeCountData)
                mConditionShippingAdapter?.setNewData(mConditionCountData)
                // Each field becomes null when its box is empty, so an empty box clears the
                // earlier value instead of keeping it. Non-empty text must parse as a double, e.g.
                // "12.5" gives 12.5; other text throws.
                mDefaultBillingMethodModel?.first =
                    binding.editTextDefaultFirstCount.text.takeIf { !TextUtils.isEmpty(it) }
                        ?.run {
                            binding.editTextDefaultFirstCount.text.toString().toDouble()
                        }
                mDefaultBillingMethodModel?.firstPrice =
                    binding.editTextDefaultFirstPriceCount.text.takeIf {
                        !TextUtils.isEmpty(
                            it
                        )
                    }?.run {
                        binding.editTextDefaultFirstPriceCount.text.toString().toDouble()
                    }
                mDefaultBillingMethodModel?.addTo = binding.editTextDefaultSecondCount.text.takeIf {
                    !TextUtils.isEmpty(
                        it
                    )
                }?.run {
                    binding.editTextDefaultSecondCount.text.toString().toDouble()
                }
                mDefaultBillingMethodModel?.addToPrice =
                    binding.editTextDefaultSecondPriceCount.text.takeIf {
                        !TextUtils.isEmpty(
                            it
                        )
                    }?.run {
                        binding.editTextDefaultSecondPriceCount.text.toString().toDouble()
                    }

                // 商家配送
                mMerchantDeliveryModel?.goodsBasis =
                    binding.editTextSelfFirstCount.text.takeIf {
                        !TextUtils.isEmpty(
                            it
                        )
                    }?.run {
                        binding.editTextSelfFirstCount.text.toString().toDouble()
                    }
                mMerchantDeliveryModel?.goodsBasisFreight =
                    binding.editTextSelfFirstPriceCount.text.takeIf { !TextUtils.isEmpty(it) }?.run {
                        binding.editTextSelfFirstPriceCount.text.toString().toDouble()
                    }
                mMerchantDeliveryModel?.addGoods =
                    binding.editTextSelfSecondCount.text.takeIf { !TextUtils.isEmpty(it) }?.run {
                        binding.editTextSelfSecondCount.text.toString().toDouble()
                    }
                mMerchantDeliveryModel?.addGoodsFreight =
                    binding.editTextSelfSecondPriceCount.text.takeIf { !TextUtils.isEmpty(it) }
                        ?.run {
                            binding.editTextSelfSecondPriceCount.text.toString().toDouble()
                        }
            }

            1 -> {
                // Weight boxes feed the same default-model fields the count branch uses.
                mEditTemplateAdapter?.setNewData(mTypeWeightData)
                mConditionShippingAdapter?.setNewData(mConditionWeightData)
                mDefaultBillingMethodModel?.first =
                    binding.editTextDefaultFirstWeight.text.takeIf { !TextUtils.isEmpty(it) }?.run {
                        binding.editTextDefaultFirstWeight.text.toString().toDouble()
                    }
                mDefaultBillingMethodModel?.firstPrice =
                    binding.editTextDefaultFirstPriceWeight.text.takeIf { !TextUtils.isEmpty(it) }
                        ?.run {
                            binding.editTextDefaultFirstPriceWeight.text.toString().toDouble()
                        }
                mDefaultBillingMethodModel?.addTo =
                    binding.editTextDefaultSecondWeight.text.takeIf { !TextUtils.isEmpty(it) }?.run {
                        binding.editTextDefaultSecondWeight.text.toString().toDouble()
                    }
                mDefaultBillingMethodModel?.addToPrice =
                    binding.editTextDefaultSecondPriceWeight.text.takeIf { !TextUtils.isEmpty(it) }
                        ?.run {
                            binding.editTextDefaultSecondPriceWeight.text.toString().toDouble()
                        }


                // 商家配送
                mMerchantDeliveryModel?.goodsBasis =
                    binding.editTextSelfFirstWeight.text.takeIf { !TextUtils.isEmpty(it) }?.run {
                        binding.editTextSelfFirstWeight.text.toString().toDouble()
                    }
                mMerchantDeliveryModel?.goodsBasisFreight =
                    binding.editTextSelfFirstPriceWeight.text.takeIf { !TextUtils.isEmpty(it) }
                        ?.run {
                            binding.editTextSelfFirstPriceWeight.text.toString().toDouble()
                        }
                mMerchantDeliveryModel?.addGoods =
                    binding.editTextSelfSecondWeight.text.takeIf { !TextUtils.isEmpty(it) }?.run {
                        binding.editTextSelfSecondWeight.text.toString().toDouble()
                    }
                mMerchantDeliveryModel?.addGoodsFreight =
                    binding.editTextSelfSecondPriceWeight.text.takeIf { !TextUtils.isEmpty(it) }
                        ?.run {
                            binding.editTextSelfSecondPriceWeight.text.toString().toDouble()
                        }

            }

            2 -> {
                // Volume boxes feed the same default-model fields as the other branches.
                mEditTemplateAdapter?.setNewData(mTypeVolumeData)
                mConditionShippingAdapter?.setNewData(mConditionVolumeData)
                mDefaultBillingMethodModel?.first =
                    binding.editTextDefaultFirstVolume.text.takeIf { !TextUtils.isEmpty(it) }?.run {
                        binding.editTextDefaultFirstVolume.text.toString().toDouble()
                    }
                mDefaultBillingMethodModel?.firstPrice =
                    binding.editTextDefaultFirstPriceVolume.text.takeIf { !TextUtils.isEmpty(it) }
                        ?.run {
                            binding.editTextDefaultFirstPriceVolume.text.toString().toDouble()
                        }
                mDefaultBillingMethodModel?.addTo =
                    binding.editTextDefaultSecondVolume.text.takeIf { !TextUtils.isEmpty(it) }?.run {
                        binding.editTextDefaultSecondVolume.text.toString().toDouble()
                    }
                mDefaultBillingMethodModel?.addToPrice =
                    binding.editTextDefaultSecondPriceVolume.text.takeIf { !TextUtils.isEmpty(it) }
                        ?.run {
                            binding.editTextDefaultSecondPriceVolume.text.toString().toDouble()
                        }


                // 商家配送
                mMerchantDeliveryModel?.goodsBasis =
                    binding.editTextSelfFirstVolume.text.takeIf { !TextUtils.isEmpty(it) }?.run {
                        binding.editTextSelfFirstVolume.text.toString().toDouble()
                    }
                mMerchantDeliveryModel?.goodsBasisFreight =
                    binding.editTextSelfFirstPriceVolume.text.takeIf { !TextUtils.isEmpty(it) }
                        ?.run {
                            binding.editTextSelfFirstPriceVolume.text.toString().toDouble()
                        }
                mMerchantDeliveryModel?.addGoods =
                    binding.editTextSelfSecondVolume.text.takeIf { !TextUtils.isEmpty(it) }?.run {
                        binding.editTextSelfSecondVolume.text.toString().toDouble()
                    }
                mMerchantDeliveryModel?.addGoodsFreight =
                    binding.editTextSelfSecondPriceVolume.text.takeIf { !TextUtils.isEmpty(it) }
                        ?.run {
                            binding.editTextSelfSecondPriceVolume.text.toString().toDouble()
                        }

            }
        }
    }


    /**
     * Stores the adapters' current rows under the type still named by mType. It has to run before
     * mType changes, or the rows would be saved under the new type and overwrite it.
     */
    private fun saveCurrentTyeDate() {
        when (mType) {
            0 -> {
                mTypeCountData = mEditTemplateAdapter?.data
                // Throws when the condition adapter is null, so the adapter must be set up before
                // this runs.
                mConditionCountData = mConditionShippingAdapter?.data!!
            }

            // Weight rows are stored here.
            1 -> {
                // 按重量
                mTypeWeightData = mEditTemplateAdapter?.data
                mConditionWeightData = mConditionShippingAdapter?.data!!
            }

            // Volume rows are stored here.
            2 -> {
                // 按体积
                mTypeVolumeData = mEditTemplateAdapter?.data
                mConditionVolumeData = mConditionShippingAdapter?.data!!
            }
        }
    }


    /**
     * Takes the radius picked in the range activity and puts it into the merchant-delivery
     * first-distance box.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode ==  Activity.RESULT_OK &&
            requestCode == REQUEST_CODE_SIMULATE_RANGE &&
            data != null
        ) {
            // A missing extra reads as 0, the same as no radius.
            val forRadius = data.getIntExtra("forRadius", 0)

            // Zero or negative radii leave the box unchanged; a radius of 5 writes the text "5".
            if (forRadius > 0) {
                binding.editTextSelfDistanceFirstDistance.setText("" + forRadius)

            }
        }
    }
}
