package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean
import com.alrezo.tornado.model.bean.UserBean.Content
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

suspend fun loadSearchPage(
    viewModel: ArticleSearchViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    list: State<List<ContentBean>?>,
    authors: State<List<Content>?>,
) {
    // Page is advanced before the request and rolled back on failure, so a retry asks for the
    // same page.
    viewModel.page++
    val result = viewModel.xcSearch()
    result.exceptionOrNull()
        ?.let {
            viewModel.page--
            pageState.value = obtain(
                PageState.ERROR,
                StateData.defaultErrorData(it.message)
            )
            refreshState.setLoading(false)
        }
    // Empty or content is judged from list and authors together with this result.
    result.onSuccess { data ->
        refreshState.setLoading(false)
        //状态切换
        pageState.value =
            if (list.value.isNullOrEmpty() && authors.value.isNullOrEmpty() &&
                data.articles.isNullOrEmpty() && data.authors.isNullOrEmpty()
            ) obtain(PageState.EMPTY) else obtain(
                PageState.CONTENT
            )

        // If the current value is null, plus is skipped and the result stays null, dropping the
        // new page.
        viewModel.authors.value = viewModel.authors.value?.plus(data.authors)
        viewModel.articles.value = viewModel.articles.value?.plus(data.articles)
    }
}
