/*
 * Fetches the buyer's order list, totals four pending-status counts into the view model's order
 * count and writes each count as a badge on the order menu. When any order awaits receipt, orders
 * from groups with mergeState 2 are kept in the express list and their tracking is fetched in the
 * background. Otherwise the express panel is hidden.
 */
package com.alrezo.tornado.uiv2.mine

import androidx.core.view.isVisible
import com.drake.brv.utils.models
import com.lornera.myktx.parentBeginDelayedTransition
import com.alrezo.tornado.model.MineMenuModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun MineFragment2.refreshOrderList(scope: CoroutineScope) =
    viewModel.findOrderList().onSuccess { response ->

        val notPayCount = response.dataNum.weiFuKuanNum
        val notGroupCount = response.dataNum.daichengtuanNum
        val notSendCount = response.dataNum.daiFaHouNum
        val notRecieveCount = response.dataNum.daiShouHouNum

        // For example, counts of 1, 0, 2 and 3 give a total of 6.
        viewModel.orderCount.value = (notPayCount + notGroupCount + notSendCount + notRecieveCount)

        // Every item is cast to MineMenuModel, and only types 0 to 3 are changed, so the type-4
        // after-sales badge is left as it is. If models is null, it stays null.
        binding.recyclerViewOrder.models = binding.recyclerViewOrder.models?.map {
            (it as MineMenuModel).apply {
                when (type) {
                    0 -> this.badge = notPayCount.toString()
                    1 -> this.badge = notGroupCount.toString()
                    2 -> this.badge = notSendCount.toString()
                    3 -> this.badge = notRecieveCount.toString()
                }
            }
        }

        if (notRecieveCount > 0) {
            response.data
                .filter { it.mergeState == 2 }
                .flatMap { it.shoppingOrders }
                .forEach { shopOrder ->
                    //add express
                    viewModel.expressList.run {
                        // Matching on orderNo replaces an order already in the list, so repeated
                        // refreshes don't add duplicates.
                        this.indexOfFirst { it.orderNo == shopOrder.orderNo }.let { index ->
                            if (index == -1) this.add(shopOrder)
                            else this[index] = shopOrder
                        }
                    }

                    //fetch express Info
                    if (shopOrder.wuLiuNo.isNullOrEmpty() || shopOrder.wuLiuType.isNullOrEmpty()) {
                        return@forEach
                    }
                    // Each lookup runs on its own in the caller's scope and is not awaited, so
                    // this function can return before tracking data arrives.
                    scope.async {
                        fetchExpressInfo(shopOrder)
                    }
                }
        } else {
            binding.frameLayoutExpress.parentBeginDelayedTransition {
                binding.frameLayoutExpress.isVisible = false
            }
        }
    }
