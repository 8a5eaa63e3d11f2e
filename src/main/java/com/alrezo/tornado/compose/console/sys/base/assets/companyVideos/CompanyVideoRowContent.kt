/*
 * Renders one row of a company-video list as a composable object: an ID badge, the video name and
 * a tooltip-wrapped control built by CompanyVideoTooltipContent. The row holds the shared loading
 * state, view model and checked state and passes them on to that control. updateStatus in the
 * companion carries out a status change. It shows the loading state around the view-model call,
 * then sets checked and the video's valid field from the result, or restores checked from the
 * stored valid value on failure.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.TooltipBoxDef
import com.alrezo.tornado.model.api.agri.sys.Company_video
import com.alrezo.tornado.utils.ToastUtil

import kotlinx.coroutines.CoroutineScope

class CompanyVideoRowContent(
    private val video: Company_video,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: CompanyVideosViewModel,
    private val checked: MutableState<Boolean>
) : @Composable () -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke() {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The badge Row is drawn over the placeholder in the same Box, so the box is at least
            // as wide as the placeholder even for a one-digit ID.
            Box(contentAlignment = Alignment.CenterStart) {
                // Invisible placeholder that reserves a minimum width for the ID badge
                Text(
                    text = "　　　　",
                    style = MaterialTheme.typography.bodyMedium
                )
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "ID",
                        modifier = Modifier
                            .background(colorResource(R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp),
                        color = colorResource(R.color.carbon_grey_500),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = video.id.toString(),
                        modifier = Modifier
                            .widthIn(min = 20.dp)
                            .padding(horizontal = 2.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // weight(1f) gives the name all width left over after the badge and tooltip. With
            // maxLines = 1, basicMarquee scrolls longer names instead of wrapping them, and it is
            // the reason invoke opts into ExperimentalFoundationApi.
            Text(
                text = video.info.name,
                modifier = Modifier
                    .basicMarquee()
                    .weight(1f),
                fontSize = 16.sp,
                maxLines = 1,
                )
            Box(contentAlignment = Alignment.TopStart) {
                // The tooltip label reads enable/disable and describes the control passed as
                // content.
                TooltipBoxDef(
                    { Text("启用/禁用") },
                    content = CompanyVideoTooltipContent(composeScope, loadingState, viewModel, video, checked)
                )
            }
        }
    }

    companion object {
        /**
         * Suspends while the view model changes the status of the video with companyVideo.id,
         * passing i through unchanged.
         */
        internal suspend fun updateStatus(
            state: LoadingState,
            model: CompanyVideosViewModel,
            companyVideo: Company_video,
            checked: MutableState<Boolean>,
            i: Int
        ) {
            state.show = true
            val result = model.baseCompanyVideosStatus(companyVideo.id, i)
            // The loading flag is cleared before the result is inspected, so both the failure and
            // success paths run with the indicator hidden.
            state.show = false
            result.exceptionOrNull()?.let {
                // Reverts checked to the last confirmed status. If valid was 1 and the switch was
                // flipped off, a failed call sets it back to true.
                checked.value = companyVideo.valid == 1
                ToastUtil.showToast(it.message)
            }
            if (result.isSuccess) {
                result.getOrThrow().let {
                    ToastUtil.showToast("已${if (it?.valid!! == 1) "启用" else "禁用"}")
                    checked.value = it.valid == 1
                    // Writing the returned valid back onto the video lets the next failed call
                    // revert checked to this newest confirmed status.
                    companyVideo.valid = it.valid
                }
            }
        }
    }
}
