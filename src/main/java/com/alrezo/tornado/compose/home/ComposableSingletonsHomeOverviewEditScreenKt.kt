/*
 * Holds fixed composable pieces for the home overview edit screen as static fields: the whole
 * screen, Chinese text labels, drawable icons and a disabled icon button. They are created once
 * when the object initializes, so fields read other fields only in declaration order.
 */
package com.alrezo.tornado.compose.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * A collection of singleton Composable lambdas for [HomeOverviewEditScreen].
 *
 * This object holds the state (the Composable lambda) that can be reused across
 * multiple recompositions to avoid re-allocating them on each recomposition.
 */
object ComposableSingletonsHomeOverviewEditScreenKt {
    /**
     * Renders the whole edit screen with no arguments, so it depends on that function's default
     * parameters.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        HomeOverviewEditScreen()
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        Text("编辑首页卡片")
    }

    @JvmField
    val lambda3: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * The RowScope receiver lets this be passed to row-scoped slots such as button content, though
     * the body does not use it.
     */
    @JvmField
    val lambda4: @Composable RowScope.() -> Unit = {
        Text("保存", fontWeight = FontWeight.Bold)
    }

    @JvmField
    val lambda5: @Composable RowScope.() -> Unit = {
        Text("在首页展示", color = colorResource(R.color.black))
    }

    @JvmField
    val lambda6: @Composable RowScope.() -> Unit = {
        Text("取消")
    }

    @JvmField
    val lambda7: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_outline_drag_handle_24))
    }

    /**
     * Red-tinted remove icon; lambda12 is its green-tinted add counterpart.
     */
    @JvmField
    val lambda8: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_remove_circle_24),
            tint = colorResource(R.color.carbon_red_300)
        )
    }

    @JvmField
    val lambda9: @Composable RowScope.() -> Unit = {
        Text("在首页隐藏", color = colorResource(R.color.black))
    }

    /**
     * Must stay declared above lambda11, since object fields initialize top to bottom and lambda11
     * reads this one.
     */
    @JvmField
    val lambda10: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_baseline_visibility_off_24))
    }

    /**
     * With enabled false and an empty onClick, the button shows the hidden-state icon but never
     * responds to taps.
     */
    @JvmField
    val lambda11: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            enabled = false,
            content = lambda10
        )
    }

    @JvmField
    val lambda12: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_add_circle_24),
            tint = colorResource(R.color.green_v5)
        )
    }
}
