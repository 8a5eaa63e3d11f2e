/*
 * Builds the package editing screen by gathering its view models, collected state, dialogs, focus
 * tools and form fields, and passing them to helper functions. The edit model supplies a role tree
 * and the model being edited, and a packages model comes from activityViewModel. The form fields
 * and the page state are remembered here and passed as the same holders to the refresh helper, the
 * top bar helper and the content helper, so all three read and write shared values. On first
 * composition, a one-time effect waits half a second and then calls the refresh helper.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.zj.statelayout.PageState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * The main composable screen: it resolves its view models, collects state,
 * sets up the loading, dialog and focus handling, and lays out the scaffold.
 */
@Composable
fun PackageEditScreen(
    dest: PackageEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: PackageEditModel = viewModel(),
    rViewModel: PackagesViewModel = activityViewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // This holds the current lifecycle owner, not necessarily an activity, and is passed on to the
    // refresh and content helpers.
    val activity = LocalLifecycleOwner.current
    val allRolePermission = viewModel.availableRoleTree.collectAsState()
    val modelForEdit = viewModel.modelForEdit.collectAsState()
    val callback = LocalOnBackPressedDispatcherOwner.current

    // The loading dialog reads this state, and the top bar helper gets the same state so it can
    // show or hide the dialog.
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)

    // This is computed only once, from the role tree's value at first composition, because
    // remember has no key. A null tree gives LOADING, non-empty permissions give CONTENT, and a
    // tree with empty or null permissions gives EMPTY. After that, it changes only when a helper
    // writes to pageState.
    val pageState = remember {
        mutableStateOf(
            when {
                (allRolePermission.value == null) -> PageState.LOADING.obtain()
                ((allRolePermission.value?.permissions?.isNotEmpty() == true)) -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        )
    }

    // Each field starts empty, and the refresh helper receives these holders alongside the edit
    // model.
    val inputName = remember { mutableStateOf("") }
    val inputDescription = remember { mutableStateOf("") }
    val inputValidPeriodDays = remember { mutableStateOf("") }
    val inputValidPeriodHours = remember { mutableStateOf("") }
    val selectRootPermissionId = remember { mutableStateOf("") }
    val keyboard = LocalSoftwareKeyboardController.current
    val focus = LocalFocusManager.current
    val periodHoursFocusRequester = remember { FocusRequester() }

    // The remark state drives SimpleDialog, which also gets the back-press dispatcher owner.
    val remark = rememberCommonShowState()
    SimpleDialog(remark, dispatcherOwner = callback)

    // The Unit key makes this run once each time the screen enters composition. Leaving
    // composition cancels it, even during the delay.
    LaunchedEffect(key1 = Unit) {
        delay(500.milliseconds)
        packageEditScreenRefreshData(
            viewModel,
            remark,
            activity,
            rViewModel,
            dest,
            inputName,
            inputDescription,
            inputValidPeriodDays,
            inputValidPeriodHours,
            selectRootPermissionId,
            pageState
        )
    }
    //真正创建PackageEditScreen页面的UI代码/工作：
    Scaffold(
        modifier = modifier,
        topBar = {
            packageEditScreenLambda24(
                dest,
                callback,
                focus,
                allRolePermission,
                coroutineScope,
                loadingState,
                viewModel,
                modelForEdit,
                rViewModel,
                pageState,
                inputName,
                inputDescription,
                inputValidPeriodDays,
                inputValidPeriodHours,
                selectRootPermissionId
            )
        }
    ) {
        // The final argument is the scaffold's inner padding, passed on to the content helper.
        PackageEditScreenContent(
            coroutineScope,
            viewModel,
            remark,
            activity,
            rViewModel,
            dest,
            pageState,
            inputName,
            inputDescription,
            inputValidPeriodDays,
            inputValidPeriodHours,
            selectRootPermissionId,
            focus,
            context,
            keyboard,
            allRolePermission,
            periodHoursFocusRequester,
            it
        )
    }
}
