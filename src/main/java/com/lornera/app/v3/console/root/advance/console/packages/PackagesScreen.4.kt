package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ValidModelSelector(
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: PackagesViewModel,
    modeMenuExpanded: Boolean,
    arrowRotation: State<Float>,
    selectedModel: MutableState<ValidModel>,
    modeLoadingKey: MutableState<String>,
    modeMenuOpen: CommonShowState,
    refreshKey: MutableState<String>,
    title: MutableState<String>
) {
    CommonTopBar(
        { Text(title.value, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        null,
        {
            // A new FocusRequester is created on every recomposition of this lambda; it is only
            // used immediately by the arrow button to move focus to the menu.
            val focusRequester = FocusRequester()
            val manager = LocalFocusManager.current
            Row {
                // The arrow focuses the mode menu; the close button resets the selection to the first mode.
                if (modeMenuExpanded) {
                    IconButton({ focusRequester.requestFocus() }) {
                        Icon(painterResource(R.drawable.ic_outline_arrow_drop_down_24), Modifier.rotate(arrowRotation.value))
                    }
                } else {
                    IconButton({
                        // Resets to the first entry of defList, so defList must never be empty or
                        // first() throws.
                        selectedModel.value = ValidModel.defList.first()
                        scope.launch {
                            // The page is set to its loading state before the request so the old
                            // list is replaced by the loader while page 1 of the default mode
                            // reloads.
                            model.stateHolder.loadingState().value = PageState.Start
                            model.list22(selectedModel.value.httpValue, listState, refreshState, modeLoadingKey, 1, refreshKey)
                        }
                    }) {
                        Icon(painterResource(R.drawable.ic_baseline_close_24), Modifier
                            .rotate(arrowRotation.value)
                            .size(16.dp))
                    }
                }

                DropdownMenu(
                    modeMenuExpanded,
                    { modeMenuOpen.show = false },
                    Modifier.focusRequester(focusRequester),
                    offset = DpOffset(x = 0.dp, y = (-8).dp)
                ) {
                    ValidModel.defList.forEach { mode ->
                        DropdownMenuItem(
                            {
                                Text(mode.name)
                            },
                            {
                                // The selection is stored before the coroutine starts, so getMode
                                // reads the newly picked mode, and the menu is closed and focus
                                // released right away without waiting for the load.
                                selectedModel.value = mode
                                manager.clearFocus(true)
                                modeMenuOpen.show = false
                                scope.launch {
                                    model.getMode(selectedModel.value, modeLoadingKey, listState, refreshState, refreshKey)
                                }
                            }, Modifier.background(color = if (selectedModel.value.id == mode.id) colorResource(R.color.green_v5).copy(0.1f) else colorResource(R.color.white)),
                            trailingIcon = {
                                Icon(painterResource(R.drawable.ic_baseline_check_24), Modifier.alpha(if (selectedModel.value.id == mode.id) 1f else 0f), colorResource(R.color.green_v5))
                            }
                        )
                    }
                }
            }
        })
}

@Composable
fun BoxScope.ShowLoadFlow(
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: PackagesViewModel,
    queryInput: MutableState<String>,
    onlyValidUser: MutableState<Boolean>,
    inputFocus: FocusRequester,
    refreshKey: MutableState<String>,
    scrollToTopKey: MutableState<String>,
    controller: SoftwareKeyboardController?,
    it: PageStateData<LoadMoreData<PBPackageListModel.PackageModel>>,
    focus: FocusManager
) {
    BoxWithBackToTopButton(listState) {
        VerticalLazyRefresh(
            inputFocus,
            controller,
            it,
            listState,
            refreshState,
            refreshKey = refreshKey,
            scrollToTopKey = scrollToTopKey
        ) {
            // An empty list shows only the empty placeholder, so no footer is shown and no
            // load-more can be triggered from it.
            if (it.state.list.isEmpty()) {
                item {
                    EmptyHolder()
                }
            } else {
                // Keys come from pkg, so two packages with the same pkg value would give duplicate
                // keys, which LazyColumn rejects at runtime.
                items(it.state.list, key = { pkg -> pkg.pkg }) { pack ->
                    PackageHolder(pack)
                }
                item {
                    BottomHolder(
                        loading = it.state.isLoadEnd,
                        endTxt = EndStr.GAll,
                        absPadding = PaddingValues(bottom = 12.dp)
                    ) {
                        // The footer callback asks for the next page using the same normalised
                        // query as the search: trimmed, with every space removed, so "a b " is
                        // sent as "ab".
                        scope.launch {
                            model.list21(
                                queryInput.value.trim().replace(" ", ""),
                                onlyValidUser.value,
                                listState,
                                refreshState,
                                refreshKey,
                                scrollToTopKey
                            )
                        }
                    }
                }
            }
        }
        // Result value 3 shows the end item sized by pageSize; any other value shows the keyword
        // summary card, in which tapping anywhere clears the query, drops focus and hides the
        // keyboard.
        ResultText(it, queryInput, Modifier.padding(top = 64.dp)) { fl ->
            if (fl == 3) {
                ShowEndItem(
                    it.innerMap.pageSize, R.string.a17, innerPadding = PaddingValues(top = 64.dp)
                )
            } else {
                Row(
                    modifier = Modifier
                        .padding(top = 64.dp, start = 12.dp, end = 12.dp, bottom = 6.dp)
                        .background(
                            Gray_v7,
                            RoundedCornerShape(12)
                        )
                        .clip(RoundedCornerShape(12))
                        .clickable {
                            // Focus is cleared and the keyboard hidden before the query is
                            // emptied, so the input is not left focused with the keyboard up after
                            // the text resets.
                            focus.clearFocus(true)
                            controller?.hide()
                            queryInput.value = ""
                        }
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .padding(6.dp)
                    ) {
                        Text(
                            it.state.successData.keywords,
                            color = Color.Black,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Black
                        )
                        // The range is inclusive and steps by 3, so it visits 0, 3, 6 … up to
                        // pageSize; with pageSize 7 that is i = 0, 3, 6, giving three rows, and
                        // with pageSize 6 it also yields i = 6, whose row reads indices 6–8 past
                        // the list end and so shows three empty cells.
                        for (i in 0..it.innerMap.pageSize step 3) {
                            Row {
                                // getOrNull keeps the row from throwing when pageSize exceeds the
                                // loaded list size; a missing entry renders as an empty cell
                                // rather than dropping the column, so the three weighted columns
                                // stay aligned.
                                val name = it.state.list.getOrNull(i)
                                // An entry whose name equals the keywords shown above is blanked
                                // to a single space instead of being repeated, while still keeping
                                // its cell; the same rule is applied to each of the three columns.
                                val end1 = if (name == null) {
                                    ""
                                } else if (it.state.successData.keywords == name.name) {
                                    " "
                                } else {
                                    name.name
                                }
                                val name2 = it.state.list.getOrNull(i + 1)
                                val end2 = if (name2 == null) {
                                    ""
                                } else if (it.state.successData.keywords == name2.name) {
                                    " "
                                } else {
                                    name2.name
                                }
                                val name3 = it.state.list.getOrNull(i + 2)
                                val end3 = if (name3 == null) {
                                    ""
                                } else if (it.state.successData.keywords == name3.name) {
                                    " "
                                } else {
                                    name3.name
                                }
                                Text(
                                    modifier = Modifier.weight(1f, fill = true),
                                    text = end1,
                                    maxLines = 1,
                                    color = Color.Black,
                                    fontWeight = FontWeight.Black,
                                    overflow = TextOverflow.Ellipsis
                                )
                                Spacer(modifier = Modifier.size(3.dp))
                                Text(
                                    modifier = Modifier.weight(1f, fill = true),
                                    text = end2,
                                    maxLines = 1,
                                    color = Color.Black,
                                    fontWeight = FontWeight.Black,
                                    overflow = TextOverflow.Ellipsis
                                )
                                Spacer(modifier = Modifier.size(3.dp))
                                Text(
                                    modifier = Modifier.weight(1f, fill = true),
                                    text = end3,
                                    maxLines = 1,
                                    color = Color.Black,
                                    fontWeight = FontWeight.Black,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                    Text(
                        modifier = Modifier
                            .align(CenterVertically)
                            .padding(horizontal = 6.dp),
                        text = stringResource(
                            if (it.innerMap.pageSize > 250) R.string.e60 else R.string.e61,
                            it.innerMap.pageSize.toString()
                        ),
                        color = Color.Black,
                        fontWeight = FontWeight.Black
                    )
                }
            }
        }
    }
}
