/*
 * Collects the ChatScreen's fixed icons and text as lambdas in one object, so each is created once
 * and every call site reuses it. They cover a close icon, a search hint, an empty slot, a back
 * arrow, search and more-options icons, and two up/down arrow pairs that differ only in tint.
 */
package com.lornera.app.v3.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * ChatScreen 中复用的 Composable lambda
 */
@Suppress("unused")
public object ComposableSingletonsChatScreen {
    /**
     * This close icon is tinted grey and has no size modifier, unlike the 24 dp toolbar icons
     * below.
     */
    public val lambda1665722087: @Composable (() -> Unit) =
        @Composable {
            Icon(painterResource(id = R.drawable.ic_baseline_close_24),
                tint = colorResource(id = R.color.grey),
            )
        }

    /**
     * Grey 14 sp text that matches the tint of the close icon above.
     */
    public val lambda1795209614: @Composable (() -> Unit) =
        @Composable {
            Text("搜索聊天记录",
                color = colorResource(id = R.color.grey),
                fontSize = 14.sp,
            )
        }

    /**
     * This lambda emits nothing, so a slot given it renders empty.
     */
    public val lambda1819792543: @Composable (() -> Unit) =
        @Composable { }


    public val lambda867337741: @Composable (() -> Unit) =
        @Composable {
            Icon(painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
        }

    /**
     * The search icon and the more-options icon below share the same 24 dp size and black_v1 tint.
     */
    public val lambda2044683108: @Composable (() -> Unit) =
        @Composable {
            Icon(
                painterResource(id = R.drawable.ic_outline_search_24),
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.black_v1),
            )
        }

    public val lambda591629619: @Composable (() -> Unit) =
        @Composable {
            Icon(
                painterResource(id = R.drawable.ic_baseline_more_horiz_24),
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.black_v1),
            )
        }

    /**
     * The arrow pair below draws the same two icons tinted grey_v1, so choosing between the pairs
     * only changes the colour.
     */
    public val lambda1450770501: @Composable (() -> Unit) =
        @Composable {
            Icon(
                painterResource(id = R.drawable.ic_outline_keyboard_arrow_up_24),
                tint = colorResource(id = R.color.grey_v4)
            )
        }

    public val lambda1227129970: @Composable (() -> Unit) =
        @Composable {
            Icon(painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24),
                tint = colorResource(id = R.color.grey_v4),
            )
        }

    public val lambda288252618: @Composable (() -> Unit) =
        @Composable {
            Icon(painterResource(id = R.drawable.ic_outline_keyboard_arrow_up_24),
                tint = colorResource(id = R.color.grey_v1),
            )
        }

    public val lambda1697275501: @Composable (() -> Unit) =
        @Composable {
            Icon(painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24),
                tint = colorResource(id = R.color.grey_v1),
            )
        }

}
