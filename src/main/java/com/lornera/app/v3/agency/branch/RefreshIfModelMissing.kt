/*
 * Calls the refresh only when the model state holds no data yet.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.AuthInfoDetails

private suspend fun refreshIfModelMissing(
	model: State<AuthInfoDetails?>,
	refreshData: suspend () -> Unit
) {
	if (model.value == null) {
		refreshData()
	}
}
