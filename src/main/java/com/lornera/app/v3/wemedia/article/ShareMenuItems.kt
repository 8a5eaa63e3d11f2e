/*
 * Supplies the share sheet's collect and report entries, plus an amount filter and a pay button
 * for a typed reward. shareMenuItems builds both list items. It sends logged-out collect taps to
 * login and otherwise calls isCollected, and it hides the sheet through shareBottomState after
 * opening the report screen. onAmountInput and payButton share a MutableState<TextFieldValue>
 * through the amountField property: the filter writes only empty text or whole numbers from 1 to
 * 1000, and the button reads that value back. The extension properties at the end unwrap State
 * values so call sites read like named fields.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.ShareBottomState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.ArticleReportActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont

// Keeps the entered amount a whole number of at most 1000; zero clears the field.
private fun ColumnScope.onAmountInput(
    state: MutableState<TextFieldValue>,
    textFieldValue: TextFieldValue,
) {
    // An empty input keeps the field empty, which also hides the pay button.
    if (textFieldValue.text.isEmpty()) {
        state.amountField = TextFieldValue("", selection = TextRange(1))
    } else {
        // Parsing and truncating happen in one runCatching, so "3.7" becomes 3, "-5" becomes -5
        // and "1e3" becomes 1000. Very large or infinite input saturates at Int.MAX_VALUE and is
        // then clamped to 1000, while "NaN" truncates to 0.
        val amount = runCatching { textFieldValue.text.toDouble().toInt() }
        // On failure only the toast runs and the state is not written, so the keystroke is
        // dropped.
        if (amount.isFailure) ToastUtil.showToast("请输入整数金额")
        if (amount.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was just checked.
            val value = amount.getOrThrow()
            // A zero amount, including "0.5" after truncation, empties the field so the pay button
            // disappears.
            if (value <= 0) {
                state.amountField = TextFieldValue("", selection = TextRange(1))
            } else {
                if (value <= 1000) {
                    // The cursor goes after the last digit, e.g. index 2 for "25".
                    state.amountField = TextFieldValue(
                        "$value",
                        selection = TextRange("$value".length)
                    )
                } else {
                    // Values above 1000 are clamped to 1000 with the cursor after the fourth
                    // character, e.g. "2500" becomes "1000".
                    state.amountField = TextFieldValue("1000", selection = TextRange(4))
                    ToastUtil.showToast("最多支持 1000 元")
                }
            }
        }
    }
}

/**
 * Builds the same pill as rewardPayButton but reads its text through amountField. The unkeyed
 * remember for the interaction source sits inside the if, so it is dropped when the field empties
 * and made again when the field fills.
 */
@Composable
private fun payButton(onPayClick: (Double) -> Unit, state: MutableState<TextFieldValue>) {
    // The button shows only when an amount is present.
    if (state.amountField.text.isNotEmpty()) {
        Text(
            text = "支付", modifier = Modifier
                .clip(CircleShape)
                .clickable(remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = remember(onPayClick) {
                        {
                            // Parses the current field text at click time rather than when the
                            // lambda was remembered, so the latest amount is paid; the field only
                            // ever holds whole numbers from 1 to 1000 or nothing.
                            onPayClick(state.amountField.text.toDouble())
                        }
                    })
                .background(colorResource(R.color.carbon_red_500), CircleShape)
                .padding(horizontal = 10.dp, vertical = 5.dp),
            fontSize = 12.sp,
            color = colorResource(R.color.white)
        )
    }
}

/**
 * Emits two ListItems into the caller's Column. The first is a collect item whose text, icon and
 * colour follow chooseCollect. The second is a report item with fixed text.
 */
@Composable
fun ColumnScope.shareMenuItems(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    isCollected: () -> Unit,
    viewModel: State<EinsteinContentListModel.ContentBean?>,
    shareBottomState: ShareBottomState,
    chooseCollect: State<Int?>
) {
    // Remembered per launcher, context and callback so the click handler is not rebuilt on every
    // recomposition.
    val onClickCollect = remember(launcher, context, isCollected) {
        {
            // Logged-out users are sent to login through the launcher, whose result handling lies
            // with its owner; collecting happens only when logged in.
            if (FengSettings.isLogin().not()) {
                ToastUtil.showToast("请先登录")
                // The login intent carries 1 as its last argument, where the comment and reward
                // helpers pass 0 or a comment id.
                launcher.launch(
                    LoginV2Activity.newIntent(
                        context,
                        true,
                        1
                    )
                )
            } else {
                // isCollected is called as an action here, with no arguments and nothing read
                // back.
                isCollected()
            }
        }
    }
    // Only a value of exactly 1 shows the collected text, icon and green colour. 0, any other
    // number and null all show the plain form. This item builds its FontFamily on each
    // recomposition; the report item below remembers its own.
    ListItem(
        headlineContent = {
            Text(
                text = if (chooseCollect.collect == 1)
                    "已收藏文章" else "收藏文章",
            )
        },
        leadingContent = {
            Text(
                text = if (chooseCollect.collect == 1)
                    "\ue666" else "\ue657", // icon
                color = if (chooseCollect.collect == 1)
                    colorResource(id = R.color.green_v5) else colorResource(id = R.color.black),
                fontSize = 20.sp,
                modifier = Modifier.widthIn(min = 32.dp),
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(context.getFontIconfont())
            )
        },
        modifier = Modifier
            .clickable(onClick = onClickCollect)
            .background(colorResource(R.color.white))
    )
    // The report click requires a loaded content bean; the non-null assertion throws if the state
    // still holds null.
    val onClickReport = remember(context, viewModel, shareBottomState) {
        {
            context.startActivity(
                ArticleReportActivity.newIntent(
                    context,
                    viewModel.contentBean!!
                )
            )
            // Hides the share sheet after the report screen is started.
            shareBottomState.show = false
        }
    }
    // Uses the same layout as the collect item but with fixed text and a fixed 32dp icon width,
    // where the collect icon has a 32dp minimum.
    ListItem(
        headlineContent = { Text("举报文章") },
        leadingContent = {
            Text(
                text = "\uf2bb", // icon
                color = colorResource(id = R.color.black),
                fontSize = 20.sp,
                modifier = Modifier.width(32.dp),
                textAlign = TextAlign.Center,
                fontFamily = remember(context) {
                    // Remembering the font family per context avoids creating it again on every
                    // recomposition.
                    FontFamily(context.getFontIconfont())
                }
            )
        },
        modifier = Modifier
            .clickable(onClick = onClickReport)
            .background(colorResource(R.color.white))
    )
}

/**
 * Read-only shortcuts over the state values; reading them inside composition subscribes the caller
 * to changes.
 */
internal inline val State<EinsteinContentListModel.ContentBean?>.contentBean get() = value

/**
 * Both accessors go straight to value, so a write through amountField triggers recomposition just
 * as writing value would.
 */
private inline var MutableState<TextFieldValue>.amountField
    get() = value
    set(value) {
        this.value = value
    }

/**
 * Reads the nullable Int. Comparing null with 1 yields false, so an unloaded state counts as not
 * collected.
 */
private inline val State<Int?>.collect get() = value
