package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.lornera.app.http.model.api.console.Role_wb

object AppPermissionHelper {
    /**
     * One row of the role list: tapping the row opens the role for editing, the switch enables or
     * disables it.
     */
    @Composable
    fun RoleItem(
        item: Role_wb,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        navFixRole: () -> Unit,
    ) {
        // Background comes before clickable so the ripple draws over the white. Padding comes
        // after it, so the padded area is tappable too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .clickable { navFixRole() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the name take the remaining width, keeping the switch at the end.
            Text(text = item.role.name, modifier = Modifier.weight(1f))
            // The switch handles its own taps, so toggling it does not open the role for editing.
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}
