/*
 * Draws a green check mark for one tenant user. The icon always takes up its space but is fully
 * transparent unless the user is in checkedUsers(checkedList), so checked and unchecked rows line
 * up the same.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.api.console.AllUserForTenant

internal class UserCheckIcon(
    private val user: AllUserForTenant,
    private val checkedList: MutableState<List<AllUserForTenant>>,
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_check_24),
            modifier = Modifier.alpha(
                alpha = if (user in checkedUsers(checkedList)) 1f else 0f
            ),
            tint = colorResource(R.color.green_v5)
        )
    }
}
