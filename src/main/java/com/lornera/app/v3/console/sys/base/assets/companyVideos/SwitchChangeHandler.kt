/*
 * Handles a tap on a company video switch. It first toggles the shared checked state for immediate
 * feedback, then launches an UpdateStatusAction in the given scope to send the status.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.v3.helper.LoadingState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwitchChangeHandler(private val composeScope: CoroutineScope, private val checked: MutableState<Boolean>, private val loadingState: LoadingState, private val viewModel: CompanyVideosViewModel, private val video: Company_video) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        // Flip the switch right away, then send the new status
        val newValue = !isChecked(checked)
        setChecked(checked, newValue)
        // launch returns at once, so invoke never waits for the request. The update is given the
        // same checked state as the switch.
        composeScope.launch {
            UpdateStatusAction(
                isOn = isOn,
                loadingState = loadingState,
                viewModel = viewModel,
                video = video,
                checked = checked
            ).update()
        }
    }
}
