/*
 * Renders one row of a lazy list of company videos as a callable object whose type matches a
 * composable LazyItemScope item lambda, so it can be handed straight to an items block. For a
 * given index it builds a clickable column that opens the edit flow through nav2Edit. The column
 * holds a ListItem, whose headline receives the coroutine scope, loading state, view model and an
 * editable flag, and a 16:9 thumbnail with a play icon on top. Load failures of the cover or video
 * image raise local flags that show red text labels over the thumbnail.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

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

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.Company_video

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the whole list and callbacks once, so each invocation only needs the index; items must
 * contain index or the lookup throws.
 */
class CompanyVideoItemContent(
    private val items: List<Company_video>,
    private val nav2Edit: (Company_video) -> Unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: CompanyVideosViewModel,
) : @Composable (LazyItemScope.(index: Int) -> Unit) {
    @Composable
    override fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
    ) {
        val video = items[index]
        // The flag starts true only when valid equals 1; it is remembered without keys, so it
        // keeps its first value for this item slot while the headline may change it.
        val isEditable = remember { mutableStateOf((video.valid == 1)) }
        // The click action is remembered with nav2Edit and video as keys, so a new action is built
        // only when one of them changes.
        Column(
            modifier = with(lazyItem) { Modifier.animateItem() }
                .background(colorResource(id = R.color.white))
                .clickable(onClick = remember(nav2Edit, video) { EditCompanyVideoAction(nav2Edit, video) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ListItem(
                headlineContent = { CompanyVideoHeadline(video, composeScope, loadingState, viewModel, isEditable) },
                supportingContent = {
                    CompanyVideoSupporting(video)
                },
            )
            // The negative offset pulls the thumbnail 10dp up toward the list item text; with a
            // fixed 60dp height and a 16:9 ratio its width comes to about 106.7dp.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .offset(y = (-10).dp)
                    .then(
                        with(Modifier) {
                            clip(RoundedCornerShape(5.dp))
                                .height(60.dp)
                                .aspectRatio(16f / 9f)
                                .border(width = 1.dp,
                                    color = colorResource(id = R.color.grey_v2),
                                    RoundedCornerShape(5.dp))
                                .background(colorResource(id = R.color.grey_v2))
                        },
                    ), contentAlignment = Alignment.TopStart
            ) {
                // Each flag turns true on a failed load and false on a later success, and drives
                // the labels below.
                val videoLoadState = remember { mutableStateOf(false) }
                val coverLoadState = remember { mutableStateOf(false) }

                // A non-null, non-empty cover wins and is cropped to fill; a null or empty cover
                // falls through to the video url.
                video.info.cover?.takeIf { it.isNotEmpty() }?.let { fentCover ->
                    AsyncImage(
                        data = fentCover,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2)),
                        placeholder = painterResource(id = R.drawable.nong_long_16v9),
                        onError = {
                            coverLoadState.value = true
                        },
                        onSuccess = {
                            coverLoadState.value = false
                        },
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                    )
                } ?: run {
                    // With no usable cover and a null url, no image is drawn and only the grey
                    // background and play icon show.
                    video.info.url?.let { url ->
                        AsyncImage(
                            data = url,
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            placeholder = painterResource(id = R.drawable.nong_long_16v9),
                            onError = {
                                videoLoadState.value = true
                            },
                            onSuccess = {
                                videoLoadState.value = false
                            },
                            contentScale = ContentScale.Fit,
                        )
                    }
                }

                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    // The cover label also requires a non-null cover, while the video label
                    // depends only on its flag.
                    if (video.info.cover != null && coverLoadState.value) {
                        Text(text = "封面异常", color = colorResource(id = R.color.red))
                    }
                    if (videoLoadState.value) {
                        Text(text = "视频异常", color = colorResource(id = R.color.red))
                    }
                }

                // Declared last in the Box, so the round play icon is drawn above the thumbnail
                // and any labels.
                AsyncImage(
                    data = R.drawable.play_start,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(colorResource(id = R.color.transparency_80))
                        .size(30.dp)
                        .align(Alignment.Center),
                )
            }
        }
    }
}
