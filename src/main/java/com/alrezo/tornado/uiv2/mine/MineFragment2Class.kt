/*
 * Renders the mine page: a user header, order badges, a tool menu, the merchant balance with a
 * three-step privacy mode, and a vertical express banner. On view creation the menus and listeners
 * are set up first, then the user info is drawn. Every draw restarts a loop that refreshes order
 * data every 60 seconds while the fragment is resumed. MyViewModel keeps the share string, counts
 * and express list. MerchantViewModel holds the shop list and the selected shop, which
 * refreshMerchantData reconciles with FengSettings.currentMerchantId.
 */
package com.alrezo.tornado.uiv2.mine

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import coil3.load
import com.binaryfork.spanny.Spanny
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.channel.receiveEvent
import com.drake.channel.receiveEventLive
import com.dylanc.viewbinding.binding
import com.lornera.myktx.compatColor
import com.lornera.myktx.compatDrawable
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.parentBeginDelayedTransition
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.uiv2.banner.SimpleExpressAdapter
import com.alrezo.tornado.databinding.FragmentMineNewBinding
import com.alrezo.tornado.databinding.ItemMineFunctionBinding
import com.alrezo.tornado.model.MineMenuModel
import com.alrezo.tornado.model.bean.ShouHouManager.MergeOrderListContentModel
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentModel
import com.alrezo.tornado.model.bean.WaybillInformationListModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.base.waitLogin
import com.alrezo.tornado.ui.main.mine.buyer.AccountManagerActivity
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.BuyerShouhouActivity
import com.alrezo.tornado.ui.main.mine.buyer.collection.CollecteActivity
import com.alrezo.tornado.ui.main.mine.buyer.myFootprint.MyFootPrintActivity
import com.alrezo.tornado.ui.main.more.FeedbackActivity
import com.alrezo.tornado.ui.main.more.MoreActivity
import com.alrezo.tornado.ui.main.more.setting.SettingActivity
import com.alrezo.tornado.ui.zxing.QRCodeActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.uiv2.UserRefreshEvent
import com.alrezo.tornado.uiv2.agency.BranchApplyActivity
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.uiv2.seller.SellerManagerActivity
import com.alrezo.tornado.uiv2.seller.auth.PuTongStoreFragment
import com.alrezo.tornado.uiv2.seller.auth.RegisterStoreActivity
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.FormatPriceBuilder
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.applicationViewModels
import com.alrezo.tornado.utils.getFontShuHeiTiBold
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.span.TypefaceSpan
import com.alrezo.tornado.view.MyLoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MineFragment2 : BaseFragment(R.layout.fragment_mine_new) {
    internal val binding: FragmentMineNewBinding by binding()
    internal val loadingDialog: MyLoadingDialog by initLoadingDialog()
    /**
     * activityViewModels gives one MyViewModel per host activity, so a rebuilt view reuses the
     * cached share string and express list. All its constructor parameters have defaults, which
     * gives Kotlin a no-argument constructor for the default factory to call; a parameter without
     * a default would break that.
     */
    internal val viewModel: MyViewModel by activityViewModels()
    /**
     * Supplies the shop list and the selected shop; refreshMerchantData writes both, and the
     * balance hint observes list.
     */
    internal val merchantViewModel: MerchantViewModel by applicationViewModels()

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment2 {
            // Arguments start as an empty Bundle; nothing in this class reads them.
            return MineFragment2().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * State kept at activity scope so it survives configuration changes. expressList is handed to
     * the banner adapter once in initView, so it must keep the same instance for
     * notifyDataSetChanged to show changes.
     */
    class MyViewModel(
        var shareModelString: String? = null,
        val shouhouCount: MutableLiveData<Int> = MutableLiveData(0),
        val orderCount: MutableLiveData<Int> = MutableLiveData(0),
        val expressList: MutableList<OrderListContentDataModel> = ArrayList()
    ) : ViewModel() {

        /**
         * Asks for the first page (0) with a page size of 2. An empty errCode whitelist means
         * every "fail" result becomes an ApiException, and transport errors are mapped through
         * ResponseError first.
         */
        suspend fun findOrderList(): Result<MergeOrderListContentModel> = runCatching {
            fengAppService.runCatching {
                findOrderList(
                    0,
                    2
                )
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }.run {
                // Failures are caught by the outer runCatching and logged, so callers always get a
                // Result and nothing is thrown to them.
                if (result == "fail" && !intArrayOf().contains(errCode)) throw ApiException(error)
                // Anything other than "fail" yields content; for example, a reply with result
                // "success" returns its content even when errCode is set.
                content
            }
        }.onFailure { it.printStackTrace() }

        /**
         * Requests the "4" category, page 1, size 1; the same failure mapping as findOrderList
         * applies.
         */
        suspend fun getShouhouListBuyer(): Result<OrderListContentModel> = runCatching {
            fengAppService.runCatching {
                getShouhouListBuyer(
                    "4",
                    1,
                    1
                )
            }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }.run {
                    if (result == "fail" && !intArrayOf().contains(errCode))
                        throw ApiException(error)
                    content
                }
        }.onFailure { it.printStackTrace() }

        /**
         * company and number are not checked; a null one is sent empty. Failures are returned
         * as a failed Result.
         */
        suspend fun getWaybillInformationList(
            company: String?,
            number: String?
        ): Result<WaybillInformationListModel.ContentBean> =
            runCatching {
                fengAppService.runCatching {
                    getWaybillInformationList(
                        company.orEmpty(),
                        number.orEmpty()
                    )
                }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }.run {
                        if (result == "fail" && !intArrayOf().contains(errCode))
                            throw ApiException(error)
                        content
                    }
            }.onFailure { it.printStackTrace() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before inflateUserInfo, because the polling that inflateUserInfo
        // starts rewrites recyclerViewOrder.models, which initView fills.
        initView()
        // A user refresh event redraws the header and, through it, restarts polling.
        receiveEventLive<UserRefreshEvent> {
            inflateUserInfo()
        }
        inflateUserInfo()
        // Only a positive addMerchantID triggers a reload; events with 0 or less are ignored.
        receiveEvent<PuTongStoreFragment.RegisterStoreEvent> { event ->
            if (event.addMerchantID > 0) {
                lifeLaunch {
                    // select the newly registered store after reloading the store list
                    FengSettings.currentMerchantId = event.addMerchantID
                    // currentMerchantId is written before the reload, so the id match in
                    // refreshMerchantData selects the new shop if the reloaded list contains it.
                    refreshMerchantData()
                }
            }
        }
        // The hint shows the summed balance of all shops, with null balances counted as 0.0; for
        // example, balances 12.5 and null give 12.5. The visible text is set separately by
        // balanceVisibility.
        merchantViewModel.list.observe(viewLifecycleOwner) { shopList ->
            binding.textViewBalance.hint = FormatPriceBuilder()
                .setTypeface(ResourcesCompat.getFont(MyApplication.instance, R.font.rubik_bold))
                .setHasUp(false)
                .setTinyDigi(false)
                .setTinyYuan(false)
                .setPrice(shopList.sumOf { it.balance ?: 0.0 })
                .build()
        }
        // 0 shows the real figures through the hints by clearing the text, 1 masks only the
        // balance, and any other value masks the balance and every count. A tap on the eye icon
        // cycles 0 → 1 → 2 → 0.
        FengSettings.balanceVisibility.observe(viewLifecycleOwner) {
            // The observer receives the stored value when the view becomes active and again on
            // each change. Every branch rewrites all eight texts, so nothing from an earlier mode
            // stays on screen.
            when (it) {
                0 -> {
                    binding.imageViewBalanceYj.setTint(compatColor(R.color.grey_v4))
                    binding.imageViewBalanceYj.setImageDrawable(compatDrawable(R.drawable.yj_002))
                    binding.textViewBalance.text = ""
                    binding.textViewShopCount.text = ""
                    binding.textViewUnpay.text = ""
                    binding.textViewUnsend.text = ""
                    binding.textViewAfterSales.text = ""
                    binding.textViewOnSale.text = ""
                    binding.textViewUnderReview.text = ""
                    binding.textViewAuditFailed.text = ""
                }

                1 -> {
                    binding.imageViewBalanceYj.setTint(compatColor(R.color.grey_v4))
                    binding.imageViewBalanceYj.setImageDrawable(compatDrawable(R.drawable.yj_001))
                    binding.textViewBalance.text = Spanny("¥", TypefaceSpan("monospace")).append("****")
                    binding.textViewShopCount.text = ""
                    binding.textViewUnpay.text = ""
                    binding.textViewUnsend.text = ""
                    binding.textViewAfterSales.text = ""
                    binding.textViewOnSale.text = ""
                    binding.textViewUnderReview.text = ""
                    binding.textViewAuditFailed.text = ""
                }

                else -> {
                    // Only this mode tints the eye icon black; modes 0 and 1 keep grey_v4.
                    binding.imageViewBalanceYj.setTint(compatColor(R.color.black))
                    binding.imageViewBalanceYj.setImageDrawable(compatDrawable(R.drawable.yj_001))
                    binding.textViewBalance.text = Spanny("¥", TypefaceSpan("monospace")).append("****")
                    binding.textViewShopCount.text = Spanny("**", TypefaceSpan("monospace"))
                    binding.textViewUnpay.text = Spanny("**", TypefaceSpan("monospace"))
                    binding.textViewUnsend.text = Spanny("**", TypefaceSpan("monospace"))
                    binding.textViewAfterSales.text = Spanny("**", TypefaceSpan("monospace"))
                    binding.textViewOnSale.text = Spanny("**", TypefaceSpan("monospace"))
                    binding.textViewUnderReview.text = Spanny("**", TypefaceSpan("monospace"))
                    binding.textViewAuditFailed.text = Spanny("**", TypefaceSpan("monospace"))
                }
            }
        }
    }

    /**
     * Reads FengSettings and FengViewModel.userBean directly instead of observing them, so the
     * header reflects them only when this runs: from onViewCreated, on UserRefreshEvent and on
     * pull-to-refresh.
     */
    internal fun inflateUserInfo() {
        // Needs both a login flag and a positive userID, so a logged-in state whose user data has
        // not loaded yet shows the guest view.
        if (FengSettings.isLogin() && FengViewModel.userBean.userID > 0) {
            binding.imageViewAvatar.load(FengViewModel.userBean.userImage)
            binding.textViewUserName.text = FengViewModel.userBean.userName
            // The account name is preferred; the phone number is shown only when the account name
            // is null or empty.
            binding.textViewUserAccount.text =
                if (!FengViewModel.userBean.updalsTassy.isNullOrEmpty()) "账号：${FengViewModel.userBean.updalsTassy}" else "手机号：${FengViewModel.userBean.userPhone}"
            binding.textViewUserAccount.visibility = View.VISIBLE
            binding.imageViewQr.visibility = View.VISIBLE
            binding.imageViewArrow.visibility = View.VISIBLE

            // The counts come from the user record and follow the label; a guest sees 0 for both.
            binding.textViewCollection.text = "\uE657 收藏夹 ${FengViewModel.userBean.goodsCollection}"
            binding.textViewHistory.text = "\uE758 浏览记录 ${FengViewModel.userBean.zuJiSum}"

            // iconList[11] is shown for agency users and iconList[10] for everyone else, including
            // guests.
            if (FengViewModel.userBean.isAgency == 1) {
                binding.imageViewAgencyAd.load(iconList[11])
            } else {
                binding.imageViewAgencyAd.load(iconList[10])
            }
            // Pull-to-refresh is enabled only in this branch; the guest branch turns it off.
            binding.refreshLayout.setEnableRefresh(true)
        } else {
            binding.imageViewAvatar.load(R.drawable.user_logo_default)
            binding.textViewUserName.text = ""
            binding.textViewUserAccount.text = ""
            binding.textViewUserAccount.visibility = View.GONE
            binding.imageViewQr.visibility = View.GONE
            binding.imageViewArrow.visibility = View.GONE
            binding.textViewCollection.text = "\uE657 收藏夹 0"
            binding.textViewHistory.text = "\uE758 浏览记录 0"
            binding.imageViewAgencyAd.load(iconList[10])
            binding.refreshLayout.setEnableRefresh(false)
        }
        // Every user-info redraw also restarts order polling, so login state changes refresh the
        // badges right away.
        autoRefreshData()
    }

    /**
     * The current polling round; it is null until the first start and replaced on every restart.
     */
    private var job: Job? = null
    private fun autoRefreshData() {
        // Cancels the pending round first so that onResume, user refresh events and
        // pull-to-refresh never leave two 60-second loops running at once.
        job?.cancel()
        // Each round reschedules itself after the delay, so the loop stops only through cancel()
        // here or in onStop, or when the lifecycle scope ends.
        job = lifeLaunch {
            refreshOrderData()

            // The wait runs on Dispatchers.IO; cancelling job during it ends the round before the
            // next refresh.
            withContext(Dispatchers.IO) {
                // wait before the next refresh round
                delay(60_000L)
            }
            // The cancel() at the top of autoRefreshData hits this finishing round, which has no
            // work left, before the next round is launched.
            autoRefreshData()
        }
    }

    /**
     * Stops the polling while the screen is hidden; onResume starts it again with an immediate
     * refresh.
     */
    override fun onStop() {
        super.onStop()
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // On first show this cancels the round launched from onViewCreated and starts a new one.
        autoRefreshData()
    }

    private fun initView() {
        binding.textViewShopTitle.typeface = requireContext().getFontShuHeiTiBold()

        binding.templateTitleBar.binding.textViewMore.setOnClickListener {
            startActivity(MoreActivity.newIntent(requireContext()))
        }
        binding.imageViewAvatar.setOnClickListener {
            waitLogin {
                AccountManagerActivity.intentThere(requireContext())
            }
        }
        binding.textViewUserName.setOnClickListener {
            // A logged-out tap starts login without a follow-up action; a logged-in tap behaves
            // like tapping the avatar.
            if (FengSettings.isLogin()) binding.imageViewAvatar.callOnClick() else waitLogin(false)
        }
        binding.textViewUserAccount.setOnClickListener { binding.imageViewAvatar.callOnClick() }
        binding.imageViewQr.setOnClickListener {
            // A cached share string is reused. Otherwise it is fetched after login, and the QR
            // screen opens only if the fetch returned non-null.
            if (viewModel.shareModelString.isNullOrEmpty()) {
                waitLogin {
                    lifeLaunch {
                        shareQrCode()
                    }
                }
            } else {
                toQrCodeActivity(viewModel.shareModelString!!)
            }
        }
        binding.textViewCollection.setOnClickListener {
            waitLogin {
                startActivity(Intent(requireContext(), CollecteActivity::class.java))
            }
        }
        binding.textViewHistory.setOnClickListener {
            waitLogin {
                startActivity(Intent(requireContext(), MyFootPrintActivity::class.java))
            }
        }
        binding.textViewAllOrder.setOnClickListener {
            waitLogin {
                startActivity(BuyerOrderManagerActivity.newIntent(requireContext()))
            }
        }
        // The merchant data is reloaded before the user info redraw and the polling restart, and
        // the spinner stops only after both.
        binding.refreshLayout.setOnRefreshListener {
            lifeLaunch {
                refreshMerchantData()
                inflateUserInfo()
                binding.refreshLayout.finishRefresh()
            }
        }
        binding.imageViewAgencyAd.setOnClickListener {
            waitLogin {
                // Agency users open their agency screen and everyone else the branch application;
                // the tools menu's type 2 follows the same rule.
                if (FengViewModel.userBean.isAgency == 1)
                    startActivity(AgencyManagerActivity.newIntent(requireContext()))
                else startActivity(BranchApplyActivity.newIntent(requireContext()))
            }
        }
        binding.textViewSetting.setOnClickListener {
            startActivity(SettingActivity.newIntent(requireContext()))
        }

        // Both menus use BRV: addType maps MineMenuModel to item_mine_function, onBind fills each
        // row, and onClick on linear_layout dispatches by model type.
        binding.recyclerViewOrder.setup {
            addType<MineMenuModel>(R.layout.item_mine_function)
            onBind {
                val item = getModel<MineMenuModel>()
                val itemBinding = getBinding<ItemMineFunctionBinding>()
                itemBinding.textViewBadge.text = item.badge
                itemBinding.textViewTitle.text = item.title
                // A non-empty dynamicIcon takes precedence over the static icon.
                if (!item.dynamicIcon.isNullOrEmpty()) itemBinding.imageView.load(item.dynamicIcon) else
                    itemBinding.imageView.load(item.icon)
                // A badge of "0" is hidden just like an empty one, which is what the logged-out
                // reset relies on.
                if (item.badge.isNullOrEmpty() || item.badge == "0") itemBinding.textViewBadge.visibility =
                    View.GONE else itemBinding.textViewBadge.visibility = View.VISIBLE
            }
            // The type value, not the list position, picks the order tab; types 0 to 3 are the tab
            // index passed to the order screen.
            onClick(R.id.linear_layout) {
                when (getModel<MineMenuModel>().type) {
                    0 -> waitLogin { startActivity(BuyerOrderManagerActivity.newIntent(requireContext(), 0)) } //待付款
                    1 -> waitLogin { startActivity(BuyerOrderManagerActivity.newIntent(requireContext(), 1)) } //待成团
                    2 -> waitLogin { startActivity(BuyerOrderManagerActivity.newIntent(requireContext(), 2)) } //待发货
                    3 -> waitLogin { startActivity(BuyerOrderManagerActivity.newIntent(requireContext(), 3)) } //待收货
                    4 -> waitLogin { startActivity(BuyerShouhouActivity.newIntent(requireContext(), false)) } //用于购买的售后订单查询
                }
            }
        }.models =
            listOf(
                MineMenuModel(0, "待付款", iconList[0]),
                MineMenuModel(1, "待成团", iconList[1]),
                MineMenuModel(2, "待发货", iconList[2]),
                MineMenuModel(3, "待收货", iconList[3]),
                MineMenuModel(4, "退款/售后", iconList[4])
            )
        // Nested scrolling is off, so this list leaves scrolling to its parent.
        binding.recyclerViewOrder.isNestedScrollingEnabled = false
        // The shop title, the shop background and the balance text all lead to
        // SellerManagerActivity after login; only the balance passes true.
        binding.textViewShopTitle.setOnClickListener {
            waitLogin {
                startActivity(SellerManagerActivity.newIntent(requireContext()))
            }
        }
        // Taps on the shop background behave exactly like taps on the shop title.
        binding.imageViewShopBgView.setOnClickListener { binding.textViewShopTitle.callOnClick() }
        binding.imageViewBalanceYj.setOnClickListener {
            // A null value, meaning never set, falls into the else branch and becomes 0.
            FengSettings.balanceVisibility.value = when (FengSettings.balanceVisibility.value) {
                0 -> 1
                1 -> 2
                else -> 0
            }
        }
        binding.textViewBalance.setOnClickListener {
            waitLogin {
                startActivity(SellerManagerActivity.newIntent(requireContext(), true))
            }
        }
        binding.recyclerViewTools.setup {
            addType<MineMenuModel>(R.layout.item_mine_function)
            onBind {
                val item = getModel<MineMenuModel>()
                val itemBinding = getBinding<ItemMineFunctionBinding>()
                // Unlike the order list, this bind never changes the badge view's visibility, so
                // only its text follows the model.
                itemBinding.textViewBadge.text = item.badge
                itemBinding.textViewTitle.text = item.title
                if (!item.dynamicIcon.isNullOrEmpty()) itemBinding.imageView.load(item.dynamicIcon) else
                    itemBinding.imageView.load(item.icon)
            }
            onClick(R.id.linear_layout) {
                // Types 3 and 4 have handlers but no matching menu entries, and type 6 only
                // requires login.
                when (getModel<MineMenuModel>().type) {
                    0 -> waitLogin {
                        AccountManagerActivity.intentThere(requireContext())
                    } //账户管理
                    1 -> waitLogin {
                        AddressManagerActivity.intentThere(requireContext(), true)
                    } //收货地址
                    2 -> waitLogin {
                        if (FengViewModel.userBean.isAgency == 1)
                            startActivity(AgencyManagerActivity.newIntent(requireContext()))
                        else startActivity(BranchApplyActivity.newIntent(requireContext()))
                    } //合伙人
                    3 -> waitLogin { fengViewModel.getServiceIM() } //在线客服
                    4 -> waitLogin { startActivity(FeedbackActivity.newIntent(requireContext())) } //意见反馈
                    5 -> waitLogin { startActivity(RegisterStoreActivity.newIntent(requireContext())) }//我要开店
                    6 -> waitLogin { }//智慧农业
                }
            }
        }.models =
            listOf(
                MineMenuModel(0, "账户管理", iconList[5]),
                MineMenuModel(1, "收货地址", iconList[6]),
                MineMenuModel(2, "合伙人", iconList[7]),
                MineMenuModel(5, "我要开店", iconList[12]),
                MineMenuModel(6, "智慧农业", iconList[29])
            )
        binding.recyclerViewTools.isNestedScrollingEnabled = false

        // The vertical banner ignores swipes, so it moves only under program control.
        binding.banner.setAdapter(SimpleExpressAdapter(viewModel.expressList))
            .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            .setUserInputEnabled(false)
    }

    /**
     * The share string is Base64-encoded into the link's query. The scene transition shares the QR
     * image under the name "qrcodeImage", which the target screen must use too.
     */
    fun toQrCodeActivity(it: String) {
        startActivity(
            QRCodeActivity.newIntent(
                activity as Context?,
                "用户二维码",
                "https://share.example/t.html?s=" + Base64Util.encodeData(it),
                FengViewModel.userBean.userImage
            ),
            ActivityOptions.makeSceneTransitionAnimation(
                activity as Activity, binding.imageViewQr as View, "qrcodeImage"
            ).toBundle()
        )
    }

    private fun refreshOrderData() {
        // Only the login flag decides this branch; inflateUserInfo also needs a positive userID.
        if (!FengSettings.isLogin()) {
            // When logged out, every order badge is reset to "0" so the bind step hides it, and
            // the express strip is hidden. The transition call runs once per model, not once per
            // list.
            binding.recyclerViewOrder.models = binding.recyclerViewOrder.models?.map {
                // Every model here was added as a MineMenuModel in initView, which the cast relies
                // on. The same objects are mutated and then reassigned, so the adapter rebinds
                // them with the new badge.
                it as MineMenuModel
                it.badge = "0"
                binding.frameLayoutExpress.parentBeginDelayedTransition {
                    binding.frameLayoutExpress.visibility = View.GONE
                }
                it
            }
            return
        }
        // The requests run side by side; each applies its counts to the order badges when it
        // succeeds, and failures are only printed by the view-model calls.
        lifeLaunch {
            async { refreshOrderList(this) }
            async { refreshShouhouCount() }


            // async does not suspend, so the progress bar is hidden as soon as the requests start,
            // not when they finish.
            binding.processBar.visibility = View.GONE
            // Redraws the banner with whatever expressList holds at this moment, which may be
            // before refreshOrderList has updated it.
            async { binding.banner.adapter?.notifyDataSetChanged() }

            // The merchant reload runs alongside the order requests instead of after them.
            async { refreshMerchantData() }
        }
    }

    /**
     * Suspends only for selMerchantList; every write to the current shop, the stored id and the
     * list happens after it returns.
     */
    suspend fun refreshMerchantData() {
        val it = merchantViewModel.selMerchantList()
        // On failure the current shop and list stay as they were, so the balance hint keeps its
        // last total.
        if (it.isSuccess) {
            // toMutableList makes a new list, so the published list is separate from the one
            // selMerchantList returned.
            val list = it.getOrThrow().toMutableList()
            // Matches only when an id was stored (> 0); a list with duplicate ids keeps the last
            // match, since the loop does not stop at the first.
            if (FengSettings.currentMerchantId > 0) list.forEach { p ->
                if (p.merchantID == FengSettings.currentMerchantId) merchantViewModel.current.value = p
            }
            // Runs after the id match, so a stored currentMerchantId that matches no shop falls
            // back to the first shop and is overwritten with that shop's id; an empty list leaves
            // both unchanged.
            if ((merchantViewModel.current.value == null ||
                    list.none { p -> p.merchantID == merchantViewModel.current.value?.merchantID }) && list.isNotEmpty()
            ) {
                // Example with shops [3, 7]: a stored id of 7 selects shop 7. With a stored id of
                // 9 the loop selects nothing. If current is null or no longer in the list, it
                // becomes shop 3 and the stored id becomes 3. If current is shop 7 it stays, and 9
                // remains stored.
                merchantViewModel.current.value = list.first()
                FengSettings.currentMerchantId = list.first().merchantID
            }
            // list is published after current is settled, so a list observer already sees the
            // chosen shop.
            merchantViewModel.list.value = list
        }
    }
}
