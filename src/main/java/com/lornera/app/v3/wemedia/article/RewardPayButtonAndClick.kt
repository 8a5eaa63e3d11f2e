/*
 * Supplies the article screen's reward pay pill and its reward tap handler, both driven by
 * MutableState values the caller owns. rewardPayButton reads rewardInput on every composition to
 * decide whether to appear, then reads it again at click time to pass the amount on as a Double.
 * handleRewardClick writes only showRewardDialog, and only when the user is logged in and
 * isRewardPaid is false; in every other case it either starts login or calls onReward.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil

// Pay button, shown only once a reward amount has been entered.
@Composable
internal fun rewardPayButton(
    onPay: (Double) -> Unit,
    rewardInput: MutableState<TextFieldValue>
) {
    // Both remember calls sit inside this branch, so clearing the input drops the interaction
    // source and click lambda, and new ones are made when text returns.
    if (rewardInput.value.text.isNotEmpty()) {
        val interactionSource = remember { MutableInteractionSource() }
        val onPayClick = remember(onPay) { { onPay(rewardInput.value.text.toDouble()) } }
        
        // Clip comes before clickable, so the ripple stays inside the circle. Background and
        // padding follow, giving a red pill with 10dp by 5dp of inner spacing.
        Text(
            text = "支付",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onPayClick
                )
                .background(colorResource(R.color.carbon_red_500), CircleShape)
                .padding(horizontal = 10.dp, vertical = 5.dp),
            color = colorResource(R.color.white),
            fontSize = 12.sp
        )
    }
}

// Requires login first; then rewards directly or opens the reward dialog.
internal fun handleRewardClick(
    loginLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    onReward: () -> Unit,
    isRewardPaid: MutableState<Boolean>,
    showRewardDialog: MutableState<Boolean>
) {
    // Branches are tried top-down and exactly one runs per tap: logged out starts login, paid
    // calls onReward, and otherwise the dialog flag is set for the caller to react to.
    when {
        // The login check comes first, so a paid state is never acted on while logged out.
        !FengSettings.isLogin() -> {
            ToastUtil.showToast("请先登录")
            // The login result comes back through loginLauncher, and the reward is not retried
            // here, so the user must tap again after signing in.
            loginLauncher.launch(LoginV2Activity.newIntent(context, true, 0))
        }
        // A paid reward skips the dialog and calls onReward directly.
        isRewardPaid.value -> onReward()
        else -> showRewardDialog.value = true
    }
}
