/*
 * Fixed composable lambdas for the home spread screen. They provide dialog parts (cancel and bold
 * OK labels, a 温馨提示 title and a 15sp notice body), a share icon, a scrolling one-line slogan and a
 * logo image. Each top-level val is built once and reused by its callers.
 */
package com.lornera.app.v3.home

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

internal val lambda_1882296763: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消",
        color = colorResource(id = R.color.black_v1),
    )
}

internal val lambda_216371524: @Composable RowScope.() -> Unit = {
    Text(
        text = "好的",
        color = colorResource(id = R.color.black_v1),
        fontWeight = FontWeight.Bold,
    )
}

internal val lambda_1778032809: @Composable () -> Unit = {
    Text(text = "温馨提示")
}

/**
 * A 15sp font with a 20sp line height adds 5sp of leading to each line of the notice.
 */
internal val lambda_339979944: @Composable () -> Unit = {
    Text(
        text = "即将跳转到微信",
        fontSize = 15.sp,
        lineHeight = 20.sp,
    )
}

/**
 * Padding sits inside the 23dp size, so 1dp on each side leaves 21dp for the tinted share image.
 */
internal val lambda_1436437087: @Composable () -> Unit = {
    AsyncImage(
        model = R.drawable.icon_share_b2,
        modifier = Modifier
            .size(23.dp)
            .padding(1.dp),
        colorFilter = ColorFilter.tint(colorResource(id = R.color.black_v1)),
    )
}

/**
 * maxLines = 1 keeps the slogan on one line, so basicMarquee scrolls it sideways when it is wider
 * than its space instead of wrapping it.
 */
internal val lambda_901976671: @Composable () -> Unit = {
    Text(
        text = "让农业更高效，让农事更轻松",
        modifier = Modifier
            .padding(top = 2.dp)
            .basicMarquee(),
        maxLines = 1,
    )
}

/**
 * The logo is fixed at 50dp wide, and FillWidth scales the image to that width while the height
 * follows its aspect ratio.
 */
internal val lambda_1387499746: @Composable () -> Unit = {
    AsyncImage(
        model = R.drawable.nongjuanfenglogolite,
        modifier = Modifier.width(50.dp),
        contentScale = ContentScale.FillWidth,
    )
}
