/*
 * Plain top-level composables for the new-user screen's slots: back and help icons, the classic
 * swipe-refresh header, and a bold confirm label.
 */
package com.lornera.app.v3.agency.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

@Composable
internal fun BackIcon() { Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)) }
@Composable
internal fun TipIcon() {
    Icon(painterResource(R.drawable.ic_outline_help_24))
}
@Composable
internal fun SwipeRefreshHeader(it: UltraSwipeRefreshState) {
    ClassicRefreshHeader(state = it)
}
@Composable
internal fun RowScope.ConfirmButtonLabel() {
    Text(text = "确认", fontWeight = FontWeight.Bold)
}

