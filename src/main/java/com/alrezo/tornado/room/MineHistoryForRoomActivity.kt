/*
 * Shows a paged list of room records from the remote service, ten per page, in a composed view.
 * The view model's flow asks the service for each page, shifts the page index by one, and turns
 * both transport errors and "fail" responses into an ApiException that is rethrown to the pager. A
 * null or empty page ends paging.
 */
package com.alrezo.tornado.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.elvaza.compose.core.paginglist.easyPager
import com.elvaza.compose.core.paginglist.pagerconfig.PagingListWrapper
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.room.CreateComposeView
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.ui.base.BaseDartBarActivity
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.Flow

@Deprecated("REPEATED")
class MineHistoryForRoomActivity : BaseDartBarActivity() {

    class MyViewModel : ViewModel() {

        // The pager counts from 0, the API from 1
        val dingChuangList: Flow<PagingData<RoomModel>> =
            easyPager { page ->
                val result: Result<List<RoomModel>?> =
                    getDingChuangList(page + 1)
                // Rethrowing passes the error to the pager instead of showing an empty page;
                // isFailure guarantees a non-null exception.
                if (result.isFailure) throw result.exceptionOrNull()!!
                val list = result.getOrNull()
                // Paging stops only on a null or empty page, so a short page of 4 items still
                // triggers one more request.
                PagingListWrapper(
                    list = list.orEmpty(),
                    hasMore = !list.isNullOrEmpty(),
                )
            }

        private suspend fun getDingChuangList(page: Int = 1): Result<List<RoomModel>?> =
            runCatching {
                // Error codes that are not treated as a failed response
                val ignoredErrCodes = intArrayOf()
                val response = runCatching {
                    getFengAppService().getDingchuangList(
                        type = 1,
                        page = page,
                        pageSize = 10
                    )
                }
                // Transport errors are mapped by ResponseError.handle; the outer runCatching turns
                // this throw into a failed Result that is logged.
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                // With the empty ignore list, every "fail" response throws.
                if (model.result == "fail" && !ignoredErrCodes.contains(model.errCode)) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
    }

    /**
     * The viewModels delegate keeps one instance across configuration changes, so paging state
     * survives rotation.
     */
    private val viewModel by viewModels<MyViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithTheme { CreateComposeView(viewModel) }
    }

    companion object {
        fun newIntent(context: Context) =
            Intent(context, MineHistoryForRoomActivity::class.java)
    }
}
