/*
 * Hosts a location-picking screen that keeps its state in a nested view model. The companion
 * factory puts a current value into the launch intent, and onCreate copies it into the view
 * model's current flow before setting the themed screen content. The view model's two suspend
 * calls wrap network requests in Result. Transport errors become ApiException through
 * ResponseError.handle, and responses whose result is "fail" become ApiException carrying the
 * server error. Failures are printed before they are returned.
 */
package com.alrezo.tornado.uiv2.home.chooselocation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.location.ChooseLocationScreen
import com.alrezo.tornado.model.bean.CityListModel
import com.alrezo.tornado.model.bean.huawei.BaiduAdCode
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseDartBarActivity
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class ChooseLocationActivity : BaseDartBarActivity() {
    class MyViewModel(
        val list: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList()),
        val location: MutableStateFlow<BaiduAdCode?> = MutableStateFlow(null),
        var current: MutableStateFlow<String?> = MutableStateFlow(null)
    ) : ViewModel() {

        suspend fun getCityList(type: Int): Result<CityListModel> {
            // Error codes that are not treated as failures
            val ignoreErrCodes = intArrayOf()
            return runCatching {
                // The inner runCatching turns a thrown network error into an ApiException, so the
                // outer runCatching returns it as a failed Result.
                val model = runCatching { fengAppService.getCityList(type) }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }
                // Because ignoreErrCodes is empty, every "fail" response becomes a failure,
                // whatever its errCode.
                if (model.result == "fail" && model.errCode !in ignoreErrCodes) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }

        /**
         * Coordinates default to null and the system to GCJ02. The same failure handling as
         * getCityList applies.
         */
        suspend fun hwLocationCityCode(
            longitude: Double? = null,
            latitude: Double? = null,
            locationsystem: String = "GCJ02"
        ): Result<BaiduAdCode> {
            // Error codes that are not treated as failures
            val ignoreErrCodes = intArrayOf()
            return runCatching {
                val model = runCatching { fengAppService.hwLocationCityCode(longitude, latitude, locationsystem) }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }
                if (model.result == "fail" && model.errCode !in ignoreErrCodes) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Scoped to this activity, so the flows survive configuration changes.
     */
    private val viewModel by viewModels<MyViewModel>()

    companion object {
        const val EXTRA_RESULT_ENTITY = "extra_result_entity"
        fun newIntent(context: Context, current: String): Intent {
            val intent = Intent(context, ChooseLocationActivity::class.java)
            // This key must match the one read back in onCreate.
            intent.putExtra("current", current)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields null, which is stored unchanged.
        intent.getStringExtra("current").let {
            println(it)
            viewModel.current.value = it
        }
        setContentWithTheme {
            ChooseLocationScreen()
        }
    }

    override fun needLoginStatus() = false

}
