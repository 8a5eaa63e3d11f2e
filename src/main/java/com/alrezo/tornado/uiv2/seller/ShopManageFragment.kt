/*
 * Renders a seller's shop dashboard from the shared merchant record and routes each tap to a
 * seller management screen. initView installs three fixed menu grids and all click handlers.
 * inflateData then runs on every merchantViewModel.current update: it fills shop details, rewrites
 * the badge counts on the grid models, and picks a status banner from the merchant state. For
 * states 1, 4 and 6 it may also fetch an expiration order. getData reloads the user and merchant
 * list, and replacing current triggers inflateData again. Pull-to-refresh, a successful payment
 * from payAuth and a "REFRESHTHECASH" EventBus message all call getData.
 */
package com.alrezo.tornado.uiv2.seller

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dylanc.viewbinding.binding
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentMineSellerBinding
import com.alrezo.tornado.databinding.ItemMineFunctionBinding
import com.alrezo.tornado.model.MineMenuModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.main.commom.UserScoreActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity
import com.alrezo.tornado.ui.main.mine.seller.accountblance.AccountBalanceActivity
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdvertisementManagerActivity
import com.alrezo.tornado.ui.main.mine.seller.commodityManager.CommodityManagerActivity
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.commoditytemplate.CommodityTemplateActivity
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.ReleaseCommodityActivityNew
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist.SellerOrderManagerActivity2
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.SellerShouhouActivity
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.uiv2.mine.iconList
import com.alrezo.tornado.uiv2.seller.auth.AuthListActivity
import com.alrezo.tornado.utils.DateUtils
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.FormatPriceBuilder
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.applicationViewModels
import com.alrezo.tornado.utils.initLoadingDialog

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShopManageFragment : BaseFragment(R.layout.fragment_mine_seller) {

    internal val binding by binding<FragmentMineSellerBinding>()

    private val loadingDialog by initLoadingDialog()

    /**
     * Scoped to this fragment through viewModels(); it only wraps the two network calls that this
     * screen makes on its own.
     */
    private val viewModel: MyViewModel by viewModels()

    /**
     * Obtained through applicationViewModels. Its current LiveData drives inflateData and its list
     * is replaced by getData, so the merchant selection is held there and not in this fragment.
     */
    internal val merchantViewModel by applicationViewModels<MerchantViewModel>()

    companion object {
        @JvmStatic
        fun newInstance() =
            ShopManageFragment().apply {
                // The bundle is left empty but non-null, so code that reads arguments gets a
                // bundle with no keys instead of null.
                arguments = Bundle().apply {
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come before the observer below, because inflateData rewrites the grid
        // models that initView installs. With no models, the ?.map calls yield null and no badges
        // would show.
        initView()

        // Registration here is paired with unregister in onDestroyView, so each view instance
        // holds exactly one EventBus registration.
        EventBus.getDefault().register(this)

        // The observer is tied to viewLifecycleOwner, so updates stop with the view. A null
        // merchant is skipped and leaves the previous content on screen.
        merchantViewModel.current.observe(viewLifecycleOwner) { model ->
            run {
                if (model == null) return@run
                inflateData(model)
            }
        }
    }

    /**
     * Called on the main thread for each non-null merchant update. It reads only the given model,
     * except in the expiration fetches, which read merchantViewModel.current again for the
     * merchant ID.
     */
    private fun inflateData(model: MerchantContentModel) {
        binding.textViewShopName.text = model.shopName
        // Auth codes "2" to "5" each switch on one icon. A null authList counts as empty, so all
        // four icons are hidden.
        binding.imageViewAuthQiYe.isVisible =
            model.authList.orEmpty().contains("2")
        binding.imageViewAuthZhengXing.isVisible =
            model.authList.orEmpty().contains("3")
        binding.imageViewAuthShiDi.isVisible =
            model.authList.orEmpty().contains("4")
        binding.imageViewAuthBaoXiang.isVisible =
            model.authList.orEmpty().contains("5")
        binding.textViewGrade.text = "Lv.${model.jiFenLevel}"
        binding.textViewJiFen.text = "积分${model.jiFen}"

        // A null balance is shown as 0.0 in the bundled bold font. Tapping the balance opens
        // AccountBalanceActivity (see initView).
        binding.textViewBalance.text = FormatPriceBuilder()
            .setTypeface(ResourcesCompat.getFont(MyApplication.instance, R.font.rubik_bold))
            .setPrice(model.balance ?: 0.0)
            .setHasUp(false)
            .setTinyDigi(false)
            .setTinyYuan(false)
            .build()

        val mJinTuiKUanIntegernumber = model.returnOrderCountModel?.tuiHuoTuiKuanNum ?: 0
        val mTuiKuanIntegerNumber = model.returnOrderCountModel?.jinTuiKuanNum ?: 0
        // The type-4 badge on the order grid sums these two counts, for example 2 + 3 shows "5". A
        // missing returnOrderCountModel gives 0 + 0.
        val mRefundAndAfter = mJinTuiKUanIntegernumber + mTuiKuanIntegerNumber

        // Each MineMenuModel has its badge changed in place, and the list is then reassigned to
        // the adapter. The cast holds because initView only installs MineMenuModel items. A
        // missing count becomes "0", which onBind hides.
        binding.recyclerViewOrder.models = binding.recyclerViewOrder.models
            ?.map {
                val item = it as MineMenuModel
                when (item.type) {
                    0 -> {
                        item.badge = (model.returnOrderCountModel?.weiFuKuanNum ?: 0).toString()
                    }
                    1 -> {
                        item.badge = (model.returnOrderCountModel?.daichengtuanNum ?: 0).toString()
                    }
                    2 -> {
                        item.badge = (model.returnOrderCountModel?.daiFaHouNum ?: 0).toString()
                    }
                    3 -> {
                        item.badge = (model.returnOrderCountModel?.daiShouHouNum ?: 0).toString()
                    }
                    4 -> {
                        item.badge = mRefundAndAfter.toString()
                    }
                }
                return@map item
            }

        // Goods types 0 to 4 each take one count from returnOrderCountModel. These types are the
        // menu types, not the tab indices that the click handler maps them to.
        binding.recyclerViewGoods.models = binding.recyclerViewGoods.models
            ?.map {
                val item = it as MineMenuModel
                when (item.type) {
                    0 -> {
                        item.badge = (model.returnOrderCountModel?.sellNum ?: 0).toString()
                    }
                    1 -> {
                        item.badge = (model.returnOrderCountModel?.auditNum ?: 0).toString()
                    }
                    2 -> {
                        item.badge = (model.returnOrderCountModel?.auditFailNum ?: 0).toString()
                    }
                    3 -> {
                        item.badge = (model.returnOrderCountModel?.soldOutNum ?: 0).toString()
                    }
                    4 -> {
                        item.badge = (model.returnOrderCountModel?.offSaleNum ?: 0).toString()
                    }
                }
                return@map item
            }


        // Both the banner and the full overlay start visible for every state except 1. For state 1
        // the banner appears only if the near-expiry check below succeeds. The overlay's own click
        // only shows a toast (see initView).
        binding.imageViewAttBg.isVisible = model.state != 1
        binding.linearLayoutAttention.isVisible = model.state != 1
        // Any state outside 0 to 6 falls to the generic message.
        binding.textViewAttInfo.text = when (model.state) {
            0 -> "审核中"
            1 -> "店铺认证即将过期，请重新支付认证年费"
            2 -> "审核不通过"
            3 -> "用户未注册商家"
            4 -> "店铺认证到期"
            5 -> "店铺下架"
            6 -> "待支付认证年费"
            else -> "店铺状态异常"
        }
        // States 1, 4 and 6 get the payment label and every other state gets the contact label.
        // This matches the click handler below.
        binding.textViewAttToDo.text = when (model.state) {
            0 -> "联系平台 \ue6f2"
            1 -> "支付认证年费 \ue6f2"
            2 -> "联系平台 \ue6f2"
            3 -> "联系平台 \ue6f2"
            4 -> "支付认证年费 \ue6f2"
            5 -> "联系平台 \ue6f2"
            6 -> "支付认证年费 \ue6f2"
            else -> "联系平台 \ue6f2"
        }
        // This listener can be replaced below once the expiration order loads. After that, every
        // tap goes straight to payAuth.
        binding.textViewAttToDo.setOnClickListener {
            when (model.state) {
                1, 4, 6 -> {
                    payAuth()
                }
                else -> getFengViewModel().getServiceIM()
            }
        }

        // Exceptions thrown synchronously in this block, such as from parsing finishDatetime, are
        // swallowed, and the banner keeps the text set above. Work inside lifeLaunch runs later
        // and is not covered by this runCatching.
        runCatching {
            // For states 4 and 6 the fee is always fetched. On failure nothing changes. On success
            // the action label shows either the free label or the fee to two decimals, for example
            // 299.5 becomes "299.50".
            if (model.state == 4 || model.state == 6) {
                //认证到期
                lifeLaunch {
                    viewModel.shopExpirationOrderNo(merchantViewModel.current.value!!.merchantID)
                        .onSuccess {
                            if (model.state == 1) {
                                binding.textViewAttInfo.text =
                                    "店铺认证将于${model.finishDatetime}过期，${if (it.orderNoMoney == 0.0) "限时免费进行店铺认证。" else "请重新支付认证年费。"}"
                            }
                            // Here the state is 4 or 6, so the overlay stays visible while the
                            // banner is shown.
                            binding.imageViewAttBg.isVisible = model.state != 1
                            binding.linearLayoutAttention.isVisible = true
                            binding.textViewAttToDo.text =
                                if (it.orderNoMoney == 0.0) "限时免费认证 \ue6f2" else "支付年费¥${
                                    String.format("%.2f", it.orderNoMoney)
                                } \ue6f2"
                            binding.textViewAttToDo.setOnClickListener {
                                payAuth()
                            }
                        }
                }
            } else if (model.state == 1) {
                // Only state 1 reaches this branch. The fee is fetched only when the finish time
                // is within the window below.
                val calendar = Calendar.getInstance()
                calendar.time = DateUtils.stringToDate(model.finishDatetime)
                val finishTime = calendar.timeInMillis
                // 30 * 86,400,000 ms = 2,592,000,000 ms, which is 30 days. With a finish on day
                // 100, a check on day 75 passes (100 − 30 = 70 < 75). A check on day 60 does not,
                // so the banner stays hidden.
                val threeMonths = 30 * 86400000L

                if (finishTime - threeMonths < Date().time) {
                    //认证即将到期
                    lifeLaunch {
                        // On success for state 1, the info text quotes finishDatetime and picks
                        // the free or pay wording from orderNoMoney. The overlay stays hidden, but
                        // the banner is forced visible.
                        viewModel.shopExpirationOrderNo(merchantViewModel.current.value!!.merchantID)
                            .onSuccess {
                                if (model.state == 1) {
                                    binding.textViewAttInfo.text =
                                        "店铺认证将于${model.finishDatetime}过期，${if (it.orderNoMoney == 0.0) "限时免费进行店铺认证。" else "请重新支付认证年费。"}"
                                }
                                binding.imageViewAttBg.isVisible = model.state != 1
                                binding.linearLayoutAttention.isVisible = true
                                binding.textViewAttToDo.text =
                                    if (it.orderNoMoney == 0.0) "限时免费认证 \ue6f2" else "支付年费¥${
                                        String.format("%.2f", it.orderNoMoney)
                                    } \ue6f2"
                                binding.textViewAttToDo.setOnClickListener {
                                    payAuth()
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Shows a loading dialog, fetches the current merchant's expiration order, then opens the
     * payment dialog for it. A payment that succeeds calls getData, which reloads the merchant and
     * so reruns inflateData with the new state.
     */
    private fun payAuth() {
        lifeLaunch {
            loadingDialog.showDialog("查询订单...")
            viewModel.shopExpirationOrderNo(merchantViewModel.current.value!!.merchantID)
                .also {
                    loadingDialog.closeDialog()
                    it.exceptionOrNull()?.let { e ->
                        ToastUtil.showToast(e.message)
                    }
                }
                .onSuccess {
                    // The merchant ID is added to the dialog's arguments after newInstance
                    // returns. If those arguments were null, the ?. call would silently skip it.
                    PayDialogFragment.newInstance(
                        15,
                        it.orderNoMoney!!, "",
                        it.orderNo, false
                    ).also { dialog ->
                        dialog.arguments?.putInt(
                            PayDialogFragment.MERCHANT_ID,
                            merchantViewModel.current.value!!.merchantID
                        )
                        dialog.setCallbacks(object : PayDialogFragment.Callbacks {
                            override fun onPaySuccess() {
                                getData()
                            }

                            override fun onDialogDismiss() {
                            }
                        })
                        // Shown with childFragmentManager, so the dialog belongs to this
                        // fragment's own fragment manager.
                        dialog.show(childFragmentManager, "PayDialogFragment")
                    }
                }
        }
    }

    private fun initView() {
        // Only a failure from findOrderList is reported to the user, as a toast.
        binding.imageViewQr.setOnClickListener {
            lifeLaunch {
                viewModel.findOrderList()
                    .onFailure {
                        ToastUtil.showToast(it.message)
                    }
            }
        }

        binding.linearLayoutShopAuth.setOnClickListener {
            startActivity(AuthListActivity.newIntent(requireContext()))
        }
        binding.linearLayoutGrade.setOnClickListener {
            UserScoreActivity.intentThere(requireContext(), "type_seller")
        }

        binding.textViewShopName.setOnClickListener {
            startActivity(Intent(requireContext(), ShopInfoManagerActivity::class.java))
        }

        // Delegates to the shop-name click, so both views open ShopInfoManagerActivity.
        binding.textViewEnterManage.setOnClickListener {
            binding.textViewShopName.callOnClick()
        }

        binding.textViewBalance.setOnClickListener {
            startActivity(Intent(requireContext(), AccountBalanceActivity::class.java))
        }

        binding.textViewRelease.setOnClickListener {
            startActivity(ReleaseCommodityActivityNew.newIntent(requireContext()))
        }
        binding.textViewAllOrder.setOnClickListener {
            startActivity(SellerOrderManagerActivity2.newIntent(requireContext()))
        }
        binding.textViewAllGoods.setOnClickListener {
            startActivity(CommodityManagerActivity.newIntent(requireContext(), 0))
        }

        // getData ends the refresh itself, passing true or false depending on whether the merchant
        // list loaded.
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }

        // All three grids bind the same way. The title and badge come from the model, and the icon
        // loads through Coil's singleton loader. A non-empty dynamicIcon is used first, otherwise
        // the static icon.
        binding.recyclerViewOrder.setup {
            addType<MineMenuModel>(R.layout.item_mine_function)

            onBind {
                val item = getModel<MineMenuModel>()
                val layoutBinding = getBinding<ItemMineFunctionBinding>()
                layoutBinding.textViewBadge.text = item.badge
                layoutBinding.textViewTitle.text = item.title
                val dynamicIcon = item.dynamicIcon
                layoutBinding.imageView.run {
                    if (!dynamicIcon.isNullOrEmpty()) {
                        SingletonImageLoader.get(context)
                            .enqueue(
                                ImageRequest.Builder(context)
                                    .data(dynamicIcon)
                                    .target(this)
                                    .build()
                            )
                    } else {
                        SingletonImageLoader.get(context)
                            .enqueue(
                                ImageRequest.Builder(context)
                                    .data(item.icon)
                                    .target(this)
                                    .build()
                            )
                    }
                }
                // The badge hides when it is null, empty or "0", so a zero count from inflateData
                // shows no badge.
                layoutBinding.textViewBadge.isVisible =
                    !item.badge.isNullOrEmpty() && item.badge != "0"
            }
            // Order type 4 opens the after-sale screen. Types 0 to 3 open the order manager with
            // the menu type passed through.
            onClick(R.id.linear_layout) {
                val item = getModel<MineMenuModel>()
                if (item.type == 4) {
                    startActivity(Intent(requireContext(), SellerShouhouActivity::class.java))
                } else
                    startActivity(
                        SellerOrderManagerActivity2.newIntent(
                            requireContext(),
                            item.type
                        )
                    )
            }
        }
            .models = listOf(
            MineMenuModel(0, "待付款", iconList[13]),
            MineMenuModel(1, "待成团", iconList[14]),
            MineMenuModel(2, "待发货", iconList[15]),
            MineMenuModel(3, "待收货", iconList[16]),
            MineMenuModel(4, "退款/售后", iconList[17])
        )
        // Turning off nested scrolling makes the grid move with the page instead of scrolling by
        // itself.
        binding.recyclerViewOrder.isNestedScrollingEnabled = false


        binding.recyclerViewGoods.setup {
            addType<MineMenuModel>(R.layout.item_mine_function)

            onBind {
                val item = getModel<MineMenuModel>()
                val layoutBinding = getBinding<ItemMineFunctionBinding>()
                layoutBinding.textViewBadge.text = item.badge
                layoutBinding.textViewTitle.text = item.title
                val dynamicIcon = item.dynamicIcon
                layoutBinding.imageView.run {
                    if (!dynamicIcon.isNullOrEmpty()) {
                        SingletonImageLoader.get(context)
                            .enqueue(
                                ImageRequest.Builder(context)
                                    .data(dynamicIcon)
                                    .target(this)
                                    .build()
                            )
                    } else {
                        SingletonImageLoader.get(context)
                            .enqueue(
                                ImageRequest.Builder(context)
                                    .data(item.icon)
                                    .target(this)
                                    .build()
                            )
                    }
                }
                layoutBinding.textViewBadge.isVisible =
                    !item.badge.isNullOrEmpty() && item.badge != "0"
            }
            onClick(R.id.linear_layout) {
                // Menu types map onto the commodity manager's tab indices
                when (getModel<MineMenuModel>().type) {
                    // Menu type to tab: 0→0, 1→2, 2→3, 3→4 and 4→1. For example, the last goods
                    // item (type 4) opens tab 1.
                    0 -> {
                        startActivity(CommodityManagerActivity.newIntent(requireContext(), 0))
                    }
                    1 -> {
                        startActivity(CommodityManagerActivity.newIntent(requireContext(), 2))
                    }
                    2 -> {
                        startActivity(CommodityManagerActivity.newIntent(requireContext(), 3))
                    }
                    3 -> {
                        startActivity(CommodityManagerActivity.newIntent(requireContext(), 4))
                    }
                    4 -> {
                        startActivity(CommodityManagerActivity.newIntent(requireContext(), 1))
                    }
                }
            }
        }
            .models = listOf(
            MineMenuModel(0, "出售中", iconList[31]),
            MineMenuModel(1, "审核中", iconList[32]),
            MineMenuModel(2, "审核失败", iconList[33]),
            MineMenuModel(3, "已下架", iconList[34]),
            MineMenuModel(4, "停售中", iconList[35])
        )
        binding.recyclerViewGoods.isNestedScrollingEnabled = false


        // Tool types are 0 to 4 and 6, with no item of type 5. A type with no branch in onClick
        // would do nothing when tapped.
        binding.recyclerViewTools.setup {
            addType<MineMenuModel>(R.layout.item_mine_function)

            onBind {
                val item = getModel<MineMenuModel>()
                val layoutBinding = getBinding<ItemMineFunctionBinding>()
                layoutBinding.textViewBadge.text = item.badge
                layoutBinding.textViewTitle.text = item.title
                val dynamicIcon = item.dynamicIcon
                layoutBinding.imageView.run {
                    if (!dynamicIcon.isNullOrEmpty()) {
                        SingletonImageLoader.get(context)
                            .enqueue(
                                ImageRequest.Builder(context)
                                    .data(dynamicIcon)
                                    .target(this)
                                    .build()
                            )
                    } else {
                        SingletonImageLoader.get(context)
                            .enqueue(
                                ImageRequest.Builder(context)
                                    .data(item.icon)
                                    .target(this)
                                    .build()
                            )
                    }
                }
                layoutBinding.textViewBadge.isVisible =
                    !item.badge.isNullOrEmpty() && item.badge != "0"
            }
            onClick(R.id.linear_layout) {
                when (getModel<MineMenuModel>().type) {
                    0 -> {
                        startActivity(Intent(requireContext(), ShopInfoManagerActivity::class.java))
                    }

                    1 -> {
                        // Reuses the shop-auth click, so both entry points open AuthListActivity.
                        binding.linearLayoutShopAuth.callOnClick()
                    }

                    2 -> {
                        AddressManagerActivity.intentThere(
                            requireContext(),
                            false
                        )
                    }

                    3 -> {
                        startActivity(CommodityTemplateActivity.newIntent(requireContext()))
                    }

                    4 -> {
                        startActivity(
                            Intent(
                                requireContext(),
                                AdvertisementManagerActivity::class.java
                            )
                        )
                    }

                    6 -> {
                        getFengViewModel().getServiceIM()
                    }
                }
            }
        }
            .models = listOf(
            MineMenuModel(0, "信息管理", iconList[24]),
            MineMenuModel(1, "认证信息", iconList[25]),
            MineMenuModel(2, "退货地址", iconList[26]),
            MineMenuModel(3, "运费模板", iconList[27]),
            MineMenuModel(4, "广告管理", iconList[28]),
            MineMenuModel(6, "联系平台", iconList[30])
        )
        binding.recyclerViewTools.isNestedScrollingEnabled = false
        // The overlay is visible whenever the state is not 1, and any tap on it gives only this
        // toast.
        binding.imageViewAttBg.setOnClickListener {
            ToastUtil.showToast("店铺状态异常，不可操作")
        }
    }


    /**
     * The two steps run in order. If the user-info call fails, the refresh is marked failed and
     * return@lifeLaunch skips the merchant list. If the merchant list fails, the refresh is marked
     * failed and nothing else changes.
     */
    private fun getData() {
        lifeLaunch {
            getFengViewModel().getUserInfoByToken()
                .onFailure {
                    binding.refreshLayout.finishRefresh(false)
                    ToastUtil.showToast(it.message)
                    return@lifeLaunch
                }
            merchantViewModel.selMerchantList()
                .onFailure {
                    binding.refreshLayout.finishRefresh(false)
                    ToastUtil.showToast(it.message)
                }
                .onSuccess {
                    binding.refreshLayout.finishRefresh(true)
                    // Only the entry whose ID matches the current merchant replaces current, which
                    // fires the observer and inflateData, and its ID is saved through
                    // FengSettings. If current is null or has no match, current stays as it is.
                    it.forEach { model ->
                        if (model.merchantID == merchantViewModel.current.value?.merchantID) {
                            merchantViewModel.current.value = model
                            FengSettings.setCurrentMerchantId(model.merchantID)
                        }
                    }
                    // The list is replaced whether or not a current merchant was matched.
                    merchantViewModel.list.value = it.toMutableList()
                }
        }
    }

    /**
     * Both methods share one pattern. A thrown transport error becomes an ApiException from
     * ResponseError.handle, and a response whose result is "fail" becomes ApiException(error).
     * Otherwise content is returned. The outer runCatching turns any of these failures into a
     * failed Result after printing the stack trace.
     */
    class MyViewModel : ViewModel() {
        suspend fun findOrderList() = runCatching {
            runCatching {
                getFengAppService().findOrderList(1, 0)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.also {
                // No error codes are tolerated here
                if (it.result == "fail" && !intArrayOf().contains(it.errCode))
                    throw ApiException(it.error)
            }.content
        }.onFailure { it.printStackTrace() }

        /**
         * The content is read for orderNo and orderNoMoney, by inflateData for the banner and by
         * payAuth for the payment dialog.
         */
        suspend fun shopExpirationOrderNo(merchantId: Int) = runCatching {
            runCatching {
                getFengAppService().shopExpirationOrderNo(merchantId)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.also {
                // No error codes are tolerated here
                if (it.result == "fail" && !intArrayOf().contains(it.errCode))
                    throw ApiException(it.error)
            }.content
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Matches the register call in onViewCreated, so a recreated view can register again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Uses the default EventBus thread mode, so it runs on the thread that posts the event. Only
     * "REFRESHTHECASH" does anything, and it calls getData. Every other message, including
     * "NOTIFYMERCHANTINFOS", has no effect.
     */
    @Subscribe
    fun refreshSomeThing(event: FirstEvent) {
        when (event.msg) {
            "NOTIFYMERCHANTINFOS" -> {


            }

            "REFRESHTHECASH" -> {
                getData()
            }
        }
    }
}
