/*
 * Hosts a single-seller fragment beside a left drawer that lists the user's merchants, where the
 * user can switch the current merchant or reorder the list. The drawer list comes from the shared
 * MerchantViewModel. Its list LiveData drives the recycler, and a switch writes the current
 * merchant, saves its id and refreshes the list so the observer rebinds it. Reorder mode is
 * tracked only by textViewOrder's tag ("order" or "unorder"), which the back handler also reads.
 * Finishing compares each item's sortList with its position and calls the server only when they
 * differ, while cancelling restores the order by sorting on sortList. MyViewModel carries a
 * drawer-open request and the sort request.
 */
package com.alrezo.tornado.uiv2.seller

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ItemTouchHelper
import coil3.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.androidisland.vita.VitaOwner
import com.androidisland.vita.getViewModel
import com.androidisland.vita.vita
import com.binaryfork.spanny.Spanny
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.lornera.myktx.compatColor
import com.lornera.myktx.life
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.refresh
import com.lornera.myktx.databinding.DialogTipBinding
import com.lornera.myktx.tipView
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ActivitySellerManagerBinding
import com.alrezo.tornado.databinding.ItemMineShopListBinding
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseImmersionActivity
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.uiv2.seller.auth.RegisterStoreActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.FormatPriceBuilder
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.span.TypefaceSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SellerManagerActivity : BaseImmersionActivity() {

    /**
     * The first access inflates the layout and sets it as content, so touching binding in onCreate
     * is what puts the views on screen before the fragment is added.
     */
    private val binding by lazy {
        ActivitySellerManagerBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val loadingDialog by initLoadingDialog()
    private val viewModel : MyViewModel by viewModels()

    /**
     * Obtained through vita with VitaOwner.None rather than viewModels(), so its list and current
     * values do not come from this activity's own ViewModel store.
     */
    private val merchantViewModel by lazy { vita.with(VitaOwner.None).getViewModel<MerchantViewModel>() }

    /**
     * Both fonts are set in onCreate before the adapter is set up, and onBind unwraps them with
     * !!, so they must be non-null by the time any row binds.
     */
    private var typeface: Typeface? = null
    private var typefaceBold: Typeface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // commitNow adds the fragment synchronously, so it is attached before the rest of onCreate
        // runs.
        supportFragmentManager.beginTransaction()
            .add(binding.frameLayout.id, SingleSellerFragment.newInstance())
            .commitNow()

        // The order matters: reorder mode swallows back entirely, an open drawer is closed next,
        // and only then does the callback disable itself and re-dispatch so the default back
        // behaviour runs.
        onBackPressedDispatcher.addCallback(this, enabled = true) {
            if (binding.textViewOrder.tag == "order") {
                // 排序状态下不响应返回
                return@addCallback
            }
            if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
                return@addCallback
            }
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }

        typeface = ResourcesCompat.getFont(MyApplication.instance, R.font.rubik)
        typefaceBold = ResourcesCompat.getFont(MyApplication.instance, R.font.rubik_bold)

        binding.recyclerView.linear()
            .divider {
                setDivider(8, true)
                includeVisible = true
            }
            .setup {
                addType<MerchantContentModel>(R.layout.item_mine_shop_list)
                onBind {
                    val model = this.getModel<MerchantContentModel>()
                    val itemBinding = this.getBinding<ItemMineShopListBinding>()
                    itemBinding.imageViewIcon.load(model.logoUrl)
                    itemBinding.textViewName.text = model.shopName

                    // State 1 is the only code that hides the label. Other listed codes get their
                    // own text, and unknown codes, such as 9, fall to the generic abnormal-state
                    // text.
                    itemBinding.textViewAttInfo.isVisible = model.state != 1
                    itemBinding.textViewAttInfo.text = when(model.state) {
                        0 -> "审核中"
                        2 -> "审核不通过"
                        3 -> "用户未注册商家"
                        4 -> "店铺认证到期"
                        5 -> "店铺下架"
                        6 -> "待支付认证费"
                        else -> "店铺状态异常"
                    }

                    // localCurrent is nullable, so only an explicit true shows the in-use text,
                    // and null or false shows the switch text.
                    itemBinding.textViewCurrentTip.text = if(model.localCurrent == true) "当前使用" else "切换"
                    itemBinding.textViewCurrentTip.setTextColor(model.getLocalCurrentColor())
                    itemBinding.textViewAddress.text = model.address

                    // visibilityLabel is true only while reorder mode is on (set in onToggle),
                    // where the row swaps its normal content for a mask and a drag handle.
                    itemBinding.imageView0.isGone = model.visibilityLabel == true
                    itemBinding.flow.isGone = model.visibilityLabel == true
                    itemBinding.imageViewMask.isVisible = model.visibilityLabel == true
                    itemBinding.imageViewToggle.isVisible = model.visibilityLabel == true

                    // Pressing the handle starts a drag at once, and returning true consumes every
                    // touch on it so it never triggers the row click. Movement is limited by
                    // itemOrientationDrag set in onToggle.
                    itemBinding.imageViewToggle.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            itemTouchHelper?.startDrag(this)
                        }
                        true
                    }

                    // A null balance counts as 0. The bold font is chosen only for a positive
                    // amount, so 12.5 renders bold while 0.0 renders regular.
                    val balance = model.balance ?: 0.0
                    itemBinding.textViewBalance.text = FormatPriceBuilder()
                        .setTypeface(ResourcesCompat.getFont(MyApplication.instance, if(balance > 0.0) R.font.rubik_bold else R.font.rubik))
                        .setHasUp(false)
                        .setTinyDigi(false)
                        .setTinyYuan(false)
                        .setPrice(balance)
                        .build()
                    // Each counter treats a missing count model or field as 0 and uses the bold
                    // typeface only when the count is above 0.
                    itemBinding.textViewUnPay.text = Spanny("待付款 ")
                        .append((model.returnOrderCountModel?.weiFuKuanNum?:0).toString(),
                            TypefaceSpan((if(((model.returnOrderCountModel?.weiFuKuanNum ?: 0) > 0)) typefaceBold else typeface)!!),
                            ForegroundColorSpan(compatColor(R.color.black))
                        )
                    itemBinding.textViewUnSend.text = Spanny("待发货 ")
                        .append((model.returnOrderCountModel?.daiFaHouNum?:0).toString(),
                            TypefaceSpan((if(((model.returnOrderCountModel?.daiFaHouNum ?: 0) > 0)) typefaceBold else typeface)!!),
                            ForegroundColorSpan(compatColor(R.color.black))
                        )
                    // After-sales shows the sum of two counts, so 2 refund-only plus 1
                    // return-and-refund renders "3" in bold.
                    itemBinding.textViewAfterSales.text = Spanny("售后中 ")
                        .append(((model.returnOrderCountModel?.jinTuiKuanNum?:0) + (model.returnOrderCountModel?.tuiHuoTuiKuanNum?:0)).toString(),
                            TypefaceSpan((if(((model.returnOrderCountModel?.jinTuiKuanNum ?: 0) + (model.returnOrderCountModel?.tuiHuoTuiKuanNum ?: 0)) > 0) typefaceBold else typeface)!!),
                            ForegroundColorSpan(compatColor(R.color.black))
                        )
                    itemBinding.textViewOnSale.text = Spanny("出售中 ")
                        .append((model.returnOrderCountModel?.sellNum?:0).toString(),
                            TypefaceSpan((if(((model.returnOrderCountModel?.sellNum ?: 0) > 0)) typefaceBold else typeface)!!),
                            ForegroundColorSpan(compatColor(R.color.black))
                        )
                }
                // Runs for each item when bindingAdapter.toggle is called. On, it allows UP or
                // DOWN drags, and off sets the drag flags to 0 so rows cannot be dragged.
                // notifyChange then signals the model's observers.
                onToggle { index, toggleMode, _ ->
                    val m = getModel<MerchantContentModel>(index)
                    m.visibilityLabel = toggleMode
                    m.itemOrientationDrag = if(toggleMode) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
                    m.notifyChange()
                }
                // Tapping the merchant that is already current only closes the drawer. Otherwise
                // exactly the tapped merchant's id becomes current in memory and in FengSettings.
                onClick(R.id.item) {
                    val model = getModel<MerchantContentModel>()
                    val currentMerchant = merchantViewModel.current.value
                    if(currentMerchant != null && currentMerchant.merchantID == model.merchantID) {
                        binding.drawerLayout.closeDrawer(Gravity.LEFT)
                        return@onClick
                    }

                    merchantViewModel.list.value?.forEach { m ->
                        m.localCurrent = m.merchantID == model.merchantID
                        if(m.localCurrent == true) {
                            merchantViewModel.current.value = m
                            FengSettings.setCurrentMerchantId(m.merchantID)
                        }
                    }
                    // Re-emits the list so the observer below recomputes localCurrent and resets
                    // the recycler models.
                    merchantViewModel.list.refresh()

                    val dialog = MaterialDialog(this@SellerManagerActivity)
                    dialog.life(this@SellerManagerActivity)
                    val tipBinding = DialogTipBinding.bind(dialog.tipView().getCustomView())
                    tipBinding.imageView.load(
                        IconicsDrawable(this@SellerManagerActivity, GoogleMaterial.Icon.gmd_verified).apply {
                            colorInt = ContextCompat.getColor(this@SellerManagerActivity, R.color.yellow)
                            sizeDp = 56
                        }
                    )
                    tipBinding.textView.text = "切换成功"
                    // Once shown, the dialog waits 200 ms, closes the drawer, waits a further 500
                    // ms and then dismisses itself, all inside lifeLaunch.
                    dialog.setOnShowListener {
                        lifeLaunch {
                            withContext(Dispatchers.IO) {
                                delay(200L)
                            }
                            binding.drawerLayout.closeDrawer(Gravity.LEFT)
                            withContext(Dispatchers.IO) {
                                delay(500L)
                            }
                            dialog.dismiss()
                        }
                    }
                    dialog.show()
                }
            }

        // Any tag other than "unorder" takes the finishing branch, so the layout's initial tag
        // decides the first click.
        binding.textViewOrder.setOnClickListener {
            if(binding.textViewOrder.tag == "unorder") {
                // The drawer is locked open so it cannot be swiped shut mid-drag. toggle(true)
                // runs onToggle for every item to show the handles.
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
                binding.textViewAdd.isVisible = false
                binding.textViewOrder.tag = "order"
                binding.textViewOrder.text = "\ue5ca 完成"
                binding.textViewOrderCancel.isVisible = true
                binding.recyclerView.bindingAdapter.toggle(true)
            } else {
                // Launched in a coroutine because merchantSort suspends.
                lifeLaunch {
                    // 是否发生排序
                    if(!checkListIsReOrder()) {
                        // 结束
                        ToastUtil.showToastDebug("未修改")
                        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                        binding.textViewAdd.isVisible = true
                        binding.textViewOrder.tag = "unorder"
                        binding.textViewOrder.text = "\ue5d7 排序"
                        binding.textViewOrderCancel.isGone = true
                        binding.recyclerView.bindingAdapter.toggle(false)
                        binding.recyclerView.models?.forEachIndexed { index, model ->
                            (model as MerchantContentModel).sortList = index + 1 // 重新排序
                        }
                    } else {
                        // Ids are sent comma-joined in the current on-screen order, for example
                        // "12,7,30", or as an empty string when there are no models.
                        loadingDialog.showDialog()
                        // 发送 ids
                        val ids = binding.recyclerView.models?.map {
                            (it as MerchantContentModel).merchantID
                        }?.joinToString(",")?: ""
                        val result = viewModel.merchantSort(ids)
                        // The loading dialog closes before the result is examined, whatever the
                        // outcome. On failure, reorder mode stays on so the user can retry or
                        // cancel.
                        loadingDialog.closeDialog()
                        result
                            .onFailure {
                                ToastUtil.showToast(it.message)
                            }
                            .onSuccess {
                                ToastUtil.showToast("排序成功")
                                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                                binding.textViewAdd.isVisible = true
                                binding.textViewOrder.tag = "unorder"
                                binding.textViewOrder.text = "\ue5d7 排序"
                                binding.textViewOrderCancel.isGone = true
                                binding.recyclerView.bindingAdapter.toggle(false)
                                // Renumbering sortList to the new positions makes this order the
                                // baseline that later checks and cancels compare against.
                                binding.recyclerView.models?.forEachIndexed { index, model ->
                                    (model as MerchantContentModel).sortList = index + 1 // 重新排序
                                }
                            }
                    }
                }
            }
        }

        // Leaves reorder mode without a request. Sorting by sortList, which still holds the last
        // committed positions, undoes any drags made since entering the mode.
        binding.textViewOrderCancel.setOnClickListener {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            binding.textViewAdd.isVisible = true
            binding.textViewOrder.tag = "unorder"
            binding.textViewOrder.text = "\ue5d7 排序"
            binding.textViewOrderCancel.isGone = true
            binding.recyclerView.bindingAdapter.toggle(false)
            binding.recyclerView.models = binding.recyclerView.models?.sortedBy {
                (it as MerchantContentModel).sortList
            }
            ToastUtil.showToastDebug("已取消排序")
        }

        binding.textViewAdd.setOnClickListener {
            startActivity(RegisterStoreActivity.newIntent(this@SellerManagerActivity))
        }

        // A positive value opens the drawer, and resetting to 0 means a later re-delivery of the
        // value does not reopen it. The observer then sees 0 and ignores it.
        viewModel.requestOpenDrawer.observe(this) {
            if(it > 0) {
                binding.drawerLayout.openDrawer(Gravity.LEFT)
                viewModel.requestOpenDrawer.value = 0
            }
        }

        // localCurrent is recomputed from current on every emission. When current is null, the
        // existing flags are left as they are.
        merchantViewModel.list.observe(this) { models ->
            val current = merchantViewModel.current.value
            current?.let {
                models.forEach { m ->
                    m.localCurrent = m.merchantID == it.merchantID
                }
            }
            binding.recyclerView.models = models
            // The extra is cleared after first use, so later list emissions, such as after a
            // switch, do not reopen the drawer.
            if(intent.getBooleanExtra(OPEN_DRAWER, false)) {
                intent.putExtra(OPEN_DRAWER, false)
                binding.drawerLayout.openDrawer(Gravity.LEFT)
            }
        }
    }

    /**
     * Returns true at the first item whose sortList differs from its 1-based position. For
     * example, dragging the third of [1,2,3] to the top gives [3,1,2], and index 0 expects 1 but
     * finds 3. A null model list returns false.
     */
    private fun checkListIsReOrder() : Boolean {
        binding.recyclerView.models?.forEachIndexed { index, model ->
            if((model as MerchantContentModel).sortList != index + 1) {
                return true
            }
        }
        return false
    }


    /**
     * Every constructor parameter has a default, so Kotlin generates a no-argument constructor
     * that the default factory used by viewModels() can call.
     */
    class MyViewModel(
        val requestOpenDrawer: MutableLiveData<Int> = MutableLiveData()
    ) : ViewModel() {
        //商家排序
        suspend fun merchantSort(merchantIDs: String): Result<String> {
            // Transport errors are turned into ApiException through ResponseError.handle, and a
            // reply whose result is "fail" becomes ApiException with its error. Otherwise content
            // is returned. Failures are printed and returned as a failed Result, not thrown to the
            // caller.
            return runCatching {
                val model = runCatching {
                    fengAppService.merchantSort(merchantIDs)
                }.getOrElse { throw ApiException(ResponseError.handle(it)) }
                if (model.result == "fail") {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }
    }

    companion object {

        /**
         * Key read by the list observer, which opens the drawer on the first list emission when
         * the extra is true.
         */
        const val OPEN_DRAWER = "openDrawer"

        @JvmStatic
        fun newIntent(context: Context, openDrawer: Boolean = false): Intent {
            val intent = Intent(context, SellerManagerActivity::class.java)
            intent.putExtra(OPEN_DRAWER, openDrawer)
            return intent
        }
    }
}
