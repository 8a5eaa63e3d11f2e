/*
 * Holds the submit logic of the authorisation form and its helpers. onActionClick first sends
 * unpaid details in an unrecognised review state to gotoPay. Otherwise it checks the view model's
 * fields in form order, writes error text into the matching error states, and toasts and scrolls
 * only for the first failure. When every check passes, it shows loading and launches
 * authAgencyAndShowResult. actionInfoButtonText maps the same state and payState pairs to the
 * button label, so the label and the click path agree. gotoPay builds a PayDialogFragment and
 * shows it on the host activity's fragment manager.
 */
package com.lornera.app.v3.agency.mine

import androidx.fragment.app.FragmentActivity
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.LoadingState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.utils.ToastUtil
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * nameLayout is the form's ScrollState, content is the current user, flag is the edit-enabled
 * flag, and agreedChange is the MutableState that ActionInfo passes as its dialog flag; only
 * authAgencyAndShowResult receives it.
 */
internal fun onActionClick(
    context: Context,
    viewModel: AgencyAuthViewModel,
    scope: CoroutineScope,
    loadingState: LoadingState,
    authDetails: AuthInfoDetails?,
    nameLayout: ScrollState,
    content: UserBean.Content?,
    flag: Boolean,
    agreed: Boolean,
    agreedChange: MutableState<Boolean>,
) {
    // Details outside the known review states with an unpaid fee go straight to payment.
    val invalidStates = listOf(-2, -1, 0, 1, 2)
    // A null authDetails also has a null state, which is outside the list, but its null payState
    // never equals 0, so payment needs loaded details.
    if (authDetails?.state !in invalidStates && authDetails?.payState == 0) {
        // Example: state 3 with payState 0 pays authMoney against orderNo, while state 0 with
        // payState 0 skips this branch and goes on to validation.
        gotoPay(context, authDetails?.authMoney ?: .0, authDetails?.orderNo ?: "")
        return
    }
    // Only the first failing check shows a toast and scrolls to its section.
    var isPass = true

    // isNullOrEmpty fails on null or an empty string; a name made only of spaces passes.
    if (viewModel.name.value.isNullOrEmpty()) {
        isPass = false
        viewModel.nameErr.value = "姓名不能为空"
        ToastUtil.showToast(viewModel.nameErr.value)

        // The scroll runs in a coroutine, so the handler moves on to later checks without waiting
        // for the animation.
        scope.launch {
            scrollToNameError(nameLayout)
        }
    }

    if (viewModel.idNumber.value.isNullOrEmpty()) {
        viewModel.idNumberErr.value = "身份证号不能为空"
        // Each field still gets its error text, but only the first failing check shows a toast and
        // scrolls, so later fields stay marked without stacking toasts.
        if (isPass) {
            isPass = false
            ToastUtil.showToast(viewModel.idNumberErr.value)
            scope.launch {
                scrollToIdNumberError(nameLayout)
            }
        }
    }

    // The check fails if either photo is missing; unlike the text fields, it sets no error state
    // and only shows the toast.
    if ((viewModel.frontModel.value == null || viewModel.backModel.value == null) && isPass) {
        isPass = false
        ToastUtil.showToast("请上传身份证")

        scope.launch {
            scrollToIdPhotoError(nameLayout)
        }
    }

    if (viewModel.faceModel.value == null && isPass) {
        isPass = false
        ToastUtil.showToast("请上传手持身份证")

        scope.launch {
            scrollToFacePhotoError(nameLayout)
        }
    }

    if (viewModel.phone.value.isNullOrEmpty()) {
        viewModel.phoneErr.value = "手机号码不能为空"
        if (isPass) {
            isPass = false
            ToastUtil.showToast(viewModel.phoneErr.value)
            scope.launch {
                scrollToPhoneError(nameLayout)
            }
        }
    }

    if (viewModel.address.value.isNullOrEmpty()) {
        viewModel.addressErr.value = "常住地址不能为空"
        if (isPass) {
            isPass = false
            ToastUtil.showToast(viewModel.addressErr.value)
            scope.launch {
                scrollToAddressError(nameLayout)
            }
        }
    }

    // A null content counts as no bound account.
    if (content?.isBindingWX != true && content?.isBindingZFB != true && isPass) {
        isPass = false
        ToastUtil.showToast("请至少绑定一个收款账号")

        scope.launch {
            scrollToReceiptError(nameLayout)
        }
    }

    // The agreement check ignores isPass, so an unticked box toasts even when an earlier check
    // already toasted; it never scrolls.
    if (flag && !agreed) {
        isPass = false
        ToastUtil.showToast("请阅读并勾选协议")
    }

    // This point is reached only when every check passed, including consent whenever flag is true.
    if (isPass) {
        // A zero delay shows the loading indicator at once, before submitAuth starts.
        loadingState.delayShow = 0.seconds
        loadingState.show = true
        // The submission runs in the scope passed from ActionInfo, a remembered composition scope,
        // so it is cancelled if ActionInfo leaves composition.
        scope.launch {
            authAgencyAndShowResult(viewModel, loadingState, context, agreedChange)
        }
    }
}

/**
 * Declared on RowScope so it can be called directly inside Button's content.
 */
@Composable
internal fun RowScope.actionInfoButtonText(authDetails: AuthInfoDetails?) {
    val state = authDetails?.state
    val payState = authDetails?.payState
    // Example: state 2 gives the resubmit label, state 3 with payState 0 gives the pay label, and
    // a null details object gives the last label.
    val text = when {
        state == -1 || state == -2 -> "马上认证"
        state == 0 -> "审核中"
        state == 1 -> "审核通过"
        state == 2 -> "重新提交"
        // payState is checked only after every known state, matching onActionClick, so a known
        // state never shows the payment label even when unpaid.
        payState == 0 -> "支付认证费"
        else -> "已提交，未通过"
    }
    Text(
        modifier = Modifier.padding(horizontal = 10.dp),
        text = text,
    )
}

/**
 * Called only from onActionClick's unpaid branch, with price and order number taken from the
 * loaded details.
 */
internal fun gotoPay(context: Context, price: Double, ordersn: String) {
    // A zero price is passed when authMoney is missing and an empty order number when orderNo is
    // missing.
    val result = PayDialogFragment.newInstance(
        10,
        price,
        null,
        ordersn,
        false
    )
    result.setCallbacks(object : PayDialogFragment.Callbacks {
        // A successful payment only shows a toast; nothing here reloads the details.
        override fun onPaySuccess() {
            ToastUtil.showToast("支付成功")
        }

        override fun onDialogDismiss() {
        }

    })
    val activity = getActivity(context)
    // Throws when the context does not resolve to an activity.
    result.show((activity as FragmentActivity).supportFragmentManager, "PayDialogFragment")
}

// Scroll targets of the form checks: the ID section sits at the top, the contact fields next,
// and the receiving accounts after them.
private suspend fun scrollToNameError(scrollState: ScrollState) = scrollState.animateScrollTo(0)
private suspend fun scrollToIdNumberError(scrollState: ScrollState) = scrollState.animateScrollTo(0)
private suspend fun scrollToIdPhotoError(scrollState: ScrollState) = scrollState.animateScrollTo(0)
private suspend fun scrollToFacePhotoError(scrollState: ScrollState) = scrollState.animateScrollTo(0)
private suspend fun scrollToPhoneError(scrollState: ScrollState) = scrollState.animateScrollTo(1)
private suspend fun scrollToAddressError(scrollState: ScrollState) = scrollState.animateScrollTo(1)
private suspend fun scrollToReceiptError(scrollState: ScrollState) = scrollState.animateScrollTo(2)
