/*
 * Fetches the existing auth info before showing the auth form. On create, a loading fragment is
 * shown while the view model's getAuthInfos runs in a coroutine. Success stores the result in
 * preAuthModel. A failure whose message contains the marker text stores a blank model with state
 * -1. Both of these cases then swap in ZhengXinAuthFragment, with preAuthModel always set before
 * the swap. Any other failure shows a dialog that finishes the activity.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.myktx.lifeLaunch
import com.lornera.tornado.LoadingFragment
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.utils.ResponseError
import kotlin.coroutines.cancellation.CancellationException

class ZhengXinAuthActivity : BaseImmersionFragmentActivity<Fragment>() {

    private val viewModel: MyViewModel by viewModels()

    /**
     * The loading fragment stays until the fetch resolves, because replaceFragment is only called
     * in the result handlers.
     */
    override fun createFragment(): LoadingFragment {
        return LoadingFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifeLaunch {
            viewModel.getAuthInfos()
                .onFailure {
                    // A null message becomes the string "null" here, so a failure without a
                    // message goes to the dialog branch.
                    if ("认证不存在" in it.message.toString()) {
                        viewModel.preAuthModel.value = AuthInfosContentModel().apply {
                            // A state of -1 marks a model that has no existing auth record.
                            state = -1
                        }
                        replaceFragment(ZhengXinAuthFragment.newInstance())
                    } else {
                        // ui layer catch all
                        MaterialDialog(this@ZhengXinAuthActivity).run {
                            // With both flags off, the positive button is the only way out, and it
                            // finishes the activity.
                            cancelable(false)
                            cancelOnTouchOutside(false)
                            title(text = "温馨提示")
                            message(text = "预读取认证信息出错\n\n${it.message}")
                            positiveButton { finish() }
                            show()
                        }
                    }
                }.onSuccess {
                    viewModel.preAuthModel.value = it
                    replaceFragment(ZhengXinAuthFragment.newInstance())
                }
        }
    }

    class MyViewModel(
        val preAuthModel: MutableLiveData<AuthInfosContentModel> = MutableLiveData()
    ) : ViewModel() {

        suspend fun getAuthInfos(): Result<AuthInfosContentModel> {
            // error codes that are not treated as failures
            val ignoredErrCodes = intArrayOf()
            return runCatching {
                val model = runCatching { getFengAppService().getAuthInfos(3) }
                    .getOrElse {
                        // Cancellation is rethrown so it is not wrapped as an ApiException.
                        if (it is CancellationException) throw it
                        throw ApiException(ResponseError.handle(it))
                    }
                if (model.result == "fail" && model.errCode !in ignoredErrCodes) {
                    throw ApiException(model.error)
                }
                model.content
            }.apply {
                // Cancellation caught by the outer runCatching is rethrown rather than returned as
                // a failure. Other failures are logged and returned.
                exceptionOrNull()?.let { if (it is CancellationException) throw it }
                exceptionOrNull()?.printStackTrace()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, ZhengXinAuthActivity::class.java)
    }
}
