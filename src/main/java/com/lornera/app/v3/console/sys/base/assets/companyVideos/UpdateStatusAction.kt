/*
 * Turns a switch position into a numeric status and passes it to updateStatus, along with the
 * loading state, view model, video and checked state.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.v3.helper.LoadingState

class UpdateStatusAction(private val isOn: Boolean, private val loadingState: LoadingState, private val viewModel: CompanyVideosViewModel, private val video: Company_video, private val checked: MutableState<Boolean>) {
    suspend fun update() {
        // On maps to 1 and off to -1, so isOn = false sends -1.
        val statusValue = if (isOn) 1 else -1
        updateStatus(loadingState, viewModel, video, checked, statusValue)
    }
}
