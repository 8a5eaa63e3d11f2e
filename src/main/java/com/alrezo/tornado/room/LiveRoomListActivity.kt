/*
 * Shows a live room list and supplies its paged data. MyViewModel's flow asks easyPager for pages,
 * adds one to each pager index, so index 0 requests service page 1, and wraps the returned rooms
 * in a PagingListWrapper. Fetch errors reach the pager as exceptions rethrown by getOrThrow. The
 * activity applies the theme and sets LiveRoomListScreen as its content.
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
import com.lornera.app.v3.room.LiveRoomListScreen
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.model.http.fengAppService2
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.ui.base.BaseDartBarActivity
import com.alrezo.tornado.utils.ResponseError

import kotlinx.coroutines.flow.Flow

class LiveRoomListActivity : BaseDartBarActivity() {

    class MyViewModel : ViewModel() {

        val dingChuangList: Flow<PagingData<RoomModel>> = easyPager { page ->
            getMyDingChuangList(page + 1).getOrThrow().let {
                // Null or empty content becomes an empty list flagged false; any rows are flagged
                // true.
                if (it.isNullOrEmpty()) PagingListWrapper(emptyList(), false) else PagingListWrapper(it, true)
            }
        }

        private suspend fun getMyDingChuangList(page: Int) = runCatching {
            // error codes that are not treated as a failed response
            val ignoredErrCodes = intArrayOf()
            // Transport failures are mapped through ResponseError.handle into an ApiException,
            // which the outer runCatching captures and prints.
            val model = runCatching {
                fengAppService2.getMyDingChuangList("1", page)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }
            // A "fail" result is thrown unless its errCode is listed in ignoredErrCodes; that
            // array is empty, so each fail is thrown.
            if (model.result == "fail" && model.errCode !in ignoredErrCodes) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure {
            it.printStackTrace()
        }
    }

    private val viewModel: MyViewModel by viewModels()

    companion object {
        fun newIntent(
            context: Context
        ) = Intent(context, LiveRoomListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithTheme {
            LiveRoomListScreen()
        }
    }
}
