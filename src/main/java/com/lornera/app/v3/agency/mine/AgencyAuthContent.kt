/*
 * Composables for the agency authorisation page body and the pieces of its review-status dialog.
 * AgencyAuthContent reads the caller's user state and shows either the wait-login screen or a
 * DefaultStateLayout, whose content is a swipe container holding AgencyInfo. Every piece of state
 * arrives as State or MutableState, so the caller owns it and these functions only read or write
 * it through delegates. The caller also supplies refresh as a suspend function. It runs from a
 * LaunchedEffect when auth info is missing, and from the state layout's retry callback through the
 * given scope.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.getFengViewModel
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 认证提示弹窗标题，按审核状态显示
 */
@Composable
private fun AuthDialogTitle(authInfoState: State<AuthInfoDetails?>) {
    val authInfo by authInfoState
    // The title and the body switch on the same state field. Codes 0 and 2 get text in both, and
    // any other code pairs the fallback title with an empty body.
    Text(
        when (authInfo?.state) {
            // The state codes 0 and 2 are the only ones with their own title; any other value, or
            // no auth info yet, falls back to the generic heading.
            0 -> "\u60a8\u7684\u4ee3\u7406\u8ba4\u8bc1\u6b63\u5728\u5ba1\u6838\u4e2d"
            2 -> "\u60a8\u7684\u4ee3\u7406\u8ba4\u8bc1\u5ba1\u6838\u4e0d\u901a\u8fc7"
            else -> "\u6e29\u99a8\u63d0\u793a"
        }
    )
}

/**
 * 认证提示弹窗内容，按审核状态显示
 */
@Composable
private fun AuthDialogText(authInfoState: State<AuthInfoDetails?>) {
    val authInfo by authInfoState
    Text(
        when (authInfo?.state) {
            0 -> "\u6709\u4efb\u4f55\u7591\u95ee\u8bf7\u8054\u7cfb\u5e73\u53f0"
            2 -> "\u8bf7\u91cd\u65b0\u63d0\u4ea4\u4ee3\u7406\u8ba4\u8bc1\uff0c\u6709\u4efb\u4f55\u7591\u95ee\u8bf7\u8054\u7cfb\u5e73\u53f0"
            else -> ""
        }
    )
}

/**
 * 认证提示弹窗按钮：联系客服 / 关闭弹窗
 */
@Composable
private fun AuthDialogButtons(showDialogState: MutableState<Boolean>) {
    // Writing to showDialog sets the caller's MutableState, so whoever renders the dialog decides
    // its visibility from that same object.
    var showDialog by showDialogState
    // This button does not touch showDialog, so the dialog stays open after getServiceIM is
    // called.
    TextButton({ getFengViewModel().getServiceIM() }) {
        Text("联系平台")
    }
    // Only hides the dialog; contacting the platform goes through the button above.
    TextButton({ showDialog = false }) {
        Text("确定")
    }
}

/**
 * 页面主体：未登录时显示等待登录页，否则加载认证信息
 */
@Composable
internal fun AgencyAuthContent(
    authInfoState: State<AuthInfoDetails?>,
    refresh: suspend () -> Unit,
    scope: CoroutineScope,
    userState: State<UserBean.Content?>,
    pageStateState: MutableState<PageStateData>,
    focusManager: FocusManager,
    refreshState: UltraSwipeRefreshState,
    scrollState: ScrollState,
    paddingValues: PaddingValues,
) {
    val user by userState
    val authInfo by authInfoState
    // pageState is read during composition, so when the caller changes it, the layout recomposes
    // with the new page state.
    val pageState by pageStateState
    // A null user or a userID of 0 both count as logged out and show the wait-login screen instead
    // of loading.
    if (user != null && user!!.userID != 0) {
        // Keyed on Unit, so this runs once per entry into the logged-in branch; the null check
        // skips the fetch when auth info is already loaded.
        LaunchedEffect(Unit) {
            if (authInfo == null) refresh()
        }
        // The retry callback is a plain lambda that cannot suspend, so it launches refresh in the
        // caller's scope instead of calling it directly.
        DefaultStateLayout(
            Modifier.padding(paddingValues).fillMaxSize(),
            pageState,
            { scope.launch { refresh() } }
        ) {
            AgencyAuthRefreshContent(focusManager, refreshState, scrollState)
        }
    } else {
        WaitLoginScreen(Modifier.padding(paddingValues).fillMaxSize())
    }
}

/**
 * Wraps AgencyInfo in the swipe container. The caller's refresh state and scroll state are used as
 * given, so nothing here is remembered locally.
 */
@Composable
private fun AgencyAuthRefreshContent(
    focusManager: FocusManager,
    refreshState: UltraSwipeRefreshState,
    scrollState: ScrollState,
) {
    // Both refresh and load-more callbacks are empty, and pull-to-refresh is off, so the swipe
    // container only supplies indicators and the tap-to-dismiss area.
    UltraSwipeRefresh(
        refreshState,
        {},
        {},
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_v2))
            // 点击空白处收起键盘
            .clickableNoRipple { focusManager.clearFocus(true) },
        refreshEnabled = false,
        loadMoreEnabled = true,
        headerIndicator = { ClassicRefreshHeader(it) },
        footerIndicator = { ClassicRefreshFooter(it) },
    ) {
        AgencyInfo(scrollState)
    }
}
