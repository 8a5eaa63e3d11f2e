/*
 * Renders the agreement row of the branch upgrade form and runs the submit action behind its
 * button. AgreementRow binds a checkbox to a caller-owned agreed flag. It picks the agreement
 * title from the scope type, opens the matching article in a web view, and draws a dotted
 * underline from the text's last layout. submitBranchUpgrade reads the same authorization state
 * and agreed flag and writes messages into the view model's error states. Only when every check
 * passes does it launch the job built by submitBranchUpgradeBlock, which posts the form and, on
 * success, triggers a reload and sets the result flag.
 */
package com.lornera.app.v3.agency.branch

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.drawDottedUnderLine
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BranchAreaContentX
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.web.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Agreement row of the upgrade screen: checkbox, agreement text with dotted underline and link.
@Composable
internal fun LazyItemScope.AgreementRow(
    context: Context,
    scopeType: State<Int>,
    lineColor: Color,
    lineHeightDp: Dp,
    isAuthorized: State<Boolean>,
    agreeChecked: MutableState<Boolean>
) {
    // The white background and 10/5 dp padding match the form's field rows, so the agreement reads
    // as one more row of the list.
    Row(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Holds the latest text layout so the dotted underline can follow the wrapped lines; it
        // stays null until the first layout pass, and the draw call receives that null.
        val textLayoutState = remember { mutableStateOf<TextLayoutResult?>(null) }
        // Without authorization the agreement is shown as accepted and cannot be changed.
        Checkbox(
            checked = !isAuthorized.value || agreeChecked.value,
            onCheckedChange = { agreeChecked.value = it },
            enabled = isAuthorized.value,
            colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.green_v5))
        )
        // This prefix is plain text with no click handler, so tapping it neither toggles the
        // checkbox nor opens the agreement; only the title after it is clickable.
        Text(text = "同意", fontSize = 13.sp)
        // The agreement title depends on scope type: 0 shows the provincial branch text, any other
        // value shows the city-level text.
        Text(
            text = if (scopeType.value == 0)
                "示例平台落地XX省成立分公司暨数据变现变股权和代理融资的战略合作协议（省级分公司）"
            else
                "示例平台落地XX省xx市成立分公司暨数据变现变股权和代理融资的战略合作协议（市级分公司）",
            modifier = Modifier
                .clickableNoRipple(onClick = { openAgreementArticle(context, scopeType) })
                .padding(start = 5.dp)
                .drawBehind { drawAgreementUnderline(lineColor, lineHeightDp, textLayoutState, this) },
            color = colorResource(R.color.green_v5),
            fontSize = 13.sp,
            onTextLayout = { textLayoutState.value = it }
        )
    }
}

/**
 * scopeType is read when the click happens, not when the row was composed, so a scope change after
 * composition still opens the article for the current value.
 */
private fun openAgreementArticle(context: Context, scopeType: State<Int>) {
    // Scope type 0 (provincial branch) opens article 80; any other value opens article 79,
    // matching the city-level agreement text chosen by the same test.
    val articleId = if (scopeType.value == 0) 80 else 79
    // Starts the web view activity from the given context, with the chosen article id placed in
    // the query of the page address.
    context.startActivity(
        WebViewActivity.newIntent(
            context,
            "https://www.platform.example/site/system_article_index.html?keyID=$articleId"
        )
    )
}

/**
 * The draw scope is taken as a parameter instead of a receiver, so the drawBehind lambda passes
 * this explicitly. The dp line height is turned into pixels with that scope's density on every
 * draw.
 */
private fun drawAgreementUnderline(
    lineColor: Color,
    lineHeightDp: Dp,
    textLayoutState: MutableState<TextLayoutResult?>,
    drawScope: DrawScope
) {
    // The layout result is read at draw time, so the underline is redrawn from whatever layout was
    // last reported.
    drawScope.drawDottedUnderLine(textLayoutState.value, lineColor, with(drawScope) { lineHeightDp.toPx() })
}

// Marks every missing field, but shows a toast only for the first one.
internal fun submitBranchUpgrade(
    model: BranchUpgradeViewModel,
    scope: CoroutineScope,
    isAuthorized: State<Boolean>,
    selectedArea: State<BranchAreaContentX?>,
    companyName: State<String>,
    companyAddress: State<String>,
    creditCode: State<String>,
    bankName: State<String>,
    bankAccount: State<String>,
    contactName: State<String>,
    contactPhone: State<String>,
    agreeChecked: MutableState<Boolean>,
    globalLoadingState: LoadingState,
    onIncreaseReloadTick: (Boolean) -> Unit,
    isLoading: MutableState<Boolean>
) {
    // Unauthorized users are sent to customer service instead of validating the form, so no error
    // fields are set in that case.
    if (!isAuthorized.value) {
        // On this path neither the form values nor the agreed flag are read.
        fengViewModel.getServiceIM()
        // Returning here leaves every error state exactly as it was before the tap.
        return
    }

    // Every empty field gets its error text set, but only the first failing check raises a toast,
    // so the user sees a single message while all bad fields stay marked.
    var hasError = false
    // The area check comes first and sets the flag unconditionally, so its toast always wins over
    // later field messages.
    if (selectedArea.value == null) {
        // A missing area is reported through codeErr, the error state that the area row is given
        // to display.
        model.codeErr.value = "请选择意向省/市"
        ToastUtil.showToast("请选择意向省/市")
        hasError = true
    }
    // Example: the area is chosen, but company name and phone are empty. nameErr and phoneErr both
    // get their messages, but only the company name toast shows, because hasError is already true
    // when the phone check runs. Nothing in this function clears an error, so a field that now
    // passes keeps any message it had.
    if (companyName.value.isNullOrEmpty()) {
        model.nameErr.value = "请输入公司名称"
        if (!hasError) {
            ToastUtil.showToast("请输入公司名称")
            hasError = true
        }
    }
    if (companyAddress.value.isNullOrEmpty()) {
        model.addressErr.value = "请输入公司地址"
        if (!hasError) {
            ToastUtil.showToast("请输入公司地址")
            hasError = true
        }
    }
    // Credit code failures go to cidErr, the state the credit code row is given.
    if (creditCode.value.isNullOrEmpty()) {
        model.cidErr.value = "请输入统一社会信用代码"
        if (!hasError) {
            ToastUtil.showToast("请输入统一社会信用代码")
            hasError = true
        }
    }
    if (bankName.value.isNullOrEmpty()) {
        model.bankErr.value = "请输入开户行名称"
        if (!hasError) {
            ToastUtil.showToast("请输入开户行名称")
            hasError = true
        }
    }
    // The bank account value reports through bankIdErr.
    if (bankAccount.value.isNullOrEmpty()) {
        model.bankIdErr.value = "请输入开户账户"
        if (!hasError) {
            ToastUtil.showToast("请输入开户账户")
            hasError = true
        }
    }
    // The contact name reports through userNameErr, which ContactNameField displays and clears on
    // input.
    if (contactName.value.isNullOrEmpty()) {
        model.userNameErr.value = "请输入联系人"
        if (!hasError) {
            ToastUtil.showToast("请输入联系人")
            hasError = true
        }
    }
    if (contactPhone.value.isNullOrEmpty()) {
        model.phoneErr.value = "请输入联系方式"
        if (!hasError) {
            ToastUtil.showToast("请输入联系方式")
            hasError = true
        }
    }
    // The agreement is enforced only when authorized, matching the checkbox, which shows it as
    // accepted and locked otherwise; its toast appears only if no field error came first.
    if (isAuthorized.value && !agreeChecked.value) {
        // The agreement has no error state of its own, so an unchecked box only produces a toast
        // when it is the first problem. When field errors are present, the user learns of it on a
        // later tap.
        if (!hasError) {
            ToastUtil.showToast("请阅读并勾选协议")
            hasError = true
        }
    }

    // Submission starts only when every check passed; any marked field or an unchecked agreement
    // stops it here.
    if (hasError) return

    // The block reads each state's value only when the coroutine runs, not when it is built here.
    // The state passed as isLoading is the one the block sets true on success.
    scope.launch(block = submitBranchUpgradeBlock(globalLoadingState, model, selectedArea, contactPhone, contactName, companyName, companyAddress, creditCode, bankName, bankAccount, onIncreaseReloadTick, isLoading))
}

/**
 * The submit job: sends the branch intention (area code, contact phone and name, company name and
 * address, credit code, bank and account), then on success reloads through [onIncreaseReloadTick]
 * and opens the result dialog through [showResult]; a failure only shows its message.
 */
private fun submitBranchUpgradeBlock(
    loadingState: LoadingState,
    model: BranchUpgradeViewModel,
    selectedArea: State<BranchAreaContentX?>,
    contactPhone: State<String>,
    contactName: State<String>,
    companyName: State<String>,
    companyAddress: State<String>,
    creditCode: State<String>,
    bankName: State<String>,
    bankAccount: State<String>,
    onIncreaseReloadTick: (Boolean) -> Unit,
    showResult: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    loadingState.show = true
    model.postBranchIntent(
        selectedArea.value?.code ?: "",
        contactPhone.value,
        contactName.value,
        companyName.value,
        companyAddress.value,
        creditCode.value,
        bankName.value,
        bankAccount.value
    ).onFailure {
        // On failure the error's message is shown and the loading overlay is hidden. No reload
        // happens and the result flag stays unchanged, so the user can submit again.
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }.onSuccess {
        // Loading is hidden first; the reload callback and the result flag then run in that order
        // inside the same success handler.
        loadingState.show = false
        // The Boolean argument is always true here; the caller in BranchUpgradeBody ignores it and
        // launches refresh.
        onIncreaseReloadTick(true)
        showResult.value = true
    }
}
