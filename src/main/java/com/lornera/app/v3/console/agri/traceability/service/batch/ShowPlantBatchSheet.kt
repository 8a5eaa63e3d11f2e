/*
 * Shows a fixed, expanded bottom sheet for picking a plant batch, and keeps the sheet's paging
 * state in remembered holders: page, hasMore, the batch list, the keyword and the page state. A
 * LaunchedEffect keyed on the keyword text sets the page to 1 and calls loadPlantBatches with the
 * variety id, taken from the picked trace product or else from the batch being edited. The same
 * holders, plus the picked batch collected from the view model's pickPlantBatch flow, go to
 * ShowPlantBatchSheetLambda21, which draws the body and reads and writes them. Small top-level
 * functions read or write a single holder outside composition.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ScreenUtils
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlin.math.min

/**
 * This builds the LaunchedEffect key. Any input added to the reload condition has to go into this
 * Triple, or changing it will not trigger a reload.
 */
fun ShowTraceProductSheet_LaunchedEffect_Params(
    traceProductKeyWord: MutableState<String>,
    value: Trace_product?,
    service: Int?,
): Triple<String, Trace_product?, Int?> {
    // Triple compares its three parts with equals, so a key built from the same keyword text,
    // product and service compares equal to the previous one and does not restart an effect keyed
    // on it.
    val sv = Triple(
        traceProductKeyWord.value,
        value,
        service
    )
    return sv
}

private fun ShowTraceProductSheetLambda2(page: MutableIntState, i: Int) {
    // The i argument is ignored; the page is always reset to 1, whatever value the caller passes.
    page.intValue = 1

}

@Composable
internal fun ShowPlantBatchSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    model: TraceBatchEditViewModel = viewModel(),
) {
    // The scope is tied to this composition, so refresh and load-more coroutines that the body
    // launches on it are cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()

    // 观察选中的种植批次
    val pickPlantBatchState = model.pickPlantBatch.collectAsState()

    // Starts at 0 and is set to 1 by the keyword effect only when a variety id exists; without one
    // it stays 0.
    val page = remember { mutableIntStateOf(0) }
    val hasMore = remember { mutableStateOf(true) }
    // The body enables refresh and load-more only when this is non-null, so no swipe gesture can
    // load before a first search has set it.
    val productionBatchList = remember { mutableStateOf<List<Agri_batch>?>(null) }
    val productionBatchKeyWord = remember { mutableStateOf("") }
    val ksController_ShowPlantBatchSheet = LocalSoftwareKeyboardController.current
    val focusManager_ShowPlantBatchSheet = LocalFocusManager.current
    // The requester is remembered so the same instance stays attached to the search field across
    // recompositions.
    val focusRequester_ShowPlantBatchSheet = remember { FocusRequester() }
    // This has the same initial hint state as the product sheet, with the batch search prompt.
    val page_state =
        remember { mutableStateOf<PageStateData>(PageState.ERROR.obtain(StateData.defaultErrorData("请搜索种植批次"))) }


    // 获取搜索种植批次要用的品种id：优先取选中产品的，其次取编辑中批次的
    val varietyId = model.pickTraceProduct.value?.info?.varietyId ?: model.modelForEdit.value?.info?.varietyId

    // The same refresh state goes to the first load here and to the body's swipe-refresh list, so
    // both act on one set of indicator flags.
    val refreshState = rememberUltraSwipeRefreshState()
    // Only productionBatchKeyWord is passed to the key. varietyId is captured, not keyed, so a
    // change of picked product alone does not restart this load while the sheet stays open.
    LaunchedEffect(ShowPlantBatchSheetLambda11(productionBatchKeyWord))    // 搜索关键词变化时重新读取种植批次
    {
        // Without a variety id from either the picked product or the edited batch, no search runs
        // and the list stays null.
        if (varietyId != null) {
            // This resets paging before each keyword search, for the same reason as in the product
            // sheet.
            ShowPlantBatchSheetLambda3(page, 1)
            // The load runs in the effect's coroutine. When the keyword changes, that coroutine is
            // cancelled and a new one starts for the new text.
            loadPlantBatches(
                varietyId,
                model,
                refreshState,
                page,
                page_state,
                productionBatchKeyWord,
                productionBatchList,
                hasMore
            )
        }
    }
    val context = LocalContext.current
    val sheetMaxHeight = min(ScreenUtils.getWidth(context), ScreenUtils.getHeight(context))

    val navigationBarProperties =
        NavigationBarProperties(darkIcons = true)
    // These are the same fixed, non-draggable sheet settings as the product sheet.
    val sheetBehaviorProperties = BottomSheetBehaviorProperties(
        state = BottomSheetBehaviorProperties.State.Expanded,
        isDraggable = false,
        isHideable = false
    )
    val sheetProperties1 = BottomSheetDialogProperties(
        enableEdgeToEdge = true,
        navigationBarProperties = navigationBarProperties,
        behaviorProperties = sheetBehaviorProperties,
    )

    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = sheetProperties1
    ) {
        // The body receives the same holders that the effect uses. Typing in its field therefore
        // changes the key here, and its refresh and load-more write the same page, list and
        // hasMore values.
        ShowPlantBatchSheetLambda21(
            modifier,
            focusManager_ShowPlantBatchSheet,
            focusRequester_ShowPlantBatchSheet,
            ksController_ShowPlantBatchSheet,
            scope,
            varietyId,
            model,
            refreshState,
            onDismissRequest,
            productionBatchKeyWord,
            page_state,
            page,
            productionBatchList,
            hasMore,
            pickPlantBatchState,
        )
    }
}

/**
 * This is a plain read of the page counter, kept outside the composable.
 */
fun ShowPlantBatchSheetLambda2(state: MutableIntState): Int {
    return state.intValue
}

private fun ShowPlantBatchSheetLambda5(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * This writes hasMore directly, with no recomposition-scoped logic.
 */
private fun ShowPlantBatchSheetLambda6(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun ShowPlantBatchSheetLambda8(state: MutableState<List<Agri_batch>?>): List<Agri_batch>? {
    return state.value
}

@Preview(showBackground = false)
@Composable
private fun PreviewScreenContent() {
    // The preview renders the whole edit screen with a fresh destination, not this sheet alone.
    TraceBatchEditScreen(TraceBatchEditScreenDest())

}

/**
 * Reading the keyword here, during composition, subscribes the sheet to keyword changes, and the
 * returned text becomes the effect key.
 */
private fun ShowPlantBatchSheetLambda11(state: MutableState<String>): String = state.value

private fun ShowPlantBatchSheetLambda3(page: MutableIntState, i: Int) {
    // Writes whatever page number it is given; the keyword effect passes 1.
    page.intValue = i
}
