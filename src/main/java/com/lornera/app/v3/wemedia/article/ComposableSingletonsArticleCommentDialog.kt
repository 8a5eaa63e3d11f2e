/*
 * Holds one shared composable lambda that draws the delete drawable tinted grey_v4, ready to pass
 * as icon content to code in this package.
 */
@file:Suppress("all")

package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal val commentDeleteIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_delete_24),
        tint = colorResource(id = R.color.grey_v4)
    )
}
