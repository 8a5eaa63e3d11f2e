/*
 * Starts seven loads for one device at once in the caller's scope, six with their own format
 * string and one without. It waits for all of them, then passes the results together to showCharts
 * on the main dispatcher.
 */
package com.alrezo.tornado.intelligent.device

import com.alrezo.tornado.model.bean.AreaDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DeviceDataLoader(
    private val fragment: CollectorFragment,
    private val device: AreaDevice,
    private val todayFormat: String,
    private val n1mFormat: String,
    private val n6mFormat: String,
    private val n1yFormat: String,
    private val n3yFormat: String,
    private val tyFormat: String,
) {
    /**
     * Suspends until every load has finished. All seven run concurrently because each is started
     * before any is awaited.
     */
    suspend fun load(scope: CoroutineScope) {
        val today = scope.async { loadToday(fragment, device, todayFormat) }
        val n1m = scope.async { loadN1m(fragment, device, n1mFormat) }
        val n6m = scope.async { loadN6m(fragment, device, n6mFormat) }
        val n1y = scope.async { loadN1y(fragment, device, n1yFormat) }
        val n3y = scope.async { loadN3y(fragment, device, n3yFormat) }
        val ty = scope.async { loadTy(fragment, device, tyFormat) }
        val all = scope.async { loadAll(fragment, device) }

        // Results are awaited in a fixed order. If any load throws, its await rethrows and
        // showCharts is never reached.
        val todayResult = today.await()
        val n1mResult = n1m.await()
        val n6mResult = n6m.await()
        val n1yResult = n1y.await()
        val n3yResult = n3y.await()
        val tyResult = ty.await()
        val allResult = all.await()

        // Only the showCharts call runs on Dispatchers.Main. The loads run on whatever dispatcher
        // the passed scope uses.
        withContext(Dispatchers.Main) {
            showCharts(
                fragment,
                todayResult,
                n1mResult,
                n6mResult,
                n1yResult,
                n3yResult,
                tyResult,
                allResult
            )
        }
    }
}
