/*
 * Holds follow and like state in one application-wide instance: two state flows, both starting at
 * null, are reached through the top-level globalArticleViewModel property.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.lifecycle.ViewModel
import com.androidisland.vita.applicationViewModels
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 不要在ViewModel中执行依赖生命周期的操作
 */
class GlobalArticleViewModel(
    /**
     * 用户关注状态
     */
    val fansState: MutableStateFlow<Pair<Int, Int>?> = MutableStateFlow(null),

    /**
     * 点赞，取消点赞状态
     */
    val likeState: MutableStateFlow<Pair<Int, EinsteinContentListModel.ContentBean>?> =
        MutableStateFlow(null),
) : ViewModel() {

    companion object {
        /**
         * Delegated to applicationViewModels, so this instance belongs to the application rather
         * than to a single screen, and the top-level property returns it.
         */
        internal val viewModel: GlobalArticleViewModel by applicationViewModels()
    }
}

/** The application-wide [GlobalArticleViewModel]. */
val globalArticleViewModel: GlobalArticleViewModel
    get() = GlobalArticleViewModel.viewModel
