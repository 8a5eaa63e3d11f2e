/*
 * Builds a searchable, paged list screen: a top bar whose action icon toggles an inline search
 * field, a header row, and a state layout that wraps the Packages list. Load and paging state live
 * in remembered holders (pageState, pageTemp, lastItem, keepOn). The same holders go to the list
 * loader and to Packages, so the first load, a search, a retry and the list itself all read and
 * write one set of state. Each fresh load sets pageTemp back to 1 and lastItem to false before
 * calling list. The keyword, the shown list, the saved list and the search flag are read from and
 * written to PackagesViewModel.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardReturn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * 配额管理 - list
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackagesListScreen(
    modifier: Modifier = Modifier,
    title: String? = null,
    navigationIcon: Painter? = null,
    onNavigationClick: (() -> Unit)? = null,
    scrollState: TopAppBarState,
    padding: PaddingValues,
    navController: NavController,
    viewModel: PackagesViewModel
) {
    // A non-null title argument wins; otherwise the string resource is used, resolved again on
    // each recomposition.
    val title = title ?: stringResource(id = R.string.screen_title_configuration)
    // The pinned behavior is driven by the caller's TopAppBarState, and its nestedScrollConnection
    // is attached on the BaseMainScreen modifier, so scrolling inside the content reaches the top
    // bar.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(scrollState)
    val scope = rememberCoroutineScope()
    val controller = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // refreshState and listState are created at this level so that the instances handed to list on
    // a search or retry are the same ones Packages receives.
    val refreshState = rememberUltraSwipeRefreshState()
    val listState = rememberLazyListState()

    // Starts in LOADING, so the state layout shows loading until a load or a button writes another
    // state.
    val pageState = remember { mutableStateOf(PageState.LOADING.obtain()) }
    // Seeded once from the ViewModel keyword; remember has no key, so keyword changes made
    // elsewhere do not update the text in the field.
    var searchText by remember { mutableStateOf(viewModel.keyword.value) }

    // Page counter shared with list and Packages; search and retry set it back to 1 before
    // loading.
    val pageTemp = remember { mutableIntStateOf(1) }
    // Reset to false together with pageTemp before every fresh load, and passed to both list and
    // Packages.
    val lastItem = remember { mutableStateOf(false) }
    // Guards the initial load in the LaunchedEffect below and is cleared once that load has
    // returned.
    val keepOn = remember { mutableStateOf(true) }

    // A single requester is shared by the search field, the clear button, the top-bar action and
    // the header chip; it is attached to the text field through focusRequester.
    val requester = remember { FocusRequester() }

    BaseMainScreen(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection).padding(padding).fillMaxSize(),
        navController = navController,
        viewModel = viewModel,
        context = LocalContext.current,
        navigationIcon = navigationIcon,
        onNavigationClick = onNavigationClick,
        topBarTitle = title,
        navigationText = stringResource(R.string.common_back_bt_text),
        backActionThemeVisible = false,
        actions = {
            if (viewModel.showSearch.value) {
                // Composed only while showSearch is true. Typing changes only the local
                // searchText; the ViewModel keyword is written when the IME search action fires or
                // the clear button is pressed.
                TextFieldCopy(
                    value = searchText,
                    onValueChange = { searchText = it },
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .focusRequester(requester)
                        .onFocusChanged {
                            // hide the keyboard once the field loses focus
                            if (!it.isFocused) {
                                // controller can be null when no keyboard controller is available,
                                // in which case nothing is hidden.
                                controller?.hide()
                            }
                        },
                    placeholder = { Text("Search") },
                    trailingIcon = {
                        if (searchText.isNotEmpty()) {
                            // Shown only while there is text. The button clears the text and the
                            // keyword and empties the list, then switches to CONTENT without
                            // loading anything. It then refocuses the field and shows the keyboard
                            // in a coroutine so a new query can be typed.
                            IconButton(
                                onClick = {
                                    searchText = ""
                                    viewModel.keyword.value = ""
                                    viewModel.list.value = emptyList()
                                    pageState.value = PageState.CONTENT.obtain()
                                    scope.launch {
                                        requester.requestFocus()
                                        controller?.show()
                                    }
                                },
                                content = {
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.KeyboardReturn,
                                        contentDescription = "Localized description",
                                        tint = colorResource(R.color.white)
                                    )
                                }
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            focusManager.clearFocus(true)
                            viewModel.keyword.value = searchText
                            pageState.value = PageState.LOADING.obtain()
                            scope.launch {
                                // Focus is cleared and the keyword stored before the launch, so
                                // viewModel.keyword already holds the submitted text when list
                                // runs. The loop body runs once because of the break at its end.
                                while (true) {
                                    // A search always starts from page 1 with lastItem false, the
                                    // same reset that retry uses.
                                    pageTemp.value = 1
                                    lastItem.value = false
                                    list(
                                        listState,
                                        viewModel,
                                        pageTemp,
                                        lastItem,
                                        refreshState,
                                        pageState
                                    )
                                    break
                                }
                            }
                        }
                    ),
                    singleLine = true,
                    shape = CircleShape,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = colorResource(R.color.carbon_grey_200),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(
                        horizontal = 16.dp,
                        vertical = 4.dp
                    )
                )
            }
        },
        actionsIcon = painterResource(R.drawable.ic_search_icon),
        onActionsClick = {
            viewModel.showSearch.value = !viewModel.showSearch.value
            if (viewModel.showSearch.value) {
                // This point is reached only when the toggle has just opened the field. Closing it
                // changes only showSearch, and the keyword and list stay. If a keyword is active
                // and a saved list exists, the tap restores instead. Example: showSearch false,
                // keyword "abc", listTemp holding 3 items. The toggle sets showSearch true, this
                // branch sets it back to false, list becomes those 3 items, and page takes
                // viewModel.pageTemp, not the local pageTemp.
                if (viewModel.keyword.value.isNotEmpty() && viewModel.listTemp.value.isNotEmpty()) {
                    focusManager.clearFocus(true)
                    searchText = ""
                    viewModel.keyword.value = ""
                    viewModel.showSearch.value = false
                    viewModel.list.value = viewModel.listTemp.value
                    viewModel.page = viewModel.pageTemp.value
                    // hasMore is forced to true whatever the size of the restored list.
                    viewModel.hasMore.value = true
                    // This decision reads the list.value assigned just above, so it reflects the
                    // restored list rather than the one that was on screen before the restore.
                    pageState.value =
                        (if (!viewModel.list.value.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
                } else {
                    // Either no keyword is active or no saved list exists, so the field stays
                    // open, gets focus in a coroutine and the keyboard is shown.
                    scope.launch {
                        requester.requestFocus()
                        controller?.show()
                    }
                }
            }
        },
        fabButtonEnable = false,
        fabButtonOnClick = {
            TODO("配额申请 - 点击事件")
        },
        onLoading = viewModel.onLoading.value,
        onMessage = viewModel.onMessage.value
    ) {
        // The list area is padded with the content padding BaseMainScreen passes in as it.
        WaitLoginScreen(Modifier.padding(it).fillMaxSize()) {
            LaunchedEffect(Unit) {
                // keepOn is kept with remember, so the first page loads once for this composition
                // and loads again after recreation or a configuration change, when pageState also
                // starts over in LOADING. Every later load comes from search, retry or paging.
                if (keepOn.value) {
                    // The first load uses the holders' initial values (page 1, lastItem false), so
                    // no reset is done before it.
                    list(
                        listState,
                        viewModel,
                        pageTemp,
                        lastItem,
                        refreshState,
                        pageState
                    )
                    // Cleared only after list returns. If the effect is cancelled before then,
                    // keepOn stays true and the load runs again when this content re-enters
                    // composition.
                    keepOn.value = false
                }
            }

            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header row holds a small grey label on the left and a "搜索" chip on the
                // right.
                ListItem(
                    headlineContent = {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .background(
                                    colorResource(R.color.amber_50)
                                )
                                .padding(end = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                stringResource(R.string.label_small_grey),
                                modifier = Modifier.padding(start = 10.dp),
                                style = MaterialTheme.typography.bodySmall
                                    .copy(
                                        color = colorResource(
                                            R.color.carbon_grey_500
                                        ),
                                    )
                            )
                            // weight(1f) gives this Box all the width the label leaves over, and
                            // CenterEnd pins the chip to the row's end.
                            Box(
                                modifier = Modifier.weight(1f),
                                contentAlignment = Alignment.CenterEnd
                            ) {
                                Text(
                                    "搜索",
                                    Modifier
                                        .wrapContentWidth()
                                        .clickable {
                                            // Hides the keyboard, then requests focus on the
                                            // shared requester in a coroutine; showSearch is not
                                            // changed here.
                                            controller?.hide()
                                            scope.launch {
                                                requester.requestFocus()
                                            }
                                        }
                                        .background(
                                            colorResource(R.color.pink_200)
                                        )
                                        .padding(horizontal = 6.dp, vertical = 2.dp),
                                    color = colorResource(R.color.grey_350),
                                    fontWeight = FontWeight.W600,
                                )
                            }
                        }
                    }
                )
                // The layout is driven by pageState. onRetry switches to LOADING and reloads from
                // page 1 with the same reset as a search, but leaves viewModel.keyword untouched,
                // so a retry repeats the current query.
                DefaultStateLayout(
                    modifier = Modifier
                        .fillMaxSize(),
                    data = pageState.value,
                    onRetry = {
                        pageState.value = PageState.LOADING.obtain()
                        scope.launch {
                            pageTemp.value = 1
                            lastItem.value = false
                            list(
                                listState,
                                viewModel,
                                pageTemp,
                                lastItem,
                                refreshState,
                                pageState
                            )
                        }
                    }
                ) {
                    // Packages receives the same listState, refreshState and holders as list, so
                    // loads it triggers and loads started here share one page counter, end flag
                    // and page state; it also gets the keyboard controller.
                    Packages(
                        listState = listState,
                        viewModel = viewModel,
                        pageTemp = pageTemp,
                        lastItem = lastItem,
                        pageState = pageState,
                        refreshState = refreshState,
                        controller = controller,
                        modifier = Modifier
                    )
                }
            }
        }
    }
}
