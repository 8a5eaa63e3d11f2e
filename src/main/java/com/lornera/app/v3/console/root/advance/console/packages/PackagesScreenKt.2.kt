package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.http.model.api.console.allPackageLevel
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState

@Composable
fun PackagesListScreen(
    modifier: Modifier,
    viewModel: PackagesViewModel
) {
    val data by viewModel.list.collectAsState()
    val hasMore by viewModel.hasMore.collectAsState()
    val swipeState = rememberUltraSwipeRefreshState()
    val listState = rememberLazyListState()
    var level by remember {
        mutableStateOf("")
    }
    var valid by remember {
        mutableStateOf(ValidModel(type = 0))
    }
    var pageState by remember {
        mutableStateOf(obtain(PageState.CONTENT))
    }

    // Reloads the distributions and the first page, then scrolls back to the top
    suspend fun refreshData() {
        viewModel.packageDistributions().onSuccess {
            viewModel.distributions.value = it
        }
        // hasMore is reset before the request so a previous empty page doesn't keep loadMore
        // blocked after a refresh.
        viewModel.hasMore.value = true
        viewModel.page = 1
        // indexOf returns -1 for a level not in allPackageLevel and 0 for its first entry; both
        // become null, so no level filter is sent.
        val l = allPackageLevel.indexOf(level).takeIf {
            it > 0
        }
        viewModel.consolePackage(valid.id, l).onFailure {
            pageState = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
            swipeState.isRefreshing = false
        }.onSuccess {
            pageState = obtain(if (it.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT)
            swipeState.isRefreshing = false
            viewModel.list.value = it
            // The list is only scrolled back to the top after the new first page is in place.
            listState.scrollToItem(0)
        }
    }

    // Appends the next page to the current list
    suspend fun loadMore() {
        if (!hasMore) {
            return
        }
        swipeState.isLoading = true
        // The page number is advanced before the request and isn't rolled back on failure, so a
        // retry asks for the following page.
        viewModel.page = viewModel.page + 1
        viewModel.consolePackage().onFailure {
            pageState = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
            swipeState.isLoading = false
        }.onSuccess {
            pageState = obtain(PageState.CONTENT)
            swipeState.isLoading = false
            // An empty or null page is taken as the end of the list; it stops further loads until
            // the next refresh.
            viewModel.hasMore.value = !it.isNullOrEmpty()
            // If data is still null, the result stays null and the new page is dropped rather than
            // becoming the list.
            viewModel.list.value = data?.plus(it.orEmpty())
        }
    }

}
