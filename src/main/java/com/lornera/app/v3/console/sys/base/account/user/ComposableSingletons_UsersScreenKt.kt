/*
 * Holds fixed Compose UI fragments for the users console screens as lambda values on a singleton
 * object, so each one is created once and the same instance is reused on every composition. The
 * fragments are icon buttons' contents, coloured text labels, a search placeholder row, a refresh
 * header and navigation destination bodies. They hold no state and read only drawable, colour and
 * string values, so callers can pass them as slot content in any order.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R

object ComposableSingletons_UsersScreenKt {
    internal val lambda2103859145: @Composable () -> Unit = 
        @Composable {
            // Search placeholder: a full-width, left-aligned row with a grey 18dp search icon and
            // a grey 14sp "搜索" (search) label. The label's line height matches its font size so it
            // stays level with the icon. The trailing weighted Spacer takes up any leftover width.
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                com.lornera.app.v3.helper.Icon(painter = painterResource(id = R.drawable.ic_outline_search_24), modifier = Modifier.size(18.dp), tint = colorResource(
                            id = R.color.grey
                        ))
                Text(text = """搜索""", color = colorResource(id = R.color.grey), fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 14.sp)
                Spacer(
                    Modifier
                        .weight(1f))
            }
        }
    /**
     * The RowScope receiver lets this and the other label lambdas be passed straight into
     * Row-scoped content slots. This one is the "复制邀请文案" (copy invitation text) label in the
     * default colour.
     */
    internal val lambda621000872: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = 
        @Composable {
        Text(text = """复制邀请文案""")
    }
    internal val lambda225556168: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = 
        @Composable {
            Text(text = """邀请""", color = colorResource(id = R.color.orange))
        }
    /**
     * The exit label is red, like the confirm-exit label further down, to mark it as the
     * destructive action.
     */
    internal val lambda1798161058: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = 
        @Composable {
            Text(text = """退出""", color = colorResource(id = R.color.red))
        }
    /**
     * The icon-only lambdas pass just a painter, leaving size and tint to the helper Icon's
     * parameter defaults.
     */
    internal val lambdaMinus1426211731: @Composable () -> Unit = @Composable {
        com.lornera.app.v3.helper.Icon(painter = painterResource(id = R.drawable.ic_baseline_close_24))
    }
    internal val lambdaMinus1916927632: @Composable () -> Unit = @Composable {
        com.lornera.app.v3.helper.Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
    }
    internal val lambdaMinus74445598: @Composable () -> Unit = @Composable {
        com.lornera.app.v3.helper.Icon(painter = painterResource(id = R.drawable.ic_baseline_add_24))
    }
    internal val lambda169969038: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = 
        @Composable {
            Text(text = """取消""", color = colorResource(id = R.color.black_v1))
        }
    internal val lambdaMinus1478591375: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = 
        @Composable {
            Text(text = """回到首页""", color = colorResource(id = R.color.black_v1))
        }
    internal val lambdaMinus1178426619: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = 
        @Composable {
            // Share-QR-code label: a green 16dp QR icon and its text, spaced 5dp apart and centred
            // vertically.
            Row(Modifier, horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
                com.lornera.app.v3.helper.Icon(painter = painterResource(id = R.drawable.ic_outline_qr_code_24), modifier = Modifier.size(size = 16.dp), tint = colorResource(
                            id = R.color.green_v5
                        ))
                Text(text = """分享二维码""")
            }
        }
    internal val lambda966994586: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = 
        @Composable {
            Text(text = """确认退出""", color = colorResource(id = R.color.red))
        }
    /**
     * Its shape matches a navigation destination's content. The back stack entry's arguments are
     * decoded into a typed UserEditScreenDest with toRoute and handed to UserEditScreen.
     */
    internal val lambda323707014: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = 
        @Composable { backStackEntry ->
            val destination: UserEditScreenDest = backStackEntry.toRoute<UserEditScreenDest>()
            UserEditScreen(destination)
        }
    /**
     * Destination body for the users list; it takes no route arguments.
     */
    internal val lambdaMinus1760943495: @Composable () -> Unit = @Composable {
        ConsoleUsersScreen()
    }
    /**
     * Header slot for swipe-to-refresh. It forwards the UltraSwipeRefreshState it receives so the
     * classic header draws from the current pull state.
     */
    internal val lambda521649859: @Composable (UltraSwipeRefreshState) -> Unit = @Composable {
        ClassicRefreshHeader(state = it)
    }
    internal val lambdaMinus844465059: @Composable () -> Unit = @Composable {
        com.lornera.app.v3.helper.Icon(painter = painterResource(id = R.drawable.ic_outline_search_24))
    }
    /**
     * Close icon tinted grey, unlike the untinted close icon above.
     */
    internal val lambda843115182: @Composable () -> Unit = @Composable {
        com.lornera.app.v3.helper.Icon(painter = painterResource(id = R.drawable.ic_baseline_close_24), tint = colorResource(
                    id = R.color.grey
                ))
    }
}
