/*
 * Builds Compose pieces for an article screen: an amount field that turns typed input into a whole
 * number from 1 to 1000, a pay button, and a menu with favorite and report entries. The field and
 * the pay button share one MutableState<TextFieldValue>. The field sends every edit through
 * onAmountChanged, and the button reads the same state at click time to pass the number to onPay.
 * The menu reads favorite status and selected content from State objects, checks login before a
 * favorite tap, and closes the share sheet after opening the report screen.
 */
package com.alrezo.tornado.compose.wemedia.article

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material3.ListItem
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.ShareBottomState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.ArticleReportActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont

@Composable
private fun ColumnScope.AmountInputField(state: MutableState<TextFieldValue>) {
    // Transparent container and indicator colors leave only the text and placeholder visible.
    // Every edit goes to onAmountChanged rather than straight into state, so what gets stored is
    // decided there.
    TextField(
        value = amountFieldValue(state),
        onValueChange = { onAmountChanged(this,state, it) },
        placeholder = { Text(text = "请输入金额(整数)") },
        modifier = Modifier
            .widthIn(min = 120.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = colorResource(R.color.transparent),
            unfocusedContainerColor = colorResource(R.color.transparent),
            unfocusedIndicatorColor = colorResource(R.color.transparent),
            focusedIndicatorColor = colorResource(R.color.transparent)
        ),
        singleLine = true
    )
}

// Accepts whole amounts up to 1000; zero clears the field
private fun onAmountChanged(scope: ColumnScope,state: MutableState<TextFieldValue>,it: TextFieldValue) {
    if (it.text.isEmpty()) {
        setAmountFieldValue(state,TextFieldValue("", TextRange(1)))
    } else {
        // Parsing as Double and then truncating accepts decimals: "12.7" becomes 12, and "-0.5"
        // becomes 0.
        val amount = runCatching {
            it.text.toDouble().toInt()
        }.onFailure {
            ToastUtil.showToast("请输入整数金额")
        }
        amount.onSuccess {
            // Zero and negative results, such as "-5" or "0.4", clear the field.
            if (it <= 0) {
                setAmountFieldValue(state,TextFieldValue("", TextRange(1)))
            } else if (it > 1000) {
                // An amount over the cap, such as "1500", is replaced by "1000" with the cursor
                // placed after its fourth character.
                setAmountFieldValue(state,TextFieldValue("1000", TextRange(4)))
                ToastUtil.showToast("最多支持 1000 元")
            } else {
                // Rebuilding the text from the parsed Int drops leading zeros and decimals, so
                // "007" becomes "7", and puts the cursor at the end.
                setAmountFieldValue(state,
                    TextFieldValue(
                        it.toString(),
                        TextRange(it.toString().length)
                    )
                )
            }

        }
    }
}

@Composable
private fun amountPayButton(
    onPay: (amount: Double) -> Unit,
    state: MutableState<TextFieldValue>
) {
    // The button is composed only while the shared state holds text, so an empty field shows no
    // pay action.
    if (amountFieldValue(state).text.isNotEmpty()) {
        // The clip comes before clickable so the ripple stays inside the circle.
        Text(
            text = "支付",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember {
                        // remember keeps the same interaction source across recompositions.
                        MutableInteractionSource()
                    },
                    indication = ripple(),
                    onClick = { onPay(amountFieldValue(state).text.toDouble()) }
                )
                .background(
                    colorResource(R.color.carbon_red_500),
                    shape = CircleShape
                )
                .padding(horizontal = 10.dp, vertical = 5.dp),
            color = colorResource(R.color.white),
            fontSize = 12.sp,
        )
    }
}

@Composable
private fun ColumnScope.shareMenuItems(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    onLoggedIn: () -> Unit,
    contentState: State<EinsteinContentListModel.ContentBean?>,
    shareState: ShareBottomState,
    favoriteState: State<Int?>
) {
    // The glyph, its color and the label all switch on favoriteStatus being 1, and any other value
    // shows the unfavorited form.
    ListItem(
        leadingContent = {
            Text(
                text = if (favoriteStatus(favoriteState) == 1) "\ue666" else "\ue657",
                color = colorResource(if (favoriteStatus(favoriteState) == 1) R.color.green_v5 else R.color.black),
                fontSize = 20.sp,
                fontFamily = FontFamily(context.getFontIconfont()),
                textAlign = TextAlign.Center,
                modifier = Modifier.widthIn(min = 32.dp)
            )
        },
        headlineContent = {
            Text(
                text = if (favoriteStatus(favoriteState) == 1) "已收藏文章" else "收藏文章",
            )
        },
        modifier = Modifier
            .clickable {
                /**
                 * 是否登录, 未登录先登录
                 */
                if (!FengSettings.isLogin()) {
                    ToastUtil.showToast("请先登录")
                    // The login screen is started through the caller's result launcher, so the
                    // caller receives its result, and onLoggedIn is not called on this path.
                    launcher.launch(LoginV2Activity.newIntent(context, true, 1))
                } else {
                    // onLoggedIn runs only when FengSettings reports a logged-in user.
                    onLoggedIn()
                }
            }
            .background(
                colorResource(R.color.white)
            ),
    )
    ListItem(
        leadingContent = {
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_feedback_24),
                contentDescription = null
            )
        },
        headlineContent = {
            Text(
                text = "检举",
            )
        },
        modifier = Modifier
            .clickable {
                // The report screen is started with the content currently held in contentState.
                context.startActivity(
                    ArticleReportActivity.newIntent(
                        context,
                        selectedContent(contentState)!!
                    )
                )
                // The share sheet is hidden right after the report activity is started.
                shareState.show = false
            }
            .background(
                colorResource(R.color.white)
            ),
    )
}
