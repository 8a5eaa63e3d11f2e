/*
 * Shows a loading fragment while the view model pre-reads auth info, then replaces it with
 * ShiMingAuthFragment once preAuthModel is set. A failure whose message contains the not-found
 * text is handled like a first visit, with a placeholder model. Any other failure ends in a
 * blocking dialog that closes the activity.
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

class ShiMingAuthActivity : BaseImmersionFragmentActivity<Fragment>() {

    /**
     * preAuthModel lives in the activity-scoped view model and is assigned on the main thread in
     * onCreate before the fragment swap.
     */
    class MyViewModel(val preAuthModel: MutableLiveData<AuthInfosContentModel> = MutableLiveData()) : ViewModel() {

        /**
         * Any failure but cancellation, including the ApiException thrown below, comes back as a
         * failed Result after its stack trace is printed, so the caller never has to catch.
         */
        suspend fun getAuthInfos(): Result<AuthInfosContentModel> = kotlin.runCatching {
            val n = try {
                getFengAppService().getAuthInfos(1)
            }catch (e: Throwable){
                // Cancellation is rethrown as is, so it is never wrapped into an ApiException.
                if (e is CancellationException) throw e
                throw ApiException(ResponseError.handle(e))
            }
            // With the empty array, no error code is exempt, so every "fail" result throws with
            // the server's error text.
            if (n.result == "fail" && !intArrayOf().contains(n.errCode)) {
                throw ApiException(n.error)
            }

            n.content
        }.onFailure {
            // runCatching also catches cancellation, so it is rethrown here to keep coroutine
            // cancellation working.
            if (it is CancellationException) throw it
            it.printStackTrace()
        }

    }


    private val viewModel: MyViewModel by viewModels()

    override fun createFragment(): LoadingFragment = LoadingFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifeLaunch {
            viewModel.getAuthInfos()
                .onFailure { e->
                    if(e.message?.contains("认证不存在") == true){ // 第一次进来
                        // State -1 marks a placeholder model when no auth record exists yet.
                        viewModel.preAuthModel.value = AuthInfosContentModel().apply { state = -1 }
                        replaceFragment(ShiMingAuthFragment.newInstance(intent?.extras?.get("success_text") as? String))
                    }else{
                        // With cancelable and outside-touch both off, the positive button, which
                        // finishes the activity, is the only way out.
                        val materialDialog = MaterialDialog(this@ShiMingAuthActivity)
                            .cancelable(false)
                            .cancelOnTouchOutside(false)
                            .title(text = "温馨提示")
                            .message(text = "预读取认证信息出错\n\n${e.message}")
                            .positiveButton { finish() }
                        materialDialog.show()
                    }

                }.onSuccess {
                    // The model is stored before replaceFragment, so it is already set when the
                    // new fragment is created.
                    viewModel.preAuthModel.value = it
                    replaceFragment(ShiMingAuthFragment.newInstance(intent?.extras?.get("success_text") as? String))
                }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, resultText: String? = null): Intent {
            return Intent(context, ShiMingAuthActivity::class.java).apply {
                // When resultText is null no extra is put, and onCreate then passes null to the
                // fragment.
                resultText?.let { putExtra("success_text", it) }
            }
        }
    }
}
