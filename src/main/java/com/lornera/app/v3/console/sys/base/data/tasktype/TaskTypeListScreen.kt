/*
 * Builds the task-type list screen. It collects the view model's icons, categories, list and
 * paging flags as state, keeps screen-local state for validity, selected category, keyword and
 * page state, and hands all of it to the top bar and the body. Three launched effects drive
 * loading. One loads categories and icons on first entry; the other two refresh the first page
 * when validity or the category changes, and they fetch only while the list is null. While search
 * is open, the back key restores the pre-search list through the action functions, and the private
 * helpers only read state values or forward calls.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Common_task_type
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.flow.collect

/**
 * nav2Add goes to the top bar and nav2Edit to the body. The default view model is the
 * activity-scoped one, so its list and categories are shared with other composables of the same
 * activity.
 */
@Composable
fun TaskTypeListScreen(
    modifier: Modifier = Modifier,
    viewModel: TaskTypeViewModel = activityViewModel(),
    nav2Add: () -> Unit,
    nav2Edit: (tagId: Int) -> Unit,
) {

    val context = LocalContext.current
    // Shared with the top bar and the body, so coroutines they launch are cancelled when this
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    val localDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    // Validity starts at the first entry of ValidModel.defList. Because it is remembered here and
    // not held in the view model, it resets whenever the screen is recreated.
    val validState = remember { mutableStateOf(ValidModel.defList.first()) }

    //1.taskIcons: 父分类选项
    val taskIcons = viewModel.taskIcons.collectAsState()

    //2.categories: 分类选项
    val categories = viewModel.categories.collectAsState()

    //3.list: 所有数据
    val list = viewModel.list.collectAsState()

    // This starts as true until the flow emits, so the list assumes more pages exist at first.
    val hasMore = viewModel.hasMore.collectAsState(true)


    // The first category, or null while the categories are still null or empty. A null value keeps
    // the first effect from fetching.
    val categoryState = remember { mutableStateOf(categoriesOf(categories)?.firstOrNull()) }

    //4.pageState: 列表分页状态
    val pageState = remember {
        // The page state starts from whatever list is already held: LOADING when null, CONTENT
        // when it has items, EMPTY otherwise.
        val items = itemsOf(list)
        mutableStateOf(
            when {
                items == null -> PageState.LOADING.obtain()
                items.isNotEmpty() -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        )
    }

    // Shared with refreshTaskTypes, which scrolls it to item 0, and with the list in the body.
    val lazyListState = rememberLazyListState()

    //0.1 APIs 加载模态框
    val loadingState = rememberLoadingState()
    // The dialog stays in composition all the time. loadCategories toggles loadingState.show, and
    // the dialog appears only if the load outlasts the state's delay.
    DefaultLoadingDialog(
        loadingState = loadingState
    )

    //0.2 - 功能代报提示对话框
    val notAvailableState = rememberCommonShowState()
    // Shown by loadCategories, with its title set there, when the category request fails.
    SimpleDialog(
        state = notAvailableState,
        dispatcherOwner = localDispatcherOwner
    )


    //5.搜索关键字
    val showSearch = viewModel.showSearch.collectAsState(false)

    // A null keyword in the view model becomes "", so later checks can call isEmpty without a null
    // test.
    val keywordState = remember { mutableStateOf(viewModel.keyword.value ?: "") }

    // The keyboard controller, focus manager and focus requester are passed to the top bar. The
    // focus manager is also used by the back handler to clear focus.
    val controller = LocalSoftwareKeyboardController.current

    val manager = LocalFocusManager.current

    val requester = remember { FocusRequester() }

    // Back is intercepted only while search is shown. Otherwise the system back goes to the
    // dispatcher as usual.
    BackHandler(enabled = showSearchOf(showSearch), onBack = { backAction(manager, viewModel, keywordState, list, pageState) })

    // Shared by the refresh effects and the body. refreshTaskTypes clears its isRefreshing flag
    // when the fetch ends with an error or with data.
    val refreshState = rememberUltraSwipeRefreshState();

    // Keyed on the selected validity, so changing it reruns this effect. It fetches only while the
    // list is still null, and it skips the fetch while search is open with an empty keyword or
    // before any category is chosen.
    LaunchedEffect(key1 = validOf(validState)){
        // Example: with search open and keyword "", the effect returns early. With search open and
        // keyword "abc", it still fetches if the list is null.
        if (showSearchOf(showSearch) && keywordOf(keywordState).isEmpty()) return@LaunchedEffect
        if (categoryOf(categoryState) == null) return@LaunchedEffect
        if (itemsOf(list) == null) refreshData(viewModel, categoryState, validState, refreshState, pageState, lazyListState)
    }

    // Runs again whenever the selected category changes. A null category still reaches refreshData
    // here, and a null categorypk goes to the view model.
    LaunchedEffect(key1 = categoryOf(categoryState)) {
        if (showSearchOf(showSearch) && keywordOf(keywordState).isEmpty()) return@LaunchedEffect
        if (itemsOf(list) == null) refreshData(viewModel, categoryState, validState, refreshState, pageState, lazyListState)

    }

    // Keyed on Unit, so it runs once each time the screen enters composition. The check inside
    // decides whether categories are fetched at all.
    LaunchedEffect(key1 = Unit) {
        // Categories load only while the list is still the default placeholder, so returning to
        // this screen does not fetch them again.
        if (categoriesOf(categories) == SelectAllCategory.defItemWithAll) loadCategory(loadingState, viewModel, notAvailableState, categoryState, taskIcons)
    }

    // Both slots receive the same state holders. A category, validity or keyword changed in the
    // top bar is therefore seen by the body and by the effect keys above on the next
    // recomposition.
    Scaffold(modifier = modifier, topBar = {
        screenContent(
            showSearch,
            viewModel,
            localDispatcherOwner,
            nav2Add,
            controller,
            manager,
            scope,
            lazyListState,
            refreshState,
            requester,
            keywordState,
            pageState,
            categoryState,
            validState,
            context,
            list
        )
    }) { paddingValues ->

        scaffoldContent(scope,
            viewModel,
            refreshState,
            lazyListState,
            controller,
            manager,
            categoryState,
            categories,
            validState,
            pageState,
            hasMore,
            list,
            showSearch,
            keywordState,
            nav2Edit,
            taskIcons,
            loadingState,
            paddingValues)
    }

}

/**
 * These readers return the current value. Calls made during composition, such as the BackHandler
 * flag and the effect keys, make the screen recompose when that value changes.
 */
private fun showSearchOf(state: State<Boolean>) = with(state) {
    this.value
}

private fun validOf(state: MutableState<ValidModel>) = with(state){
    this.value
}

private fun categoryOf(state: MutableState<SelectAllCategory?>) = with(state){
    this.value
}

private fun keywordOf(state: MutableState<String>) = with(state){
    this.value
}

private fun categoriesOf(state: State<List<SelectAllCategory>?>) = with(state) {
    this.value
}

private fun itemsOf(state: State<List<Common_task_type>?>) = with(state) {
    this.value
}

/**
 * Forwards to loadCategories. The dialog state reports failures, and the icons state decides
 * whether icons are fetched.
 */
private suspend fun loadCategory(loadingState: LoadingState, model: TaskTypeViewModel, notAvailableState: CommonShowState, categoryState: MutableState<SelectAllCategory?>, taskIcons: State<List<TaskIcon>?>) {
    loadCategories(loadingState, model, notAvailableState, categoryState, taskIcons)
}

/**
 * Forwards to refreshTaskTypes, which restarts at page 1 and replaces the list.
 */
private suspend fun refreshData(
    model: TaskTypeViewModel,
    categoryState: MutableState<SelectAllCategory?>,
    validState: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    refreshTaskTypes(model, categoryState, validState, refreshState, pageState, lazyListState)
}


private fun backAction(
    manager: FocusManager,
    model: TaskTypeViewModel,
    keywordState: MutableState<String>,
    list: State<List<Common_task_type>?>,
    pageState: MutableState<PageStateData>
) {
    // Focus is cleared before search closes, so the soft keyboard is dismissed along with the
    // search field.
    // Leaving search restores the list and page saved before searching.
    clearSearch(manager, model, keywordState, list, pageState)
}
