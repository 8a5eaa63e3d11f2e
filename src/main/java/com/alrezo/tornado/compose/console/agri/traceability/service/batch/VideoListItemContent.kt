/*
 * Draws one row of a lazy video list as a Material 3 ListItem. Helper composables build the
 * headline and supporting text. The trailing slot holds an add button with a red ripple. The class
 * is itself a composable LazyItemScope.(Int) -> Unit item lambda, so it receives only a row index.
 * It looks the video up in items, so the index must be in range or the lookup throws.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.alrezo.tornado.compose.ui.theme.RippleRedM3
import com.alrezo.tornado.model.api.agri.sys.Company_video
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.zj.statelayout.PageStateData

internal class VideoListItemContent(
    private val items: List<Company_video>,
    private val context: Context,
    private val viewModel: TraceDataViewModel,
    private val listCopy: State<List<Company_video>>,
    private val listState: State<Collection<Int>>,
    private val versionState: State<TraceVersion?>,
    private val pageState: MutableState<PageStateData>,
) :
    @Composable
    LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        ListItem(
            headlineContent = {
                VideoListItemHeadline(item)
            },
            supportingContent = {
                VideoListItemSupporting(context, item)
            },
            trailingContent = {
                CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                    // Because the uuid is read inside the trailing slot, a change in the version's
                    // uuid recomposes this slot and removes or restores the button.
                    val uuid = (versionState.value?.uuid)
                    // The add button is only offered while the version has not been saved yet
                    if (uuid.isNullOrEmpty()) {
                        // The VideoAddClick is kept across recompositions and is only rebuilt when
                        // the view model, copy list, item or selection state changes. pageState is
                        // passed in but is not a key, so a new pageState instance keeps the old
                        // handler.
                        val onClick = remember(viewModel, listCopy, item, listState) {
                            VideoAddClick(
                                viewModel,
                                item,
                                listCopy,
                                listState,
                                pageState
                            )
                        }
                        IconButton(
                            onClick = onClick,
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Add,
                                contentDescription = "添加"
                            )
                        }
                    }
                }
            }
        )
    }
}
