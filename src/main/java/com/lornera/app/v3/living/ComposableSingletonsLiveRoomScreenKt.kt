/*
 * Collects fixed composable lambdas for the live room screen: bold RowScope "Confirm" labels,
 * short titles, a navigation-bar spacer, an empty-friends list row, a red dot, a state-driven icon
 * and a check mark. Each lambda is created once in this object, so callers reuse the same instance
 * instead of building a new one.
 */
package com.lornera.app.v3.living

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

object ComposableSingletonsLiveRoomScreenKt {
    /**
     * Bold "Confirm" label. The RowScope receiver lets it be passed as button content, and
     * lambda1888730907 below holds an identical copy.
     */
    @JvmField
    val lambda421654709: @Composable RowScope.() -> Unit = { Text("确认", fontWeight = FontWeight.Bold) }

    @JvmField
    val lambda1006760292: @Composable () -> Unit = { Text("温馨提示") }

    /**
     * The Spacer has no size of its own, so navigationBarsPadding alone gives it height, reserving
     * exactly the system navigation bar inset.
     */
    @JvmField
    val lambda58917488: @Composable () -> Unit = { Spacer(Modifier.navigationBarsPadding()) }

    /**
     * List item that reads "No friends yet". It spans the full width, with 20 dp of padding above
     * and below the text.
     */
    @JvmField
    val lambda1361038453: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(vertical = 20.dp), contentAlignment =  Alignment.TopStart) {
            // align(Alignment.Center) overrides the Box's TopStart contentAlignment for this
            // child, so the grey text ends up centred.
            Text("暂无好友", modifier = Modifier.align(Alignment.Center), color = colorResource(R.color.grey))
        } }

    @JvmField
    val lambda1888730907: @Composable RowScope.() -> Unit = { Text("确认", fontWeight = FontWeight.Bold) }

    @JvmField
    val lambda112296308: @Composable () -> Unit = { Text("已发送邀请") }

    /**
     * 7 dp red dot, made by giving an otherwise empty Spacer a CircleShape background, for use
     * inside AnimatedVisibility.
     */
    @JvmField
    val lambda12998571: @Composable AnimatedVisibilityScope.() -> Unit = { Spacer(Modifier.size(7.dp).background(colorResource(id = R.color.red), CircleShape)) }

    /**
     * Picks the icon from an Int: 1, 2 or 3 show pause, -3 shows play, and every other value, such
     * as 0, -1 or 4, shows close. All three use the same translucent white tint.
     */
    @JvmField
    val lambda959340042: @Composable (Int) -> Unit = {
        when (it) {
            1, 2, 3 -> Icon(painterResource(id = R.drawable.ic_baseline_pause_24), tint = colorResource(id = R.color.transparency_white_aa))
            -3 -> Icon(painterResource(id = R.drawable.ic_baseline_play_arrow_24), tint = colorResource(id = R.color.transparency_white_aa))
            else -> Icon(painterResource(id = R.drawable.ic_baseline_close_24), tint = colorResource(id = R.color.transparency_white_aa))
        }
    }

    /**
     * White check icon inset by 3 dp of padding on every side.
     */
    @JvmField
    val lambda1350236628: @Composable () -> Unit = { Icon(painterResource(id = R.drawable.ic_baseline_check_24), modifier = Modifier.padding(3.dp), tint = colorResource(id = R.color.white)) }

    @JvmField
    val lambda1330596343: @Composable LazyItemScope.() -> Unit = { MonitorRoomTipBar() }
}
