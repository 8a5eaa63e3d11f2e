/*
 * Fetches the buyer's after-sales list, stores the combined refund count in the view model and
 * shows it as the badge on the type-4 order menu item.
 */
package com.alrezo.tornado.uiv2.mine

import com.drake.brv.utils.models
import com.alrezo.tornado.model.MineMenuModel

suspend fun MineFragment2.refreshShouhouCount() =
    viewModel.getShouhouListBuyer().onSuccess { response ->
        val totalCount = response.dataNum
            .let { (it.tuiHuoTuiKuanNum ?: 0) + (it.jinTuiKuanNum ?: 0) }

        // Missing counts count as 0, so 3 return-and-refund orders plus a null refund-only count
        // give 3.
        viewModel.shouhouCount.value = totalCount

        binding.recyclerViewOrder.models = binding.recyclerViewOrder.models?.map {
            (it as MineMenuModel).also { item ->
                if (item.type == 4) {
                    item.badge = totalCount.toString()
                }
            }
        }
    }
