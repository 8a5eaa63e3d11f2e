package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BillingMethodModel
import com.alrezo.tornado.model.bean.MerchantDeliveryModel
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.utils.ToastUtil

/**
 * The host must implement Callbacks. This file only declares the type and reads none of it.
 */
class EditTemplateFragment : BaseFragmentWithCallback<EditTemplateFragment.Callbacks>() {

    /**
     * The self-delivery fields write into this model. Public so the host can supply it. While it
     * is null, edits to those fields change nothing.
     */
    var mMerchantDeliveryModel: MerchantDeliveryModel? = null
    /**
     * The default billing fields write into this model. While it is null, their edits are ignored
     * and the text stays only in the views.
     */
    private var mDefaultBillingMethodModel: BillingMethodModel? = null

    interface Callbacks : FragmentCallbacks {

        /**
         * Nullable, so a host may have no scroll view to offer.
         */
        fun onGetScrollView(): NestedScrollView?
    }

    // Clamps the input to mMax, checks first/additional fees and stores the value in the template models.
    private inner class EditTextWatcher(private val editText: EditText, private val mMax: Double) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * Every edit goes through two steps in order: first clamp to mMax, then validate and
         * store. A clamp returns early, so an oversized number never reaches a model. The setText
         * call fires this watcher again, and that second pass stores the clamped value. Any parse
         * failure, such as text that is only ".", lands in the outer catch. The model then keeps
         * its previous value.
         */
        override fun afterTextChanged(s: Editable) {
            try {
                when (editText.id) {
                    // Count and distance fields are whole-number inputs, so the clamp writes the
                    // integer form. This keeps the distance and max fields parseable by toInt
                    // later. For example, with mMax 999.0 and an input of 1200, the text becomes
                    // "999".
                    R.id.edit_text_default_first_count, R.id.edit_text_default_second_count, R.id.edit_text_self_first_count, R.id.edit_text_self_second_count, R.id.edit_text_self_distance_first_distance, R.id.edit_text_self_distance_second_distance -> {
                        if (!TextUtils.isEmpty(s)) {
                            // Empty text skips the clamp and also skips every store below.
                            // Clearing a field never resets the model value.
                            val parseDouble = s.toString().toDouble()
                            if (parseDouble > mMax) {
                                editText.setText(mMax.toInt().toString() + "")
                                // This puts the cursor at the end of the clamped text. For "999"
                                // that is position 3. Without it the cursor would go back to the
                                // start after setText.
                                editText.setSelection((mMax.toInt().toString() + "").length)
                                return
                            }
                        }
                    }
                    else -> {
                        if (!TextUtils.isEmpty(s)) {
                            val parseDouble = s.toString().toDouble()
                            if (parseDouble > mMax) {
                                editText.setText(mMax.toString() + "")
                                editText.setSelection((mMax.toString() + "").length)
                                return
                            }
                        }
                    }
                }
                // This runs only when no clamp happened on this pass.
                when (editText.id) {
                    R.id.edit_text_default_first_count -> {
                        // The count, weight and volume first-unit fields all call setFirst on the
                        // same model. Whichever of them was edited last decides the stored value.
                        // The same applies to setAddTo, setGoodsBasis and setAddGoods below.
                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setFirst(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_default_first_price_count -> {
                        try {
                            // This is checked from the first-price side. It marks the
                            // additional-price field when 0 < first < additional. For example,
                            // first 5 and additional 8 marks the additional field and moves focus
                            // to it. An additional value of "0" or "0." is excluded before it is
                            // parsed, so half-typed zeros raise no error. The first price is still
                            // stored after the check.
                            if (!TextUtils.isEmpty(binding.editTextDefaultSecondPriceCount.text) && !TextUtils.isEmpty(s)
                                && binding.editTextDefaultSecondPriceCount.text.toString() != "0" && binding.editTextDefaultSecondPriceCount.text.toString() != "0."
                                && s.toString().toDouble() > 0 && s.toString().toDouble() < binding.editTextDefaultSecondPriceCount.text.toString().toDouble()
                            ) {
                                ToastUtil.showToast("续费不可大于首费")
                                binding.editTextDefaultSecondPriceCount.error = "不可大于首费"
                                binding.editTextDefaultSecondPriceCount.requestFocus()
                            } else {
                                // The first price now ranges at or above the additional one, is
                                // zero, or one side is empty. Any earlier mark on the additional
                                // field is cleared, so the two fields stay consistent.
                                binding.editTextDefaultSecondPriceCount.error = null
                            }
                        } catch (  e : Exception) {
                            e.printStackTrace()
                            return
                        }

                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setFirstPrice(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_default_second_count -> {
                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setAddTo(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_default_second_price_count -> {
                        try {
                            // This is the mirror check from the additional-price side. It marks
                            // this field when additional > first and the first price is above
                            // zero. For example, first 5 and additional 8 marks this field. A
                            // first price of 0 or an empty first price disables the check.
                            if (!TextUtils.isEmpty(binding.editTextDefaultFirstPriceCount.text) && binding.editTextDefaultFirstPriceCount.text.toString().toDouble() > 0
                                && !TextUtils.isEmpty(s) && s.toString().toDouble() > binding.editTextDefaultFirstPriceCount.text.toString().toDouble()
                            ) {
                                editText.error = "不可大于首费"
                                // The flagged value is stored anyway before returning. The model
                                // can therefore hold an additional price above the first price,
                                // and only the error mark signals it. Any gate on saving has to
                                // look at the field error, not at the model.
                                if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                                    mDefaultBillingMethodModel!!.setAddToPrice(s.toString().toDouble())
                                }
                                return
                            } else {
                                editText.error = null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }

                        // This is reached only when the check passed or did not apply. For the
                        // default count pair, a parse failure returned above without storing. In
                        // the weight and volume pairs below, the store sits inside the try, so the
                        // catch simply skips it.
                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setAddToPrice(s.toString().toDouble())
                        }
                    }
                    // The weight variant, which has the same layout as the count group.
                    R.id.edit_text_default_first_weight -> {
                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setFirst(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_default_first_price_weight -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextDefaultSecondPriceWeight.text) && !TextUtils.isEmpty(s)
                                && binding.editTextDefaultSecondPriceWeight.text.toString() != "0" && binding.editTextDefaultSecondPriceWeight.text.toString() != "0." && s.toString().toDouble() > 0
                                && s.toString().toDouble() < binding.editTextDefaultSecondPriceWeight.text.toString().toDouble()
                            ) {
                                ToastUtil.showToast("续费不可大于首费")
                                binding.editTextDefaultSecondPriceWeight.error = "不可大于首费"
                                binding.editTextDefaultSecondPriceWeight.requestFocus()
                            }
                            else binding.editTextDefaultSecondPriceWeight.error = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }

                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setFirstPrice(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_default_second_weight -> {
                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setAddTo(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_default_second_price_weight -> {
                        try {
                            // This has the same rule as the count pair. It marks this field and
                            // stores the value when additional > first > 0.
                            if (!TextUtils.isEmpty(binding.editTextDefaultFirstPriceWeight.text) && binding.editTextDefaultFirstPriceWeight.text.toString().toDouble() > 0
                                && !TextUtils.isEmpty(s) && s.toString().toDouble() > binding.editTextDefaultFirstPriceWeight.text.toString().toDouble()
                            ) {
                                editText.error = "不可大于首费"
                                if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                                    mDefaultBillingMethodModel!!.setAddToPrice(s.toString().toDouble())
                                }
                                return
                            } else {
                                editText.error = null
                            }
                            // This is inside the try, so a parse failure skips only this store and
                            // there is no separate return.
                            if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                                mDefaultBillingMethodModel!!.setAddToPrice(s.toString().toDouble())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    R.id.edit_text_default_first_volume -> {
                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setFirst(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_default_first_price_volume -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextDefaultSecondPriceVolume.text) && !TextUtils.isEmpty(s)
                                && binding.editTextDefaultSecondPriceVolume.text.toString() != "0" && binding.editTextDefaultSecondPriceVolume.text.toString() != "0."
                                && s.toString().toDouble() > 0 && s.toString().toDouble() < binding.editTextDefaultSecondPriceVolume.text.toString().toDouble()
                            ) {
                                ToastUtil.showToast("续费不可大于首费")
                                binding.editTextDefaultSecondPriceVolume.error = "不可大于首费"
                                binding.editTextDefaultSecondPriceVolume.requestFocus()
                            } else {
                                binding.editTextDefaultSecondPriceVolume.error = null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setFirstPrice(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_default_second_volume -> {
                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setAddTo(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_default_second_price_volume -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextDefaultFirstPriceVolume.text) && binding.editTextDefaultFirstPriceVolume.text.toString().toDouble() > 0
                                && !TextUtils.isEmpty(s) && s.toString().toDouble() > binding.editTextDefaultFirstPriceVolume.text.toString().toDouble()
                            ) {
                                editText.error = "不可大于首费"
                                if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                                    mDefaultBillingMethodModel!!.setAddToPrice(s.toString().toDouble())
                                }
                                return
                            } else {
                                editText.error = null
                            }

                            if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                                mDefaultBillingMethodModel!!.setAddToPrice(s.toString().toDouble())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The self-delivery group repeats the default group's rules against
                    // mMerchantDeliveryModel. The first and additional units map to setGoodsBasis
                    // and setAddGoods. The prices map to setGoodsBasisFreight and
                    // setAddGoodsFreight.
                    R.id.edit_text_self_first_count -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setGoodsBasis(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_self_first_price_count -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextSelfSecondPriceCount.text) && !TextUtils.isEmpty(s)
                                && binding.editTextSelfSecondPriceCount.text.toString() != "0" && binding.editTextSelfSecondPriceCount.text.toString() != "0."
                                && s.toString().toDouble() > 0 && s.toString().toDouble() < binding.editTextSelfSecondPriceCount.text.toString().toDouble()
                            ) {
                                ToastUtil.showToast("续费不可大于首费")
                                binding.editTextSelfSecondPriceCount.error = "不可大于首费"
                                binding.editTextSelfSecondPriceCount.requestFocus()
                            } else {
                                binding.editTextSelfSecondPriceCount.error = null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setGoodsBasisFreight(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_self_second_count -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setAddGoods(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_self_second_price_count -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextSelfFirstPriceCount.text) && binding.editTextSelfFirstPriceCount.text.toString().toDouble() > 0
                                && !TextUtils.isEmpty(s) && s.toString().toDouble() > binding.editTextSelfFirstPriceCount.text.toString().toDouble()
                            ) {
                                editText.error = "不可大于首费"
                                if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                                    mMerchantDeliveryModel!!.setAddGoodsFreight(s.toString().toDouble())
                                }
                                return
                            } else {
                                editText.error = null
                            }
                            if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                                mMerchantDeliveryModel!!.setAddGoodsFreight(s.toString().toDouble())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    R.id.edit_text_self_first_weight -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setGoodsBasis(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_self_first_price_weight -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextSelfSecondPriceWeight.text) && !TextUtils.isEmpty(s)
                                && binding.editTextSelfSecondPriceWeight.text.toString() != "0" && binding.editTextSelfSecondPriceWeight.text.toString() != "0."
                                && s.toString().toDouble() > 0 && s.toString().toDouble() < binding.editTextSelfSecondPriceWeight.text.toString().toDouble()
                            ) {
                                ToastUtil.showToast("续费不可大于首费")
                                binding.editTextSelfSecondPriceWeight.error = "不可大于首费"
                                binding.editTextSelfSecondPriceWeight.requestFocus()
                            } else {
                                binding.editTextSelfSecondPriceWeight.error = null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setGoodsBasisFreight(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_self_second_weight -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setAddGoods(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_self_second_price_weight -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextSelfFirstPriceWeight.text) && binding.editTextSelfFirstPriceWeight.text.toString().toDouble() > 0
                                && !TextUtils.isEmpty(s) && s.toString().toDouble() > binding.editTextSelfFirstPriceWeight.text.toString().toDouble()
                            ) {
                                editText.error = "不可大于首费"
                                if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                                    mMerchantDeliveryModel!!.setAddGoodsFreight(s.toString().toDouble())
                                }
                                return
                            } else {
                                editText.error = null
                            }
                            if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                                mMerchantDeliveryModel!!.setAddGoodsFreight(s.toString().toDouble())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    R.id.edit_text_self_first_volume -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setGoodsBasis(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_self_first_price_volume -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextSelfSecondPriceVolume.text) && !TextUtils.isEmpty(s)
                                && binding.editTextSelfSecondPriceVolume.text.toString() != "0" && binding.editTextSelfSecondPriceVolume.text.toString() != "0."
                                && s.toString().toDouble() > 0 && s.toString().toDouble() < binding.editTextSelfSecondPriceVolume.text.toString().toDouble()
                            ) {
                                ToastUtil.showToast("续费不可大于首费")
                                binding.editTextSelfSecondPriceVolume.error = "不可大于首费"
                                binding.editTextSelfSecondPriceVolume.requestFocus()
                            } else {
                                binding.editTextSelfSecondPriceVolume.error = null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setGoodsBasisFreight(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_self_second_volume -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setAddGoods(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_self_second_price_volume -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextSelfFirstPriceVolume.text) && binding.editTextSelfFirstPriceVolume.text.toString().toDouble() > 0
                                && !TextUtils.isEmpty(s) && s.toString().toDouble() > binding.editTextSelfFirstPriceVolume.text.toString().toDouble()
                            ) {
                                editText.error = "不可大于首费"
                                if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                                    mMerchantDeliveryModel!!.setAddGoodsFreight(s.toString().toDouble())
                                }
                                return
                            } else {
                                editText.error = null
                            }
                            if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                                mMerchantDeliveryModel!!.setAddGoodsFreight(s.toString().toDouble())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The distance fields store integers. A decimal input such as "2.5" passes the
                    // clamp, but toInt then throws. The outer catch swallows that, and the mileage
                    // is left unchanged.
                    R.id.edit_text_self_distance_first_distance -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            // The clamp above already wrote this field in integer form, so a
                            // clamped value always parses here.
                            mMerchantDeliveryModel!!.setBasisMileage(s.toString().toInt())
                        }
                    }
                    R.id.edit_text_self_distance_first_price -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextSelfDistanceSecondPrice.text) && !TextUtils.isEmpty(s)
                                && binding.editTextSelfDistanceSecondPrice.text.toString() != "0" && binding.editTextSelfDistanceSecondPrice.text.toString() != "0."
                                && s.toString().toDouble() > 0 && s.toString().toDouble() < binding.editTextSelfDistanceSecondPrice.text.toString().toDouble()
                            ) {
                                ToastUtil.showToast("续费不可大于首费")
                                binding.editTextSelfDistanceSecondPrice.error = "不可大于首费"
                                binding.editTextSelfDistanceSecondPrice.requestFocus()
                            } else {
                                binding.editTextSelfDistanceSecondPrice.error = null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setMileageFreight(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_self_distance_second_distance -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setAddMileage(s.toString().toInt())
                        }
                    }
                    R.id.edit_text_self_distance_second_price -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextSelfDistanceFirstPrice.text) && binding.editTextSelfDistanceFirstPrice.text.toString().toDouble() > 0
                                && !TextUtils.isEmpty(s) && s.toString().toDouble() > binding.editTextSelfDistanceFirstPrice.text.toString().toDouble()
                            ) {
                                editText.error = "不可大于首费"
                                if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                                    mMerchantDeliveryModel!!.setAddMileageFreight(s.toString().toDouble())
                                }
                                return
                            } else {
                                editText.error = null
                            }
                            if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                                mMerchantDeliveryModel!!.setAddMileageFreight(s.toString().toDouble())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The max distance and max count fields use toInt, but they are not in the
                    // integer clamp list. They are clamped with the decimal form, such as "50.0",
                    // which toInt rejects. A clamped value therefore lands in the outer catch and
                    // is not stored.
                    R.id.edit_text_self_max_distance -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setMaxDistance(s.toString().toInt())
                        }
                    }
                    R.id.edit_text_self_max_count -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setMaxGoodsNum(s.toString().toInt())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
