/*
 * Draws one row of a lazy company-video list. The class holds the whole list and its callbacks,
 * and its invoke extension on LazyItemScope is called once per index to draw that row. Each row is
 * a clickable column that sends taps to nav2Edit and shows a headline, supporting text and a 16:9
 * thumbnail. The thumbnail loads the cover, or the video url when there is no cover, and its load
 * callbacks set per-row error flags that show red labels under a centred play icon.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.R

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no mutable state of its own: all row state lives in remember slots inside invoke, and the
 * scope, loading state and view model are only passed on to the headline.
 */
class CompanyVideoListItemContent(
    private val items: List<Company_video>,
    private val nav2Edit: (item: Company_video) -> Unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: CompanyVideosViewModel
) {
    /**
     * Must run inside a lazy list's item block. Index must lie within items, because items[index]
     * throws otherwise.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]

        // Keyed on the item and its valid flag, so a reordered list or a changed item.valid
        // resets the state for a row that stays composed.
        val isCheckedState = remember(item, item.valid) { mutableStateOf(item.valid == 1) }

        // animateItem is available only through the LazyItemScope receiver and animates the row
        // when its position in the list changes.
        Column(
            modifier = Modifier
                .animateItem()
                .background(colorResource(R.color.white))
                .clickable(onClick = { nav2Edit(item) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The headline gets the same isCheckedState instance, so its changes survive
            // recomposition until item or item.valid changes.
            ListItem(
                headlineContent = { CompanyVideoHeadline(item, composeScope, loadingState, viewModel, isCheckedState) },
                supportingContent = {
                    CompanyVideoSupporting(item)
                }
            )
            // Height is fixed and aspectRatio derives the width, for example 60dp × 16/9 ≈
            // 106.7dp. The negative offset pulls the thumbnail 10dp up toward the ListItem.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .offset(y = (-10).dp)
                    .clip(RoundedCornerShape(5.dp))
                    .height(60.dp)
                    .aspectRatio(ratio = 16f / 9f)
                    .border(width = 1.dp, color = colorResource(R.color.grey_v2), shape = RoundedCornerShape(5.dp))
                    .background(color = colorResource(R.color.grey_v2)),
                contentAlignment = Alignment.TopStart
            ) {
                // Both flags start false and change only through the load callbacks, so no label
                // shows before a load ends. onSuccess clears a flag after a later good load.
                val isVideoErrorState = remember { mutableStateOf(false) }
                val isCoverErrorState = remember { mutableStateOf(false) }
                // takeIf turns both null and an empty string into null, so an empty cover falls
                // through to the url branch.
                val coverValid = item.info.cover.takeIf { !it.isNullOrEmpty() }
                // Prefer the cover image; fall back to a frame of the video url
                if (coverValid != null) {
                    // Crop fills the box and cuts off what overflows, while the url branch uses
                    // Fit and keeps the whole frame.
                    AsyncImage(
                        model = coverValid,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = colorResource(id = R.color.grey_v2)),
                        placeholder = painterResource(id = R.drawable.nong_long_16v9),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                        onError = { isCoverErrorState.value = true },
                        onSuccess = { isCoverErrorState.value = false }
                    )
                }else{
                    val urlValid = item.info.url
                    // If url is also null, no image is drawn and only the grey box and the play
                    // icon remain. No label shows because isVideoErrorState stays false.
                    urlValid?.let {
                        AsyncImage(
                            model = it,
                            modifier = Modifier
                                .fillMaxSize()
                                .background(color = colorResource(id = R.color.grey_v2)),
                            placeholder = painterResource(id = R.drawable.nong_long_16v9),
                            contentScale = ContentScale.Fit,
                            onError = { isVideoErrorState.value = true },
                            onSuccess = { isVideoErrorState.value = false }
                        )
                    }
                }
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The cover flag can only become true when the cover branch ran, and the null
                    // check keeps the label tied to a cover being set.
                    if (item.info.cover != null && isCoverErrorState.value){
                        Text(text = "封面异常", color = colorResource(R.color.red))
                    }
                    if(isVideoErrorState.value){
                        Text(text = "视频异常", color = colorResource(R.color.red))
                    }
                }

                // It is drawn last, so it sits on top of the image and labels. clip and background
                // come before size, so the translucent circle is exactly 30dp.
                AsyncImage(
                    model = R.drawable.play_start,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(colorResource(R.color.transparency_50))
                        .size(30.dp)
                        .align(Alignment.Center)
                )
            }

        }
    }
}
