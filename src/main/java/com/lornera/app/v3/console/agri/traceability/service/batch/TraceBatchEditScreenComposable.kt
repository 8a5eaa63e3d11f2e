/*
 * Sets up the trace batch edit screen. It holds the view model with the edited batch and the
 * product and plant batch picks, the activity-scoped batch list view model, four text states for
 * the form, a loading dialog and a page state. On first composition, when the destination carries
 * an id, it finds that batch in the shared list, fills the text fields and picks from it, and
 * stores it as modelForEdit. The Scaffold passes these states to TraceBatchEditTopBar, which
 * saves, and to traceBatchEditBody, which shows the form. Because both read the same objects, the
 * save sees the form's edits.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.zj.statelayout.PageState

/**
 * Form fields live in local state, while picks and the edited model live in the view model so the
 * top bar and content read the same selection.
 */
@Composable
fun TraceBatchEditScreen(
    dest: TraceBatchEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: TraceBatchEditViewModel = viewModel(),
    rViewModel: TraceBatchViewModel = activityViewModel(),
) {
    val context = LocalContext.current
    // This scope goes to the top bar, so a save launched there is cancelled if the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    val owner = LocalLifecycleOwner.current

    // Collected once here and passed down as State objects, so the top bar and the body read the
    // same live values.
    val modelForEdit = viewModel.modelForEdit.collectAsState()
    val pickTraceProduct = viewModel.pickTraceProduct.collectAsState()
    val pickPlantBatch = viewModel.pickPlantBatch.collectAsState()

    //text fields (the form writes them, the top bar's save reads them)
    val name = remember { mutableStateOf("") }

    // Display text for the chosen product, prefilled from the edited batch; the selected product
    // object itself lives in pickTraceProduct.
    val traceProductName = remember { mutableStateOf("") }

    val plantBatchName = remember { mutableStateOf("") }

    // The expire-time text goes to the top bar for saving and to the body as state7.
    val expireTime = remember { mutableStateOf("") }

    val backPressedOwner = LocalOnBackPressedDispatcherOwner.current

    // One loading state is shared: the dialog here displays it, and the top bar receives it for
    // the save.
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)

    // Starts as CONTENT, so the form shows at once. Nothing in this function changes it; it is
    // handed to both the top bar and the body.
    val screenState = remember { mutableStateOf(PageState.CONTENT.obtain()) }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Remembered, so the body keeps the same FocusRequester across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Fill the form from the batch being edited, looked up in the shared list by id
    LaunchedEffect(Unit) {
        // A null id means a new batch, so nothing is prefilled and modelForEdit keeps its prior
        // value.
        if (dest.id != null) {
            // The batch is only found if the shared activity-scoped list is already loaded; a null
            // list or unknown id leaves the form empty.
            val traceBatch = rViewModel.list.value?.firstOrNull { it.id == dest.id }
            if (traceBatch != null) {
                // Null fields become empty strings, because the text states hold String, not
                // String?.
                name.value = traceBatch.info.name.orEmpty()
                val productInfo = traceBatch.info.product
                traceProductName.value = productInfo?.name.orEmpty()

                val plantBatchInfo = traceBatch.info.plantBatch
                plantBatchName.value = plantBatchInfo?.name.orEmpty()

                expireTime.value = traceBatch.info.expireTime.orEmpty()

                if (productInfo != null)
                    // The selection state needs a Trace_product object, but the edited batch
                    // carries only the product id and its nested info, so a placeholder wrapper is
                    // built around productInfo; a missing productId becomes 0.
                    viewModel.pickTraceProduct.value = Trace_product(
                        traceBatch.info.productId ?: 0,
                        "",
                        "",
                        1,
                        0,
                        productInfo
                    )

                if (plantBatchInfo != null)
                    // Same as the product pick: the plant batch is wrapped with its id, falling
                    // back to 0 when plantBatchId is null, so the picker shows the current batch
                    // without a fetch.
                    viewModel.pickPlantBatch.value = Agri_batch(
                        traceBatch.info.plantBatchId ?: 0,
                        "",
                        "",
                        1,
                        0,
                        plantBatchInfo
                    )
            }

            // Set even when the lookup fails, so modelForEdit becomes null and the screen then
            // behaves like creating a new batch.
            viewModel.modelForEdit.value = traceBatch
        }
    }

    // The top bar receives name and expireTime because saving reads the current form values from
    // there.
    Scaffold(
        modifier = modifier,
        topBar = {
            TraceBatchEditTopBar(
                dest,
                backPressedOwner,
                focusManager,
                modelForEdit,
                pickTraceProduct,
                pickPlantBatch,
                scope,
                loadingState,
                viewModel,
                rViewModel,
                screenState,
                name,
                expireTime,
            )
        },
        content = { padding ->
            traceBatchEditBody(
                state = screenState,
                manager = focusManager,
                requester = focusRequester,
                controller = keyboardController,
                context = context,
                state1 = name,
                model = viewModel,
                state4 = pickTraceProduct,
                state3 = traceProductName,
                state2 = modelForEdit,
                state5 = pickPlantBatch,
                state6 = plantBatchName,
                state7 = expireTime,
                innerPadding = padding,
            )
        },
    )
}
