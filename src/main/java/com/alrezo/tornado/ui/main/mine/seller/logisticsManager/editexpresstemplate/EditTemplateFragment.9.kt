package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BillingMethodModel
import com.alrezo.tornado.model.bean.ExpressTemplateModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.MerchantDeliveryModel
import com.alrezo.tornado.presenter.CheckTemplateNamePresenter
import com.alrezo.tornado.presenter.GetFreightManagementDetailInfoPresenter
import com.alrezo.tornado.presenter.SaveTemplateInfoPresenter
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditTemplateFragment : BaseFragmentWithCallback<EditTemplateFragment.Callbacks>() {

    internal var mExpressTemplateModel: ExpressTemplateModel? = null
    internal var mMerchantDeliveryModel: MerchantDeliveryModel? = null
    private var mDefaultBillingMethodModel: BillingMethodModel? = null

    private val mHandler: Handler = Handler()
    private var mEditTemplateAdapter: EditTemplateAdapter? = null
    private var mConditionShippingAdapter: ConditionShippingAdapter? = null

    private var mCheckTemplateNamePresenter: CheckTemplateNamePresenter? = null
    private var mSaveTemplateInfoPresenter: SaveTemplateInfoPresenter? = null
    private var mGetFreightManagementDetailInfoPresenter: GetFreightManagementDetailInfoPresenter? =
        null

    private inner class EditTextWatcher(
        private val editText: EditText, private val mMax: Double,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    // 检查输入项是否正确有效
    private fun checkValue(showToast: Boolean): Boolean {
        // An error already set on the name field, such as from a name check, blocks saving before
        // any other rule is tested.
        if (!TextUtils.isEmpty(binding.editTextTemplateName.error)) {
            if (showToast) {
                ToastUtil.showToast(binding.editTextTemplateName.error)
            }
            return false
        } else if (binding.editTextTemplateName.text.isNullOrEmpty()) {
            if (showToast) {
                ToastUtil.showToast("\u8bf7\u586b\u5199\u201c\u6a21\u677f\u540d\u79f0\u201d")
            }
            return false
        } else if (binding.editTextTemplateName.text!!.length > 25) {
            if (showToast) {
                ToastUtil.showToast("\u201c\u6a21\u677f\u540d\u79f0\u201d\u5b57\u6570\u8d85\u9650")
            }
            return false
        } else if (TextUtils.isEmpty(mExpressTemplateModel?.areaCode)) {
            if (showToast) {
                ToastUtil.showToast("\u8bf7\u9009\u62e9\u201c\u5546\u54c1\u5730\u5740\u201d")
            }
            return false
        } else if (!binding.checkBoxExpressInfo.isChecked && !binding.checkBoxSelfExpress.isChecked) {
            if (showToast) {
                ToastUtil.showToast("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u79cd\u201c\u8fd0\u9001\u65b9\u5f0f\u201d")
            }
            return false
        } else if (binding.checkBoxExpressInfo.isChecked
            && binding.radioGroupShippingFree.checkedRadioButtonId == R.id.radio_button_diy_freight
        ) {
            // When express delivery uses custom freight, the default billing model must be
            // complete; a null model makes the non-null assertion throw rather than fail
            // validation.
            if (!mDefaultBillingMethodModel?.isComplete()!!) {
                if (showToast) {
                    ToastUtil.showToast("\u8bf7\u5b8c\u5584\u201c\u5feb\u9012\u9ed8\u8ba4\u8fd0\u8d39\u201d\u4fe1\u606f")
                }
                return false
            }
        }
        if (binding.checkBoxExpressInfo.isChecked
            && binding.radioGroupShippingFree.checkedRadioButtonId == R.id.radio_button_diy_freight
        ) {
            // Only the last area freight row is checked, so each earlier row is expected to have
            // been completed before another row could be added; an empty list passes.
            if (mEditTemplateAdapter!!.data.size > 0
                && !mEditTemplateAdapter!!.data[mEditTemplateAdapter!!.data.size - 1].isComplete()
            ) {
                if (showToast) {
                    ToastUtil.showToast("\u8bf7\u5b8c\u5584\u201c\u5feb\u9012\u6307\u5b9a\u5730\u533a\u8fd0\u8d39\u201d\u4fe1\u606f")
                }
                return false
            }
        }
        if (binding.checkBoxSelfExpress.isChecked
            && binding.radioGroupShippingFree.checkedRadioButtonId == R.id.radio_button_diy_freight
        ) {
            if (!mMerchantDeliveryModel?.isComplete()!!) {
                if (showToast) {
                    ToastUtil.showToast("\u8bf7\u5b8c\u5584\u201c\u5546\u5bb6\u914d\u9001\u201d\u4fe1\u606f")
                }
                return false
            }
        }
        if (binding.switchCompatAreaOther.isChecked
            && TextUtils.isEmpty(binding.include.textViewSelectAreaOther.text)
        ) {
            if (showToast) {
                ToastUtil.showToast("\u8bf7\u5b8c\u5584\u201c\u6307\u5b9a\u4e0d\u53d1\u8d27\u5730\u533a\u201d\u4fe1\u606f")
            }
            return false
        } else if (binding.swipeCompatConditionShipping.isChecked
            && (mConditionShippingAdapter!!.data.size == 0 || !mConditionShippingAdapter!!.data[mConditionShippingAdapter!!.data.size - 1].isComplete())
        ) {
            if (showToast) {
                ToastUtil.showToast("\u8bf7\u5b8c\u5584\u201c\u6307\u5b9a\u6761\u4ef6\u5305\u90ae\u201d\u4fe1\u606f")
            }
            return false
        }
        return true
    }

    // 保存模板
    fun saveTemplate() {
        if (checkValue(true)) {
            // The billing list is rebuilt from scratch so the default billing model is always
            // first, followed by the area rows in adapter order.
            mExpressTemplateModel?.billingMethodModels?.clear()
            mExpressTemplateModel?.billingMethodModels = ArrayList()
            mExpressTemplateModel?.billingMethodModels?.add(mDefaultBillingMethodModel)
            mExpressTemplateModel?.billingMethodModels?.addAll(mEditTemplateAdapter?.data!!)
            mExpressTemplateModel?.merchantDeliveryModel = mMerchantDeliveryModel
            // The template status comes from the merchant delivery model; if that model is null
            // the assertion throws after validation has passed.
            mExpressTemplateModel?.status = mMerchantDeliveryModel?.status!!
            mExpressTemplateModel?.conditionalShippingModels = mConditionShippingAdapter?.data
            // The saved template always has whetherToChooseMerchantDelivery set to false, whatever
            // the checkbox state.
            mExpressTemplateModel?.whetherToChooseMerchantDelivery = false
            loadingDialog.showDialog()
            // The template is sent to the presenter as its string form, with the loading dialog
            // shown before the request starts.
            mSaveTemplateInfoPresenter?.saveTemplateInfo(mExpressTemplateModel.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending handler work is cleared and the EventBus subscription dropped together with the
        // view, so neither can reach the destroyed binding.
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)

        // Presenters are detached so results that arrive late are not delivered to this fragment
        // after its view is gone.
        mSaveTemplateInfoPresenter?.detachPresenter()
        mCheckTemplateNamePresenter?.detachPresenter()
        mGetFreightManagementDetailInfoPresenter?.detachPresenter()
    }

    interface Callbacks : FragmentCallbacks {
        fun onGetScrollView(): NestedScrollView?
    }

    // 选择地区对话框关闭后, 将滚动视图滚动 1 像素
    @Subscribe
    fun onPostEvent(firstEvent: FirstEvent) {
        if (firstEvent.msg == "on_pick_area_dialog_dismiss") {
            val scrollView: NestedScrollView? = fragmentCallbacks?.onGetScrollView()
            // The scroll is posted so it runs after the dialog dismissal has been handled; the
            // scroll view is fetched again inside the runnable because the callback may have
            // changed by then.
            scrollView?.post {
                fragmentCallbacks?.onGetScrollView()?.scrollBy(0, 1)
            }
        }
    }

    companion object {

        // 传入需要编辑的快递模板对象的id
        private val ARGS_FREIGHT_MANAGEMENT_KEY_ID = "ARGS_FREIGHT_MANAGEMENT_KEY_ID"

        private val ARGS_COPY_TEMPLATE = "ARGS_COPY_TEMPLATE"

        @JvmStatic
        fun newInstance(freightManagementKeyId: Int, copy: Boolean): EditTemplateFragment {
            val bundle = Bundle()
            bundle.putInt(ARGS_FREIGHT_MANAGEMENT_KEY_ID, freightManagementKeyId)
            bundle.putBoolean(ARGS_COPY_TEMPLATE, copy)
            return EditTemplateFragment().apply { arguments = bundle }
        }
    }

}
