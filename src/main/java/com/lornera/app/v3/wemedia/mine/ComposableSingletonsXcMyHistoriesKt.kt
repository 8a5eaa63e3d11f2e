/*
 * Holds five composable lambdas, each created once as an object property, so callers can reuse the
 * same instance instead of building a new lambda on every recomposition. They supply a back-arrow
 * icon, a title text, a classic pull-to-refresh header and two small colored badge labels. The two
 * badge lambdas take a String but ignore it, so their output never depends on the argument.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

// Shared, non-capturing composable lambdas used by the history screen.
internal object `ComposableSingletons$XcMyHistoriesKt` {
    /**
     * Back icon with a null content description, so accessibility services announce no label for
     * it.
     */
    internal val `lambda$_804442017`: @Composable () -> Unit = composableLambdaInstance(
        -804442017, false,
        @Composable {
            Icon(
                painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24),
                contentDescription = null,
            )
        }
    ) as @Composable () -> Unit

    /**
     * Fixed title text reading browsing history; it passes no style, so it takes the surrounding
     * text style.
     */
    internal val `lambda$_1740691647`: @Composable () -> Unit = composableLambdaInstance(
        -1740691647, false,
        @Composable {
            Text(
                "历史浏览",
            )
        }
    ) as @Composable () -> Unit

    /**
     * Refresh header slot: the state goes straight to ClassicRefreshHeader, which draws the
     * indicator for that state.
     */
    internal val `lambda$15226765`: @Composable (UltraSwipeRefreshState) -> Unit = composableLambdaInstance(
        15226765, false,
        @Composable { state: UltraSwipeRefreshState ->
            ClassicRefreshHeader(state)
        }
    ) as @Composable (UltraSwipeRefreshState) -> Unit

    /**
     * Orange pinned badge: background comes before padding, so the 4 dp by 1 dp padding sits
     * inside the rounded fill, and the equal 13 sp font size and line height keep it tight.
     */
    internal val `lambda$_1599926032`: @Composable (String) -> Unit = composableLambdaInstance(
        -1599926032, false,
        @Composable { _: String ->
            Text(
                text = "置顶",
                modifier = Modifier
                    .background(
                        colorResource(R.color.carbon_orange_400),
                        RoundedCornerShape(5.dp),
                    )
                    .padding(4.dp, 1.dp),
                color = Color.White,
                fontSize = 13.sp,
                lineHeight = 13.sp,
            )
        }
    ) as @Composable (String) -> Unit

    /**
     * Blue badge with the purchase character, laid out like the pinned badge but with 3 dp
     * horizontal padding.
     */
    internal val `lambda$189587687`: @Composable (String) -> Unit = composableLambdaInstance(
        189587687, false,
        @Composable { _: String ->
            Text(
                text = "购",
                modifier = Modifier
                    .background(
                        colorResource(R.color.carbon_blue_400),
                        RoundedCornerShape(5.dp),
                    )
                    .padding(3.dp, 1.dp),
                color = Color.White,
                fontSize = 13.sp,
                lineHeight = 13.sp,
            )
        }
    ) as @Composable (String) -> Unit
}
