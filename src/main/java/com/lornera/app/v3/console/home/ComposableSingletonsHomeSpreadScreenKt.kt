/*
 * Top-level Compose lambdas for the home spread screen: dialog buttons, titles and a message, a
 * share icon, a scrolling slogan, and a logo. Each is created once when first accessed, so every
 * caller gets the same lambda instance. The button lambdas take a RowScope receiver to fit button
 * content slots. The others take no receiver and can go into any plain composable slot.
 */
package com.lornera.app.v3.console.home

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R

/**
 * Holds the same Cancel label as the overview screen's cancelButtonLambda, but as a separate
 * value.
 */
internal val spreadCancelLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消",
        color = colorResource(id = R.color.black_v1)
    )
}

/**
 * This is the only button label here that sets FontWeight.Bold.
 */
internal val confirmButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "好的",
        color = colorResource(id = R.color.black_v1),
        fontWeight = FontWeight.Bold
    )
}

internal val spreadWarningTitleLambda: @Composable () -> Unit = {
    Text(
        text = "温馨提示"
    )
}

/**
 * Fixed 15 sp size with 20 sp line height, so a wrapped line adds 20 sp of height.
 */
internal val jumpToWeChatLambda: @Composable () -> Unit = {
    Text(
        text = "即将跳转到微信",
        fontSize = 15.sp,
        lineHeight = 20.sp
    )
}

/**
 * The size comes before the padding, so the 1 dp padding sits inside the 23 dp box. The icon is
 * drawn in 21 × 21 dp and tinted black_v1.
 */
internal val shareIconLambda: @Composable () -> Unit = {
    AsyncImage(
        model = R.drawable.icon_share_b2,
        modifier = Modifier
            .size(23.dp)
            .padding(1.dp),
        colorFilter = ColorFilter.tint(colorResource(id = R.color.black_v1))
    )
}

/**
 * maxLines = 1 keeps the slogan on one line. basicMarquee then scrolls it sideways when it is
 * wider than the space it has.
 */
internal val marqueeTextLambda: @Composable () -> Unit = {
    Text(
        text = "让农业更高效，让农事更轻松",
        modifier = Modifier
            .padding(top = 2.dp)
            .basicMarquee(),
        maxLines = 1
    )
}

/**
 * Only the width is fixed; ContentScale.FillWidth asks for the height to follow the image's aspect
 * ratio.
 */
internal val logoLambda: @Composable () -> Unit = {
    AsyncImage(
        model = R.drawable.nongjuanfenglogolite,
        modifier = Modifier.width(50.dp),
        contentScale = ContentScale.FillWidth
    )
}
