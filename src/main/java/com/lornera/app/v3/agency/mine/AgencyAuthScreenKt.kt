/*
 * Renders an agency entry status view with Compose: an image and two text lines chosen from the
 * numeric state in an AuthInfoDetails, plus a button that clears a Boolean flag. Small helpers
 * read and write MutableState values and draw a dotted underline under laid-out text, taking the
 * TextLayoutResult from a state holder. Both status composables read the details through
 * ActionInfoLambda1 and compare the same codes, so any code other than 0 or 1 falls to their
 * default branches.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.drawDottedUnderLine
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AuthInfoDetails

/**
 * 代理商入驻状态：0 审核中、1 成功。
 */
private const val AGENCY_ENTRY_REVIEWING = 0
private const val AGENCY_ENTRY_SUCCESS = 1

/**
 * A plain getter, so a state read can be passed around as a function; ActionInfoLambda9 does the
 * same.
 */
private fun ActionInfoLambda3(state: MutableState<Boolean>) = state.value

/**
 * Writing the value makes Compose recompose anything that read this state.
 */
private fun ActionInfoLambda4(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun ActionInfoLambda51(state: MutableState<TextLayoutResult?>) = state.value

private fun ActionInfoLambda54(
    lineColor: Long,
    strokeWidth: Float,
    sizeWidth: Float,
    textLayoutState: MutableState<TextLayoutResult?>,
    drawScope: DrawScope,
) {
    // Starts the underline 2 × sizeWidth in from the text's left edge, so a sizeWidth of 8 begins
    // the line at x = 16. The layout result is passed as read, and it is null until a layout has
    // been stored.
    drawDottedUnderLine(
        drawScope = drawScope,
        textLayoutResult = ActionInfoLambda51(textLayoutState),
        lineColor = lineColor,
        strokeWidth = strokeWidth,
        startOffset = Offset(x = 2f * sizeWidth, y = 0f),
    )
}

private fun ActionInfoLambda61(state: MutableState<TextLayoutResult?>) = state.value

private fun ActionInfoLambda65(
    lineColor: Long,
    strokeWidth: Float,
    textLayoutState: MutableState<TextLayoutResult?>,
    drawScope: DrawScope,
) {
    // Same drawing as above, but with the helper's default start offset.
    drawDottedUnderLine(
        drawScope = drawScope,
        textLayoutResult = ActionInfoLambda61(textLayoutState),
        lineColor = lineColor,
        strokeWidth = strokeWidth,
    )
}

private fun ActionInfoLambda10(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun ActionInfoLambda9(state: MutableState<Boolean>) = state.value

@Composable
private fun ActionInfoLambda13(authState: State<AuthInfoDetails?>) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxWidth()
    ) {
        val state = ActionInfoLambda1(authState)
        // Only state code 1 picks the success image; 0, any other code, or missing details show
        // the waiting image.
        AsyncImage(
            modifier = Modifier
                .align(Alignment.Center)
                .size(60.dp),
            model = if (state?.state == AGENCY_ENTRY_SUCCESS) {
                "https://image2.app.example/auth_success.png"
            } else {
                "https://image2.app.example/auth_wait.png"
            }
        )
    }
}

@Composable
private fun ActionInfoLambda14(authState: State<AuthInfoDetails?>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        val state = ActionInfoLambda1(authState)
        Text(
            text = when (state?.state) {
                AGENCY_ENTRY_REVIEWING -> "认证审核中"
                AGENCY_ENTRY_SUCCESS -> "认证成功"
                else -> "资料已经提交"
            },
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(id = R.color.black_v1)
        )
        Text(
            text = when (state?.state) {
                // Every code except 1, including null, shows the under-review message.
                AGENCY_ENTRY_SUCCESS -> "恭喜您！正式成为代理商合伙人，您将拥有平台运营推广赚佣金、赚服务费等多项获利权限，赶紧去体验吧！"
                else -> "资料提交成功，平台审核中！"
            }
        )
    }
}

/**
 * 点击后将状态置为 false
 */
@Composable
private fun ActionInfoLambda12(showBackDialog: MutableState<Boolean>) {
    TextButton(
        onClick = { showBackDialog.value = false },
        content = { Text(text = stringResource(id = R.string.back_prev_page)) }
    )
}
