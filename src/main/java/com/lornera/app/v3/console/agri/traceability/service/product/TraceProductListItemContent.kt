/*
 * Draws one row of a lazy list of traceability products, picked by index from items and shown
 * inside a LazyItemScope. Tapping the row passes the product to nav2Edit. The checkbox switches
 * the product's valid flag between 1 and 0 and sends the change through viewModel.updateItem,
 * launched on composeScope. loadingState runs for the length of that update and, on failure,
 * carries the exception message while the flag and checkbox go back to their old values. Under the
 * list item, a scrollable row shows the date and origin.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.RowWithScroll
import com.alrezo.tornado.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TraceProductListItemContent(
    private val items: List<Any>,
    private val nav2Edit: (Trace_product) -> Unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TraceProductViewModel,
    private val context: Context,
) : @Composable
    LazyItemScope.(Int) -> Unit {

    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each element at this index must be a Trace_product, or the cast throws
        // ClassCastException.
        val model = items[index] as Trace_product

        // Set once from valid == 1, so valid 0 starts unchecked. remember has no key, so
        // recomposition keeps the local value instead of reading valid again.
        val expanded = remember { mutableStateOf(model.valid == 1) }

        // animateItem only exists inside LazyItemScope, so it is reached through with(scope). The
        // click covers the whole column.
        Column(
            modifier = with(scope) { Modifier.animateItem() }
                .clickable(onClick = { nav2Edit(model) })
                .background(colorResource(R.color.white)),
        ) {
            ListItem(
                headlineContent = {
                    // 标题头
                    // 商品名称 + 编号
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // 选择按钮
                        Checkbox(
                            checked = expanded.value,
                            onCheckedChange = { checked ->
                                expanded.value = checked
                                composeScope.launch {
                                    // The loading indicator starts before the update, and
                                    // stopLoading below runs after both the success path and the
                                    // catch path.
                                    loadingState.loading()
                                    try {
                                        // valid is written on the shared model before the request,
                                        // so the copy sent to the view model carries the new
                                        // value.
                                        model.valid = if (checked) 1 else 0
                                        // updateField marks which field changed. Only the copy
                                        // gets IsValid; the model in items keeps its own
                                        // updateField.
                                        viewModel.updateItem(model.copy(updateField = TraceProductEnum.IsValid))
                                    } catch (e: Exception) {
                                        // Puts the flag and the checkbox back to their state
                                        // before the tap. For example, checking a valid-0 item
                                        // that fails sets valid back to 0 and unchecks the box.
                                        model.valid = if (checked) 0 else 1
                                        expanded.value = !checked
                                        // A null message becomes the text "null" through toString.
                                        loadingState.setMessage(content = e.message.toString())
                                    }

                                    loadingState.stopLoading()
                                }
                            },
                            modifier = Modifier
                                .padding(end = 3.dp)
                                .graphicsLayer {
                                    // Shrinks the checkbox to 80% when drawn; graphicsLayer leaves
                                    // its layout size unchanged.
                                    scaleX = 0.8f
                                    scaleY = 0.8f
                                }
                        )
                        // A null name is shown as empty text, and the same goes for brief, date
                        // and origin below.
                        Text(text = model.productName ?: "")
                        Text(text = " (${model.productCode})", color = Color.Gray)
                        BadgeText(model.traceType)
                    }
                }, supportingContent = {
                    // 标题下的描述信息
                    CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodySmall) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(text = model.brief ?: "")
                        }
                    }
                }, leadingContent = {
                    // 标题左侧显示的内容
                    CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodySmall) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {
                            // 行1
                            Row {
                                // This row shows fixed text only and reads no product field.
                                Text("推广外链:", color = Color.Gray)
                                Text("示例", color = Color.Gray)
                            }
                            // 行2
                            Row {
                                Text("快递费:", color = Color.Gray)
                                // The fee is shown as its raw value after the yuan sign, with no
                                // formatting.
                                Text("￥${model.expressFee}", color = Color.Gray)
                            }
                        }
                    }
                }
            )

            // 底部行情
            RowWithScroll {
                // 日期
                // 显示日期
                Text(
                    model.date ?: "",
                    color = colorResource(
                        R.color.teal_700
                    )
                )

                // 地址
                Text(model.origin ?: "", color = Color.Gray)
            }
        }
    }
}
