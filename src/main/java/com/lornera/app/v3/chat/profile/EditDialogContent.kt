/*
 * Supplies one private row-scoped composable, a grey "取消" (cancel) label, which is visible only
 * inside this file.
 */
package com.lornera.app.v3.chat.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.alrezo.tornado.R

private val cancelLabel: @Composable RowScope.() -> Unit = {
    Text(text = "取消", color = colorResource(R.color.grey_v3))
}
