/*
 * Draws a question-mark help icon from a drawable resource, tinted with the grey_v4 colour,
 * through the shared Icon helper.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

@Composable
fun HelpOutlineIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_help_outline_24),
        tint = colorResource(id = R.color.grey_v4)
    )
}
