/*
 * Builds the editable header for the home permission list. It has a row with an edit label, a drag
 * hint and a reset button, above a five-column grid of the first list. The reset button shows only
 * while the two lists differ in id order. Pressing it copies the shared home list into
 * model.localConsoleHomePerms, the same list the caller's drag callback rewrites. Dragging itself
 * is run by the gridState and reorderState passed in. Here each cell is only wrapped in a
 * ReorderableItem keyed by id, and its drawing is handed to SecondPermissionItemContent. When the
 * list is null or empty, a dashed placeholder cell fills the first slot instead.
 */
package com.lornera.app.v3.console

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.dpToPx
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.getFengViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

/**
 * 首页权限的排序编辑区
 */
@Composable
internal fun AnimatedVisibilityScope.secondPermissionContent(
    homePerms: State<List<Permission>?>,
    localPerms: State<List<Permission>?>,
    model: ConsoleViewModel,
    gridState: LazyGridState,
    itemWidth: Dp,
    reorderState: ReorderableLazyGridState
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .padding(bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The reset button compares the two lists as id strings joined with ", ". For example, ids
        // a,b,c against a,c,b give "a, b, c" and "a, c, b", so the button shows. A null first list
        // always hides it. A null second list next to a non-null first list compares a string with
        // null, so the button shows.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The edit button's click does nothing, so it only works as a label beside the drag
            // hint.
            TextButton(
                onClick = {}
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_baseline_edit_24),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    // The label comes from a string resource, so uppercase() changes it only in
                    // languages that have letter case.
                    Text(
                        text = stringResource(R.string.edit).uppercase(),
                        modifier = Modifier,
                        color = colorResource(id = R.color.dark),
                        fontSize = 12.sp
                    )
                }
            }
            // The weight lets the hint take the remaining row width, which pushes the reset button
            // to the far end.
            Text(
                text = "可拖拽排序",
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 5.dp),
                color = colorResource(id = R.color.grey_v4),
                fontSize = 12.sp
            )
            // 当前顺序与本地顺序不一致时才显示重置按钮
            AnimatedVisibility(
                visible = homePerms.value != null &&
                        homePerms.value?.joinToString { it.id } != localPerms.value?.joinToString { it.id },
                enter = fadeIn(), exit = fadeOut()
            ) {
                // remember(model) keeps one lambda instance across recompositions. The shared list
                // is read from getFengViewModel() when the button is clicked, not when it is
                // composed.
                TextButton(
                    onClick = remember(model) {
                        {
                            // Resetting copies the shared home-permission list back into the local
                            // list. Once the two match by id order, the visibility check above
                            // hides this button again.
                            model.localConsoleHomePerms.value =
                                getFengViewModel().consoleHomePerms.value
                        }
                    }
                ) {
                    // uppercase() has no effect on these Chinese characters; it only matters if
                    // the text is changed to letters.
                    Text(text = "重置排序".uppercase(), modifier = Modifier, fontSize = 12.sp)
                }
            }
        }
        // The white rounded box sits behind the whole grid, so the placeholder and the real cells
        // share one background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.white),
                    shape = RoundedCornerShape(10.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The grid always has five columns; itemWidth is passed in, so it has to match one
            // fifth of the grid width for the placeholder to line up with the real items.
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 15.dp),
                state = gridState,
                verticalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                ///未添加，请在下方选择
                if (homePerms.value.isNullOrEmpty()) {
                    // This placeholder cell appears for both a null list and an empty list. It has
                    // no key and is not a reorderable item, so it cannot be dragged.
                    item {
                        // The placeholder text below uses this same grey, so the outline and the
                        // hint match.
                        val color = colorResource(R.color.grey2)
                        // drawLine and Stroke take pixel widths, so the stroke width is converted
                        // before the drawing lambda captures it.
                        val strokeWidth = 1.dp.dpToPx()
                        // The radius is kept in pixels so it can be compared directly with
                        // size.width inside drawBehind.
                        val radius = 10.dp.dpToPx()
                        // The drawing lambda only captures color, radius and strokeWidth, so the
                        // modifier is rebuilt only when one of these changes. The cell size is
                        // read at draw time.
                        val drawModifier = remember(color, radius, strokeWidth) {
                            // drawBehind paints under the column's content. Each straight edge is
                            // inset by corner at both ends, and the arcs below fill those gaps.
                            Modifier.drawBehind {
                                // The corner radius is capped at half the cell width, so the two
                                // top arcs can never overlap. For example, with a 10dp radius
                                // (about 30px at density 3) and a cell 50px wide, corner stays 30;
                                // at 40px wide it drops to 20.
                                val corner = radius.coerceAtMost(size.width / 2f)
                                // The outline height is fixed at 68dp instead of using
                                // size.height, so the dashed box keeps the same height whatever
                                // the column measures. Every arc and bottom edge below is placed
                                // from this value, not from the real bounds.
                                val height = 68.dp.toPx()

                                // 左边
                                drawLine(
                                    color = color,
                                    start = Offset(0f, corner),
                                    end = Offset(0f, height - corner),
                                    strokeWidth = strokeWidth
                                )
                                // 右边
                                drawLine(
                                    color = color,
                                    start = Offset(size.width, corner),
                                    end = Offset(size.width, height - corner),
                                    strokeWidth = strokeWidth
                                )
                                // 上边
                                drawLine(
                                    color = color,
                                    start = Offset(corner, 0f),
                                    end = Offset(size.width - corner, 0f),
                                    strokeWidth = strokeWidth
                                )
                                // 下边
                                drawLine(
                                    color = color,
                                    start = Offset(corner, height),
                                    end = Offset(size.width - corner, height),
                                    strokeWidth = strokeWidth
                                )

                                // 四个角的弧线
                                drawArc(
                                    color = color,
                                    startAngle = 180f,
                                    sweepAngle = 90f,
                                    useCenter = false,
                                    topLeft = Offset(0f, 0f),
                                    size = Size(corner * 2, corner * 2),
                                    style = Stroke(strokeWidth)
                                )
                                // The arcs start at 180, 270, 90 and 0 degrees, each sweeping 90.
                                // Compose measures angles clockwise from 3 o'clock, so these draw
                                // the top-left, top-right, bottom-left and bottom-right corners,
                                // matching the lines that stop `corner` short of each end.
                                drawArc(
                                    color = color,
                                    startAngle = 270f,
                                    sweepAngle = 90f,
                                    useCenter = false,
                                    topLeft = Offset(size.width - corner * 2, 0f),
                                    size = Size(corner * 2, corner * 2),
                                    style = Stroke(strokeWidth)
                                )
                                // Bottom-left arc. Its box starts at height - 2 * corner, so its
                                // lower edge lands on the bottom line. For example, at density 3
                                // the height is 204px and corner is 30, so the box top is at 144.
                                drawArc(
                                    color = color,
                                    startAngle = 90f,
                                    sweepAngle = 90f,
                                    useCenter = false,
                                    topLeft = Offset(0f, height - corner * 2),
                                    size = Size(corner * 2, corner * 2),
                                    style = Stroke(strokeWidth)
                                )
                                // Bottom-right arc. It is placed at both the right and bottom
                                // insets, so it meets the right edge and the bottom edge where
                                // they stop.
                                drawArc(
                                    color = color,
                                    startAngle = 0f,
                                    sweepAngle = 90f,
                                    useCenter = false,
                                    topLeft = Offset(
                                        size.width - corner * 2,
                                        height - corner * 2
                                    ),
                                    size = Size(corner * 2, corner * 2),
                                    style = Stroke(strokeWidth)
                                )
                            }
                        }
                        // Padding comes before width(itemWidth) and the draw modifier. So
                        // drawBehind sees a box exactly itemWidth wide, shifted 5dp from the cell
                        // start, and the outline ignores the padding.
                        Column(
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .padding(vertical = 5.dp)
                                .width(itemWidth)
                                .then(drawModifier),
                            verticalArrangement = Arrangement.spacedBy(5.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The add icon is drawn fully transparent. It still takes up its 36dp,
                            // so the placeholder text sits at the same height as the label in a
                            // real item.
                            AsyncImage(
                                model = R.drawable.ic_baseline_add_24,
                                modifier = Modifier
                                    .size(36.dp)
                                    .alpha(0f),
                            )
                            // The weighted spacer pushes the hint text to the bottom of the
                            // column, below the invisible icon.
                            Spacer(modifier = Modifier.weight(1f))
                            // The hint has no line limit, so a narrow cell wraps it onto further
                            // lines rather than cutting it to one.
                            Text(
                                text = "请在下方选择服务",
                                modifier = Modifier.padding(5.dp),
                                color = color,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
                // Null is treated as an empty list here, so when the placeholder is showing, no
                // permission cells follow it.
                val data = homePerms.value.orEmpty()
                // Each cell is keyed by the permission id, so the ids must be unique within the
                // list; a repeated id makes the grid throw, and the same id also identifies the
                // item to the reorder state.
                items(data.size, key = { data[it].id }) { index ->
                    val item = data[index]
                    // The key given to ReorderableItem is the same item.id used as the grid key.
                    // The reorder state matches the dragged cell to the grid item through this
                    // shared key.
                    ReorderableItem(reorderState, item.id) { isDragging ->
                        Box {
                            // SecondPermissionItemContent returns a function, which is then called
                            // with the ReorderableItem scope and the dragging flag. The first call
                            // gets the Box scope as its last argument, and gets itemWidth as a
                            // bare float of dp units.
                            SecondPermissionItemContent(itemWidth.value, model, homePerms, item, reorderState, this)(this@ReorderableItem, isDragging)
                        }
                    }
                }
            }
        }
    }
}
