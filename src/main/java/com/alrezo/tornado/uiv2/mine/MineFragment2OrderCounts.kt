/*
 * For users with a positive merchant number, fetches merchant statistics behind a progress bar,
 * writes the counts into hint texts and animates the shop info group in or out.
 */
package com.alrezo.tornado.uiv2.mine

import android.view.View
import com.lornera.myktx.parentBeginDelayedTransition
import com.alrezo.tornado.uiv2.FengViewModel

internal suspend fun MineFragment2.loadOrderCounts() {
    val userBean = FengViewModel.userBean
    val merchantNumber = userBean?.merchantNumber ?: 0
    if (merchantNumber <= 0) {
        return
    }
    binding.processBar.visibility = View.VISIBLE
    val result = merchantViewModel.merchantStatistics()
    // The bar is hidden once the call returns, whether it succeeded or not; on failure the hints
    // and the group keep their previous state.
    binding.processBar.visibility = View.GONE
    result.onSuccess {
        val count = it.count ?: 0
        if (count > 0) {
            binding.textViewShopCount.hint = it.count.toString()
            binding.textViewUnpay.hint = it.weiFuKuanNum.toString()
            binding.textViewUnsend.hint = it.daiFaHouNum.toString()
            // Sums tuiHuoTuiKuanNum and jinTuiKuanNum, each null read as zero: 2 and null shows
            // "2".
            binding.textViewAfterSales.hint =
                ((it.tuiHuoTuiKuanNum ?: 0) + (it.jinTuiKuanNum ?: 0)).toString()
            binding.textViewOnSale.hint = (it.sellNum ?: 0).toString()
            binding.textViewUnderReview.hint = (it.auditNum ?: 0).toString()
            binding.textViewAuditFailed.hint = (it.auditFailNum ?: 0).toString()

            binding.groupShopInfo.parentBeginDelayedTransition {
                binding.groupShopInfo.visibility = View.VISIBLE
            }

        } else {
            // A null or non-positive total count hides the group instead.
            binding.groupShopInfo.parentBeginDelayedTransition {
                binding.groupShopInfo.visibility = View.GONE
            }
        }
    }
}
