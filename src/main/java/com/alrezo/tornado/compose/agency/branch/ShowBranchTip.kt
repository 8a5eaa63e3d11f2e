/*
 * Click action that stores its branch in the shared tipMessage state, so everything reading that
 * state sees this branch.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.BranchManager

internal class ShowBranchTip(
    private val branchItem: BranchManager,
    private val tipMessage: MutableState<BranchManager?>
) : () -> Unit {
    override fun invoke() {
        tipMessage.value = branchItem
    }
}
