/*
 * Renders one row that describes a tenant user's role: a fixed grey label, an optional badge
 * showing the role id, the role name or a fallback text, and a red tag when permissionValid equals
 * 1. Each instance captures one AllUserForTenant and reads only its role and permissionValid
 * fields each time it is composed. The single check permissionValid == 1 drives three things
 * together: strikethrough on the id and the name, grey text for the name, and the extra tag.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.alrezo.tornado.R

class TenantInfoContent(private val user: AllUserForTenant) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(modifier = Modifier.padding(top = 3.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

            // The fixed label is always drawn, even when the user has no role, so the row never
            // shows the role text without it.
            Text(text = "角色", modifier = Modifier.padding(end = 10.dp), color = colorResource(id = R.color.carbon_grey_500))

            // Role id badge, only shown when the user has a role with an id
            user.role?.id?.let {
                Row(
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, colorResource(id = R.color.carbon_grey_300), shape = RoundedCornerShape(5.dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The id is shown as plain text, and widthIn(min = 20.dp) keeps a short id
                    // such as 7 from making the bordered badge narrower than 20 dp.
                    val rId = it.toString()
                    Text(text = rId, modifier = Modifier
                        .widthIn(min = 20.dp)
                        .padding(horizontal = 2.dp), textDecoration = if (user.permissionValid == 1) TextDecoration.LineThrough else TextDecoration.None,
                        textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            // When role is null, the fixed fallback text takes the place of the role name.
            val roleTxt = user.role?.name ?: "未绑定角色"

            // The color is chosen in order: red when role is null, grey 600 when permissionValid
            // is 1, and black otherwise. So a null role stays red even when permissionValid is 1.
            Text(text = roleTxt, color = colorResource(id = if (user.role == null) R.color.red else if (user.permissionValid == 1) R.color.carbon_grey_600 else R.color.black),
                textDecoration = if (user.permissionValid == 1) TextDecoration.LineThrough else TextDecoration.None)

            // The second padding comes after border in the modifier chain, so it spaces the text
            // inside the circular outline instead of outside it.
            if (user.permissionValid == 1) {
                Text(
                    text = "已使用附加权限",
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .border(1.dp, colorResource(id = R.color.carbon_red_200), CircleShape)
                        .padding(horizontal = 5.dp),
                    color = colorResource(id = R.color.red)
                )
            }
        }

    }
}
