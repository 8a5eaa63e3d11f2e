/*
 * Lays out one row about a user's role: a grey label, the role id in a small rounded box, the role
 * name or a fallback text, and a red-outlined badge. The check permissionValid == 1 drives three
 * things: strike-through on the id and name, a grey name color, and whether the badge appears. For
 * example, a user with a null role and permissionValid 1 gets no id box, the fallback text in red
 * with strike-through, and the badge.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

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

import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.console.AllUserForTenant

internal class SelectedUserRoleContent(
    private val user: AllUserForTenant,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(top = 3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "角色", modifier = Modifier.padding(end = 10.dp),
                color = colorResource(R.color.carbon_grey_500)
            )
            // The id box is drawn only when both role and role.id are non-null, so a role with a
            // null id still shows its name but no box.
            user.role?.id?.let {
                Row(
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .border(
                            1.dp, colorResource(R.color.carbon_grey_300),
                            RoundedCornerShape(5.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 20dp minimum width and centered text keep a very short id, such as one
                    // digit, in a box at least that wide.
                    Text(
                        text = it.toString(),
                        modifier = Modifier
                            .widthIn(min = 20.dp)
                            .padding(
                                horizontal = 2.dp
                            ),
                        textDecoration = if (user.permissionValid == 1) TextDecoration.LineThrough else TextDecoration.None,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // The fallback shows when either role or role.name is null. The color below checks
            // only role, so a role with a null name shows the fallback in black or grey, not red.
            Text(
                text = user.role?.name ?: "未绑定角色",
                color = colorResource(
                    when {
                        // This case is checked first, so a missing role stays red even when
                        // permissionValid is 1.
                        user.role == null -> R.color.red
                        user.permissionValid == 1 -> R.color.carbon_grey_600
                        else -> R.color.black
                    }
                ),
                textDecoration = if (user.permissionValid == 1) TextDecoration.LineThrough else TextDecoration.None
            )
            if (user.permissionValid == 1) {
                // The outer start padding spaces the badge from the name, and the inner horizontal
                // padding keeps the text off the border. CircleShape on text that is wider than it
                // is tall gives rounded ends.
                Text(
                    modifier = Modifier
                        .padding(
                            start = 5.dp,
                        )
                        .border(
                            1.dp,
                            color = colorResource(R.color.carbon_red_200),
                            shape = CircleShape
                        )
                        .padding(
                            horizontal = 5.dp,
                        ),
                    text = "已使用附加权限",
                    color = colorResource(R.color.red)
                )
            }
        }
    }
}
