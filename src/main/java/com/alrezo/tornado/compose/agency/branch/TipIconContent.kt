/*
 * Draws a bell icon button for one branch; pressing it sets the shared tipMessage state to that
 * branch through a ShowBranchTip action.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BranchManager

internal class TipIconContent(
    private val branchItem: BranchManager,
    private val tipMessage: MutableState<BranchManager?>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // The action is rebuilt only when branchItem changes, keeping onClick stable across
        // recompositions.
        val showTip = remember(branchItem) { ShowBranchTip(branchItem, tipMessage) }
        IconButton(onClick = showTip) {
            Icon(painter = painterResource(id = R.drawable.bell_icon), null)
        }
    }
}
