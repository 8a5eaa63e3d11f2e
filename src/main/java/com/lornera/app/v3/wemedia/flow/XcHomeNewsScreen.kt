/*
 * Builds a news home screen with a search field and share action in the top bar, a category tab
 * strip over a pager of per-category article lists, a drop-down grid of all categories, and a
 * full-screen search overlay. Categories come from ArticleHomeViewModel.xcGetCategory, which runs
 * once on entry and again on retry from the state layout. Success switches the page to content and
 * publishes the list, which in turn sizes the pager and the tabs. The flags XcHomeDest.showSearch
 * and showMoreCategory are shared LiveData values. Focus, back, cancel and icon taps set them, and
 * this screen observes them to show or hide its overlays. Sharing needs a login: without one, a
 * login activity is launched, and a matching result resumes the share.
 */
package com.lornera.app.v3.wemedia.flow

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultShareMenuBottom
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.ScrollableTabRow
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.pagerTabIndicatorOffset
import com.lornera.app.v3.helper.rememberImeVisible
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.rememberShareBottomState
import com.lornera.app.v3.wemedia.XcHomeDest
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.xc.XcCategory
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.generatePlatform
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.getFontShuHeiTiBold
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.launch

/**
 * Inside the Box, later children draw over earlier ones. The declaration order therefore sets the
 * layering: pager, tab strip, scrim, category panel, expand icon, search backdrop, search content.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun XcHomeNewsScreen(
    modifier: Modifier = Modifier,
    viewModel: ArticleHomeViewModel = viewModel(),
    shareViewModel: ShareViewModel = remember { ShareViewModel() },
    searchViewModel: ArticleSearchViewModel = viewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The page starts in LOADING and stays there until one of the two category loads below
    // finishes.
    val stateLayout = remember { mutableStateOf<PageStateData>(PageState.LOADING.obtain()) }
    // Until categories arrive the list is empty, so the pager has zero pages and the tab row has
    // no tabs.
    val categories = viewModel.categories.observeAsState(initial = emptyList<XcCategory>())
    // The page count is a lambda that reads categories.value, so publishing a new list resizes the
    // pager without recreating its state.
    val pagerState = rememberPagerState(pageCount = { categories.value.size })
    // This flag is shared through XcHomeDest and toggled here by the expand icon, the scrim and a
    // grid pick. Any other observer of XcHomeDest sees the same value.
    val visible = XcHomeDest.showMoreCategory.observeAsState(false)
    // The share sheet is composed every time but only appears when shareState is shown. Its title
    // string is passed straight to rememberShareBottomState.
    val shareState = rememberShareBottomState("分享乡愁")
    DefaultShareMenuBottom(
        platforms = generatePlatform(copyLink = true),
        shareBottomState = shareState,
        shareViewModel = shareViewModel
    )

    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    // The three-argument call inside resolves to a separate doShare function, not to this
    // zero-argument lambda. The trailing Unit makes the lambda's type () -> Unit instead of
    // returning the launched Job. The loading dialog is shown before the coroutine starts, so
    // hiding it is left to that called function.
    val doShare = {
        loadingState.show = true
        scope.launch {
            doShare(loadingState, shareViewModel, shareState)
        }
        Unit
    }

    // The result is acted on only when all of these hold: the result code is RESULT_OK, the user
    // is now logged in, and the int extra "extra_type_int" equals 1. A null intent yields null and
    // a missing extra yields the default 0, so neither starts a share. The share button launches
    // this with 1 as newIntent's last argument.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    if (FengSettings.isLogin()) {
                        when (it.data?.getIntExtra("extra_type_int", 0)) {
                            1 -> {
                                doShare.invoke()
                            }
                        }
                    }
                }
            }
        }
    )

    val careScroll = viewModel.careScroll.observeAsState(initial = false)
    val showSearch = XcHomeDest.showSearch.observeAsState(false)
    // The typed text lives in this local state and is pushed into searchViewModel.keyword only on
    // the IME Search action or when cleared. The view model therefore does not see each keystroke.
    val keyword = remember { mutableStateOf<String>(searchViewModel.keyword.value ?: "") }
    // The hint row places weighted spacers on both sides of the icon and hint text. With search
    // hidden the left weight is 1 against the right weight 1, which centres the hint. With search
    // shown the left weight is .001, so it gets about 0.001/1.001 of the free space and the hint
    // slides to the left edge. A weight of zero is not allowed in Compose, which is why .001 is
    // used instead of 0.
    val animateFloatAsState =
        animateFloatAsState(
            targetValue = if (showSearch.value) .001f else 1f,
            label = ""
        )
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    //ime 的可视状态
    val imeVisible = rememberImeVisible()
    // Runs again on every change of IME visibility. When the keyboard goes away by any route,
    // focus is forced off the field, so it does not stay focused without a keyboard.
    LaunchedEffect(key1 = imeVisible.value) {
        if (!imeVisible.value) {
            focusManager.clearFocus(true)
        }
    }
    // Only active in search mode; otherwise back presses fall through to other handlers. While the
    // keyboard is up, the first back only drops focus. The next back closes search and resets both
    // the local and view-model keyword. This reset must stay in step with the cancel action.
    BackHandler(enabled = showSearch.value, onBack = {
        if (imeVisible.value) {
            focusManager.clearFocus(true)
        } else if (showSearch.value) {
            XcHomeDest.showSearch.value = false
            focusManager.clearFocus(true)
            keyword.value = ""
            searchViewModel.keyword.value = ""
        }
    })
    Scaffold(
        topBar = {
            val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            TopAppBar(
                title = {
                    Row(
                        Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // On the Search action, focus is cleared first, which hides the keyboard,
                        // and then the local keyword is committed to the view model.
                        TextFieldCopy(
                            value = keyword.value,
                            shape = CircleShape,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = {
                                focusManager.clearFocus(true)
                                searchViewModel.keyword.value = keyword.value
                            }),
                            modifier = Modifier
                                .padding(end = if (showSearch.value) 10.dp else 0.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged {
                                    // Only gaining focus opens search mode. Losing focus never
                                    // closes it, so closing happens only through back or cancel.
                                    if (it.hasFocus) {
                                        XcHomeDest.showSearch.value = it.hasFocus
                                    }
                                },
                            onValueChange = { v ->
                                keyword.value = v
                            },
                            placeholder = {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Box(contentAlignment = Alignment.Center) {
                                        // The gradient brand title is shown only outside search
                                        // mode; in search mode the box is empty and takes no
                                        // width.
                                        if (!showSearch.value) {
                                            Text(
                                                text = "乡愁",
                                                fontSize = 22.sp,
                                                fontFamily = FontFamily(getFontShuHeiTiBold(context)),
                                                style = TextStyle(
                                                    brush = Brush.horizontalGradient(
                                                        listOf(
                                                            colorResource(id = R.color.green_v4),
                                                            colorResource(id = R.color.green_v3)
                                                        )
                                                    ),
                                                    shadow = Shadow(
                                                        color = colorResource(id = R.color.green_v4),
                                                        blurRadius = 2f
                                                    )
                                                )
                                            )
                                        }
                                    }
                                    // The left spacer's weight animates between 1 and .001, which
                                    // moves the hint from centred to left-aligned.
                                    Spacer(modifier = Modifier.weight(animateFloatAsState.value))
                                    Icon(
                                        painterResource(id = R.drawable.ic_outline_search_24),
                                        Modifier.size(18.dp),
                                        colorResource(id = R.color.grey)
                                    )
                                    Text(
                                        text = "搜索作者和文章",
                                        color = colorResource(id = R.color.grey),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 14.sp
                                    )
                                    // A fixed weight of 1 balances the animated left spacer.
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            },
                            trailingIcon = {
                                if (keyword.value.isNotEmpty()) {
                                    // Clearing resets both copies of the keyword, so the search
                                    // view model is updated at once, unlike ordinary typing.
                                    IconButton(onClick = {
                                        keyword.value = ""
                                        searchViewModel.keyword.value = ""
                                    }) {
                                        androidx.compose.material3.Icon(Icons.Filled.Close, contentDescription = null)
                                    }
                                }
                            },
                            singleLine = true
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    if (!showSearch.value) {
                        // Hidden in search mode. The arrow sends a press to the dispatcher, and
                        // since BackHandler is disabled outside search, the press reaches whatever
                        // other handler or activity is registered.
                        IconButton(onClick = {
                            onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            androidx.compose.material3.Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                },
                actions = {
                    Crossfade(targetState = showSearch.value, label = "") {
                        if (it) {
                            Text(
                                text = "取消",
                                modifier = Modifier
                                    .minimumInteractiveComponentSize()
                                    .clickableNoRipple {
                                        // Performs the same reset as the back handler: leave
                                        // search, drop focus, and empty both keyword copies.
                                        XcHomeDest.showSearch.value = false
                                        focusManager.clearFocus(true)
                                        keyword.value = ""
                                        searchViewModel.keyword.value = ""
                                    },
                                color = colorResource(id = R.color.grey_v1),
                                fontFamily = FontFamily(getFontIconfont(context))
                            )
                        } else {
                            // Logged-out users get a toast and the login screen; the share then
                            // resumes through the launcher result. Logged-in users share at once.
                            IconButton(onClick = {
                                if (!FengSettings.isLogin()) {
                                    ToastUtil.showToast("请先登录")
                                    launcher.launch(LoginV2Activity.newIntent(context, true, 1))
                                } else {
                                    doShare.invoke()
                                }
                            }) {
                                // The glyph is drawn with the icon font returned by
                                // getFontIconfont, not with a drawable.
                                Text(
                                    text = "\ue655",
                                    color = colorResource(id = R.color.grey_v1),
                                    fontSize = 20.sp,
                                    fontFamily = FontFamily(getFontIconfont(context))
                                )
                            }
                        }
                    }
                },
                windowInsets = WindowInsets.statusBars,
            )
        }
    ) { innerPadding ->
        innerPadding.calculateTopPadding()
        // The third argument is the retry action, which repeats the same load as the
        // LaunchedEffect at the end. Both paths set the page state the same way, so changes to one
        // should be mirrored in the other.
        DefaultStateLayout(
            Modifier
                .fillMaxSize()
                .padding(innerPadding),
            stateLayout.value,
            {
                scope.launch {
                    viewModel.xcGetCategory()
                        .onFailure {
                            // The error state carries the failure's message through
                            // StateData.defaultErrorData.
                            stateLayout.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        }
                        .onSuccess {
                            stateLayout.value = PageState.CONTENT.obtain()
                            viewModel.categories.value = it
                        }
                }
            }
        ) {
            Box(Modifier.fillMaxSize()) {
                // The 39.dp top padding leaves room for the tab strip drawn over the pager's top
                // edge. Swiping is disabled, so pages change only through a tab tap or a grid
                // pick.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 39.dp)
                        .background(colorResource(id = R.color.grey_v2)),
                    pageSpacing = 1.dp,
                    verticalAlignment = Alignment.Top,
                    userScrollEnabled = false,
                ) { page ->
                    ArticleListScreen(
                        Modifier.fillMaxSize(),
                        viewModel.viewModels.getOrPut(categories.value[page].categoryKeyID) {
                            ArticleListViewModel(categories.value[page])
                        }
                    )
                }
                // Declared after the pager so that the white tab strip draws over the pager's top
                // area.
                Column(
                    modifier = Modifier.background(colorResource(id = R.color.white))
                ) {
                    // The 40.dp end padding keeps the tabs from running under the expand icon
                    // aligned to the top end.
                    ScrollableTabRow(
                        selectedTabIndex = pagerState.currentPage,
                        modifier = Modifier.padding(end = 40.dp),
                        edgePadding = 10.dp,
                        indicator = { tabPositions ->
                            TabRowDefaults.PrimaryIndicator(
                                modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                                width = 45.dp,
                                height = 4.dp,
                                shape = RoundedCornerShape(100, 100)
                            )
                        },
                        divider = {},
                        tabs = {
                            categories.value.forEachIndexed { index, category ->
                                Tab(
                                    selected = index == pagerState.currentPage,
                                    onClick = {
                                        scope.launch {
                                            // A tab tap animates through the pages in between,
                                            // while a grid pick below jumps without animation.
                                            pagerState.animateScrollToPage(index)
                                        }
                                    }
                                ) {
                                    Text(
                                        text = category.catName,
                                        modifier = Modifier.padding(vertical = 10.dp, horizontal = 10.dp),
                                        color = if (pagerState.currentPage == index) colorResource(
                                            id = R.color.green_v6
                                        ) else colorResource(id = R.color.grey_v3)
                                    )
                                }
                            }
                        }
                    )
                }
                // A translucent scrim over the pager and tabs while the category panel is open.
                // Tapping it flips the flag, and since it is only visible when the flag is true,
                // the tap closes the panel.
                AnimatedVisibility(
                    visible = visible.value,
                    enter = fadeIn(tween(500)),
                    exit = fadeOut(tween(500))
                ) {
                    Box(
                        Modifier
                            .clickableNoRipple {
                                XcHomeDest.showMoreCategory.value = !visible.value
                            }
                            .fillMaxSize()
                            .background(colorResource(id = R.color.transparency_34))
                    )
                }
                // The panel slides down from the top with a fade, in front of the scrim and the
                // tab strip.
                AnimatedVisibility(
                    visible = visible.value,
                    enter = fadeIn(tween(500)) + slideInVertically(tween(500)),
                    exit = fadeOut(tween(500)) + slideOutVertically(tween(500))
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                    ) {
                        Text(
                            text = "全部分类",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .padding(vertical = 10.dp),
                            color = colorResource(id = R.color.grey_v4),
                            textAlign = TextAlign.Center
                        )
                        // Three fixed columns, so for example seven categories fill three rows,
                        // the last holding one item.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(3),
                            modifier = Modifier.background(Color.White),
                            contentPadding = PaddingValues(5.dp)
                        ) {
                            itemsIndexed(categories.value) { index, category ->
                                Text(
                                    text = category.catName,
                                    modifier = Modifier
                                        .padding(5.dp)
                                        .clickableNoRipple {
                                            // The panel is closed first, then the pager jumps
                                            // straight to the chosen index.
                                            XcHomeDest.showMoreCategory.value = false
                                            scope.launch {
                                                pagerState.scrollToPage(index)
                                            }
                                        },
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
                // Declared after the panel so that it stays tappable above it. The offset nudges
                // it 5.dp right and 5.dp up from the top-end corner.
                IconButton(
                    onClick = {
                        XcHomeDest.showMoreCategory.value = !visible.value
                    },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(5.dp, (-5).dp)
                ) {
                    // Rotated 180 degrees while the panel is open and 0 while it is closed.
                    Icon(
                        painterResource(id = R.drawable.ic_outline_expand_circle_down_24),
                        Modifier.rotate(if (visible.value) 180f else 0f),
                        colorResource(id = R.color.grey_v3)
                    )
                }
                // The white backdrop in search mode covers the pager, tabs, panel and expand icon,
                // since it is declared after them.
                AnimatedVisibility(
                    visible = showSearch.value,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(Color.White)
                    )
                }
                AnimatedVisibility(
                    visible = showSearch.value,
                    enter = fadeIn() + scaleIn() + slideInVertically(),
                    exit = fadeOut() + scaleOut() + slideOutVertically()
                ) {
                    // Tapping empty space in the search content only clears focus, which hides the
                    // keyboard and leaves search mode open.
                    BuildSearchInfo(
                        Modifier
                            .fillMaxSize()
                            .clickableNoRipple {
                                focusManager.clearFocus(true)
                            }
                    )
                }
            }
        }
    }
    // Keyed on Unit, so it runs once each time this composable enters composition, not on
    // recomposition. The call returns a result that is chained with onFailure and onSuccess.
    LaunchedEffect(Unit) {
        viewModel.xcGetCategory()
            .onFailure {
                stateLayout.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            }
            .onSuccess {
                stateLayout.value = PageState.CONTENT.obtain()
                // On success the state switches to CONTENT first, then the list is published,
                // which drives the pager count and the tabs.
                viewModel.categories.value = it
            }
    }
}
