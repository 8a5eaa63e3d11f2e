/*
 * Renders a paged, pull-to-refresh list of trace codes, with a header row that either focuses
 * itself or clears the selected batch. The paging, keyword and batch values live in remembered
 * MutableState holders that are passed by reference to reloadCodes, searchCodes, refreshCodes and
 * loadMoreCodes, so those helpers read and write the same state the UI reads. The code list and
 * the has-more flag come from the view model as StateFlows. A saved-state flag from the navigation
 * entry controls the arrow's rotation and whether pull-to-refresh is allowed.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.zj.statelayout.StateLayout
import kotlinx.coroutines.launch
import com.alrezo.tornado.utils.Constants

/**
 * Screen entry point; the view model defaults to the one scoped by viewModel(), and
 * navBackStackEntry is used only for its savedStateHandle.
 */
@Composable
fun TraceCodesListScreen(
    navBackStackEntry: NavBackStackEntry,
    model: TraceCodesViewModel = viewModel()
) {
    // Paging state starts at page 1 with one total page; the helpers below receive these holders
    // rather than their values, so updates they make survive recomposition.
    val pageNumber = remember {
        mutableStateOf(1)
    }
    val totalPages = remember {
        mutableStateOf(1)
    }
    val pageSize = remember {
        mutableStateOf(Constants.DEFAULT_PAGE_SIZE)
    }
    val refreshState = rememberUltraSwipeRefreshState()
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val context = LocalContext.current
    // Search keyword starts empty; with hasSearch set, an empty keyword turns pull-to-refresh off.
    val codeSearchKey = remember {
        mutableStateOf("")
    }
    // A null batch means no batch filter, and it selects which header button the Crossfade shows.
    val selectedBatch = remember {
        mutableStateOf<Trace_batch?>(null)
    }
    // collectAsState makes the list and footer recompose whenever the view model emits new codes
    // or a new has-more value.
    val codes = model.codes.collectAsState()
    val hasMore = model.hasMore.collectAsState()
    // The empty-state retry reloads through reloadCodes, while StateLayout's own onRetry below
    // goes through searchCodes.
    val pageStateLayout = createPageState(
        msg = stringResource(
            id = R.string.trace_service_codes_empty
        ),
        tips = stringResource(
            id = R.string.trace_service_codes_empty_tips
        ),
        retry = {
            scope.launch {
                reloadCodes(model,pageNumber,codeSearchKey,selectedBatch,refreshState,pageSize,listState)
            }
        },
    )
    val backStack = navBackStackEntry.savedStateHandle
    // Observed with initial false, so before anything is written under HAS_SEARCH_KEY the arrow is
    // unrotated and refresh is enabled.
    val hasSearch = backStack.getLiveData(
        key = Constants.HAS_SEARCH_KEY,
        initialValue = false
    ).observeAsState(initial = false)
    // Animates between 0 and -90 degrees; the same rotation is applied to both header icons.
    val arrowRotation =
        animateFloatAsState(targetValue = if (readFlag(hasSearch)) -90f else 0f)
    // The requester is attached to the header Row itself, which is made focusable so requestFocus
    // can land on it.
    val requester = remember {
        FocusRequester()
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(requester)
                .focusable()
        ) {
            // Without a selected batch the arrow moves focus to the batch field;
            // with one, the close button clears it and reloads the codes.
            Crossfade(targetState = selectedBatch.value == null) { noBatch ->
                if (noBatch) {
                    // The remembered lambda has no keys, so it is created once; requester is also
                    // remembered, so the captured instance stays valid.
                    IconButton(onClick = remember { { requester.requestFocus() } }) {
                        Icon(
                            painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                            Modifier.rotate(readRotation(arrowRotation))
                        )
                    }
                } else {
                    IconButton(onClick = remember(scope, model, refreshState, listState) { {
                        // The batch is cleared before the coroutine starts, so reloadCodes already
                        // sees a null selectedBatch.
                        setSelectedBatch(selectedBatch, null)
                        scope.launch {
                            reloadCodes(model,pageNumber,codeSearchKey,selectedBatch,refreshState,pageSize,listState)
                        }
                    } }) {
                        Icon(
                            painterResource(id = R.drawable.ic_baseline_close_24),
                            Modifier
                                .rotate(readRotation(arrowRotation))
                                .size(16.dp)
                        )
                    }
                }
            }
        }
        StateLayout(
            pageStateData = pageStateLayout,
            onRetry = {
                scope.launch {
                    // Retry from the state layout reruns the current search using the keyword and
                    // batch holders as they stand.
                    searchCodes(
                        model = model,
                        pageNumber = pageNumber,
                        keyword = codeSearchKey,
                        selectedBatch = selectedBatch,
                        refreshState = refreshState,
                        pageSize = pageSize,
                        listState = listState,

                        )
                }
            }
        ) {
            BoxWithBackToTopButton(lazyListState = listState) {
                // Remembering the refresh callback keeps its identity stable across
                // recompositions; the state holders it captures are remembered too, so they are
                // not needed as keys.
                val vm = remember(refreshState,scope,model,listState) { {
                    // Setting isRefreshing before launching shows the indicator at once, before
                    // refreshCodes runs.
                    refreshState.isRefreshing = true
                    scope.launch {
                        refreshCodes(
                            model = model,
                            pageNumber = pageNumber,
                            selectedBatch = selectedBatch,
                            pageSize = pageSize,
                            refreshState = refreshState,
                            totalPages = totalPages,
                            listState = listState
                        )
                    }

                } }

                // Load-more passes the codes and has-more states themselves, so loadMoreCodes can
                // read their latest values when it runs.
                val load = remember(scope,hasMore,refreshState,model,codes) { {
                    scope.launch {
                        loadMoreCodes(
                            refreshState,
                            model,
                            hasMore,
                            pageNumber,
                            totalPages,
                            codes
                        )
                    }
                } }
                // No header indicator is drawn, and load-more stays enabled, with the footer
                // showing whether more pages exist.
                UltraSwipeRefresh(
                    state = refreshState,
                    onRefresh = vm,
                    onLoadMore = load,
                    refreshEnabled = !readFlag(hasSearch) || readKeyword(codeSearchKey).isNotEmpty(),
                    loadMoreEnabled = true,
                    headerIndicator = {},
                    footerIndicator = {
                        if (readHasMore(hasMore) ) {
                            ClassicRefreshFooter(it)
                        }
                        else{
                            DefaultNoMoreRefreshFooter()
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_v2)),
                    content = {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            state = listState,
                            contentPadding = PaddingValues(
                                start = 0.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 90.dp
                            ),
                            verticalArrangement = Arrangement.spacedBy(1.dp)

                        ) {
                            // A null code list renders as empty; keying on id plus valid gives a
                            // code a new item identity when its valid value changes, and Compose
                            // rejects two items with the same key.
                            items(items = readCodes(codes) ?: emptyList(),
                                key = { "${it.id}_${it.valid}" }) {code->
                                TraceCodeItem(
                                    code = code,
                                    context = context,
                                )
                            }




                        }

                    }
                )
            }


        }
    }




}
