/*
 * Shows a bottom sheet listing the current user's saved article drafts, with a confirmation dialog
 * for deleting one and buttons to open one for editing. A LaunchedEffect collects a SQLDelight
 * query for the user's drafts and writes each result into viewModel.drafts, which the composable
 * observes as state. That observed list drives the sheet rows, the header count, the footer text
 * and the dialog's lookup of the draft to delete. deleteIdState is shared by the row buttons and
 * the dialog: a row's delete button stores its id to open the dialog, and every dialog exit writes
 * -1 to close it.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.toFlow
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.lornera.app.sqldelight.database
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.db.XcDraft
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity
import kotlinx.coroutines.Dispatchers

/**
 * state.show controls only the sheet; the delete dialog depends on deleteIdState alone. When
 * onEdit is null, editing closes the sheet and starts ArticleReleaseActivity itself. onDeleted
 * receives the draft after its valid flag has been cleared in the database.
 */
@Composable
fun ArticleDraftBottomSheet(
    state: CommonShowState,
    onEdit: ((draft: XcDraft) -> Unit)? = null,
    onDeleted: ((draft: XcDraft) -> Unit)? = null,
    viewModel: ArticleDraftViewModel = viewModel(),
    releaseViewModel: ArticleReleaseViewModel = viewModel()
) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Starts as an empty list, so before the query first emits the sheet shows no count header and
    // the footer reads "没有草稿".
    val drafts by viewModel.drafts.observeAsState(emptyList())

    //待删除的id (-1 代表不删除)
    val deleteIdState: MutableLongState = remember { mutableLongStateOf(-1L) }

    // The dialog sits outside the state.show check, so it is driven only by the pending id.
    if (deleteIdState.longValue != -1L) {
        val shape = RoundedCornerShape(10.dp)
        // Both the cancel and confirm buttons are placed in the confirmButton slot; no
        // dismissButton is passed.
        AlertDialog(
            onDismissRequest = { deleteIdState.longValue = -1L },
            confirmButton = {
                OutlinedButton(
                    onClick = {
                        deleteIdState.longValue = -1L
                    },
                    shape = CircleShape
                ) {
                    Text(text = "取消")
                }

                OutlinedButton(
                    onClick = {
                        val draft: XcDraft =
                            drafts.first { it.id == deleteIdState.longValue }
                        database.xcDraftQueries.updateDraftValid(0, draft.id)
                        deleteIdState.longValue = -1L
                        onDeleted?.invoke(draft)
                    },
                    shape = CircleShape
                ) {
                    Text(text = "确定")
                }
            },
            title = {
                Text(
                    text = "删除",
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(
                        fontSize = 18.sp
                    )
                )
            },
            text = {
                Text(text = "是否删除草稿？")
            },
            shape = shape,
            modifier = Modifier.background(
                color = colorResource(id = R.color.white),
                shape = shape
            ),
            containerColor = Color.Transparent
        )
    }

    // Dismissing the sheet by swipe or outside tap writes show = false back into the shared state.
    if (state.show) {
        BottomSheetDialog(
            onDismissRequest = {
                state.show = false
            }, properties = BottomSheetDialogProperties(
                enableEdgeToEdge = true,
                navigationBarProperties = NavigationBarProperties(
                    darkIcons = false
                ),
            )
        ) {
            // Clipping comes before the border and background so all three follow the rounded top
            // corners. The 1dp spacing lets the grey background show between white rows as divider
            // lines.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .border(
                        1.dp,
                        color = colorResource(id = R.color.transparency_10),
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                    )
                    .background(color = colorResource(id = R.color.grey_v2))
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {

                // A sticky header keeps the drag handle and the draft count pinned while the list
                // scrolls.
                stickyHeader {
                    Column(
                        Modifier.background(
                            color = colorResource(id = R.color.white)
                        )
                    ) {
                        //顶部把手
                        Box(
                            modifier = Modifier
                                .background(color = colorResource(id = R.color.white))
                                .fillMaxWidth()
                                .padding(vertical = 10.dp)
                        ) {
                            //把手
                            Spacer(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .clip(CircleShape)
                                    .size(50.dp, 5.dp)
                                    .background(colorResource(id = R.color.trans_grey))
                            )
                        }
                        // The count is shown only when there are drafts; the footer item covers
                        // the empty case.
                        if (drafts.isNotEmpty()) {
                            Text(
                                text = "${drafts.size} 篇草稿",
                                modifier = Modifier.padding(
                                    vertical = 10.dp,
                                    horizontal = 10.dp
                                ),
                                fontSize = 18.sp
                            )
                        }
                    }
                }

                // Keying rows by draft id keeps each row's identity when the list changes, which
                // animateItem needs to animate insertions and removals.
                items(drafts, key = { it.id }) { draft ->
                    Column(
                        modifier = Modifier
                            .animateItem()
                            .fillMaxWidth()
                            .background(color = colorResource(id = R.color.white))
                            .padding(top = 5.dp, bottom = 5.dp, start = 10.dp, end = 10.dp)
                    ) {

                        Row(verticalAlignment = Alignment.CenterVertically) {

                            // Marks the draft whose id matches the draft currently open in the
                            // release view model; a null draftID marks nothing.
                            if (releaseViewModel.draftID.value?.equals(draft.id) == true) {
                                Text(
                                    text = "当前",
                                    modifier = Modifier
                                        .padding(end = 3.dp)
                                        .border(
                                            1.dp,
                                            color = colorResource(R.color.green_v5),
                                            shape = RoundedCornerShape(5.dp)
                                        )
                                        .padding(horizontal = 2.dp, vertical = 1.dp),
                                    color = colorResource(R.color.green_v5),
                                    lineHeight = 10.sp,
                                    fontSize = 10.sp
                                )
                            }

                            // The title is the text of the segment whose type is 4.
                            Text(
                                text = draft.draft_json?.let {
                                    // singleOrNull yields null when there is no type-4 segment or
                                    // more than one, so, for example, a draft with two type-4
                                    // segments shows "无标题".
                                    it.singleOrNull { it.type == 4 }?.text
                                } ?: "无标题",
                                modifier = Modifier.weight(1f, false),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                        // The preview joins every non-title segment with no separator. Text
                        // segments contribute their text and others a bracketed placeholder from
                        // DraftSegmentLabel, so a text segment "abc" followed by an image reads
                        // "abc[图片]".
                        Text(
                            text = draft.draft_json?.filter { it.type != 4 }?.joinToString(
                                separator = ""
                            ) { DraftSegmentLabel(it) } ?: "",
                            fontSize = 14.sp,
                            color = colorResource(R.color.grey),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )

                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                buildAnnotatedString {
                                    // The draft's time is printed with toString and no formatting.
                                    append(draft.time.toString())
                                    withStyle(
                                        style = SpanStyle(
                                            color = colorResource(id = R.color.black_v1)
                                        )
                                    ) {
                                        // Counts characters only in non-title segments, with a
                                        // segment without text counting 0. For example, segments
                                        // "abc" and "de" plus an image give "3+2+0", so the row
                                        // shows " • 5字".
                                        append(
                                            " • ${draft.draft_json?.filter { it.type != 4 }?.sumOf { it.text?.length ?: 0 }}字"
                                        )
                                    }
                                },
                                color = colorResource(R.color.grey),
                                fontSize = 13.sp
                            )

                            // The weighted spacer pushes the delete and edit buttons to the end of
                            // the row.
                            Spacer(modifier = Modifier.weight(1f))

                            // Delete only records the id; the confirmation dialog above performs
                            // the database update.
                            OutlinedButton(
                                onClick = {
                                    deleteIdState.longValue = draft.id
                                },
                                shape = CircleShape
                            ) {
                                Text(text = "删除")
                            }

                            //如果是当前草稿，不展示编辑按钮
                            if (releaseViewModel.draftID.value == null || !draft.id.equals(
                                    releaseViewModel.draftID.value
                                )
                            ) {
                                OutlinedButton(
                                    onClick = {
                                        if (onEdit != null) {
                                            onEdit.invoke(draft)
                                        } else {
                                            // Closes the sheet before launching the release screen
                                            // for this draft id.
                                            state.show = false
                                            context.startActivity(
                                                ArticleReleaseActivity.newIntent(
                                                    context,
                                                    draft.id
                                                )
                                            )
                                        }
                                    },
                                    shape = CircleShape,
                                    modifier = Modifier.padding(start = 10.dp)
                                ) {
                                    Text(text = "编辑")
                                }
                            }
                        }
                    }
                }

                // The footer is always the last item and reads "没有草稿" for an empty list or "没有更多了"
                // otherwise.
                item {
                    Text(
                        text = if (drafts.isEmpty()) "没有草稿" else "没有更多了",
                        color = colorResource(R.color.grey),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp)
                            .padding(10.dp)
                    )
                }
            }
        }
    }

    // Keyed on Unit, the effect starts once when the composable enters composition and collects
    // until it leaves, even while the sheet is hidden. The user id is read once, when collection
    // starts. mapToList runs each query on Dispatchers.IO, and every emitted list replaces
    // viewModel.drafts, which recomposes the list through observeAsState.
    LaunchedEffect(Unit) {
        database.xcDraftQueries.selectAll(FengViewModel.userBean.userID.toLong()).toFlow()
            .mapToList(Dispatchers.IO)
            .collect {
                viewModel.drafts.value = it
            }
    }
}
