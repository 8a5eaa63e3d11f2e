/*
 * Wraps the content in a modal navigation drawer only when the user ID is not 0 and the tenant
 * list is non-empty; otherwise it shows the content alone. While the drawer is shown, values from
 * drawerStatus open or close it, and back presses close it while it is open.
 */
package com.alrezo.tornado.compose.console

import androidx.activity.compose.BackHandler
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import kotlinx.coroutines.launch

@Composable
fun DrawerForMainAct(
    model: DrawerForMainActViewModel = activityViewModel(),
    drawerContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)

    // 观察 ViewModel 的数据
    val userContent by fengViewModel.userModel.observeAsState()
    val tenants by fengViewModel.tenants.observeAsState(emptyList())

    // 判断是否应该显示抽屉布局
    val shouldShowDrawer = userContent?.userID != 0 && tenants?.isNotEmpty() == true

    // A null userContent still passes the ID check, because null != 0, so the tenant list alone
    // decides.
    if (shouldShowDrawer) {
        // Open or close the drawer when the view model asks for it.
        val observer = remember(scope, drawerState) {
            Observer<Boolean> { open ->
                scope.launch {
                    // open and close are suspend calls, which is why they are launched in the
                    // remembered scope.
                    if (open) drawerState.open() else drawerState.close()
                }
            }
        }
        // This runs on every recomposition, and LiveData ignores a repeated observe of the same
        // observer with the same owner.
        model.drawerStatus.observe(owner, observer)

        // Intercept back navigation when the drawer is open.
        BackHandler(enabled = drawerState.isOpen) {
            scope.launch { drawerState.close() }
        }

        ModalNavigationDrawer(
            drawerContent = drawerContent,
            drawerState = drawerState,
            content = content,
        )
    } else {
        // 如果条件不满足，直接显示内容，无抽屉布局
        content()
    }
}
