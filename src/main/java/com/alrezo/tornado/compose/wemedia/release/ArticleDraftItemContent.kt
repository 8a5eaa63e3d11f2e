/*
 * Renders one row of a lazy list of saved article drafts, called once per index from a
 * LazyItemScope. The constructor holds the drafts, the release view model, an edit callback, a
 * show state, a context and a shared deleteId. invoke lays out a title row, a two-line preview and
 * a footer with time, character count and buttons. The view model's draftID picks the current
 * draft: it gets a green tag and no edit button. Clicks go to remembered DeleteDraftAction and
 * EditDraftAction objects.
 */
package com.alrezo.tornado.compose.wemedia.release

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.db.XcDraft

class ArticleDraftItemContent(
    private val items: List<XcDraft>,
    private val releaseViewModel: ArticleReleaseViewModel,
    private val onEdit: (XcDraft) -> Unit,
    private val state: CommonShowState,
    private val context: Context,
    private val deleteId: MutableLongState,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        Column(
            modifier = Modifier
                .animateItem()
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .padding(horizontal = 10.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // singleOrNull gives null when there is no type-4 entry or more than one, so both
            // cases show the placeholder title; weight with fill = false lets a long title shrink
            // and ellipsize beside the tag without claiming spare width.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The null check means a draft is tagged only when a draft id is actually set.
                if (releaseViewModel.draftID.value != null && item.id == releaseViewModel.draftID.value) {
                    Text(
                        text = "当前",
                        modifier = Modifier
                            .padding(end = 3.dp)
                            .border(
                                width = 1.dp,
                                color = colorResource(id = R.color.green_v5),
                                RoundedCornerShape(5.dp)
                            )
                            .padding(horizontal = 2.dp, vertical = 1.dp),
                        color = colorResource(id = R.color.green_v5),
                        lineHeight = 10.sp,
                        fontSize = 10.sp
                    )

                }
                // The single entry of type 4 carries the title
                Text(
                    text = item.draft_json
                        ?.singleOrNull { it.type == 4 }
                        ?.text ?: "无标题",
                    modifier = Modifier.weight(1f, fill = false),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // Joins every non-title entry through articleDraftTextTransform with no separator; a
            // null draft_json shows an empty preview.
            Text(
                text = item.draft_json
                    ?.filter { it.type != 4 }
                    ?.joinToString(separator = "", transform = articleDraftTextTransform)
                    ?: "",
                color = colorResource(id = R.color.grey),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val annotatedText = buildAnnotatedString {
                    append(item.time.toString())
                    withStyle(style = SpanStyle(color = colorResource(id = R.color.black_v1))) {
                        // Counts characters, not words, across non-title entries, and a null text
                        // adds 0; for example entries "abc", null and "de" give 5.
                        val numberOfWord = item.draft_json?.filter { it.type != 4 }
                            ?.sumOf { it.text?.length ?: 0 }
                        append(" • " + numberOfWord + "字")
                    }

                }
                Text(
                    text = annotatedText,
                    color = colorResource(id = R.color.grey),
                    fontSize = 13.sp
                )
                // Takes all spare width so the buttons sit at the row's end.
                Spacer(modifier = Modifier.weight(1f))
                // remember(item) keeps the same click object across recompositions until the draft
                // changes; deleteId is the same state object each time, so it needs no key.
                OutlinedButton(
                    onClick = remember(item) { DeleteDraftAction(item, deleteId) },
                    shape = CircleShape,
                ) {
                    Text(text = "删除")
                }

                // The exact inverse of the tag condition above, so the current draft can be
                // deleted but not reopened for editing.
                if (releaseViewModel.draftID.value == null || item.id != releaseViewModel.draftID.value)
                    OutlinedButton(
                        onClick = remember(onEdit, item, state, context) {
                            // this@Row passes the footer's RowScope into the action; any change to
                            // the callback, draft, state or context rebuilds it.
                            EditDraftAction(onEdit, item, this@Row, state, context)
                        },
                        modifier = Modifier.padding(start = 10.dp),
                        shape = CircleShape,
                    ) {
                        Text(text = "编辑")
                    }
            }
        }
    }
}
