/*
 * Shows the content inside a modal navigation drawer only while the user ID is non-zero and the
 * tenant list is non-empty; otherwise it renders the content bare. The drawer follows a boolean
 * flow in a view model scoped to the hosting activity, so any code that obtains that same instance
 * can open or close it.
 */
package com.lornera.app.v3.console

import androidx.activity.compose.BackHandler
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.myktx.getActivity
import com.alrezo.tornado.uiv2.fengViewModel
import kotlinx.coroutines.launch

// Wraps the content in a modal navigation drawer when a user is logged in and tenants are present;
// otherwise shows the content alone.
@Composable
fun DrawerForMainAct(
    model: DrawerForMainActViewModel = viewModel<DrawerForMainActViewModel>(
        viewModelStoreOwner = checkNotNull(LocalContext.current.getActivity()) { "Current context is not a viewModelStoreOwner." },

        ),

    drawerContent: @Composable () -> Unit,
    content: @Composable () -> Unit

) {
    val context = LocalContext.current

    val owner = LocalLifecycleOwner.current

    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val userState = fengViewModel.userModel.collectAsState()
    // The empty initial list keeps the drawer hidden until the tenants flow first emits.
    val tenantStatus = fengViewModel.tenants.collectAsState(initial = emptyList())
    val drawerStatus=model.drawerStatus.collectAsState()

    if (userState.value.userID!=0&&tenantStatus.value.isNotEmpty()){

        // Keyed on the flag, so each change restarts the effect and cancels any open or close
        // animation still running.
        LaunchedEffect(drawerStatus.value) {
            if (drawerStatus.value)
                drawerState.open()
            else
                drawerState.close()
        }
        // Enabled only while open, so back presses on a closed drawer reach the activity.
        BackHandler(enabled = drawerState.isOpen) {
            // Closing suspends, so it runs in the scope tied to this composition.
            scope.launch {
                if (drawerState.isOpen)
                    drawerState.close()
            }
        }
        ModalNavigationDrawer(
            drawerContent = drawerContent,
            drawerState = drawerState,
            content = content
        )
    }else{
        content()
    }


}
