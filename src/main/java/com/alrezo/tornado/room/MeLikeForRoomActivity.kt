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
class MeLikeForRoomActivity : BaseDartBarActivity() {

    private val viewModel: MyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithTheme { CreateComposeView(viewModel) }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, MeLikeForRoomActivity::class.java)
        }
    }


    class MyViewModel : ViewModel() {

        /**
         * Each load asks the service for the pager's page index plus one, so index 0 requests page
         * 1; getOrThrow rethrows any failure into the pager.
         */
        val dingChuangList: Flow<PagingData<RoomModel>> = easyPager { page ->
            val list = loadDingChuangList(page = page+1).getOrThrow()
            // A null page becomes an empty list, and the flag passed is false whenever the page is
            // null or empty.
            PagingListWrapper(list ?: emptyList(), !list.isNullOrEmpty())
        }

        /**
         * Returns a Result so that network and server failures come back as values, which are
         * logged on the way out.
         */
        private suspend fun loadDingChuangList(page: Int = 1): Result<List<RoomModel>?> {
            // Error codes that are not treated as failures
            val errCodeList = intArrayOf()
            val response = runCatching {
                getFengAppService().getDingchuangList(type = 2, page = page)
            }
            return runCatching {
                response.getOrElse { throw ApiException(ResponseError.handle(it)) }.let {
                    // The list of exempt codes is empty, so every "fail" result throws with the
                    // server's error text.
                    if (it.result == "fail" && it.errCode !in errCodeList) throw ApiException(
                        it.error
                    )
                    // The content may be null, and callers treat null as an empty page.
                    it.content
                }
            }.onFailure { it.printStackTrace() }
        }
    }
}
