/*
 * Holds fans and like updates in one view model that the companion builds on first use and shares.
 */
package com.alrezo.tornado.compose.wemedia.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel

class GlobalArticleViewModel(
    val fansState: MutableLiveData<Pair<Int, Int>> = MutableLiveData(),
    val likeState: MutableLiveData<Pair<Int, EinsteinContentListModel.ContentBean>> = MutableLiveData(),
) : ViewModel() {
    companion object {
        /**
         * The provider is the lazy initializer, so it runs once, on first access.
         */
        internal val viewModel: GlobalArticleViewModel by lazy ( ApplicationViewModelProvider(this) )
    }
}
