/*
 * Initial load that fetches the banner and then the article list, in that order; only the list
 * result decides whether the page shows content or an error.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.runtime.MutableState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

internal suspend fun loadArticlesWithPageState(
    viewModel: ArticleListViewModel,
    pageState: MutableState<PageStateData>
) {
    // A failed banner fetch leaves the banner state unchanged.
    viewModel.xcBanner().onFailure {

    }.onSuccess {
        viewModel.banner.value = it
    }
    viewModel.xcList().onFailure {
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
    }.onSuccess {
        pageState.value = PageState.CONTENT.obtain()
        viewModel.articles.value = it
    }
}
