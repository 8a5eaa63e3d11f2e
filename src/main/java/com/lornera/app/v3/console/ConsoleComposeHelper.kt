/*
 * Renders a permission's title row: the name on one scrolling line, then an info button that opens
 * the permission's help page in a web view activity when a help URL exists.
 */
package com.lornera.app.v3.console

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.lornera.app.http.model.api.console.Permission
import com.alrezo.tornado.web.WebViewActivity

@Composable
fun PermissionTitle(
    permission: Permission,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null name shows as empty text, and the marquee lets a long name scroll instead of
        // wrapping past one line.
        Text(text = permission.name ?: "", modifier = Modifier.basicMarquee(), maxLines = 1)
        val helpUrl = permission.helpUrl
        // Help button is shown only when a help page is available
        if (helpUrl.isNullOrEmpty().not()) {
            IconButton(
                onClick = {
                    context.startActivity(WebViewActivity.newIntent(context, requireNotNull(helpUrl)))
                }
            ) {
                Icon(imageVector = Icons.Outlined.Info, contentDescription = "帮助")
            }
        }
    }
}
