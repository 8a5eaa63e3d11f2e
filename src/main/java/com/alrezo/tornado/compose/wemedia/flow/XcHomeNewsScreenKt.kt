/*
 * Builds a news home screen in Jetpack Compose with four parts: a top bar whose search field also
 * acts as the title, a horizontal pager with one article list per category, a tab row and
 * expandable category grid laid over the pager, and a search overlay. Categories are fetched
 * through viewModel.xcGetCategory(). The result moves the page state from LOADING to CONTENT or
 * ERROR and publishes the list into viewModel.categories. The pager, tab row and grid all read
 * that list and share one pagerState, so selecting a page in any of them moves the others. Search
 * mode and the category panel are switched through XcHomeDest.showSearch and
 * XcHomeDest.showMoreCategory, which this screen both observes and writes. Sharing needs a
 * logged-in user; otherwise a login activity is launched and sharing resumes from its result.
 */
package com.alrezo.tornado.compose.wemedia.flow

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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultShareMenuBottom
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.ScrollableTabRow
import com.alrezo.tornado.compose.helper.ShareViewModel
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.TextFieldCopy
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.pagerTabIndicatorOffset
import com.alrezo.tornado.compose.helper.rememberImeVisible
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.compose.helper.rememberShareBottomState
import com.alrezo.tornado.compose.wemedia.XcHomeDest
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.generatePlatform
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.getFontShuHeiTiBold
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * 乡愁新闻首页
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun XcHomeNewsScreen(
    modifier: Modifier = Modifier,
    viewModel: ArticleHomeViewModel = viewModel(),
    shareViewModel: ShareViewModel = remember { ShareViewModel() },
    searchViewModel: ArticleSearchViewModel = viewModel()
) {
    val context = LocalContext.current
    // Coroutines started from click handlers and the retry callback run in this scope, so they are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Starts as LOADING and changes only when a category fetch finishes, either in the first-load
    // effect at the end of this function or in the retry callback.
    var stateData by remember {
        mutableStateOf(PageState.LOADING.obtain())
    }
    // Stays an empty list until a fetch succeeds. With zero categories the pager has no pages and
    // the tab row and grid draw nothing.
    val categories by viewModel.categories.observeAsState(listOf())
    // The page count is read through a lambda, so the pager picks up the new count when categories
    // are published, without recreating pagerState.
    val pagerState = rememberPagerState(pageCount = {
        categories.size
    })
    // Observed rather than held as local state, so a write to XcHomeDest.showMoreCategory from any
    // code path (scrim tap, toggle button) shows up here on the next recomposition.
    val showMoreCategory by XcHomeDest.showMoreCategory.observeAsState(false)

    // 分享
    val shareState = rememberShareBottomState(title = "分享乡愁")
    // The share sheet is always composed and is shown or hidden through shareState, which doShare
    // receives when a share is started.
    DefaultShareMenuBottom(
        shareState = shareState,
        shareViewModel = shareViewModel,
        platformAction = generatePlatform(
            showLink = true
        )
    )
    // The loading dialog is controlled only through loadState.show; onShare sets it before the
    // share coroutine starts.
    val loadState = rememberLoadingState()

    DefaultLoadingDialog(state = loadState)

    // This is a local function, so it captures this composition's loadState, scope and shareState.
    // It is called both from the share button and from the login result callback.
    fun onShare() {
        loadState.show = true
        scope.launch { doShare(loadState, shareViewModel, shareState) }
    }

    // 登录返回后继续分享
    val activityResult =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            // Sharing resumes only when three checks pass: the login screen returned RESULT_OK,
            // the user is now logged in, and the returned extra equals 1.
            if (it.resultCode == Activity.RESULT_OK) {
                if (FengSettings.isLogin()) {
                    // Missing result data yields null, and a missing extra yields the default 0.
                    // Neither equals 1, so in both cases nothing happens.
                    val code = it.data?.getIntExtra("extra_type_int", 0)
                    if (code == 1) {
                        onShare()
                    }
                }
            }
        }

    // While true, the pager below turns off user swiping (userScrollEnabled = !careScroll).
    val careScroll by viewModel.careScroll.observeAsState(false)

    // 搜索
    val searching by XcHomeDest.showSearch.observeAsState(false)
    // Seeded from searchViewModel.keyword so a keyword set earlier is shown again; a null value
    // becomes an empty string. Typing changes only this local copy. searchViewModel.keyword is
    // updated only on the IME search action, the clear button, Cancel and back.
    var keyword by remember {
        mutableStateOf(searchViewModel.keyword.value ?: "")
    }
    // This value is the target weight of the spacer before the search hint. When not searching,
    // both spacers have weight 1, so the icon and hint are centred in the space left after the
    // title. When searching, the left spacer gets 0.001/1.001, about 0.1% of the free space, so
    // the hint slides to the start. animateFloatAsState below animates between the two weights.
    val searchingBuilder: Float =
        if (searching) {
            0.001f
        } else {
            1f
        }
    // A weight must be greater than zero in Compose, which is why the searching target is 0.001f
    // and not 0.
    val weight by animateFloatAsState(
        searchingBuilder, label = ""
    )
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember {
        FocusRequester()
    }

    // Tracks whether the soft keyboard is showing. The LaunchedEffect below and the back handler
    // both read it.
    val imeVisible = rememberImeVisible()


    // Keyed on the visibility value, so the effect runs again each time the keyboard shows or
    // hides, and acts only on hide. Losing focus does not leave search mode, because
    // onFocusChanged only ever sets showSearch to true.
    LaunchedEffect(key1 = imeVisible.value) {
        if (!imeVisible.value) {
            // 键盘收起时清除焦点
            focusManager.clearFocus(true)
        }
    }

    // Back is handled in two steps. If the keyboard is open, the first press only clears focus.
    // The next press, while searching, closes search and resets the keyword both locally and in
    // searchViewModel.
    fun onBackHandler() {
        if (imeVisible.value) {
            focusManager.clearFocus(true)
        } else {
            if (searching) {
                XcHomeDest.showSearch.value = false
                focusManager.clearFocus(true)
                keyword = ""
                searchViewModel.keyword.value = keyword
            }
        }
    }

    // Enabled only while searching. Outside search mode, back presses pass to the dispatcher's
    // other callbacks, including the one the top-bar back button triggers.
    BackHandler(searching) {
        onBackHandler()
    }

    Scaffold(topBar = {
        val owner = LocalOnBackPressedDispatcherOwner.current
        TopAppBar(title = {
            // 搜索
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Tapping the field is the only entry into search mode: gaining focus sets
                // XcHomeDest.showSearch to true. The end padding leaves a gap before the Cancel
                // action that appears while searching.
                TextFieldCopy(
                    value = keyword, onValueChange = {
                        keyword = it
                    }, modifier = Modifier
                        .padding(
                            end = if (searching) {
                                10.dp
                            } else {
                                0.dp
                            }
                        )
                        .fillMaxWidth()
                        .height(40.dp)
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState ->
                            if (focusState.hasFocus) {
                                // Only a gain of focus is handled here; losing focus leaves
                                // showSearch unchanged.
                                XcHomeDest.showSearch.value = true
                            }
                        },
                    shape = CircleShape,
                    placeholder = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Box(
                                contentAlignment = Alignment.Center
                            ) {
                                // The gradient title is hidden while searching, so the hint row
                                // can take the full width.
                                if (!searching) {
                                    Text(
                                        text = "乡愁", fontSize = 22.sp, fontFamily = FontFamily(
                                            getFontShuHeiTiBold(context)
                                        ), style = TextStyle(
                                            brush = Brush.horizontalGradient(
                                                listOf(
                                                    colorResource(id = R.color.green_v4),
                                                    colorResource(id = R.color.green_v3)
                                                )
                                            ), shadow = Shadow(
                                                color = colorResource(id = R.color.green_v4),
                                                blurRadius = 2f
                                            )
                                        )
                                    )
                                }
                            }
                            // Uses the animated weight described above; paired with the weight-1
                            // spacer after the hint text.
                            Spacer(modifier = Modifier.weight(weight))
                            Icon(
                                painter = painterResource(
                                    id = R.drawable.ic_outline_search_24
                                ),
                                modifier = Modifier.size(18.dp),
                                tint = colorResource(
                                    id = R.color.grey
                                )
                            )
                            Text(
                                text = "搜索作者和文章",
                                color = colorResource(
                                    id = R.color.grey
                                ),
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 14.sp,
                            )
                            // Balances the spacer before the icon, so with equal weights the icon
                            // and hint sit in the middle.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    },

                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = colorResource(id = R.color.carbon_grey_200),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                    trailingIcon = {
                        // 清除按钮
                        if (keyword.isNotEmpty()) {
                            // Shown only when the keyword is not empty. Clearing also pushes the
                            // empty keyword to searchViewModel, so the search results reset at the
                            // same time.
                            IconButton(onClick = {
                                keyword = ""
                                searchViewModel.keyword.value = keyword
                            }, content = {
                                Icon(
                                    painter = painterResource(
                                        id = R.drawable.ic_cancel_fill_24
                                    ), contentDescription = null,
                                    tint = colorResource(
                                        id = R.color.grey_v2
                                    )
                                )
                            })
                        }
                    },
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        // 搜索
                        focusManager.clearFocus(true)
                        searchViewModel.keyword.value = keyword
                    })
                )
            }
        }, modifier = Modifier.fillMaxWidth(), navigationIcon = {
            // 返回键
            if (!searching) {
                // Hidden while searching; in search mode, back goes through the BackHandler
                // instead.
                IconButton(
                    onClick = {
                        owner?.onBackPressedDispatcher?.onBackPressed()
                    }, content = {
                        Icon(
                            painter = painterResource(
                                id = R.drawable.ic_outline_arrow_back_24
                            ), contentDescription = null
                        )
                    }
                )
            }
        }, actions = {
            // 搜索
            Crossfade(targetState = searching, label = "") { show ->
                if (show) {
                    // Cancel does the same reset as the back handler when the keyboard is closed:
                    // it leaves search mode, clears focus and empties the keyword locally and in
                    // searchViewModel.
                    Text(text = "取消",
                        color = colorResource(id = R.color.grey_v1),
                        fontFamily = FontFamily(getFontIconfont(context)),
                        modifier = Modifier
                            .minimumInteractiveComponentSize()
                            .clickableNoRipple {
                                XcHomeDest.showSearch.value = false
                                focusManager.clearFocus(true)
                                keyword = ""
                                searchViewModel.keyword.value = keyword
                            })
                } else {
                    // Logged-in users share at once. Otherwise a toast is shown and the login
                    // screen is opened through activityResult, whose callback can call onShare
                    // afterwards.
                    IconButton(onClick = {
                        if (FengSettings.isLogin()) {
                            onShare()
                        } else {
                            ToastUtil.showToast("请先登录")
                            // The third argument 1 is the same value the result callback checks
                            // for in the returned "extra_type_int" extra.
                            activityResult.launch(
                                LoginV2Activity.newIntent(context, true, 1)
                            )
                        }
                    }, content = {
                        Text(
                            // 分享图标
                            text = "\ue655",
                            fontSize = 20.sp,
                            color = colorResource(
                                id = R.color.grey_v1
                            ), fontFamily = FontFamily(getFontIconfont(context))
                        )
                    })
                }
            }
        }, windowInsets = WindowInsets.statusBars)
    }, content = { scaffoldPadding ->
        scaffoldPadding.calculateTopPadding()
        DefaultStateLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding),
            data = stateData, onRetry = {
                scope.launch {
                    // Retry repeats the first-load logic. A failure sets ERROR with the exception
                    // message. A success switches to CONTENT and then publishes the list.
                    val categoryResult = viewModel.xcGetCategory()
                    categoryResult.exceptionOrNull()?.run {
                        stateData = PageState.ERROR.obtain(
                            StateData.defaultErrorData(this.message)
                        )
                    }
                    if (categoryResult.isSuccess) {
                        // isSuccess has just been checked, so getOrNull() is the success value
                        // here.
                        val categories = categoryResult.getOrNull()!!
                        stateData = PageState.CONTENT.obtain()
                        viewModel.categories.value = categories
                    }
                }
            }, content = {

                // 第一层
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 39.dp top padding leaves room for the tab row, which is drawn over the
                    // pager in the same Box.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                top = 39.dp
                            )
                            .background(
                                colorResource(
                                    id = R.color.grey_v2
                                )
                            ),
                        verticalAlignment = Alignment.Top,
                        pageSpacing = 1.dp,
                        userScrollEnabled = !careScroll,
                    ) { index ->
                        // 保证一个页面的ViewModel 是不会变的 这点很重要
                        val article =
                            viewModel.viewModels[categories[index].categoryKeyID]
                                ?: ArticleListViewModel(requestData = categories[index]).also {
                                    // The cache is keyed by categoryKeyID and kept on
                                    // ArticleHomeViewModel. A page that scrolls out of composition
                                    // and back gets the same ArticleListViewModel instead of a new
                                    // one. Two categories with the same ID would share one list
                                    // model.
                                    viewModel.viewModels[categories[index].categoryKeyID] = it
                                }
                        // Each page shows the article list bound to the cached model for its
                        // category.
                        ArticleListScreen(modifier = Modifier.fillMaxSize(), model = article)
                    }
                    // 顶部分类表格
                    Column(
                        modifier = Modifier.background(
                            colorResource(id = R.color.white)
                        )
                    ) {
                        // 滚动Tab
                        ScrollableTabRow(
                            // Our selected tab is our current page
                            selectedTabIndex = pagerState.currentPage,
                            modifier = Modifier.padding(end = 40.dp),
                            // Our tab row indicator
                            indicator = { tabPositions ->
                                TabRowDefaults.PrimaryIndicator(
                                    modifier = Modifier.pagerTabIndicatorOffset(
                                        pagerState = pagerState, tabPositions = tabPositions
                                    ), width = 45.dp, height = 4.dp, shape = RoundedCornerShape(
                                        topStartPercent = 100, topEndPercent = 100
                                    )
                                )
                            },
                            edgePadding = 10.dp,
                            divider = {})
                        {
                            // The selected tab and its colour come from pagerState.currentPage. A
                            // tap only animates the pager, and the selection follows once the page
                            // changes.
                            categories.forEachIndexed { index, xcCategory ->
                                val selected = index == pagerState.currentPage
                                // scrollToPage animation runs in the screen scope because onClick
                                // is not a suspend context.
                                Tab(
                                    selected = selected, onClick = {
                                        scope.launch {
                                            pagerState.animateScrollToPage(index)
                                        }
                                    }) {
                                    // Tabs use category names as given; the selected one is drawn
                                    // in green_v6, the others in grey_v3.
                                    val name = xcCategory.catName
                                    Text(
                                        text = name, modifier = Modifier.padding(
                                            horizontal = 10.dp, vertical = 10.dp
                                        ), color = if (pagerState.currentPage == index) {
                                            colorResource(
                                                id = R.color.green_v6
                                            )
                                        } else {
                                            colorResource(id = R.color.grey_v3)
                                        }
                                    )
                                }
                            }
                        }
                    }

                    // 点击分类 处于最靠近顶部的范围
                    AnimatedVisibility(
                        showMoreCategory,
                        enter = fadeIn(tween(500)),
                        exit = fadeOut(tween(500))
                    ) {

                        // Semi-transparent scrim over the whole content. It is visible only while
                        // showMoreCategory is true, so a tap on it toggles the flag to false and
                        // closes the panel.
                        Box(modifier = Modifier
                            .clickableNoRipple {
                                XcHomeDest.showMoreCategory.value = !showMoreCategory
                            }
                            .fillMaxSize()
                            .background(
                                colorResource(
                                    id = R.color.transparency_50
                                )
                            ))

                    }
                    // The full category panel slides and fades in over the tab row. It is declared
                    // after the scrim, so it is drawn above it and taps on the panel do not reach
                    // the scrim.
                    AnimatedVisibility(visible = showMoreCategory, enter = fadeIn(
                        tween(500)
                    ) + slideInVertically(tween(500)), exit = fadeOut(
                        tween(500)
                    ) + slideOutVertically(
                        tween(500)
                    )) {

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                        ) {
                            Text(
                                text = "全部分类", modifier = Modifier
                                    .fillMaxWidth()
                                    .height(40.dp)
                                    .padding(
                                        vertical = 10.dp
                                    ), color = colorResource(id = R.color.grey_v4), textAlign = TextAlign.Center
                            )
                            // Three fixed columns, filled row by row. For example, 7 categories
                            // give rows of 3, 3 and 1.
                            LazyVerticalGrid(
                                modifier = Modifier
                                    .background(Color.White),
                                contentPadding = PaddingValues(5.dp),
                                columns = GridCells.Fixed(3)
                            ) {

                                // 内容展示
                                val categoryItems = categories
                                // Grid items use the same categories list and indexes as the
                                // pager, so dataIndex is the page number.
                                itemsIndexed(categoryItems) { dataIndex, item ->
                                    val selected = dataIndex == pagerState.currentPage
                                    // Picking a category here moves the pager but does not close
                                    // the panel.
                                    Tab(
                                        selected = selected, modifier = Modifier, onClick = {
                                            scope.launch {
                                                pagerState.animateScrollToPage(dataIndex)
                                            }
                                        },
                                    ) {
                                        val name = item.catName
                                        // Same colour rule as the top tabs, based on whether this
                                        // index is the current page.
                                        val mColorTxt = if (selected) {
                                            colorResource(
                                                id = R.color.green_v6
                                            )
                                        } else {
                                            colorResource(
                                                id = R.color.grey_v3
                                            )
                                        }
                                        Text(
                                            text = name, color = mColorTxt
                                        )
                                    }
                                }
                            }
                        }

                    }

                    // Declared after the panel, so it is drawn on top and stays tappable while the
                    // panel is open. The tab row's 40.dp end padding keeps tabs from running under
                    // it.
                    IconButton(
                        onClick = {
                            XcHomeDest.showMoreCategory.value = !showMoreCategory
                        }, modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(5.dp, (-5).dp)
                    ) {
                        // The arrow turns 180 degrees while the panel is open.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_outline_expand_circle_down_24),
                            modifier = Modifier.rotate(if (showMoreCategory) 180f else 0f),
                            tint = colorResource(id = R.color.grey_v3)
                        )
                    }


                    // Declared after the pager, tabs and category panel, so the search overlays
                    // cover them while searching.
                    AnimatedVisibility(visible = searching,
                        enter = fadeIn(),
                        exit = fadeOut(),
                        content = {
                        })
                    // 搜索
                    AnimatedVisibility(visible = searching,
                        enter = fadeIn() + scaleIn() + slideInVertically(),
                        exit = fadeOut() + scaleOut() + slideOutVertically(),
                        content = {
                            BuildSearchInfo(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickableNoRipple {
                                        // A tap on the overlay only clears focus to dismiss the
                                        // keyboard; search mode stays on until Cancel or back.
                                        focusManager.clearFocus(true)
                                    }
                            )
                        })
                }
            })
    })

    // Keyed on Unit, so the fetch runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        val categoryResult = viewModel.xcGetCategory()
        categoryResult.exceptionOrNull()?.run {
            stateData = PageState.ERROR.obtain(
                StateData.defaultErrorData(
                    this.message
                )
            )
        }
        if (categoryResult.isSuccess) {
            // A successful result with a null value becomes an empty list, so the screen shows
            // CONTENT with no pages.
            val wrappedCategoryData = categoryResult.getOrNull()
            val categories = wrappedCategoryData ?: listOf()
            stateData = PageState.CONTENT.obtain()
            // Publishing the list is what fills the pager, tabs and grid, through the categories
            // observed at the top of this function.
            viewModel.categories.value = categories
        }
    })
}
