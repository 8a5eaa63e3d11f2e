/*
 * Holds reusable composable lambdas for a screen that lists managed branches: bold labels for
 * dialog buttons, title texts, back and delete icons, a refresh header and a top app bar. The top
 * app bar builds its title and back button from the other lambdas and sends back clicks to the
 * activity's back-press dispatcher.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * Typed with a RowScope receiver so it can be passed directly as button content, which composes
 * inside a Row.
 */
internal val confirmButtonLambda: @Composable() (RowScope.() -> Unit) = {
    androidx.compose.material3.Text(text = "确认", fontWeight = FontWeight.Bold)
}
internal val rethinkButtonLambda: @Composable() (RowScope.() -> Unit) = {
    androidx.compose.material3.Text(text = "再想想", fontWeight = FontWeight.Bold)
}
internal val tipTitleLambda: @Composable() (() -> Unit) = {
    androidx.compose.material3.Text(text = "温馨提示")
}
internal val myBranchesTitleLambda: @Composable() (() -> Unit) = {
    androidx.compose.material3.Text(text = "我管理的分公司")
}
internal val backIconLambda: @Composable() (() -> Unit) = {
    Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
}
internal val topAppBarLambda: @Composable() (() -> Unit) = 
    @Composable fun() {
        // Read once in the bar's scope so the navigation icon below can key its remembered click
        // handler on this owner.
        val localDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        // The click handler is rebuilt only when the dispatcher owner changes; if no owner is
        // provided, the safe calls make a click do nothing.
        androidx.compose.material3.TopAppBar(title = myBranchesTitleLambda, modifier = Modifier.fillMaxWidth(), navigationIcon = { 
            val onBackPressedDispatcher = remember<() -> Unit>(localDispatcherOwner) {
                { localDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }
            }
            androidx.compose.material.IconButton(onClick = onBackPressedDispatcher, content = backIconLambda)
         }, windowInsets = WindowInsets.statusBars, colors = TopAppBarDefaults.largeTopAppBarColors(
            scrolledContainerColor = colorResource(R.color.white)
        ))
    }

/**
 * Draws the classic refresh header from whatever swipe-refresh state the caller passes in.
 */
internal val refreshHeaderLambda: @Composable() ((UltraSwipeRefreshState) -> Unit) = { state ->
            ClassicRefreshHeader(state)
        }
/**
 * Tinted with a red color resource rather than the default icon tint.
 */
internal val deleteIconLambda: @Composable() (() -> Unit) = {
    Icon(painter = painterResource(R.drawable.ic_baseline_delete_outline_24), tint = colorResource(R.color.red_coupons))
}
