/*
 * Fetches auth info (service call with argument 5) while a loading fragment is shown, then stores
 * the result in a shared ViewModel's preAuthModel and swaps in BaoXianAuthFragment. A failure
 * whose message contains "认证不存在" becomes a placeholder model with state -1, so the fragment still
 * opens. Any other failure shows a blocking dialog that closes the activity. A separate coroutine
 * copies every model emitted on preAuthModelDelay into preAuthModel.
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
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.utils.ResponseError
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow

class BaoXianAuthActivity : BaseImmersionFragmentActivity<Fragment>() {
    companion object{
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(
                context,
                BaoXianAuthActivity::class.java
            )
        }


    }

    private val viewModel  by viewModels<MyViewModel>()

    /**
     * Supplies the LoadingFragment; the replaceFragment calls in onCreate later swap
     * BaoXianAuthFragment in for it.
     */
    override fun createFragment(): LoadingFragment {
        return LoadingFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collecting a SharedFlow never completes, so this needs its own launch to avoid blocking
        // the fetch below. With no replay, anything emitted before this collector subscribes is
        // lost.
        lifeLaunch { viewModel.preAuthModelDelay.collect { viewModel.preAuthModel.value = it } }

        lifeLaunch {
            // 预读取认证信息
            viewModel.getAuthInfos().run {
                onFailure {
                    when{
                        it.message?.contains("认证不存在") == true -> {
                            // preAuthModel is set before replaceFragment, so the new fragment can
                            // already read the model.
                            viewModel.preAuthModel.value = AuthInfosContentModel().apply {
                                //模拟一个state 为-1 的结果
                                state = -1
                            }
                            replaceFragment(BaoXianAuthFragment.newInstance())
                        }
                        else -> {
                            // Back and outside taps are disabled, so the positive button, which
                            // finishes the activity, is the only way out.
                            MaterialDialog(this@BaoXianAuthActivity).apply {
                                cancelable(false)
                                cancelOnTouchOutside(false)
                                title(text = "温馨提示")
                                message(text = "预读取认证信息出错\n\n${it.message}")
                                positiveButton {
                                    this@BaoXianAuthActivity.finish()
                                }
                                show()
                            }
                        }
                    }

                }
                onSuccess {
                    viewModel.preAuthModel.value = it
                    replaceFragment(BaoXianAuthFragment.newInstance())
                }
            }

        }
    }



     /**
      * Every constructor parameter has a default, so Kotlin also generates a no-argument
      * constructor for viewModels() to use.
      */
     class MyViewModel(val preAuthModel: MutableLiveData<AuthInfosContentModel> = MutableLiveData()) : ViewModel() {
        // The fragment emits a new model here once its result dialog shows; the activity moves it
        // into preAuthModel.
        val preAuthModelDelay = MutableSharedFlow<AuthInfosContentModel>()

        /**
         * Both layers rethrow CancellationException so cancelling the coroutine stops the call
         * instead of ending as a failed Result.
         */
        suspend fun getAuthInfos() : Result<AuthInfosContentModel> {
            // 不视为失败的错误码
            val ignoreError = intArrayOf()
            return runCatching {
                runCatching { fengAppService.getAuthInfos(5) }
                    .onFailure {
                        if (it is CancellationException) throw it
                        // Transport errors are rewrapped as ApiException using the message that
                        // ResponseError.handle builds.
                        throw ApiException(ResponseError.handle(it))
                    }
                    .getOrThrow()
                    .let {
                        // A "fail" response throws only if its errCode is absent from ignoreError.
                        // While that array is empty, every "fail" response becomes a failure
                        // carrying it.error.
                        if (it.result == "fail" && !ignoreError.contains(it.errCode)) {
                            throw ApiException(it.error)
                        }
                        it.content
                  }
            }.onFailure {
                if (it is CancellationException) throw it
                // The stack trace is only printed; the failure is still returned to the caller.
                it.printStackTrace()
            }
        }
    }

}
