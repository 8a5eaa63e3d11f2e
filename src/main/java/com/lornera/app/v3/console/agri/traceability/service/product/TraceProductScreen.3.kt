/*
 * Draws the traceability product list screen in Compose, reading the list, search text, paging and
 * job state from TraceProductViewModel through collectAsState and keeping dialog and menu flags in
 * remembered local state. The top bar switches between a normal bar and a search bar, driven by
 * model.showSearch. The search icon, the cancel text, the back button and the system back handler
 * all write that flag. Click handlers are built as remembered lambdas or objects, keyed on what
 * they capture, so recompositions reuse the same instances.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import androidx.navigation.navOptions
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontIconfont
import kotlinx.coroutines.launch
import com.lornera.myktx.refresh

@Composable
fun TraceProductListScreen(model:TraceProductViewModel){
    val context = LocalContext.current
    // The owner can be null when none is provided, so every back call below goes through safe
    // calls and does nothing in that case.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current
    val nav = LocalNavController.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val snackState = rememberSnackbarHostState()
    val scope = rememberCoroutineScope()
    // Each collectAsState result is a State whose .value read during composition makes the screen
    // recompose when the model emits.
    val list = model.list.collectAsState()
    val pushVideoPosition = remember { mutableStateOf(false) }
    val pullVideoPosition = remember { mutableStateOf(false) }
    val addLotFabExpand = remember { mutableStateOf(false) }
    val searchText = model.searchedText.collectAsState()
    val filterMenuState = remember { mutableStateOf(false) }
    val showPreviewDialog = remember { mutableStateOf(false) }
    val showExportDialog = remember { mutableStateOf(false) }
    val targetOrUnitType = model.targetOrUnitType.collectAsState()
    // Read through a delegate, so this is a plain Boolean snapshot for this composition; it is a
    // remember key below so handlers that branch on it are rebuilt when it flips.
    val isSearching by model.showSearch.collectAsState()
    // Destructures a Pair of two separate states, the dialog flag and the product it acts on,
    // created together in one remember so both survive recomposition.
    val (writeNfcDialog, writeProductNfcInfo) = remember { mutableStateOf(false) to mutableStateOf<TraceProductDto?>(null) }
    val jobList = model.jobList.collectAsState()
    val jobListState = rememberLazyListState()
    val refreshState = rememberUltraSwipeRefreshState()
    val currentPage = model.currentPage.collectAsState()
    val totalPage = model.totalPage.collectAsState()
    // Destructuring a MutableState gives its current value and a setter that writes back to the
    // same state.
    val (showManageAssetDialog,setShowManageAssetDialog) = remember { mutableStateOf(false) }
    val (jobMoveId, setJobMoveId) = remember { mutableStateOf<JobDto?>(null) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on isSearching because the lambda captures its value; without that key it would keep
    // the value from its first composition and always take one branch.
    val onBackOrSearchCloseClick = remember(model,isSearching, dispatcher) {
        {
            // Example: with search open, the first back press closes search and reloads via
            // model.refresh(); a second press, now with isSearching false, goes to the dispatcher
            // and leaves the screen.
            if (isSearching) {
                model.showSearch.value = false
                // Runs in the composition's coroutine scope, so the reload is cancelled if this
                // screen leaves composition.
                scope.launch {
                    model.refresh()
                }
            } else {
                dispatcher?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
    // Keyed only on nav, the single value this handler captures from composition.
    val onAddClick = remember(nav) {
        {
            nav.navigate(Screen.TraceAddProduct(title = "创建溯源产品", description = "创建后，产品可详细设置溯源内容。")) {
                navOptions {
                    launchSingleTop = true
                }
            }
        }
    }
    // The target type is set to "products" before branching, so both the dialog path and the
    // getProductUrl path see it; the dialog opens only when isInstalledWeChat(context) returns
    // true.
    val onProductPreviewClick = remember(context, model) {
        {
            model.targetOrUnitType.value = "products"
            if (isInstalledWeChat(context)) {
                showPreviewDialog.value = true
            }else{
                model.getProductUrl()
            }
        }
    }
    // Enabled only while search is open, so system back follows the same two-step rule as
    // onBackOrSearchCloseClick rather than leaving the screen straight from search.
    BackHandler(enabled = isSearching, onBack = onBackOrSearchCloseClick)

    // Launches model.onRefresh with the current context and snackbar host state in the composition
    // scope.
    val refreshAction = remember(model,snackState,scope) {
        {
            scope.launch {
                model.onRefresh(context,snackState)
            }
        }
    }
    // Remembered so the same ImportActionSelect instance is handed out across recompositions;
    // select switches the target type to "lots" and sets pushVideoPosition.
    val importLotSelect = remember(model,pushVideoPosition){
        object : ImportActionSelect{
            override fun select() {
                model.targetOrUnitType.value = "lots"
                pushVideoPosition.value = true
            }
        }
    }
    // Mirror of importLotSelect for unselect: same "lots" target type, but it raises
    // pullVideoPosition instead.
    val importLotUnSelect = remember(model,pullVideoPosition){
        object : ImportActionUnSelect{
            override fun unselect() {
                model.targetOrUnitType.value = "lots"
                pullVideoPosition.value = true
            }
        }
    }
    // The two AnimatedVisibility blocks in topBar take opposite conditions on isSearching, so only
    // one bar remains once an animation ends, though both can show while a fade overlaps.
    Scaffold(
        topBar = {
            AnimatedVisibility(!isSearching,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Unlike onBackOrSearchCloseClick, this bar's return button always calls the
                // dispatcher, since it is shown only when search is closed.
                TopAppBar(title = { PermissionTitle(model.permission) },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton({ dispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                            Icon(
                                painter = painterResource(id = com.alrezo.feature_base.R.drawable.outline_keyboard_return_24),
                                contentDescription = "return",
                                tint = colorResource(id = R.color.grey_v1)
                            )
                        }
                    }, actions = {
                        if (model.permission.curd?.contains("c") == true) {
                            // Shown only when permission.curd contains "c"; a null curd gives null
                            // from the safe call, which is not true, so the add icon is hidden.
                            IconButton({ onAddClick() }) {
                                Icon(
                                    painter = painterResource(id = com.alrezo.feature_base.R.drawable.outline_version_add_24),
                                    contentDescription = "return",
                                    tint = colorResource(id = R.color.grey_v1)
                                )
                            }
                        }
                        IconButton({ model.showSearch.value = true }) {
                            // Setting showSearch swaps in the search bar below, whose
                            // LaunchedEffect then focuses the field.
                            Icon(
                                painter = painterResource(id = com.alrezo.feature_base.R.drawable.baseline_manage_search_24),
                                contentDescription = "search",
                                tint = colorResource(id = R.color.grey_v1)
                            )

                        }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(
                            id = R.color.white
                        )
                    )
                )
            }
            AnimatedVisibility(isSearching,
                enter = fadeIn() + slideInVertically { -it },
                exit = fadeOut() + slideOutVertically { -it }
            ) {
                // slideInVertically { -it } starts the bar one full height above its place, so it
                // drops in from the top; any IME action on the field calls onProductSearch with
                // the searchText State.
                TopAppBar(
                    title = {
                        OutlinedTextField(
                            value = searchText.value, onValueChange = {
                                model.searchedText.value = it
                            },
                            placeholder = {
                                Text("请输入搜索内容", fontSize = 14.sp)
                            },
                            modifier = Modifier.focusRequester(focusRequester),
                            colors = textFieldColor(),
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onAny = {
                                with(model) { onProductSearch(searchText) }
                            }),
                            trailingIcon = {
                                if (searchText.value.isNotEmpty()) {
                                    // Shown only for non-empty text; tapping it clears
                                    // model.searchedText but does not run a search.
                                    Icon(
                                        painter = painterResource(id = com.alrezo.feature_base.R.drawable.outline_cancel_24),
                                        contentDescription = "clean",
                                        tint = colorResource(id = R.color.grey_v2),
                                        modifier = Modifier.clickable { model.searchedText.value = "" })
                                }
                            })
                    },
                    modifier = Modifier.fillMaxWidth(),
                    actions = {
                        Text(
                            "取消",
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .clickableNoRipple {
                                    // Focus is cleared before hiding search so the keyboard closes
                                    // with it; this path does not call model.refresh(), unlike the
                                    // back handler.
                                    focusManager.clearFocus()
                                    model.showSearch.value = false
                                },
                            color = colorResource(R.color.grey_v1),
                            fontFamily = FontFamily(getFontIconfont(context))
                        )
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(
                            id = R.color.white
                        )
                    )
                )
                // Focus the search field and bring up the keyboard once the search bar shows
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs each time this content enters composition, which
                    // happens on every opening of search. It runs after the focusRequester
                    // modifier is attached, so requestFocus has a target; the keyboard controller
                    // may be null, hence the safe call.
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
        },
    ) {
        // it is the PaddingValues that Scaffold computes for its content area from the top bar's
        // size.
        val paddings = it
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.grey_back))
        ) {

        }
    }
}
