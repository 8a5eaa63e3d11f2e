/*
 * Renders one video row with the video's headline and supporting text, plus an edit button in the
 * trailing slot that uses a red ripple. The button appears only while the version's uuid is null
 * or empty. A click passes the view model, the item, both list states and the page state to
 * onVideosEditClick.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.zj.statelayout.PageStateData

@Composable
fun LazyItemScope.VideosItemContent(
    index: Int,
    items: List<Company_video>,
    context: Context,
    viewModel: TraceDataViewModel,
    listCopy: State<List<Company_video>>,
    list: State<Collection<Int>>,
    version: State<TraceVersion?>,
    pageState: MutableState<PageStateData>,
) {
    // The index must lie within items, or this lookup throws.
    val item = items[index]
    ListItem(
        headlineContent = {
            VideosItemHeadline(item)
        },
        supportingContent = {
            VideosItemSupporting(context, item)
        },
        trailingContent = {
            CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                // The edit button is only shown while the version has no uuid
                if (version.value?.uuid.isNullOrEmpty()) {
                    IconButton(
                        onClick = remember(viewModel, listCopy, item, list) {
                            {
                                onVideosEditClick(viewModel, item, listCopy, list, pageState)
                            }
                        },
                    ) {
                        editVideoIcon()
                    }
                }
            }
        }
    )
}
