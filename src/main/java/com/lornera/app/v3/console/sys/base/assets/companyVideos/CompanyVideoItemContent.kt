/*
 * Renders one row of the company video list and lets the user flip a video's enabled state. The
 * row holds an ID badge, the video name and a tooltip-wrapped toggle from VideoTooltipContent,
 * which receives the scope, loading state, view model and shared checkedState. updateStatus
 * performs the status change: it shows loading, calls the view model, then sets checkedState and
 * the video's valid flag from the result.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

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

import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.TooltipBoxDef
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil

import kotlinx.coroutines.CoroutineScope

/**
 * 公司视频列表滚动Item显示内容
 */
@Composable
fun CompanyVideoItemContent(
    video: Company_video,
    composeScope: CoroutineScope,
    loadingState: LoadingState,
    viewModel: CompanyVideosViewModel,
    checkedState: MutableState<Boolean>
) {


    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        //ID
        Box(contentAlignment = Alignment.CenterStart) {
            // Four ideographic spaces are drawn as an invisible layer so the Box, which takes its
            // widest child's size, keeps a minimum width however short the ID is.
            Text(
                text = "\u3000\u3000\u3000\u3000",
                style = MaterialTheme.typography.bodyMedium
            )
            // Clip and border use the same 5dp shape so the grey "ID" background stays inside the
            // rounded outline.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(
                        1.dp,
                        colorResource(id = R.color.carbon_grey_300),
                        shape = RoundedCornerShape(5.dp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "ID",
                    Modifier
                        .background(colorResource(R.color.carbon_grey_200))
                        .padding(horizontal = 3.dp),
                    colorResource(R.color.carbon_grey_500),
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = "${video.id}",
                    modifier = Modifier
                        .widthIn(min = 20.dp)
                        .padding(horizontal = 2.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // weight(1f) gives the name all width left over by the badge and toggle, and basicMarquee
        // scrolls names that overflow that single line.
        Text(
            text = video.info.name,
            modifier = Modifier
                .basicMarquee()
                .weight(1f),
            fontSize = 16.sp,
            maxLines = 1
        )

        Box(contentAlignment = Alignment.TopStart) {
            TooltipBoxDef({ Text("启用/禁用") }, content = {
                VideoTooltipContent(composeScope, loadingState, viewModel, video, checkedState)
            })
        }
    }
}

/**
 * Sends status v for the video and reconciles the switch with the outcome.
 */
suspend fun updateStatus(
    state: LoadingState,
    model: CompanyVideosViewModel,
    companyVideo: Company_video,
    checkedState: MutableState<Boolean>,
    v: Int
) {
    // The loading overlay is shown before the request and hidden once a result returns.
    state.show = true
    val result = model.baseCompanyVideosStatus(
        companyVideo.id, v
    )
    state.show = false
    // On failure the switch reverts to the stored flag, e.g. valid is 1 and the user turned it
    // off, so it snaps back on.
    result.exceptionOrNull()?.let {
        checkedState.value = companyVideo.valid == 1
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        val newVideo: Company_video? = result.getOrNull()
        // The message and the switch follow the valid value returned by the server, not the
        // requested v.
        ToastUtil.showToast("已" + if (newVideo!!.valid == 1) "启用" else "禁用")
        checkedState.value = newVideo.valid == 1
        // Storing the confirmed value makes a later failed toggle revert to this state.
        companyVideo.valid = newVideo.valid
    }
}
