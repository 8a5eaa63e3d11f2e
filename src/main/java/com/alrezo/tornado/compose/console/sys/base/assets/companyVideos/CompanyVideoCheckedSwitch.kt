/*
 * Renders an on/off switch for one company video as a composable function object. The switch reads
 * the shared checked state, and each change toggles that state locally before launching
 * updateStatus in the given coroutine scope, which then receives the same checked state.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.alrezo.tornado.compose.helper.CustomISwitchCopy
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.Company_video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CompanyVideoCheckedSwitch(
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: CompanyVideosViewModel,
    private val video: Company_video,
    private val checked: MutableState<Boolean>
) : @Composable Function0<Unit> {
    @Composable
    override fun invoke() {
        // The handler is remembered, so recomposition reuses it until the scope, loading state,
        // view model or video changes. Checked is not a key.
        val onCheckedChange = remember(composeScope, loadingState, viewModel, video) {
            { enabled: Boolean ->
                // Flip the switch right away, then send the new status (1 on, -1 off)
                checked.value = !checked.value
                composeScope.launch {
                    updateStatus(
                        loadingState, viewModel, video, checked,
                        if (enabled) 1 else -1
                    )
                }
            }
        }
        // Passing checked.value here makes the switch redraw whenever the handler toggles the
        // state.
        CustomISwitchCopy(
            checked = checked.value,
            onCheckChange = onCheckedChange
        )
    }
}
