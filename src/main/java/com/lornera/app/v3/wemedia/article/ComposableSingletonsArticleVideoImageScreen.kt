/*
 * Defines shared composable lambdas that code in this package uses as fixed slot content, mostly
 * icons and text labels built from drawable and color resources. Two of them have an
 * AnimatedVisibilityScope receiver and belong inside AnimatedVisibility. One inflates an Android
 * view layout through view binding and starts its loading view. The other draws a translucent play
 * icon. Several entries repeat the drawables, colors and strings of the same-named lambdas
 * prefixed with details in this package.
 */
@file:Suppress("all")

package com.lornera.app.v3.wemedia.article

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding

import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.Image
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.EnDownloadViewLayoutBinding

/**
 * AndroidViewBinding inflates the layout through the factory. The update block runs after
 * inflation and again whenever this content recomposes, so loading.start() is called each of those
 * times, not just once.
 */
internal val videoLoadingView: @Composable AnimatedVisibilityScope.() -> Unit = {
    AndroidViewBinding(
                            factory = EnDownloadViewLayoutBinding::inflate,
                            update = {
                                loading.start()
                            }
                        )
}
/**
 * A white icon 70.dp wide at alpha 0.75f, so whatever lies beneath it stays partly visible.
 */
internal val videoPlayIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_play_arrow_24),
                    modifier = Modifier
                        .size(70.dp)
                        .alpha(0.75f),
                    tint = Color.White
                )
}
internal val videoReportText: @Composable () -> Unit = {
    Text(text = "举报")
}
/**
 * The 32.dp minimum width and the black tint match detailsReportIcon.
 */
internal val videoReportIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_outline_report_24),
        modifier = Modifier.widthIn(min = 32.dp),
        colorFilter = ColorFilter.tint(colorResource(id = R.color.black))
    )
}
internal val videoBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
    )
}
internal val videoMoreIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.icon_more),
        modifier = Modifier.size(30.dp)
    )
}
internal val videoOtherAmountText: @Composable () -> Unit = {
    Text(
        text = "其他金额",
        color = colorResource(id = R.color.red)
    )
}
internal val videoYuanText: @Composable () -> Unit = {
    Text(
        text = "¥",
        color = colorResource(id = R.color.red)
    )
}
/**
 * copy returns a new color at alpha 0.3f and leaves the resolved red unchanged, so this label
 * draws fainter than the full-red ones.
 */
internal val videoAmountRangeText: @Composable () -> Unit = {
    Text(
        text = "1-1000",
        color = colorResource(id = R.color.red).copy(alpha = 0.3f)
    )
}
internal val videoCancelIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_cancel_24),
        tint = colorResource(id = R.color.grey_v4)
    )
}
