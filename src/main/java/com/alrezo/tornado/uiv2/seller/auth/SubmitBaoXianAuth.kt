/*
 * Collects every policy row from the fragment's list, turns the rows into JSON with Gson, passes
 * it through Base64Util.encodeData and submits it through the fragment's view model while a
 * loading dialog shows. A failure shows a toast. On success, state 1 goes to addSuccess and state
 * 0 goes to pendingSuccess. State 3 stores the model on the activity view model and reloads the
 * fragment, and any other state does nothing.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.core.view.children
import com.google.gson.Gson
import com.alrezo.tornado.databinding.ItemBaodanBinding
import com.alrezo.tornado.databinding.ItemPickFileBinding
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.ToastUtil

suspend fun submitBaoXianAuth(fragment: BaoXianAuthFragment) {
    fragment.loadingDialog.showDialog()
    val viewModel = fragment.viewModel
    // every policy row becomes a map of its number and its comma-joined uploaded image tags
    val encodedJson = Base64Util.encodeData(Gson().toJson(fragment.binding.linearLayoutList
        .children.map {
            val baodanBinding = ItemBaodanBinding.bind(it)
            baodanBinding.flowLayout.let { flowLayout ->
                mapOf(
                    "baoDanNo" to baodanBinding.editTextNo.text.toString(),
                    "baoXianImg" to flowLayout.children.map {
                        val pickLayoutNongYe = ItemPickFileBinding.bind(it)
                        // Tags that are not Strings count as empty and are then dropped, so the
                        // tags a.jpg, null and b.jpg yield a.jpg,b.jpg.
                        pickLayoutNongYe.imageViewCover.tag.let { if (it is String) it else null }
                            ?: ""
                    }.filter { it.isNotEmpty() }.joinToString(
                        ",",
                    ),
                )

            }
        }
        .toList()))

    val deferred: Result<AuthInfosContentModel> = viewModel.authNongYeBaoXian(encodedJson)
    // The dialog is closed before the result is inspected, so it also closes on failure.
    fragment.loadingDialog.closeDialog()

    deferred.onFailure {
        ToastUtil.showToast(it.message)
    }

    deferred.onSuccess { res ->
        fragment.loadingDialog.closeDialog()
        when (res.state) {
            1 -> {
                fragment.addSuccess(res)
            }

            3 -> {
                ToastUtil.showToast("已提交")
                // The pending action is cleared and res is stored before the replacement, so the
                // model is already in place when the new instance is created.
                fragment.pendingAction = null
                fragment.activityViewModel.preAuthModel.value = res
                (fragment.requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(
                    BaoXianAuthFragment.newInstance()
                )

            }

            0 -> {
                fragment.pendingSuccess(res)
            }
        }

    }
}
