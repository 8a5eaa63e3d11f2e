/*
 * Composes one concentrator's controls: a dialog bound to a show state created here, and the
 * remove button. Both children get the same viewModel, list states, lifecycle owner and page
 * state, so they read and write the same State objects.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.ui.theme.rippleRedM3
import com.alrezo.tornado.model.api.agri.trace.SimpleConcentrator
import com.alrezo.tornado.model.api.agri.trace.TraceConcentrator
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.zj.statelayout.PageStateData

internal class DevicesScreenBody(private val viewModel: TraceDataViewModel, private val listCopy: State<List<SimpleConcentrator>>, private val model: SimpleConcentrator, private val lifecycleOwner: LifecycleOwner, private val list: State<List<TraceConcentrator>>, private val pageState: MutableState<PageStateData>, private val version: State<TraceVersion?>) {
    @Composable
    operator fun invoke() {
        // The same object goes both to SimpleDialog and into the dialog content, so
        // CloseDialogAction acts on the dialog that is showing it.
        val dialogState = rememberCommonShowState()
        SimpleDialog(
            dialogState,
            content = {
                DeviceDialogContent(
                    dialogState,
                    viewModel,
                    listCopy,
                    model,
                    lifecycleOwner,
                    list,
                    pageState
                )()
            }
        )
        // Only the button below gets the red ripple here, because the dialog above was composed
        // outside this provider.
        CompositionLocalProvider(
            LocalRippleConfiguration provides rippleRedM3
        ) {
            // Only this child receives version, because only the button's visibility depends on
            // it.
            AddDeviceIconContent(
                viewModel,
                listCopy,
                model,
                lifecycleOwner,
                list,
                version,
                pageState
            )()
        }
    }
}
