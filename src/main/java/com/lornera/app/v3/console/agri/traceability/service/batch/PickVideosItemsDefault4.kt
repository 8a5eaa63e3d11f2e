/*
 * Builds the composable row lambda for a lazy list. For each index it casts items[index] to
 * Company_video, which throws if another type is stored there. It then renders a ListItem whose
 * headline, supporting text, leading slot and click handler are all delegated to helper functions.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.v3.helper.clickableNoRipple

// Row content for one company video in the picker list; tapping toggles it in the temporary selection.
@Composable
fun PickVideosItemsDefault4(items: List<Any>, tempsState: MutableState<Any?>): @Composable LazyItemScope.(Int) -> Unit = @Composable { index: Int -> 
        val item: Company_video = items[index] as Company_video

        // The leading slot and the click handler both get the same tempsState, so they work on one
        // shared selection.
        ListItem(
          headlineContent = { PickVideosItemHeadline(item) },
          supportingContent = { PickVideosItemSupporting(item) },
          leadingContent = { PickVideosItemLeading(item, tempsState) },
          modifier = Modifier.clickableNoRipple { PickVideosItemClick(item, tempsState) }
        )

      }
