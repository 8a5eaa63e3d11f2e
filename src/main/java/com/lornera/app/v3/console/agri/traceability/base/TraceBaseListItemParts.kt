package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.alrezo.tornado.utils.ToastUtil
import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.v3.helper.LoadingState
import kotlinx.coroutines.CoroutineScope

/** The row's title: the base's name, with the switch that turns the base on or off. */
internal fun TraceBaseListItemHeadline(
    baseInfo: Trace_base,
    composeScope: CoroutineScope,
    loadingState: LoadingState,
    viewModel: TraceBaseViewModel,
    valid: MutableState<Boolean>,
): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the name the width the switch leaves, ending in an ellipsis, so a long
        // name never pushes the switch off the row.
        Text(
            baseInfo.info.name.orEmpty(),
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        TraceBaseSwitch(composeScope, loadingState, viewModel, baseInfo, valid).invoke()
    }
}

/** The row's detail for the list's type: a store's address, an online shop's link, a salesperson's job; then the phone. */
internal fun TraceBaseListItemSupporting(
    viewModel: TraceBaseViewModel,
    baseInfo: Trace_base,
): @Composable () -> Unit = {
    val detail = when (viewModel.type) {
        "store" -> baseInfo.info.storeAddress
        "online" -> baseInfo.info.onlineLink
        "business" -> baseInfo.info.businessJob
        else -> null
    }
    Text(listOfNotNull(detail, baseInfo.info.tel).filter { it.isNotEmpty() }.joinToString("  "), maxLines = 2)
}

/** The row's picture. */
internal fun TraceBaseListItemLeading(baseInfo: Trace_base): @Composable () -> Unit = {
    TraceBaseImage(baseInfo).invoke()
}

/**
 * Sends the switch's new state (1 on, -1 off); the switch has already moved, so a failure moves it
 * back and shows why, and a success keeps the state the backend returns on the row.
 */
suspend fun updateStatus(
    loadingState: LoadingState,
    viewModel: TraceBaseViewModel,
    model: Trace_base,
    checked: MutableState<Boolean>,
    action: Int,
) {
    loadingState.show = true
    val result = viewModel.traceBaseStatus(model.id, action)
    loadingState.show = false
    result.onSuccess {
        // The returned state is kept on the model so that a later failed tap has a state to put
        // the switch back to.
        model.valid = it.valid
        checked.value = it.valid == 1
    }.onFailure {
        // Only a success writes model.valid, so here it still holds the state from before the tap,
        // and the switch returns to it.
        checked.value = model.valid == 1
        ToastUtil.showToast(it.message)
    }
}
