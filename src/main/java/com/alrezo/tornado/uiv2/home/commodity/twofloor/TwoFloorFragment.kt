package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.dylanc.viewbinding.binding
import com.github.florent37.viewanimator.ViewAnimator
import com.leochuan.CenterSnapHelper
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentTwoFloorBinding
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.v2.twofloor.TwoFloorModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity
import com.alrezo.tornado.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus

class TwoFloorFragment : BaseImmersionFragmentWithCallback<TwoFloorFragment.Callbacks>(R.layout.fragment_two_floor) {


    private val binding by binding<FragmentTwoFloorBinding>()
    private val viewModel by viewModels<MyViewModel>()


    /**
     * 屏幕宽
     */
    private val mRealWidth: Int by lazy { ScreenUtils.getRealWidth(requireContext()) }
    /**
     * 屏幕高
     */
    private val mRealHeight: Int by lazy { ScreenUtils.getRealHeight(requireContext()) }
    /**
     * 商品详情keyID
     */
    private var mCommodityDetailsKeyID = 0
    private var mMonitorKeyID = 0
    /**
     * 商户ID
     */
    private var mMerchantID = 0

    private var mUpAnimator: ViewAnimator? = null
    private var mDownAnimator: ViewAnimator? = null

    private val centerSnapHelper = CenterSnapHelper()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here in onCreate, so it has to be matched by an unregister later in
        // the lifecycle.
        EventBus.getDefault().register(this)
        // Each factory sets only its own keys, so any ID that was not given stays 0.
        if (arguments != null) {
            mCommodityDetailsKeyID = requireArguments().getInt(ARGS_COMMODITY_KEY_ID, 0)
            mMonitorKeyID = requireArguments().getInt(ARGS_KEY_ID, 0)
            mMerchantID = requireArguments().getInt(ARGS_MERCHANT_ID, 0)
        }
    }


    private val mHandler = Handler(Looper.getMainLooper())

    private fun polling() {
        // Removing first keeps a single pending run, so repeated calls move the next run to 60 s
        // (60 * 1000 ms) later rather than stacking runs.
        mHandler.removeCallbacks(runnable)
        mHandler.postDelayed(runnable, 60 * 1000)
    }

    var runnable: Runnable = Runnable {
    }

    @Suppress("FoldInitializerAndIfToElvis")
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_1024) {
            if (data != null) {
                // A returning result always restarts footprint loading from page 1, so the next
                // getZuJi clears the old footprint rows first.
                binding.refreshLayout.index = 1
                // A missing extra reads as 0, which only reloads the footprints.
                when (data.getIntExtra("extra_type_int", 0)) {
                    0 -> {
                        getZuJi()
                    }
                    1 -> {
                        // Both branches open ArticleReleaseActivity with null, so the commodity
                        // info from the callback does not change the screen that opens.
                        if (mFragmentCallbacks != null && mFragmentCallbacks!!.onGetCommodityInfo() != null) {
                            startActivity(
                                ArticleReleaseActivity.newIntent(
                                    requireContext(),
                                    null
                                )
                            )
                        } else {
                            startActivity(
                                ArticleReleaseActivity.newIntent(
                                    requireContext(),
                                    null
                                )
                            )
                        }
                        getZuJi()
                    }

                }
            }
        }
    }

    private fun getZuJi() {
        lifeLaunch {
            val index = binding.refreshLayout.index
            val getMyZuJi = viewModel.getMyZuJi(0, index)
            getMyZuJi.onFailure { exception ->
                if (view != null) {
                    // A failure whose message contains the no-access text gets a login prompt; any
                    // other failure shows its raw message, or "null" when there is none.
                    if (exception.message?.contains("无权访问") == true) {
                        binding.refreshLayout.showContent(true,"登录以查看历史足迹")
                    } else {
                        binding.refreshLayout.showContent(true, exception.message.toString())
                    }
                }
            }.onSuccess {
                if (view != null) {
                    // On the first page, drop the previous footprint items but keep the other sections
                    if (binding.refreshLayout.index == 1 ) {
                        // Every existing model is cast to TwoFloorModel, so only TwoFloorModel
                        // items may be in this list; itemType 4 marks footprint rows, and a null
                        // model list becomes an empty list.
                        binding.recyclerView.setModels(binding.recyclerView.models?.map { it as TwoFloorModel }?.filter { it.itemType != 4 } ?: emptyList())
                    }
                    // The footprint of the commodity currently shown is dropped, so a page made up
                    // only of that entry is reported as empty.
                    val data = it.filter {
                        it.moduleID  != mCommodityDetailsKeyID
                    }.map { MyFootprintModel -> TwoFloorModel(MyFootprintModel) }
                    binding.refreshLayout.showContent(data.isNotEmpty())

                    // This call overrides the showContent(false) just above, so an empty page
                    // shows the no-footprint message in place of a blank state.
                    if (data.isEmpty()) {
                        binding.refreshLayout.showContent(false, "最近没有历史足迹")
                    }
                    if (data.isNotEmpty()) {
                        binding.recyclerView.addModels(data)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        const val LIVE_STATUS_CHANGES = "live_status_changes"
        /**
         * 商品详情KeyID
         */
        private const val ARGS_COMMODITY_KEY_ID = "args_commodity_key_id"
        /**
         * 直播间KeyID
         */
        private const val ARGS_KEY_ID = "args_key_id"
        /**
         *  商户详情KeyID
         */
        private const val ARGS_MERCHANT_ID = "args_merchant_id"

        private const val REQUEST_CODE_1024 = 1024

        @JvmStatic
        fun newInstance4Commodity(commodityDetailsKeyID: Int) =
            TwoFloorFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_COMMODITY_KEY_ID, commodityDetailsKeyID)

                }
            }

        @JvmStatic
        fun newInstance4Room(keyID: Int, merchantId: Int) =
            TwoFloorFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_KEY_ID, keyID)
                    putInt(ARGS_MERCHANT_ID, merchantId)
                }
            }
    }


    interface Callbacks : FragmentCallbacks {
        fun onBack()
        fun onGetCommodityInfo(): CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean?
    }

}
