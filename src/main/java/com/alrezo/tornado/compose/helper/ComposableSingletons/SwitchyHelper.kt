/*
 * Provides two status labels for a BoxScope slot: 已启用 (enabled) in green_v5 and 已停用 (disabled) in
 * grey_v4. Both use 10 sp text with 3 dp horizontal padding. Because both strings have three
 * characters at the same style, switching between them keeps the label's size alike.
 */
package com.alrezo.tornado.compose.helper.ComposableSingletons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R

/**
 * The 3 dp horizontal padding keeps the small text off the edges of the enclosing Box.
 */
val enabledText: @Composable BoxScope.() -> Unit = {
        Text(
            text = "已启用",
            modifier = Modifier.padding(horizontal = 3.dp),
            color = colorResource(id = R.color.green_v5),
            fontSize = 10.sp
        )
    }

val disabledText: @Composable BoxScope.() -> Unit = {
        Text(
            text = "已停用",
            modifier = Modifier.padding(horizontal = 3.dp),
            color = colorResource(id = R.color.grey_v4),
            fontSize = 10.sp
        )
    }
