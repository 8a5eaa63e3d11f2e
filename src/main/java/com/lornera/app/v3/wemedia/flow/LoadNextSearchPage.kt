/*
 * Fetches the next page of search results and merges it into the view model. The page counter is
 * raised and xcSearch runs. On failure, the counter is rolled back and an error state is shown. On
 * success, loading stops, the page state becomes CONTENT or EMPTY, and the new authors and
 * articles are appended.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.UserBean
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

suspend fun loadNextSearchPage(
    viewModel: ArticleSearchViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: State<List<EinsteinContentListModel.ContentBean>?>,
    authorsState: State<List<UserBean.Content>?>
) {
    // The page is advanced before the request and rolled back on failure, so a retry asks for the
    // same page.
    viewModel.page++
    viewModel.xcSearch()
        .onFailure {
            viewModel.page--
            pageState.value = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
            refreshState.isLoading = false
        }
        .onSuccess { model ->
            refreshState.isLoading = false
            // Returns EMPTY only when the article lists and the author lists, both existing and
            // new, are all null or empty. For example, no articles at all but two new authors
            // gives CONTENT.
            fun useData(): PageStateData {
                // The state is decided from the lists together with this page.
                return if (listState.value.isNullOrEmpty() && model?.articles.isNullOrEmpty()) {
                    if (authorsState.value.isNullOrEmpty() && model?.authors.isNullOrEmpty()) {
                        obtain(
                            PageState.EMPTY
                        )
                    } else {
                        obtain(PageState.CONTENT)
                    }
                } else {
                    obtain(
                        PageState.CONTENT
                    )
                }
            }
            pageState.value = useData()
            // When the current list is null, plus is skipped and the list stays null instead of
            // becoming this page's list.
            viewModel.authors.value = viewModel.authors.value?.plus(model.authors)
            viewModel.articles.value = viewModel.articles.value?.plus(model.articles)
        }
}
