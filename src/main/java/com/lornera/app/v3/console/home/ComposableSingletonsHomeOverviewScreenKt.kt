/*
 * Top-level Compose lambdas for the home overview screen's dialog buttons, dialog title and
 * map-info area. Each is a top-level val, so it is built once and the same instance is reused
 * wherever it is passed. The receiver type sets the slot each one fits: RowScope, plain, or
 * AnimatedVisibilityScope.
 */
package com.lornera.app.v3.console.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.lornera.app.v3.console.agri.traceability.service.record.DefaultMapInfo
import com.alrezo.tornado.R

/**
 * Cancel label in black_v1; the RowScope receiver matches a Material3 button's content slot.
 */
internal val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消",
        color = colorResource(id = R.color.black_v1)
    )
}

internal val copyNumberButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "复制号码",
        color = colorResource(id = R.color.black_v1)
    )
}

internal val callButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "呼叫",
        color = colorResource(id = R.color.black_v1)
    )
}

/**
 * No receiver and no color, so the text takes the enclosing style and content color.
 */
internal val warningTitleLambda: @Composable () -> Unit = {
    Text(
        text = "温馨提示"
    )
}

/**
 * Needs an AnimatedVisibilityScope receiver, so it can only run as AnimatedVisibility content.
 */
internal val defaultMapInfoLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    DefaultMapInfo()
}
