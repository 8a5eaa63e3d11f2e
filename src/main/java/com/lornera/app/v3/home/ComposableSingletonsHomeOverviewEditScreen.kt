/*
 * Holds fixed composable lambdas for the home-card edit screen. They cover an entry that renders
 * HomeOverviewEditScreen, the title, back icon and save label, show and hide labels, a cancel
 * label, and drag, remove, hidden and add icons. Each is a top-level val, so it is built once and
 * every caller gets the same instance. The RowScope ones fit only slots that expect RowScope
 * content.
 */
package com.lornera.app.v3.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.lornera.app.v3.console.home.HomeOverviewEditScreen

/**
 * Entry lambda that renders HomeOverviewEditScreen with all its default arguments.
 */
internal val lambda_551042982: @Composable () -> Unit = {
    HomeOverviewEditScreen()
}

internal val lambda_1177226033: @Composable () -> Unit = {
    Text("编辑首页卡片")
}

internal val lambda_999237265: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
}

/**
 * The save label is bold to set it apart from the plain labels.
 */
internal val lambda_8778757: @Composable RowScope.() -> Unit = {
    Text(
        text = "保存",
        fontWeight = FontWeight.Bold,
    )
}

internal val lambda_360666166: @Composable RowScope.() -> Unit = {
    Text("在首页展示", color = colorResource(id = R.color.black))
}

internal val lambda_1337436126: @Composable RowScope.() -> Unit = {
    Text("取消")
}

internal val lambda_1156892255: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_drag_handle_24),
    )
}

/**
 * The remove icon's tint comes from the carbon library's resources, not the app's R.
 */
internal val lambda_405350912: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_remove_circle_24),
        tint = colorResource(id = carbon.R.color.carbon_red_300),
    )
}

internal val lambda_870885304: @Composable RowScope.() -> Unit = {
    Text(
        "在首页隐藏",
        color = colorResource(id = R.color.black),
    )
}

internal val lambda_1623007192: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_visibility_off_24),
    )
}

/**
 * Disabled IconButton whose click does nothing. It shows lambda_1623007192's icon, which is read
 * when this lambda runs, not when it is initialized.
 */
internal val lambda_978455114: @Composable () -> Unit = {
    IconButton(
        onClick = {},
        enabled = false,
        content = lambda_1623007192,
    )
}

/**
 * The add icon is tinted green_v5, unlike the red remove icon above.
 */
internal val lambda_299862921: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_add_circle_24),
        tint = colorResource(id = R.color.green_v5),
    )
}
