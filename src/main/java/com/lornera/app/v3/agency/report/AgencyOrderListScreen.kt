/*
 * Builds the agency order list screen: a top bar with a search field and mode-dependent actions, a
 * tab row kept in step with a horizontal pager that has one order list per entry of the view
 * model's list, and a search page laid over everything. The model's showSearch flag picks the
 * mode, and it is read by the back handler, the bar, the actions and both overlays. Typed text
 * lives in local inputResult and reaches model.keyword only when the keyboard's search action
 * fires. Leaving search mode, by back press or the cancel text, clears focus, input and keyword
 * together.
 */
package com.lornera.app.v3.agency.report

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.platform.LocalContext
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.ScrollableTabRow
import com.lornera.app.v3.helper.pagerTabIndicatorOffset
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.utils.getFontIconfont
import kotlinx.coroutines.launch

/**
 * Composes the screen from the model's list and search state. gotoAgencyInfo is not called here;
 * it is handed unchanged to every pager page and to the search page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AgencyOrderListScreen(
    modifier: Modifier = Modifier,
    model: AgencyOrderListViewModel = viewModel(),
    gotoAgencyInfo: (Int) -> Unit
) {
    // Used only to load the icon font for the cancel text.
    val context = LocalContext.current
    // Tab clicks need this scope because animateScrollToPage is a suspending call.
    val scope = rememberCoroutineScope()

    // Collected as state so a new list recomposes both the tab row and the pager.
    val list = model.list.collectAsState()
    val showSearch = model.showSearch.collectAsState()
    // Seeded once from model.keyword, with null turned into an empty string. remember keeps the
    // typed text across recompositions until it is submitted or cleared.
    val inputResult = remember {
        mutableStateOf(model.keyword.value?:"")
    }

    // Target for the hint's alpha: almost invisible while searching, fully visible otherwise.
    val searchScreenAlpha = if(showSearch.value){0.001f}else{1f}
    // Animates between 1 and 0.001, so the hint fades out and back in instead of switching at
    // once.
    val scale = animateFloatAsState(targetValue = searchScreenAlpha, label = "")


    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Attached to the BasicTextField so a tap on the bar can move focus into it right away.
    val focusRequester = remember { FocusRequester() }

    // pageCount is a lambda, so the pager reads the list size each time it needs it; a null list
    // gives zero pages.
    val pagerState = rememberPagerState(
        initialPage = 1, pageCount = { list.value?.size ?: 0 }
    )

    // Set by the info icon. The dialog below is composed only while this is true.
    val showAlert = remember { mutableStateOf(false) }
    if (showAlert.value) {
        // Remembered inside the if, so it is dropped when the dialog closes and each reopening
        // starts scrolled to the top.
        val scrollState = rememberScrollState()
        // Both dismissing and the single confirm button only reset showAlert; no other state
        // changes.
        AlertDialog(
            onDismissRequest = {
                showAlert.value = false
            },
            confirmButton = {
                TextButton(onClick = { showAlert.value = false }) {
                    Text(text = "我知道了")
                }
            },
            modifier = Modifier
                .background(
                    colorResource(R.color.white),
                    shape = RoundedCornerShape(10.dp)
                ),
            title = {
                Text(text = "")
            },
            text = {
                Text(
                    text = "订单状态：推荐商品被购买后成单的状态；\n\n" +
                            "待结算：买家确认收货后15天内，这段时间可能用户会申请售后，" +
                            "故需要等待15天；\n\n已结算：订单过了“待结算”后，当天会进行佣金结算，结算" +
                            "完成，佣金正式进入代理商账户，此时可以提现；\n\n已冻结和已失效：" +
                            "如果用户在待结算期间申请售后，则订单进入“冻结”状态；此时需要等待最后处理结果，" +
                            "如果发生退款、退货等情况，则订单进入“失效”状态；\n\n服务费单：您对二级代理的订单进行服务费抽成的订单；",
                    modifier = Modifier.verticalScroll(scrollState),
                    fontSize = 15.sp,
                    lineHeight = 19.sp
                )
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent
        )
    }

    // Enabled only while searching, so back leaves search mode instead of the screen. When it is
    // disabled, back goes on to the next handler. It resets the same four values as the cancel
    // text.
    BackHandler(showSearch.value) {
        model.showSearch.value = false
        focusManager.clearFocus(force = true)
        inputResult.value = ""
        model.keyword.value = ""
    }

    androidx.compose.material3.Scaffold(
        topBar = {
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current
            TopAppBar(
                title = {
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color(0xFFFBFBFB), shape = RoundedCornerShape(6.dp)
                        )
                        .clickableNoRipple {
                            // The flag is set before requestFocus. The text field is always
                            // composed inside the bar, so it can take focus in either mode.
                            model.showSearch.value = true
                            focusRequester.requestFocus()
                        }
                        .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center) {
                        // Stacks the hint and the text field in the same place, with the field
                        // drawn over the hint.
                        Box(modifier = Modifier.weight(1f)) {
                            // hint fades out while the search page is shown
                            Text(
                                text = "搜索",
                                fontSize = 15.sp,
                                color = colorResource(R.color.grey_v1),
                                modifier = Modifier.alpha(scale.value)
                            )
                            // Typing changes only inputResult. The search action copies it into
                            // model.keyword and drops focus, but it leaves showSearch on, so the
                            // search page stays visible.
                            BasicTextField(
                                value = inputResult.value,
                                onValueChange = { inputResult.value = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester),
                                singleLine = true,
                                textStyle = TextStyle(fontSize = 15.sp),
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                                keyboardActions = KeyboardActions(onSearch = {
                                    model.keyword.value = inputResult.value
                                    focusManager.clearFocus(force = true)
                                })
                            )
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(),
                navigationIcon = {
                    if (!showSearch.value) {
                        // Shown only outside search mode. It sends a back event through the
                        // dispatcher; because the BackHandler is disabled then, the event goes
                        // past it.
                        IconButton(onClick = {
                            backDispatcher?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "返回",
                                tint = Color.Black
                            )
                        }
                    }
                },
                actions = {
                    Crossfade(targetState = showSearch.value) { searching ->
                        when (searching) {
                            // Cancel clears the flag, focus, the local input and the model
                            // keyword, so a later search starts empty.
                            true -> Text(
                                text = "取消",
                                modifier = Modifier
                                    .minimumInteractiveComponentSize()
                                    .clickableNoRipple {
                                        model.showSearch.value = false
                                        focusManager.clearFocus(force = true)
                                        inputResult.value = ""
                                        model.keyword.value = ""
                                    },
                                color = colorResource(R.color.grey_v1),
                                fontFamily = FontFamily(getFontIconfont(context))
                            )
                            // Shown only outside search mode. It opens the order status
                            // explanation dialog.
                            false -> IconButton(onClick = { showAlert.value = true }) {
                                Icon(
                                    imageVector = Icons.Outlined.Info,
                                    contentDescription = ""
                                )
                            }
                        }
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(R.color.white),
                )
            )
        }) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {

            // Tab row on top, pager below. Both are driven by the same pagerState, which keeps
            // them in sync.
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Reading currentPage here makes the selected tab follow swipes as well as taps.
                val currentPage = pagerState.currentPage
                ScrollableTabRow(selectedTabIndex = currentPage,
                    modifier = Modifier.padding(end = 40.dp),
                    edgePadding = 10.dp,
                    indicator = { tabPositions ->
                        TabRowDefaults.PrimaryIndicator(modifier = Modifier
                            .pagerTabIndicatorOffset(pagerState, tabPositions),
                            width = 50.dp,
                            height = 5.dp,
                            shape = RoundedCornerShape(100, 100, 0, 0))
                    },
                    divider = {
                    }, tabs = {
                        if (list.value != null) {
                            // One tab per list entry. With a null list, no tabs are drawn, which
                            // matches the pager's zero pages.
                            list.value!!.forEachIndexed { index, _ ->
                                Tab(
                                    selected = index == pagerState.currentPage,
                                    onClick = {
                                        scope.launch {
                                            // Only the pager is scrolled; the tab selection and
                                            // indicator then follow from pagerState.
                                            pagerState.animateScrollToPage(index)
                                        }
                                    },
                                ) {
                                    // Fixed titles exist only for indexes 0 to 2. For example, a
                                    // list of four entries gives a fourth tab with an empty title.
                                    val title = when (index) {
                                        0 -> "全部"
                                        1 -> "有效订单"
                                        2 -> "失效订单"
                                        else -> ""
                                    }
                                    // The text colour marks the current page: the selected tab
                                    // uses green_v6 and the others use grey_v3.
                                    Text(
                                        text = title,
                                        modifier = Modifier.padding(
                                            vertical = 10.dp,
                                            horizontal = 10.dp
                                        ),
                                        color = if(pagerState.currentPage == index){
                                            colorResource(R.color.green_v6)
                                        }else{
                                            colorResource(R.color.grey_v3)
                                        }
                                    )
                                }
                            }
                        }
                    })


                // Pages are laid out horizontally with a 1dp gap, and the grey background shows
                // through that gap.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.grey_v2)),
                    pageSpacing = 1.dp,
                    verticalAlignment = Alignment.Top
                ) { index ->
                    val pages = list.value
                    // Renders an empty page when the list is null at the time the page composes.
                    if (pages != null) {
                        // index is always below pageCount, which is list.size, so this lookup
                        // stays in range for the list that was current when pageCount was read.
                        // Each page is the order list of its own type.
                        OrderListByType(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = pages[index],
                            searchViewModel = model,
                            gotoAgencyInfo = gotoAgencyInfo,
                        )
                    }
                }
            }
            // While searching, a plain white cover fades in over the tab row and pager, so they do
            // not show through behind the search page.
            AnimatedVisibility(
                visible = showSearch.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                AgencyOrderListLoading()
            }

            //搜索页
            AnimatedVisibility(
                visible = showSearch.value,
                enter = fadeIn() + scaleIn() + slideInVertically(),
                exit = fadeOut() + scaleOut() + slideOutVertically()
            ) {
                // Gets the same model as the top bar, so whatever it shows can follow
                // model.keyword as the bar's search action updates it.
                SearchScreen(
                    modifier = Modifier.fillMaxSize(),
                    model = model,
                    gotoAgencyInfo = gotoAgencyInfo
                )
            }
        }
    }
}

/** Plain cover shown over the pager while the search page is open. */
@Composable
private fun AgencyOrderListLoading() {
    // Full-size white box with no content, used only as the cover.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
    )
}
