/*
 * Renders the optional cover-image section of a trace batch edit screen: a header, then a wrapping
 * row of cover thumbnails read from the edit view model, plus one empty slot while fewer than four
 * covers are present. The cover list arrives as a flow and is collected as Compose state, so the
 * row recomposes each time the flow emits. Two helpers take the caller's coroutine scope and its
 * Compose state holders, and launch a coroutine on that scope.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Receives state holders rather than plain values, so any value it writes through them reaches the
 * composables that read the same holders.
 */
private fun showPlantBatchSheetFirst(
    scope: CoroutineScope,
    selectedIndex: MutableIntState,
    plantId: Int?,
    model: TraceBatchEditViewModel,
    refresh: UltraSwipeRefreshState,
    showSheet: MutableState<Boolean>,
    selectedPlant: MutableState<GetPlantBatchesModel?>,
    editing: MutableState<Pair<String, Pair<String?, String?>?>?>,
    loading: MutableState<Boolean>
) {
    // The work runs in a coroutine on the caller's scope, so the function returns without waiting
    // for it.
    scope.launch {
        TODO()
    }
}

/**
 * Has the same parameters as showPlantBatchSheetFirst and hands them to a coroutine launched on
 * the given scope.
 */
private fun showPlantBatchSheetSecond(
    scope: CoroutineScope,
    selectedIndex: MutableIntState,
    plantId: Int?,
    model: TraceBatchEditViewModel,
    refresh: UltraSwipeRefreshState,
    showSheet: MutableState<Boolean>,
    selectedPlant: MutableState<GetPlantBatchesModel?>,
    editing: MutableState<Pair<String, Pair<String?, String?>?>?>,
    loading: MutableState<Boolean>
) {
    scope.launch {
        TODO()
    }
}

/**
 * The model1 view model comes from the activity's store, so other screens under the same activity
 * can share it. If getActivity returns null, error throws an IllegalStateException during
 * composition.
 */
@Composable
private fun CoversItem(
    modifier: Modifier = Modifier,
    model: TraceBatchEditViewModel = viewModel(),
    model1: TraceBatchViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current.getActivity()
            ?: error("Current context is not a viewModelStoreOwner.")
    )
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Until the flow first emits, the value is an empty list, so the empty slot shows on the first
    // frame.
    val coverMedias by model.coverMedias.collectAsState(emptyList())
    Column {
        ListItem(headlineContent = {
            Text(text = buildAnnotatedString {
                // Header reads "picture", followed by a grey "(optional)" label; the supporting
                // text below limits uploads to four.
                append("图片")
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.red),
                        fontFamily = FontFamily(getFontJinBuTi(context))
                    )
                ) { }
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.grey_v4)
                    )
                ) { append("（可选）") }
            }, fontSize = 16.sp)
        }, supportingContent = {
            Text(text = "最多上传4张", fontSize = 12.sp)
        })
        // Items wrap onto new lines when the width runs out, with 20dp between items in both
        // directions.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Both this loop and the slot check use safe calls, so a null list shows neither
            // covers nor the empty slot.
            coverMedias?.forEach { cover ->
                OneCover(cover)
            }
            // Empty slot for adding another cover while fewer than 4 are present
            coverMedias?.takeIf { it.size < 4 }?.let {
                // With 3 covers, the row shows 3 thumbnails and this slot. With 4 covers, the size
                // check fails and only the thumbnails show.
                OneCover(null)
            }
        }
    }
}
