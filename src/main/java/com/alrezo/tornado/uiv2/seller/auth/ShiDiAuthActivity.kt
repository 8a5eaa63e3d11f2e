/*
 * Loads the user's existing authentication record before showing the auth form. onCreate launches
 * a coroutine that calls MyViewModel.getAuthInfos, which wraps the service call in a Result and
 * turns transport errors and "fail" responses into ApiException. On success, or when the failure
 * message reports no certification, it stores a model in preAuthModel and swaps in
 * ShiDiAuthFragment. Any other failure shows a dialog whose button finishes the activity.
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

class ShiDiAuthActivity:BaseImmersionFragmentActivity<Fragment>() {
    companion object{
        @JvmStatic
        fun newIntent(context: Context):Intent{
            return Intent(context, ShiDiAuthActivity::class.java)
        }
    }

    private val viewModel:MyViewModel by viewModels()

    class MyViewModel(val preAuthModel: MutableLiveData<AuthInfosContentModel> = MutableLiveData()):ViewModel(){

        suspend fun getAuthInfos():Result<AuthInfosContentModel> = runCatching {

            val result = try {
                getFengAppService().getAuthInfos(authType = 4)
            }catch (e:Throwable){
                // Cancellation is rethrown so it is not wrapped as an API error. runCatching still
                // catches it, which is why onFailure rethrows it again below.
                if (e is CancellationException) throw e
                throw ApiException(ResponseError.handle(e))
            }

            // No error codes are tolerated here
            if (result.result == "fail" && result.errCode !in intArrayOf() ){
                throw ApiException(result.error)
            }

            return@runCatching result.content

        }.onFailure {
            // Without this rethrow, a cancelled scope would get a failed Result and the caller
            // would treat cancellation as an ordinary error.
            if (it is CancellationException) throw it
            it.printStackTrace()
        }

    }

    /**
     * Returns a new LoadingFragment each call; onCreate later replaces the content through
     * replaceFragment.
     */
    override fun createFragment(): LoadingFragment {
        return LoadingFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.lifeLaunch {
            val result = viewModel.getAuthInfos()

            if (result.isFailure){
                result.exceptionOrNull()?.let {
                    // No certification exists yet: start with an empty model
                    if (it.message?.contains("认证不存在") == true){
                        // The failure is matched on message text, so any other message, including
                        // changed wording, falls through to the error dialog.
                        viewModel.preAuthModel.value = AuthInfosContentModel().apply { state=-1 }
                        replaceFragment(ShiDiAuthFragment.newInstance())
                    }else{
                        MaterialDialog(this@ShiDiAuthActivity).show {
                            // Both flags block dismissal, so the positive button is the only way
                            // out, and it finishes the activity.
                            cancelable(false)
                            cancelOnTouchOutside(false)
                            title(text = "温馨提示")
                            message(text = "预读取认证信息出错\n\n${it.message}")
                            positiveButton {
                                finish()
                            }
                        }
                    }
                }

            }
            // onSuccess runs only when isFailure was false, so exactly one branch handles each
            // result.
            result.onSuccess{
                viewModel.preAuthModel.value = it
                replaceFragment(ShiDiAuthFragment.newInstance())
            }
        }
    }
}
