/*
 * Renders the product rows of the trace-record dropdown from a nullable product list. Each row
 * shows an ID badge, the product name, a round product image and a trailing marker from
 * ProductPickedIcon, and is tinted when its id equals the selected product's id. A click passes
 * the row's product to onProductPicked, together with the view model, focus manager, message
 * state, scope, both wheel states, the refresh state and the dropdown's page state, and that
 * function owns all further handling. It is an extension on ColumnScope, so it must be called from
 * column-shaped content such as a dropdown menu.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import com.zj.statelayout.PageStateData
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope

// Dropdown menu content listing the trace products; the selected product is highlighted.
@Composable
internal fun ColumnScope.TraceRecordDropdownContent(
    productsState: State<List<Trace_product>?>,
    model: TraceRecordViewModel,
    manager: FocusManager,
    commonShow: CommonShowState,
    scope: CoroutineScope,
    selectedState: State<Trace_product?>,
    loadingState: LoadingState,
    wheelState1: FWheelPickerState,
    wheelState2: FWheelPickerState,
    refreshState: UltraSwipeRefreshState,
    menuState: MutableState<PageStateData>,
) {
    // Reading productsState.value here subscribes this content to it, so a new list recomposes
    // every row.
    val products = productsState.value
    // A null list shows the placeholder text. An empty but non-null list renders no rows and no
    // placeholder.
    if (products == null) {
        Text(
            text = "暂无数据",
            fontSize = 12.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            textAlign = TextAlign.Center,
            color = colorResource(R.color.grey_v4)
        )
    } else {
        // Rows follow list order. With a null selection the id comparison is false for every row,
        // so no row is tinted. Two products sharing one id would both be tinted.
        products.forEach { traceProduct ->
            val selected = selectedState.value?.id == traceProduct.id
            // The tint is a background modifier on the whole DropdownMenuItem, so it covers the
            // image, the texts and the trailing marker.
            val selectedBackground = Modifier.background(
                color = if (selected) {
                    // The selected row gets a faint tint of green at 10% opacity. The other rows
                    // stay plain white.
                    colorResource(R.color.green_v5).copy(0.1f)
                } else {
                    colorResource(R.color.white)
                }
            )

            // Each row keeps the same click lambda across recompositions. A new one is built only
            // when one of these keys changes. Keying on traceProduct ties every row's lambda to
            // its own product.
            val onItemClick = remember(
                model, traceProduct,
                manager, commonShow, scope,
                selectedState,
                loadingState,
                wheelState1, wheelState2,
                refreshState,
            ) {
                {
                    // The row forwards only its own product and the states it was given. What a
                    // pick changes is decided inside onProductPicked.
                    onProductPicked(
                        model = model,
                        product = traceProduct,
                        manager = manager,
                        state = commonShow,
                        scope = scope,
                        mutableState = menuState,
                        productState = selectedState,
                        loadingState = loadingState,
                        wheelState1 = wheelState1,
                        wheelState2 = wheelState2,
                        refreshState = refreshState,
                    )
                }
            }

            // A product without images passes an empty model to AsyncImage. The "nong" drawable
            // then appears both while loading and on error.
            DropdownMenuItem(
                text = {
                    Row(
                        modifier = Modifier.wrapContentWidth(),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // clip and border use the same 5.dp rounded shape, so the grey "ID" label
                        // background stays inside the rounded corners.
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .border(1.dp, colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Both badge texts use bodyMedium, so the label and the number share
                            // one line height.
                            Text(
                                "ID", modifier = Modifier
                                    .background(colorResource(R.color.carbon_grey_200))
                                    .padding(horizontal = 3.dp),
                                color = colorResource(id = R.color.carbon_grey_500), style = MaterialTheme.typography.bodyMedium
                            )
                            // The 20.dp minimum width keeps the badge from shrinking around one-
                            // or two-digit ids.
                            Text(
                                text = traceProduct.id.toString(),
                                modifier = Modifier
                                    .widthIn(min = 20.dp)
                                    .padding(horizontal = 2.dp), textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )

                        }
                        // A missing name shows as blank. The name is limited to one line, so long
                        // names do not grow the row.
                        Text(text = traceProduct.info.name ?: "", maxLines = 1)
                    }
                },
                onClick = onItemClick,
                modifier = selectedBackground,
                leadingIcon = {
                    AsyncImage(
                        model = traceProduct.info.images?.firstOrNull() ?: "",
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(32.dp),
                        placeholder = painterResource(R.drawable.nong),
                        error = painterResource(R.drawable.nong),
                        contentScale = ContentScale.Crop
                    )
                },
                trailingIcon = { ProductPickedIcon(traceProduct, selectedState) }
            )
        }
    }
}
