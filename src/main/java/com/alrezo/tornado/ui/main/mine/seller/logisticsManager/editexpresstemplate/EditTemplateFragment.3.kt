package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import com.drake.channel.receiveEventLive
import com.alrezo.tornado.databinding.FragmentEditExpressTemplateBinding
import com.alrezo.tornado.model.bean.ExpressTemplateModel
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.presenter.GetFreightManagementDetailInfoPresenter
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.view.MyLoadingDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class EditTemplateFragment : BaseFragmentWithCallback<EditTemplateFragment.Callbacks>() {
    lateinit var binding: FragmentEditExpressTemplateBinding;
    private var mNeedScroll =  false
    private lateinit var loadingDialog: MyLoadingDialog
    private var mGetFreightManagementDetailInfoPresenter: GetFreightManagementDetailInfoPresenter? = null;
    private var mFreightManagementKeyId: Int = 0;
    internal var mExpressTemplateModel: ExpressTemplateModel?= null;
    interface Callbacks: FragmentCallbacks {
        fun onGetScrollView(): NestedScrollView
    }
    companion object {
        private const val EXTRA_KEY_ID = "key_id"
        /**
         * The key id travels in arguments so it survives the fragment being recreated.
         */
        fun newInstance(keyId: Int): EditTemplateFragment {
            val fragment = EditTemplateFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_KEY_ID, keyId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // 接收选中的发货地点
        receiveEventLive<Site> { site: Site ->
            binding.textViewSendArea.text =
                (site.baiduAdCode?.provinceName + " "
                        + site.baiduAdCode?.cityName + " "
                        + site.baiduAdCode?.districtName)
            // A null adCode makes each missing part the text "null" rather than an empty string.
            mExpressTemplateModel?.address = (site.baiduAdCode?.provinceName + " "
                    + site.baiduAdCode?.cityName + " "
                    + site.baiduAdCode?.districtName)
            // The empty-string prefix turns the district into text, so a null district is stored
            // as "null".
            mExpressTemplateModel?.areaCode = ("" + site.baiduAdCode?.district)
            // The clear icon is shown when the detail text is already non-empty, and shown again
            // unconditionally below once the detail is set.
            if (!TextUtils.isEmpty(binding.textViewSendAreaDetail.text)){
                binding.imageViewClearSendArea.visibility = View.VISIBLE
            }
            binding.textViewSendAreaDetail.text =
                (site.formatAddress + "(" + site.name + ")")
            binding.textViewSendAreaDetail.setVisibility(View.VISIBLE)
            binding.imageViewClearSendArea.setVisibility(View.VISIBLE)
            mExpressTemplateModel?.addressDetail = (site.formatAddress + "(" + site.name + ")")
            mExpressTemplateModel?.latitude = site.location.lat
            mExpressTemplateModel?.longitude = site.location.lng
            if (!TextUtils.isEmpty(binding.textViewSendArea.text)){
                binding.imageViewClearSendArea.visibility = View.VISIBLE
            }
        }

        // A key id above zero means an existing template is loaded and its detail is fetched;
        // zero, the default, skips the request.
        if (mFreightManagementKeyId>0) {
            loadingDialog.showDialog()
            mGetFreightManagementDetailInfoPresenter?.getFreightManagementDetailInfo(mFreightManagementKeyId)
        }
    }

    private fun initView(){
        binding.editTextTemplateName.setText(mExpressTemplateModel?.getTemplateName())
        binding.textViewSendArea.text = mExpressTemplateModel?.getAddress()
        binding.textViewSendAreaDetail.text = mExpressTemplateModel?.getAddressDetail()
        // Throws if the model is null, so mExpressTemplateModel must be set before the view is
        // created.
        binding.checkBoxExpressInfo.isChecked = mExpressTemplateModel?.isWhetherToChooseExpress!!
        binding.checkBoxSelfExpress.isChecked = mExpressTemplateModel?.isWhetherToChooseMerchantDelivery!!


        // The chosen place comes back through the Site event received in onViewCreated, not an
        // activity result.
        binding.linearLayoutSendArea.setOnClickListener {
            val intent = Intent(mActivity, BaiduPlaceSearchActivity::class.java)
            startActivity(intent)
        }

        binding.imageViewClearSendArea.setOnClickListener {
            binding.imageViewClearSendArea.visibility = View.GONE
            binding.editTextTemplateName.setText("")
        }

        binding.imageViewClearSendAreaDetail.setOnClickListener {
            binding.imageViewClearSendAreaDetail.visibility = View.GONE
            binding.textViewSendAreaDetail.text = ""
        }
        binding.linearLayoutSendAreaDetail.setOnClickListener {
            val intent = Intent(mActivity, BaiduPlaceSearchActivity::class.java)
            startActivity(intent)
        }

        binding.include.linearLayoutTemplateOther.setOnClickListener {
            binding.linearLayoutTimePeriod.visibility = View.VISIBLE
            binding.include.linearLayoutTemplateOther.visibility = View.GONE
        }

        // The clear icons also have plain click listeners above; both handlers run on a click, and
        // only this one also clears the model fields.
        rxEvent(){
            listOf(
                binding.imageViewClearSendArea.safeClicks(),
                binding.imageViewClearSendAreaDetail.safeClicks()
            )
        }.onStart {
            param->
            when(param) {
                // The clear icon beside the send area clears the template name and model
                // templateName, not the area.
                binding.imageViewClearSendArea -> {
                    binding.editTextTemplateName.text = null
                    binding.imageViewClearSendArea.visibility = View.GONE
                    mExpressTemplateModel?.templateName = null

                }
                binding.imageViewClearSendAreaDetail -> {
                    binding.textViewSendAreaDetail.text = null
                    binding.imageViewClearSendAreaDetail.visibility = View.GONE
                    mExpressTemplateModel?.addressDetail = null
                }
            }
        }.`as`(AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                viewLifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        ))
            .subscribe()



        binding.checkBoxExpressInfo.setOnCheckedChangeListener { _, isChecked ->
            mExpressTemplateModel?.isWhetherToChooseExpress = isChecked
        }

        binding.checkBoxSelfExpress.setOnCheckedChangeListener { _, isChecked ->
            mExpressTemplateModel?.isWhetherToChooseMerchantDelivery = isChecked
        }

        binding.swipeCompatConditionShipping.setOnCheckedChangeListener { _, isChecked ->
            mNeedScroll = true
            mExpressTemplateModel?.isWhetherToSpecifyConditions = isChecked
        }

        (nestedScrollView?.layoutParams as LinearLayout.LayoutParams).bottomMargin =
            mActivity.dpToPx(84f)

        // Multiplying by 100 and dividing by 100 gives the full screen height in pixels, e.g. 1920
        // stays 1920.
        binding.recyclerViewLogisticsCompanyList.layoutParams.height =
            100 * mActivity.mAppRes.displayMetrics!!.heightPixels / 100


        // 布局变化后按需滚动到底部
        binding.nestedScrollViewBasicSettings.getViewTreeObserver().addOnGlobalLayoutListener {
            // Layout passes fire often; the flag limits the jump to bottom to one pass after a
            // conditions toggle, and a null callbacks means the host is gone.
            if (!mNeedScroll || callbacks == null) {
                return@addOnGlobalLayoutListener
            }
            // Cleared before scrolling so the layout change caused by the scroll itself does not
            // trigger another scroll.
            mNeedScroll = false
            nestedScrollView!!.scrollTo(0, nestedScrollView!!.getBottom())
        }
    }

    override fun onDestroyView() {
        // The presenter is detached only while a callbacks host exists; the non-null assertion
        // throws if it was never created.
        if (callbacks!=null) {
            mGetFreightManagementDetailInfoPresenter!!.detach()
        }
        super.onDestroyView()
    }


}
