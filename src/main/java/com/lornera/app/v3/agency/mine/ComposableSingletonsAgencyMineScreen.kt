/*
 * Holds the fixed visual pieces of an agency "mine" screen as composable lambdas stored in one
 * singleton object. The screen that uses them decides the layout and click handling. The pieces
 * are a top app bar, a pull-to-refresh header and footer that receive an UltraSwipeRefreshState,
 * and, for each menu row, a text label, a remote icon loaded through AsyncImage and a right-arrow
 * icon. No piece reads shared state or depends on call order. Several pieces are exact copies
 * under different names, so editing one leaves its twin unchanged.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Each val is initialised once, so every read returns the same lambda instance rather than a new
 * one.
 */
object ComposableSingletonsAgencyMineScreen {
    /**
     * WindowInsets.statusBars makes the bar pad itself below the status bar. Only the scrolled
     * container colour is overridden to white, so the unscrolled colour stays at the
     * largeTopAppBarColors default.
     */
    internal val topAppBar: @Composable (() -> Unit) = {
        TopAppBar(
            title = {
                Text("我的合伙人")
            },
            modifier = Modifier
                .fillMaxWidth(),
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.largeTopAppBarColors(
                scrolledContainerColor = colorResource(R.color.white),
            ),
        )
    }

    /**
     * Passes the refresh state straight through, so the header follows the pull distance and
     * refresh status held by that state.
     */
    internal val refreshHeader: @Composable ((UltraSwipeRefreshState) -> Unit) = {
        ClassicRefreshHeader(state = it)
    }

    /**
     * Ignores the state it receives and always renders the same footer, with a plain Modifier and
     * false.
     */
    internal val noMoreFooter: @Composable ((UltraSwipeRefreshState) -> Unit) = {
        DefaultNoMoreRefreshFooter(Modifier, false)
    }

    /**
     * Label for the invite-code row; it pairs with inviteCodeIcon below.
     */
    internal val inviteCodeText: @Composable (() -> Unit) = {
        Text("拉新二维码")
    }

    /**
     * Size is applied before padding, so the image fills a 26dp box but draws in the inner 22dp
     * (26 minus 2dp on each side). Most other icons here draw at the full 26dp.
     */
    internal val inviteCodeIcon: @Composable (() -> Unit) = {
        AsyncImage(
            model = "https://img.example/mine_invite_code.png", modifier = Modifier
                .size(26.dp)
                .padding(2.dp),
        )
    }

    /**
     * Every arrow val in this object loads this same drawable.
     */
    internal val arrowIconManagedBranch: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    internal val managedBranchText: @Composable (() -> Unit) = {
        Text("我管理的分公司")
    }

    /**
     * Plain 26dp icon with no inner padding.
     */
    internal val branchManageIcon: @Composable (() -> Unit) = {
        AsyncImage(
            model = "https://img.example/branch_manage.png", modifier = Modifier
                .size(26.dp)
        )
    }

    /**
     * Same 26dp sizing as the other unpadded icons; only the image source differs.
     */
    internal val brandIcon: @Composable (() -> Unit) = {
        AsyncImage(
            model = "https://img.example/brand-g.png", modifier = Modifier
                .size(26.dp)
        )
    }

    internal val brandArrow: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    internal val agentCertText: @Composable (() -> Unit) = {
        Text("代理认证信息")
    }

    /**
     * Each icon's image source is fixed in the code, so changing an icon here means editing its
     * model string.
     */
    internal val agencyAgreementIcon: @Composable (() -> Unit) = {
        AsyncImage(
            model = "https://img.example/agency_agreement.png", modifier = Modifier
                .size(26.dp)
        )
    }

    internal val agentCertArrow: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    internal val agentAgreementText: @Composable (() -> Unit) = {
        Text("代理协议")
    }

    /**
     * The same image is loaded again by certificationIcon2 further down.
     */
    internal val certificationIcon: @Composable (() -> Unit) = {
        AsyncImage(
            model = "https://img.example/certification_information.png", modifier = Modifier
                .size(26.dp)
        )
    }

    internal val agentAgreementArrow: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    internal val agentGuideText: @Composable (() -> Unit) = {
        Text("代理指南")
    }

    /**
     * newbieGuideIcon2 repeats this exact content.
     */
    internal val newbieGuideIcon: @Composable (() -> Unit) = {
        AsyncImage(
            model = "https://img.example/newbie_guide.png", modifier = Modifier
                .size(26.dp)
        )
    }

    internal val agentGuideArrow: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    internal val superiorAgentText: @Composable (() -> Unit) = {
        Text("上级代理")
    }

    /**
     * Unpadded 26dp icon, matching the other icons in this group.
     */
    internal val upAgencyIcon: @Composable (() -> Unit) = {
        AsyncImage(
            model = "https://img.example/up_agency.png", modifier = Modifier
                .size(26.dp)
        )
    }

    internal val superiorAgentArrow: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    internal val platformServiceText: @Composable (() -> Unit) = {
        Text("平台客服")
    }

    /**
     * Like inviteCodeIcon, this adds 2dp padding, so the image draws at 22dp inside its 26dp box.
     */
    internal val mineKefuIcon: @Composable (() -> Unit) = {
        AsyncImage(
            model = "https://img.example/mine_kefu_a.png", modifier = Modifier
                .size(26.dp)
                .padding(2.dp)
        )
    }

    internal val platformServiceArrow: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    internal val branchAdminText: @Composable (() -> Unit) = {
        Text("分公司管理员")
    }

    /**
     * Also padded to a 22dp drawn area, unlike the unpadded icons around it.
     */
    internal val managerIcon: @Composable (() -> Unit) = {
        AsyncImage(
            model = "https://img.example/manager-o.png", modifier = Modifier
                .size(26.dp)
                .padding(2.dp)
        )
    }

    internal val adminArrow: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    internal val branchGuideText: @Composable (() -> Unit) = {
        Text("分公司指南")
    }

    /**
     * Same image and size as newbieGuideIcon, kept as a separate val.
     */
    internal val newbieGuideIcon2: @Composable (() -> Unit) = {
        AsyncImage(
            model = "https://img.example/newbie_guide.png", modifier = Modifier
                .size(26.dp)
        )
    }

    internal val branchGuideArrow: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    internal val branchAgreementText: @Composable (() -> Unit) = {
        Text("分公司协议")
    }

    /**
     * Same image and size as certificationIcon.
     */
    internal val certificationIcon2: @Composable (() -> Unit) = {
        AsyncImage(
            model = "https://img.example/certification_information.png", modifier = Modifier
                .size(26.dp)
        )
    }

    internal val branchAgreementArrow: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }

    /**
     * This val, mineKefuIcon2 and platformServiceArrow2 copy platformServiceText, mineKefuIcon and
     * platformServiceArrow, so one row's content can appear in two places on the screen.
     */
    internal val platformServiceText2: @Composable (() -> Unit) = {
        Text("平台客服")
    }

    /**
     * Keeps the same 2dp padding as mineKefuIcon, so both copies of the row draw the icon at 22dp.
     */
    internal val mineKefuIcon2: @Composable (() -> Unit) = {
        AsyncImage(
            model = "https://img.example/mine_kefu_a.png", modifier = Modifier
                .size(26.dp)
                .padding(2.dp)
        )
    }

    /**
     * Last copy of the shared arrow drawable.
     */
    internal val platformServiceArrow2: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_outline_keyboard_arrow_right_24)
        )
    }
}
