/*
 * Builds the Compose screen for creating or editing a tenant. It collects the edit view model's
 * flows and keeps local states for the name, user name, package name and page state. It hands
 * those same state objects to both the top bar and the content lambda, so a change made in one
 * part is seen by the other. When the destination has an id, the matching tenant is copied from
 * the shared tenants list into modelForEdit, which then fills the name field. Data loading starts
 * once, half a second after the first composition.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.myktx.getActivity
import com.zj.statelayout.PageState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * rViewModel comes from the store of the activity found from the current context, so its list
 * outlives this screen. If no activity is found, error throws IllegalStateException during
 * composition.
 */
@Composable
fun TenantsEditScreen(
    dest: TenantsEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: TenantsEditViewModel = viewModel(),
    rViewModel: TenantsViewModel = viewModel(
        LocalContext.current.getActivity() ?: error("Current context is not a viewModelStoreOwner.")
    )
) {
    val mContext = LocalContext.current
    val mScope = rememberCoroutineScope()
    val mLifecycleOwner = LocalLifecycleOwner.current
    val mOnBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    val modelForEditState = viewModel.modelForEdit.collectAsState()
    val availableRoleTreeState = viewModel.availableRoleTree.collectAsState()
    val pickPackagesState = viewModel.pickPackages.collectAsState()
    val pickUserState = viewModel.pickUser.collectAsState()

    val userNameState = remember { mutableStateOf<String?>(null) }
    val packageNameState = remember { mutableStateOf<String?>(null) }

    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingState)

    // Chosen only once, from the tree value at first composition: a null tree gives LOADING, a
    // tree with null or empty permissions gives EMPTY, and anything else gives CONTENT. Because
    // remember has no key, later tree changes do not recompute it; only writes to mPageState
    // change it.
    val mPageState = remember {
        mutableStateOf(
            when (availableRoleTreeState.value) {
                null -> PageState.LOADING.obtain()
                else -> if (availableRoleTreeState
                        .value?.permissions
                        .isNullOrEmpty()
                ) {
                    PageState.EMPTY.obtain()
                } else {
                    PageState.CONTENT.obtain()
                }
            }
        )
    }

    // Starts empty and is filled from the edited tenant by the effect below.
    val nameState = remember { mutableStateOf("") }

    val mKeyboardController = LocalSoftwareKeyboardController.current
    val mFocusManager = LocalFocusManager.current
    val mFocusRequester = remember { FocusRequester() }

    // Keyed on Unit, so it runs once per composition entry. If the list is null or has no tenant
    // with this id, modelForEdit is set to null.
    LaunchedEffect(key1 = Unit) {
        if (dest.id != null) {
            viewModel.modelForEdit.value = rViewModel.list.value?.firstOrNull { it.id == dest.id }
        }
    }

    // Restarts whenever modelForEdit changes. A null value leaves the name as it is, so text the
    // user typed is kept.
    LaunchedEffect(key1 = modelForEditState.value) {
        modelForEditState.value?.let {
            nameState.value = it.info.name
        }
    }

    // The dialog state is shared with refreshData as notAvailableState.
    val bottomShowState = rememberCommonShowState()
    SimpleDialog(state = bottomShowState, dispatcherOwner = mOnBackPressedDispatcherOwner)

    // Loads the screen data after a short delay
    LaunchedEffect(key1 = Unit, block = {
        delay(500.milliseconds)
        refreshData(
            model = viewModel,
            notAvailableState = bottomShowState,
            lifecycleOwner = mLifecycleOwner,
            rViewModel = rViewModel,
            dest = dest,
            name = nameState,
            userName = userNameState,
            packageName = packageNameState,
            pageState = mPageState
        )
    })

    // The top bar receives the name and user name states that the content lambda edits, so it
    // reads the values currently entered.
    Scaffold(
        modifier = modifier,
        topBar = {
            TenantsEditTopBar(
                dest = dest,
                onBackPressed = mOnBackPressedDispatcherOwner,
                focusManager = mFocusManager,
                onCollectState = pickUserState,
                onAvailableRoleTree = availableRoleTreeState,
                onCollectPackages = pickPackagesState,
                scope = mScope,
                loadingState = loadingState,
                model = viewModel,
                modelForEditState = modelForEditState,
                rViewModel = rViewModel,
                pageState = mPageState,
                name = nameState,
                userName = userNameState
            )
        },
        content = { padding ->
            tenantsEditScreenLambda26(
                pageState = mPageState,
                manager = mFocusManager,
                context = mContext,
                controller = mKeyboardController,
                infoState = pickUserState,
                dest = dest,
                scope = mScope,
                model = viewModel,
                packageState = pickPackagesState,
                tenantState = modelForEditState,
                treeState = availableRoleTreeState,
                requester = mFocusRequester,
                itemState0 = nameState,
                itemState1 = userNameState,
                itemState2 = packageNameState,
                padding = padding
            )
        }
    )
}
