/*
 * Provides dialog button labels as RowScope lambdas, the receiver a Material3 button's content
 * slot expects: a bold 明白 (understood) for confirm and 我知道了 (got it) in black_v1 for dismiss.
 */
package com.alrezo.tornado.compose.helper.ComposableSingletons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.alrezo.tornado.R

val dialogConfirmContent: @Composable RowScope.() -> Unit = {
        Text(text = "明白", fontWeight = FontWeight.Bold)
    }

val dialogDismissContent: @Composable RowScope.() -> Unit = {
        Text(text = "我知道了", color = colorResource(id = R.color.black_v1))
    }
