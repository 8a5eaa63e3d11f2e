/*
 * Shows a branch's two management-fee figures side by side with a withdraw button, all read from
 * the statistics view model's model flow. Each figure column is tappable and writes a title and
 * body pair into one shared dialog state. The AlertDialog at the top is composed only while that
 * state is non-null and clears it on dismiss or confirm. The first column's help text depends on
 * loaded data and reformats joinBranchTime through two SimpleDateFormats, while the second column
 * uses fixed text. The button starts the cash balance activity directly from the composition's
 * Context.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.buildAnnotatedForPrice
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.ui.theme.RippleOrangeM2
import com.lornera.myktx.simple_yyyyMMddHHmmss
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.main.mine.seller.accountblance.CashBanlanceActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The model defaults to viewModel(), which returns the instance scoped to the nearest
 * ViewModelStoreOwner. BestMonth and this composable therefore share one BranchStatisticsViewModel
 * when both use the default under the same owner, and both redraw from the same emissions.
 */
@Composable
internal fun BalanceInfo(modifier: Modifier = Modifier, model: BranchStatisticsViewModel = viewModel()) {
    // The Context is needed only by the withdraw button, to build and start the Intent.
    val context = LocalContext.current

    val scope = rememberCoroutineScope()

    // state.value may be null before the first load; every read falls back to 0.0 or skips the
    // action.
    val state = model.model.collectAsState()

    // Holds the title and body of the help dialog. Null means hidden, and both help columns write
    // to it, so only one dialog can show at a time.
    val infoDialog = remember {
        mutableStateOf<Pair<String, String>?>(null)
    }

    // The dialog lives outside the Row so it is composed regardless of layout. Clearing the state
    // on dismiss or on confirm removes it on the next recomposition.
    if (infoDialog.value != null) {
        // The title and text slots read infoDialog.value again instead of using the checked pair,
        // so the nullable type needs the "加载中..." fallback. The white rounded background plus a
        // transparent container colour makes the modifier, not the theme, draw the dialog's
        // surface.
        AlertDialog(
            onDismissRequest = { infoDialog.value = null },
            confirmButton = {
                TextButton(onClick = { infoDialog.value = null }) {
                    Text(text = "我知道了")
                }
            },
            modifier = Modifier.background(colorResource(id = R.color.white), RoundedCornerShape(10.dp)),
            title = {
                Text(text = infoDialog.value?.first ?: "加载中...")
            },
            text = {
                Text(text = infoDialog.value?.second ?: "加载中...")
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
        )
    }

    // SpaceEvenly spreads the two fee columns and the button with equal gaps across the full
    // width. CenterVertically lines the button up with the middle of the taller columns.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The whole column, figure and label together, is the tap target for the help dialog. The
        // help icon inside is given no click handler of its own.
        Column(
            modifier = Modifier.clickableNoRipple {
                // The dialog only opens once joinBranchTime is known; while the model is null the
                // tap does nothing. The stored value is parsed with the app's compact format and
                // re-rendered in the Chinese display format. A string that does not match throws
                // ParseException inside the click handler.
                state.value?.branchIntent?.joinBranchTime?.let {
                    // The body is a string template: the fixed lead-in, a line break, the
                    // reformatted time, then the closing text, so the date always starts the
                    // dialog's second line. For example, a parsed time of 08:30:45 shows as 08:30.
                    infoDialog.value = "本月预估管理费" to "本月预估管理费统计周期为：\n${
                        simple_yyyy年MM月dd日HHmmss.format(simple_yyyyMMddHHmmss.parse(it))
                    }开始至今。"
                }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A missing balance displays as 0.0 rather than a placeholder, so a loading state
            // looks the same as a zero balance.
            Text(
                text = buildAnnotatedForPrice(
                    price = state.value?.branchIntent?.estimateCashWithdrawalBalance ?: 0.0,
                    prefixFontSize = 20.sp,
                ),
                color = colorResource(id = R.color.orange),
                fontSize = 26.sp,

                fontFamily = FontFamily(Font(R.font.rubik_bold))
            )
            // The label and help icon share their own Row so they stay on one line under the
            // figure, centred against each other.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "本月预估管理费",
                    color = colorResource(id = R.color.grey_v4),
                    fontSize = 12.sp,
                )
                // At 14.dp the help icon stays close to the height of the 12.sp label beside it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_help_24),
                    modifier = Modifier.size(14.dp),
                    tint = colorResource(id = R.color.grey_v4)
                )
            }
        }
        // This column mirrors the first, but its figure is cashWithdrawalBalance instead of the
        // estimate, and its help text needs no loaded data.
        Column(
            modifier = Modifier.clickableNoRipple {
                // This text is static and does not depend on loaded data, so this tap always opens
                // the dialog.
                infoDialog.value = "可提现管理费余额" to "每月 1 日 0 点后结算本区域上月“已结算订单”利润，" +
                        "并按合同规定比例结算分公司管理费后加入“管理费余额”。\n" +
                        "\n" +
                        "可提现管理费余额大于 1 元时可随时提现 \n" +
                        "\n" +
                        "注：分公司成立时间在结算周期中时，" +
                        "则从成立时间开始结算上月管理费。"
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Like the estimate, a null model shows 0.0 here, drawn by the same price helper with
            // a 20.sp prefix inside 26.sp bold orange text.
            Text(
                text = buildAnnotatedForPrice(
                    price = state.value?.branchIntent?.cashWithdrawalBalance ?: 0.0,
                    prefixFontSize = 20.sp,
                ),
                color = colorResource(id = R.color.orange),
                fontSize = 26.sp,
                fontFamily = FontFamily(Font(R.font.rubik_bold))
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "可提现管理费余额",
                    color = colorResource(id = R.color.grey_v4),
                    fontSize = 12.sp,
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_help_24),
                    modifier = Modifier.size(14.dp),
                    tint = colorResource(id = R.color.grey_v4)
                )
            }
        }
        // Only the withdraw button gets the orange ripple; the columns use clickableNoRipple.
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleOrangeM2
        ) {
            // Opens the balance screen through newIntent2 with mode 3 and a null extra. These
            // argument meanings are defined by CashBanlanceActivity.
            OutlinedButton(
                onClick = {
                    context.startActivity(
                        CashBanlanceActivity.newIntent2(
                            context,
                            3,
                            null
                        )
                    )
                },
                shape = CircleShape,
            ) {
                // The label style comes from the material3 theme, although the button is the
                // material OutlinedButton that pairs with the ripple configuration provided above.
                Text(text = "申请提现", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * Despite its name this formatter has no seconds field: "yyyy年MM月dd日 HH:mm" gives e.g.
 * "2024年03月01日 08:30". It is a shared SimpleDateFormat, which is not thread-safe, so it should
 * only be used from the main thread as it is here.
 */
private val simple_yyyy年MM月dd日HHmmss = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.SIMPLIFIED_CHINESE)
