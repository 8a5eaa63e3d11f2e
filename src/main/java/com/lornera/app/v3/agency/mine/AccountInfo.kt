/*
 * Draws the receiving-account step of the form: a numbered heading, an orange notice that opens a
 * tip dialog, and side-by-side WeChat and Alipay entries. Binding status comes from the user model
 * in getFengViewModel, while AgencyAuthViewModel supplies enableEdit, which gates every click.
 * Each entry uses isBindingWX or isBindingZFB to choose its icon tint, label text, label colour
 * and click target. A bound account opens account management; an unbound one starts the bind flow
 * tagged "BIND_WX" or "BIND_ZFB". The user model is collected as state, so a change in binding
 * status redraws both entries.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.SimpleTipDialog
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.rememberSimpleTipState
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.main.commom.accountManager.BindThirdPartyActivity
import com.alrezo.tornado.ui.main.mine.buyer.AccountManagerActivity
import com.alrezo.tornado.uiv2.getFengViewModel

// Account-binding section of the agency authorisation screen: the WeChat and
// Alipay binding entries, their status text and the tip about third-party
// receiving accounts.
@Composable
internal fun AccountInfo(
    scope: ColumnScope,
    modifier: Modifier = Modifier,
    viewModel: AgencyAuthViewModel = viewModel()
) {
    // The click lambdas capture this context to start the account-management or bind screens.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Kept as State rather than delegated so the click lambdas read userInfo.value at click time
    // and see the current binding status.
    val userInfo = getFengViewModel().userModel.collectAsState()
    // Starts as false, so every click handler below stays inactive until the view model reports
    // that editing is allowed.
    val enableEdit by viewModel.enableEdit.collectAsState(false)
    val agencyInfo by viewModel.model.collectAsState()
    // The caller's modifier comes first, then 10dp of padding around the whole section.
    Column(modifier.padding(10.dp)) {
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Step number of this section within the screen, styled as a large grey italic digit.
            Text(
                "3",
                modifier = Modifier.padding(end = 10.dp),
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold,
                fontSize = 30.sp,
                color = colorResource(R.color.carbon_grey_300)
            )
            // The heading asks for at least one bound account, and onActionClick enforces that on
            // submit.
            Text("收款账号（至少绑定一个）", fontSize = 18.sp)

        }
        // The dialog is declared once here and opened by show() from the click below; it must stay
        // in composition for show() to have an effect.
        val tipState = rememberSimpleTipState()
        SimpleTipDialog(state = tipState)
        val annotatedString = buildAnnotatedString {
            append("请注意，您在“第三方收款账号的实名信息”需与代理认证信息一致，否则可能影响提现功能。")

            // Only this trailing span is underlined to mark it as the link, but the click target
            // is the whole Text, not just the span.
            withStyle(
                style = SpanStyle(
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append("点此了解更多>")
            }
        }
        // Tapping the notice while editing is enabled opens the tip dialog declared above, with a
        // longer explanation passed to show().
        Text(
            annotatedString,
            color = colorResource(id = R.color.carbon_orange_400),
            fontSize = 13.sp,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .clickableNoRipple(enableEdit) {
                    tipState.show(
                        "第三方收款账号的实名信息：指您在微信或支付宝平台进行实名认证时提交的实名信息。\n\n" +
                                "当您在农卷风平台提现余额到对应三方账号时，我们需要将您的姓名等信息提交到对应三方平台进行匹配，以保证资金流出到正确账号。"
                    )
                }
        )
        // SpaceEvenly leaves equal gaps before, between and after the two entries, with WeChat on
        // the left.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .clickableNoRipple(enableEdit) {
                        // Clicks go to account management when WeChat is already bound and to the
                        // bind flow otherwise; a null user model counts as unbound, so it opens
                        // the bind flow.
                        if (userInfo.value?.isBindingWX() == true) {
                            // This branch runs only when isBindingWX() returns true; the same
                            // check drives the icon and label below, so what the entry shows
                            // matches where it leads.
                            AccountManagerActivity.intentThere(context)
                        } else {
                            BindThirdPartyActivity.intentThere(
                                context, "BIND_WX"
                            )
                        }
                    },
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null filter draws the logo in its own colours when bound; when unbound, the
                // logo is tinted grey_v3, the same colour as the unbound label.
                AsyncImage(
                    model = R.drawable.share_wechat,
                    modifier = Modifier.size(40.dp),
                    colorFilter = if (userInfo.value?.isBindingWX() == true) null
                    else ColorFilter.tint(colorResource(id = R.color.grey_v3))
                )
                // When bound, the label shows userWeiXin, or a fixed linked label if that field is
                // null; when unbound, it shows the same link prompt as the Alipay entry.
                Text(
                    if (userInfo.value?.isBindingWX() == true)
                        userInfo.value?.userWeiXin ?: "已关联微信"
                    else "点击关联",
                    color = colorResource(
                        if (userInfo.value?.isBindingWX() == true) R.color.black_v1
                        else R.color.grey_v3
                    ),
                    fontSize = 13.sp
                )
            }
            Column(
                modifier = Modifier
                    .clickableNoRipple(enableEdit) {
                        // Mirrors the WeChat entry: a bound Alipay account opens account
                        // management, anything else (including a null user) starts the "BIND_ZFB"
                        // bind flow.
                        if (userInfo.value?.isBindingZFB() == true) {
                            AccountManagerActivity.intentThere(context)
                        } else BindThirdPartyActivity.intentThere(
                            context, "BIND_ZFB"
                        )
                    },
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Follows the same tint rule as the WeChat logo, keyed on isBindingZFB.
                AsyncImage(
                    model = R.drawable.alipay_pay_logo,
                    modifier = Modifier.size(40.dp),
                    colorFilter = if (userInfo.value?.isBindingZFB() == true) null
                    else ColorFilter.tint(colorResource(id = R.color.grey_v3))
                )
                // When bound, the label shows userAliPayName, falling back to a fixed linked label
                // if that is null; bound text is black_v1 and unbound text is grey_v3.
                Text(
                    if (userInfo.value?.isBindingZFB() == true)
                        userInfo.value?.userAliPayName ?: "已关联支付宝"
                    else "点击关联",
                    color = colorResource(
                        if (userInfo.value?.isBindingZFB() == true) R.color.black_v1
                        else R.color.grey_v3
                    ),
                    fontSize = 13.sp
                )
            }
        }
    }
}
