/*
 * Shows the logged-in merchant's account balance and reloads it from the server. onCreate
 * registers with the default EventBus, then initView wires the toolbar and the two buttons that
 * open the balance detail and cash screens. getData then fetches merchant info through the nested
 * MyViewModel while a loading dialog is shown. On success the balance is written into the shared
 * MerchantViewModel's current merchant and shown as formatted price text; on failure the exception
 * message is shown in a toast. A FirstEvent whose message is "REFRESHTHECASH" repeats the fetch.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance

import com.dylanc.viewbinding.binding
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModel
import com.androidisland.vita.VitaOwner
import com.androidisland.vita.getViewModel
import com.androidisland.vita.vita
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.refresh
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.AcountTopLayoutBinding
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel
import com.alrezo.tornado.model.http.apiCall
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.ui.base.BaseDartBarActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.utils.FormatPriceBuilder
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AccountBalanceActivity : BaseDartBarActivity() {

    private val binding: AcountTopLayoutBinding by binding()

    private val viewModel by viewModels<MyViewModel>()

    // Application-wide instance shared across screens
    private val merchantViewModel: MerchantViewModel by lazy {
        vita.with(VitaOwner.None).getViewModel<MerchantViewModel>()
    }

    private val loadingDialog by initLoadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Registration here is paired with the unregister in onDestroy, so the screen receives
        // events for its whole lifetime, including while it is in the background.
        EventBus.getDefault().register(this)
        initView()
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The title comes from the shared current merchant; if no current value is set, the title
        // is set to null.
        binding.toolbar.title = merchantViewModel.current.value?.shopName

        binding.textViewRight.setOnClickListener {
            startActivity(AccountBalanceDetailActivity.newIntent(this))
        }

        binding.textViewTakeCash.setOnClickListener {
            startActivity(Intent(this, CashBanlanceActivity::class.java))
        }
        getData()
    }

    private fun getData() {
        lifeLaunch {
            loadingDialog.showDialog()
            // The ID comes from FengViewModel.userBean, not from the shared current merchant.
            val merchantID = FengViewModel.userBean.merchantID
            val result = viewModel.getMerchantInfos(merchantID)
            // The dialog closes before the result is checked, so it is dismissed on both success
            // and failure, because getMerchantInfos returns errors inside the Result instead of
            // throwing them.
            loadingDialog.closeDialog()
            val exception = result.exceptionOrNull()
            if (exception != null) {
                ToastUtil.showToast(exception.message)
            }
            if (result.isSuccess) {
                val success = result.getOrThrow()
                // If current holds no value, this write is skipped, but the balance text below is
                // still updated.
                merchantViewModel.current.value?.balance = success.balance
                merchantViewModel.current.refresh()

                merchantViewModel.list.value?.apply {
                    val list = this.filter {
                        it.merchantID == merchantViewModel.current.value?.merchantID
                    }
                    list.find {
                        it.balance == success.balance
                    }
                }
                merchantViewModel.list.refresh()

                // A null balance is shown as 0.00, using the bold font loaded through the
                // application context.
                binding.textViewAccountBalance.text =
                    FormatPriceBuilder().setTypeface(
                        ResourcesCompat.getFont(
                            MyApplication.instance, R.font.rubik_bold
                        )
                    )
                        .setHasUp(false).setTinyDigi(false)
                        .setPrice(success.balance ?: 0.00).build()
            }
        }
    }

    @Subscribe
    fun refreshTheCash(firstEvent: FirstEvent) {
        // FirstEvent messages other than this one are ignored.
        if (firstEvent.msg == "REFRESHTHECASH") {
            getData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    class MyViewModel : ViewModel() {
        /**
         * runCatching turns any exception from apiCall, such as a network error, into a failed
         * Result after printing its stack trace.
         */
        suspend fun getMerchantInfos(merchantID: Int): Result<MerchantContentModel> {
            return runCatching {
                apiCall { getFengAppService().getMerchantInfos(merchantID) }
            }.onFailure { it.printStackTrace() }
        }

    }

}
