/*
 * Renders a grouped permission list as a scrolling column of white cards on a grey background,
 * where each parent permission contributes three lazy entries in order: a pinned title header, a
 * wrapping grid of child tiles, and a pinned strip with rounded bottom corners that closes the
 * card. Tapping a tile either adds it to the model's selection while editing or opens it through
 * the model otherwise. The selection, the edit flag, the highlighted group and the reorder drag
 * state are passed in as observed values, so the tiles' dimming and badges follow them on
 * recomposition.
 */
package com.alrezo.tornado.compose.console

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.model.api.console.Permission
import sh.calvin.reorderable.ReorderableLazyGridState

@Composable
private fun ThirdPermissionScreenContent(
    state: LazyListState,
    permission: Permission?,
    selectedId: State<String?>,
    selectedAlpha: State<Float>,
    itemWidth: Dp,
    isEditing: State<Boolean>,
    reorderState: ReorderableLazyGridState,
    selectedPermissions: State<List<Permission>?>,
    model: ConsoleViewModel,
    context: Context
) {

    // The 100 dp bottom content padding leaves extra scroll room after the last card.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.grey_v2)),
        state = state,
        contentPadding = PaddingValues(bottom = 100.dp)
    ) {
        // A null permission, or a null child list, yields no entries at all. Every entry of one
        // group reads the same parentPermission.id, so a highlighted group fades all three of its
        // pieces together.
        permission?.permissions?.forEach { parentPermission ->
            stickyHeader {
                // The alpha uses selectedAlpha only when this group's id equals selectedId. The
                // opaque grey background hides tiles that scroll underneath while the header is
                // pinned, and the 10 dp top padding is the gap between cards.
                Box(modifier = Modifier
                    .alpha(if (parentPermission.id == selectedId.value) selectedAlpha.value else 1f)
                    .fillMaxWidth()
                    .background(color = colorResource(R.color.grey_v2))
                    .padding(top = 10.dp),
                    contentAlignment = Alignment.TopStart) {
                    // Only the top corners are rounded here. The card's bottom corners come from
                    // the closing strip emitted after the tile grid.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .clip(
                                shape = RoundedCornerShape(
                                    topStart = 10.dp,
                                    topEnd = 10.dp
                                )
                            )
                            .background(color = colorResource(R.color.white)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null name shows an empty title line rather than skipping the header.
                        val title = parentPermission.name ?: ""
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                                .padding(top = 10.dp),
                            text = title,
                            fontSize = 13.sp
                        )
                        // The 1 dp grey line is inset by 10 dp on each side and separates the
                        // title from the tiles.
                        Spacer(
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .padding(horizontal = 10.dp)
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(color = colorResource(id = R.color.grey_v2))
                        )
                    }
                }
            }

            // Uses the same 10 dp horizontal inset and white background as the header column, so
            // the three entries line up as one card.
            item {
                Box(
                    modifier = Modifier
                        .alpha(if (parentPermission.id == selectedId.value) selectedAlpha.value else 1f)
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth()
                        .background(
                            color = colorResource(id = R.color.white)
                        )
                        .padding(start = 3.dp)
                        .padding(top = 10.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Tiles wrap onto new rows when itemWidth plus the 3 dp gaps no longer fit the
                    // width.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        parentPermission.permissions?.forEach { childPermission ->
                            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                                // The interaction source is remembered per tile and shared with
                                // clickable, so each tile keeps its own press state across
                                // recompositions.
                                val interactionSource = remember {
                                    MutableInteractionSource()
                                }
                                // The fixed itemWidth keeps the columns of the wrapping rows
                                // aligned.
                                Column(
                                    modifier = Modifier
                                        .width(itemWidth)
                                        .clickable(
                                            interactionSource = interactionSource,
                                            indication = ripple(
                                                bounded = false,
                                                radius = 45.dp
                                            ),
                                            onClick = {
                                                if (isEditing.value) {
                                                    // A tile is added only when the selection is
                                                    // non-null, holds no item with the same id, and no
                                                    // reorder drag is in progress. A null selection
                                                    // makes the comparison fail, so nothing is added.
                                                    // Duplicates are blocked here by id, not by object
                                                    // identity.
                                                    if (selectedPermissions.value?.any { it.id == childPermission.id } == false && !reorderState.isAnyItemDragging) {
                                                        model.addPermission(childPermission)
                                                    }
                                                } else {
                                                    // Outside edit mode the tap is passed on with the
                                                    // context instead of changing the selection.
                                                    model.selectPermission(context, childPermission)
                                                }
                                            },
                                        )
                                        // Dim items that are already chosen, or all items while dragging in edit mode
                                        .alpha(
                                            if (isEditing.value && (isEditing.value && selectedPermissions.value?.any { it.id == childPermission.id } == true || reorderState.isAnyItemDragging)) 0.2f else 1f
                                        ),
                                    verticalArrangement = Arrangement.spacedBy(5.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {

                                    // The icon is fixed at 36 dp whatever the source image size.
                                    AsyncImage(
                                        model = childPermission.icon,
                                        modifier = Modifier.size(36.dp)
                                    )

                                    // Setting both minLines and maxLines to 2 gives every tile the
                                    // same height, so one-line and long names align in a row. A
                                    // null name shows "--".
                                    Text(
                                        text = childPermission.name ?: "--",
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                        minLines = 2
                                    )
                                }
                                // The badge shows only in edit mode, when the selection is
                                // non-null and holds no item with this tile's id, and when nothing
                                // is being dragged. A null selection therefore hides it. It fades
                                // rather than popping in or out as these values change.
                                AnimatedVisibility(
                                    visible = isEditing.value && selectedPermissions.value?.none { it.id == childPermission.id } == true && !reorderState.isAnyItemDragging,
                                    enter = fadeIn(),
                                    exit = fadeOut(),
                                    modifier = Modifier
                                        .offset(x = (-5).dp, y = (-5).dp)
                                        .align(Alignment.TopEnd)
                                ) {
                                    // The tint is fixed to black and there is no content
                                    // description, so screen readers skip the badge.
                                    Image(
                                        imageVector = Icons.Filled.RemoveCircle,
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(color = Color.Black)
                                    )
                                }

                            }

                        }
                    }
                }
            }

            // The Spacer has no size of its own. The padding placed after background gives it a 10
            // dp height that the white background fills, which forms the card's rounded bottom
            // edge. As a sticky header it can also stay pinned while the group scrolls.
            stickyHeader {
                Spacer(
                    modifier = Modifier
                        .alpha(if (parentPermission.id == selectedId.value) selectedAlpha.value else 1f)
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth()
                        .clip(
                            shape = RoundedCornerShape(
                                bottomEnd = 10.dp,
                                bottomStart = 10.dp
                            )
                        )
                        .background(color = colorResource(id = R.color.white))
                        .padding(bottom = 10.dp)
                )
            }
        }
    }
}
