/*
 * Holds shared feed state and wraps two network calls: categories and careScroll are observable
 * LiveData, viewModels caches an ArticleListViewModel per Int key, and both suspend functions
 * return a Result.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.xc.XcCategory
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.apiCall

class ArticleHomeViewModel(
    val categories: MutableLiveData<List<XcCategory>> = MutableLiveData(),
    val viewModels: HashMap<Int, ArticleListViewModel> = HashMap(),
    val careScroll: MutableLiveData<Boolean> = MutableLiveData(),
) : ViewModel() {

    /**
     * runCatching turns any exception thrown by apiCall into a failed Result, so callers must
     * check the Result rather than catch.
     */
    suspend fun xcGetCategory(): Result<List<XcCategory>> = runCatching {
        apiCall { fengAppService.xcGetCategory(1) }
    }

    suspend fun xcList(category: Int, page: Int): Result<List<EinsteinContentListModel.ContentBean>> =
        runCatching {
            apiCall { fengAppService.xcList(category, page = page) }
        }
}
