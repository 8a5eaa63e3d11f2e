/*
 * Collects small stateless Compose pieces for the console screens: entry points that delegate to
 * ConsoleUsersScreen and ConsoleTenantsScreen, icons, fixed Chinese labels, list items, and
 * swipe-refresh header and footer wrappers. None of them keep state, and each reads its colours
 * and drawables from resources when it composes. Functions declared on RowScope or LazyItemScope
 * can only be called inside a Row or a lazy list item.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.console.sys.base.account.user.ConsoleUsersScreen
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.Icon

@Composable
fun ConsoleUsersScreenContent() {
    ConsoleUsersScreen()
}

@Composable
fun ConsoleTenantsScreenContent() {
    ConsoleTenantsScreen()
}

@Composable
fun CloseIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_close_24)
    )
}

/**
 * Declared on RowScope, so it can only be placed inside a Row, such as a dialog's button row; the
 * receiver itself is not read.
 */
@Composable
fun RowScope.RejectText() {
    Text(
        text = "拒绝",
        color = colorResource(id = R.color.red)
    )
}

@Composable
fun RowScope.JoinText() {
    Text(
        text = "加入",
        color = colorResource(id = R.color.green_v5),
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun RowScope.CancelText() {
    Text(
        text = "取消",
        color = colorResource(id = R.color.black_v1)
    )
}

@Composable
fun RowScope.ExitText() {
    Text(
        text = "退出",
        color = colorResource(id = R.color.red)
    )
}

@Composable
fun ExitConsoleTitle() {
    Text(text = "退出控制台")
}

/**
 * The newline splits the message into two lines, each centred by TextAlign.Center and each 20sp
 * tall.
 */
@Composable
fun NoConsoleHint () {
    Text(
        text = "您暂无控制台\n请确认账号或重试",
        color = colorResource(id = R.color.grey_v3),
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
}

/**
 * Calls the library's classic header by its fully qualified name and passes it the caller's
 * refresh state unchanged.
 */
@Composable
fun RefreshHeader(state: UltraSwipeRefreshState) {
    com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader(state)
}

@Composable
fun LazyItemScope.SpacerItem() {
    // The Box has no content, so it shows only as an empty 10dp-tall gap between list items.
    Box(modifier = Modifier.padding(top = 10.dp))
}

@Composable
fun LazyItemScope.LoadedAllHint() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Modifier.align on this child overrides the Box's TopStart contentAlignment, so with
        // fillMaxWidth the text is centred horizontally; the 10dp vertical padding sets the row's
        // height around the 12sp text.
        Text(
            text = "已全部加载",
            modifier = Modifier
                .padding(vertical = 10.dp)
                .align(Alignment.Center),
            color = colorResource(id = R.color.grey_v3),
            fontSize = 12.sp
        )
    }
}

@Composable
fun NoMoreRefreshFooter(state: UltraSwipeRefreshState) {
    DefaultNoMoreRefreshFooter(noMoreData = false)
}

@Composable
fun LazyItemScope.MainConsoleHeader(){
    // Modifier order matters: fillMaxWidth comes first so the white background spans the full
    // width, and padding comes after background so the 10dp inset stays inside the white area.
    Text(
        text = "主控制台",
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(10.dp),
        fontSize = 16.sp
    )
}

@Composable
fun RowScope.ConfirmText() {
    Text(
        text = "我知道了",
        color = colorResource(id = R.color.black_v1)
    )
}

@Composable
fun ReceiveSuccessRow() {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // Padding is applied before size, so the 26dp icon sits in a 31dp-wide slot whose last 5dp
        // separate it from the label.
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_check_circle_24),
            tint = colorResource(id = R.color.green_v5),
            modifier = Modifier
                .padding(end = 5.dp)
                .size(26.dp)
        )
        Text(text = "领取成功")
    }
}

@Composable
fun ReceiveFailedRow() {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // Uses the same layout as the success row and differs only in drawable, tint and label.
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_error_24),
            tint = colorResource(id = R.color.grey),
            modifier = Modifier
                .padding(end = 5.dp)
                .size(26.dp)
        )
        Text(text = "领取失败")
    }
}

@Composable
fun RowScope.ReceivePermissionText() {
    Text(
        text = "领取使用权限",
        fontWeight = FontWeight.Bold
    )
}
