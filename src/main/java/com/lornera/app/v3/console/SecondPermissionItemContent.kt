/*
 * Draws one draggable tile in a reorderable grid of permissions, with the permission's icon, a
 * two-line name and a close badge at the box's top-end corner. Clicking the tile writes a copy of
 * the current permission list, without this permission, back into the view model's
 * localConsoleHomePerms. The tile's shadow rises while it is dragged. The close badge fades out
 * while any item in the grid is dragged. Inputs are held as fields, and the instance is called as
 * a composable with the item scope and the drag flag.
 */
package com.lornera.app.v3.console

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.drawablepainter.DrawablePainter
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.iconicsDrawablePainterResource
import com.lornera.myktx.compatDrawable
import com.alrezo.tornado.R
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableLazyGridState

/**
 * thisBox is the enclosing box whose scope positions the close badge, and widthPerItemDp is the
 * tile width in dp.
 */
class SecondPermissionItemContent(
    private val widthPerItemDp: Float,
    private val viewModel: ConsoleViewModel,
    private val localConsoleHomePermsState: State<List<Permission>?>,
    private val permission: Permission,
    private val reorderableLazyGridState: ReorderableLazyGridState,
    private val thisBox: BoxScope
) {
    @Composable
    operator fun invoke(scope: ReorderableCollectionItemScope, isDragging: Boolean) {
        with(scope) {
            // The shadow animates between 0dp and 4dp as isDragging flips, so the lifted tile
            // looks raised.
            val elevation by animateDpAsState(targetValue = if (isDragging) 4.dp else 0.dp)
            Surface(shape = RoundedCornerShape(10.dp), shadowElevation = elevation) {
                Column(
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .width(widthPerItemDp.dp)
                        .draggableHandle()
                        .clickableNoRipple(
                            onClick =
                            remember(
                                viewModel,
                                localConsoleHomePermsState,
                                permission
                            ) {
                                { // click to remove item from second permissions
                                    // A copy of the list drops the first element equal to
                                    // permission. A null state writes null, and a missing
                                    // permission writes back an unchanged copy. The lambda is
                                    // remembered with viewModel, localConsoleHomePermsState and
                                    // permission as keys, so it is rebuilt only when one of them
                                    // changes.
                                    viewModel.localConsoleHomePerms.value = localConsoleHomePermsState.value?.toMutableList()?.apply { remove(permission) }
                                }
                            }
                        ),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {
                    // The !! makes composition throw if compatDrawable returns null for this
                    // resource.
                    val placeHolder = LocalContext.current.compatDrawable(R.drawable.nong)!!
                    // 255 / 5 is integer division giving alpha 51, so the placeholder shows at
                    // about a fifth of full opacity until the icon loads.
                    placeHolder.alpha = 255 / 5
                    AsyncImage(
                        model = permission.icon,
                        modifier = Modifier.size(36.dp),
                        placeholder = DrawablePainter(placeHolder),
                    )
                    // A null name shows as "--". minLines and maxLines are both 2, which keeps
                    // tiles the same height and ellipsizes longer names.
                    Text(
                        text = permission.name ?: "--",
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        minLines = 2
                    )
                }
                // The badge is hidden during a drag of any tile, not only this one, and fades back
                // when dragging ends.
                AnimatedVisibility(
                    visible = !reorderableLazyGridState.isAnyItemDragging,
                    modifier = with(thisBox) {
                        // The alignment comes from the outer BoxScope and places the badge at the
                        // top-end corner, shifted 5dp left.
                        Modifier.offset(x = (-5).dp, y = 0.dp).align(Alignment.TopEnd)
                    },
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    Surface(
                        shape = CircleShape,
                        shadowElevation = 5.dp
                    ) {
                        // The empty content description gives the badge no spoken label. The white
                        // background fills the circle behind the red glyph.
                        Icon(
                            iconicsDrawablePainterResource(icon = CommunityMaterial.Icon.cmd_close_circle),
                            "", tint = Color(0xFFdd3340),
                            modifier = Modifier.background(Color.White)
                        )
                    }
                }
            }
        }
    }
}
