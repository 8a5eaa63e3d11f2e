/*
 * Renders an agency earnings report: the withdrawable balance, commission and service-fee totals
 * with their rankings, and entries leading to order, new-user and sub-agency lists. The report
 * appears only while the shared user model holds a user whose userID is nonzero; otherwise a
 * wait-for-login screen fills the content area. Report data lives in the view model's model
 * LiveData, which refreshData fills from getAgencyInfo. That happens when the logged-in branch
 * first composes with no data, on pull-to-refresh and on retry, and each run also moves pageState
 * between loading, content and error and clears the refresh indicator. Tapping either total puts a
 * title/message pair into dialogContent, which keeps an AlertDialog on screen until it is
 * dismissed.
 */
package com.alrezo.tornado.compose.agency.report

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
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
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.buildAnnotatedForPrice
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.ui.main.mine.seller.accountblance.CashBanlanceActivity
import com.alrezo.tornado.uiv2.fengViewModel
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Screen entry point; every navigation target except the withdraw activity is reached through the
 * callback parameters, so the host decides where they lead, and viewModel defaults to the one
 * scoped to the current ViewModelStoreOwner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AgencyReportScreen(
    modifier: Modifier = Modifier,
    viewModel: AgencyReportViewModel = viewModel(),
    gotoBalanceListScreen: () -> Unit,
    gotoOrderListScreen: () -> Unit,
    gotoNewUserListScreen: () -> Unit,
    gotoSubAgencyListScreen: () -> Unit,
    gotoBranchStatistics: () -> Unit,
) {
    // Needed for the withdraw button, which starts the activity directly instead of going through
    // a callback.
    val context = LocalContext.current

    // Composition-bound scope, so a refresh launched from retry or pull-to-refresh is cancelled
    // when this screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val backPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // Login gate: null until the shared user model emits, and the content branch below needs both
    // a non-null value and a userID other than 0.
    val userContent by fengViewModel.userModel.observeAsState()
    // Read-only view of the report; refreshData writes fetched data into this same LiveData, which
    // is what makes the screen recompose with new values.
    val authInfo by viewModel.model.observeAsState()

    // Unkeyed remember, so the initial state is decided once: if the view model already holds
    // data, for example after returning to the screen, it starts as CONTENT and the LaunchedEffect
    // below skips the fetch; afterwards only refreshData changes it.
    var pageState by remember {
        mutableStateOf(
            if (authInfo == null) PageState.LOADING.obtain() else PageState.CONTENT.obtain()
        )
    }

    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)


    val refreshState = rememberUltraSwipeRefreshState()

    // One remembered lambda shared by the first-load effect, the retry handler and
    // pull-to-refresh; it is rebuilt only when the view model or refresh state instance changes.
    val refreshData: suspend () -> Unit = remember(viewModel, refreshState) {
        suspend {
            // getAgencyInfo returns a Result, and both branches reset isRefreshing; any new
            // outcome path must do the same or the header indicator stays spinning.
            viewModel.getAgencyInfo().onFailure {
                // On failure pageState becomes ERROR with the failure message, while the previous
                // report stays in the model.
                pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                refreshState.isRefreshing = false
            }.onSuccess {
                pageState = PageState.CONTENT.obtain()
                refreshState.isRefreshing = false
                // Publishing the result through model.value is what updates authInfo for the whole
                // screen.
                viewModel.model.value = it
            }
        }
    }


    // Title and message of the explanation dialog; null hides it
    var dialogContent by remember {
        mutableStateOf<Pair<String, String>?>(null)
    }

    // A non-null dialogContent shows the dialog; both dismissing it and the confirm button set it
    // back to null, which removes the dialog on the next recomposition.
    if (dialogContent != null) {
        // The same 10dp rounded shape is given both to the dialog and to its white background
        // modifier so the drawn corners line up, with the container itself left transparent.
        AlertDialog(
            title = {
                Text(dialogContent?.first ?: "")
            },
            text = {
                Text(dialogContent?.second ?: "")
            },
            onDismissRequest = { dialogContent = null },
            confirmButton = {
                TextButton(onClick = { dialogContent = null }) {
                    Text("")
                }
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
            modifier = Modifier.background(colorResource(id = R.color.white), RoundedCornerShape(10.dp))
        )
    }

    // The top bar takes the status-bar insets itself; the content branches receive the Scaffold
    // padding only through consumeWindowInsets, which marks those insets as consumed for
    // inset-aware descendants without padding the layout.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {

                },
                modifier = Modifier
                    .fillMaxWidth(),
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white)
                ),
                actions = {
                    // Branch report entry, only for branch types 1 and 2
                    if (authInfo?.branchType == 1 || authInfo?.branchType == 2) {
                        // Modifier order matters here: clip comes first so the click ripple stays
                        // inside the circle, the border and white background are drawn over that
                        // circle, and the final padding sets the space between the pill edge and
                        // its text.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .clip(CircleShape)
                                .clickable { gotoBranchStatistics() }
                                .border(1.dp, colorResource(id = R.color.carbon_grey_300), CircleShape)
                                .background(colorResource(id = R.color.white))
                                .padding(horizontal = 15.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "分公司报表",
                                color = colorResource(id = R.color.carbon_grey_700),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Icon(
                                painter = painterResource(id = R.drawable.ic_outline_arrow_forward_24),
                                tint = colorResource(id = R.color.carbon_grey_700),
                                modifier = Modifier
                                    .padding(start = 5.dp)
                                    .size(17.dp)
                            )
                        }
                    }
                }
            )
        },

        ) { paddingValues ->
        if (userContent != null && userContent!!.userID != 0) {

            // Keyed on Unit, so it runs each time this logged-in branch enters composition,
            // including after a logout and login again, and it fetches only when no report is held
            // yet.
            LaunchedEffect(key1 = Unit) {
                if (authInfo == null) {
                    refreshData()
                }
            }


            // Receives pageState and uses onRetry to launch the same refreshData the other paths
            // use.
            DefaultStateLayout(
                data = pageState,
                modifier = Modifier
                    .consumeWindowInsets(paddingValues),
                onRetry = {
                    coroutineScope.launch {
                        refreshData()
                    }
                }
            ) {


                // onRefresh sets isRefreshing to true before launching, and refreshData sets it
                // back to false in both the success and failure branches.
                UltraSwipeRefresh(
                    state = refreshState,
                    onRefresh = {
                        refreshState.isRefreshing = true
                        coroutineScope.launch {
                            refreshData()
                        }
                    },
                    onLoadMore = {},
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_v2)),
                    loadMoreEnabled = true,
                    headerIndicator = {
                        ClassicRefreshHeader(it)
                    },
                    footerIndicator = {
                        ClassicRefreshFooter(it)
                    }
                ) {
                    // Its grey background matches the refresh container, so the 1dp gaps between
                    // list entries below show as grey separator lines.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2))
                    ) {
                        // Header card: a centered column of balance and statistics, with a small
                        // button overlaid at the top end.
                        item {
                            // The padding calls add up, so the content sits 20dp from the top (10
                            // + 10) and 40dp from the bottom (10 + 30) inside the white card.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(colorResource(id = R.color.white))
                                    .padding(top = 10.dp)
                                    .padding(vertical = 10.dp)
                                    .padding(bottom = 30.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(15.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(text = "可提现余额", fontSize = 16.sp)
                                    // The balance falls back to 0.0 when no report is loaded,
                                    // unlike the statistics below, which show "--". The 20.sp
                                    // passed to the price helper is separate from the Text's own
                                    // 32.sp size.
                                    Text(
                                        (authInfo?.cashWithdrawalBalance ?: 0.0).buildAnnotatedForPrice(
                                            20.sp,
                                            showSymbol = false
                                        ),
                                        fontSize = 32.sp,
                                        color = colorResource(id = R.color.carbon_orange_500),
                                        fontFamily = FontFamily(Font(R.font.rubik_bold))
                                    )
                                    // Starts CashBanlanceActivity through newIntent2, passing the
                                    // current report wrapped in an AbsBaseModel; authInfo may
                                    // still be null at this point.
                                    Button(
                                        onClick = {
                                            context.startActivity(
                                                CashBanlanceActivity.newIntent2(
                                                    context,
                                                    1,
                                                    AbsBaseModel<AuthInfoDetails>().apply {
                                                        content = authInfo
                                                    }
                                                )
                                            )
                                        },
                                        shape = CircleShape,
                                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.carbon_orange_500)),
                                    ) {

                                    }
                                    // Four statistic columns separated by 1dp × 30dp grey spacers:
                                    // commission ranking, total commission, service-fee ranking
                                    // and total service fee.
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Column(
                                            verticalArrangement = Arrangement.spacedBy(5.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            Text(
                                                text = "佣金排名",
                                                fontSize = 12.sp,
                                                color = colorResource(id = R.color.grey_v3)
                                            )

                                            // The ranking arrives as a string and is shown as-is,
                                            // with "--" while no report is loaded.
                                            Text(text = authInfo?.rankingOfCommission ?: "--", fontSize = 18.sp)
                                        }
                                        Spacer(
                                            modifier = Modifier
                                                .height(30.dp)
                                                .width(1.dp)
                                                .background(colorResource(id = R.color.grey2))
                                        )
                                        // Tapping the total-commission column opens the
                                        // explanation dialog by setting dialogContent, without a
                                        // ripple.
                                        Column(
                                            modifier = Modifier.clickableNoRipple {
                                                dialogContent = Pair(
                                                    "总佣金",
                                                    "您的拉新会员消费产生的佣金集合\n\n此处统计数据为最终可提现部分金额，如有上级代理，则此值为减去上级服务费后的金额。"
                                                )
                                            },
                                            verticalArrangement = Arrangement.spacedBy(5.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            // The label is followed by a glyph from the outlined
                                            // icon font, placed in its own span so only that glyph
                                            // uses the icon font family.
                                            Text(
                                                buildAnnotatedString {
                                                    append("总佣金")
                                                    withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.google_material_font_outlined_v4_0_0_0_original)))) {
                                                        append("\ue8fd")
                                                    }
                                                },
                                                fontSize = 12.sp,
                                                color = colorResource(id = R.color.grey_v3)
                                            )

                                            // commissionSum is formatted by the price helper
                                            // without a currency symbol; when it is null the
                                            // fallback is a plain "--" annotated string.
                                            Text(
                                                authInfo?.commissionSum?.buildAnnotatedForPrice(15.sp, showSymbol = false)
                                                    ?: buildAnnotatedString { append("--") },
                                                fontSize = 18.sp
                                            )
                                        }
                                        Spacer(
                                            modifier = Modifier
                                                .height(30.dp)
                                                .width(1.dp)
                                                .background(colorResource(id = R.color.grey2))
                                        )
                                        Column(
                                            verticalArrangement = Arrangement.spacedBy(5.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            Text(
                                                text = "服务费排名",
                                                fontSize = 12.sp,
                                                color = colorResource(id = R.color.grey_v3)
                                            )

                                            // The service-fee ranking follows the same
                                            // string-or-"--" rule as the commission ranking.
                                            Text(text = authInfo?.rankingOfDraw ?: "--", fontSize = 18.sp)
                                        }
                                        Spacer(
                                            modifier = Modifier
                                                .height(30.dp)
                                                .width(1.dp)
                                                .background(colorResource(id = R.color.grey2))
                                        )
                                        // Sets the second explanation pair, for the total service
                                        // fee; it uses the same dialog as the commission column.
                                        Column(
                                            modifier = Modifier.clickableNoRipple {
                                                dialogContent = Pair(
                                                    "总服务费",
                                                    "您在二级代理的佣金中抽取的服务费的总金额。"
                                                )
                                            },
                                            verticalArrangement = Arrangement.spacedBy(5.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            // Built the same way as the total-commission label:
                                            // the text, then the icon-font glyph in its own span.
                                            Text(
                                                buildAnnotatedString {
                                                    append("总服务费")
                                                    withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.google_material_font_outlined_v4_0_0_0_original)))) {
                                                        append("\ue8fd")
                                                    }
                                                },
                                                fontSize = 12.sp,
                                                color = colorResource(id = R.color.grey_v3)
                                            )

                                            // drawSum follows the same formatting and null
                                            // fallback as commissionSum.
                                            Text(
                                                authInfo?.drawSum?.buildAnnotatedForPrice(15.sp, showSymbol = false)
                                                    ?: buildAnnotatedString { append("--") },
                                                fontSize = 18.sp
                                            )
                                        }
                                    }
                                }
                                // Aligned to the top end of the card and shifted 15dp upward, into
                                // the card's 20dp top padding, so it sits above the centered
                                // column; it opens the balance list through its callback.
                                TextButton(
                                    onClick = { gotoBalanceListScreen() },
                                    shape = CircleShape,
                                    modifier = Modifier
                                        .offset(y = -15.dp)
                                        .align(Alignment.TopEnd)
                                        .padding(end = 5.dp)
                                ) {

                                }
                            }
                        }

                        // Navigation entries, each routed through its own callback parameter.
                        item {
                            Column {
                                ListItem(
                                    headlineContent = {

                                    },
                                    modifier = Modifier.clickable { gotoOrderListScreen() },
                                    leadingContent = {

                                    },
                                    trailingContent = {

                                    }
                                )
                                // padding(top = 1.dp) comes before clickable, so the 1dp strip
                                // lets the grey list background show as a divider and is not part
                                // of the click area.
                                ListItem(
                                    headlineContent = {

                                    },
                                    modifier = Modifier
                                        .padding(top = 1.dp)
                                        .clickable { gotoNewUserListScreen() },
                                    leadingContent = {

                                    },
                                    trailingContent = {

                                    }
                                )

                                // Uses the same 1dp top gap as the entry above it, followed by the
                                // sub-agency navigation.
                                ListItem(
                                    headlineContent = {

                                    },
                                    modifier = Modifier
                                        .padding(top = 1.dp)
                                        .clickable { gotoSubAgencyListScreen() },
                                    leadingContent = {

                                    },
                                    trailingContent = {

                                    }
                                )
                            }
                        }

                    }
                }
            }


        } else {
            // Shown while the user model is null or its userID is 0; it also consumes the Scaffold
            // insets, like the content branch does.
            WaitLoginScreen(
                Modifier
                    .fillMaxSize()
                    .consumeWindowInsets(paddingValues)
            )
        }
    }
}
