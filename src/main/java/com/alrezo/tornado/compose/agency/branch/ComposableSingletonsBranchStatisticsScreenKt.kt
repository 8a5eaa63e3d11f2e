/*
 * Holds prebuilt composable lambdas that the branch statistics screen can pass as slot content.
 * They cover a close icon, a header and a footer for a swipe-refresh container, labels for
 * Row-based button slots, and grey prefix spans for annotated strings. None of them captures
 * outside state, so each value is created once when the object initializes and the same reference
 * can be reused on every recomposition. They read colors and drawables from resources only when
 * they are invoked, so they must run inside a composition.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.Icon

// Shared, non-capturing composable lambdas used by the branch statistics screen.
internal object `ComposableSingletons$BranchStatisticsScreenKt` {
    /**
     * Loads the close drawable through painterResource each time it is invoked and hands it to the
     * helper Icon, which needs an active composition.
     */
    internal val `lambda$618184826`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_close_24))
    }

    /**
     * The RowScope receiver lets this label go into any Row-based slot. It uses the same green, 13
     * sp style as the other ">" link labels here.
     */
    internal val `lambda$_289732965`: @Composable RowScope.() -> Unit = {
        Text("余额明细 >", color = colorResource(R.color.green_v5), fontSize = 13.sp)
    }

    /**
     * Passes the refresh state straight to ClassicRefreshHeader, so the header follows whatever
     * UltraSwipeRefreshState the container supplies.
     */
    internal val `lambda$709586623`: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    /**
     * Ignores the refresh state it receives and renders the footer with a plain Modifier and false
     * as its second argument.
     */
    internal val `lambda$1612802462`: @Composable (UltraSwipeRefreshState) -> Unit = {
        DefaultNoMoreRefreshFooter(Modifier, false)
    }

    /**
     * Bold text with no explicit color or size, so it takes the surrounding theme's defaults,
     * unlike the resource-colored labels around it.
     */
    internal val `lambda$_1374788336`: @Composable RowScope.() -> Unit = {
        Text("明白", fontWeight = FontWeight.Bold)
    }

    /**
     * The 10 dp horizontal padding applies to both sides, adding 20 dp to the label's width. At 16
     * sp bold orange, it is larger than the 13 sp links.
     */
    internal val `lambda$32194928`: @Composable RowScope.() -> Unit = {
        Text(
            "提现",
            Modifier.padding(horizontal = 10.dp),
            color = colorResource(R.color.orange),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    internal val `lambda$_1228268567`: @Composable RowScope.() -> Unit = {
        Text("详细数据 >", color = colorResource(R.color.green_v5), fontSize = 13.sp)
    }

    // Placeholder button label, intentionally empty.
    internal val `lambda$_645734403`: @Composable RowScope.() -> Unit = {
        Text("", color = colorResource(R.color.green_v5), fontSize = 13.sp)
    }

    // Placeholder button label, intentionally empty.
    internal val `lambda$_2145954898`: @Composable RowScope.() -> Unit = {
        Text("", color = colorResource(R.color.green_v5), fontSize = 13.sp)
    }

    /**
     * Has the same text and style as the lambda further down. They are separate values, so editing
     * one leaves the other unchanged.
     */
    internal val `lambda$_1003209163`: @Composable RowScope.() -> Unit = {
        Text("全部代理 >", color = colorResource(R.color.green_v5), fontSize = 13.sp)
    }

    /**
     * Only the text appended inside withStyle gets the grey 13 sp span. Anything the caller
     * appends afterwards keeps the builder's outer style, and the trailing space separates the
     * prefix from it.
     */
    internal val `lambda$_1872455359`: @Composable AnnotatedString.Builder.() -> Unit = {
        withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)) {
            append("销 ")
        }
    }

    /**
     * Differs from the "销 " builders only in the appended text. The six "销 "/"佣 " pairs in this
     * object are distinct values with identical content.
     */
    internal val `lambda$_1309233750`: @Composable AnnotatedString.Builder.() -> Unit = {
        withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)) {
            append("佣 ")
        }
    }

    internal val `lambda$_2131380521`: @Composable AnnotatedString.Builder.() -> Unit = {
        withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)) {
            append("销 ")
        }
    }

    internal val `lambda$_1763700575`: @Composable AnnotatedString.Builder.() -> Unit = {
        withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)) {
            append("佣 ")
        }
    }

    internal val `lambda$_305744744`: @Composable AnnotatedString.Builder.() -> Unit = {
        withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)) {
            append("销 ")
        }
    }

    internal val `lambda$61935202`: @Composable AnnotatedString.Builder.() -> Unit = {
        withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)) {
            append("佣 ")
        }
    }

    internal val `lambda$_1704389112`: @Composable RowScope.() -> Unit = {
        Text("全部代理 >", color = colorResource(R.color.green_v5), fontSize = 13.sp)
    }

    internal val `lambda$_1870976644`: @Composable AnnotatedString.Builder.() -> Unit = {
        withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)) {
            append("销 ")
        }
    }

    internal val `lambda$_1852808205`: @Composable AnnotatedString.Builder.() -> Unit = {
        withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)) {
            append("佣 ")
        }
    }

    internal val `lambda$891617574`: @Composable AnnotatedString.Builder.() -> Unit = {
        withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)) {
            append("销 ")
        }
    }

    internal val `lambda$_620542436`: @Composable AnnotatedString.Builder.() -> Unit = {
        withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)) {
            append("佣 ")
        }
    }

    internal val `lambda$_850606267`: @Composable AnnotatedString.Builder.() -> Unit = {
        withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)) {
            append("销 ")
        }
    }

    /**
     * Last of the paired prefix builders. Restyling the prefixes means changing each of the twelve
     * span builders, since none shares code with the others.
     */
    internal val `lambda$1932201019`: @Composable AnnotatedString.Builder.() -> Unit = {
        withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 13.sp)) {
            append("佣 ")
        }
    }
}
