/*
 * Renders a panel that shows and resets a locally reordered set of permissions. The panel has a
 * header row with a hint and a fade-animated reset button, above a white rounded card holding a
 * five-column lazy grid. The permissions come from secondPermissionList(state), which is called
 * once for the change check and again for the grid content. The reset button appears only when the
 * local id order differs from getFengViewModel().consoleHomePerms, and pressing it copies that
 * saved list into model.localConsoleHomePerms. Each grid cell is drawn by ReorderableGridItem with
 * the shared reorderableGridState, so dragging works through the state the caller passes in.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.dpToPx
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.uiv2.getFengViewModel
import sh.calvin.reorderable.ReorderableLazyGridState

// Body of the second permission screen: a header row and a reorderable grid
// of the locally selected permissions.
@Composable
private fun AnimatedVisibilityScope.secondPermissionContent(
    state: State<List<Permission>?>,
    model: ConsoleViewModel,
    gridState: LazyGridState,
    spanWidth: Dp,
    reorderableGridState: ReorderableLazyGridState,
) {
    // Horizontal and bottom padding of 10 dp inset both the header row and the grid card from the
    // screen edges.
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .padding(bottom = 10.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(
                onClick = {},
            ) {
                Text(
                    text = "处理点击长按",
                    color = colorResource(R.color.colorPrimary)
                )
            }
            // The weight of 1f makes this hint take the leftover width, which pushes the reset
            // button to the far end of the row.
            Text(
                text = "可拖拽排序",
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 5.dp),
                color = colorResource(R.color.grey_v4),
                fontSize = 12.sp
            )
            // Show the reset button only when the local order differs from the saved one
            val changed = if (secondPermissionList(state) != null) {
                // Orders are compared as joined id strings, for example local ids a,b give "a, b"
                // and saved b,a give "b, a", so the two differ. A null saved list joins to null,
                // so any non-null local list counts as changed.
                val listIdString = secondPermissionList(state)?.joinToString { it.id }
                listIdString != getFengViewModel().consoleHomePerms.value?.joinToString { it.id }
            } else {
                // When there is no local list at all, the reset button stays hidden, whatever the
                // saved list holds.
                false
            }
            // The button fades in and out instead of popping, so the header does not jump when the
            // order first diverges or is reset.
            AnimatedVisibility(
                visible = changed,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The saved list is assigned whole to the local state, replacing any reordering
                // made on this screen.
                TextButton(
                    onClick = {
                        model.localConsoleHomePerms.value = getFengViewModel().consoleHomePerms.value
                    },
                ) {
                    Text(
                        text = "重置排序",
                        color = colorResource(R.color.colorPrimary)
                    )
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.white),
                    shape = RoundedCornerShape(10.dp)
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // With five fixed columns, each cell is a fifth of the card width. animateContentSize
            // smooths the height change as rows are added or removed.
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                state = gridState,
                contentPadding = PaddingValues(vertical = 15.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // The dashed-style placeholder is added only when there is nothing to show, so an
                // empty selection still gives a visible target cell.
                if (secondPermissionList(state).isNullOrEmpty())
                    item {
                        val borderColor = colorResource(R.color.grey2)
                        // Sizes are converted to pixels because drawRoundRect takes its stroke
                        // width and corner radius in pixels, not dp.
                        val placeHoldSize = dpToPx(1.dp)
                        val cornerRadius = dpToPx(10.dp)
                        Column(
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .padding(vertical = 5.dp)
                                .width(spanWidth)
                                .drawBehind {
                                    // Drawing the outline in drawBehind adds a border without
                                    // changing the cell's measured size.
                                    drawRoundRect(
                                        color = borderColor,
                                        cornerRadius = CornerRadius(cornerRadius),
                                        style = Stroke(width = placeHoldSize)
                                    )
                                },
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(5.dp),
                        ) {
                            // The fully transparent 36 dp icon reserves the same vertical space a
                            // visible icon would, while drawing nothing.
                            AsyncImage(
                                R.drawable.ic_baseline_add_24,
                                modifier = Modifier
                                    .size(36.dp)
                                    .alpha(0f),
                            )
                            Spacer(Modifier.weight(1f))
                            Text(
                                text = "请在下方选择服务",
                                modifier = Modifier.padding(5.dp),
                                color = borderColor,
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                // A null list is treated as empty, so items adds no cells and only the placeholder
                // is shown.
                val list = secondPermissionList(state) ?: emptyList()
                // Keying by id lets the grid track each permission across moves during a drag.
                // Lazy grid keys must be unique, so two permissions with the same id would make
                // the grid throw.
                items(
                    list,
                    key = { it.id }
                ) { permission ->
                    ReorderableGridItem(
                        permission = permission,
                        reorderableGridState = reorderableGridState,
                        spanWidth = spanWidth,
                        model = model,
                        state = state,
                    )
                }
            }
        }
    }
}
