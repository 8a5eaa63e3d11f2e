package com.lornera.app.v3.console.root.advance.console.configure

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.collapseDeep
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.console.sys.base.account.role.inflateState
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.composableDef
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.zj.statelayout.PageState

/** Feature configuration: the feature tree, and the edit screen for adding or editing a feature. */
@Composable
fun FeatureConfigureScreen(
    modifier: Modifier = Modifier,
    viewModel: FeatureConfigureViewModel = activityViewModel()
) {
    val navController = rememberNavController()
    // The tree is the start destination and the edit screen is pushed on top of it, so back from
    // the edit screen returns to the tree.
    NavHost(navController, FeatureConfigureDest, modifier) {
        composableDef<FeatureConfigureDest> {
            // Add and edit open the same edit destination: 0 adds under the id, 1 edits the id.
            FeatureConfigureScreen(nav2Add = {
                navController.navigate(FeatureConfigureEditScreenDest(it, 0))
            }, nav2Edit = {
                navController.navigate(FeatureConfigureEditScreenDest(it, 1))
            })
        }
        composableDef<FeatureConfigureEditScreenDest> {
            // The id and the add/edit mode are read back from the typed route.
            FeatureConfigureEditScreen(it.toRoute<FeatureConfigureEditScreenDest>())
        }
    }
}

/** The feature tree of the first role; each feature row offers add (a child) and edit. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FeatureConfigureScreen(
    modifier: Modifier = Modifier,
    viewModel: FeatureConfigureViewModel = activityViewModel(),
    nav2Add: (id: String) -> Unit,
    nav2Edit: (id: String) -> Unit
) {
    // This owner is passed to inflateState when the permission states are created.
    val lifecycleOwner = LocalLifecycleOwner.current
    val backPressedOwner = LocalOnBackPressedDispatcherOwner.current
    val roleValue = viewModel.role.collectAsState()

    // A role already held by the activity-scoped view model shows at once; otherwise it loads.
    val pageState = remember {
        mutableStateOf(if (roleValue.value == null) obtain(PageState.LOADING) else obtain(PageState.CONTENT))
    }
    val columnState = rememberScrollState()
    // Shown only when the role load fails.
    val unAvailableDialog = rememberCommonShowState()
    SimpleDialog(unAvailableDialog, dispatcherOwner = backPressedOwner)

    // Keyed on Unit, so this runs once each time the destination enters composition. Coming back
    // from the edit screen, the role is already set, so no request is made.
    LaunchedEffect(Unit) {
        if (roleValue.value != null) return@LaunchedEffect
        val req = viewModel.consoleRoleTress()
        // On failure the dialog and the error page both appear; the page passes on the exception's
        // message, which may be null.
        req.exceptionOrNull()?.let {
            unAvailableDialog.title = "温馨提示"
            unAvailableDialog.content = it.message ?: "您暂时无法使用本功能"
            unAvailableDialog.show = true
            pageState.value = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
        }
        // A successful but null or empty result sets the role to null and still shows CONTENT,
        // which then contains no rows.
        req.onSuccess {
            // States are given before the role is published, so the tree draws with them.
            it?.firstOrNull()?.role?.permissions?.inflateState(lifecycleOwner)
            // Only the first role's tree is used; any further roles in the result are ignored.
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
                IconButton(onClick = { backPressedOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                    // Goes through the dispatcher like the system back key, so NavHost's back
                    // handling applies.
                    com.lornera.app.v3.helper.Icon(painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
                }
            },
            actions = {
                // Expand all and collapse all, once a role is loaded.
                if (roleValue.value != null) {
                    // collapseDeep(false) expands every level of each top-level feature; the next
                    // button passes true to collapse them all.
                    IconButton(onClick = {
                        roleValue.value?.role?.permissions?.forEach { it.collapseDeep(false) }
                    }) {
                        Icon(Icons.Default.KeyboardArrowDown, contentDescription = "全部展开")
                    }
                    IconButton(onClick = {
                        roleValue.value?.role?.permissions?.forEach { it.collapseDeep(true) }
                    }) {
                        Icon(Icons.Default.KeyboardArrowUp, contentDescription = "全部折叠")
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white))
        )
    }, content = {
        WaitLoginScreen(modifier = Modifier
            .padding(it)
            .fillMaxSize()) {
            // pageState chooses between the loading, error and content views.
            DefaultStateLayout(modifier = Modifier.fillMaxSize(), pageStateData = pageState.value) {
                BoxWithBackToTopButton(scrollState = columnState) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(columnState)
                            .background(colorResource(R.color.white)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Top-level rows start at deep 2, which gives them no extra indent.
                        roleValue.value?.role?.permissions?.forEach {
                            FeatureConfigureTreeRow(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp),
                                it, deep = 2, nav2Add = nav2Add, nav2Edit = nav2Edit
                            )
                        }
                        // Keeps the last row clear of the bottom of the scroll area.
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

/**
 * One feature row and, while expanded, its children one step deeper. Edit opens the feature;
 * add opens a new feature under it.
 */
@Composable
private fun FeatureConfigureTreeRow(
    modifier: Modifier,
    permission: Permission,
    deep: Int,
    nav2Add: (id: String) -> Unit,
    nav2Edit: (id: String) -> Unit,
) {
    // A row without a local state stays collapsed and cannot be toggled: the fallback flow is
    // created anew on each recomposition, and a click writes to nothing.
    val collapse by (permission.localState?.collapseState
        ?: kotlinx.coroutines.flow.MutableStateFlow(true)).collectAsState()
    val children = permission.permissions.orEmpty()
    Column(modifier = modifier) {
        // The indent is 16 dp per level below 2: deep 2 gives 0 dp and deep 4 gives 32 dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = children.isNotEmpty()) {
                    // Only rows that have children respond to clicks.
                    permission.localState?.collapseState?.value = !collapse
                }
                .padding(start = ((deep - 2) * 16).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leaf rows keep a transparent arrow, so their names line up with the rows that show
            // one.
            Icon(
                if (children.isEmpty()) Icons.Default.KeyboardArrowRight
                else if (collapse) Icons.Default.KeyboardArrowRight else Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                tint = colorResource(if (children.isEmpty()) R.color.transparent else R.color.grey_v3)
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(text = permission.name ?: "--")
                Text(text = permission.id, color = colorResource(R.color.grey_v3))
            }
            // A feature id has at most four segments, so the fourth level takes no children.
            if (permission.id.count { it == '.' } < 3) {
                // For example, "a.b.c" has two dots and shows add, while "a.b.c.d" has three and
                // does not.
                IconButton(onClick = { nav2Add(permission.id) }) {
                    Icon(Icons.Default.Add, contentDescription = "添加")
                }
            }
            IconButton(onClick = { nav2Edit(permission.id) }) {
                Icon(Icons.Default.Edit, contentDescription = "编辑")
            }
        }
        // Collapsed children are not composed at all, so their own collapse states are not
        // collected.
        if (!collapse) {
            children.forEach {
                // Nested rows get no horizontal padding of their own because the top-level row's
                // padding already encloses them; their indent comes only from deep.
                FeatureConfigureTreeRow(Modifier.fillMaxWidth(), it, deep + 1, nav2Add, nav2Edit)
            }
        }
    }
}
