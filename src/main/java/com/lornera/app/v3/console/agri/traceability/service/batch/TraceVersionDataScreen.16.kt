/*
 * Builds the promotional video part of a trace batch editing screen: a row with a pick button, a
 * save button and a picking dialog. The row opens the dialog through a remembered show flag. The
 * dialog seeds its selection from the view model's linked video ids and hands the confirmed list
 * back to the row. The row then merges that list into the model's edit list, recomputes what
 * changed and sets the page state. Saving runs in the caller's coroutine scope and is gated by the
 * caller's saveEnabled state, while the dialog's confirm button and grid body are built as
 * extensions on the available-video state that share one picked-list state.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.PageStateData
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 宣传视频操作行：选择视频与保存。
 */
@Composable
private fun VideosActionRow(
    videos: State<List<Company_video>>,
    swipeState: UltraSwipeRefreshState,
    model: TraceDataViewModel,
    traceDataChanged: State<Collection<Int>>,
    scope: CoroutineScope,
    data: Trace_batch,
    traceDataState: State<Collection<Int>>,
    pageState: MutableState<PageStateData>,
    isLoading: MutableState<Boolean>,
    saveEnabled: State<Boolean>,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The flag lives inside the row, so it is both the trigger that opens the dialog and the
        // value that each dialog callback clears.
        val dialogState = rememberCommonShowState()
        if (dialogState.show) {
            // On confirm the picked list is appended to the current list, minus items equal to one
            // already in it. For example, current [A, B] and picked [B, C] give [A, B, C]. Videos
            // deselected in the dialog are not removed by this merge.
            PickVideosDialog(
                onDismissRequest = { dialogState.show = false },
                onSavedRequest = {
                    dialogState.show = false
                    if (videos.value.isEmpty()) {
                        // Setting the flag makes the check further down launch a reload; starting
                        // from an empty list is the only case that arms it here.
                        swipeState.isRefreshing = true
                    }
                    // 追加新选中的视频，已有的不重复添加
                    model.videosForEdit.value =
                        videos.value + it.filterNot { v -> v in videos.value }
                    computeChanged(model, traceDataChanged, videos)
                    pageState.value =
                        if (videos.value.isEmpty()) {
                            // The EMPTY state carries the hint text through StateData, and a
                            // non-empty list switches to CONTENT.
                            PageState.EMPTY.obtain(StateData("请点击添加宣传视频"))
                        } else {
                            PageState.CONTENT.obtain()
                        }
                    if (swipeState.isRefreshing) {
                        scope.launch {
                            // Launched in the caller's scope so the dialog callback returns at
                            // once; isLoading is handed through to the reload.
                            swipeState.refreshVideoList(isLoading)
                        }
                    }
                },
                viewModel = model,
            )
        }
        OutlinedButton(
            onClick = {
                dialogState.show = true
            },
        ) {
            Text(text = "选择视频")
        }
        Button(
            onClick = {
                scope.launch {
                    // Save does not touch the dialog or the page state; it runs savePickedVideos
                    // with the batch and traceDataState, and the button only accepts clicks while
                    // saveEnabled is true.
                    savePickedVideos(model, data, traceDataState)
                }
            },
            enabled = saveEnabled.value,
        ) {
            Text(text = "保存")
        }
    }
}

/**
 * 宣传视频选择对话框。
 */
@Composable
private fun PickVideosDialog(
    onDismissRequest: () -> Unit,
    onSavedRequest: (List<Company_video>) -> Unit,
    viewModel: TraceDataViewModel,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Available videos may be null until loaded, and the grid body shows a no-data text in that
    // case.
    val videos = viewModel.availableVideos.collectAsState()
    // 初始选中：可选视频中已被关联的那些
    val picked = remember {
        // remember has no keys, so the initial selection is computed once from whatever
        // availableVideos and viewModel.videos hold at first composition, and later emissions do
        // not reseed it. Matching is by id, so available [id 1, id 2] with linked {2} starts with
        // only id 2 checked.
        mutableStateOf(
            value = videos.value
                ?.filter {
                    viewModel.videos.value?.contains(it.id) == true
                }
                ?: emptyList(),
        )
    }
    // Outside taps are disabled and no dismiss button is given. Back press closes the dialog
    // without saving; otherwise the confirm button closes it.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .background(colorResource(R.color.white), RoundedCornerShape(10.dp)),
        shape = RoundedCornerShape(10.dp),
        containerColor = Color.Transparent,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false),
        confirmButton = videos.pickVideosConfirmButton(
            onDismissRequest,
            onSavedRequest,
            picked,
            context,
        ),
        title = { Text(text = "选择宣传视频") },
        text = videos.pickVideosText(picked),
    )
}

/**
 * Single read point for the current selection, used both for the empty check and for the list
 * passed to onSavedRequest.
 */
private fun selectedVideos(picked: MutableState<List<Company_video>>): List<Company_video> = picked.value

/**
 * 宣传视频选择对话框的确认按钮。
 */
@Composable
private fun State<List<Company_video>?>.pickVideosConfirmButton(
    onDismissRequest: () -> Unit,
    onSavedRequest: (List<Company_video>) -> Unit,
    picked: MutableState<List<Company_video>>,
    context: Context,
): @Composable () -> Unit = {
    Button(
        onClick = {
            when {
                // An empty selection keeps the dialog open and shows a toast, and return@Button
                // leaves the click lambda so onSavedRequest is skipped. Otherwise onDismissRequest
                // runs first and onSavedRequest second, and both clear the row's show flag.
                selectedVideos(picked).isEmpty() -> {
                    return@Button Toast.makeText(context, "请选择视频", Toast.LENGTH_SHORT).show()
                }

                else -> onDismissRequest()
            }
            onSavedRequest(selectedVideos(picked))
        },
        enabled = true,
    ) {
        Text(text = "确定")
    }
}

/**
 * 宣传视频选择对话框的内容：可选视频列表，点击切换选中。
 */
@Composable
private fun State<List<Company_video>?>.pickVideosText(
    picked: MutableState<List<Company_video>>,
): @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Reading value inside the composable lambda subscribes this body to the available-video
        // state. A non-null empty list renders an empty grid rather than the no-data text.
        val videos = value
        when {
            videos == null -> {
                Text("无数据")
            }

            else -> {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                ) {
                    items(videos) {
                        Column(
                            modifier = Modifier
                                .size(240.dp, 144.dp)
                                .clickableNoRipple {
                                    // The list is copied and reassigned so the state receives a
                                    // new instance; mutating the held list in place and assigning
                                    // it back would compare equal and not trigger recomposition.
                                    // Toggling removes the first equal entry or appends one, so
                                    // from [A, B] tapping A gives [B], and tapping A again gives
                                    // [B, A].
                                    picked.value = picked.value
                                        .toMutableList()
                                        .also { list ->
                                            if (it in list) {
                                                list.removeAt(list.indexOf(it))
                                            } else {
                                                list += it
                                            }
                                        }
                                },
                        ) {
                            // The thumbnail is shown without a play button and takes 108dp of the
                            // 144dp cell, leaving the rest of the height for the check row.
                            VideoThumb(
                                showPlayButton = false,
                                height = 108.dp,
                                video = it,
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center,
                            ) {
                                Icon(
                                    painter = painterResource(
                                        id = when {
                                            // The icon reflects membership in picked by equality,
                                            // so it flips on each toggle because the tap assigns a
                                            // new list to the state.
                                            it in picked.value -> R.drawable.liveings_kit_ic_cb_checked
                                            else -> R.drawable.liveings_kit_ic_cb_unchecked
                                        },
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(10.dp),
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    text = "${it.introduction}",
                                    fontSize = 8.sp,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
