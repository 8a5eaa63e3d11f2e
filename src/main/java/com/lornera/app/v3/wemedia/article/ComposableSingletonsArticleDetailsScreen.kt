/*
 * Defines top-level composable lambdas that code in this package can pass as fixed slot content.
 * Each one is built once as a property value rather than as a new lambda at every call site. They
 * hold no state and take no parameters. Colors and drawables are resolved from resources each time
 * the lambda composes, so they follow the current configuration. The receiver type limits where
 * each lambda fits: LazyItemScope ones are lazy list item content, AnimatedVisibilityScope ones
 * are AnimatedVisibility content, and the RowScope one is row content.
 */
@file:Suppress("all")

package com.lornera.app.v3.wemedia.article

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.Image
import com.alrezo.tornado.R

internal val detailsBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
    )
}
/**
 * The size is fixed at 30.dp, so the icon does not take the drawable's intrinsic size.
 */
internal val detailsMoreIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.icon_more),
        modifier = Modifier.size(30.dp)
    )
}
/**
 * Its receiver means it is shown as AnimatedVisibility content. The white background keeps the
 * item opaque over whatever it is drawn on, and enabled = false is passed straight to
 * UserInfoItem.
 */
internal val detailsFloatingUserInfo: @Composable AnimatedVisibilityScope.() -> Unit = {
    UserInfoItem(
                    modifier = Modifier
                        .background(Color.White),
                    enabled = false
                )
}
/**
 * A full-width band 20.dp tall in grey_v2, usable as a lazy list item between sections.
 */
internal val detailsGreySpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                        .background(colorResource(id = R.color.grey_v2))
                )
}
/**
 * The two padding calls stack: 10.dp on every side, plus 5.dp more at the bottom, which gives
 * 15.dp below the item.
 */
internal val detailsUserInfoHeader: @Composable LazyItemScope.() -> Unit = {
    UserInfoItem(
                    modifier = Modifier
                        .padding(10.dp)
                        .padding(bottom = 5.dp)
                )
}
/**
 * widthIn(min = 32.dp) guarantees a width of at least 32.dp and still lets the image grow. The
 * black tint replaces the drawable's own colors.
 */
internal val detailsReportIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_outline_report_24),
        modifier = Modifier.widthIn(min = 32.dp),
        colorFilter = ColorFilter.tint(colorResource(id = R.color.black))
    )
}
internal val detailsReportText: @Composable () -> Unit = {
    Text(text = "举报")
}
internal val detailsYuanText: @Composable () -> Unit = {
    Text(
        text = "¥",
        color = colorResource(id = R.color.red)
    )
}
internal val detailsOtherAmountText: @Composable () -> Unit = {
    Text(
        text = "其他金额",
        color = colorResource(id = R.color.red)
    )
}
/**
 * This uses the same red as the neighbouring amount labels but at alpha 0.3f, so it draws lighter
 * than the labels in full red.
 */
internal val detailsAmountRangeText: @Composable () -> Unit = {
    Text(
        text = "1-1000",
        color = colorResource(id = R.color.red).copy(alpha = 0.3f)
    )
}
/**
 * The 10.dp horizontal padding and the 13.sp size are fixed here, so callers cannot change them
 * through this lambda.
 */
internal val detailsBuyText: @Composable RowScope.() -> Unit = {
    Text(
                    text = "购买",
                    modifier = Modifier
                        .padding(horizontal = 10.dp),
                    color = colorResource(id = R.color.green_v2),
                    fontSize = 13.sp
                )
}
internal val detailsRefreshIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_refresh_24),
        tint = colorResource(id = R.color.green_v5)
    )
}
// Placeholder content that draws nothing.
internal val detailsEmptyContent: @Composable () -> Unit = {}
internal val detailsCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_close_24),
        tint = colorResource(id = R.color.grey_v4)
    )
}
internal val detailsAddCommentIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_add_comment_24),
        tint = colorResource(id = R.color.white)
    )
}
/**
 * A full-width white block 50.dp tall, usable as a lazy list item that adds blank space.
 */
internal val detailsBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(colorResource(id = R.color.white))
                )
}
/**
 * Only horizontal padding is applied, so any vertical spacing has to come from the surrounding
 * list.
 */
internal val detailsQuickShare: @Composable LazyItemScope.() -> Unit = {
    QuickShareTo(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                )
}
