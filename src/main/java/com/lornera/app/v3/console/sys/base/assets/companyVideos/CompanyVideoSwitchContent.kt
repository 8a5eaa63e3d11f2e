/*
 * Renders the switch for one company video. Each composition reads the current value from the
 * shared checked state and passes it to CustomISwitchCopy. Taps go to a SwitchChangeHandler that
 * holds that same checked state and launches the status update in the given coroutine scope.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.v3.helper.CustomISwitchCopy
import com.lornera.app.v3.helper.LoadingState

import kotlinx.coroutines.CoroutineScope

class CompanyVideoSwitchContent(private val composeScope: CoroutineScope, private val loadingState: LoadingState, private val viewModel: CompanyVideosViewModel, private val video: Company_video, private val checked: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        val isChecked = isChecked(checked)
        // Remembered so recompositions reuse one handler. It is rebuilt only when the scope,
        // loading state, view model or video changes, not when checked changes.
        val onCheckedChangeHandler = remember(composeScope, loadingState, viewModel, video) {
            SwitchChangeHandler(
                composeScope = composeScope,
                checked = checked,
                loadingState = loadingState,
                viewModel = viewModel,
                video = video
            )
        }
        CustomISwitchCopy(
            checked = isChecked,
            onCheckedChange = onCheckedChangeHandler,
        )
    }
}
