package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.core.widget.NestedScrollView
import com.dylanc.viewbinding.binding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.R
import com.alrezo.tornado.contract.CheckTemplateNameView
import com.alrezo.tornado.contract.GetFreightManagementDetailInfoView
import com.alrezo.tornado.contract.SaveTemplateInfoView
import com.alrezo.tornado.databinding.FragmentEditExpressTemplateBinding
import com.alrezo.tornado.model.bean.AbsNewBaseModel
import com.alrezo.tornado.model.bean.BillingMethodModel
import com.alrezo.tornado.model.bean.ConditionalShippingModel
import com.alrezo.tornado.model.bean.ExpressTemplateModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.MerchantDeliveryModel
import com.alrezo.tornado.model.bean.NewBaseModel
import com.alrezo.tornado.presenter.CheckTemplateNamePresenter
import com.alrezo.tornado.presenter.GetFreightManagementDetailInfoPresenter
import com.alrezo.tornado.presenter.SaveTemplateInfoPresenter
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.view.MyLoadingDialog
import java.util.ArrayList
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import org.greenrobot.eventbus.EventBus

class EditTemplateFragment : BaseFragmentWithCallback<EditTemplateFragment.Callbacks>(R.layout.fragment_edit_express_template) {
    companion object {
        private const val TAG = "EditTemplateFragment"

        /**
         * 可以是模板创建时候，所需要的Id，也可以是某个地址模板的Id
         */
        private const val ARGS_FREIGHT_MANAGEMENT_KEY_ID = "args_freight_management_key_id"
        private const val ARGS_COPY_TEMPLATE = "args_copy_template"
        const val ON_SAVE_TEMPLATE = "on_save_template"
        /**
         * The two request codes must differ, since they identify separate requests.
         */
        private const val REQUEST_CODE_SIMULATE_RANGE = 1025
        private const val CHECK_TEMPLATE_NAME = 1024

        @JvmStatic
        fun newInstance(freightManagementKeyId: Int, copy: Boolean): EditTemplateFragment {
            val args = Bundle()
            args.putInt(ARGS_FREIGHT_MANAGEMENT_KEY_ID, freightManagementKeyId)
            args.putBoolean(ARGS_COPY_TEMPLATE, copy)
            val fragment = EditTemplateFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: FragmentEditExpressTemplateBinding by binding()
    private val loadingDialog: MyLoadingDialog by initLoadingDialog()
    private var linearLayoutConditionShippingMeasuredHeight = 0
    private var linearLayoutTemplateOtherMeasuredHeight = 0
    /**
     * 可以是模板创建时候，所需要的Id，也可以是某个地址模板的Id
     */
    private var mFreightManagementKeyId = 0
    private var mCopyTemplate = false
    private var mNeedScroll = false
    private var mEditTemplateAdapter: EditTemplateAdapter? = null
    private var mConditionShippingAdapter: ConditionShippingAdapter? = null
    private var mSaveTemplateInfoPresenter: SaveTemplateInfoPresenter? = null
    private var mGetFreightManagementDetailInfoPresenter: GetFreightManagementDetailInfoPresenter? = null
    private var mCheckTemplateNamePresenter: CheckTemplateNamePresenter? = null

    // Checks the template name for duplicates when CHECK_TEMPLATE_NAME is sent
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Other message codes are ignored. Nothing is checked while the name is empty or null.
            if (msg.what == CHECK_TEMPLATE_NAME) {
                if (!TextUtils.isEmpty(mExpressTemplateModel?.templateName)) {
                    mCheckTemplateNamePresenter?.checkTemplateName(
                            mExpressTemplateModel?.templateName,
                            if (mFreightManagementKeyId > 0) mFreightManagementKeyId else null)
                }
            }
        }
    }

    private val mFragmentContainerHelper: FragmentContainerHelper = FragmentContainerHelper()
    private var mType = 0

    /**
     * 默认计费方式模型
     */
    private var mDefaultBillingMethodModel: BillingMethodModel? = null
    private var mConditionCountData: MutableList<ConditionalShippingModel> = ArrayList()
    private var mConditionWeightData: MutableList<ConditionalShippingModel> = ArrayList()
    private var mConditionVolumeData: MutableList<ConditionalShippingModel> = ArrayList()
    private var mTypeCountData: List<BillingMethodModel>? = null
    private var mTypeVolumeData: List<BillingMethodModel>? = null
    private var mTypeWeightData: List<BillingMethodModel>? = null
    /**
     * 一般配送信息
     */
    internal var mMerchantDeliveryModel: MerchantDeliveryModel? = null
    /**
     * 地址模板模型
     */
    internal var mExpressTemplateModel: ExpressTemplateModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument reads as 0, which the name check treats as a template with no id.
        mFreightManagementKeyId = requireArguments().getInt(ARGS_FREIGHT_MANAGEMENT_KEY_ID, 0)
        mCopyTemplate = requireArguments().getBoolean(ARGS_COPY_TEMPLATE, false)
        mGetFreightManagementDetailInfoPresenter = GetFreightManagementDetailInfoPresenter(object : GetFreightManagementDetailInfoView {
            override fun onSuccess(model: AbsNewBaseModel<ExpressTemplateModel>) {
                loadingDialog.closeDialog()
                mExpressTemplateModel = model.content.content
                if (mCopyTemplate) {
                    // A copy is saved as a new template: clearing both ids makes the save and the
                    // name check treat it as new, and the suffix keeps the name from matching the
                    // source template.
                    mFreightManagementKeyId = 0
                    mExpressTemplateModel?.freightManagementKeyId = null
                    if (mExpressTemplateModel != null) {
                        mExpressTemplateModel!!.templateName = mExpressTemplateModel!!.templateName + "的副本"
                    }
                }
                if (mExpressTemplateModel != null && mExpressTemplateModel!!.billingMethodModels != null && !mExpressTemplateModel!!.billingMethodModels!!.isEmpty()) {
                    // Sorting by type is skipped for a single entry, since there is nothing to
                    // reorder.
                    if (mExpressTemplateModel != null && mExpressTemplateModel!!.billingMethodModels != null && mExpressTemplateModel!!.billingMethodModels!!.size > 1) {
                        mExpressTemplateModel!!.billingMethodModels!!.sortBy { it.type }
                    }
                    val gson = Gson()
                    // A deep copy made by a Gson round trip, so later edits to the default billing
                    // method do not change the first entry of billingMethodModels. After the sort
                    // above, that entry is the one with the lowest type.
                    mDefaultBillingMethodModel = gson.fromJson(gson.toJson(mExpressTemplateModel!!.billingMethodModels!![0]), object : TypeToken<BillingMethodModel>() {}.type)
                }
                if (mExpressTemplateModel?.merchantDeliveryModel != null) {
                    // The current delivery model is only replaced when the response carries one,
                    // so a missing one keeps the empty default.
                    mMerchantDeliveryModel = mExpressTemplateModel?.merchantDeliveryModel
                }
                fillData()
            }

            override fun onFailure(error: String) {
                LLog.e(TAG, error)
                ToastUtil.showToastError(error)
                loadingDialog.closeDialog()
            }
        })
        mSaveTemplateInfoPresenter = SaveTemplateInfoPresenter(object : SaveTemplateInfoView {
            override fun onSuccess(model: NewBaseModel) {
                loadingDialog.closeDialog()
                val event = FirstEvent(ON_SAVE_TEMPLATE)
                // Other screens listening on ON_SAVE_TEMPLATE receive the saved result. The event
                // is posted before the dialog, so it still goes out if the user chooses to keep
                // editing.
                event.extend = model.content.content
                EventBus.getDefault().post(event)
                // The dialog cannot be cancelled, so the user has to choose. Only "return to list"
                // sets RESULT_OK and closes the activity.
                MaterialDialog.Builder(requireContext())
                        .cancelable(false)
                        .content("保存成功，是否返回列表")
                        .positiveText("返回列表")
                        .negativeText("继续编辑")
                        .onPositive { _, _ ->
                            activity?.setResult(Activity.RESULT_OK)
                            fragmentCallbacks?.finishActivity()
                        }.show()
            }

            override fun onFailure(error: String) {
                LLog.e(TAG, error)
                ToastUtil.showToastError(error)
                loadingDialog.closeDialog()
            }
        })
        mCheckTemplateNamePresenter = CheckTemplateNamePresenter(object : CheckTemplateNameView {
            override fun onSuccess(model: AbsNewBaseModel<String>) {
                loadingDialog.closeDialog()
                try {
                    // The server returns the count of matching names as a string. A value that
                    // does not parse is only logged, and the name field shows no error.
                    val count = model.content.content.toInt()
                    if (count > 0) {
                        binding.editTextTemplateName.error = "模板名重复"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(error: String) {
                LLog.e(TAG, error)
                ToastUtil.showToastError(error)
                loadingDialog.closeDialog()
            }
        })
        // Empty models are set before any detail request, so the form has non-null data even if
        // loading fails. A later successful load replaces them.
        mExpressTemplateModel = ExpressTemplateModel()
        mDefaultBillingMethodModel = BillingMethodModel(0, 0)
        mMerchantDeliveryModel = MerchantDeliveryModel()
        // Registering here means an unregister call has to match it later in the lifecycle, or the
        // bus will keep a reference to this fragment.
        EventBus.getDefault().register(this)
    }


    interface Callbacks : FragmentCallbacks {
        /**
         * Supplied by the host, so this fragment can scroll the container that holds its layout.
         */
        fun onGetScrollView(): NestedScrollView
    }
}
