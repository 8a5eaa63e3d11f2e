/*
 * Shows a filterable list of packages whose enabled status can be switched one row at a time, all
 * backed by PackagesViewModel. Two equal-width dropdowns above the list pick a category and a
 * ValidModel; the picks are held locally and passed to the model only when the list is pulled to
 * refresh. Pull-to-refresh and load-more call suspend methods on the model and put the returned
 * page state into StateLayout. Toggling a row updates its switch at once, sends the new status to
 * the model, and then either reverts the switch or applies the server's value and reloads the
 * distributions that every row displays.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.StateLayout
import kotlinx.coroutines.launch

/**
 * Forwards to PackagesListScreen with its default no-op callbacks, so tapping a row here opens
 * nothing.
 */
@Composable
fun PackagesScreen(modifier: Modifier = Modifier, model: PackagesViewModel) {
    PackagesListScreen(
        modifier = modifier,
        model = model,
    )
}

/**
 * Combines LiveData from the model, which feeds the list, footer and search field, with remembered
 * local state, which holds the filters and page state. The callbacks let a caller react to row
 * taps; onTenantsClick is accepted but never invoked by this code.
 */
@Composable
fun PackagesListScreen(
    modifier: Modifier = Modifier,
    model: PackagesViewModel,
    onTenantsClick: () -> Unit = {},
    onOpenTenantClick: (Int) -> Unit = {},
) {
    // Each LiveData is collected with observeAsState, so a new value posted by the model
    // recomposes the screen; hasMore and searching start as false until the model emits.
    val distributions by model.distributions.observeAsState()
    val packageList by model.packageList.observeAsState()
    val hasMore by model.hasMore.observeAsState(false)
    // Both filters start empty. The category label is blank and the second label is an empty
    // string until the user picks an item.
    var category by remember { mutableStateOf("") }
    var validModel by remember { mutableStateOf<ValidModel?>(null) }
    // Starts in CONTENT so StateLayout shows the filters and list right away; only a refresh or
    // load-more changes it.
    var pageStateData by remember { mutableStateOf(PageState.CONTENT.bindData()) }
    val searching by model.searching.observeAsState(false)
    var query by remember { mutableStateOf("") }

    val refreshState = rememberUltraSwipeRefreshState()
    val coroutineScope = rememberCoroutineScope()
    val loadingState = remember { LoadingState() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()
    val density = LocalDensity.current

    // pageStateData decides whether the content block or one of StateLayout's other page states is
    // shown.
    StateLayout(
        modifier = modifier,
        pageStateData = pageStateData,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.white))
            ) {
                // Each of the two dropdowns keeps its own expanded flag, arrow angle and measured
                // size inside its Box, so opening one does not affect the other.
                Box(modifier = Modifier.weight(1f)) {
                    var expanded by remember { mutableStateOf(false) }
                    // Turns the arrow through an animation to 180 degrees while the menu is open
                    // and back to 0 when it is closed.
                    val arrowRotation by animateFloatAsState(if (expanded) 180f else 0f)
                    // Stays at zero width until the first layout reports a size, so the menu's
                    // width follows the button only after that measure.
                    var buttonSize by remember { mutableStateOf(IntSize.Zero) }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onSizeChanged { buttonSize = it }
                            .clickable { expanded = true }
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = category)
                        Icon(
                            imageVector = Icons.Default.ArrowDropDown,
                            contentDescription = null,
                            modifier = Modifier.rotate(arrowRotation),
                        )
                    }
                    // The menu is as wide as the button that opens it
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier.width(with(density) { buttonSize.width.toDp() }),
                    ) {
                        // Picking an item only changes the label and the local category. The list
                        // is filtered by it only on the next pull-to-refresh, which passes it to
                        // model.refresh.
                        model.categories.forEach { item ->
                            DropdownMenuItem(onClick = {
                                category = item
                                expanded = false
                            }) {
                                Text(text = item)
                            }
                        }
                    }
                }
                // Works the same way as the category dropdown, but its items are ValidModel
                // objects, and the button shows the chosen item's name.
                Box(modifier = Modifier.weight(1f)) {
                    var expanded by remember { mutableStateOf(false) }
                    val arrowRotation by animateFloatAsState(if (expanded) 180f else 0f)
                    var buttonSize by remember { mutableStateOf(IntSize.Zero) }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onSizeChanged { buttonSize = it }
                            .clickable { expanded = true }
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = validModel?.name.orEmpty())
                        Icon(
                            imageVector = Icons.Default.ArrowDropDown,
                            contentDescription = null,
                            modifier = Modifier.rotate(arrowRotation),
                        )
                    }
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier.width(with(density) { buttonSize.width.toDp() }),
                    ) {
                        // The choice is stored as the whole ValidModel object and reaches the
                        // model only through refresh.
                        model.validModels.forEach { item ->
                            DropdownMenuItem(onClick = {
                                validModel = item
                                expanded = false
                            }) {
                                Text(text = item.name)
                            }
                        }
                    }
                }
            }

            // The search field is part of the layout only while the model reports searching; query
            // keeps its remembered text if the field is hidden and shown again.
            if (searching) {
                OutlinedTextField(
                    value = query,
                    onValueChange = {
                        query = it
                        // The model's loads read the keyword, so the typed text filters the refresh
                        model.keyword.value = it
                    },
                    singleLine = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                )
            }

            // The LazyColumn's listState is shared with BoxWithBackToTopButton and with the
            // refresh handler, which scrolls it back to the top.
            BoxWithBackToTopButton(listState) {
                UltraSwipeRefresh(
                    state = refreshState,
                    onRefresh = {
                        refreshState.isRefreshing = true
                        coroutineScope.launch {
                            // The page state returned by refresh replaces the current one. The
                            // spinner is cleared only after the suspend call returns, and only
                            // then does the list jump to its first item.
                            pageStateData = model.refresh(category, validModel)
                            refreshState.isRefreshing = false
                            listState.scrollToItem(0)
                        }
                    },
                    onLoadMore = {
                        coroutineScope.launch {
                            // The loading flag is always reset. When hasMore is false, the model
                            // is not called and the footer closes at once.
                            refreshState.isLoading = true
                            if (hasMore) {
                                // The current list size is used as the offset. For example, with
                                // 20 rows loaded, loadMore(20) is called; a null list gives 0.
                                pageStateData = model.loadMore(packageList?.size ?: 0)
                            }
                            refreshState.isLoading = false
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.grey_v2)),
                    // While searching, pulling to refresh needs a query
                    refreshEnabled = !searching || query.isNotEmpty(),
                    loadMoreEnabled = true,
                    headerIndicator = {
                        ClassicRefreshHeader(it)
                    },
                    footerIndicator = {
                        if (hasMore) {
                            // The classic footer is shown while more pages exist; otherwise a
                            // fixed no-more footer is shown.
                            ClassicRefreshFooter(it)
                        } else {
                            DefaultNoMoreRefreshFooter()
                        }
                    },
                ) {
                    // pointerInput is keyed on Unit, so the tap detector is installed once and not
                    // restarted on recomposition. contentPadding leaves 90dp of space below the
                    // last row.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.grey_v2))
                            // Tapping the list hides the keyboard
                            .pointerInput(Unit) {
                                detectTapGestures(
                                    onTap = {
                                        softwareKeyboardController?.hide()
                                    }
                                )
                            },
                        state = listState,
                        contentPadding = PaddingValues(bottom = 90.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        // The key joins id and valid, for example "7-1". A package supplied with a
                        // changed valid therefore gets a new key, and its remembered checked
                        // restarts from that value.
                        items(
                            packageList ?: emptyList(),
                            key = { "${it.id}-${it.valid}" },
                        ) { tenantPackage ->
                            var checked by remember { mutableStateOf(tenantPackage.valid == 1) }

                            // Sends the requested status (1 or 0) for this package and then makes
                            // the switch and the package agree with the result.
                            suspend fun roleTreeStatus(valid: Int) {
                                // The loading overlay covers only the status call and is hidden
                                // before either result branch runs.
                                loadingState.setShow(true)
                                val result = model.consolePackageStatus(tenantPackage.id, valid)
                                loadingState.setShow(false)
                                // tenantPackage.valid has not been changed at this point, so it
                                // still holds the status from before the toggle.
                                result.onFailure {
                                    // Put the switch back to the package's current status
                                    checked = tenantPackage.valid == 1
                                    ToastUtil.showToast(it.message)
                                }
                                // On success, the row takes the valid value returned by the server
                                // rather than the one requested.
                                result.onSuccess { tenant ->
                                    model.packageDistributions().onSuccess {
                                        model.distributions.value = it
                                    }
                                    ToastUtil.showToast("已" + if (tenant?.valid!! == 1) "启用" else "禁用")
                                    checked = tenant.valid == 1
                                    // The package object is changed in place, so a later failed
                                    // toggle on this row reverts to this new status rather than
                                    // the old one.
                                    tenantPackage.valid = tenant.valid
                                }
                            }

                            // onCheckedChange flips checked before the request is launched, and
                            // roleTreeStatus later confirms or reverts it. onClick passes only the
                            // package id to onOpenTenantClick.
                            PackageItem(
                                tenantPackage = tenantPackage,
                                checked = checked,
                                distributions = distributions.orEmpty(),
                                onClick = { onOpenTenantClick(tenantPackage.id) },
                                onCheckedChange = {
                                    checked = it
                                    coroutineScope.launch {
                                        roleTreeStatus(if (it) 1 else 0)
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
