/*
 * Shows an agency's earnings report once a user is signed in, and a waiting screen otherwise. On
 * the first signed-in composition it loads the agency details through the view model, but only if
 * none are cached. The result is written back into the view model's model flow, which every figure
 * on the page reads. A shared page state picks between loading, error and content, and a shared
 * swipe state tracks pull-to-refresh. Pull-to-refresh, the error retry and the first load all run
 * the same suspend loader, so every path moves the page state and stops the refresh spinner the
 * same way.
 */
package com.lornera.app.v3.agency.report

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.buildAnnotatedForPrice
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.uiv2.getFengViewModel
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Top-level report screen. The five navigation callbacks are only invoked from click handlers: the
 * branch statistics pill in the app bar, the balance detail button and the three list rows. The
 * withdraw button is different; it starts an Activity directly through the local context.
 */
@Composable
fun AgencyReportScreen(
    modifier: Modifier=Modifier,
    viewModel: AgencyReportViewModel = viewModel(),
    gotoBalanceListScreen: () -> Unit,
    gotoOrderListScreen: () -> Unit,
    gotoNewUserListScreen: () -> Unit,
    gotoSubAgencyListScreen: () -> Unit,
    gotoBranchStatistics: () -> Unit,
) {
    // The context is needed because the withdraw button starts an Activity itself instead of using
    // a navigation callback.
    val context = LocalContext.current
    // This scope is tied to the composition. Loads started from retry or refresh are cancelled if
    // the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    LocalOnBackPressedDispatcherOwner.current

    // The signed-in user from the shared view model decides, further down, whether any report
    // content or loading happens at all.
    val mineModel = getFengViewModel().userModel.collectAsState()
    // Every figure on the page reads this model, and it stays null until the first load succeeds.
    // The page state below is seeded once from it: a non-null cached model starts the page in
    // CONTENT, otherwise in LOADING. Because that remember has no keys, later model changes only
    // reach the page state through the loader.
    val detailsState = viewModel.model.collectAsState()

    //在页面内持有一个PageState
    val pageState = remember { mutableStateOf (if (detailsState.value==null) PageState.LOADING.obtain() else PageState.CONTENT.obtain()) }

    DefaultLoadingDialog(loadingState = rememberLoadingState())
    // This refresh state is shared with the loader, which clears isRefreshing on both success and
    // failure so the header indicator never stays stuck.
    val swipeState = rememberUltraSwipeRefreshState()

    //请求代理信息并更新页面状态
    val doActionInitial =remember<suspend () -> Unit> (viewModel, swipeState) {{
        // getAgencyInfo returns a Result, so exactly one of the onFailure and onSuccess branches
        // runs for each call.
        viewModel.getAgencyInfo ().onFailure {
            // A failure swaps the whole page to the error layout, even during a pull-to-refresh
            // when content is already showing. The exception message is passed to the default
            // error data.
            pageState.value= PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            swipeState.isRefreshing=false
        }.onSuccess {
            // The page switches to CONTENT before the new model is stored. Both writes happen in
            // the same coroutine step, so the next recomposition sees them together.
            pageState.value= PageState.CONTENT.obtain()
            swipeState.isRefreshing=false

            // Storing the result in the view model's flow is what updates detailsState. It also
            // keeps the data cached, so a later first composition skips the network call.
            viewModel.model.value=it
        }
    }}

    // Holds a title and body pair for the info dialog, where null means hidden. The two tappable
    // totals fill it in, and dismissing or confirming clears it.
    val dialog = remember { androidx.compose.runtime.mutableStateOf<Pair<String, String>?>(null) }
    // The white rounded background comes from the modifier, with the same 10dp shape as the
    // dialog, while the container colour is kept transparent.
    if (dialog.value != null) {
        AlertDialog(
            onDismissRequest = {
                dialog.value = null
            },
            confirmButton = {
                androidx.compose.material.TextButton(
                    onClick = { dialog.value = null }
                ) { dialogConfirmLabel() }
            },
            modifier = Modifier
                .background(
                    colorResource(id = R.color.white),
                    RoundedCornerShape(10.dp)
                ),
            title = { Text(text = dialog.value?.first ?: "") },
            text = { Text(text = dialog.value?.second ?: "") },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
        )
    }

    // The app bar sits outside the login check, so it shows even while the waiting screen is
    // displayed.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { reportTitle() },
                modifier = Modifier.fillMaxWidth(),
                actions = {
                    if (detailsState.value?.branchType==1 || detailsState.value?.branchType==2) {
                        // The branch report pill appears only when the loaded model's branchType
                        // is 1 or 2; a null model hides it. Modifier order matters here. The outer
                        // 10dp padding lies outside the tap area, clipping before clickable keeps
                        // the ripple circular, and the inner 15 by 8dp padding lies inside the
                        // border.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .clip(CircleShape)
                                .clickable(onClick = gotoBranchStatistics)
                                .border(
                                    1.dp,
                                    colorResource(id = com.alrezo.tornado.R.color.carbon_grey_300),
                                    CircleShape
                                )
                                .background(colorResource(id = com.alrezo.tornado.R.color.white))
                                .padding(horizontal = 15.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label reads "branch company report".
                            Text(
                                text = "分公司报表",
                                color = colorResource(id = com.alrezo.tornado.R.color.carbon_grey_700),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )

                            // The forward arrow is drawn at 17dp in the same grey as the label,
                            // with a 5dp gap after the text.
                            Icon(
                                painter = painterResource(id = com.alrezo.tornado.R.drawable.ic_outline_arrow_forward_24),
                                modifier = Modifier
                                    .padding(start = 5.dp)
                                    .size(17.dp),
                                tint = colorResource(id = com.alrezo.tornado.R.color.carbon_grey_700)
                            )
                        }
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(id = com.alrezo.tornado.R.color.white),
                )
            )
        }
    ) { paddingValues ->
        if (mineModel.value != null && mineModel.value!!.userID != 0) {
            //本人登录状态下，则加载页面
            LaunchedEffect(Unit, block = {
                if (detailsState.value == null) {
                    // LaunchedEffect keyed on Unit runs once per entry into the signed-in branch.
                    // It loads only when no model is cached, which matches the CONTENT seed chosen
                    // for the page state above.
                    doActionInitial()
                }
            })

            // Shows loading, error or content from the page state. Retry launches the same loader,
            // and the page leaves ERROR only when that call finishes.
            DefaultStateLayout(
                modifier = Modifier.consumeWindowInsets(paddingValues),
                pageStateData = pageState.value,
                onRetry = { coroutineScope.launch { doActionInitial() } }
            ) {
                //成功状态显示内容
                UltraSwipeRefresh(state = swipeState,
                    onRefresh = {
                        swipeState.isRefreshing=true

                        coroutineScope.launch { doActionInitial() }
                    },
                    onLoadMore = {},
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_v2)),
                    loadMoreEnabled = true,
                    headerIndicator = { refreshHeaderIndicator(it) },
                    footerIndicator = { refreshFooterIndicator(it) }
                ) {
                    // A single lazy column holds two items: the balance summary card and the
                    // navigation rows. The grey background shows through any gaps between them.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2))
                    ) {
                        // This is the summary card: withdrawable balance, the withdraw button,
                        // rankings and totals, plus a detail link pinned to its top-right corner.
                        item {
                            // The three paddings stack inside the white background, giving 10 + 10
                            // = 20dp at the top and 10 + 30 = 40dp at the bottom.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(colorResource(id = R.color.white))
                                    .padding(top = 10.dp)
                                    .padding(vertical = 10.dp)
                                    .padding(bottom = 30.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The column is centred in the box, and each block of the card is
                                // spaced 15dp apart.
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(15.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The label reads "withdrawable balance".
                                    Text(
                                        text = "可提现余额",
                                        fontSize = 16.sp
                                    )
                                    // A missing balance is shown as a formatted price of 0.0
                                    // rather than "--". This is unlike the two totals below, which
                                    // fall back to "--".
                                    Text(
                                        text = buildAnnotatedForPrice(
                                            detailsState.value?.cashWithdrawalBalance ?: 0.0, 20.sp
                                        ),
                                        color = colorResource(id = com.alrezo.tornado.R.color.carbon_orange_500),
                                        fontSize = 32.sp,
                                        fontFamily = FontFamily(Font(R.font.rubik_bold))
                                    )
                                    // The current details, which may be null, are wrapped in an
                                    // AbsBaseModel as its content and handed to the withdraw
                                    // Activity along with the constant 1.
                                    Button(
                                        onClick = {
                                            val absBaseModel =
                                                com.alrezo.tornado.model.bean.AbsBaseModel<AuthInfoDetails>()

                                            absBaseModel.content = detailsState.value
                                            context.startActivity(
                                                com.alrezo.tornado.ui.main.mine.seller.accountblance.CashBanlanceActivity.newIntent2(
                                                    context,
                                                    1,
                                                    absBaseModel
                                                )
                                            )
                                        },
                                        shape = CircleShape,
                                        colors = ButtonDefaults.buttonColors(
                                            backgroundColor = colorResource(id = com.alrezo.tornado.R.color.carbon_orange_500)
                                        )
                                    ) {
                                        // The Button is a Material 2 component, so its colours are
                                        // set through backgroundColor. The label composable fills
                                        // its content slot.
                                        withdrawButtonLabel()
                                    }

                                    // This row holds four stat columns: commission ranking, total
                                    // commission, service fee ranking and total service fee. They
                                    // are separated by 1dp by 30dp dividers.
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The commission ranking column is a small grey caption
                                        // above a larger value.
                                        Column(
                                            verticalArrangement = Arrangement.spacedBy(5.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            // The caption reads "commission ranking".
                                            Text(
                                                text = "佣金排名",
                                                color = colorResource(id = R.color.grey_v3),
                                                fontSize = 12.sp
                                            )
                                            // The ranking is shown exactly as the model's string,
                                            // with "--" when the model or the field is null.
                                            Text(
                                                text = detailsState.value?.rankingOfCommission ?: "--",
                                                fontSize = 18.sp
                                            )
                                        }

                                        // The divider's background is drawn after the size is set,
                                        // so only the 1dp by 30dp strip is coloured.
                                        Spacer(
                                            modifier = Modifier
                                                .height(30.dp)
                                                .width(1.dp)
                                                .background(colorResource(id = R.color.grey2))
                                        )

                                        // Tapping this column opens the info dialog with no
                                        // ripple. The title means "total commission". The body
                                        // says the figure is the sum of commission from newly
                                        // recruited members, and that it is the withdrawable part
                                        // after any upper agent's service fee is deducted.
                                        Column(
                                            modifier = Modifier.clickableNoRipple(onClick = {
                                                dialog.value = Pair(
                                                    "总佣金",
                                                    "您的拉新会员消费产生的佣金集合\n\n此处统计数据为最终可提现部分金额，如有上级代理，则此值为减去上级服务费后的金额。"
                                                )
                                            }),
                                            verticalArrangement = Arrangement.spacedBy(5.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            // The caption is plain text followed by one glyph set
                                            // in the outlined icon font, which marks the column as
                                            // tappable for more info.
                                            Text(
                                                text = buildAnnotatedString {
                                                    // The caption text reads "total commission".
                                                    append("总佣金")

                                                    // Only the appended glyph gets the icon font. The
                                                    // caption text keeps the default family.
                                                    withStyle(
                                                        style = SpanStyle(
                                                            fontFamily = FontFamily(
                                                                Font(
                                                                    R.font.google_material_font_outlined_v4_0_0_0_original
                                                                )
                                                            )
                                                        )
                                                    ) {
                                                        // This private-use code point only renders correctly
                                                        // inside the icon font span above.
                                                        append("\ue8fd")
                                                    }
                                                },
                                                color = colorResource(id = R.color.grey_v3),
                                                fontSize = 12.sp
                                            )
                                            // A null total shows "--". Otherwise it goes through
                                            // the shared price formatter with a 15sp style
                                            // argument, against 20sp for the main balance.
                                            Text(
                                                text = detailsState.value?.commissionSum
                                                    ?.let { buildAnnotatedForPrice(it, 15.sp) }
                                                    ?: buildAnnotatedString { append("--") },
                                                fontSize = 18.sp
                                            )
                                        }

                                        // This divider separates the total commission from the
                                        // service fee ranking.
                                        Spacer(
                                            modifier = Modifier
                                                .height(30.dp)
                                                .width(1.dp)
                                                .background(colorResource(id = R.color.grey2))
                                        )

                                        // The service fee ranking column has the same
                                        // caption-over-value layout as the commission ranking.
                                        Column(
                                            verticalArrangement = Arrangement.spacedBy(5.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            // The caption reads "service fee ranking".
                                            Text(
                                                text = "服务费排名",
                                                color = colorResource(id = R.color.grey_v3),
                                                fontSize = 12.sp
                                            )
                                            // As with the commission ranking, the value is shown
                                            // exactly as stored, with "--" as the fallback.
                                            Text(
                                                text = detailsState.value?.rankingOfDraw ?: "--",
                                                fontSize = 18.sp
                                            )
                                        }

                                        // The last divider sits before the total service fee
                                        // column.
                                        Spacer(
                                            modifier = Modifier
                                                .height(30.dp)
                                                .width(1.dp)
                                                .background(colorResource(id = R.color.grey2))
                                        )

                                        // The dialog title means "total service fee". The body
                                        // says it is the total amount of service fee taken from
                                        // second-level agents' commission.
                                        Column(
                                            modifier = Modifier.clickableNoRipple(onClick = {
                                                dialog.value = Pair(
                                                    "总服务费",
                                                    "您在二级代理的佣金中抽取的服务费的总金额。"
                                                )
                                            }),
                                            verticalArrangement = Arrangement.spacedBy(5.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            // The caption uses the same text plus icon-glyph
                                            // pattern as the total commission caption.
                                            Text(
                                                text = buildAnnotatedString {
                                                    // The caption text reads "total service fee".
                                                    append("总服务费")

                                                    // As above, only the glyph inside this span gets the
                                                    // icon font.
                                                    withStyle(
                                                        style = SpanStyle(
                                                            fontFamily = FontFamily(
                                                                Font(
                                                                    R.font.google_material_font_outlined_v4_0_0_0_original
                                                                )
                                                            )
                                                        )
                                                    ) {
                                                        // This is the same glyph code point as the total
                                                        // commission caption, so both tappable totals look
                                                        // the same.
                                                        append("\ue8fd")
                                                    }
                                                },
                                                color = colorResource(id = R.color.grey_v3),
                                                fontSize = 12.sp
                                            )
                                            // A null total shows "--"; any number, including 0.0,
                                            // goes through the price formatter at 15sp.
                                            Text(
                                                text = detailsState.value?.drawSum?.let { buildAnnotatedForPrice(
                                                    it, 15.sp
                                                ) } ?: buildAnnotatedString { append("--") },
                                                fontSize = 18.sp
                                            )
                                        }
                                    }
                                }

                                // This button is aligned to the card's top-end corner and lifted
                                // 15dp, so it sits inside the 20dp top padding rather than
                                // overlapping the balance text. The 5dp end padding keeps it off
                                // the screen edge.
                                TextButton(
                                    onClick = gotoBalanceListScreen,
                                    modifier = Modifier
                                        .offset(y = (-15).dp)
                                        .align(Alignment.TopEnd)
                                        .padding(end = 5.dp),
                                    shape = CircleShape,
                                ) {
                                    // Tapping it calls the balance list callback.
                                    seeDetailLabel()
                                }
                            }
                        }

                        // The second item holds three navigation rows stacked with no spacing of
                        // their own.
                        item {
                            // The column has no modifier, so it sizes to the list items inside it.
                            Column(

                            ) {
                                // The first row opens the order list. It is the only row without a
                                // top gap.
                                ListItem(
                                    headlineContent = { orderListItemHeadline() },
                                    modifier = Modifier.clickable(onClick = gotoOrderListScreen),
                                    leadingContent = { orderListItemLeading() },
                                    trailingContent = { orderListItemTrailing() },
                                )

                                // The 1dp top padding lies outside the clickable area. That leaves
                                // a thin strip of the grey list background between rows as a
                                // divider, and taps on that strip do nothing.
                                ListItem(
                                    headlineContent = { newUserListItemHeadline() },
                                    modifier = Modifier
                                        .padding(top = 1.dp)
                                        .clickable(onClick = gotoNewUserListScreen),
                                    leadingContent = { newUserListItemLeading() },
                                    trailingContent = { newUserListItemTrailing() },
                                )

                                // This row opens the sub-agency list and uses the same 1dp gap as
                                // the row above.
                                ListItem(
                                    headlineContent = { subAgencyListItemHeadline() },
                                    modifier = Modifier
                                        .padding(top = 1.dp)
                                        .clickable(onClick = gotoSubAgencyListScreen),
                                    leadingContent = { subAgencyListItemLeading() },
                                    trailingContent = { subAgencyListItemTrailing() },
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Shown whenever there is no user model or its userID is 0. No load runs in this
            // branch, so signing in later triggers the first fetch through the LaunchedEffect.
            WaitLoginScreen(Modifier.fillMaxSize().consumeWindowInsets(paddingValues))
        }
    }
}
