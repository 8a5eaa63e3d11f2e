/*
 * Renders one row of a lazy task list from a list index. It looks up the task in items and draws a
 * Material3 ListItem with a bordered box on the left, text in the middle and an icon plus a small
 * badge on the right. The State holders given to the constructor drive the row's looks and clicks.
 * A null or empty version uuid makes the whole row clickable and lets the tint for ids in
 * listDelegate show; otherwise only the left box reacts, and it routes to the copy call. The row
 * measures its own height through onSizeChanged and feeds it back into the outer Box and into a
 * dashed vertical line drawn over the row.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onSizeChanged
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.lornera.app.http.model.api.agri.trace.SimpleAgriTask
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.v3.helper.pxToDp
import com.alrezo.tornado.R
import kotlin.collections.contains

/**
 * Each State here is read through .value during composition, so a change to any of them recomposes
 * the rows that read it.
 */
internal class TasksScreenItemsIndexed3(private val items: List<SimpleAgriTask>,
                                        private val viewModel: TraceDataViewModel,
                                        private val versionDelegate: State<TraceVersion?>,
                                        private val listDelegate: State<List<Long>>,
                                        private val availableTasksDelegate: State<List<SimpleAgriTask>?>,
                                        private val context: Context,
                                        private val listCopyDelegate: State<List<Long>>,
                                        private val taskIconsDelegate: State<List<SimpleAgriTask>>



) {
    /**
     * Called once per lazy-list item. The LazyItemScope is needed for animateItem, and index must
     * be valid for items or the lookup throws.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val task = items[index]
        // Starts at zero, so on the first pass the Box wraps its content. Once onSizeChanged
        // reports the ListItem's pixel size, the Box is pinned to that height through pxToDp, and
        // the dashed line below reuses the same height.
        var size by remember { mutableStateOf(IntSize.Zero) }
        Box(modifier = Modifier.then(if (size.height == 0) Modifier else Modifier.height(size.height.pxToDp())), contentAlignment = Alignment.TopStart) {
            // Row clicks and the green background tint are both gated on the version uuid being
            // null or empty. While a version is set, the row is not clickable and stays white.
            val isClickable = (versionDelegate.value?.uuid.isNullOrEmpty())
            // 列表项目
            ListItem(
                modifier = with(scope) {
                    // with(scope) is required because animateItem is only available on
                    // LazyItemScope. When isClickable is false, the clickable modifier stays in
                    // place but ignores taps.
                    Modifier
                        .clickable(
                            enabled = isClickable,
                            onClick = { viewModel.addOrRemoveTaskTrace(task) }
                        )
                        .animateItem()
                }
                    .onSizeChanged { size = it },
                leadingContent = {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This 24 dp box with a rounded green border stays clickable whatever
                        // isClickable says. Its handler picks between the two view-model calls by
                        // reading the uuid again at click time.
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .background(Color.White)
                                .border(1.2.dp, colorResource(R.color.green), RoundedCornerShape(4.dp))
                                .clip(RoundedCornerShape(4.dp))
                                .wrapContentSize(Alignment.Center, true)
                                .clickable {
                                    if (versionDelegate.value?.uuid.isNullOrEmpty()) {
                                        viewModel.addOrRemoveTaskTrace(task)
                                    } else {
                                        // Passes the current version uuid. If the State reads null
                                        // at this moment, an empty string is passed instead.
                                        viewModel.addOrRemoveCopyTrace(task, versionDelegate.value?.uuid ?: "")
                                    }
                                }) {
                            // The icon depends on whether the task's id, converted to Long, is in
                            // listCopyDelegate. A null taskId turns into a null lookup, which is
                            // not found in a list of Long values.
                            val drawable =
                                ContextCompat.getDrawable(
                                    context,
                                    if (listCopyDelegate.value.contains(task.taskId?.toLong())) R.drawable.parttern_enshrine else R.drawable.parttern_unnshrine
                                )

                            // Keyed on Unit, so the effect is set up once while this box stays in
                            // composition. On disposal it clears the callback of the drawable
                            // captured at that time.
                            DisposableEffect(Unit) {
                                onDispose {
                                    drawable?.callback = null
                                }
                            }
                            // The drawable is rasterised to a bitmap on every recomposition of
                            // this block. If getDrawable returns null, no image is drawn.
                            drawable?.let { theDrawable ->
                                Image(
                                    bitmap = theDrawable.toBitmap().asImageBitmap(),
                                    modifier = Modifier
                                        .size(20.dp),
                                    contentDescription = "",

                                    )
                            }
                        }
                    }
                },
                headlineContent = {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Title line: type name, the create-time label and the create date. Any
                        // null field shows as an empty string.
                        TextWithBaseLine(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            text1 = task.taskTypeName ?: "",
                            textStyle1 = AppTypefaceBold.robotoTypeface().h4(14, color = colorResource(R.color.black)),
                            text2 = stringResource(R.string.create_time_left_with_divider),
                            textStyle2 = AppTypefaceBold.robotoTypeface().p2(13, color = colorResource(R.color.black4)),
                            text3 = task.createDate ?: "",
                            textStyle3 = AppTypefaceBold.robotoTypeface().p2(13, color = colorResource(R.color.black4))
                        )
                        // Contract number; a null value shows as empty text.
                        Text(
                            text = task.contractNumber ?: "",
                            style = AppTypefaceBold.robotoTypeface().p2(13, color = colorResource(R.color.black4))
                        )
                    }
                },
                supportingContent = {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Second line: serial number, the age label and the age value, all in the
                        // same 13-size grey style.
                        TextWithBaseLine(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            text1 = task.serialNumber ?: "",
                            textStyle1 = AppTypefaceBold.robotoTypeface().h4(13, color = colorResource(R.color.black4)),
                            text2 = stringResource(R.string.age),
                            textStyle2 = AppTypefaceBold.robotoTypeface().h4(13, color = colorResource(R.color.black4)),
                            text3 = task.ages ?: "",
                            textStyle3 = AppTypefaceBold.robotoTypeface().h4(13, color = colorResource(R.color.black4))
                        )
                    }
                },
                trailingContent = {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // An arrow variant is chosen by whether any entry in taskIconsDelegate has
                        // the same taskId as this task. For example, a matching id gives
                        // icon_list_item_arrow_2. Unlike the left icon, this one resolves its
                        // Context from LocalContext.
                        val drawable =
                            ContextCompat.getDrawable(LocalContext.current, if (taskIconsDelegate.value.firstOrNull { it.taskId == task.taskId } != null ) R.drawable.icon_list_item_arrow_2 else R.drawable.icon_list_item_arrow)

                        // Clears the trailing drawable's callback when this column leaves the
                        // composition, the same way as for the left icon.
                        DisposableEffect(Unit) {
                            onDispose {
                                drawable?.callback = null
                            }
                        }
                        drawable?.let { theDrawable ->
                            Image(
                                bitmap = theDrawable.toBitmap().asImageBitmap(),
                                modifier = Modifier
                                    .size(20.dp),
                                contentDescription = "",

                                )
                        }

                        // Puts 4 dp between the arrow icon and the badge below it.
                        Spacer(modifier = Modifier.size(4.dp))
                        // A 28 by 24 dp badge whose small corner shape is overridden to 8 dp on
                        // every corner, filled with a fixed colour.
                        Box(modifier = Modifier
                            .height(24.dp)
                            .width(28.dp)
                            .clip(
                                shape = AppShapes<CornerBasedShape>().small.copy(
                                    all = CornerSize(
                                        8.dp
                                    )
                                )
                            )
                            .background(
                                color = Color(0xFFECBC7A)
                            ), contentAlignment = Alignment.Center) {
                            // The label text is fixed and drawn in white at size 12.
                            Text(text = "追加",
                                style = AppTypefaceBold.robotoTypeface().p(12, color = Color.White))
                        }
                    }
                    Spacer(Modifier.size(8.dp))
                },
                colors = ListItemDefaults.colors(containerColor = if (listDelegate.value.contains(task.taskId?.toLong()) && versionDelegate.value?.uuid.isNullOrEmpty()) colorResource(R.color.green_v5).copy(alpha = 0.1f) else colorResource(R.color.white))
            )
            // The divider is left out only for the last index, counted against
            // availableTasksDelegate rather than items. With 5 available tasks, indices 0 to 3 get
            // a divider and index 4 does not. The non-null assertion throws if that list is null.
            if (index != availableTasksDelegate.value!!.size - 1) {
                // A 1 dp grey line pinned to the bottom edge of the outer Box, spanning its full
                // width.
                Spacer(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(R.color.grey_v2)))
            }

            // 列表项旁的虚线
            Box(modifier = Modifier
                .offset(x = 50.dp)
                .width(24.dp)
                .height(size.height.pxToDp()), contentAlignment = Alignment.TopStart) {
                // The line is drawn in a 24 dp wide column that starts 50 dp from the left, so it
                // overlaps the row's content instead of taking layout space. It is exactly as tall
                // as the measured row.
                val lineColor = colorResource(R.color.green)
                // Dashes of 10 px drawn, then 10 px skipped, starting with no phase offset.
                val dashEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                // The canvas is 2 dp wide and as tall as the row. For tasks not in listDelegate,
                // it is 3 dp shorter. Drawing a round rect with a 4 px stroke outlines that narrow
                // box, so it shows up as a single dashed vertical line.
                Canvas(modifier =
                Modifier
                    .align(Alignment.Center)
                    .width(2.dp)
                    .height(size.height.pxToDp() + if (listDelegate.value.contains(task.taskId?.toLong())) 0.dp else (-3).dp)
                    , onDraw = {
                        drawRoundRect(
                            color = lineColor,
                            style = Stroke(
                                width = 4f,
                                pathEffect = dashEffect)
                        )
                    })
            }

        }

    }


}
