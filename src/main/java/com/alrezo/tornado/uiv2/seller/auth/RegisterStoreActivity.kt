/*
 * Hosts the store-registration navigation graph and gates it on the user's shiMing status. Every
 * time the activity starts, MyViewModel.getAuthInfos fetches the auth record, the result is posted
 * to shiMingModel, and the observer registered in onCreate picks a dialog by its state. State 1
 * warns once when expiry is near. State 3 and every other state show blocking dialogs whose
 * negative button finishes the activity, and a fetch failure shows an error dialog that also
 * finishes it. Because onStart refetches, returning from ShiMingAuthActivity re-runs the check
 * with fresh data.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.positiveBoldButton
import com.lornera.tornado.databinding.ActivityNavHostContentBinding
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.ui.base.BaseImmersionActivity
import com.alrezo.tornado.utils.DateUtils
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.setGraph
import com.alrezo.tornado.view.MyLoadingDialog
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

class RegisterStoreActivity : BaseImmersionActivity() {

    /**
     * Becomes true once the near-expiry dialog is actually shown, so refetches on later starts of
     * this instance don't repeat that warning; the state 3 and other-state dialogs have no such
     * guard.
     */
    private var isShowed: Boolean = false

    /**
     * Inflated on first access, which is the setGraph call in onCreate; that access is also what
     * calls setContentView, so the nav host exists before the graph is set.
     */
    private val binding: ActivityNavHostContentBinding by lazy {
        ActivityNavHostContentBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            val activity: Any = this@RegisterStoreActivity
            if (activity is ViewDataBinding) {
                activity.lifecycleOwner = this@RegisterStoreActivity
            }
        }
    }

    private val loadingDialog: MyLoadingDialog by initLoadingDialog()

    /**
     * Every constructor parameter of MyViewModel has a default, so Kotlin emits a no-arg
     * constructor the default factory can use; the instance outlives configuration changes.
     */
    private val viewModel by viewModels<MyViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setGraph(binding.fragmentNavHost.id, R.navigation.nav_register_store)

        // A null value shows no dialog, whether it is the initial value or a null content from a
        // successful fetch.
        viewModel.shiMingModel.observe(this) { shiMingModel ->
            if (shiMingModel == null) return@observe
            when (shiMingModel.state) {
                1 -> {
                    // Any exception from parsing authFinishDatetime or building the dialog is
                    // caught here, so an unparsable date shows nothing.
                    runCatching {
                        val mCalendar = Calendar.getInstance()
                        mCalendar.time = DateUtils.stringToDate(shiMingModel.authFinishDatetime)
                        mCalendar.timeInMillis
                        // warn once when the real-name info expires within 30 days
                        if ((mCalendar.timeInMillis - (30L * 24 * 60 * 60 * 1000) < Date().time) && !isShowed) {
                            MaterialDialog(this).apply {
                                cancelable(false)
                                cancelOnTouchOutside(false)
                                setOnShowListener {
                                    isShowed = isShowing
                                }
                                title(text = "温馨提示")
                                message(text = "您的实名信息将于${shiMingModel.authFinishDatetime}过期！\n根据监管规定，实名信息过期会影响店铺开设与运营，请及时更新。")
                                // Only the dialog is dismissed, so this activity stays on the back
                                // stack and onStart refetches when the user comes back.
                                positiveBoldButton(text = "马上更新") {
                                    startActivity(
                                        ShiMingAuthActivity.newIntent(this@RegisterStoreActivity, "继续店铺认证")
                                    )
                                    this.dismiss()
                                }
                                negativeButton(text = "先开店") {
                                    this.dismiss()
                                }
                            }.show()
                        }
                    }
                }
                // The dialog cannot be cancelled and its negative button closes the activity, so
                // the user must either go to update or leave the store flow.
                3 -> {
                    MaterialDialog(this@RegisterStoreActivity).apply {
                        cancelable(false)
                        cancelOnTouchOutside(false)
                        title(text = "温馨提示")
                        message(text = "您的实名信息已于${shiMingModel.authFinishDatetime}过期！\n根据监管需要，请先更新。")
                        positiveBoldButton(text = "快速更新") {
                            startActivity(
                                ShiMingAuthActivity.newIntent(this@RegisterStoreActivity, "继续店铺认证")
                            )
                            this.dismiss()
                        }
                        negativeSecondaryButton {
                            this.dismiss()
                            this@RegisterStoreActivity.finish()
                        }
                    }.show()
                }
                else -> {
                    // Every state other than 1 and 3 lands here with the same blocking choice as
                    // state 3.
                    runOnUiThread {
                        MaterialDialog(this@RegisterStoreActivity).apply {
                            cancelable(false)
                            cancelOnTouchOutside(false)
                            title(text = "温馨提示")
                            message(text = "根据监管需要，请先完成实名认证。")
                            positiveBoldButton(text = "快速认证") {
                                startActivity(
                                    ShiMingAuthActivity.newIntent(this@RegisterStoreActivity, "继续店铺认证")
                                )
                                this.dismiss()
                            }
                            negativeSecondaryButton {
                                this.dismiss()
                                this@RegisterStoreActivity.finish()
                            }
                        }.show()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation, so the status is refreshed after returning
        // from another screen.
        lifeLaunch {
            viewModel.getAuthInfos().onFailure {
                MaterialDialog(this@RegisterStoreActivity).apply {
                    cancelable(false)
                    cancelOnTouchOutside(false)
                    title(text = "读取实名信息出错")
                    message(text = it.message)
                    positiveBoldButton {
                        this.dismiss()
                        this@RegisterStoreActivity.finish()
                    }
                }.show()
            }.onSuccess {
                // Setting this value triggers the observer in onCreate; a null content is stored
                // as is and ignored there.
                viewModel.shiMingModel.value = it
                // A null content yields a null amount here.
                viewModel.openShopMoney.value = it?.authMoney
            }
        }
    }

    companion object {
        /**
         * Builds the explicit intent other screens use to open this activity; it carries no
         * extras.
         */
        @JvmStatic
        fun newIntent(context: Context) =
            Intent(context, RegisterStoreActivity::class.java)
    }

    /**
     * Holds the last fetched record and its money amount as LiveData, which the activity writes
     * after each successful fetch.
     */
    class MyViewModel(
        val shiMingModel: MutableLiveData<AuthInfosContentModel?> = MutableLiveData(null),
        val openShopMoney: MutableLiveData<Double?> = MutableLiveData(null)
    ) : ViewModel() {

        /**
         * Every failure but cancellation is wrapped in the outer Result. Transport errors are
         * mapped through ResponseError, and a "fail" result throws its error text. The error-code
         * allowlist is empty, so every "fail" is treated as an error.
         */
        suspend fun getAuthInfos() = kotlin.runCatching {
            val result = kotlin.runCatching {
                getFengAppService().getAuthInfos(authType = 1)
            } .getOrElse {
                // runCatching also catches CancellationException, so it is rethrown to let
                // coroutine cancellation propagate instead of becoming an ApiException.
                if (it is CancellationException) throw it
                throw ApiException(ResponseError.handle(it))
            }

            // A response that arrived but reports result "fail" becomes an ApiException carrying
            // its error text; any other result returns content, which may be null.
            if (result.result == "fail" && !intArrayOf().contains(result.errCode))
                throw ApiException(result.error)
            result.content
        }.onFailure {
            // Rethrowing here makes a cancelled fetch escape the Result, so it never reaches the
            // caller's onFailure dialog.
            if (it is CancellationException) throw it
            it.printStackTrace()
        }
    }

}
