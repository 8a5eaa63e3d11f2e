/*
 * Holds the reward dialog content and the call that submits a reward. rewardHeSheIt draws a
 * bordered white sheet with its own remembered amount field and returns the confirmed value
 * through afterPay. startReward then closes the sheet by clearing the shared dialog flag, shows
 * the loading state and launches rewardArticle in the caller's scope. Small private helpers read
 * and write the Boolean flags.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.ui.theme.RippleRedM2
import com.alrezo.tornado.R
import kotlinx.coroutines.launch

// Read / write helpers for the reward visibility flags.
private fun rewardDialogShown(state: androidx.compose.runtime.MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Writing the state triggers recomposition of anything that reads it.
 */
private fun setRewardDialogShown(state: androidx.compose.runtime.MutableState<Boolean>, v: Boolean) {
    state.value = v
}

/**
 * Same pattern as the dialog flag helpers, here for the payment flag that startReward clears.
 */
private fun rewardPayShown(state: androidx.compose.runtime.MutableState<Boolean>): Boolean {
    return state.value
}

private fun setRewardPayShown(state: androidx.compose.runtime.MutableState<Boolean>, v: Boolean) {
    state.value = v
}

/**
 * Example: a confirmed amount of 5.0 is passed unchanged as dollars to rewardArticle, together
 * with the same scope.
 */
internal fun startReward(
    loadingState: LoadingState,
    scope: kotlinx.coroutines.CoroutineScope,
    rewardPayShown: androidx.compose.runtime.MutableState<Boolean>,
    viewModel: ArticleDetailsViewModel,
    context: Context,
    dollars: Double,
) {
    // The payment sheet is hidden before the loading indicator is raised, so the two never show
    // together.
    setRewardPayShown(rewardPayShown, false)
    loadingState.show = true
    // The reward call runs in the given scope, so it is cancelled with that scope; the sheet is
    // already closed before it starts.
    scope.launch {
        // The scope is passed on to rewardArticle as well, so any work started there lives in the
        // same scope.
        rewardArticle(viewModel, dollars, loadingState, context, scope)
    }
}

/**
 * payDialogShown is passed through to the sheet content unchanged; this function only wraps it in
 * the frame and the ripple theme.
 */
@Composable
internal fun rewardHeSheIt(
    context: Context,
    afterPay: (Any?) -> Unit,
    payDialogShown: androidx.compose.runtime.MutableState<Boolean>,
) {
    // Remembered so the typed amount survives recomposition and starts empty on first composition.
    val rewardInput = remember { mutableStateOf(TextFieldValue("")) }
    // border is drawn before background, both with 10dp corners. The two padding calls add up to
    // 20dp on each side, 10dp above and 20dp below the content.
    Column(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = colorResource(R.color.red).copy(0.3f),
                RoundedCornerShape(10.dp)
            )
            .background(
                color = colorResource(R.color.white),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(vertical = 0.dp, horizontal = 20.dp)
            .padding(0.dp, top = 10.dp, 0.dp, 20.dp)
        ,
        Arrangement.Top,
        Alignment.Start)
    {
        // Overrides the ripple only for the reward content, leaving ripples elsewhere in the
        // screen unchanged.
        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM2) {
            // Passes this Column's scope so the content can use column-only modifiers.
            rewardSheetContent(context, { afterPay(it) }, payDialogShown, rewardInput)
        }
    }
}

/**
 * Reads the current value only; later edits replace the state rather than changing this returned
 * value.
 */
private fun readRewardInput(rewardInput: androidx.compose.runtime.MutableState<TextFieldValue>): TextFieldValue {
    // A TextFieldValue holds the text plus its selection and composition, so callers get the whole
    // editing state, not just the string.
    val t = rewardInput.value
    return t
}
