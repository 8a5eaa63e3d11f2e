/*
 * Shows a one-line title row for a console permission. A long name scrolls as a marquee instead of
 * wrapping. When the permission has a help URL, an info button opens that page in WebViewActivity.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.web.WebViewActivity

@Composable
fun PermissionTitle(permission: Permission, modifier: Modifier = Modifier) {

    // The context is read during composition because the click lambda runs outside composition and
    // still needs a Context to start the activity.
    val context = LocalContext.current

    Row(
        modifier = Modifier.then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null name is shown as empty text.
        Text(
            text = permission.name ?: "",
            modifier = Modifier.basicMarquee(),
            maxLines = 1
        )
        // The help button is only shown when a non-empty help URL is present
        permission.helpUrl?.takeIf { it.isNotEmpty() }?.let {
            IconButton(
                onClick = {
                    context.startActivity(WebViewActivity.newIntent(context, it))
                }
            ) {
                Icon(imageVector = Icons.Outlined.Info, contentDescription = "帮助")
            }
        }
    }
}
