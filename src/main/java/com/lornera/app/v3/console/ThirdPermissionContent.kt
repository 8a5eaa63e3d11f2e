/*
 * Draws a scrollable list of permission groups for one selected permission, each group shown as a
 * white rounded card on a grey background. Each entry in a group is an icon with a two-line label,
 * placed in a FlowRow. Tapping an entry calls thirdPermissionItemClick with the reorder state, the
 * model, the entry, the context and the editing and selection states. Three states control how
 * entries look: isEditingState turns on dimming and the delete badge, selectedPermissionsState
 * lists the entries already chosen, and reorderState.isAnyItemDragging dims entries while a drag
 * runs. selectedIdState and alphaState together fade one whole group card.
 */
package com.lornera.app.v3.console

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import sh.calvin.reorderable.ReorderableLazyGridState

/**
 * The opt-ins cover stickyHeader and FlowRow, which are used below under the experimental
 * foundation and layout APIs.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
internal fun ThirdPermissionContent(
    state: LazyListState,
    permission: Permission?,
    selectedIdState: State<String>,
    alphaState: State<Float>,
    itemWidth: Dp,
    isEditingState: State<Boolean>,
    reorderState: ReorderableLazyGridState,
    selectedPermissionsState: State<List<Permission>?>,
    model: ConsoleViewModel,
    context: Context
) {
    // A null permission or a null child list adds no items, so the list is just the grey
    // background. The 100dp bottom content padding leaves empty space after the last card so it
    // can scroll up past the bottom edge.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_v2)),
        state = state,
        contentPadding = PaddingValues(bottom = 100.dp)
    ) {
        // Each group adds three list entries in this order: a sticky top cap with the title, a
        // body with the entries, and a sticky bottom cap. Together they draw one white card with
        // rounded top and bottom corners. Reordering or removing one of the three breaks the card
        // outline.
        permission?.permissions?.forEach { item ->
            stickyHeader {
                // The group whose id matches selectedIdState takes the animated alpha, and every
                // other group stays at 1f. The same condition is repeated on the body and on the
                // bottom cap so all three parts of the card fade together.
                Box(
                    Modifier
                        .alpha(if (selectedIdState.value == item.id) alphaState.value else 1f)
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.grey_v2))
                        .padding(top = 10.dp)
                ) {
                    // Only the top corners are rounded, because the body below continues the card
                    // with square edges.
                    Column(
                        Modifier
                            .padding(horizontal = 10.dp)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 10.dp,
                                    topEnd = 10.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                            .background(colorResource(id = R.color.white))
                    ) {
                        // A null group name shows as an empty title, whereas a null entry name
                        // falls back to "--".
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                                .padding(top = 10.dp),
                            text = item.name ?: "", fontSize = 13.sp
                        )
                        // 下划线
                        Spacer(
                            Modifier
                                .padding(top = 5.dp)
                                .padding(horizontal = 10.dp)
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(colorResource(R.color.grey_v2))
                        )
                    }
                }
            }
            // The body has no clipping of its own. The white area between the two caps is kept
            // flush by giving it the same 10dp horizontal padding as the caps.
            item {
                // The inner padding sets the entries 3dp in from the card's start edge and 10dp
                // below the underline in the top cap.
                Box(
                    Modifier
                        .alpha(if (selectedIdState.value == item.id) alphaState.value else 1f)
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.white))
                        .padding(top = 10.dp, start = 3.dp)
                ) {
                    // A group whose permissions list is null or empty still gets a body, and that
                    // body is only its 10dp top padding tall.
                    FlowRow(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // The inner item shadows the group item. From here on, id, name and icon
                        // belong to the single entry, not to the group.
                        item.permissions?.forEach { item ->
                            Box {
                                // The fixed itemWidth sets how many entries fit on each FlowRow
                                // line, and the 3dp spacing goes between them.
                                Column(
                                    modifier = Modifier
                                        .width(itemWidth)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = ripple(bounded = false, radius = 45.dp),
                                            onClick = { thirdPermissionItemClick(reorderState, model, item, context, isEditingState, selectedPermissionsState) }
                                        )
                                        .alpha(
                                            if (isEditingState.value) selectedPermissionsState.value?.let {
                                                // While editing, an entry already in the selected
                                                // list is dimmed to 0.2 so it reads as taken; any
                                                // other entry is dimmed only while a drag is in
                                                // progress in the reorderable grid. When the
                                                // selected list is null, only the drag state
                                                // decides, and outside editing every entry stays
                                                // fully opaque.
                                                if (it.any { it.id == item.id }) {
                                                    // The entry's id is already in the selected list, so
                                                    // it is dimmed no matter what the drag state is.
                                                    0.2f
                                                } else {
                                                    // The dragging check is read on every recomposition,
                                                    // so all entries dim together while any grid item is
                                                    // dragged.
                                                    if (reorderState.isAnyItemDragging) {
                                                        // A drag anywhere in the grid dims this entry even
                                                        // though it is not selected.
                                                        0.2f
                                                    } else {
                                                        // Editing is on, the entry is not selected, and
                                                        // nothing is being dragged, so the entry stays fully
                                                        // opaque.
                                                        1f
                                                    }
                                                }
                                            } ?: (if (reorderState.isAnyItemDragging) 0.2f else 1f) else 1f
                                        ),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.spacedBy(5.dp)
                                ) {
                                    // This inner Box gives the outward-arrow badge a parent to
                                    // align against, sized to the 36dp icon.
                                    Box {
                                        AsyncImage(model = item.icon, modifier = Modifier.size(36.dp))
                                        // A small outward-arrow badge overlaps the icon's
                                        // bottom-end corner by 5dp for entries where
                                        // needToJumpToTheOutside() is true.
                                        if (item.needToJumpToTheOutside()) {
                                            // The offset applies after alignment, so the badge
                                            // ends up 5dp right of and 5dp below the icon's
                                            // bottom-end corner, overlapping it.
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_arrow_outward_24px),
                                                modifier = Modifier
                                                    .offset(5.dp, 5.dp)
                                                    .align(Alignment.BottomEnd)
                                                    .size(20.dp)
                                                    .background(colorResource(R.color.transparency_white_dd), CircleShape)
                                                    .padding(2.dp),
                                                tint = colorResource(id = R.color.carbon_grey_400)
                                            )
                                        }
                                    }
                                    // Setting minLines and maxLines both to 2 gives every label
                                    // the same height, so FlowRow lines stay aligned. Longer names
                                    // are cut off with an ellipsis.
                                    Text(
                                        text = item.name ?: "--",
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        minLines = 2,
                                        maxLines = 2
                                    )
                                }
                                // The negative offset pushes the badge 5dp past the top-end corner
                                // of the entry.
                                androidx.compose.animation.AnimatedVisibility(
                                    modifier = Modifier
                                        .offset((-5).dp, (-5).dp)
                                        .align(Alignment.TopEnd),
                                    visible = isEditingState.value && selectedPermissionsState.value?.let {
                                        // The badge shows only while editing, when the selected
                                        // list is non-null, the entry is not already in it, and no
                                        // drag is running, which mirrors the 1f branch of the
                                        // alpha rule above. A null list hides it.
                                        if (it.any { it.id == item.id }) {
                                            // The entry is already selected, so no delete badge is
                                            // shown.
                                            false
                                        } else {
                                            if (reorderState.isAnyItemDragging) {
                                                // A drag is in progress, so the badge fades out on
                                                // every unselected entry.
                                                false
                                            } else {
                                                // For example, with editing on, a selected list of
                                                // [a, b], entry c and no drag, the result is true
                                                // and the badge fades in.
                                                true
                                            }
                                        }
                                    }?: false,
                                    enter = fadeIn(),
                                    exit = fadeOut(),
                                ) {
                                    // The badge is only drawn and has no click handler of its own.
                                    // The entry's own click handling stays on the Column.
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_delete_gone),
                                        tint = colorResource(id = R.color.md_red_400),
                                        modifier = Modifier.size(24.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // This bottom cap is also a sticky header, in the same way as the title cap, and it
            // closes the card that the title cap opens.
            stickyHeader {
                // The Spacer has no content height, so its size comes only from the 10dp bottom
                // padding. The white background and rounded bottom corners then close the card.
                Spacer(
                    Modifier
                        .alpha(if (selectedIdState.value == item.id) alphaState.value else 1f)
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = 10.dp,
                                bottomEnd = 10.dp
                            )
                        )
                        .background(colorResource(id = R.color.white))
                        .padding(bottom = 10.dp)
                )
            }
        }
    }
}
