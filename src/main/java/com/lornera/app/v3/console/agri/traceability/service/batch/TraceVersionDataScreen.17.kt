/*
 * Shows a dialog that loads a company's videos into a view model, lets the user tick videos, and
 * hands the chosen list back through onConfirm. A one-time effect requests the videos, and the
 * view model's companyVideos LiveData is observed as state s. A second effect, keyed on s,
 * pre-ticks any loaded video that matches preSelected. While s is null or empty, the body shows a
 * notice and the bottom row offers navigation and dismissal instead of confirmation.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.http.model.api.console.nav2Feature
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.getFengViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PickVideosDialog(
    currentCompanyID: String,
    currentSection: FarmSectionsResponse?,
    preSelected: List<Company_video> = listOf(),
    onDismiss: () -> Unit,
    onConfirm: (List<Company_video>) -> Unit
) {

    val viewModel = getAppFengViewModel()
    // Local selection state, lost whenever the dialog leaves composition; it only reaches callers
    // through onConfirm.
    var selectedVideos: List<Company_video> by remember {
        mutableStateOf(listOf())
    }

    // Keyed on Unit, so the request runs once per entry into composition, not when
    // currentCompanyID changes later.
    LaunchedEffect(key1 = Unit) {
        currentCompanyID.let {
            val params = CompanyVideosRequestModel(company_id = it).requestDataMap()

            viewModel.getCompanyVideos(params)
        }
    }
    val s by viewModel.companyVideos.observeAsState()

    // Captured during composition because the onClick lambdas below are not composable and cannot
    // read LocalContext themselves.
    val dialogContext = LocalContext.current
    // Reruns each time the observed list changes. A loaded video is pre-ticked only when both its
    // source and its stringified video_id equal a preSelected entry. It is appended only if no
    // selected video already has that id. Example: preSelected holds id 7 with source "a". A load
    // containing id 7 with source "a" adds it once, and a later reload does not add it again.
    LaunchedEffect(key1 = s) {
        val videos = s ?: emptyList()
        if (videos.isNotEmpty()) {
            val matchedVideos = videos.filter { video ->
                preSelected.any {
                    (it.company_video_src == video.company_video_src) && (it.video_id.toString() == video.video_id.toString())
                }
            }
            selectedVideos = selectedVideos + matchedVideos.filter { m ->
                selectedVideos.none { it.video_id.toString() == m.video_id.toString() }
            }
        }
    }
    appPortalBaseDialog(
        modifier = Modifier,
        onDismissRequest = {
            onDismiss()
        },
        windowTitle = "选择视频",
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
        bottomButtonRow = {
            if (!s.isNullOrEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.weight(1f))
                    TextButton(
                        onClick = {
                            onDismiss()
                        }
                    ) {
                        Text(
                            "取消"
                        )
                    }
                    OutlinedButton(
                        onClick = {
                            onConfirm(selectedVideos)
                        }
                    ) {
                        Text(
                            "确认"
                        )
                    }
                }
            } else {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(
                        onClick = {
                            val rt = getFengViewModel().currentRoleTree.value
                            if (rt != null) {
                                nav2Feature(rt, dialogContext, "agri.farm.basic.info")
                            }
                            onDismiss()
                        }
                    ) {
                        Text(
                            "查看基地"
                        )
                    }

                    Spacer(Modifier.weight(1f))
                    OutlinedButton(
                        onClick = {
                            onDismiss()
                        }
                    ) {
                        Text(
                            "取消"
                        )
                    }

                }
            }
        },
        noPadding = true
    ) {
        // Same null-or-empty test as the button row, so the list and the confirm button appear
        // together.
        if (!s.isNullOrEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .background(colorResource(R.color.grey_v2)),
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                items(s ?: emptyList()) { video ->

                    val categorySpecid = video.video_id.toString()

                    twrCheckableItem(
                        modifier = Modifier,
                        onSelectedChanged = {
                            if (it == false) {
                                // Removes the first element equal to this video object, rather
                                // than matching by id string.
                                selectedVideos = selectedVideos - video
                            } else {
                                // Guards against a second entry with the same id when the item
                                // reports checked again.
                                if (categorySpecid !in selectedVideos.map { it.video_id.toString() }) {
                                    selectedVideos = selectedVideos + video
                                }
                            }
                        },
                        isChecked = categorySpecid in selectedVideos.map { it.video_id.toString() }
                    ) {
                        twrImageV2(video.company_video_src, modifier = Modifier.fillMaxSize())
                    }
                }


            }
        } else {
            Text("暂无可用数据，请在宣传视频页面上传视频。", fontSize = 14.sp)
        }
    }

}
