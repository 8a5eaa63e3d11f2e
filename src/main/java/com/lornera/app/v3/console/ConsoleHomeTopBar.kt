/*
 * Builds the console home top app bar and chooses one of three bars from the login and tenant
 * states. A logged-in user with tenants gets a Material3 TopAppBar. Its title and actions are
 * delegated to ConsoleHomeTitle and TopBarActions, which receive the shared states and view
 * models, and it shows an optional back arrow wired to the host's back dispatcher. A logged-in
 * user without tenants gets a centered bar sized from the platform action bar height. A logged-out
 * user gets a transparent welcome bar with bold white text in the font from getFontJinBuTi. Small
 * helpers wrap reading and writing state values.
 */
package com.lornera.app.v3.console

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.pxToDp
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.getFontJinBuTi
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import com.alrezo.tornado.model.bean.UserBean
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree

/**
 * Reads the flag value directly, so a caller inside composition subscribes to changes of this
 * state.
 */
private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing the value triggers recomposition of every reader of this state.
 */
private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Reads the current page state. A composable caller subscribes to it the same way readFlag does.
 */
private fun readPageStateData(state: MutableState<PageStateData>): PageStateData = state.value

/**
 * Only userState, tenantsState and backButtonState are read by this function itself. The other
 * states and view models are passed on unread to ConsoleHomeTitle and TopBarActions. Because the
 * first condition uses &&, tenantsState is read only when userID is nonzero, so a logged-out
 * composition does not subscribe to tenant changes. The context is used only for the action bar
 * height and the title font.
 */
@Composable
internal fun ConsoleHomeTopBar(
    context: Context,
    userState: androidx.compose.runtime.State<UserBean.Content>,
    tenantsState: androidx.compose.runtime.State<List<Tenant>>,
    scope: CoroutineScope,
    drawerModel: DrawerForMainActViewModel,
    backButtonState: androidx.compose.runtime.State<Boolean>,
    unreadState: androidx.compose.runtime.State<Tenant?>,
    dialogState: androidx.compose.runtime.State<Permission?>,
    expandedState: androidx.compose.runtime.MutableState<Boolean>,
    refreshState: androidx.compose.runtime.State<RoleTree?>,
    consoleModel: ConsoleViewModel,
    pageDataState: androidx.compose.runtime.State<Boolean>,
    loadingState: LoadingState
) {
    // Can be null outside an activity host, which is why the back handler uses safe calls.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current

    // The three branches split on userID and tenant count: 0 means not logged in, nonzero with
    // tenants shows the full console bar, nonzero without tenants shows only the join prompt. The
    // last branch's condition always holds when reached.
    if (userState.value.userID != 0 && tenantsState.value.isNotEmpty()) { // 已经登入用户有租户
        // Both container colors are white, so this bar keeps its color when content scrolls under
        // it. Status bar insets keep its content below the status bar. Zero start padding leaves
        // the title and navigation icon at the bar's own edges.
        TopAppBar(
            modifier = Modifier.fillMaxWidth().padding(start = 0.dp),
            title = {
                ConsoleHomeTitle(scope, drawerModel, backButtonState, tenantsState, unreadState, dialogState, expandedState, refreshState, consoleModel)
            },
            navigationIcon = {
                if (backButtonState.value) {
                    // Keyed on the dispatcher owner so the click lambda is rebuilt only when the
                    // owner changes, not on every recomposition.
                    val onBackClick = remember(onBackPressedDispatcher) {
                        {
                            // With no owner in the composition the click does nothing instead of
                            // throwing.
                            onBackPressedDispatcher?.onBackPressedDispatcher?.let { dispatcher ->
                                dispatcher.onBackPressed()
                            }
                            // Makes the lambda return Unit explicitly, matching the onClick type.
                            Unit
                        }
                    }
                    // Shown only while backButtonState is true; otherwise the navigation slot
                    // stays empty.
                    IconButton(
                        onClick = onBackClick
                    ) {
                        // No content description, so screen readers announce this button without a
                        // label.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            },
            actions = {
                TopBarActions(pageDataState, consoleModel, scope, loadingState, backButtonState)
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(R.color.white), // 设置背景色为白色
                scrolledContainerColor = colorResource(R.color.white) // 滚动时背景色也为白色
            )
        )
    } else if (userState.value.userID != 0) { // 已经登入用户无租户
        // The toolbar height is read in pixels and converted with pxToDp, so this bar matches the
        // platform action bar height instead of the Material default.
        val actionBarHeight = ScreenUtils.getActionBarHeight(context)
        // Only the title and expanded height are set. Colors and insets for this bar come from
        // CenterAlignedTopAppBar's defaults, so it has no back arrow and no actions.
        CenterAlignedTopAppBar(
            title = {
                Text(text = "加入租户")
            },
            expandedHeight = pxToDp(actionBarHeight)
        )
    } else if (userState.value.userID == 0) { // 未登入用户
        // The logged-out bar starts transparent and turns white only once content scrolls under
        // it, so the white title text sits over the screen background.
        TopAppBar(
            modifier = Modifier.fillMaxWidth().padding(start = 0.dp),
            title = {
                Text(
                    text = "欢迎使用禾苗通",
                    color = colorResource(R.color.white),
                    modifier = Modifier.offset(x = (-2).dp).padding(5.dp),
                    fontWeight = FontWeight.Bold,
                    fontSize = 22.sp,
                    fontFamily = FontFamily(getFontJinBuTi(context)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(R.color.translant),
                scrolledContainerColor = colorResource(R.color.white) // 滚动时背景色为白色
            )
        )
    }
}
