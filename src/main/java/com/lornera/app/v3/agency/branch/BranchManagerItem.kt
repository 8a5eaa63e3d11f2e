/*
 * Draws one row of a lazy list of branch managers, reading the manager at the index the list
 * supplies. Tapping the row passes that manager to the statistics callback, while the trailing
 * button only sets the shared tip state to it.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.model.bean.BranchManager

// Row content for one branch manager in the managed branch list.
class BranchManagerItem(
    private val items: List<BranchManager>,
    private val gotoBranchStatistics: (BranchManager, String?) -> Unit,
    private val tipMessageState: MutableState<BranchManager?>
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws here.
        val item = items[index]
        ListItem(
            headlineContent = {
                branchHeadline(item = item)
            },
            modifier = with(scope) { Modifier.animateItem() }
                .clickable(onClick = remember(gotoBranchStatistics, item) {
                    {
                        // Remembered per callback and item, so a changed callback or manager gives
                        // a fresh handler.
                        branchStatisticsClick(gotoBranchStatistics, item)
                    }
                }),
            supportingContent = {
                branchSupporting(item = item)
            },
            leadingContent = {
                val mapLogo = item.branchProvince?.mapLogo
                if (mapLogo != null) {
                    // Drawn only when the province and its logo are both non-null; otherwise the
                    // leading slot stays empty.
                    AsyncImage(mapLogo, Modifier.size(50.dp))
                }
            },
            trailingContent = {
                IconButton(
                    onClick = remember(item) {
                        {
                            // Setting the value makes composables that read tipMessageState
                            // recompose with this manager.
                            tipMessageState.value = item
                        }
                    },
                    content = tipIconContent
                )
            }
        )
    }
}
