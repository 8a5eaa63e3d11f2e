package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.v3.helper.Icon

/**
 * Click on a row of the role sheet: the row's role becomes the picked role and the sheet closes.
 */
class RoleClickAction(
    private val viewModel: UserEditModel,
    private val role: Role_wb,
    private val onDismissRequest: () -> Unit,
) : () -> Unit {
    /**
     * The pick is stored before the sheet is dismissed, so the picked role is already in place
     * when the dismiss callback runs.
     */
    override fun invoke() {
        viewModel.pickRole.value = role
        onDismissRequest()
    }
}

/** The role's name. */
@Composable
fun RoleHeadline(role: Role_wb) {
    Text(text = role.role.name)
}

/** The role's id, in the same grey "ID" badge style as the role field of the edit screen. */
@Composable
fun RoleLeading(role: Role_wb) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // For a role with id 12 this reads "ID 12".
        Text(
            text = "ID ${role.id}",
            modifier = Modifier.padding(horizontal = 3.dp),
            color = colorResource(id = R.color.carbon_grey_500),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/** A check mark on the picked role (matched by id); nothing on the others. */
@Composable
fun RoleTrailing(role: Role_wb, pickRole: State<Role_wb?>) {
    // Compared by id, so a role object from a different load of the list still shows as picked.
    if (pickRole.value?.id == role.id) {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_check_24),
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.green_v5)
        )
    }
}
