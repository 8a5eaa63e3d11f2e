/*
 * Drives searching and paging of the package list for the console packages screen. Small private
 * readers unwrap Compose states, and the suspend functions call PackagesViewModel to fetch data.
 * They write the results into the model's list, hasMore and page, the page state, and the swipe
 * refresh flags. refreshPackages restarts at page 1 with the selected level and package filters,
 * and loadMorePackages advances the page and appends to the list. clearSearch leaves search by
 * restoring the saved list and page, and AnimatedPackagesContent shows the top bar whose text
 * action calls it.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.model.api.console.Tenant_package
import com.alrezo.tornado.model.api.console.ValidModel
import com.alrezo.tornado.model.api.console.allPackageLevel
import com.alrezo.tornado.utils.getFontIconfont
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

private fun currentLevel(state: MutableState<String>): String = state.value

private fun currentValidModel(state: MutableState<ValidModel>): ValidModel = state.value

private fun currentPageState(state: MutableState<PageStateData>): PageStateData = state.value

private fun currentKeyword(state: MutableState<String>): String = state.value

private fun clearSearch(
    focusManager: FocusManager,
    model: PackagesViewModel,
    keyword: MutableState<String>,
    packages: State<List<Tenant_package>?>,
    pageStateData: MutableState<PageStateData>,
) {
    // Passing true forces focus off the search field even if the focused node would refuse, so the
    // keyboard is dismissed before the state is reset.
    focusManager.clearFocus(true)
    setKeyword(keyword, "")
    model.keyword.value = ""
    model.showSearch.value = false
    // Restores the list and page saved before searching, so leaving search shows the browsing
    // results again without a new request; with no saved page, paging starts again from 1. The
    // page goes back before the list, since setting the list stores page in pageTemp.
    model.page = model.pageTemp.value ?: 1
    model.list.value = model.listTemp.value
    // Paging is allowed again on the restored list, even if the search results had run out.
    model.hasMore.value = true
    val currentPackages = currentPackages(packages)
    val hasContent = !currentPackages.isNullOrEmpty()
    // The page state follows the packages state: a null or empty list shows EMPTY, anything else
    // shows CONTENT.
    setPageState(pageStateData, (if (hasContent) PageState.CONTENT else PageState.EMPTY).obtain())
}

private suspend fun refreshPackages(
    model: PackagesViewModel,
    levelSelection: MutableState<String>,
    packageSelection: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageStateData: MutableState<PageStateData>,
    listState: LazyListState,
) {
    // Distributions are replaced only on success; a failure keeps the previous value and does not
    // stop the refresh.
    val result = model.packageDistributions()
    if (result.isSuccess) {
        model.distributions.value = result.getOrNull()
    }
    // Paging is reset before the request, so a later loadMorePackages continues from page 1 of the
    // new results.
    model.hasMore.value = true
    model.page = 1
    val level = currentLevel(levelSelection)
    // indexOf returns -1 for a level not in allPackageLevel, and that also maps to null below; the
    // third entry, for example, gives index 2 and sends level 2.
    val index = allPackageLevel.indexOf(level)
    // The first level entry applies no level filter
    val levelValue = if (index > 0) index else null
    val packageId = currentValidModel(packageSelection).id
    val consoleResult = model.consolePackage(packageId, levelValue)
    // On failure the error page and the stopped spinner are set, but the list, hasMore and page
    // keep the values set above.
    consoleResult.exceptionOrNull()?.let { error ->
        setPageState(
            pageStateData,
            PageState.ERROR.obtain(StateData.defaultErrorData(error.message))
        )
        refreshState.isRefreshing = false
    }
    if (consoleResult.isSuccess) {
        val list = consoleResult.getOrNull()
        setPageState(pageStateData, (if (list.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain())
        refreshState.isRefreshing = false
        // The list is set before scrolling, so the jump to the top lands on the fresh first page.
        model.list.value = list
        // scrollToItem suspends until the jump is done, which is why this function must run in a
        // coroutine.
        listState.scrollToItem(0)
    }
}

private suspend fun loadMorePackages(
    refreshState: UltraSwipeRefreshState,
    model: PackagesViewModel,
    hasMore: State<Boolean>,
    pageStateData: MutableState<PageStateData>,
    packages: State<List<Tenant_package>?>,
) {
    // Returns before touching the loading flag or the page, so a guarded call has no effect.
    if (!canLoadMore(hasMore)) return
    refreshState.isLoading = true
    // The page is raised before the request; from page 1, the call is made with page already at 2.
    model.page += 1
    val result = model.consolePackage()
    result.exceptionOrNull()?.let { error ->
        setPageState(
            pageStateData,
            PageState.ERROR.obtain(StateData.defaultErrorData(error.message))
        )
        refreshState.isLoading = false
    }
    if (result.isSuccess) {
        val list = result.getOrNull()
        setPageState(pageStateData, PageState.CONTENT.obtain())
        refreshState.isLoading = false
        // An empty or null page turns hasMore off, and the next call stops at the guard above.
        model.hasMore.value = !list.isNullOrEmpty()
        // The new page is appended to the list the packages state currently holds; a null page
        // appends nothing.
        model.list.value = currentPackages(packages)?.plus(list ?: emptyList())
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedPackagesContent(
    model: PackagesViewModel,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    focusRequester: FocusRequester,
    keyword: MutableState<String>,
    pageStateData: MutableState<PageStateData>,
    levelSelection: MutableState<String>,
    packageSelection: MutableState<ValidModel>,
    context: Context,
    packages: State<List<Tenant_package>?>,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    TopAppBar(
        title = {
            TopAppBarContent(
                focusManager,
                model,
                coroutineScope,
                listState,
                refreshState,
                focusRequester,
                keyboardController,
                keyword,
                pageStateData,
                levelSelection,
                packageSelection,
            )
        },
        modifier = Modifier.fillMaxWidth(),
        actions = {
            val font = FontFamily(context.getFontIconfont())
            Text(
                text = "取消",
                modifier = Modifier
                    .minimumInteractiveComponentSize()
                    .clickableNoRipple {
                        // Clicking the text action leaves search through clearSearch, restoring
                        // the list and page from before the search.
                        clearSearch(focusManager, model, keyword, packages, pageStateData)
                    },
                color = colorResource(R.color.grey_v1),
                fontFamily = font,
            )
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(
            scrolledContainerColor = colorResource(R.color.white),
        ),
    )
    // Keyed on Unit, so this runs once when the content enters composition; later changes to
    // showSearch do not refocus or reopen the keyboard.
    LaunchedEffect(Unit) {
        if (model.showSearch.value == true) {
            // Focus is requested before showing the keyboard, so the keyboard opens for the
            // focused search field.
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
}
