/*
 * Loads waybill tracking for one order, stores it on that order, rebinds the banner adapter in
 * full and then reveals the express panel with an animated transition.
 */
package com.alrezo.tornado.uiv2.mine

import androidx.core.view.isVisible
import com.lornera.myktx.parentBeginDelayedTransition
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel

suspend fun MineFragment2.fetchExpressInfo(shopOrder: OrderListContentDataModel) =
    viewModel.getWaybillInformationList(
        shopOrder.wuLiuType,
        shopOrder.wuLiuNo
    ).onSuccess { expressInfo ->
        shopOrder.expressInfo = expressInfo

        binding.banner.adapter.notifyDataSetChanged()

        binding.frameLayoutExpress.parentBeginDelayedTransition {
            binding.frameLayoutExpress.isVisible = true
        }
    }
