/*
 * Builds the packages list screen: an optional search bar, a header row, and a state layout that
 * switches between loading, empty, error and content views. The content is a custom Layout that
 * stacks the group list with an "Updated just now" label pinned to its bottom-left corner. The
 * screen, the header and the list share several pieces of state: the page state, the swipe-refresh
 * state, the lazy list state and the model's keyword, list, page and hasMore values. Submitting a
 * search resets paging and clears the list before setting refreshState to refreshing. The refresh
 * state, model.event and the list state are then passed to HandleRefreshingLaunchedEffect.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.TextFieldCopy
import com.alrezo.tornado.compose.helper.obtain
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * The screen has no state of its own beyond what it remembers here; search text, tab index and
 * page states are lost when the composable leaves composition, while keyword, list and paging live
 * in the model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackagesListScreen(
    model: PackagesViewModel,
    onNewPackagesClick: () -> Unit,
    onClick: (String) -> Unit
) {
    val scope = rememberCoroutineScope()
    // The empty list is only the initial value shown until the LiveData delivers one; later code
    // still checks isNullOrEmpty because the observed value may be null.
    val state = model.list.observeAsState(listOf())
    val listState = rememberLazyListState()
    // pageState is what DefaultStateLayout renders, and every branch below (search, clear, back,
    // state change) writes to it.
    val pageState = remember {
        mutableStateOf(obtain(PageState.CONTENT))
    }
    // pageStateTemp is created with CONTENT and, in this function, is only handed to
    // PackagesListHeader.
    val pageStateTemp = remember {
        mutableStateOf(obtain(PageState.CONTENT))
    }

    // keyboard
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // searchKeyword holds the text as typed; model.keyword is copied from it only on the Search
    // IME action and cleared on clear or back, so typing alone never changes the query the model
    // sees.
    val searchKeyword = remember { mutableStateOf("") }

    // The selected tab starts at index 0 and is read and changed only inside PackagesListHeader
    // here.
    val tabState = remember {
        mutableStateOf(0)
    }

    val refreshState = rememberUltraSwipeRefreshState()

    Column {
        // The search bar exists only while model.showSearch is true, so its LaunchedEffect and
        // BackHandler run or register each time it enters composition and disappear when it
        // leaves.
        if (model.showSearch.value) {
            ListItem(
                headlineContent = {
                    val shape = RoundedCornerShape(50)
                    val color = TextFieldDefaults.textFieldColors(
                        backgroundColor = colorResource(R.color.carbon_grey_200),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                    val contentPadding = PaddingValues(16.dp, 4.dp)

                    TextFieldCopy(value = searchKeyword.value,
                        onValueChange = {
                            searchKeyword.value = it
                        },
                        placeholder = {
                            Text(text = "Keywords...", maxLines = 1)
                        },
                        trailingIcon = {
                            if (searchKeyword.value.isNotEmpty()) {
                                // Clearing resets both the typed text and the model keyword and
                                // empties the list, but sets CONTENT rather than EMPTY. It then
                                // focuses the field again and shows the keyboard so a new query
                                // can be typed at once.
                                IconButton(onClick = {
                                    searchKeyword.value = ""
                                    model.keyword.value = ""
                                    model.list.value = listOf()
                                    pageState.value = obtain(PageState.CONTENT)
                                    scope.launch {
                                        focusRequester.requestFocus()
                                        keyboardController?.show()
                                    }
                                }) {
                                    Icon(
                                        imageVector = Icons.Outlined.Clear,
                                        contentDescription = "Clear",
                                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                            }
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = {
                            focusManager.clearFocus(force = true)
                            model.keyword.value = searchKeyword.value
                            pageState.value = obtain(PageState.LOADING)
                            scope.launch {
                                // These steps reset paging before the refresh begins: page 1,
                                // hasMore true and an empty list, then a scroll to the top. Only
                                // after that is refreshing set. scrollToItem suspends, which is
                                // why they run in a coroutine.
                                model.setPage(1)
                                model.hasMore.value = true
                                model.list.value = listOf()
                                listState.scrollToItem(0)
                                refreshState.setRefreshing(true)
                            }
                        }),
                        singleLine = true,
                        shape = shape,
                        colors = color,
                        contentPadding = contentPadding,
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .fillMaxWidth()
                            .height(40.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                // Any loss of focus hides the keyboard, including the forced
                                // clearFocus done by the Search action and by back.
                                if (!it.isFocused) {
                                    keyboardController?.hide()
                                }
                            })

                    LaunchedEffect(key1 = Unit, block = {
                        keyboardController?.show()
                        scope.launch {
                            // Focus is requested from a coroutine started by the Unit-keyed
                            // effect, so it happens once per appearance of the search bar, not on
                            // every recomposition.
                            focusRequester.requestFocus()
                        }
                    })

                    // Leaving the search restores the list and page held before it
                    BackHandler(onBack = {
                        focusManager.clearFocus(force = true)
                        searchKeyword.value = ""
                        model.keyword.value = ""
                        model.showSearch.value = false
                        model.setPage(model.pageTemp.value ?: 1)
                        model.list.value = model.listTemp.value
                        model.hasMore.value = true
                        val data = state.value
                        pageState.value = if (!data.isNullOrEmpty()) {
                            // The page state follows the list now held in state: a null or empty
                            // list gives EMPTY, and for example a list of 12 restored entries
                            // gives CONTENT.
                            obtain(PageState.CONTENT)
                        } else obtain(PageState.EMPTY)
                    })
                },
                tonalElevation = 2.dp,
                shadowElevation = 2.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(bottom = 6.dp)
            )
        }

        // Keyed on Unit, this sets refreshing once when the screen first composes, not on later
        // recompositions.
        LaunchedEffect(key1 = Unit, block = {
            refreshState.setRefreshing(true)
        })

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ListItem(
                headlineContent = {
                    PackagesListHeader(
                        keyboardController,
                        focusManager,
                        tabState,
                        scope,
                        model,
                        refreshState,
                        listState,
                        pageStateTemp,
                        pageState
                    )
                }
            )
            DefaultStateLayout(
                modifier = Modifier.fillMaxSize(),
                pageStateData = pageState.value,
                onStateChange = {
                    if (pageState.value.pageState == PageState.ERROR && it.pageState != PageState.ERROR) {
                        // Leaving ERROR for any other state, for example through a retry in the
                        // state layout, sets refreshing again. Every other change only stores the
                        // new state.
                        scope.launch { refreshState.setRefreshing(true) }
                    }
                    pageState.value = it
                },
                content = {
                    val systemUiController = rememberSystemUiController()
                    val isDarkIcons = !isSystemInDarkTheme()
                    val isCompact = remember {
                        // derivedStateOf makes isCompact change only when the list crosses the
                        // first item: index 0 gives false, and index 1 or higher gives true.
                        // Scrolling within that range does not recompose readers.
                        derivedStateOf { listState.firstVisibleItemIndex > 0 }
                    }
                    val hasFocus = remember { mutableStateOf(false) }

                    SystemBarColorEffect(
                        systemUiController = systemUiController,
                        isDarkIcons = isDarkIcons,
                        key = isCompact.value || hasFocus.value
                    )

                    Layout(
                        content = {
                            PackagesGroupList(
                                Modifier.layoutId("list"),
                                listState,
                                state,
                                model,
                                refreshState,
                                pageState,
                                hasFocus
                            ) { onClick.invoke(it) }
                            Text(
                                "Updated just now",
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp,
                                modifier = Modifier
                                    .layoutId("time")
                                    .padding(bottom = 2.dp)
                            )
                        },
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                            .background(MaterialTheme.colorScheme.surface)
                    ) { measurables, constraints ->
                        val listPlaceable = measurables
                            .find { it.layoutId == "list" }!!
                            .measure(constraints)
                        // The label is forced to a quarter of the list's width: a list 1080 px
                        // wide gives a label exactly 270 px wide, whatever the text needs.
                        val timePlaceable = measurables
                            .find { it.layoutId == "time" }!!
                            .measure(Constraints.fixedWidth(listPlaceable.width / 4))
                        // For a non-empty list, the height is the list's height capped at the
                        // maximum: with maxHeight 2000, a 1500 px list gives 1500 and a 2400 px
                        // list gives 2000. An empty list always uses its own measured height.
                        val layoutHeight = when {
                            state.value.isNullOrEmpty() -> listPlaceable.height
                            listPlaceable.height < constraints.maxHeight -> listPlaceable.height
                            else -> constraints.maxHeight
                        }

                        // The layout takes the list's width, so the label never widens the
                        // container.
                        layout(listPlaceable.width, layoutHeight) {
                            listPlaceable.place(0, 0)
                            // The label is drawn after the list, so it sits over the list's
                            // bottom-left corner, with its bottom edge on the layout's bottom
                            // edge.
                            timePlaceable.place(0, layoutHeight - timePlaceable.height)
                        }
                    }

                }
            )
        }
    }

    // It receives the keyboard controller, the same focusRequester as the search field and the
    // current showSearch flag, read again on each recomposition.
    RememberSearchClick(
        keyboardController = keyboardController,
        focusRequester = focusRequester,
        showSearch = model.showSearch.value
    )

    // It receives the same refreshState and listState that the search action and the state layout
    // drive, together with model.event. It is composed after the Column on every pass.
    HandleRefreshingLaunchedEffect(
        state = refreshState,
        event = model.event,
        lazyListState = listState
    )
}
