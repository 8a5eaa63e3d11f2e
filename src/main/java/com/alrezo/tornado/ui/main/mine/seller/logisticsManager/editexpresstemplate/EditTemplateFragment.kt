/*
 * Hosts the screen where a seller creates, copies or edits a shipping-fee template and sends it to
 * the server. onCreate builds three presenters: one loads a template, one saves it and one checks
 * the name. It also sets up empty models. onViewCreated wires the views through initView and, when
 * the key id is positive, requests the template; the load callback writes it into the form through
 * fillData. While the user edits, text watchers, radio groups, switches and the area dialogs write
 * straight into mExpressTemplateModel, mDefaultBillingMethodModel and mMerchantDeliveryModel.
 * saveTemplate runs checkValue, folds the default fee, the extra rows, merchant delivery and the
 * free-shipping rows into the template and posts it.
 */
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
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.content.Intent
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.drake.channel.receiveEventLive
import com.alrezo.tornado.model.bean.huawei.Site
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import android.content.Context
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrezo.tornado.model.bean.AreaSelectStatusModel
import com.alrezo.tornado.utils.InputDigitalValueFilter
import com.alrezo.tornado.view.divider.DashLineItemDivider
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import android.widget.RadioGroup
import com.alrezo.tornado.model.bean.huawei.Location
import com.alrezo.tornado.web.WebViewActivity
import android.text.Spanned
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.chad.old.library.adapter.base.entity.MultiItemEntity
import com.github.florent37.viewanimator.AnimationListener
import com.github.florent37.viewanimator.ViewAnimator
import com.alrezo.tornado.model.bean.GetAreaListModel
import android.widget.EditText
import org.greenrobot.eventbus.Subscribe



/**
 * Every handler reads and writes the same model fields, so the lifecycle order matters. onCreate
 * creates the models and presenters, and onViewCreated builds the adapters before any load is
 * requested. fillData then drives the same listeners a user tap would, so filling the form also
 * writes values back into the models.
 */
class EditTemplateFragment : BaseFragmentWithCallback<EditTemplateFragment.Callbacks>(R.layout.fragment_edit_express_template) {

    /**
     * The binding comes from the fragment's view. Presenter callbacks, posted runnables and the
     * handler all reach the UI through it, so they assume the view still exists when they run.
     */
    internal val binding: FragmentEditExpressTemplateBinding by binding()

    /**
     * Shown before the load and save requests and before nothing else. Each presenter callback
     * closes it on success and on failure, so every request path hides it again.
     */
    private val loadingDialog: MyLoadingDialog by initLoadingDialog()

    /**
     * This is the height the condition-shipping panel grows to when it expands.
     * measureShippingLayout fills it only while it is zero or less. onShippingSwitchChanged
     * measures it again before each collapse, so the next expansion returns to the height the
     * panel last had.
     */
    private var linearLayoutConditionShippingMeasuredHeight = 0

    /**
     * This is the end height for expanding the not-shipped section. measureOtherLayout records it
     * only once, while it is still zero or less. onOtherSwitchChanged animates from 0 up to this
     * value.
     */
    private var linearLayoutTemplateOtherMeasuredHeight = 0

    /**
     * 可以是模板创建时候，所需要的Id，也可以是某个地址模板的Id
     */
    private var mFreightManagementKeyId = 0

    /**
     * Read from the arguments in onCreate. When it is true, the load callback cuts the template
     * loose from its key id and renames it, so the save sends it as a new template rather than an
     * update.
     */
    private var mCopyTemplate = false

    /**
     * Starts false. The first time the condition panel finishes expanding, onShippingSwitchChanged
     * only resets its height and sets this flag. Every later expansion also scrolls the page to
     * the bottom.
     */
    private var mNeedScroll = false

    /**
     * Holds the extra billing rows that come after the default one; the default row itself lives
     * in mDefaultBillingMethodModel. It is null until initView creates it, and the express
     * checkbox listener does nothing while it is null.
     */
    private var mEditTemplateAdapter: EditTemplateAdapter? = null

    /**
     * Holds the conditional free-shipping rows. initView starts it on mConditionCountData, and
     * switchDate swaps in the list for whichever pricing method is active.
     */
    private var mConditionShippingAdapter: ConditionShippingAdapter? = null

    /**
     * Created in onCreate and detached in onDestroyView. Its success callback posts the save event
     * and offers to leave the screen.
     */
    private var mSaveTemplateInfoPresenter: SaveTemplateInfoPresenter? = null

    /**
     * Used only when the key id is positive. Its success callback replaces the models with the
     * loaded template and calls fillData.
     */
    private var mGetFreightManagementDetailInfoPresenter: GetFreightManagementDetailInfoPresenter? = null

    /**
     * Driven by mHandler after the name has not changed for a second. A positive count in its
     * answer marks the name field with an error, and checkValue reads that error.
     */
    private var mCheckTemplateNamePresenter: CheckTemplateNamePresenter? = null


    // Checks the template name for duplicates when CHECK_TEMPLATE_NAME is sent
    private val mHandler: Handler = object : Handler() {
        // Handles messages on the looper of the thread that created the fragment. Only the
        // CHECK_TEMPLATE_NAME code does anything; any other code is ignored.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == CHECK_TEMPLATE_NAME) {
                // The name is read from the model, where afterTextChanged stores only non-empty
                // text. A blank name is therefore never sent for checking.
                if (!TextUtils.isEmpty(mExpressTemplateModel?.templateName)) {
                    // The current key id is sent only when it is positive. A new template, or a
                    // copy whose id was reset to 0, sends null instead.
                    mCheckTemplateNamePresenter?.checkTemplateName(
                            mExpressTemplateModel?.templateName,
                            if (mFreightManagementKeyId > 0) mFreightManagementKeyId else null)
                }
            }
        }
    }


    /**
     * Keeps the indicator's selected tab in step with the code. initView attaches it to
     * magicIndicatorSwitchDistance, each tab click selects through it, and fillData selects the
     * tab that matches the loaded delivery status.
     */
    private val mFragmentContainerHelper: FragmentContainerHelper = FragmentContainerHelper()

    /**
     * Holds the pricing method the form shows: 0 by count, 1 by weight, 2 by volume, matching the
     * radio buttons in onPricingMethodChanged. New rows are created with it, checkValue uses it to
     * pick an error field, and it keys the per-method lists.
     */
    private var mType = 0


    /**
     * 默认计费方式模型
     */
    private var mDefaultBillingMethodModel: BillingMethodModel? = null

    /**
     * Holds the condition rows for the count method. initView seeds it with one row of type 0 and
     * hands this same list to the adapter. saveCurrentTyeDate may later point it at the adapter's
     * current list.
     */
    private var mConditionCountData: MutableList<ConditionalShippingModel> = ArrayList()

    /**
     * Holds the condition rows for the weight method, seeded with one row of type 1. switchDate
     * hands it to the adapter when mType becomes 1.
     */
    private var mConditionWeightData: MutableList<ConditionalShippingModel> = ArrayList()

    /**
     * Holds the condition rows for the volume method, seeded with one row of type 2. switchDate
     * hands it to the adapter when mType becomes 2.
     */
    private var mConditionVolumeData: MutableList<ConditionalShippingModel> = ArrayList()

    /**
     * Holds the billing rows stashed for the count method. It stays null until the user leaves
     * that method once, when saveCurrentTyeDate copies the adapter's data reference here.
     */
    private var mTypeCountData: List<BillingMethodModel>? = null

    /**
     * Holds the billing rows stashed for the volume method, null until that method has been left
     * once. switchDate hands whatever is here, null included, to the adapter.
     */
    private var mTypeVolumeData: List<BillingMethodModel>? = null

    /**
     * Holds the billing rows stashed for the weight method, filled only by saveCurrentTyeDate when
     * mType was 1.
     */
    private var mTypeWeightData: List<BillingMethodModel>? = null

    /**
     * 一般配送信息
     */
    internal var mMerchantDeliveryModel: MerchantDeliveryModel? = null

    /**
     * 地址模板模型
     */
    internal var mExpressTemplateModel: ExpressTemplateModel? = null


    /**
     * Reads the arguments, builds the three presenters and sets up empty models. The presenter
     * callbacks can only fire after onViewCreated has sent a request, so a later load replaces the
     * empty models made at the end of this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default of 0 means a new template; any positive id makes onViewCreated load that
        // template.
        mFreightManagementKeyId = requireArguments().getInt(ARGS_FREIGHT_MANAGEMENT_KEY_ID, 0)
        mCopyTemplate = requireArguments().getBoolean(ARGS_COPY_TEMPLATE, false)
        mGetFreightManagementDetailInfoPresenter = GetFreightManagementDetailInfoPresenter(object : GetFreightManagementDetailInfoView {
            // Keeps the loaded template and, for a copy, removes its identity. It then splits the
            // first billing method off as the default and takes over the merchant delivery before
            // filling the form.
            override fun onSuccess(model: AbsNewBaseModel<ExpressTemplateModel>) {
                loadingDialog.closeDialog()
                mExpressTemplateModel = model.content.content
                if (mCopyTemplate) {
                    // Resetting the id here also changes the name check: from now on mHandler
                    // sends null instead of the old id. The suffix is added to the loaded name, so
                    // a copy of "A" is saved as "A" plus the suffix.
                    mFreightManagementKeyId = 0
                    mExpressTemplateModel?.freightManagementKeyId = null
                    if (mExpressTemplateModel != null) {
                        mExpressTemplateModel!!.templateName = mExpressTemplateModel!!.templateName + "的副本"
                    }
                }
                // The default model is replaced only when the server returned at least one billing
                // method. Otherwise the BillingMethodModel(0, 0) made at the end of onCreate stays
                // in place.
                if (mExpressTemplateModel != null && mExpressTemplateModel!!.billingMethodModels != null && !mExpressTemplateModel!!.billingMethodModels!!.isEmpty()) {
                    // Sorting by defaultMode is skipped for a single entry, since there is nothing to
                    // reorder.
                    if (mExpressTemplateModel != null && mExpressTemplateModel!!.billingMethodModels != null && mExpressTemplateModel!!.billingMethodModels!!.size > 1) {
                        // Sorts in ascending order of defaultMode, and sortBy keeps equal entries
                        // in their original order. For example, entries with defaultMode 1, 0, 1
                        // become 0, 1, 1, and the entry with 0 becomes index 0.
                        mExpressTemplateModel!!.billingMethodModels!!.sortBy { it.defaultMode }
                    }
                    val gson = Gson()
                    // A deep copy made by a Gson round trip, so later edits to the default billing
                    // method do not change the first entry of billingMethodModels. After the sort
                    // above, that entry is the one with the lowest defaultMode.
                    mDefaultBillingMethodModel = gson.fromJson(gson.toJson(mExpressTemplateModel!!.billingMethodModels!![0]), object : TypeToken<BillingMethodModel>() {}.type)
                }
                // When the server sends no merchant delivery, the empty MerchantDeliveryModel from
                // onCreate stays.
                if (mExpressTemplateModel?.merchantDeliveryModel != null) {
                    mMerchantDeliveryModel = mExpressTemplateModel?.merchantDeliveryModel
                }
                // The request is sent from onViewCreated after initView, so the adapters and
                // binding exist by the time this runs.
                fillData()
            }

            override fun onFailure(error: String) {
                LLog.e(TAG, error)
                ToastUtil.showToastError(error)
                loadingDialog.closeDialog()
            }
        })
        mSaveTemplateInfoPresenter = SaveTemplateInfoPresenter(object : SaveTemplateInfoView {
            // The server's answer is put into the event's extend field and posted on EventBus, so
            // any subscriber can react to a saved template before the user decides whether to
            // leave.
            override fun onSuccess(model: NewBaseModel) {
                loadingDialog.closeDialog()
                val event = FirstEvent(ON_SAVE_TEMPLATE)
                event.extend = model.content.content
                EventBus.getDefault().post(event)
                // The dialog cannot be dismissed by tapping outside it. The positive button sets
                // RESULT_OK on the host activity and asks the host to finish through
                // fragmentCallbacks. The negative button only closes the dialog and leaves the
                // form as it is.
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
                    // The count arrives as a string. Content that cannot be parsed throws, and the
                    // catch below swallows it, so the field keeps whatever error it already had.
                    val count = model.content.content.toInt()
                    if (count > 0) {
                        // The framework clears a TextView error when a key changes the text, so
                        // this mark lasts until the next edit. checkValue refuses to save while it
                        // is set.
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
        // These empty models give every handler something to write into before a load arrives. New
        // templates never load, so they keep these models until the save.
        mExpressTemplateModel = ExpressTemplateModel()
        mDefaultBillingMethodModel = BillingMethodModel(0, 0)
        mMerchantDeliveryModel = MerchantDeliveryModel()
        // This registration enables onPostEvent. onDestroyView unregisters it.
        EventBus.getDefault().register(this)
    }


    /**
     * Writes the loaded template into the views. Several steps check radio buttons or checkboxes,
     * and that fires the listeners from initView, which write the same values back to the model.
     * The pricing-method step runs with mType already set, so no rows are swapped.
     */
    private fun fillData() {
        binding.editTextTemplateName.setText(mExpressTemplateModel?.templateName)
        // Puts the cursor after the last character. A null name gives position 0.
        binding.editTextTemplateName.setSelection(mExpressTemplateModel?.templateName?.length ?: 0)
        binding.textViewSendArea.setText(mExpressTemplateModel?.address)
        binding.textViewSendAreaDetail.setText(mExpressTemplateModel?.addressDetail)
        // The detail line is hidden when the detail is empty. The clear button is hidden only when
        // both the address and the detail are empty.
        binding.textViewSendAreaDetail.visibility = if (TextUtils.isEmpty(mExpressTemplateModel?.addressDetail)) View.GONE else View.VISIBLE
        binding.imageViewClearSendArea.visibility = if (TextUtils.isEmpty(mExpressTemplateModel?.address) && TextUtils.isEmpty(mExpressTemplateModel?.addressDetail)) View.GONE else View.VISIBLE
        binding.textViewSendTime.setText(mExpressTemplateModel?.deliverTime)
        binding.imageViewClearSendTime.visibility = if (TextUtils.isEmpty(mExpressTemplateModel?.deliverTime)) View.GONE else View.VISIBLE
        // Setting isChecked fires the listener from initView. For the express box that is
        // onExpressInfoChecked, which stores the same flag back into the model.
        binding.checkBoxExpressInfo.isChecked = mExpressTemplateModel?.isWhetherToChooseExpress == true
        binding.checkBoxSelfExpress.isChecked = mExpressTemplateModel?.isWhetherToChooseMerchantDelivery == true

        // 1 selects the seller-pays option and hides the condition block. 0 fills the custom-fee
        // sections. Any other value leaves the freight radio group unchecked.
        when (mExpressTemplateModel?.whetherItIsFree) {
            1 -> {
                binding.linearLayoutCondition.visibility = View.GONE
                // Checking this button runs onFreightTypeChanged, which writes whetherItIsFree = 1
                // back and hides the fee sections.
                binding.radioGroupShippingFree.check(R.id.radio_button_bear_freight)
            }
            0 -> {
                try {
                    //填充默认以外的计费方式
                    if (mExpressTemplateModel?.isWhetherToChooseExpress == true && (mExpressTemplateModel?.billingMethodModels?.isNotEmpty() == true)) {
                        // Index 0 is already the default model, so only the entries from index 1
                        // onward become adapter rows. A Gson round trip gives the adapter its own
                        // objects. For example, 3 loaded entries give 2 rows, and a single entry
                        // gives subList(1, 1), which is empty.
                        Gson().let { gson ->
                            mEditTemplateAdapter?.setNewData(gson.fromJson(gson.toJson(mExpressTemplateModel?.billingMethodModels!!.subList(1, mExpressTemplateModel?.billingMethodModels!!.size)), object : TypeToken<ArrayList<BillingMethodModel>>() {}.type))
                        }
                    }
                    if (mExpressTemplateModel?.isWhetherToChooseMerchantDelivery == true) {
                        // Status 0 fills the mileage fields and shows the distance rows. Status 1
                        // shows the area text with its highlights. Any other status changes
                        // neither.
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
                                // The area names become a spannable string. Each "{...}" run is
                                // colored with select_themcolor and each "<...>" run with
                                // greenBeanColor.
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
                                        // A span runs from the opening brace up to, but not
                                        // including, the closing one, and the search then resumes
                                        // after that closing brace. For example, in "X{a,b},Y" the
                                        // span covers positions 1 to 5, which is "{a,b", and the
                                        // next search from 6 finds nothing and ends the loop.
                                        spannableStringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.select_themcolor)), startIndex, areaNames.indexOf(endTag, startIndex + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                                        endIndex = areaNames.indexOf(endTag, startIndex + 1)
                                        startIndex = areaNames.indexOf(startTag, endIndex + 1)
                                    }
                                }
                                if (areaNames.contains(startTag_second)) {
                                    startIndex = areaNames.indexOf(startTag_second)
                                    while (startIndex != -1) {
                                        // This is the same walk for "<" and ">" pairs, colored
                                        // green. The earlier brace pass does not affect it because
                                        // both passes use index positions in the same unchanged
                                        // string.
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
                        // Moves the indicator to the tab for the loaded status without a smooth
                        // scroll. Unlike a tab click, it does not change the section visibility.
                        mMerchantDeliveryModel?.let { mFragmentContainerHelper.handlePageSelected(it.status, false) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This sits outside the try, so the custom-fee button is checked even if filling
                // the rows above threw. Checking it runs onFreightTypeChanged, which writes
                // whetherItIsFree = 0.
                binding.radioGroupShippingFree.check(R.id.radio_button_diy_freight)
            }
        }
        // The limits are filled whatever the free mode is. Setting the text runs their watchers,
        // which write the same values back into mMerchantDeliveryModel.
        binding.editTextSelfMaxDistance.setText("${mMerchantDeliveryModel?.maxDistance}")
        binding.editTextSelfMaxCount.setText("${mMerchantDeliveryModel?.maxGoodsNum}")

        when (mExpressTemplateModel?.pricingMethod) {
            0 -> {
                if (mExpressTemplateModel?.whetherItIsFree == 0) {
                    //否则，便是自定义运费模式
                    if (mExpressTemplateModel?.isWhetherToChooseExpress == true && null != mDefaultBillingMethodModel) {
                        // Count values are shown as whole numbers through toInt, so a stored first
                        // value of 2.0 appears as "2". Prices keep their double text, so 5.0
                        // appears as "5.0".
                        binding.editTextDefaultFirstCount.setText("${mDefaultBillingMethodModel?.first!!.toInt()}")
                        binding.editTextDefaultFirstPriceCount.setText("${mDefaultBillingMethodModel?.firstPrice}")
                        binding.editTextDefaultSecondCount.setText("${mDefaultBillingMethodModel?.addTo!!.toInt()}")
                        binding.editTextDefaultSecondPriceCount.setText("${mDefaultBillingMethodModel?.addToPrice}")
                    }
                    // The merchant fee fields are filled only when the delivery model reports
                    // itself complete. An incomplete model leaves these fields blank.
                    if (mExpressTemplateModel?.isWhetherToChooseMerchantDelivery == true && null != mMerchantDeliveryModel && mMerchantDeliveryModel?.isComplete == true) {
                        binding.editTextSelfFirstCount.setText("${mMerchantDeliveryModel?.goodsBasis!!.toInt()}")
                        binding.editTextSelfFirstPriceCount.setText("${mMerchantDeliveryModel?.goodsBasisFreight}")
                        binding.editTextSelfSecondCount.setText("${mMerchantDeliveryModel?.addGoods!!.toInt()}")
                        binding.editTextSelfSecondPriceCount.setText("${mMerchantDeliveryModel?.addGoodsFreight}")
                    }
                }
                // Disabling the other two buttons locks a loaded template to the pricing method it
                // was saved with. Only the button for the stored method stays usable.
                binding.radioButtonWeight.isEnabled = false
                binding.radioButtonVolume.isEnabled = false
                // mType is set first, so the checked-change handler keeps the loaded rows instead
                // of swapping in another method's data.
                mType = 0
                binding.radioGroupPricingMethod.check(R.id.radio_button_count)
            }
            1 -> {
                if (mExpressTemplateModel?.whetherItIsFree == 0) {
                    //否则，便是自定义运费模式
                    if (mExpressTemplateModel?.isWhetherToChooseExpress == true && null != mDefaultBillingMethodModel) {
                        // Weight and volume values keep their decimals, so 1.5 is shown as "1.5".
                        // Only the count branch truncates.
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
                mType = 1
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
                mType = 2
                binding.radioGroupPricingMethod.check(R.id.radio_button_volume)
            }
        }
        // The not-shipped switch is turned on only when the model says so. Its area text is filled
        // only when a not-shipped area model exists.
        if (mExpressTemplateModel?.isHasLogisticsasNotShipped == true) {
            if (null != mExpressTemplateModel?.notShippedAreaModel) {
                binding.include.textViewSelectAreaOther.setText(mExpressTemplateModel?.notShippedAreaModel!!.getnAreaNames())
            }
            binding.switchCompatAreaOther.isChecked = true
            // After 500 ms the area text is shown or hidden from the switch state at that moment.
            // If the user turns the switch off within that time, the text is hidden.
            binding.switchCompatAreaOther.postDelayed({
                binding.include.textViewSelectAreaOther.visibility = if (binding.switchCompatAreaOther.isChecked) View.VISIBLE else View.GONE
            }, 500)

        }
        // This scrolls to the last item and then to the one before it, and runs after layout
        // through post, before the data refresh. With fewer than two items the one before is the
        // first (the scroller refuses a negative position).
        binding.recyclerView.post {
            mEditTemplateAdapter?.let {
                binding.recyclerView.smoothScrollToPosition(it.itemCount - 1)
                binding.recyclerView.smoothScrollToPosition((it.itemCount - 2).coerceAtLeast(0))
                it.notifyDataSetChanged()
            }
        }
        // Focus is requested and then cleared after the next frame. The field stays focusable, so
        // the user can still edit it.
        binding.editTextSelfMaxDistance.requestFocus()
        binding.editTextSelfMaxDistance.post {
            binding.editTextSelfMaxDistance.clearFocus()
        }
        // The loaded condition rows replace the seeded row only when conditions are enabled and
        // the list is not empty. Otherwise the adapter keeps the single count row that initView
        // added.
        if (mExpressTemplateModel?.isWhetherToSpecifyConditions == true && null != mExpressTemplateModel?.conditionalShippingModels
                && (mExpressTemplateModel?.conditionalShippingModels?.size ?: 0) > 0) {
            mConditionShippingAdapter?.setNewData(mExpressTemplateModel?.conditionalShippingModels)
        }
        binding.recyclerViewConditionShipping.post {
            mConditionShippingAdapter?.also {
                // This is the same two-step scroll as the billing list, using data.size (the list
                // always holds its seeded row).
                binding.recyclerViewConditionShipping.smoothScrollToPosition(it.data.size - 1)
                binding.recyclerViewConditionShipping.smoothScrollToPosition((it.data.size - 2).coerceAtLeast(0))
                it.notifyDataSetChanged()
            }
        }
    }


    /**
     * Listens for a picked shipping-from place, then sends the load request when there is a key
     * id. initView has to run first so the adapters exist when the load callback calls fillData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // 接收选中的发货地点
        receiveEventLive<Site> { site: Site ->
            binding.textViewSendArea.text =
                (site.baiduAdCode?.provinceName + " "
                        + site.baiduAdCode?.cityName + " "
                        + site.baiduAdCode?.districtName)
            // The text shown in the view and the address stored in the model are built the same
            // way: province, city and district joined by single spaces.
            mExpressTemplateModel?.address = (site.baiduAdCode?.provinceName + " "
                    + site.baiduAdCode?.cityName + " "
                    + site.baiduAdCode?.districtName)
            // Only this handler sets areaCode from a picked place. checkValue refuses to save
            // while it is empty.
            mExpressTemplateModel?.areaCode = ("" + site.baiduAdCode?.district)
            // This check reads the detail text before it is overwritten below. Either way the
            // clear button ends up visible, because the lines after it show it unconditionally.
            if (!TextUtils.isEmpty(binding.textViewSendAreaDetail.text)){
                binding.imageViewClearSendArea.visibility = View.VISIBLE
            }
            binding.textViewSendAreaDetail.text =
                (site.formatAddress + "(" + site.name + ")")
            binding.textViewSendAreaDetail.setVisibility(View.VISIBLE)
            binding.imageViewClearSendArea.setVisibility(View.VISIBLE)
            mExpressTemplateModel?.addressDetail = (site.formatAddress + "(" + site.name + ")")
            // The coordinates of the picked site are stored with the template, next to the address
            // text.
            mExpressTemplateModel?.latitude = site.location.lat
            mExpressTemplateModel?.longitude = site.location.lng
            if (!TextUtils.isEmpty(binding.textViewSendArea.text)){
                binding.imageViewClearSendArea.visibility = View.VISIBLE
            }
        }

        // A key id of 0 or less sends no request, so a new template keeps its empty models and
        // never passes through fillData.
        if (mFreightManagementKeyId>0) {
            loadingDialog.showDialog()
            mGetFreightManagementDetailInfoPresenter?.getFreightManagementDetailInfo(mFreightManagementKeyId)
        }
    }


    /**
     * Installs every listener, adapter and input filter on the form. Nothing here reads loaded
     * data. Some steps are posted until after layout, because they depend on measured heights or
     * on the radio state at that moment.
     */
    private fun initView() {
        binding.editTextTemplateName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Empty text is neither stored nor checked. checkValue reads the field itself to catch
            // an empty name.
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s)) {
                    mExpressTemplateModel?.templateName = s.toString()
                    // Check the name only once typing has paused for a second
                    mHandler.removeMessages(CHECK_TEMPLATE_NAME)
                    // Each keystroke removes the pending message and posts a new one. Keys typed
                    // at 0 s, 0.4 s and 0.9 s therefore lead to one check at 1.9 s.
                    mHandler.sendEmptyMessageDelayed(CHECK_TEMPLATE_NAME, 1000)
                }
            }
        })

        // This clears only the visible area text. Unlike clearSendArea, it leaves the detail line,
        // the clear button and the model's areaCode and address as they were.
        binding.imageViewClearSendArea.setOnClickListener { binding.textViewSendArea.text = "" }
        binding.linearLayoutAddressInfo.setOnClickListener {
            // The picked place comes back as a Site event, handled in onViewCreated.
            startActivity(WebViewActivity.newIntentForPickAddress(requireContext()))
        }

        // Opens the list of delivery times. The choice is written to both the view and the model.
        binding.textViewSendTime.setOnClickListener { showSendTimeDialog(it) }

        // Clears the delivery time in the view and in the model, and hides this button until
        // another time is picked.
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

        // Runs for user taps and for the check calls in fillData, so it always goes through
        // onFreightTypeChanged before adjusting the condition panel.
        binding.radioGroupShippingFree.setOnCheckedChangeListener { group, checkedId ->
            onFreightTypeChanged(group, checkedId)
            if (checkedId == R.id.checkBoxFixedFee) {
                binding.linearLayoutConditionShipping.visibility = View.VISIBLE
            } else {
                binding.linearLayoutConditionShipping.visibility = View.GONE
            }
        }

        // onPricingMethodChanged does the row stash and swap; this lambda then only switches
        // between the three info layouts.
        binding.radioGroupPricingMethod.setOnCheckedChangeListener { group, checkedId ->
            onPricingMethodChanged(group, checkedId)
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

        // The adapter is created further down in initView. During initView this listener does
        // nothing; once the adapter exists it forwards every change to onExpressInfoChecked.
        binding.checkBoxExpressInfo.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (mEditTemplateAdapter != null) {
                onExpressInfoChecked(buttonView, isChecked)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val footerView = View.inflate(context, R.layout.footer_view_add_express_template, null)
        footerView.findViewById<View>(R.id.text_view_add_express_template)!!.setOnClickListener {
            // A new row is added only when the last row is complete. The toast numbers the
            // unfinished row by the list size, so with 2 rows it points at row (2).
            if (mEditTemplateAdapter!!.data.size > 0 && !mEditTemplateAdapter!!.data[mEditTemplateAdapter!!.data.size - 1].isComplete) {
                ToastUtil.showToast("请先填写完“运送到（" + mEditTemplateAdapter!!.data.size + "）”")
                return@setOnClickListener
            }
            // A new row carries the current mType, so extra rows always match the pricing method
            // that is showing.
            mEditTemplateAdapter?.addData(BillingMethodModel(mType, 1))
        }

        mEditTemplateAdapter = EditTemplateAdapter(null)
        // Gives the adapter a way to reach childFragmentManager, so its own dialogs belong to this
        // fragment.
        mEditTemplateAdapter?.setCallbacks { childFragmentManager }

        mEditTemplateAdapter?.openLoadAnimation(5)
        mEditTemplateAdapter?.addFooterView(footerView)
        binding.recyclerView.adapter = mEditTemplateAdapter
        // The list is inside an outer scroll view. Turning nested scrolling off lets the page
        // scroll as one piece, while the list shows all its rows.
        binding.recyclerView.isNestedScrollingEnabled = false

        binding.recyclerView.addItemDecoration(DashLineItemDivider())

        // This only switches between the tab indicator and the simulate-area label. The
        // merchant-delivery flag in the model is taken from this checkbox in saveTemplate.
        binding.checkBoxSelfExpress.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                binding.magicIndicatorSwitchDistance.visibility = View.VISIBLE
                binding.textViewSimulateSendArea.visibility = View.GONE
            } else {
                binding.magicIndicatorSwitchDistance.visibility = View.GONE
                binding.textViewSimulateSendArea.visibility = View.VISIBLE
            }
        }

        // Tab index 0 is the mileage fee and index 1 is the specified area. A tab click stores its
        // index as mMerchantDeliveryModel.status, and onSimulateRangeClick and saveTemplate both
        // read that status.
        val tabs = arrayOf("里程运费", "指定地区")
        val commonNavigator = CommonNavigator(context)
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
                // Clicking a tab moves the indicator, writes the status and swaps sections. On tab
                // 1 the condition panel reappears only when its switch is already on. Tab 0 always
                // hides the condition panel.
                simplePagerTitleView.setOnClickListener {
                    mFragmentContainerHelper.handlePageSelected(index)
                    mMerchantDeliveryModel?.status = index
                    if (index == 0) {
                        binding.linearLayoutTemplateDistance.visibility = View.VISIBLE
                        binding.include.linearLayoutTemplateOther.visibility = View.GONE
                        binding.linearLayoutConditionShipping.visibility = View.GONE
                    } else {
                        binding.linearLayoutTemplateDistance.visibility = View.GONE
                        binding.include.linearLayoutTemplateOther.visibility = View.VISIBLE
                        if (binding.swipeCompatConditionShipping.isChecked) {
                            binding.linearLayoutConditionShipping.visibility = View.VISIBLE
                        }
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // The underline wraps the title width, with 30dp of padding on each side, rounded
                // ends and the theme red color. It accelerates as it leaves a tab and decelerates
                // as it arrives.
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setPadding(UIUtil.dip2px(context, 30.0), 0, UIUtil.dip2px(context, 30.0), 0)
                indicator.roundRadius = 200f
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2f)
                indicator.setColors(ContextCompat.getColor(context, R.color.title_theme_red))
                return indicator
            }
        }
        binding.magicIndicatorSwitchDistance.navigator = commonNavigator
        // After this attach, every handlePageSelected call moves the indicator, whether it comes
        // from a tab click or from fillData.
        mFragmentContainerHelper.attachMagicIndicator(binding.magicIndicatorSwitchDistance)

        // Tapping the area text opens either the district dialog or the province-and-city dialog.
        // showDeliveryAreaDialog picks which from the stored strings.
        binding.textViewSelfSelectAreaOther.setOnClickListener { showDeliveryAreaDialog(it) }
        binding.linearLayoutSimulateRange.setOnClickListener { onSimulateRangeClick(it) }
        binding.imageViewSelfClearAreaOther.setOnClickListener { binding.textViewSelfSelectAreaOther.text = "" }
        // Runs after layout so the not-shipped section has a real height. The condition panel is
        // set to that height plus 30dp; for example 400px at density 2 gives 460px.
        binding.include.linearLayoutTemplateOther.post {
            val params = binding.linearLayoutConditionShipping.layoutParams
            params.height = binding.include.linearLayoutTemplateOther.height + UIUtil.dip2px(requireContext(), 30.0)
            binding.linearLayoutConditionShipping.layoutParams = params
        }
        // Shows or hides the not-shipped area row right away, without animation, as the switch
        // changes.
        binding.switchCompatAreaOther.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                binding.include.linearLayoutAreaOther.visibility = View.VISIBLE
            } else {
                binding.include.linearLayoutAreaOther.visibility = View.GONE
            }
        }

        // The dialog opens with the current not-shipped codes and their partly selected codes as
        // the editable state, or blank strings when there is no such model. The locked state is
        // always blank.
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
                        // The picked provinces and cities become the not-shipped area and its summary.
                        setCallbacks(OnAreaPickedCallback(this@EditTemplateFragment))
                    }
                    .show(childFragmentManager, "PickAreaDialogFragment")
        }

        // Blanks the not-shipped text and shows the chooser again. The title is hidden, and
        // notShippedAreaModel is left in place; clearOtherArea also resets the model.
        binding.include.imageViewClearAreaOther.setOnClickListener {
            binding.include.textViewSelectAreaOther.text = ""
            binding.include.textViewSelectAreaOther.visibility = View.VISIBLE
            binding.include.textViewSelectAreaTitleOther.visibility = View.GONE
        }

        binding.recyclerViewConditionShipping.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewConditionShipping.isNestedScrollingEnabled = false
        binding.recyclerViewConditionShipping.addItemDecoration(DashLineItemDivider())
        val conditionFooterView = View.inflate(context, R.layout.footer_view_add_express_template, null)
        val textView = conditionFooterView.findViewById<TextView>(R.id.text_view_add_express_template)!!
        textView.text = "添加包邮条件"
        // Works like the billing footer. A new free-shipping row is added only after the last one
        // is complete, and it carries the current mType.
        textView.setOnClickListener {
            if (mConditionShippingAdapter!!.data.size > 0 && !mConditionShippingAdapter!!.data[mConditionShippingAdapter!!.data.size - 1].isComplete) {
                ToastUtil.showToast("请先填写完“包邮地区（" + mConditionShippingAdapter!!.data.size + "）”")
                return@setOnClickListener
            }
            mConditionShippingAdapter?.addData(ConditionalShippingModel(mType, 0))
        }

        // Each method's list starts with one row of its own type, so every method shows one row to
        // fill in. The adapter starts on the count list.
        mConditionCountData.add(ConditionalShippingModel(0, 0))
        mConditionWeightData.add(ConditionalShippingModel(1, 0))
        mConditionVolumeData.add(ConditionalShippingModel(2, 0))
        mConditionShippingAdapter = ConditionShippingAdapter(mConditionCountData)
        mConditionShippingAdapter?.setCallbacks(object : ConditionShippingAdapter.Callbacks {
            override fun onGetFragmentManager(): FragmentManager {
                return childFragmentManager
            }

            // The adapter always gets 0 from this callback, whatever the form's state.
            override fun onGetShipping(): Int {
                return 0
            }
        })

        mConditionShippingAdapter?.addFooterView(conditionFooterView)
        mConditionShippingAdapter?.openLoadAnimation(5)
        // bindToRecyclerView sets this adapter on the list, so no separate adapter assignment is
        // needed.
        mConditionShippingAdapter?.bindToRecyclerView(binding.recyclerViewConditionShipping)

        // After layout, the panel gets a fixed height of 380dp unless the checked freight button
        // is R.id.checkBoxFixedFee, in which case it wraps its content.
        binding.linearLayoutConditionShipping.post {
            val conditionParams = binding.linearLayoutConditionShipping.layoutParams
            if (binding.radioGroupShippingFree.checkedRadioButtonId != R.id.checkBoxFixedFee) {
                conditionParams.height = UIUtil.dip2px(requireContext(), 380.0)
            } else {
                conditionParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            }
            binding.linearLayoutConditionShipping.layoutParams = conditionParams
        }
        // The switch shows or hides the condition list and its tip together.
        // onShippingSwitchChanged is what writes the conditions flag to the model.
        binding.swipeCompatConditionShipping.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                binding.recyclerViewConditionShipping.visibility = View.VISIBLE
                binding.imageViewConditionShippingTip.visibility = View.VISIBLE
            } else {
                binding.recyclerViewConditionShipping.visibility = View.GONE
                binding.imageViewConditionShippingTip.visibility = View.GONE
            }
        }

        // Each field gets an input filter and then a watcher with a smaller cap. A count field
        // accepts up to 99999 through the filter, but the watcher turns 12345 into "9999". A price
        // above 999.99 becomes "999.99".
        binding.editTextDefaultFirstCount.filters = arrayOf(InputDigitalValueFilter(false, false).setRange(1.0, 99999.0))
        binding.editTextDefaultFirstPriceCount.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextDefaultSecondCount.filters = arrayOf(InputDigitalValueFilter(false, false).setRange(1.0, 99999.0))
        binding.editTextDefaultSecondPriceCount.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))

        binding.editTextDefaultFirstCount.addTextChangedListener(EditTextWatcher(binding.editTextDefaultFirstCount, 9999.0))
        binding.editTextDefaultFirstPriceCount.addTextChangedListener(EditTextWatcher(binding.editTextDefaultFirstPriceCount, 999.99))
        binding.editTextDefaultSecondCount.addTextChangedListener(EditTextWatcher(binding.editTextDefaultSecondCount, 9999.0))
        binding.editTextDefaultSecondPriceCount.addTextChangedListener(EditTextWatcher(binding.editTextDefaultSecondPriceCount, 999.99))

        // Weight fields have a minimum of 0.001 and a watcher cap of 9999.999. Volume fields below
        // have a minimum of 0.1 and a cap of 9999.9.
        binding.editTextDefaultFirstWeight.filters = arrayOf(InputDigitalValueFilter(false, true).setDigits(3).setRange(0.001, 99999.0))
        binding.editTextDefaultFirstPriceWeight.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextDefaultSecondWeight.filters = arrayOf(InputDigitalValueFilter(false, true).setDigits(3).setRange(0.001, 99999.0))
        binding.editTextDefaultSecondPriceWeight.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextDefaultFirstWeight.addTextChangedListener(EditTextWatcher(binding.editTextDefaultFirstWeight, 9999.999))
        binding.editTextDefaultFirstPriceWeight.addTextChangedListener(EditTextWatcher(binding.editTextDefaultFirstPriceWeight, 999.99))
        binding.editTextDefaultSecondWeight.addTextChangedListener(EditTextWatcher(binding.editTextDefaultSecondWeight, 9999.999))
        binding.editTextDefaultSecondPriceWeight.addTextChangedListener(EditTextWatcher(binding.editTextDefaultSecondPriceWeight, 999.99))

        binding.editTextDefaultFirstVolume.filters = arrayOf(InputDigitalValueFilter(false, true).setDigits(1).setRange(0.1, 99999.0))
        binding.editTextDefaultFirstPriceVolume.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextDefaultSecondVolume.filters = arrayOf(InputDigitalValueFilter(false, true).setDigits(1).setRange(0.1, 99999.0))
        binding.editTextDefaultSecondPriceVolume.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextDefaultFirstVolume.addTextChangedListener(EditTextWatcher(binding.editTextDefaultFirstVolume, 9999.9))
        binding.editTextDefaultFirstPriceVolume.addTextChangedListener(EditTextWatcher(binding.editTextDefaultFirstPriceVolume, 999.99))
        binding.editTextDefaultSecondVolume.addTextChangedListener(EditTextWatcher(binding.editTextDefaultSecondVolume, 9999.9))
        binding.editTextDefaultSecondPriceVolume.addTextChangedListener(EditTextWatcher(binding.editTextDefaultSecondPriceVolume, 999.99))

        // The mileage distances use the integer form of the filter and a watcher cap of 999, so
        // 1500 becomes "999". Their prices follow the same 999.99 cap as the other fees.
        binding.editTextSelfDistanceFirstDistance.filters = arrayOf(InputDigitalValueFilter(false, false).setRange(1.0, 99999.0))
        binding.editTextSelfDistanceFirstPrice.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfDistanceSecondDistance.filters = arrayOf(InputDigitalValueFilter(false, false).setRange(1.0, 99999.0))
        binding.editTextSelfDistanceSecondPrice.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfDistanceFirstDistance.addTextChangedListener(EditTextWatcher(binding.editTextSelfDistanceFirstDistance, 999.0))
        binding.editTextSelfDistanceFirstPrice.addTextChangedListener(EditTextWatcher(binding.editTextSelfDistanceFirstPrice, 999.99))
        binding.editTextSelfDistanceSecondDistance.addTextChangedListener(EditTextWatcher(binding.editTextSelfDistanceSecondDistance, 999.0))
        binding.editTextSelfDistanceSecondPrice.addTextChangedListener(EditTextWatcher(binding.editTextSelfDistanceSecondPrice, 999.99))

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

        // The limits allow decimals. The watcher caps max distance at 999.0 and max count at
        // 9999.0, and writes the capped value in decimal form, such as "999.0".
        binding.editTextSelfMaxDistance.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfMaxCount.filters = arrayOf(InputDigitalValueFilter(false, true).setRange(0.0, 9999.0))
        binding.editTextSelfMaxDistance.addTextChangedListener(EditTextWatcher(binding.editTextSelfMaxDistance, 999.0))
        binding.editTextSelfMaxCount.addTextChangedListener(EditTextWatcher(binding.editTextSelfMaxCount, 9999.0))
    }



    /**
     * Removes pending name checks so mHandler cannot reach the binding after the view is gone. It
     * also stops event delivery and detaches the presenters created in onCreate.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)

        mSaveTemplateInfoPresenter?.detachPresenter()
        mCheckTemplateNamePresenter?.detachPresenter()
        mGetFreightManagementDetailInfoPresenter?.detachPresenter()
    }


    /**
     * Clears both address lines, hides the clear button and empties areaCode, so checkValue blocks
     * saving until a new place is picked. The model's address and addressDetail are left
     * unchanged.
     */
    private fun clearSendArea(view: View) = binding.run {
        textViewSendArea.text = ""
        textViewSendAreaDetail.text = ""
        textViewSendAreaDetail.visibility = View.GONE
        imageViewClearSendArea.visibility = View.GONE
        mExpressTemplateModel?.areaCode = ""
    }


    /**
     * Opens the same address-picking page as the address row. The result comes back as a Site
     * event.
     */
    private fun pickAddress(view: View) {
        startActivity(WebViewActivity.newIntentForPickAddress(requireContext()))
    }


    /**
     * The dialog list comes from splitting one string on "、", which gives 14 entries. The callback
     * splits the same string again and takes index which, so the view and the model get the same
     * text as the list item.
     */
    private fun showSendTimeDialog(view: View) {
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
     * Shows or hides the fee sections for the chosen freight mode and stores whetherItIsFree: 0
     * for custom freight, 1 when the seller pays. Any other id changes nothing.
     */
    private fun onFreightTypeChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radio_button_diy_freight -> {
                // 自定义运费
                binding.run {
                    linearLayoutExpressTemplateInfo.visibility = View.VISIBLE
                    // On the custom branch the express section expands only if its checkbox is on,
                    // and the self-delivery section likewise. On the seller-pays branch the
                    // express section collapses whatever its state.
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
     * When the chosen method differs from mType, the rows for the old mType are stashed first,
     * then mType changes, then switchDate loads the new method. For example, going from count (0)
     * to weight (1) stores the adapter data in mTypeCountData and shows mTypeWeightData.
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
                // pricingMethod is written even when the method did not change, so a check made by
                // fillData confirms the loaded value.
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
        // The express section expands only in custom-freight mode. The shipping tip shows only
        // when both delivery options are off.
        if (isChecked) {
            // 选择自定义运费时才展开
            if (binding.radioGroupShippingFree.checkedRadioButtonId == R.id.radio_button_diy_freight) binding.expansionLayoutExpressTemplateInfo.expand(
                true
            )
            binding.textViewShippingTip.visibility = View.GONE
        } else {
            binding.expansionLayoutExpressTemplateInfo.collapse(true)
            if (!binding.checkBoxSelfExpress.isChecked) binding.textViewShippingTip.visibility =
                View.VISIBLE
        }
        // The model flag follows the checkbox. saveTemplate takes this value as it stands, while
        // it overwrites the merchant-delivery flag from its own checkbox.
        mExpressTemplateModel?.isWhetherToChooseExpress = isChecked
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
            // Collapsing shows the tip only when the express option is also off, mirroring
            // onExpressInfoChecked.
            binding.expansionLayoutSelfExpress.collapse(true)
            if (!binding.checkBoxExpressInfo.isChecked) binding.textViewShippingTip.visibility =
                View.VISIBLE
        }
        // Stores the self-delivery choice. saveTemplate later sets the same flag again from the
        // checkbox.
        mExpressTemplateModel?.isWhetherToChooseMerchantDelivery = isChecked
    }


    private fun showDeliveryAreaDialog(view: View) {
        // A non-empty areaListString means districts were picked earlier, so the district dialog
        // opens with the cities saved in notFullySelectedAreaListString. Otherwise the
        // province-and-city dialog opens from areaCodes.
        if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaListString)) {
            val notFullySelectedAreaList: MutableList<String> = ArrayList()
            if (!TextUtils.isEmpty(mMerchantDeliveryModel?.notFullySelectedAreaListString)) {
                // Splits on commas and drops trailing empty pieces, so "a,b," gives ["a", "b"].
                notFullySelectedAreaList.addAll(
                    mMerchantDeliveryModel?.notFullySelectedAreaListString!!.split(",")
                        .dropLastWhile { it.isEmpty() }.toTypedArray().toList()
                )
            }
            showDistrictDialog(notFullySelectedAreaList)
        } else {
            val selectStatusModelCanEdit: AreaSelectStatusModel =
                if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaCodes)) AreaSelectStatusModel(
                    mMerchantDeliveryModel?.areaCodes,
                    if (mMerchantDeliveryModel != null) mMerchantDeliveryModel!!.notFullySelectedCodes else null
                ) else AreaSelectStatusModel("", "")
            showAreaDialog(selectStatusModelCanEdit, AreaSelectStatusModel("", ""))
        }
    }


    /**
     * Only the mileage tab (status 0) opens the range simulation; the area tab shows a toast, and
     * other statuses do nothing.
     */
    private fun onSimulateRangeClick(v: View) {
        when (mMerchantDeliveryModel?.status) {
            0 -> {
                // The third argument is the first-distance text parsed as a double, or 1.0 when
                // the field is empty.
                val loc = Location(
                    0.0,
                    0.0,
                    if (!TextUtils.isEmpty(binding.editTextSelfDistanceFirstDistance.text)) binding.editTextSelfDistanceFirstDistance.text.toString()
                        .toDouble() else 1.0
                )
                // The page opens for a result. onActivityResult then writes the radius it returns
                // into the first-distance field.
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


/**
 * Clears the area text and all five area strings in the delivery model. The next tap on the area
 * text then opens the province-and-city dialog with nothing selected.
 */
private fun clearSelfAreaOther(fragment: EditTemplateFragment, view: View) {
    fragment.binding.textViewSelfSelectAreaOther.setText("")
    fragment.mMerchantDeliveryModel?.areaCodes = ""
    fragment.mMerchantDeliveryModel?.areaNames = ""
    fragment.mMerchantDeliveryModel?.notFullySelectedCodes = ""
    fragment.mMerchantDeliveryModel?.areaListString = ""
    fragment.mMerchantDeliveryModel?.notFullySelectedAreaListString = ""
    fragment.binding.imageViewSelfClearAreaOther.setVisibility(View.GONE)
}


/**
 * Records the section's measured height only while the stored value is zero or less, then hides
 * the section. A call before layout measures 0, and the height is taken again on the next call.
 */
private fun measureOtherLayout(fragment: EditTemplateFragment) {
    if (fragment.linearLayoutTemplateOtherMeasuredHeight <= 0) {
        fragment.linearLayoutTemplateOtherMeasuredHeight =
            fragment.binding.include.linearLayoutTemplateOther.getMeasuredHeight()
        fragment.binding.include.linearLayoutTemplateOther.setVisibility(View.GONE)
    }
}


/**
 * Expanding grows the section from 0 to its stored height and then sets wrap_content. Collapsing
 * shrinks it from its current measured height to 0 and then hides it. Both take 200 ms, and the
 * not-shipped flag is written right away.
 */
private fun onOtherSwitchChanged(
    fragment: EditTemplateFragment,
    buttonView: CompoundButton,
    isChecked: Boolean
) {
    if (isChecked) {  // 展
        ViewAnimator.animate(fragment.binding.include.linearLayoutTemplateOther)
            .height(
                0f,
                fragment.linearLayoutTemplateOtherMeasuredHeight.toFloat()
            )
            .onStart { fragment.binding.include.linearLayoutTemplateOther.setVisibility(View.VISIBLE) }
            .onStop { fragment.binding.include.linearLayoutTemplateOther.getLayoutParams().height = WRAP_CONTENT }
            .duration(200)
            .accelerate()
            .start()
    } else {  // 隐藏
        ViewAnimator.animate(fragment.binding.include.linearLayoutTemplateOther)
            .height(
                fragment.binding.include.linearLayoutTemplateOther.getMeasuredHeight().toFloat(),
                0f
            )
            .onStop {
                fragment.binding.include.linearLayoutTemplateOther.setVisibility(
                    View.GONE
                )
                fragment.binding.include.linearLayoutTemplateOther.getLayoutParams().height =
                    WRAP_CONTENT
            }
            .duration(200)
            .accelerate()
            .start()
    }
    fragment.mExpressTemplateModel?.isHasLogisticsasNotShipped = isChecked
}


/**
 * Clears the not-shipped text, drops the model's not-shipped area and hides the clear button, so
 * checkValue fails while the switch is on.
 */
private fun clearOtherArea(fragment: EditTemplateFragment, view: View) {
    fragment.binding.include.textViewSelectAreaOther.setText("")
    fragment.mExpressTemplateModel?.notShippedAreaModel = null
    fragment.binding.include.imageViewClearAreaOther.setVisibility(View.GONE)
}


/**
 * Records the condition panel's height once, while the stored value is zero or less, then hides
 * the panel. It follows the same rule as measureOtherLayout.
 */
private fun measureShippingLayout(fragment: EditTemplateFragment) {
    if (fragment.linearLayoutConditionShippingMeasuredHeight <= 0) {
        fragment.linearLayoutConditionShippingMeasuredHeight =
            fragment.binding.linearLayoutConditionShipping.getMeasuredHeight()
        fragment.binding.linearLayoutConditionShipping.setVisibility(View.GONE)

    }
}


/**
 * Expands or collapses the condition panel over 200 ms and writes isWhetherToSpecifyConditions
 * right away, before the animation ends.
 */
private fun onShippingSwitchChanged(
    fragment: EditTemplateFragment,
    buttonView: CompoundButton,
    isChecked: Boolean
) {
    if (isChecked) {  // 展
        ViewAnimator.animate(fragment.binding.linearLayoutConditionShipping)
            .height(
                0f,
                fragment.linearLayoutConditionShippingMeasuredHeight.toFloat()
            )
            .onStart { fragment.binding.linearLayoutConditionShipping.setVisibility(View.VISIBLE) }
            .onStop(object : AnimationListener.Stop {
                override fun onStop() {
                    // The first completed expansion only sets the flag and resets the height.
                    // Every later one also scrolls the host's scroll view to the bottom.
                    if (!fragment.mNeedScroll) {
                        fragment.mNeedScroll = true
                        fragment.binding.linearLayoutConditionShipping.setVisibility(View.VISIBLE)
                        fragment.binding.linearLayoutConditionShipping.getLayoutParams().height =
                            WRAP_CONTENT
                        return
                    }
                    fragment.binding.linearLayoutConditionShipping.getLayoutParams().height =
                        WRAP_CONTENT
                    val callbacks = fragment.fragmentCallbacks
                    if (callbacks != null) {
                        val scrollView = callbacks.onGetScrollView()
                        // The scroll waits for the next pass so the wrap_content height has been
                        // laid out before fullScroll measures it.
                        scrollView?.post(object : Runnable {
                            override fun run() {
                                scrollView.fullScroll(View.FOCUS_DOWN)
                            }
                        })
                    }
                }
            })
            .duration(200)
            .accelerate()
            .start()
    } else {  // 隐藏
        // The height is measured again before collapsing, so the next expansion returns to the
        // panel's current size.
        fragment.linearLayoutConditionShippingMeasuredHeight =
            fragment.binding.linearLayoutConditionShipping.getMeasuredHeight()
        ViewAnimator.animate(fragment.binding.linearLayoutConditionShipping)
            .height(
                fragment.linearLayoutConditionShippingMeasuredHeight.toFloat(),
                0f
            )
            .onStop(object : AnimationListener.Stop {
                override fun onStop() {
                    fragment.binding.linearLayoutConditionShipping.setVisibility(View.GONE)
                    fragment.binding.linearLayoutConditionShipping.getLayoutParams().height =
                        WRAP_CONTENT
                }
            })
            .duration(200)
            .accelerate()
            .start()
    }
    fragment.mExpressTemplateModel?.isWhetherToSpecifyConditions = isChecked
}


/**
 * Opens the province-and-city picker. Confirming saves the choice through saveAreaInfo. The
 * neutral callbacks let the dialog move to the district picker, or reopen this picker with new
 * states.
 */
fun showAreaDialog(
    selectStatusModelCanEdit: AreaSelectStatusModel?,
    selectStatusModelNoEdit: AreaSelectStatusModel?
) {
    val fragment = PickAreaDialogFragment.newInstance(
        selectStatusModelCanEdit,
        selectStatusModelNoEdit,
        true
    )
    fragment.setCallbacks(object : PickAreaDialogFragment.Callbacks {
        override fun onPositiveClick(dialog: MaterialDialog, data: List<out MultiItemEntity>) {
            saveAreaInfo(data)
        }
    })
    fragment.setOnNeutralCallbacks(object : PickAreaDialogFragment.onNeutralCallbacks {
        override fun onShowDistrictDialog(list: ArrayList<String>) {
            this@EditTemplateFragment.showDistrictDialog(list)
        }

        override fun onShowAreaDialog(
            selectStatusModelCanEdit: AreaSelectStatusModel?,
            selectStatusModelNoEdit: AreaSelectStatusModel?
        ) {
            this@EditTemplateFragment.showAreaDialog(selectStatusModelCanEdit, selectStatusModelNoEdit)
        }

    })
    fragment.show(childFragmentManager, "PickAreaDialogFragment")
}


/**
 * Opens the district picker for the given city names. It is seeded from areaCodes and
 * notFullySelectedCodes only when areaListString is not empty, and it is blank otherwise.
 * Confirming saves through saveDiatrictInfo.
 */
fun showDistrictDialog(cityList: List<String>) {
    val fragment: PickAreaDialogFragment

    fragment = PickAreaDialogFragment.newInstance(
        if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaListString)) AreaSelectStatusModel(
            mMerchantDeliveryModel?.areaCodes,
            mMerchantDeliveryModel?.notFullySelectedCodes
        ) else AreaSelectStatusModel("", ""),
        AreaSelectStatusModel("", ""),
        ArrayList(cityList)
    )
    fragment.setCallbacks { dialog, data ->
        saveDiatrictInfo(data)
    }
    fragment.setOnNeutralCallbacks(object : PickAreaDialogFragment.onNeutralCallbacks {
        override fun onShowDistrictDialog(list: ArrayList<String>) {
            this@EditTemplateFragment.showDistrictDialog(list)
        }

        override fun onShowAreaDialog(
            selectStatusModelCanEdit: AreaSelectStatusModel?,
            selectStatusModelNoEdit: AreaSelectStatusModel?
        ) {
            this@EditTemplateFragment.showAreaDialog(selectStatusModelCanEdit, selectStatusModelNoEdit)
        }

    })
    fragment.show(childFragmentManager, "PickDistrictDialogFragment")
}


/**
 * Walks the picked tree. A null isLocalChecked means partly selected: the name of such a top-level
 * item, or the code of such a province, goes into the not-fully-selected list. Fully checked items
 * go into the names and codes. Under a partly selected province, only its checked cities are
 * taken.
 */
fun saveAreaInfo(data: List<out MultiItemEntity>) {
    val areasTemp: MutableList<String> = ArrayList()
    val citysTemp: MutableList<String> = ArrayList()
    val codesTemp: MutableList<String> = ArrayList()
    val areasCodes: MutableList<String> = ArrayList()
    for (item in data) {
        if (item.getItemType() == 0) {  // 国家级
            // Top-level items use their name in both lists. Provinces and cities use their code.
            val model = item as GetAreaListModel.ContentBeanX.ContentBean
            if (model.isLocalChecked == null) {
                areasCodes.add(model.name)
            } else if (model.isLocalChecked!!) {
                codesTemp.add(model.name)
            }

            for (provinceItem in model.subItems) {
                val provinceListBean =
                    provinceItem as GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean
                if (provinceListBean.isLocalChecked == null) {
                    areasCodes.add(provinceListBean.code)

                    for (cityItem in provinceListBean.subItems) {
                        val cityListBean =
                            cityItem as GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean

                        if (cityListBean.isLocalChecked == true) {
                            citysTemp.add(cityListBean.name)
                            codesTemp.add(cityListBean.code)
                        }
                    }

                    // A partly selected province contributes only its checked cities. continue
                    // skips the full-province check below.
                    continue
                }
                if (provinceListBean.isLocalChecked == true) {
                    areasTemp.add(provinceListBean.name)
                    codesTemp.add(provinceListBean.code)
                }
            }
        }
    }
    // Province names come before city names. For example, province P partly selected with only
    // city C1 checked, then province Q fully checked, gives "Q,C1", with codes "codeC1,codeQ" and
    // notFullySelectedCodes "codeP".
    areasTemp.addAll(citysTemp)

    var areaText = areasTemp.toString()
    // Stripping the list brackets removes every whitespace character as well, including spaces
    // inside a name.
    areaText = areaText.replace("[\\[\\]\\s]".toRegex(), "")

    val shownAreaText: CharSequence = areaText
    val builder: SpannableStringBuilder
    builder = SpannableStringBuilder(shownAreaText)

    // 为 {} 与 <> 包裹的内容分别着色
    if (shownAreaText.contains("{")) {
        // Uses the same coloring walk as fillData: each span runs from an opening brace to just
        // before its closing brace, and the search resumes after that closing brace.
        var index = areaText.indexOf("{", 0, false)
        while (index != -1) {
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.select_themcolor))
            builder.setSpan(
                colorSpan,
                index,
                areaText.indexOf("}", index + 1, false),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            index = areaText.indexOf(
                "{",
                areaText.indexOf("}", index + 1, false) + 1,
                false
            )
        }
    }

    if (shownAreaText.contains("<")) {
        var index = areaText.indexOf("<", 0, false)
        while (index != -1) {
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.greenBeanColor))
            builder.setSpan(
                colorSpan,
                index,
                areaText.indexOf(">", index + 1, false),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            index = areaText.indexOf(
                "<",
                areaText.indexOf(">", index + 1, false) + 1,
                false
            )
        }
    }

    binding.textViewSelfSelectAreaOther.text = builder

    // The clear button depends on province and city names only. A selection that holds only
    // top-level names hides it.
    binding.imageViewSelfClearAreaOther.visibility =
        if (areasTemp.size > 0) View.VISIBLE else View.GONE

    mMerchantDeliveryModel?.areaCodes =
        codesTemp.toString().replace("[\\[\\]\\s]".toRegex(), "")
    mMerchantDeliveryModel?.areaNames =
        areasTemp.toString().replace("[\\[\\]\\s]".toRegex(), "")
    mMerchantDeliveryModel?.notFullySelectedCodes =
        areasCodes.toString().replace("[\\[\\]\\s]".toRegex(), "")

    // Emptying the district strings means the next tap on the area text opens this
    // province-and-city picker again.
    mMerchantDeliveryModel?.areaListString = ""
    mMerchantDeliveryModel?.notFullySelectedAreaListString = ""
}

    
    // Saves the selected cities and districts into the delivery model and
    // highlights the partly selected cities in the area text.
    private fun saveDiatrictInfo(data: List<MultiItemEntity>) {
        // Districts can be saved only on top of a province-and-city selection. Without one the
        // user gets a toast and nothing changes.
        if (TextUtils.isEmpty(mMerchantDeliveryModel?.areaCodes)) {
            ToastUtil.showToast("请先选择省市")
            return
        }
        
        val listAreaCodes: MutableList<String> = ArrayList()
        val listNotFullySelectedCodes: MutableList<String> = ArrayList()

        
        // Only city items are handled. Every city's code goes into listNotFullySelectedCodes,
        // whatever its state, and that list becomes notFullySelectedAreaListString, the set of
        // cities shown next time.
        for (multiItemEntity in data) {
            if (multiItemEntity is GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean) {
                listNotFullySelectedCodes.add(multiItemEntity.code)
                val currentCityNotFullySelectedAreaNames: MutableList<String> = ArrayList()
                
                //部分选择
                if (multiItemEntity.isLocalChecked == null) {
                    multiItemEntity.areaList?.forEach { list ->
                        val areaListBean =
                            list as GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean
                        if (areaListBean.localChecked == true){
                            currentCityNotFullySelectedAreaNames.add(areaListBean.name)

                            listAreaCodes.add(areaListBean.code)
                        }
                    }
                    if (currentCityNotFullySelectedAreaNames.size > 0) {
                        // For example, city C with districts d1 and d2 checked gives "C{d1,d2}".
                        var cityAreaListString =
                            multiItemEntity.name + "{" + currentCityNotFullySelectedAreaNames.toString()
                                .replace("[\\[\\]\\s]".toRegex(), "") + "}"
                        if (!TextUtils.isEmpty(mMerchantDeliveryModel?.notFullySelectedCodes)) {
                            if (mMerchantDeliveryModel?.notFullySelectedCodes
                                    ?.contains(multiItemEntity.code) != true
                            ) {
                                mMerchantDeliveryModel?.notFullySelectedCodes =
                                    mMerchantDeliveryModel?.notFullySelectedCodes + "," + multiItemEntity.code
                            }
                        } else {
                            mMerchantDeliveryModel?.notFullySelectedCodes =
                                multiItemEntity.code
                        }


                        if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaNames)) {
                            // The bare city name is swapped for "name{districts}" in place; a name
                            // already followed by a "{...}" from an earlier save has that group
                            // replaced by the new one.
                            if (mMerchantDeliveryModel?.areaNames?.contains(multiItemEntity.name) == true) {
                                mMerchantDeliveryModel?.areaNames =
                                    mMerchantDeliveryModel?.areaNames
                                        ?.replace(Regex(Regex.escape(multiItemEntity.name) + "(\\{[^}]*\\})?")) { cityAreaListString }
                            } else {
                                mMerchantDeliveryModel?.areaNames =
                                    mMerchantDeliveryModel?.areaNames + "," + cityAreaListString

                            }
                            
                            // When the city is not its own province, the province name is removed
                            // from areaNames. Removing "P," from "P,X,C{d1}" leaves "X,C{d1}".
                            if (multiItemEntity.provinceName != multiItemEntity.name) {
                                if (mMerchantDeliveryModel?.areaNames?.contains(
                                        multiItemEntity.provinceName
                                    ) == true
                                ) {
                                    mMerchantDeliveryModel?.areaNames =
                                        mMerchantDeliveryModel?.areaNames?.replace(
                                            "${multiItemEntity.provinceName},",
                                            ""
                                        )?.replace(",${multiItemEntity.provinceName}", "")
                                    
                                }
                            }
                        } else {
                            mMerchantDeliveryModel?.areaNames = cityAreaListString
                        }

                    }
                    else{
                        // A partly selected city with no district checked is dropped from
                        // notFullySelectedCodes and from the names, together with its province
                        // name.
                        if (!TextUtils.isEmpty(mMerchantDeliveryModel?.notFullySelectedCodes) &&
                            mMerchantDeliveryModel?.notFullySelectedCodes
                                ?.contains(multiItemEntity.code) == true
                        ) {
                            mMerchantDeliveryModel?.notFullySelectedCodes =
                                mMerchantDeliveryModel?.notFullySelectedCodes
                                    ?.replace("${multiItemEntity.code},", "")?.replace(",${multiItemEntity.code}", "")
                        }
                        if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaNames)) {
                            if (mMerchantDeliveryModel?.areaNames?.contains(multiItemEntity.name) == true) {
                                mMerchantDeliveryModel?.areaNames =
                                    mMerchantDeliveryModel?.areaNames
                                        ?.replace("${multiItemEntity.name},", "")?.replace(",${multiItemEntity.name}", "")
                            }
                            if (multiItemEntity.provinceName != multiItemEntity.name) {
                                if (mMerchantDeliveryModel?.areaNames?.contains(
                                        multiItemEntity.provinceName
                                    ) == true
                                ) {
                                    mMerchantDeliveryModel?.areaNames =
                                        mMerchantDeliveryModel?.areaNames?.replace(
                                            "${multiItemEntity.provinceName},",
                                            ""
                                        )?.replace(",${multiItemEntity.provinceName}", "")
                                    
                                }
                            }
                        }
                    }
                    // Once the city is described by its districts, its own code is removed from
                    // areaCodes. The district codes are stored in areaListString.
                    if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaCodes) &&
                        mMerchantDeliveryModel?.areaCodes?.contains(multiItemEntity.code) == true
                    ) {
                        mMerchantDeliveryModel?.areaCodes =
                            mMerchantDeliveryModel?.areaCodes
                                ?.replace("${multiItemEntity.code},", "")?.replace(",${multiItemEntity.code}", "")
                    }
                }
                else{
                    // Any non-null isLocalChecked adds the city as a whole. Its code is added to
                    // areaCodes once, and it is removed from the partly selected codes.
                    if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaCodes)) {
                        if (mMerchantDeliveryModel?.areaCodes?.contains(multiItemEntity.code) != true) {
                            mMerchantDeliveryModel?.areaCodes =
                                mMerchantDeliveryModel?.areaCodes + "," + multiItemEntity.code
                        }
                    } else {
                        mMerchantDeliveryModel?.areaCodes = multiItemEntity.code
                    }
                    if (!TextUtils.isEmpty(mMerchantDeliveryModel?.notFullySelectedCodes) &&
                        mMerchantDeliveryModel?.notFullySelectedCodes
                            ?.contains(multiItemEntity.code) == true
                    ) {
                        mMerchantDeliveryModel?.notFullySelectedCodes =
                            mMerchantDeliveryModel?.notFullySelectedCodes
                                ?.replace("${multiItemEntity.code},", "")?.replace(",${multiItemEntity.code}", "")
                    }
                    if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaNames)) {
                        if (mMerchantDeliveryModel?.areaNames?.contains(multiItemEntity.name) != true) {
                            mMerchantDeliveryModel?.areaNames =
                                mMerchantDeliveryModel?.areaNames + "," + multiItemEntity.name
                        }
                        if (multiItemEntity.provinceName != multiItemEntity.name) {
                            if (mMerchantDeliveryModel?.areaNames?.contains(
                                    multiItemEntity.provinceName
                                ) == true
                            ) {
                                mMerchantDeliveryModel?.areaNames =
                                    mMerchantDeliveryModel?.areaNames?.replace(
                                        "${multiItemEntity.provinceName},",
                                        ""
                                    )?.replace(",${multiItemEntity.provinceName}", "")
                                
                            }
                        }
                    }
                }
            }
        }
        // Colors each "{...}" group green, braces included, because the end index is the closing
        // brace plus one. In "X,C{d1,d2}", "{" is at 3 and "}" at 9, so the span covers 3 to 10.
        val spannableString = SpannableStringBuilder(mMerchantDeliveryModel?.areaNames)

         if (mMerchantDeliveryModel?.areaNames?.contains("{") == true){
             // 开始 { 位置索引
             var index: Int? = mMerchantDeliveryModel?.areaNames?.indexOf("{", 0)
             while (index != -1) {
                 spannableString.setSpan(
                     ForegroundColorSpan(resources.getColor(R.color.greenBeanColor)),
                     index!!,
                     mMerchantDeliveryModel?.areaNames?.indexOf(
                         "}",
                         index?.plus(1)!!
                     )!!.plus(1),
                     Spanned.SPAN_INCLUSIVE_INCLUSIVE
                 )

                 index = mMerchantDeliveryModel?.areaNames?.indexOf(
                     "{",
                     mMerchantDeliveryModel?.areaNames?.indexOf(
                         "}",
                         index?.plus(1)!!
                     )!!.plus(1)
                 )
             }
        }
     
        binding.textViewSelfSelectAreaOther.text = spannableString
        binding.imageViewSelfClearAreaOther.visibility =
            if (TextUtils.isEmpty(mMerchantDeliveryModel?.areaNames)) View.GONE else View.VISIBLE
        // The district codes become areaListString; a non-empty value here makes
        // showDeliveryAreaDialog open the district picker next time.
        mMerchantDeliveryModel?.areaListString = listAreaCodes.toString().replace("[\\[\\]\\s]".toRegex(), "")
        mMerchantDeliveryModel?.notFullySelectedAreaListString = listNotFullySelectedCodes.toString().replace("[\\[\\]\\s]".toRegex(), "")
        
        
    }


    private val REQUEST_CODE_SIMULATE_RANGE = 0


    /**
     * Runs after mType has changed. It loads the new method's stashed rows into both adapters,
     * then copies the new method's default and merchant fields into the models. An empty field
     * gives null, so switching to weight with first weight "1.5" and an empty first price sets
     * first 1.5 and firstPrice null.
     */
    private fun switchDate() {
        // The default model's pricing method follows the form, so the first billing entry saved
        // matches the method in use.
        mDefaultBillingMethodModel?.pricingMethod = mType

        when (mType) {
            0 -> {
                mEditTemplateAdapter?.setNewData(mTypeCountData)
                mConditionShippingAdapter?.setNewData(mConditionCountData)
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
     * Must run before mType changes, because it files the adapters' current lists under the method
     * being left. Only the references are stored, so later edits through those lists show up here.
     */
    private fun saveCurrentTyeDate() {
        when (mType) {
            0 -> {
                mTypeCountData = mEditTemplateAdapter?.data
                // The condition list is read with a non-null assertion. Once initView has run, the
                // condition adapter always exists.
                mConditionCountData = mConditionShippingAdapter?.data!!
            }

            1 -> {
                // 按重量
                mTypeWeightData = mEditTemplateAdapter?.data
                mConditionWeightData = mConditionShippingAdapter?.data!!
            }

            2 -> {
                // 按体积
                mTypeVolumeData = mEditTemplateAdapter?.data
                mConditionVolumeData = mConditionShippingAdapter?.data!!
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode ==  Activity.RESULT_OK &&
            requestCode == REQUEST_CODE_SIMULATE_RANGE &&
            data != null
        ) {
            // A missing extra reads as 0, and only a positive radius is written back. For example,
            // 3 fills "3", and the field's watcher then stores it as the basis mileage.
            val forRadius = data.getIntExtra("forRadius", 0)

            if (forRadius > 0) {
                binding.editTextSelfDistanceFirstDistance.setText("" + forRadius)

            }
        }
    }


    // 检查输入项是否正确有效
    private fun checkValue(showToast: Boolean): Boolean {
        // This error is set by the name check when the server reports a duplicate.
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
            // In custom-freight mode with express on, the default billing model must report itself
            // complete before anything else is checked.
            if (!mDefaultBillingMethodModel?.isComplete()!!) {
                if (showToast) {
                    ToastUtil.showToast("\u8bf7\u5b8c\u5584\u201c\u5feb\u9012\u9ed8\u8ba4\u8fd0\u8d39\u201d\u4fe1\u606f")
                }
                return false
            }
            // Picks the additional-price field of the current method. Any mType other than 0 or 1
            // falls to the volume field. The field's error was set by the watcher when the
            // additional price went above the first price.
            val addToPriceError = when (mType) {
                0 -> binding.editTextDefaultSecondPriceCount.error
                1 -> binding.editTextDefaultSecondPriceWeight.error
                else -> binding.editTextDefaultSecondPriceVolume.error
            }
            if (!TextUtils.isEmpty(addToPriceError)) {
                if (showToast) {
                    ToastUtil.showToast(addToPriceError.toString())
                }
                return false
            }
        }
        // This check starts a new chain. The express block above does not return true when it
        // passes, so execution continues here.
        if (binding.checkBoxExpressInfo.isChecked
            && binding.radioGroupShippingFree.checkedRadioButtonId == R.id.radio_button_diy_freight
        ) {
            // Only the last row is checked, because the footer button never adds a row while the
            // last one is incomplete.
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
        // The not-shipped check reads the area text in the view, not the model. Free-shipping rows
        // fail when the list is empty or its last row is incomplete.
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
        // Nothing is sent unless checkValue passes. Every failure path shows its own toast.
        if (checkValue(true)) {
            mExpressTemplateModel?.billingMethodModels?.clear()
            mExpressTemplateModel?.billingMethodModels = ArrayList()
            // The default goes first and the adapter rows follow, which matches the load path,
            // where index 0 after sorting becomes the default.
            mExpressTemplateModel?.billingMethodModels?.add(mDefaultBillingMethodModel)
            mExpressTemplateModel?.billingMethodModels?.addAll(mEditTemplateAdapter?.data!!)
            mExpressTemplateModel?.merchantDeliveryModel = mMerchantDeliveryModel
            // The template's status is copied from the merchant delivery tab, 0 for mileage and 1
            // for area.
            mExpressTemplateModel?.status = mMerchantDeliveryModel?.status!!
            mExpressTemplateModel?.conditionalShippingModels = mConditionShippingAdapter?.data
            // The saved template takes whetherToChooseMerchantDelivery from the checkbox state.
            mExpressTemplateModel?.isWhetherToChooseMerchantDelivery = binding.checkBoxSelfExpress.isChecked
            loadingDialog.showDialog()
            // The whole template is sent as the string its toString builds. The loading dialog
            // stays up until a save callback closes it.
            mSaveTemplateInfoPresenter?.saveTemplateInfo(mExpressTemplateModel.toString())
        }
    }


    // 选择地区对话框关闭后, 将滚动视图滚动 1 像素
    @Subscribe
    fun onPostEvent(firstEvent: FirstEvent) {
        // Only the message sent when the area picker closes is handled. The one-pixel scroll is
        // posted, and it does nothing once fragmentCallbacks is null.
        if (firstEvent.msg == "on_pick_area_dialog_dismiss") {
            val scrollView: NestedScrollView? = fragmentCallbacks?.onGetScrollView()
            scrollView?.post {
                fragmentCallbacks?.onGetScrollView()?.scrollBy(0, 1)
            }
        }
    }


    // Clamps the input to mMax, checks first/additional fees and stores the value in the template models.
    private inner class EditTextWatcher(private val editText: EditText, private val mMax: Double) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * Works in two phases. First, a value above mMax is rewritten to mMax and the method
         * returns; setText runs it again with the capped text, and that second run stores the
         * value. Second, the value is stored in the model for the field's id. For example, typing
         * "12345" in first count becomes "9999" and stores 9999.0.
         */
        override fun afterTextChanged(s: Editable) {
            try {
                when (editText.id) {
                    // Integer-style fields are capped with the whole part of mMax, so the cap
                    // shows as "9999" rather than "9999.0".
                    R.id.edit_text_default_first_count, R.id.edit_text_default_second_count, R.id.edit_text_self_first_count, R.id.edit_text_self_second_count, R.id.edit_text_self_distance_first_distance, R.id.edit_text_self_distance_second_distance -> {
                        if (!TextUtils.isEmpty(s)) {
                            val parseDouble = s.toString().toDouble()
                            if (parseDouble > mMax) {
                                editText.setText(mMax.toInt().toString() + "")
                                editText.setSelection((mMax.toInt().toString() + "").length)
                                return
                            }
                        }
                    }
                    else -> {
                        if (!TextUtils.isEmpty(s)) {
                            val parseDouble = s.toString().toDouble()
                            if (parseDouble > mMax) {
                                // Decimal fields are capped with the double's text, so a price of
                                // 1000 becomes "999.99" and the cursor goes to the end.
                                editText.setText(mMax.toString() + "")
                                editText.setSelection((mMax.toString() + "").length)
                                return
                            }
                        }
                    }
                }
                when (editText.id) {
                    R.id.edit_text_default_first_count -> {
                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setFirst(s.toString().toDouble())
                        }
                    }
                    // The first price is compared with a second price that is set and not "0" or
                    // "0.". If the first is positive and smaller, for example first 5 and second
                    // 8, the second field gets an error and focus; otherwise, for example first
                    // 10, the error is cleared. Text such as "." cannot be parsed, so the catch
                    // returns without storing.
                    R.id.edit_text_default_first_price_count -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextDefaultSecondPriceCount.text) && !TextUtils.isEmpty(s)
                                && binding.editTextDefaultSecondPriceCount.text.toString() != "0" && binding.editTextDefaultSecondPriceCount.text.toString() != "0."
                                && s.toString().toDouble() > 0 && s.toString().toDouble() < binding.editTextDefaultSecondPriceCount.text.toString().toDouble()
                            ) {
                                ToastUtil.showToast("续费不可大于首费")
                                binding.editTextDefaultSecondPriceCount.error = "不可大于首费"
                                binding.editTextDefaultSecondPriceCount.requestFocus()
                            } else {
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
                    // An additional price above a positive first price marks this field. It is
                    // still stored before returning, for example addToPrice 6.0 with first 5, and
                    // checkValue blocks saving while the error is shown.
                    R.id.edit_text_default_second_price_count -> {
                        try {
                            if (!TextUtils.isEmpty(binding.editTextDefaultFirstPriceCount.text) && binding.editTextDefaultFirstPriceCount.text.toString().toDouble() > 0
                                && !TextUtils.isEmpty(s) && s.toString().toDouble() > binding.editTextDefaultFirstPriceCount.text.toString().toDouble()
                            ) {
                                editText.error = "不可大于首费"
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

                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setAddToPrice(s.toString().toDouble())
                        }
                    }
                    R.id.edit_text_default_first_weight -> {
                        if (!TextUtils.isEmpty(s) && mDefaultBillingMethodModel != null) {
                            mDefaultBillingMethodModel!!.setFirst(s.toString().toDouble())
                        }
                    }
                    // The weight first price follows the same comparison and error rule as the
                    // count first price, applied to the weight additional-price field.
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
                    // Follows the same rule as the count additional price. The store inside the
                    // try means a parse failure leaves addToPrice as it was.
                    R.id.edit_text_default_second_price_weight -> {
                        try {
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
                    // The volume first price follows the same comparison against the volume
                    // additional price, and a parse failure returns before storing.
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
                    R.id.edit_text_self_first_count -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setGoodsBasis(s.toString().toDouble())
                        }
                    }
                    // The merchant count first price is checked against the merchant additional
                    // price with the same rule, and then stored as goodsBasisFreight.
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
                    // The merchant additional price is stored as addGoodsFreight whether or not it
                    // is above the first price. Only the error mark differs.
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
                    // Distances are parsed as integers. Text such as "1.5" throws, the outer catch
                    // swallows it, and the basis mileage stays unchanged.
                    R.id.edit_text_self_distance_first_distance -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setBasisMileage(s.toString().toInt())
                        }
                    }
                    // The mileage first price is compared with the mileage additional price under
                    // the same rule as the other fees, and then stored as mileageFreight.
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
                    // The mileage additional price is marked when it is above a positive first
                    // price, and it is stored as addMileageFreight in both cases.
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
                    // so the text is parsed as a double and truncated to an integer.
                    R.id.edit_text_self_max_distance -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setMaxDistance(s.toString().toDouble().toInt())
                        }
                    }
                    R.id.edit_text_self_max_count -> {
                        if (!TextUtils.isEmpty(s) && mMerchantDeliveryModel != null) {
                            mMerchantDeliveryModel!!.setMaxGoodsNum(s.toString().toDouble().toInt())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        private const val TAG = "EditTemplateFragment"


        /**
         * 可以是模板创建时候，所需要的Id，也可以是某个地址模板的Id
         */
        private const val ARGS_FREIGHT_MANAGEMENT_KEY_ID = "args_freight_management_key_id"

        private const val ARGS_COPY_TEMPLATE = "args_copy_template"

        /**
         * Public so that subscribers can match the msg of the event posted after a successful
         * save.
         */
        const val ON_SAVE_TEMPLATE = "on_save_template"

        private const val REQUEST_CODE_SIMULATE_RANGE = 1025

        /**
         * The message code mHandler reacts to. afterTextChanged removes and posts it again to
         * restart the one-second delay.
         */
        private const val CHECK_TEMPLATE_NAME = 1024


        /**
         * The copy flag sets mCopyTemplate. With copy true and a positive id, the template is
         * loaded and then saved as a new one.
         */
        @JvmStatic
        fun newInstance(freightManagementKeyId: Int, copy: Boolean): EditTemplateFragment {
            val args = Bundle()
            args.putInt(ARGS_FREIGHT_MANAGEMENT_KEY_ID, freightManagementKeyId)
            args.putBoolean(ARGS_COPY_TEMPLATE, copy)
            val fragment = EditTemplateFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Leaves out the copy flag, so onCreate reads false and the template is edited in place. A
         * key id of 0 or less opens an empty form.
         */
        fun newInstance(keyId: Int): EditTemplateFragment {
            val fragment = EditTemplateFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_FREIGHT_MANAGEMENT_KEY_ID, keyId)
            fragment.arguments = bundle
            return fragment
        }

    }



    /**
     * The host provides the page's scroll view. It is used to scroll to the bottom after the
     * condition panel expands and to nudge the page by one pixel after the area picker closes.
     */
    interface Callbacks : FragmentCallbacks {
        fun onGetScrollView(): NestedScrollView

    }

}
