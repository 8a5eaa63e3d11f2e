/*
 * Shows a loading screen, fetches the enterprise auth info through the view model, then swaps in
 * QiYeAuthFragment once preAuthModel holds a value. The view model wraps the service call in
 * runCatching, turning request errors and "fail" responses into ApiException while rethrowing
 * cancellation. A failure whose message contains "认证不存在" seeds a new model with state -1, and any
 * other failure shows a dialog that closes the activity.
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
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.utils.ResponseError
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.JvmStatic

/**
 * 企业认证
 */
class QiYeAuthActivity : BaseImmersionFragmentActivity<Fragment>() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, QiYeAuthActivity::class.java)
        }
    }

    private val viewModel: MyViewModel by viewModels()

    /**
     * The loading fragment stays visible until one of the branches in onCreate replaces it.
     */
    override fun createFragment() = LoadingFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifeLaunch {
            viewModel.getAuthInfos()
                .onFailure {
                    // The case is matched by message text, so different server wording sends it to
                    // the error dialog instead.
                    if (it.message?.contains("认证不存在") == true) {
                        //提交认证
                        viewModel.preAuthModel.value = AuthInfosContentModel().apply {
                            // Assigned before replaceFragment, so preAuthModel already holds a
                            // value when the fragment is shown.
                            state = -1
                        }
                        replaceFragment(QiYeAuthFragment.newInstance())
                    } else {
                        // The dialog cannot be dismissed by back or outside touch, so the positive
                        // button, which finishes the activity, is the only exit.
                        MaterialDialog(this@QiYeAuthActivity)
                            .cancelable(false)
                            .cancelOnTouchOutside(false)
                            .title(text = "温馨提示")
                            .message(text = "预读取认证信息出错\n\n${it.message}")
                            .positiveButton {
                                finish()
                            }
                            .show()
                    }
                }.onSuccess {
                    viewModel.preAuthModel.value = it
                    replaceFragment(QiYeAuthFragment.newInstance())
                }
        }
    }

    /**
     * The activity sets preAuthModel; getAuthInfos only returns the content.
     */
    class MyViewModel(
        val preAuthModel: MutableLiveData<AuthInfosContentModel> = MutableLiveData()
    ) : ViewModel() {

        suspend fun getAuthInfos() = runCatching {
            // error codes for which a "fail" result is still accepted
            val ignoredErrCodes = intArrayOf()
            val response = try {
                getFengAppService().getAuthInfos(2)
            } catch (e: Throwable) {
                // Rethrown unchanged so the coroutine stops instead of reporting cancellation as
                // an ApiException.
                if (e is CancellationException) throw e
                val ex = ResponseError.handle(e)
                throw ApiException(ex)
            }

            //失败，且不在忽略的错误码里面
            if (response.result == "fail" && response.errCode !in ignoredErrCodes) {
                throw ApiException(response.error)
            }
            // Becomes the Result's success value, which onSuccess receives.
            response.content

        }.onFailure {
            // Failures other than cancellation are only logged here; the Result is still
            // returned for the caller to handle.
            if (it is CancellationException) throw it
            it.printStackTrace()
        }
    }
}
