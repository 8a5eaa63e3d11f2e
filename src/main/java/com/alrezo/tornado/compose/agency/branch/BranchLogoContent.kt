/*
 * Draws a branch's leading logo slot by passing its province's map logo to AsyncImage in a fixed
 * 50 dp square.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.model.bean.BranchManager

internal class BranchLogoContent(private val branchItem: BranchManager) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        val branchProvinceGeo = branchItem.branchProvince
        val imageModel = branchProvinceGeo?.mapLogo

        // With no province or no logo, nothing is emitted and the slot stays empty.
        if (imageModel != null)
            AsyncImage(
                model = imageModel,
                modifier = Modifier.size(50.dp)
            )
    }
}
