/*
 * Shows a list of task types with category chips, a swipe-to-refresh and load-more container, and
 * a search field that takes the place of the title bar. LiveData from TaskTypeViewModel is
 * observed as Compose state. Remembered local states (current and temporary category, page state,
 * typed keyword) are passed to refreshData, loadCategory and SuggestionChipFlowRow, so those
 * helpers work on the same objects this screen reads. Data is loaded by a category change while
 * the list is still null, by a one-time category fetch, by the search action and by
 * pull-to-refresh. The last two scroll the list to the top before refreshing.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.console.PermissionTitle
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

// Task type list screen: observes the view model, keeps the screen state and
// switches the top bar between the title bar and the search field.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskTypeListScreen(
    modifier: Modifier = Modifier,
    viewModel: TaskTypeViewModel = activityViewModel(),
    nav2Add: () -> Unit,
    nav2Edit: (Int) -> Unit
) {
    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()
    val currentBackDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // Starts at the first entry of ValidModel.defList; any change to it re-runs the effect keyed
    // on it, and SuggestionChipFlowRow receives it as temp.
    val tempCategory = remember { mutableStateOf(ValidModel.defList.first()) }
    // Kept as a State object rather than a delegated value, so loadCategory gets the holder itself
    // and not a snapshot of its value.
    val taskIconsData = viewModel.taskIcons.observeAsState()
    val categoriesData by viewModel.categories.observeAsState()
    val list by viewModel.list.observeAsState()
    val hasMore by viewModel.hasMore.observeAsState(true)
    // Seeded once from the categories present at first composition; remember has no key, so later
    // category updates do not reset it, and it changes only through code that holds this state,
    // such as loadCategory or the chip row.
    val currentCategory = remember { mutableStateOf(categoriesData?.firstOrNull()) }
    // Chosen only at first composition: a null list means no data has arrived yet (LOADING), an
    // empty list gives EMPTY, and anything else gives CONTENT; after that it changes only through
    // the back handler or the helpers it is passed to.
    val defaultState = remember {
        mutableStateOf(
            when {
                list == null -> PageState.LOADING.obtain()
                // Reached only for a non-null list, so this branch catches an empty one; for
                // example, emptyList() gives EMPTY.
                list.isNullOrEmpty() -> PageState.EMPTY.obtain()
                else -> PageState.CONTENT.obtain()
            }
        )
    }
    val listState = rememberLazyListState()
    val globalLoadingState = rememberLoadingState()
    // The loading dialog and the simple dialog are composed here, so the helpers given
    // globalLoadingState and dialogState can show them.
    DefaultLoadingDialog(globalLoadingState)
    val dialogState = rememberCommonShowState()
    SimpleDialog(globalCommonShowState = dialogState, dispatcherOwner = currentBackDispatcherOwner)
    val showSearch by viewModel.showSearch.observeAsState(false)
    // Local copy of the typed text; it reaches viewModel.keyword only when the search action
    // fires, so typing alone leaves the view model unchanged.
    val keyword = remember { mutableStateOf(viewModel.keyword.value ?: "") }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Active only while searching, so system back closes the search instead of leaving the screen;
    // it clears the typed text and picks the page state from the list now held, for example a
    // non-empty list gives CONTENT, while viewModel.keyword keeps its last submitted value.
    BackHandler(enabled = showSearch) {
        focusManager.clearFocus()
        keyword.value = ""
        viewModel.showSearch.value = false
        defaultState.value = if (list.isNullOrEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
    }

    val refreshState = rememberUltraSwipeRefreshState()
    // Re-runs each time the temporary category changes; it loads only when a current category
    // exists and no list has been received yet, so a list the view model already holds is not
    // fetched again.
    LaunchedEffect(key1 = tempCategory.value) {
        // An empty keyword in search mode shows nothing, so nothing is loaded
        when {
            showSearch && keyword.value.isEmpty() -> return@LaunchedEffect
            currentCategory.value != null -> {}
            else -> return@LaunchedEffect
        }
        if (list == null) {
            refreshData(
                viewModel,
                currentCategory,
                tempCategory,
                refreshState,
                defaultState,
                listState
            )
        }
    }
    // Same load rule keyed on the current category but without the null check, so a new current
    // category triggers refreshData only while list is still null.
    LaunchedEffect(key1 = currentCategory.value) {
        when {
            showSearch && keyword.value.isEmpty() -> return@LaunchedEffect
            else -> {}
        }
        if (list == null) {
            refreshData(
                viewModel,
                currentCategory,
                tempCategory,
                refreshState,
                defaultState,
                listState
            )
        }
    }
    // Runs once when the screen enters composition; categories are fetched only when the observed
    // value equals SelectAllCategory.defItemWithAll, so any other category list already in the
    // view model is reused.
    LaunchedEffect(key1 = Unit) {
        if (categoriesData == SelectAllCategory.defItemWithAll) {
            loadCategory(globalLoadingState, viewModel, dialogState, currentCategory, taskIconsData)
        }
    }

    // The top bar holds two AnimatedVisibility blocks with opposite conditions on showSearch, so
    // outside an animation exactly one of the title bar and the search field is shown.
    Scaffold(
        modifier = modifier,
        topBar = {
            AnimatedVisibility(
                visible = !showSearch,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The back arrow calls the activity's back dispatcher, the same one the system
                // back button uses.
                TopAppBar(
                    title = { PermissionTitle(viewModel.permission) },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                currentBackDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                            }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (viewModel.permission.curd?.contains("c") == true) {
                            // Shown only when the permission's curd string contains c; a null curd
                            // hides it.
                            IconButton(onClick = { nav2Add() }) {
                                Icon(Icons.Default.Add, contentDescription = null)
                            }
                        }
                        IconButton(onClick = {
                            viewModel.showSearch.value = true
                        }) {
                            // Only sets the shared showSearch flag; the search field's own effect
                            // then requests focus.
                            Icon(Icons.Default.Search, contentDescription = null)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(R.color.white)
                    )
                )
            }
            AnimatedVisibility(
                visible = showSearch,
                enter = fadeIn() + slideInVertically { -it },
                exit = fadeOut() + slideOutVertically { -it }
            ) {
                // AnimatedVisibility removes its content after the exit animation, so this effect
                // runs again each time the field is shown and focus moves to it every time search
                // opens.
                LaunchedEffect(Unit) { focusRequester.requestFocus() }
                // The enter and exit transitions use -it, so the field slides from one full height
                // above its place while fading.
                TextField(
                    value = keyword.value,
                    onValueChange = { keyword.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .focusRequester(focusRequester),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        viewModel.keyword.value = keyword.value
                        softwareKeyboardController?.hide()
                        focusManager.clearFocus()
                        scope.launch {
                            // The scroll runs first so the refreshed results start at the top;
                            // both calls run in order inside one coroutine launched from the
                            // screen scope.
                            listState.scrollToItem(0)
                            refreshData(
                                viewModel,
                                currentCategory,
                                tempCategory,
                                refreshState,
                                defaultState,
                                listState
                            )
                        }
                    })
                )
            }
        }
    ) { paddingValues ->
        WaitLoginScreen(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // Pull-to-refresh repeats the search path's scroll and refresh, and reaching the end
            // calls loadMore on the view model.
            UltraSwipeRefresh(
                state = refreshState,
                onRefresh = {
                    scope.launch {
                        listState.scrollToItem(0)
                        refreshData(
                            viewModel,
                            currentCategory,
                            tempCategory,
                            refreshState,
                            defaultState,
                            listState
                        )
                    }
                },
                onLoadMore = { viewModel.loadMore() }
            ) {
                Column {
                    // Receives both category states, the refresh state and the page state, so
                    // choosing a chip works on the same state objects that key the effects above.
                    SuggestionChipFlowRow(
                        model = viewModel,
                        categories = categoriesData.orEmpty(),
                        current = currentCategory,
                        temp = tempCategory,
                        refreshState = refreshState,
                        pageStateData = defaultState
                    )

                    // weight(1f) lets the list take the height left below the chips inside the
                    // Column.
                    TaskTypesList(
                        list,
                        globalLoadingState,
                        listState,
                        Modifier.weight(1f),
                        viewModel,
                        nav2Edit
                    )
                }
            }
        }
    }
}
