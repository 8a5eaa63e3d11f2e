/*
 * Supplies reusable composable pieces for the agency "mine" screen: a top app bar, the header and
 * footer of an UltraSwipeRefresh list, and a long series of menu labels, 26 dp images and
 * right-arrow icons. Each piece is a property of one object, built once through
 * composableLambdaInstance with an integer key and tracked set to false, so a screen passing them
 * as slot content hands over the same instance on every recomposition. The only cross reference is
 * the app bar, which uses the title lambda declared just above it. After the refresh pair, entries
 * come in repeating runs of a label, one or two images, then an arrow.
 */
package com.alrezo.tornado.compose.agency.mine

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter

object `ComposableSingletons$AgencyMineScreenKt` {
    /**
     * Title text "我的合伙人" ("my partners"), kept as its own instance so the TopAppBar below can take
     * it directly as its title slot.
     */
    internal val `lambda$896664864` = androidx.compose.runtime.internal.composableLambdaInstance(
        896664864,
        false,
    ) @Composable {
        androidx.compose.material3.Text("我的合伙人")
    }

    internal val `lambda$-387139996` = androidx.compose.runtime.internal.composableLambdaInstance(
        -387139996,
        false,
    ) @Composable {
        // WindowInsets.statusBars and colorResource are composable reads, so they must run inside
        // this body rather than when the object is created; passing statusBars as windowInsets
        // keeps the bar clear of the system status bar.
        val statusBars = androidx.compose.foundation.layout.WindowInsets.statusBars
        // Only scrolledContainerColor is overridden, with the app's white color resource; every
        // other bar color keeps the default returned by largeTopAppBarColors.
        val colors = androidx.compose.material3.TopAppBarDefaults.largeTopAppBarColors(
            scrolledContainerColor = androidx.compose.ui.res.colorResource(R.color.white)
        )
        // The title property is read when this body runs during composition, after the object has
        // finished initializing, so the order of declarations does not matter for it.
        TopAppBar(
            title = `lambda$896664864`,
            modifier = Modifier.fillMaxWidth(),
            windowInsets = statusBars,
            colors = colors
        )
    }

    /**
     * The live refresh state is forwarded unchanged to ClassicRefreshHeader.
     */
    internal val `lambda$-176793427` = androidx.compose.runtime.internal.composableLambdaInstance(
        -176793427,
        false
    ) @Composable { state: UltraSwipeRefreshState ->
        ClassicRefreshHeader(state)
    }

    /**
     * The state is discarded and DefaultNoMoreRefreshFooter always gets a bare Modifier and false,
     * so its arguments never vary with the loading status.
     */
    internal val `lambda$-1569726836` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1569726836,
        false
    ) @Composable { _: UltraSwipeRefreshState ->
        DefaultNoMoreRefreshFooter(Modifier, false)
    }

    /**
     * "拉新二维码" ("referral QR code") opens the first run of label, image and arrow.
     */
    internal val `lambda$-499444281` = androidx.compose.runtime.internal.composableLambdaInstance(
        -499444281,
        false,
    ) @Composable {
        androidx.compose.material3.Text("拉新二维码")
    }

    /**
     * size(26.dp) followed by padding(2.dp) keeps the outer box at 26 dp but insets the image, so
     * it draws in 26 − 2 − 2 = 22 dp each way; entries without the padding draw at the full 26 dp.
     */
    internal val `lambda$1293018059` = androidx.compose.runtime.internal.composableLambdaInstance(
        1293018059,
        false,
    ) @Composable {
        AsyncImage(
            "https://images.example/mine_invite_code.png",
            Modifier.size(26.dp).padding(2.dp)
        )
    }

    /**
     * Right-arrow icon from a local drawable; the same resource is repeated as a separate instance
     * at the end of every run.
     */
    internal val `lambda$1741133644` = androidx.compose.runtime.internal.composableLambdaInstance(
        1741133644,
        false,
    ) @Composable {
        com.alrezo.tornado.compose.helper.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    internal val `lambda$-150692702` = androidx.compose.runtime.internal.composableLambdaInstance(
        -150692702,
        false,
    ) @Composable {
        androidx.compose.material3.Text("我管理的分公司")
    }

    /**
     * First of the two unpadded 26 dp images in this run.
     */
    internal val `lambda$-1446726234` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1446726234,
        false,
    ) @Composable {
        AsyncImage(
            "https://images.example/branch_manage.png",
            Modifier.size(26.dp)
        )
    }

    internal val `lambda$-1658644835` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1658644835,
        false,
    ) @Composable {
        AsyncImage(
            "https://images.example/brand-g.png",
            Modifier.size(26.dp)
        )
    }

    internal val `lambda$501911710` = androidx.compose.runtime.internal.composableLambdaInstance(
        501911710,
        false,
    ) @Composable {
        com.alrezo.tornado.compose.helper.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    /**
     * "代理认证信息" ("agency certification info").
     */
    internal val `lambda$-1853754754` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1853754754,
        false,
    ) @Composable {
        androidx.compose.material3.Text("代理认证信息")
    }

    internal val `lambda$-1579331710` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1579331710,
        false,
    ) @Composable {
        AsyncImage(
            "https://images.example/agency_agreement.png",
            Modifier.size(26.dp)
        )
    }

    internal val `lambda$-436984125` = androidx.compose.runtime.internal.composableLambdaInstance(
        -436984125,
        false,
    ) @Composable {
        com.alrezo.tornado.compose.helper.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    /**
     * "代理协议" ("agency agreement").
     */
    internal val `lambda$-24548417` = androidx.compose.runtime.internal.composableLambdaInstance(
        -24548417,
        false,
    ) @Composable {
        androidx.compose.material3.Text("代理协议")
    }

    /**
     * The same remote image is loaded again by a later entry, but each entry stays its own
     * instance with its own key.
     */
    internal val `lambda$249874627` = androidx.compose.runtime.internal.composableLambdaInstance(
        249874627,
        false,
    ) @Composable {
        AsyncImage(
            "https://images.example/certification_information.png",
            Modifier.size(26.dp)
        )
    }

    internal val `lambda$1392222212` = androidx.compose.runtime.internal.composableLambdaInstance(
        1392222212,
        false,
    ) @Composable {
        com.alrezo.tornado.compose.helper.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    /**
     * "代理指南" ("agency guide").
     */
    internal val `lambda$1804657920` = androidx.compose.runtime.internal.composableLambdaInstance(
        1804657920,
        false,
    ) @Composable {
        androidx.compose.material3.Text("代理指南")
    }

    internal val `lambda$2079080964` = androidx.compose.runtime.internal.composableLambdaInstance(
        2079080964,
        false,
    ) @Composable {
        AsyncImage(
            "https://images.example/newbie_guide.png",
            Modifier.size(26.dp)
        )
    }

    internal val `lambda$-1073538747` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1073538747,
        false,
    ) @Composable {
        com.alrezo.tornado.compose.helper.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    /**
     * "上级代理" ("superior agency").
     */
    internal val `lambda$118269914` = androidx.compose.runtime.internal.composableLambdaInstance(
        118269914,
        false,
    ) @Composable {
        androidx.compose.material3.Text("上级代理")
    }

    internal val `lambda$170561502` = androidx.compose.runtime.internal.composableLambdaInstance(
        170561502,
        false,
    ) @Composable {
        AsyncImage(
            "https://images.example/up_agency.png",
            Modifier.size(26.dp)
        )
    }

    internal val `lambda$-1963849249` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1963849249,
        false,
    ) @Composable {
        com.alrezo.tornado.compose.helper.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    /**
     * "平台客服" ("platform customer service"); the identical label comes back later as a distinct
     * instance.
     */
    internal val `lambda$-661103039` = androidx.compose.runtime.internal.composableLambdaInstance(
        -661103039,
        false,
    ) @Composable {
        androidx.compose.material3.Text("平台客服")
    }

    internal val `lambda$-386679995` = androidx.compose.runtime.internal.composableLambdaInstance(
        -386679995,
        false,
    ) @Composable {
        AsyncImage(
            "https://images.example/mine_kefu_a.png",
            Modifier.size(26.dp).padding(2.dp)
        )
    }

    internal val `lambda$755667590` = androidx.compose.runtime.internal.composableLambdaInstance(
        755667590,
        false,
    ) @Composable {
        com.alrezo.tornado.compose.helper.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    /**
     * "分公司管理员" ("branch administrator"); the labels from here on refer to branches.
     */
    internal val `lambda$-1988531754` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1988531754,
        false,
    ) @Composable {
        androidx.compose.material3.Text("分公司管理员")
    }

    /**
     * Padded like the referral and customer-service images, so it draws at 22 dp inside its 26 dp
     * box.
     */
    internal val `lambda$-1684169902` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1684169902,
        false,
    ) @Composable {
        AsyncImage(
            "https://images.example/manager-o.png",
            Modifier.size(26.dp).padding(2.dp)
        )
    }

    internal val `lambda$-534337615` = androidx.compose.runtime.internal.composableLambdaInstance(
        -534337615,
        false,
    ) @Composable {
        com.alrezo.tornado.compose.helper.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    /**
     * "分公司指南" ("branch guide"), paired with the same guide image used by the agency guide run.
     */
    internal val `lambda$1665418815` = androidx.compose.runtime.internal.composableLambdaInstance(
        1665418815,
        false,
    ) @Composable {
        androidx.compose.material3.Text("分公司指南")
    }

    internal val `lambda$2099382459` = androidx.compose.runtime.internal.composableLambdaInstance(
        2099382459,
        false,
    ) @Composable {
        AsyncImage(
            "https://images.example/newbie_guide.png",
            Modifier.size(26.dp)
        )
    }

    internal val `lambda$-1013352102` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1013352102,
        false,
    ) @Composable {
        com.alrezo.tornado.compose.helper.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    /**
     * "分公司协议" ("branch agreement").
     */
    internal val `lambda$991352030` = androidx.compose.runtime.internal.composableLambdaInstance(
        991352030,
        false,
    ) @Composable {
        androidx.compose.material3.Text("分公司协议")
    }

    internal val `lambda$1425315674` = androidx.compose.runtime.internal.composableLambdaInstance(
        1425315674,
        false,
    ) @Composable {
        AsyncImage(
            "https://images.example/certification_information.png",
            Modifier.size(26.dp)
        )
    }

    internal val `lambda$-1687418887` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1687418887,
        false,
    ) @Composable {
        com.alrezo.tornado.compose.helper.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    /**
     * The label, padded image and arrow repeat the earlier customer-service run, but each is a new
     * instance with its own key, so the two runs can be changed independently.
     */
    internal val `lambda$317285245` = androidx.compose.runtime.internal.composableLambdaInstance(
        317285245,
        false,
    ) @Composable {
        androidx.compose.material3.Text("平台客服")
    }

    internal val `lambda$751248889` = androidx.compose.runtime.internal.composableLambdaInstance(
        751248889,
        false,
    ) @Composable {
        AsyncImage(
            "https://images.example/mine_kefu_a.png",
            Modifier.size(26.dp).padding(2.dp)
        )
    }

    /**
     * Closes the final run; like every arrow here it takes no parameter, unlike the refresh header
     * and footer, which receive the state.
     */
    internal val `lambda$1933481624` = androidx.compose.runtime.internal.composableLambdaInstance(
        1933481624,
        false,
    ) @Composable {
        com.alrezo.tornado.compose.helper.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }
}
