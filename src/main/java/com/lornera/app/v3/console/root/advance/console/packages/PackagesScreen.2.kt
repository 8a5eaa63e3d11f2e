/*
 * Shows the package list from PackagesViewModel under a top bar that switches between a title bar
 * and a search field, depending on model.showSearch. The list comes from model.packages and is
 * drawn only while search is off. Its cards, pull-to-refresh and load-more footer call back into
 * the model. The search field reads and writes model.searchText. Its search icon runs doSearch,
 * which records history, refreshes the model and opens the left drawer. Cancelling runs
 * cancelSearch, which may trim the text using model.selection and then hides the search bar.
 * Editing a card first puts the product in PackagesDetailCache and PackagesDetailSerializer, then
 * navigates by product id.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontIconfont
import kotlinx.coroutines.delay

/**
 * Screen entry point, with the model supplied by viewModel() by default and onCreate called from
 * the add button. Each collected flow below recomposes the screen when it emits, so showSearch
 * alone decides which bar and whether the list is visible.
 */
@OptIn(
    ExperimentalMaterial3Api::class,
    ExperimentalFoundationApi::class
)
@Composable
fun PackagesListScreen(
    model: PackagesViewModel = viewModel(),
    onCreate: () -> Unit
) {
    // Holds both the list data and its loading status; both are read together below, so one
    // emission updates the rows and the spinner.
    val productsState by model.packages.collectAsState()
    val context = LocalContext.current
    val systemUiController = rememberSystemUiController()
    val refreshState = rememberUltraSwipeRefreshState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Tracks whether the search field has focus. The field's focus listener keeps it current, the
    // leading icon reads it for its tint, and cancelSearch resets it to false.
    val searchFocus = remember { mutableStateOf<Boolean>(false) }
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // Mirrors model.showSearch: when true, the search bar replaces the title bar and the list is
    // hidden.
    val showList = model.showSearch.collectAsState()
    val scrollState = rememberLazyListState()
    // Pair of a string and an int, read only by cancelSearch to rebuild the search text.
    val selection = model.selection.collectAsState()

    // The constant key makes this run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = true) {
        PermissionManager.refresh()
    }


    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // May be null; the safe calls in the back button then make it do nothing.
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current
            // The two bars share this Box with opposite visibility, so during a switch one fades
            // out while the other animates in at the same place.
            AnimatedVisibility(
                visible = !showList.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {

                TopAppBar(modifier = Modifier.fillMaxWidth(),
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(id = R.color.white)
                    ),
                    title = { PermissionTitle(model.permission) },
                    navigationIcon = {
                        IconButton(onClick = { backDispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                            Icon(Icons.AutoMirrored.Default.ArrowBack, "Back")
                        }
                    },
                    actions = {

                        if (model.permission.curd?.contains("c") ?: false)
                            IconButton(onClick = { onCreate() }) {
                                Icon(Icons.Default.Add, "Add")
                            }
                        IconButton(onClick = {
                            model.showSearch.value = true
                        }) {
                            Icon(Icons.Default.Search, "Search")
                        }
                    }
                )
            }
            AnimatedVisibility(
                visible = showList.value,
                enter = fadeIn() + slideInVertically { -it },
                exit = fadeOut() + slideOutVertically { -it }
            ) {
                TopAppBar(modifier = Modifier.fillMaxWidth(),
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(id = R.color.white)
                    ),
                    title = {
                        OutlinedTextField(
                            value = model.searchText,
                            placeholder = { Text(text = "搜索") },
                            trailingIcon = {
                                if (model.searchText.isNotEmpty()) {
                                    // The clear button exists only while there is text, and
                                    // clearing it does not trigger a search.
                                    IconButton(onClick = {
                                        model.searchText = ""
                                    }) {
                                        Icon(Icons.Filled.Close, contentDescription = "clear text")
                                    }
                                }
                            },
                            onValueChange = {
                                model.searchText = it
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .onFocusChanged { focusState ->
                                    searchFocus.value = focusState.isFocused
                                }
                                .focusRequester(focusRequester),
                            singleLine = true,
                            leadingIcon = {
                                ClickableIcon(
                                    icon = {
                                        Icon(
                                            Icons.Filled.Search,
                                            contentDescription = "搜索商品",
                                            tint = contentColorFor(backgroundColor = if (searchFocus.value) colorResource(
                                                R.color.orange
                                            ) else MaterialTheme.colorScheme.onSurface)
                                        )
                                    },
                                    onClick = {
                                        model.doSearch()
                                        keyboardController?.hide()
                                        focusManager.clearFocus()
                                    }
                                )
                            },
                            shape = RoundedCornerShape(12.dp),

                            colors = androidx.compose.material3.TextFieldDefaults.colors(
                                focusedIndicatorColor = colorResource(R.color.orange),
                                cursorColor = colorResource(R.color.orange),
                                focusedTextColor = colorResource(id = R.color.black),
                                unfocusedTextColor = colorResource(id = R.color.black),
                                unfocusedContainerColor = colorResource(R.color.grey_v2),
                                focusedContainerColor = colorResource(R.color.grey_v2),
                                disabledContainerColor = colorResource(R.color.white),
                                unfocusedIndicatorColor = colorResource(id = R.color.white)
                            )
                        )


                    },
                    actions = {
                        Text(
                            text = "取消",
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .clickableNoRipple {
                                    // Passes the flow-backed selection and the local focus flag so
                                    // the helper can restore text and reset state outside
                                    // composition.
                                    cancelSearch(focusManager, model, selection, searchFocus)
                                },
                            color = colorResource(R.color.grey_v1),
                            fontFamily = FontFamily(getFontIconfont(context)),
                        )
                    }
                )
                // Focus the search field and bring up the keyboard once the search bar shows
                LaunchedEffect(Unit) {
                    // This effect is inside the search bar's AnimatedVisibility, so it restarts
                    // each time the bar appears and waits 200 ms before focusing the field and
                    // showing the keyboard.
                    delay(200)
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
        }
        // The list slides upward and out while searching, and comes back down when search closes.
        AnimatedVisibility(
            visible = !showList.value,
            enter = fadeIn() + slideInVertically { -it },
            exit = fadeOut() + slideOutVertically { -it }) {
            val combined = productsState
            val products = combined.data
            // A null list and an empty list both show NoData, so the LazyColumn below is built
            // only for a list with items.
            if (products == null) {
                NoData()
            } else if (products.isEmpty()) {
                NoData()
            } else {


                // RefreshLayout supplies the list state as `it`, which the LazyColumn uses so the
                // refresh gesture and scrolling share one state.
                RefreshLayout(refreshState = refreshState) {
                    LazyColumn(
                        modifier = Modifier
                            .pointerInput(Unit) {
                                // Any tap on the list clears focus, which closes the keyboard if a
                                // field is still focused.
                                detectTapNoConsume(onTap = {
                                    focusManager.clearFocus()
                                })
                            },
                        state = it
                    ) {
                        // While the status is loading, a centred spinner row is put above the
                        // product rows.
                        if (combined.status.isLoading())
                            item {
                                Box(modifier = Modifier.fillMaxWidth()) {
                                    Loading(
                                        loading = combined.status.isLoading(),
                                        modifier = Modifier.align(Alignment.Center)
                                    )
                                }
                            }



                        if (products.isEmpty()) {
                            item {
                                Box(modifier = Modifier.fillMaxSize()) {
                                    Text(
                                        text = "暂无数据",
                                        color = Color.Gray,
                                        modifier = Modifier.align(
                                            Alignment.Center
                                        )
                                    )
                                }
                            }
                        } else {

                            // Keying rows by id lets animateItem follow a product when the list
                            // changes; the index shown starts at 1, so the first product shows 1.
                            itemsIndexed(products, key = { _, it -> it.id }) { index, product ->
                                PackageCard(
                                    modifier = Modifier.animateItem(),
                                    bean = product,
                                    onEdit = {
                                        PackagesDetailCache.put(product)
                                        PackagesDetailSerializer.store(product)
                                        goPackagesDetail(product.id)
                                    },
                                    index = index + 1
                                )
                            }
                        }


                        item {

                            // The footer is the last item, so reaching it requests the next page;
                            // loadMore runs only while the list reports it is not complete, with
                            // hide = false.
                            LoadMoreLayout(
                                state = products.lazyLoadState(),
                                onLoadMore = {
                                    if (!products.isComplete()) {
                                        model.loadMore(hide = false)
                                    }
                                },
                            ) {

                            }
                        }

                    }
                }
            }
        }
    }
}


/**
 * Closes search mode. The search text is rewritten only when focus cannot move to a previous
 * target; the bar and focus flag are always reset.
 */
private fun cancelSearch(
    focusManager: FocusManager,
    model: PackagesViewModel,
    selection: State<Pair<String, Int>?>,
    searchFocus: MutableState<Boolean>
) {
    // moveFocus returns false when no previous focus target exists. Only then does a non-null
    // selection replace the text: its string minus its last `second` characters, for example
    // ("hello wo", 2) gives "hello ". `second` must lie between 0 and the string's length,
    // otherwise substring throws.
    if (!focusManager.moveFocus(FocusDirection.Previous)) {

        selection.value?.let {
            model.searchText = selection.value!!.first.substring(
                0,
                selection.value!!.first.length - selection.value!!.second
            )
        }
    }
    // Clearing the shared flag brings back the title bar and the list; searchFocus is reset
    // because the field leaves composition and may not report losing focus.
    model.showSearch.value = false
    searchFocus.value = false
}

/**
 * Records the trimmed query as a PRODUCT history entry, then refreshes and opens the drawer.
 * searchText itself keeps its spaces, so "  tea " stores "tea" in history while the field still
 * shows "  tea ".
 */
@OptIn(ExperimentalFoundationApi::class)
private fun PackagesViewModel.doSearch() {
    searchText.trim().let {
        DataCacheUtil.addSearchHistory(HistortBean(system = BusinessObject.PRODUCT, it))
        refresh()
        openLeftDrawer()
    }
}

/**
 * Opens the left drawer by forwarding to goOpenLeftDrawer, so callers outside this file can open
 * it from the model.
 */
@OptIn(ExperimentalFoundationApi::class)
fun PackagesViewModel.openLeftDrawer() {
    goOpenLeftDrawer()
}
