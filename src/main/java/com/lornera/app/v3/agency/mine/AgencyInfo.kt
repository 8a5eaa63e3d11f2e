/*
 * Lays out the agency information column of the authorisation page from one AgencyAuthViewModel,
 * whose model flow alone decides whether the upper-agency block is shown. The column scrolls with
 * a ScrollState passed down from the swipe container, and IDInfo resolves the view model again on
 * its own.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R

// Agency information section of the agency authorisation screen.
// It stacks the identity, personal, account, upper-agency and action blocks in one
// scrollable column, followed by a divider-style spacer.
@Composable
internal fun AgencyInfo(
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
    viewModel: AgencyAuthViewModel = viewModel(),
) {
    // The model can be null, for example before details load. The check below treats a null model
    // or a missing key id as 0, so the upper-agency block stays hidden.
    val details by viewModel.model.collectAsState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .background(colorResource(R.color.white)),
        verticalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // IDInfo is a ColumnScope extension, called with this Column as its receiver. It gets
        // AgencyAuthViewModel from its own viewModel() call, which returns this same instance
        // under the same ViewModelStoreOwner, so both read one set of flows.
        IDInfo()
        PersonalInfo()
        // AccountInfo takes the ColumnScope as an explicit argument rather than as a receiver.
        AccountInfo(this)
        // The upper agency block is only shown when the user was invited by another agency.
        if ((details?.invitedUserInfoModel?.invitedUserInfoKeyId ?: 0) > 0) {
            // For example, a key id of 5 shows the block, while 0, a negative id or null hides it.
            UpperAgencyInfo(Modifier.padding(vertical = 10.dp))
        }
        // ActionInfo gets the same ScrollState that drives this column, so it works with this
        // column's scroll position.
        ActionInfo(scrollState = scrollState)
        // The spacer has no content of its own, so its 30dp bottom padding sets its height. The
        // background comes before the padding, so the grey fills the whole 30dp.
        Spacer(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.grey_v2))
                .padding(bottom = 30.dp)
        )
    }
}
