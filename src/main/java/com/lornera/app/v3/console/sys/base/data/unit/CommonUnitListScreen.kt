/*
 * Builds the unit list screen. It combines view-model flows collected as state with screen-local
 * validity, selected category, keyword and page state, and passes them to the top bar and the
 * body. Three effects load data. One fetches categories on first entry when only the placeholder
 * is held; the other two call refreshData when validity or the selected category changes while the
 * list is still null. Selecting the all item after categories load changes the category key, which
 * starts the first list fetch. Back during search goes to clearSearch, which restores the list and
 * page saved before searching.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.runtime.collectAsState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.zj.statelayout.PageState

/**
 * nav2Add goes to the top bar and nav2Edit to the body. The default view model is the
 * activity-scoped one, so its list and categories stay shared within the activity.
 */
@Composable
fun CommonUnitListScreen(
    modifier: Modifier = Modifier,
    viewModel: CommonUnitViewModel = activityViewModel(),
    nav2Add: () -> Unit,
    nav2Edit: (Int) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val owner = LocalOnBackPressedDispatcherOwner.current
    // Validity starts at the first ValidModel.defList entry. Being remembered rather than held in
    // the view model, it resets when the screen leaves composition.
    val valid = remember { mutableStateOf(ValidModel.defList.first()) }
    val categories = viewModel.categories.collectAsState()
    val list = viewModel.list.collectAsState()
    val hasMore = viewModel.hasMore.collectAsState(true)
    // Seeded once from whatever categories are cached. It stays null if the cache is empty and is
    // not updated when the flow emits later.
    val category = remember { mutableStateOf(categories.value?.firstOrNull()) }
    // Computed only once from the cached list: a null list shows loading, a non-empty list shows
    // content, and an empty one shows the empty page.
    val pageState = remember {
        mutableStateOf(
            when {
                list.value == null -> PageState.LOADING.obtain()
                !list.value.isNullOrEmpty() -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        )
    }
    // Shared with refreshData, which scrolls it back to item 0, and with the list in the body.
    val state = rememberLazyListState()
    val loadingState = rememberLoadingState()
    // Kept in composition. loadCategory toggles loadingState.show, and the dialog appears only if
    // loading lasts longer than the state's one-second default delay.
    DefaultLoadingDialog(loadingState)
    val notAvailableState = rememberCommonShowState()
    // Shown by loadCategory, with its error title, when the category request fails.
    SimpleDialog(
        state = notAvailableState,
        dispatcherOwner = owner
    )
    val showSearch = viewModel.showSearch.collectAsState(false)
    // Restores the last keyword from the view model so the search text survives leaving and
    // re-entering the screen.
    val keyword = remember { mutableStateOf(viewModel.keyword.value ?: "") }
    // The keyboard controller, focus manager and requester are passed to the top bar. The focus
    // manager is also used on back to clear focus.
    val keyboard = LocalSoftwareKeyboardController.current
    val focus = LocalFocusManager.current
    val requester = remember { FocusRequester() }
    // Back is intercepted only while search is shown. It leaves search through clearSearch instead
    // of leaving the screen.
    BackHandler(
        enabled = showSearch.value,
        onBack = remember(focus, viewModel, list) {
            { clearSearch(focus, viewModel, keyword, list, pageState) }
        }
    )
    // Shared by the refresh effects and the body. refreshData clears its isRefreshing flag when
    // its fetch ends with an error or with data.
    val refreshState = rememberUltraSwipeRefreshState()
    // Keyed on the validity filter so changing it re-runs this effect. It fetches only while the
    // list is still null, so a cached list is kept when the screen returns.
    LaunchedEffect(valid.value) {
        // While search is open with an empty keyword, no list is fetched. Loading then waits until
        // a keyword is entered.
        if (showSearch.value && keyword.value.isEmpty()) return@LaunchedEffect
        // A null category means the categories have not loaded yet. The category effect below runs
        // the first fetch once one is picked.
        if (category.value == null) return@LaunchedEffect
        // Example: returning to the screen with 12 cached items skips the fetch. A first visit
        // with a null list fetches page 1.
        if (list.value == null) {
            refreshData(viewModel, category, valid, refreshState, pageState, state)
        }
    }
    // Re-runs whenever the selected category changes. This includes the first non-null value set
    // after the categories load.
    LaunchedEffect(category.value) {
        // This effect has no null-category check, so refreshData can run before a category is
        // chosen and pass null as the category argument.
        if (showSearch.value && keyword.value.isEmpty()) return@LaunchedEffect
        if (list.value == null) {
            refreshData(viewModel, category, valid, refreshState, pageState, state)
        }
    }
    // Load the real categories once if only the default placeholder is present
    LaunchedEffect(Unit) {
        // Equality against the default "all" item means only the placeholder is present, so the
        // real categories are fetched once on entry.
        if (categories.value == SelectAllCategory.defItemWithAll) {
            // category is passed so loadCategory can select the leading all item after a
            // successful load.
            loadCategory(loadingState, viewModel, notAvailableState, category)
        }
    }
    // Both slots share the same state holders. A category, validity or keyword changed in the top
    // bar is therefore seen by the body and by the effect keys.
    Scaffold(
        modifier = modifier,
        topBar = {
            topBarContent(
                showSearch = showSearch.value,
                model = viewModel,
                owner = owner,
                onAdd = nav2Add,
                controller = keyboard,
                manager = focus,
                scope = scope,
                lazyListState = state,
                refreshState = refreshState,
                requester = requester,
                keyword = keyword,
                pageState = pageState,
                category = category,
                valid = valid,
                context = context,
                list = list
            )
        },
        content = { padding ->
            scaffoldContent(
                scope = scope,
                model = viewModel,
                refreshState = refreshState,
                lazyListState = state,
                controller = keyboard,
                category = category,
                categories = categories,
                valid = valid,
                pageState = pageState,
                hasMore = hasMore,
                list = list,
                showSearch = showSearch,
                keyword = keyword,
                onEdit = nav2Edit,
                loadingState = loadingState,
                padding = padding
            )
        }
    )
}
