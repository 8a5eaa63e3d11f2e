/*
 * Renders the console's tenant list as one lazy column: a sticky search bar, an entry card shown
 * only when the signed-in user owns no tenant, the user's own tenants, a label, a sticky header
 * with rows for tenants owned by others, and a footer. Tenants are split by comparing each
 * Tenant.userId with the user's userID, so the same list is filtered twice and every tenant lands
 * in exactly one of the two groups. The entry card keeps two dialog states of its own, and its
 * button either fills and shows one dialog or shows the other, depending on the device's Android
 * version. Shared state such as edit mode, the loading model and the add/edit dialog states is
 * passed in and handed unchanged to each Tenant row.
 */
package com.lornera.app.v3.console

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Owns no state except the two dialog states created inside the entry item; coroutineContext is
 * the scope that runs the delayed work launched from button clicks.
 */
@Composable
private fun ConsoleTenantsContent(
    scrollStateOfTenants: LazyListState,
    tenantViewModel: ConsoleViewModel,
    userState: State<UserBean.Content>,
    swipeRefreshState: UltraSwipeRefreshState,
    loadingModel: LoadingState,
    drawerForMainActViewModel: DrawerForMainActViewModel,
    myTenantsState: State<List<Tenant>>,
    isEditingState: MutableState<Boolean>,
    currentTenantState: State<*>,
    alertForTenantAddState: CommonShowState,
    alertForTenantEditState: CommonShowState,
    coroutineContext: CoroutineScope,
) {
    // Items are spaced 5dp apart and the list gets 20dp of bottom padding so the footer is not
    // flush with the edge; scrollStateOfTenants keeps the scroll position outside this function.
    LazyColumn(modifier = Modifier.fillMaxSize(), state = scrollStateOfTenants, verticalArrangement = Arrangement.spacedBy(5.dp), contentPadding = PaddingValues(bottom = 20.dp)) {
        // Stays pinned at the top while the list scrolls until the sub-console sticky header below
        // reaches the top and takes its place.
        stickyHeader { SearchBarForTenants() }

        // 当前用户名下没有控制台时显示开通入口
        if (myTenantsState.value.firstOrNull { it.userId == userState.value.userID } == null) {
            item {
                // These are separate from the alertForTenantAddState and alertForTenantEditState
                // passed in and are used only by the dialogs and button in this item.
                val alertForTenantCreatingState = rememberCommonShowState()
                val alertForOpenTenantState = rememberCommonShowState()

                if (alertForTenantCreatingState.show) {
                    AlertDialog(
                        onDismissRequest = {
                            alertForTenantCreatingState.show = false
                        },
                        confirmButton = {
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                                // With any title other than 账号授权 a click just closes the dialog;
                                // with that title the dialog stays open, and if no refresh is
                                // running it starts the pull-to-refresh state, waits one second,
                                // reloads tenants and only then closes, while during a running
                                // refresh the click does nothing.
                                OutlinedButton(onClick = {
                                    if (alertForTenantCreatingState.title != "账号授权") alertForTenantCreatingState.show = false
                                    if (loadingModel.isRefreshing.value != true) {
                                        if (alertForTenantCreatingState.title == "账号授权") {
                                            loadingModel.start(LoadingStates.PullToRefreshing)
                                            coroutineContext.launch {
                                                delay(1000)
                                                // tag picks the second argument of getMyTenants: tag
                                                // 1 passes 0 and tag 3 passes 1, and any other tag
                                                // skips the reload but still closes the dialog after
                                                // the delay.
                                                if (alertForTenantCreatingState.tag == 1) {
                                                    tenantViewModel.getMyTenants(swipeRefreshState, 0)
                                                } else if (alertForTenantCreatingState.tag == 3) {
                                                    tenantViewModel.getMyTenants(swipeRefreshState, 1)
                                                }
                                                alertForTenantCreatingState.show = false
                                            }
                                        }
                                    }
                                }) {
                                    Text("确定", Modifier, colorResource(R.color.alertPositiveColor))
                                }
                            }
                        },
                        modifier = Modifier.background(colorResource(id = R.color.white), RoundedCornerShape(10.dp)),
                        title = {
                            Text("提示")
                        },
                        text = {
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                                // This dialog's body shows message, whereas the open dialog below
                                // shows its title in the body.
                                Text(alertForTenantCreatingState.message, fontSize = 15.sp, lineHeight = 20.sp)
                            }
                        },
                        shape = RoundedCornerShape(10.dp),
                        containerColor = Color.Transparent,
                        properties = DialogProperties(
                            dismissOnBackPress = false, // 点击返回按钮不会关闭对话框
                            dismissOnClickOutside = false // 点击非按钮区域不会关闭对话框
                        )
                    )
                }

                // Opened only from the entry button on devices at or above BAKLAVA; its single
                // button just closes it.
                if (alertForOpenTenantState.show) {
                    AlertDialog(
                        onDismissRequest = {
                            alertForOpenTenantState.show = false
                        },
                        confirmButton = {
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                                OutlinedButton(onClick = {
                                    alertForOpenTenantState.show = false
                                }) {
                                    Text("立即开通", Modifier, colorResource(R.color.alertPositiveColor))
                                }
                            }
                        },
                        modifier = Modifier.background(colorResource(id = R.color.white), RoundedCornerShape(10.dp)),
                        title = {
                            Text("提示")
                        },
                        text = {
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                                Text(alertForOpenTenantState.title, fontSize = 15.sp, lineHeight = 20.sp)
                            }
                        },
                        shape = RoundedCornerShape(10.dp),
                        containerColor = Color.Transparent,
                        properties = DialogProperties(
                            dismissOnBackPress = false, // 点击返回按钮不会关闭对话框
                            dismissOnClickOutside = false // 点击非按钮区域不会关闭对话框
                        )
                    )
                }

                Column(modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    Button(
                        onClick = {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.BAKLAVA) {
                                if (loadingModel.isLoading() != true) {
                                    loadingModel.start(LoadingStates.LoadMoreLoading)
                                    coroutineContext.launch {
                                        delay(1500)
                                        alertForTenantCreatingState.title = "系统提示"
                                        alertForTenantCreatingState.message = "您的手机操作系统版本低于 Android 16，无法使用最新功能，请升级你的系统"
                                        alertForTenantCreatingState.show = true
                                    }
                                }
                            } else {
                                // On newer devices the creating dialog is cleared and hidden
                                // before the open dialog is shown, so this branch never leaves
                                // both visible.
                                alertForTenantCreatingState.title = ""
                                alertForTenantCreatingState.message = ""
                                alertForTenantCreatingState.show = false
                                alertForOpenTenantState.show = true
                            }
                        },
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 20.dp), content = {
                            Text("添加我的 产品工程", style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold))
                        })
                    Text("让农业更高效，让农事更轻松", Modifier.padding(10.dp).align(Alignment.CenterHorizontally), colorResource(R.color.carbon_grey_600), fontSize = 13.sp, textAlign = TextAlign.Center)
                }
            }
        }

        // Own tenants come first; key = it.id must be unique across the whole column, because
        // Compose rejects duplicate keys in one lazy list.
        myTenantsState.value.filter { it.userId == userState.value.userID }.let { list ->
            items(list, key = { it.id }) { tenant ->
                Tenant(alertForTenantEditState, coroutineContext, loadingModel, drawerForMainActViewModel, tenant, currentTenantState, userState, isEditingState, alertForTenantAddState)
            }
        }

        // This label is placed after the owned rows, not above them.
        item {
            Text("我的 产品工程", Modifier.padding(10.dp), colorResource(R.color.carbon_grey_800), fontSize = 16.sp)
        }

        // The sub-console header with its edit toggle appears only when at least one tenant
        // belongs to another user; once pinned it replaces the search bar at the top.
        if (myTenantsState.value.any { it.userId != userState.value.userID }) {
            stickyHeader {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Text("子控制台", Modifier.padding(10.dp), fontSize = 16.sp)

                    Spacer(Modifier.weight(1f))

                    // Flips the shared isEditingState that every Tenant row and the footer read.
                    IconButton(onClick = {
                        isEditingState.value = !(isEditingState.value)
                    }, Modifier.padding(end = 20.dp)) {
                        // Shows a close icon while editing and a brush icon otherwise, so the same
                        // button both enters and leaves edit mode.
                        Icon(painterResource(if(isEditingState.value) R.drawable.ic_baseline_close_24 else R.drawable.ic_baseline_brush_24), Modifier.size(16.dp), colorResource(R.color.green_v5))
                    }
                }
            }
        }

        // Same filter as above with the condition inverted, so no tenant appears in both groups.
        myTenantsState.value.filter { it.userId != userState.value.userID }.let { list ->
            items(list, key = { it.id }) { tenant ->
                Tenant(alertForTenantEditState, coroutineContext, loadingModel, drawerForMainActViewModel, tenant, currentTenantState, userState, isEditingState, alertForTenantAddState)
            }
        }

        item {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // Footer text follows isEditingState: the edit-mode notice while editing,
                // otherwise the all-loaded notice.
                Text(if (isEditingState.value) "当前为编辑模式" else "已全部加载", Modifier.padding(vertical = 10.dp).align(Alignment.Center), colorResource(R.color.grey_v3), fontSize = 12.sp)
            }
        }
    }
}
