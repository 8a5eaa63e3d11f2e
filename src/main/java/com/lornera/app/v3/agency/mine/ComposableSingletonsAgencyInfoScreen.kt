/*
 * Holds composable lambdas as top-level values, so callers can pass one shared instance as slot
 * content instead of a new lambda at each use: RowScope button labels, drawable-resource icons,
 * and header and footer renderers for an UltraSwipeRefresh layout.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

val agencyInfoTextButtonLambda: @Composable RowScope.() -> Unit = {
    Text("明白", fontWeight = FontWeight.Bold)
}

val agencyInfoBackIconLambda: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
}

val agencyInfoHelpIconLambda: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_outline_help_24))
}

/**
 * Forwards the refresh state it receives unchanged, so the classic header reflects whatever state
 * the layout supplies.
 */
val agencyInfoRefreshHeaderLambda:
        @Composable (UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshHeader(it)
}

/**
 * Ignores the supplied state; the footer always gets an empty Modifier and false.
 */
val agencyInfoRefreshFooterLambda:
        @Composable (UltraSwipeRefreshState) -> Unit = {
    DefaultNoMoreRefreshFooter(Modifier, false)
}

val agencyInfoCallButtonLambda: @Composable RowScope.() -> Unit = {
    Text(" 打电话 ")
}
