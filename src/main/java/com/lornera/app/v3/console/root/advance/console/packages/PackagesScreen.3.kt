/*
 * Builds the package list screen: an adaptive grid of package cards, a top bar with a filter field
 * and two pickers, pull-to-refresh, and a scroller overlay. The package list comes from
 * `viewModel.source.packages`. Edits to the filter text or the level reach the view model through
 * `onFilterKeyUpdate(level, filterKey)`. Selection lives in `viewModel.selectedPackages` and is
 * tied to `showSelectAll`: removing the last selected id hides select mode, and every composition
 * with select mode hidden clears the set. Loading, error and end-of-list flags on the view model
 * decide what the spinner, footer and empty cell show.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Clear
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.http.model.api.console.getAllPackageLevel
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun PackagesListScreen(
    viewModel: PackagesViewModel = viewModel(),
    intent: Intent? = null,
    onBack: () -> Unit = {}
) {
    // Null when there is no intent or it lacks the extra. The value is passed as is to every
    // `getActions` call below.
    val pluginName = intent?.getStringExtra(INTENT_EXTRA_PLUGIN_NAME_KEY)

    viewModel.showSelectAll.HelpRender()
    val uiState = rememberUltraSwipeRefreshState()
    LoadPackagesEffect(vm = viewModel)

    // Collecting as state recomposes the screen on each emission. The same list feeds the grid
    // items and the empty check.
    val currentPackages by viewModel.source.packages.collectAsState()

    LazyVerticalGrid(
        columns = GridCells.Adaptive(100.dp),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxSize()
    ) {

        // Each package must have a non-null id, because `!!` throws otherwise. The id is also the
        // lazy grid key, so two packages with the same id in one list are not allowed.
        items(currentPackages, { it.id!! }) {
            // Tapping a card calls `setPendingPackagesFlow()` first and only then publishes the
            // package to `itemFlow`. `select` is true when the package's id is in the selected
            // set.
            PackageItem(
                packageItem = it,
                click = {
                    viewModel.setPendingPackagesFlow()
                    itemFlow.value = it
                },
                select = viewModel.selectedPackages.any { id -> id == it.id },
                onOperation = { type, item ->
                    getActions(
                        index = if (type == 0) viewModel.currentIndex + 2 else 2,
                        pluginName = pluginName,
                        viewModel
                    ).getOrNull(type)?.click?.invoke(
                        item.id!!,
                        item.name,
                        item
                    )
                },
                level = viewModel.curLevel,
            ) {
                // The trailing block configures the card's select mode: its actions come from
                // `getActions(1, …)`, and its visibility follows `showSelectAll.showState`.
                modifier.fillMaxWidth()
                actions = getActions(1, pluginName, viewModel)
                show = viewModel.showSelectAll.showState.value
                click = {
                    viewModel.selectedPackages.run {
                        // Toggles this package's membership in the selected set. A second tap
                        // removes the id that the first tap added.
                        if (any { id -> id == it.id }) remove(it.id) else add(it.id!!)
                        // Removing the last selected id hides select mode. The check further down
                        // then clears the set on the next composition.
                        if (isEmpty()) viewModel.showSelectAll.show = false
                    }
                }
            }
        }

        // When the view model reports the end of the list, a footer spans the whole row.
        if (viewModel.endIs) {

            item(span = {
                GridItemSpan(maxLineSpan)
            }) {
                FooterIndicator()
            }

        }

        val isEmpty = currentPackages.isEmpty()

        // This cell is always added to the grid and only has content on error or empty. Both tips
        // can be set at once: an empty list that also failed passes both strings.
        item(span = {
            GridItemSpan(maxLineSpan)
        }) {
            if (viewModel.errIs || isEmpty) {
                ListEmpty(
                    vm = viewModel,
                    tip = if (isEmpty) {
                        getString(R.string.app_list_empty)
                    } else {
                        null
                    },
                    loadErrTip = if (viewModel.errIs) {
                        getString(R.string.app_status_0)
                    } else {
                        null
                    },
                )
            }
        }
    }

    // Runs on every composition. The selected set can therefore only hold ids while select mode is
    // shown; hiding it by any route empties the set.
    if (!viewModel.showSelectAll.show) {
        viewModel.selectedPackages.clear()
    }


    // Pull-down calls `load(isRefresh = true)`, and reaching the end calls `load()` with its
    // defaults. Each swipe state change is forwarded to the view model.
    UltraSwipeRefresh(
        state = uiState,
        onRefresh = { viewModel.load(isRefresh = true) },
        afterCanLoadMore = { viewModel.load() },
        onNewState = { viewModel.setNewState(it) }
    )

    // The callback reloads with `true` as the first argument of `load`.
    ValidPackages(model = viewModel) { viewModel.load(true) }

    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    val menuState = remember { CommonShowState() }
    // The first entry of `getAllPackageLevel()` works as the "no level" value. Both the reset
    // button and the arrow-versus-close choice compare against it with `==`.
    var level by remember { mutableStateOf(getAllPackageLevel().first()) }
    // The arrow turns 180 degrees while the level menu is open and back when it closes.
    val rotation by animateFloatAsState(targetValue = if (menuState.show) 180f else 0f)

    val validMenuState = remember { CommonShowState() }
    // A fresh `ValidModel()` with a null id counts as nothing picked. The second picker's
    // crossfade tests exactly that.
    var validModel by remember { mutableStateOf(ValidModel()) }
    val validRotation by animateFloatAsState(targetValue = if (validMenuState.show) 180f else 0f)

    // This list state is shared by `ListScroller`, the capture states on the column and the
    // `Scrollbar`.
    val listState = rememberLazyListState()

    FocusEffect(focusRequester, model = viewModel)

    // Each keystroke stores the new text first and then filters with the current level, so
    // `onFilterKeyUpdate` always sees the updated key.
    TopBar(
        title = {

            TextField(
                value = viewModel.filterKey,
                onValueChange = { viewModel.filterKey = it; viewModel.onFilterKeyUpdate( level, viewModel.filterKey) },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                placeholder = {
                    Text(text = stringResource(id = R.string.app_key))
                },
                singleLine = true,
                trailingIcon = {
                    CompositionLocalProvider(
                        ProvidePreferenceLocals provides LocalPreferenceHighlighter.current
                    ) {
                        // The clear button fades in only while there is filter text.
                        AnimatedVisibility(visible = viewModel.filterKey.isNotEmpty(),
                            enter = fadeIn(),
                            exit = fadeOut()) {
                            // Clearing sets the key to "" and re-runs the filter with the same
                            // level, so only the text filter is dropped.
                            IconButton(onClick = {
                                viewModel.filterKey = ""
                                viewModel.onFilterKeyUpdate(level, viewModel.filterKey)
                            }, content = {
                                Icon(
                                    imageVector = Icons.TwoTone.Clear,
                                    modifier = Modifier.size(ButtonDefaults.IconSize)
                                )
                            })
                        }
                    }
                },
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                )
            )

        },
        onBack = onBack,
        action = {

            val focusManager = LocalFocusManager.current

            Box {

                // Arrow while no level is picked or the menu is open, otherwise a button that resets the level
                Crossfade(
                    targetState = level == getAllPackageLevel().first() || menuState.show,
                ) {
                    when (it) {
                        // Shown while no level is chosen or the menu is open. Tapping it focuses
                        // the filter field and opens the menu.
                        true -> {

                            IconButton(onClick = {
                                focusRequester.requestFocus()
                                menuState.show = true
                            }) {
                                 Icon(
                                    painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                    modifier = Modifier.rotate(rotation),
                                )
                            }
                        }

                        // Shown once a level other than the first is chosen and the menu is
                        // closed. Tapping it resets the level to the first entry and re-filters
                        // from the remembered scope.
                        false -> {

                            IconButton(onClick = {
                                level = getAllPackageLevel().first()
                                scope.launch {
                                    viewModel.onFilterKeyUpdate(level, viewModel.filterKey)
                                }
                            }) {
                                 Icon(
                                    painter = painterResource(id = R.drawable.ic_baseline_close_24),
                                    modifier = Modifier
                                        .rotate(rotation)
                                        .size(16.dp),
                                )
                            }

                        }
                    }
                }

                // Opens and closes with `menuState.show`. Dismissing only closes the menu and
                // leaves the level unchanged.
                DropdownMenu(
                    expanded = menuState.show,
                    onDismissRequest = { menuState.show = false },
                ) {

                    // Only the first eight levels are listed, and the "no level" first entry is
                    // one of them. Choosing an entry sets the level, force-clears focus, closes
                    // the menu and re-filters with the current key.
                    getAllPackageLevel().take(8).forEach { text ->
                        DropdownMenuItem(
                            text = {
                                Text(text = text)
                            },
                            onClick = {
                                level = text
                                focusManager.clearFocus(true)
                                menuState.show = false
                                scope.launch {
                                    viewModel.onFilterKeyUpdate(level, viewModel.filterKey)
                                }
                            },
                            trailingIcon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_baseline_check_24),
                                    modifier = Modifier.alpha(if (level == text) 1f else 0f),
                                    tint = colorResource(id = R.color.green_v5)
                                )
                            },
                            modifier = Modifier.background(
                                if (level == text) {
                                    // The chosen entry gets a 10% alpha green background and a
                                    // visible check mark. The other entries stay white with the
                                    // check at zero alpha.
                                    colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                                } else {
                                    colorResource(id = R.color.white)
                                }
                            )
                        )
                    }
                }

            }

            Box {

                // Arrow while no valid model is picked or its menu is open, otherwise a button that resets it
                Crossfade(
                    targetState = validModel.id == null || validMenuState.show,
                ) {
                    when (it) {
                        true -> {

                            // In this state, tapping only requests focus on the filter field.
                            IconButton(onClick = {
                                focusRequester.requestFocus()
                            }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                    modifier = Modifier.rotate(validRotation),
                                )
                            }
                        }

                        false -> {

                            // Resets the picked model to an empty `ValidModel`, which brings the
                            // arrow back. It then re-filters with the current level and key.
                            IconButton(onClick = {
                                validModel = ValidModel()
                                scope.launch {
                                    viewModel.onFilterKeyUpdate(level, viewModel.filterKey)
                                }
                            }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_baseline_close_24),
                                    modifier = Modifier
                                        .rotate(validRotation)
                                        .size(16.dp),
                                )
                            }

                        }
                    }
                }

            }

        }
    )


    ListScroller(state = listState) {


        // `onSizeChanged` below updates this value. `derivedStateOf` recomputes the height in dp
        // only when the size changes. For example, 1200 px at density 3 gives 400.dp, and a
        // negative height is clamped to 0.
        var layoutSize by remember { mutableStateOf(IntSize.Zero) }
        val visibleSize: Dp by remember {
            derivedStateOf {
                layoutSize.height.let { maxOf(0, it).toDp() }
            }
        }

        Column(
            modifier = Modifier
                .onSizeChanged {
                    layoutSize = it
                }
                .fillMaxSize()
                .layoutRectSource()
                .ListCaptureBuilder(
                    sizes = remember { mapOf() },
                    preLayout = listState.preScrollLayoutRectCaptureState(layoutSize),
                    scrolling = listState.simpleScrollListCaptureState(layoutSize),
                ),
        ) {
            // A centred spinner covers both loading and error. When neither flag is set, the area
            // is empty.
            Crossfade(
                targetState = viewModel.loadingIs || viewModel.errIs,
                label = "ProgressCrossfade",
            ) {
                when (it) {
                    true -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                        ) {

                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                            )

                        }
                    }

                    false -> {


                    }
                }
            }
        }


        // The scroller card appears while there is filter text or while the level menu is open.
        Crossfade(
            targetState = viewModel.filterKey.isNotEmpty() || menuState.show,
            label = "VisibilityOfScroller"
        ) {
            when (it) {
                true -> {

                    Card(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .run {
                                // `zIndex(1f)` is applied only when
                                // `rememberIsInPreviewingLayoutOrRtL()` returns false. Otherwise
                                // the modifier chain passes through unchanged.
                                if (rememberIsInPreviewingLayoutOrRtL().not()) {
                                    zIndex(1f)
                                } else {
                                    this
                                }
                            }
                            .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
                            .animateContentSize(),
                        colors = CardDefaults.cardColors(
                            containerColor = colorResource(id = R.color.white).copy(alpha = 0.8f),
                        ),
                    ) {
                        // The target state is the constant `true`, so the `true` branch is the one
                        // that renders.
                        Crossfade(
                            targetState = true,
                            label = "CrossfadeWithShadow"
                        ) {
                            when (it) {
                                true -> {

                                    PreferenceItem(
                                        onClick = focusRequester::requestFocus,
                                        shape = MaterialTheme.shapes.small,
                                        enabled = false,
                                        leadingIcon = {}
                                    ) {

                                        CompositionLocalProvider(
                                            ProvidePreferenceLocals provides LocalPreferenceHighlighter.current
                                        ) {

                                            // The alpha starts fully opaque and is animated by the
                                            // effect below.
                                            val alpha = remember { mutableFloatStateOf(1f) }

                                            // Keyed on Unit, the effect starts once while this
                                            // content stays composed. Collection handles pairs one
                                            // at a time: each pair resets the alpha to 1 and then
                                            // animates from `first` to `second` over 2000 ms
                                            // before the next pair is taken. For example, (1f, 0f)
                                            // fades the scrollbar out over two seconds.
                                            LaunchedEffect(Unit) {

                                                initFlow.collect {
                                                    alpha.floatValue = 1f
                                                    animate(
                                                        initialValue = it.first,
                                                        targetValue = it.second,
                                                        animationSpec = tween(2000),
                                                    ) { value: Float, _: Float ->
                                                        alpha.floatValue = value
                                                    }
                                                }

                                            }

                                            // While `firstInit` is true, the scrollbar stays fully
                                            // opaque and the animated alpha is ignored. The
                                            // scrollbar reads the shared list state, the measured
                                            // `visibleSize` and a reversed layout.
                                            Scrollbar(
                                                sliderPadding = keyboardItemPadding(),
                                                listState = listState,
                                                visibleSize = visibleSize,
                                                modifier = Modifier
                                                    .alpha(if (viewModel.firstInit) 1f else alpha.floatValue),
                                                reverseLayout = true,
                                            )

                                        }

                                    }

                                }

                                false -> {}
                            }
                        }
                    }

                }

                false -> {}
            }
        }


    }


}
