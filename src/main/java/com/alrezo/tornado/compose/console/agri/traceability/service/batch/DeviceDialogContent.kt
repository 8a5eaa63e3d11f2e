/*
 * Fills a dialog with two controls: a grey-bordered dismiss button and DevicesDialogActions, which
 * is wrapped in the red ripple configuration. The dialog state and every list and page state come
 * from the caller, so this class keeps no state of its own and each click works on the caller's
 * objects.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.ui.theme.rippleRedM3
import com.alrezo.tornado.model.api.agri.trace.SimpleConcentrator
import com.alrezo.tornado.model.api.agri.trace.TraceConcentrator
import com.zj.statelayout.PageStateData

internal class DeviceDialogContent(private val dialogState: CommonShowState, private val viewModel: TraceDataViewModel, private val listCopy: State<List<SimpleConcentrator>>, private val model: SimpleConcentrator, private val lifecycleOwner: LifecycleOwner, private val list: State<List<TraceConcentrator>>, private val pageState: MutableState<PageStateData>) {
    @Composable
    operator fun invoke() {
        // A new CloseDialogAction is built on each click and gets only the dialog state, not the
        // device lists.
        TextButton(
            onClick = { CloseDialogAction(dialogState)() },
            border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2)),
            content = ComposableSingletonsTraceVersionDataScreen.dismissButtonContent
        )
        // The ripple override reaches only the composables inside this block, so the dismiss
        // button above keeps the surrounding ripple.
        CompositionLocalProvider(
            LocalRippleConfiguration provides rippleRedM3
        ) {
            // This takes the same viewModel, list states, lifecycle owner and page state that this
            // class received, everything except the dialog state.
            DevicesDialogActions(
                viewModel,
                listCopy,
                model,
                lifecycleOwner,
                list,
                pageState
            )
        }
    }
}
