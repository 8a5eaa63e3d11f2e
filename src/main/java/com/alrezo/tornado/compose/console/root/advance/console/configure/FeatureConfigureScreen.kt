/*
 * Builds a navigation host whose start screen loads a role's permission tree through the view
 * model and lets each permission request add or edit navigation. The public composable owns the
 * NavController and maps each destination to its content. At the start destination it passes two
 * lambdas that navigate to FeatureConfigureEditScreenDest with the same id and a 0 or 1 flag. The
 * internal screen fetches role trees only when viewModel.role is still null, stores the first
 * result back into that LiveData, and renders from the observed value, so the store and the
 * display share one source. A failed fetch shows a dialog and an error page instead.
 */
package com.alrezo.tornado.compose.console.root.advance.console.configure

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.console.PermissionTitle
import com.alrezo.tornado.compose.console.sys.base.account.role.RenderPermissionAndChild
import com.alrezo.tornado.compose.console.sys.base.account.role.inflateState
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.TooltipBoxDef
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.composableDef
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.api.console.collapseDeep
import com.zj.statelayout.PageState

@Composable
fun FeatureConfigureScreen(
    modifier: Modifier = Modifier,
    viewModel: FeatureConfigureViewModel = activityViewModel()
) {
    // Remembered so the same controller and its back stack survive recomposition of this host.
    val navController = rememberNavController()
    val mStartDestination = FeatureConfigureDest
    NavHost(
        navController,
        mStartDestination,
        modifier
    ) {
        // The call inside passes nav2Add and nav2Edit, which only the internal overload declares,
        // so it resolves to that overload rather than recursing into this function.
        composableDef<FeatureConfigureDest> {
            // Both routes carry the same id, and the second argument tells the destination apart:
            // 0 for add and 1 for edit.
            FeatureConfigureScreen(nav2Add = {
                navController.navigate(FeatureConfigureEditScreenDest(it, 0))
            }, nav2Edit = {
                navController.navigate(FeatureConfigureEditScreenDest(it, 1))
            })
        }
        composableDef<FeatureConfigureEditScreenDest> {
        }
    }

}

@Composable
internal fun FeatureConfigureScreen(
    modifier: Modifier = Modifier,
    viewModel: FeatureConfigureViewModel = activityViewModel(),
    nav2Add: (id: String) -> Unit,
    nav2Edit: (id: String) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val backPressedOwner = LocalOnBackPressedDispatcherOwner.current

    // Observed as Compose state, so the assignment to viewModel.role in the effect below
    // recomposes the list and the top-bar actions.
    val roleValue = viewModel.role.observeAsState()


    // Chosen once when first composed. If a role is already cached, for example when coming back
    // to this screen, the content shows at once with no loading page. After that, only the effect
    // changes pageState.
    val pageState = remember {
        mutableStateOf(
            if (roleValue.value == null)
                obtain(PageState.LOADING)
            else
                obtain(PageState.CONTENT)
        )
    }

    val columnState = rememberScrollState()

    DefaultLoadingDialog(state = rememberLoadingState())

    // Holds the title, content and show flag that the effect fills in when the fetch fails.
    val unAvailableDialog = rememberCommonShowState()
    SimpleDialog(unAvailableDialog, backPressedDispatcherOwner = backPressedOwner)

    // Keyed on Unit, so it runs once each time the screen enters composition. The early return
    // skips the request when a role is already cached.
    LaunchedEffect(Unit) {
        if (roleValue.value != null) return@LaunchedEffect
        // The result is Result-like: a failure is read through exceptionOrNull and a success
        // through onSuccess, and the success value may itself be null.
        val req = viewModel.consoleRoleTress()

        req.exceptionOrNull()?.let {
            unAvailableDialog.title = "温馨提示"
            // Falls back to a fixed message when the exception carries none.
            unAvailableDialog.content = it.message ?: "您暂时无法使用本功能"
            unAvailableDialog.show = true

            // The error page replaces the content, so the list is not shown after a failure.
            pageState.value = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
        }

        req.onSuccess {
            it?.let {
                // Only the first entry's permissions are prepared, against this screen's lifecycle
                // owner. This happens before the role is published on the next line, so the tree
                // is prepared before any permission is rendered.
                it.firstOrNull()?.role?.permissions?.also { permission ->
                    permission.inflateState(lifecycleOwner)
                }
            }
            // A null or empty list stores null here while the page still switches to CONTENT. In
            // that case the column shows only the trailing spacer and the top-bar actions stay
            // hidden.
            viewModel.role.value = it?.firstOrNull()
            pageState.value = obtain(PageState.CONTENT)
        }
    }

    Scaffold(modifier, topBar = {
        TopAppBar(
            title = { PermissionTitle(permission = viewModel.permission) },
            modifier = Modifier.fillMaxWidth(),
            windowInsets = WindowInsets.statusBars,
            navigationIcon = {
                IconButton(onClick = {
                    backPressedOwner?.onBackPressedDispatcher?.onBackPressed()
                }) {
                }
            },
            actions = {
                if (roleValue.value != null) {
                    TooltipBoxDef(
                        title = {
                        }
                    ) {
                        // Calls collapseDeep(false) on each top-level permission, which the
                        // extension presumably applies down through the tree. The button exists
                        // only once a role is loaded.
                        IconButton(onClick = {
                            roleValue.value?.let {
                                it.role?.let {
                                    it.permissions?.forEach {
                                        it.collapseDeep(false)
                                    }
                                }
                            }
                        }) {

                        }
                    }
                }
                if (roleValue.value != null) {
                    TooltipBoxDef(
                        title = {
                        }) {
                        // Same traversal as the button above, with the opposite flag of true.
                        IconButton(onClick = {
                            roleValue.value?.let {
                                it.role?.let {
                                    it.permissions?.forEach {
                                        it.collapseDeep(true)
                                    }
                                }
                            }
                        }) {

                        }
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                scrolledContainerColor = colorResource(R.color.white)
            )
        )
    }, content = {
        WaitLoginScreen(modifier = Modifier
            .padding(it)
            .fillMaxSize()) {

            // Shows the loading, error or content view according to pageState, so the column below
            // is composed only in the CONTENT state.
            DefaultStateLayout(
                modifier = Modifier.fillMaxSize(),
                stateData = pageState.value
            ) {

                // Shares columnState with the Column's verticalScroll, which lets the back-to-top
                // button read and reset that column's scroll position.
                BoxWithBackToTopButton(scrollState = columnState) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(columnState)
                            .background(colorResource(R.color.white)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        roleValue.value?.let { rt ->
                            rt.role?.let { r ->
                                r.permissions?.forEach {
                                    // Each top-level permission starts at depth 2 and receives the
                                    // navigation callbacks, so items anywhere in its subtree can
                                    // trigger add or edit.
                                    RenderPermissionAndChild(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp), it, deep = 2, nav2Add = nav2Add, nav2Edit = nav2Edit
                                    )
                                }
                            }
                        }
                        // Ends the scrolling content with a 10dp gap followed by a 90dp grey
                        // block.
                        Spacer(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth()
                                .height(90.dp)
                                .background(colorResource(R.color.grey_v2))
                        )
                    }

                }
            }
        }
    })

}
