/*
 * Renders a bottom-sheet body for searching and picking a batch; picking one writes its weight,
 * unit, name, number and id into the view model and closes the sheet through onBack. The caller
 * owns all paging and UI state (search text, page counter, loading flag, end-of-data flag, page
 * state), and this function both reads and changes it. A local suspend loader asks the view model
 * for the page after the current one and moves the shared page state between Empty, Error and
 * Success; here it runs only from the state layout's retry action. Rows come from sheetState,
 * converted to PlantBatch, with a load-more row at the end while more data may exist.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun PlantBatchSheetContent(
    modifier: Modifier,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    batchId: Int?,
    traceBatchEditViewModel: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    onBack: () -> Unit,
    plantBoxInputText: MutableState<String>,
    statePageData: MutableState<PageStateData>,
    currentPage: MutableIntState,
    plantBoxLoadingState: MutableState<Boolean>,
    noMoreData: MutableState<Boolean>,
    sheetState: State<List<TraceBatchProcess>?>,
) {
    // Loads the next page of plant batches matching the current search input.
    suspend fun loadPage(cache: Boolean = true) {
        // Once the end has been reached, a call shows the empty state instead of sending another
        // request.
        if (noMoreData.value) {
            statePageData.value = PageStateData.Empty()
            refreshState.scrollToPosition(-1)
            return
        }

        // This flag is raised before the suspending request and lowered after the when block,
        // whichever branch runs.
        plantBoxLoadingState.value = true

        // The request asks for one page past the last loaded page, so page 1 is requested when
        // currentPage is 0; cache = false selects CachePolicy.WriteOnly instead of Enabled.
        when (
            val plantBoxPlantBatchPage = traceBatchEditViewModel.plantBoxPlantBatchPage(
                boxCode = plantBoxInputText.value,
                planBoxId = batchId,
                cachePolicy = if (cache) CachePolicy.Enabled else CachePolicy.WriteOnly,
                page = currentPage.intValue + 1
            )
        ) {
            is PlantBoxPlantBatchPageState.Error -> {
                // The error message goes to the state layout, which then shows its retry action.
                statePageData.value = PageStateData.Error(plantBoxPlantBatchPage.message)
            }
            // A Loading result leaves the page state unchanged; only the loading flag is reset
            // below.
            PlantBoxPlantBatchPageState.Loading -> {
            }
            is PlantBoxPlantBatchPageState.PagingData -> {
                if (plantBoxPlantBatchPage.data.isEmpty()) {
                    // An empty first page means there are no matches at all, while an empty later
                    // page only marks the end of the data.
                    if (currentPage.intValue == 0) {
                        statePageData.value = PageStateData.Empty()
                        refreshState.scrollToPosition(-1)
                    } else {
                        noMoreData.value = true
                    }
                } else {
                    // The page state switches to Success only after the first page; later pages
                    // leave it unchanged.
                    if (currentPage.intValue + 1 == 1) {
                        statePageData.value = PageStateData.Success("plantBatches")
                    }
                    // A page with fewer than 10 items counts as the last one: 7 items on page 2
                    // sets the flag and moves the counter to 2, so the next call returns early. A
                    // full page of 10 leaves the flag false, so the next request returns an empty
                    // page, and that sets the flag.
                    if (plantBoxPlantBatchPage.data.count() < 10) {
                        noMoreData.value = true
                    }
                    // The counter advances only on a non-empty page, so after an error or an empty
                    // page the next call requests the same page number again.
                    currentPage.intValue = currentPage.intValue + 1
                    refreshState.loadMoreSuccess(true,true)
                }
            }
        }
        plantBoxLoadingState.value = false
    }

    // The top corners are clipped round and the background is white, so the content fits a sheet
    // shape.
    Column(
        modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(
                colorResource(id = R.color.white)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row has a close button that calls onBack, the same callback used after a row
        // is picked.
        ListItem(
            headlineContent = {
                Text(text = "选择原料批次")
            },
            trailingContent = {
                IconButton(onClick = { onBack() }) {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = "Close Sheet"
                    )
                }
            }
        )
        // Typing only updates the shared search text; no load starts here, and the text is read as
        // boxCode on the next loadPage call.
        TextFieldCopy(
            value = plantBoxInputText.value,
            onValueChange = {
                plantBoxInputText.value = it
            },
            modifier = Modifier
                .offset(y = (-5).dp)
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(40.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (!focusState.isFocused) {
                        // The keyboard is hidden whenever the field loses focus, for example after
                        // the search action clears focus.
                        keyboardController?.hide()
                    }
                },
            placeholder = {
                Text(text = "请输入要检索的原料批次号")
            },
            trailingIcon = {
                if (plantBoxInputText.value.length > 0) {
                    // The clear button appears only while the text is non-empty, and it resets the
                    // text to an empty string.
                    IconButton(onClick = { plantBoxInputText.value = "" }) {
                        Icon(
                            imageVector = Icons.Rounded.Clear,
                            contentDescription = "清除输入"
                        )
                    }
                }

            },
            keyboardActions = KeyboardActions(
                onSearch = { focusManager.clearFocus(true) }
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            shape = CircleShape,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
        )
        // Reading the state value here lets the layout recompose whenever the caller's page state
        // changes.
        val state = statePageData.value
        DefaultStateLayout(pageStateData = state, onRetry = {
            scope.launch {
                // A retry runs the loader in the caller's scope with cache = false.
                loadPage(cache = false)
            }
        }, content = {
            Column (modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.white))){
                // A null sheet state is treated as an empty list.
                val list = sheetState.value?:ArrayList<TraceBatchProcess>()
                // Each TraceBatchProcess is serialized to JSON and parsed back as PlantBatch, so a
                // field is copied only when its JSON name matches. This conversion runs again on
                // every recomposition of this content.
                val m: List<PlantBatch> = Gson().fromJson(
                    Gson().toJson(list),
                    object : TypeToken<List<PlantBatch>>() {}.type
                )
                // The label row is shown only when at least one batch exists.
                if(list.isNotEmpty()) Text(text = "选择")

                // One fixed column makes the staggered grid work as a plain list. Tapping a row
                // copies its fields into the view model and closes the sheet. lockingWeight is
                // parsed with toFloatOrNull, so "12.5" gives 12.5f and text that cannot be parsed
                // gives 0f. A missing id is stored as -1.
                LazyVerticalStaggeredGrid(
                    modifier = Modifier.fillMaxSize(),
                    columns = StaggeredGridCells.Fixed(1),
                    contentPadding = PaddingValues(horizontal = 6.dp, vertical = 6.dp)
                ) {
                    // Items are keyed by position, so batch names need not be distinct or present.
                    items(m) { plantBatch ->
                        PlantBoxItem(
                            onClick = {
                                traceBatchEditViewModel.plantBatchAmount = plantBatch.lockingWeight.toFloatOrNull() ?: 0f
                                traceBatchEditViewModel.plantBatchUnitId = plantBatch.unitId
                                traceBatchEditViewModel.plantBatchName = plantBatch.name ?: ""
                                traceBatchEditViewModel.plantBatchNumber = plantBatch.batchNumber ?: ""
                                traceBatchEditViewModel.requestCreateInnerId = plantBatch.id ?: -1
                                onBack()
                            },
                            plantOrganBatch = plantBatch
                        )
                    }
                    // The load-more row always sits after every batch and disappears once
                    // noMoreData becomes true.
                    item {
                        if (!noMoreData.value) {
                            PlantBoxLoadItem(refreshState = refreshState)
                        }
                    }
                }
            }
        }, empty = {
            PlantBoxListEmpty()
        })
    }
}
