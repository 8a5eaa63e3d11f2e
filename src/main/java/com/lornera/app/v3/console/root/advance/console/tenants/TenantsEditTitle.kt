/*
 * Builds the header of a tenant edit screen: a one-line title whose wording and red marker depend
 * on whether pickState holds a package, and a row of icon buttons beside it. The row's first
 * button appears only while a package is picked, and it sets viewModel.pickPackages to null. The
 * second button requests focus through the given FocusRequester, under an arrow rotated by
 * rotState. Both composables read pickState.value during composition, so they redraw whenever that
 * state changes. The private helpers above them only get or set the value of a MutableState.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.utils.getFontJinBuTi
import com.lornera.app.http.model.api.console.Tenant_package

/**
 * These helpers read or write state.value directly.
 */
private fun currentSize(state: MutableState<IntSize>): IntSize = state.value

private fun currentOffset(state: MutableState<Offset>): Offset = state.value

private fun setOffset(state: MutableState<Offset>, value: Offset) {
    state.value = value
}

private fun currentSizeValue(state: MutableState<IntSize>): IntSize = state.value

private fun setSizeValue(state: MutableState<IntSize>, value: IntSize) {
    state.value = value
}

private fun flagState(state: MutableState<Boolean>): Boolean = state.value

private fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * flagStateCopy and setFlagStateCopy behave exactly like flagState and setFlagState.
 */
private fun flagStateCopy(state: MutableState<Boolean>): Boolean = state.value

private fun setFlagStateCopy(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Places its buttons from the start edge, aligned to the top. The arrow button sits at the start
 * when no package is picked and moves one button to the right when the backspace button appears.
 */
@Composable
private fun TenantsEditRowContent(
    viewModel: TenantsEditViewModel,
    pickState: State<Tenant_package?>,
    focusRequester: FocusRequester,
    rotState: State<Float>
)
{
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    )
    {
        // Reading pickState.value here recomposes the row when the pick changes.
        if (pickState.value != null) {
            // remember(viewModel) keeps one click lambda across recompositions and builds a new
            // one only when a different view model is passed.
            IconButton(
                onClick = remember(viewModel) { { viewModel.pickPackages.value = null } }
            ) {
                Icon(painter = painterResource(com.alrezo.tornado.R.drawable.ts_vector_backspace),
                    contentDescription = "Backspace")
            }
        }
        IconButton(
            onClick = remember { { focusRequester.requestFocus() } }
        ) {
            // rotate takes degrees and turns the icon about its centre. Reading rotState.value
            // here makes the row recompose whenever the angle changes.
            Icon(painter = painterResource(com.alrezo.tornado.R.drawable.ic_outline_arrow_drop_down_24),
                modifier = Modifier
                    .rotate(rotState.value)
                    .size(24.dp)
            )
        }
    }
}

@Composable
internal fun TenantsEditTitle(context: Context, pickState: State<Tenant_package?>)
{
    val spanRStyle = SpanStyle(
        color = colorResource(id = com.alrezo.tornado.R.color.red),
        fontFamily = FontFamily(context.getFontJinBuTi())
    )
    // With a package picked, the title is the package permission details text; otherwise it is the
    // console permission assignment text.
    val title = if (pickState.value != null) "套餐包权限详细" else "控制台权限分配"
    Text(
        text = buildAnnotatedString {
            append(title)
            // The red style wraps only " *", which is added when nothing is picked. With a pick
            // the styled span is empty.
            withStyle(style = spanRStyle) {
                if (pickState.value == null) {
                    append(" *")
                }
            }
        },
        modifier = Modifier
            .padding(bottom = 5.dp),
        fontSize = 16.sp,
        maxLines = 1
    )
}
