/*
 * Shows a green check mark for a package row, fully visible only when its id equals the picked
 * package's id.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.console.Tenant_package

@Composable
fun PackageSelectedCheck(tenantPackage: Tenant_package, pick: State<Tenant_package?>) {
    com.alrezo.tornado.compose.helper.Icon(
        painter = painterResource(id = R.drawable.ic_baseline_check_24),
        modifier = Modifier.alpha(
            if (pick.value?.id == tenantPackage.id) {
                1f
            } else {
                0f
            }
        ),
        tint = colorResource(id = R.color.green_v5)
    )
}
