/*
 * A composable function object that draws a green check mark for one user. The mark is fully
 * opaque when checkedList contains that user and transparent otherwise.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal class UserCheckIcon(
    private val user: AllUserForTenant,
    private val checkedList: MutableState<List<AllUserForTenant>>
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Fading the icon to alpha 0 instead of leaving it out keeps its space in the layout, so
        // the row does not shift when the user is toggled.
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_check_24),
            modifier = Modifier.alpha(if (checkedUsers(checkedList).contains(user)) 1f else 0f),
            tint = colorResource(id = R.color.green_v5)
        )
    }
}
