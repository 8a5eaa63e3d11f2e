/*
 * Draws one business partner's on/off switch and sends each toggle to the server. A tap flips the
 * local checked state at once, then launches updateStatus on the given coroutine scope with the
 * loading state, view model, partner and the same checked holder.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.sys.Business_partner
import com.lornera.app.v3.helper.CustomISwitchCopy
import com.lornera.app.v3.helper.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BusinessPartnerSwitchItem(
    private val model: Business_partner,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: BusinessPartnerViewModel,
    private val checked: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        CustomISwitchCopy(
            checked = checked.value,
            onCheckedChange = {
                checked.value = checked.value.not()
                // Status sent to the server: 1 when switched on, -1 when switched off
                composeScope.launch {
                    updateStatus(
                        loadingState,
                        viewModel,
                        model, checked, if (it) 1 else -1
                    )
                }
            },
            showChecked = model.tenantId != 0
        )
    }
}
