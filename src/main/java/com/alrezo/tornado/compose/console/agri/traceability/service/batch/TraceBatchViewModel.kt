/*
 * Holds the state of the trace batch list screen: search flags, paging, a cached list, categories
 * and task icons. It also has suspend calls that wrap agriService requests in runCatching and pass
 * the result through passResponseModel. When a non-empty list is set outside search mode, two
 * observers copy it to listTemp, record the current page in pageTemp and set hasMore to true.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.agri.sys.TaskIcon
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.http.agriService
import com.alrezo.tornado.model.http.converter.passResponseModel

class TraceBatchViewModel(
    /*----------------------------------------params------------------------------------------*/
    var permission: Permission = Permission(),
    /*----------------------------------------search------------------------------------------*/
    val showSearch: MutableLiveData<Boolean> = MutableLiveData(false),
    val keyword: MutableLiveData<String> = MutableLiveData(),
    /*----------------------------------------list------------------------------------------*/
    /**绑定列表视图数据源上拉加载更多控制*/
    val hasMore: MutableLiveData<Boolean?> = MutableLiveData(),
    var page: Int = 1,
    /**页面多任务切换缓存数据使用*/
    var listTemp: MutableLiveData<List<Trace_batch>?> = MutableLiveData(),
    var pageTemp: MutableLiveData<Int?> = MutableLiveData(page),
    /**绑定列表视图数据源*/
    var list: MutableLiveData<List<Trace_batch>?> = MutableLiveData<List<Trace_batch>?>(null).apply {
        observeForever {
            // Results shown while searching are left out of the cache, so listTemp and pageTemp
            // keep the last normal listing.
            if (showSearch.value != true) {
                it?.apply {
                    // A null or empty list leaves listTemp and hasMore unchanged, and hasMore is
                    // only ever set to true here.
                    if (isNotEmpty()) {
                        listTemp.value = it
                        // pageTemp is set by the observer in init, which reads the page property at
                        // emission time, so page must be updated before list is set.
                        hasMore.value = true
                    }
                }
            }
        }
    },
    /*----------------------------------------some------------------------------------------*/
    val categories: MutableLiveData<List<SelectAllCategory>?> = MutableLiveData(),
    val taskIcons: MutableLiveData<List<TaskIcon>?> = MutableLiveData()
) : ViewModel() {

    init {
        // pageTemp follows the current page property, which the constructor default cannot reach.
        list.observeForever {
            // Uses the same search and emptiness test as the list observer, so pageTemp and
            // listTemp change together.
            if (showSearch.value != true && !it.isNullOrEmpty()) {
                pageTemp.value = this.page//每次正常加载数据关联当前页码
            }
        }
    }

    suspend fun traceManageStatus(id:Int, action:Int) = runCatching { agriService.traceManageStatus(id,action)  }.passResponseModel()


    // An empty or unset keyword is sent as null, and the page defaults to the page property. For
    // example, with page 3 and keyword "", this queries page 3 with no keyword filter.
    suspend fun traceManage(valid: Int? = null , keyword: String? = this.keyword.value.takeIf { !it.isNullOrEmpty() },page: Int = this.page) =
        runCatching { agriService.traceManage(keyword,valid, page = page)  }.passResponseModel()

    // Does not store the result into taskIcons, so the caller decides where it goes.
    suspend fun baseTaskTypeIcons() = runCatching { agriService.baseTaskTypeIcons()  }.passResponseModel()

}
