/*
 * Chooses and draws the console home screen's top app bar from the current user and tenant list.
 * ConsoleHomeContent reads both states on each recomposition and picks one of three bars: a full
 * bar whose title and actions come from other composables, a welcome bar for userID 0, or a plain
 * centered title bar. State holders and view models pass through unchanged to the title and action
 * composables, so those composables share them. ConsoleBackButton shows only while the form is
 * visible and forwards taps to the system back dispatcher.
 */
package com.alrezo.tornado.compose.console

import android.content.Context
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.IconButton
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.pxToDp
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.getFontJinBuTi
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

/**
 * Reading value here during composition subscribes the calling composable to later changes of this
 * state.
 */
private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlag(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

/**
 * Returns the page state as it is at the call, so a caller that keeps the result will not see
 * later writes.
 */
private fun readPageState(state: MutableState<PageStateData>): PageStateData = state.value

@Composable
private fun ConsoleHomeContent(
    context: Context,
    user: State<UserBean.Content?>,
    tenants: State<List<Tenant>>,
    screenScope: CoroutineScope,
    registerVm: DrawerForMainActViewModel,
    showForm: State<Boolean>,
    dataVersion: State<Int>,
    types: State<*>,
    typeIndex: MutableState<Int>,
    rowsAdd: State<Int>,
    model: ConsoleViewModel,
    tenantMenuExpanded: State<Boolean>,
    argLd: LoadingState,
) {
    // A CompositionLocal can only be read during composition, so the owner is captured here and
    // handed to the back button rather than looked up inside its click handler.
    val backOwner = LocalOnBackPressedDispatcherOwner.current
    val admin = user.value
    // A missing user counts as a signed-in one here; only userID 0 gets the welcome bar.
    if ((admin == null || admin.userID != 0) && tenants.value.isNotEmpty()) {
        // The title, the back button and the actions all receive the same showForm state, so one
        // change to it updates all three together.
        TopAppBar(
            modifier = Modifier.fillMaxWidth().padding(start = 0.dp),
            title = {
                ConsoleHomeAppBarTitle(
                    scope = screenScope,
                    vm = registerVm,
                    showForm = showForm,
                    tenants = tenants,
                    dataVersion = dataVersion,
                    types = types,
                    typeIndex = typeIndex,
                    rowsAdd = rowsAdd,
                    model = model,
                )
            },
            navigationIcon = { ConsoleBackButton(backOwner, showForm) },
            actions = {
                ConsoleHomeActions(
                    tenantMenuExpanded,
                    model,
                    screenScope,
                    argLd,
                    showForm,
                )
            },
            colors =
                TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = R.color.white),
                    scrolledContainerColor = colorResource(id = R.color.white),
                ),
            windowInsets = WindowInsets.statusBars,
        )
    } else if (admin != null && admin.userID == 0 && admin != null && admin.userID == 0) {
        // Reached only when the user is present with userID 0, whatever the tenant list holds; for
        // example userID 0 with three tenants fails the first test and lands here.
        TopAppBar(
            modifier = Modifier.fillMaxWidth().padding(start = 0.dp),
            windowInsets = WindowInsets.statusBars,
            title = {
                Text(
                    modifier = Modifier.offset(x = (-2).dp).padding(5.dp),
                    text = "欢迎使用农卷风",
                    color = colorResource(id = R.color.white),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(getFontJinBuTi(context)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            },
            colors =
                TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = R.color.translant),
                    scrolledContainerColor = colorResource(id = R.color.white),
                ),
        )
    } else {
        // This is the fallback for an empty tenant list with a null or non-zero user, such as user
        // 5 with no tenants. The bar height is the device action bar height converted from pixels
        // to dp.
        CenterAlignedTopAppBar(
            title = { ConsoleTitle() },
            expandedHeight =
                pxToDp(
                    pxValue = ScreenUtils.getActionBarHeight(context),
                ),
        )
    }
}

@Composable
private fun ConsoleBackButton(
    backOwner: OnBackPressedDispatcherOwner?,
    showForm: State<Boolean>,
) {
    // While the form is hidden nothing is drawn, which leaves the navigation slot empty.
    if (showForm.value) {
        // Keying remember on backOwner reuses the same lambda until the owner changes. If there is
        // no owner, the safe calls make a tap do nothing.
        val onBack: () -> Unit = remember(backOwner) { { backOwner?.onBackPressedDispatcher?.onBackPressed() } }
        IconButton(onClick = onBack) { ConsoleBackIcon() }
    }
}
