/*
 * Top-level composables that fill the agency report screen's slots: title, swipe-refresh header
 * and footer, button labels, and the leading image, headline and trailing arrow of three list
 * entries. Each leading image loads a remote picture at a fixed 30 dp, and all three trailing
 * slots show the same right-arrow icon. The RowScope labels can only be called inside Row-based
 * content such as a button.
 */
package com.lornera.app.v3.agency.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/*
 * Slot contents of the agency report screen.
 */
@Composable
internal fun reportTitle() {
    Text(text = "代理商报表")
}
@Composable
internal fun refreshHeaderIndicator(it: UltraSwipeRefreshState) {
    // Draws the classic header from the state passed in.
    ClassicRefreshHeader(state = it)
}
@Composable
internal fun refreshFooterIndicator(it: UltraSwipeRefreshState) {
    // Ignores the refresh state it is given and always passes a plain Modifier and false, so the
    // footer it draws does not change with refreshing.
    DefaultNoMoreRefreshFooter(Modifier, false)
}

@Composable
internal fun RowScope.withdrawButtonLabel() {
    // 20 dp of horizontal padding widens the white label inside its button.
    Text(
        text = "提现",
        modifier = Modifier.padding(horizontal = 20.dp),
        color = colorResource(R.color.white)
    )
}
@Composable
internal fun RowScope.dialogConfirmLabel() {
    // Bold confirm label for dialog button content.
    Text("确认", fontWeight = FontWeight.Bold)
}
@Composable
internal fun RowScope.seeDetailLabel() {
    // Smaller 13 sp green text with 5 dp side padding, unlike the bold and white labels above.
    Text(
        "余额明细 >",
        modifier = Modifier.padding(horizontal = 5.dp),
        color = colorResource(R.color.green_v5),
        fontSize = 13.sp
    )
}
@Composable
internal fun orderListItemLeading() {
    // Remote image at a fixed 30 dp, the same size as the other two leading slots.
    AsyncImage(
        model = "https://img.example/order_img.png",
        modifier = Modifier.size(30.dp)
    )
}
@Composable
internal fun orderListItemHeadline() {
    Text(text = "佣金订单明细")
}
@Composable
internal fun orderListItemTrailing() {
    // Right-arrow icon, repeated unchanged for the other two entries.
    Icon(painterResource(R.drawable.ic_outline_keyboard_arrow_right_24))
}
@Composable
internal fun newUserListItemLeading() {
    AsyncImage(
        model = "https://img.example/invite_new.png",
        modifier = Modifier.size(30.dp)
    )
}
@Composable
internal fun newUserListItemHeadline() {
    Text(text = "拉新明细")
}
@Composable
internal fun newUserListItemTrailing() {
    Icon(painterResource(R.drawable.ic_outline_keyboard_arrow_right_24))
}
@Composable
internal fun subAgencyListItemLeading() {
    AsyncImage(
        model = "https://img.example/mine_sub_agency.png",
        modifier = Modifier.size(30.dp)
    )
}
@Composable
internal fun subAgencyListItemHeadline() {
    Text(text = "二级代理明细")
}
@Composable
internal fun subAgencyListItemTrailing() {
    Icon(painterResource(R.drawable.ic_outline_keyboard_arrow_right_24))
}
