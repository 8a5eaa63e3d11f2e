/*
 * Shows the current user's drafts in a bottom sheet and lets the user delete one after a
 * confirmation dialog. A LaunchedEffect streams the draft query into viewModel.drafts, and the
 * composable observes that as state, so each database change redraws the list. The sheet is
 * visible while state.show is true. Each row is an ArticleDraftItem that gets the edit callback
 * and the shared releaseViewModel. A row's delete request stores its id in selectedId, which opens
 * the dialog; confirming calls updateDraftValid with 0 for that id, closes the dialog and then
 * calls onDeleted.
 */
package com.alrezo.tornado.compose.wemedia.release

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.toFlow
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.db.XcDraft
import com.alrezo.tornado.sqldelight.getDatabase
import com.alrezo.tornado.uiv2.FengViewModel
import kotlinx.coroutines.Dispatchers

/**
 * The opt-in is needed for stickyHeader, which the foundation library marks as experimental.
 */
@OptIn(
    ExperimentalFoundationApi::class
)
@Composable
fun ArticleDraftBottomSheet(
    state: CommonShowState,
    onEdit: ((XcDraft) -> Unit)? = null,
    onDeleted: ((XcDraft) -> Unit)? = null,
    viewModel: ArticleDraftViewModel = viewModel(),
    releaseViewModel: ArticleReleaseViewModel = viewModel()
) {
    // The context is only handed on to each row.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // The list starts empty, so until the first query result arrives the sheet shows no count line
    // and the footer reads "没有草稿".
    val drafts by viewModel.drafts.observeAsState(initial = emptyList())
    // -1L means no deletion is pending. Any other value is the id of the draft awaiting
    // confirmation and keeps the dialog open. For example, tapping delete on draft 42 sets this to
    // 42.
    var selectedId by remember { mutableLongStateOf(-1L) }
    if (selectedId != -1L) {
        // The dialog sits outside the state.show check, so only selectedId drives it. Dismissing
        // it or pressing cancel just resets selectedId to -1L and leaves the database untouched.
        AlertDialog(
            onDismissRequest = { selectedId = -1L },
            confirmButton = {
                OutlinedButton(
                    onClick = { selectedId = -1L },
                    shape = CircleShape
                ) {
                    Text(
                        text = "取消",
                        color = colorResource(id = R.color.neutrality_text),
                        fontSize = 14.sp
                    )
                }
                OutlinedButton(
                    onClick = {
                        val currentDraft = drafts.first { it.id == selectedId }
                        with(getDatabase()) {
                            // The draft is looked up by selectedId in the list as it was last
                            // observed, before anything changes. selectedId is reset after the
                            // update, and onDeleted runs last with the draft object captured
                            // before the reset.
                            xcDraftQueries.updateDraftValid(0L, currentDraft.id)
                        }
                        selectedId = -1L
                        onDeleted?.invoke(currentDraft)
                    },
                    shape = CircleShape
                ) {
                    Text(
                        text = "确认删除",
                        color = colorResource(id = R.color.delete),
                        fontSize = 14.sp
                    )
                }
            },
            modifier = Modifier.background(colorResource(id = R.color.white), RoundedCornerShape(10.dp)),
            title = {
                Text(
                    text = "删除草稿",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            },
            text = {
                Text(text = "删除草稿", fontSize = 12.sp)
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent
        )
    }
    // A swipe-down or outside tap writes false back into the shared CommonShowState, which is how
    // callers see that the sheet closed.
    if (state.show) {
        BottomSheetDialog(
            onDismissRequest = { state.show = false },
            properties = BottomSheetDialogProperties(
                enableEdgeToEdge = true,
                navigationBarProperties = NavigationBarProperties(darkIcons = true)
            )
        ) {
            // The clip and the border use the same top-rounded shape, so the border follows the
            // corners. navigationBarsPadding keeps the last row above the navigation bar, because
            // the dialog is drawn edge to edge.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
                    .border(
                        1.dp,
                        colorResource(
                            id = R.color.transparency_20
                        ),
                        RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp)
                    )
                    .background(colorResource(id = R.color.grey_v2))
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // The header stays pinned at the top while the list scrolls, so the drag handle
                // and the draft count remain visible.
                stickyHeader {
                    Column(modifier = Modifier.background(colorResource(id = R.color.white))) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    colorResource(
                                        id = R.color.white
                                    )
                                )
                                .padding(vertical = 10.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // align(Center) overrides the Box's TopStart alignment, which centres
                            // the 50x5dp pill used as a drag handle.
                            Spacer(
                                Modifier
                                    .align(Alignment.Center)
                                    .clip(CircleShape)
                                    .size(50.dp, 5.dp)
                                    .background(colorResource(id = R.color.trans_grey))
                            )
                        }
                        // The count line appears only when there is at least one draft; three
                        // drafts produce "3 篇草稿".
                        if (drafts.isNotEmpty()) {
                            Text(
                                text = "${drafts.size} 篇草稿",
                                modifier = Modifier.padding(10.dp, 10.dp),
                                fontSize = 18.sp,
                            )
                        }
                    }
                }
                // Rows are keyed by draft id, so Compose keeps each row's state with its draft
                // when the query emits a new list. Ids must be unique, because LazyColumn rejects
                // duplicate keys. A row's delete callback only records the id; nothing is written
                // until the dialog is confirmed.
                items(
                    drafts,
                    key = { it.id }
                ) { xcDraft ->
                    ArticleDraftItem(
                        xcDraft = xcDraft,
                        releaseViewModel = releaseViewModel,
                        onEdit = onEdit,
                        state = state,
                        context = context,
                        onDeleted = { deletedId ->
                            selectedId = deletedId
                        }
                    )
                }
                // The footer is always the last item: an empty list gives "没有草稿", otherwise
                // "没有更多了".
                item {
                    Text(
                        text = if (drafts.isEmpty()) "没有草稿" else "没有更多了",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp)
                            .padding(10.dp), color = colorResource(
                            id = R.color.grey
                        ), fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )

                }

            }
        }
    }

    // Keyed on Unit, the collection starts once when this composable enters composition and is
    // cancelled when it leaves. The user id is read only at that start.
    LaunchedEffect(Unit) {
        // toFlow emits again whenever SQLDelight is told that a table this query reads has
        // changed, including the update made by the confirm button. mapToList runs each query on
        // Dispatchers.IO, and each resulting list replaces viewModel.drafts.value.
        getDatabase().xcDraftQueries.selectAll(FengViewModel.userBean.userID)
            .toFlow()
            .mapToList(Dispatchers.IO).collect { viewModel.drafts.value = it }
    }
}
