/*
 * Renders an agency "mine" page, showing either a wait-for-login screen or a swipe-refreshable
 * list built from an agency record fetched through AgencyMineViewModel. AgencyMineScreen owns
 * loading: refreshData calls getAgencyInfo, stores a success in viewModel.model and switches the
 * shared page state between CONTENT and ERROR. AgencyList and SubCompanyList resolve
 * AgencyMineViewModel through viewModel() and observe its model LiveData, so with the default
 * owner they redraw from the same record the screen stored. viewModel.pagerState picks which of
 * the two lists is shown. Navigation is handed to caller callbacks, while web pages, the login
 * screen and customer service are opened here directly.
 */
package com.alrezo.tornado.compose.agency.mine

import android.app.Activity.RESULT_OK
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material.icons.filled.ArrowRight
import androidx.compose.material.icons.filled.AssignmentInd
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.CorporateFare
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PlaylistAddCheck
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.Work
import androidx.compose.material.icons.filled.WorkHistory
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.ShareParam
import com.alrezo.tornado.compose.helper.ShareViewModel
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontShuHeiTiBold
import com.alrezo.tornado.web.WebViewActivity
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Gates the page on a logged-in user with a non-zero userID, loads agency data once if none is
 * cached, and hosts a header, an optional switcher and a crossfaded list inside a pull-to-refresh
 * container; every goto callback is passed down unchanged to the list that uses it.
 */
@Composable
fun AgencyMineScreen(
    modifier: Modifier = Modifier,
    viewModel: AgencyMineViewModel = viewModel(),
    shareViewModel: ShareViewModel = remember { ShareViewModel() },
    gotoQrcode: (ShareParam) -> Unit,
    gotoMyManageBranch: () -> Unit,
    gotoUpgradeAgency: () -> Unit,
    gotoAgencyInfo: () -> Unit,
    gotoUpperAgency: () -> Unit,
    gotoBranchManage: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null until a fetch succeeds, so every field read below falls back to a placeholder or hides
    // its row while it is null.
    val model by viewModel.model.observeAsState()
    // Starts at 0 before pagerState has a value, so the first list is shown by default.
    val pagerIndex by viewModel.pagerState.observeAsState(0)
    // A null user or a userID of 0 both count as logged out in the Scaffold body below.
    val userModel by fengViewModel.userModel.observeAsState()
    LaunchedEffect(userModel) {
    }
    // The initial page state is chosen once, on first composition: LOADING when no agency record
    // is held yet, CONTENT when one is already present, for example on returning to a screen whose
    // view model survived. Later changes to model do not recompute it; only refreshData writes it
    // afterwards.
    val stateData = remember { mutableStateOf(if (model == null) obtain(PageState.LOADING) else obtain(PageState.CONTENT)) }
    DefaultLoadingDialog(rememberLoadingState())

    // isRefreshing is set true by onRefresh and cleared by refreshData on both success and
    // failure, so the header indicator stops whichever way the fetch ends.
    val state = rememberUltraSwipeRefreshState()

    // Suspends on getAgencyInfo, which yields a Result. On success the page goes to CONTENT, the
    // indicator stops and the record is written into viewModel.model, which every observer here
    // redraws from. On failure the page goes to ERROR carrying the exception message, the
    // indicator stops and the previously stored record is left untouched.
    val refreshData: suspend () -> Unit = {
        val result = viewModel.getAgencyInfo()
        result.fold(onSuccess = {
            stateData.value = obtain(PageState.CONTENT)
            state.isRefreshing = false
            viewModel.model.value = it
        }, onFailure = {
            stateData.value = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
            state.isRefreshing = false
        })
    }
        // The top bar sits outside the login check, so it is shown in both the waiting and the
        // logged-in states.
        Scaffold(
            modifier = modifier,
            topBar = { AgencyMineTopBar() },
        ) { innerPadding ->
            if (userModel == null || userModel!!.userID == 0) WaitLoginScreen(
                Modifier
                    .fillMaxSize()
                    .consumeWindowInsets(innerPadding))
            else {
                // Keyed on Unit, this runs once each time the logged-in branch enters composition,
                // including right after the user logs in. It fetches only when no record is held,
                // so an existing record is not reloaded here; pull-to-refresh and retry reload it.
                LaunchedEffect(Unit) {
                    if (model == null) refreshData()
                }
                // Chooses the loading, error or content view from stateData; retry launches
                // refreshData in the screen's coroutine scope, so it survives only as long as this
                // composable.
                DefaultStateLayout(modifier = Modifier.consumeWindowInsets(innerPadding),
                    data = stateData.value,
                    retryCallBack = { scope.launch { refreshData() } }) {
                    // onRefresh sets isRefreshing before launching the fetch so the indicator is
                    // shown at once instead of after the coroutine starts.
                    UltraSwipeRefresh(
                        state = state,
                        onRefresh = {
                            state.isRefreshing = true
                            scope.launch { refreshData() }
                        },
                        onLoadMore = { },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2)),
                        loadMoreEnabled = true,
                        headerIndicator = {
                            defCircularBar()
                        },
                        footerIndicator = {
                            defCircularBar()
                        }
                    ) {
                        // Holds three items in order: the user header, the optional agency/branch
                        // switcher and the crossfaded list for the selected index.
                        LazyColumn(modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2)), content = {
                            item {
                                // Header row: the extra bottom padding stacks on the vertical
                                // padding, giving 10dp above and 40dp below.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(colorResource(id = R.color.white))
                                        .padding(vertical = 10.dp)
                                        .padding(bottom = 30.dp),
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    // Clipping is applied before the size, so the 48dp image is
                                    // drawn inside a circle; the avatar comes from the user model,
                                    // not the agency record.
                                    AsyncImage(
                                        model = userModel?.userImage,
                                        Modifier
                                            .padding(start = 20.dp, end = 10.dp)
                                            .clip(CircleShape)
                                            .size(48.dp)
                                    )
                                    // fillMaxWidth here takes the space left beside the avatar,
                                    // and the end padding keeps text 20dp from the edge.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(end = 20.dp)
                                    ) {
                                        // Falls back to an empty name while the user model is
                                        // null.
                                        Text(
                                            text = userModel?.userName ?: "",
                                            modifier = Modifier.padding(bottom = 5.dp),
                                            fontSize = 18.sp
                                        )
                                        // The Text color greys the label, while the span overrides
                                        // the color of the value only; "--" is shown when the
                                        // record or its field is null.
                                        Text(
                                            text = buildAnnotatedString {
                                                append("认证姓名：")
                                                withStyle(SpanStyle(color = colorResource(id = R.color.black_v1))) {
                                                    append(model?.agencyName ?: "--")
                                                }
                                            },
                                            color = colorResource(id = R.color.grey_v3),
                                            fontSize = 14.sp
                                        )
                                        // Same label/value styling as the line above, using the
                                        // record's auth datetime.
                                        Text(
                                            text = buildAnnotatedString {
                                                append("认证时间：")
                                                withStyle(SpanStyle(color = colorResource(id = R.color.black_v1))) {
                                                    append(model?.authDatetime ?: "--")
                                                }
                                            },
                                            color = colorResource(id = R.color.grey_v3),
                                            fontSize = 14.sp
                                        )
                                    }
                                }
                            }
                            item {
                                // The agency / branch switcher is only offered to branch members
                                if (model?.branchType == 1 || model?.branchType == 2) {
                                    // Two pill buttons centred with 15dp between them; each writes
                                    // its index into pagerState, which drives both their highlight
                                    // and the crossfade below.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(colorResource(id = R.color.white))
                                            .padding(bottom = 10.dp),
                                        horizontalArrangement = Arrangement.spacedBy(15.dp, Alignment.CenterHorizontally)
                                    ) {
                                        // Selected when pagerIndex is 0: primary text, primary
                                        // border and a primary fill at 20% alpha. Clipping comes
                                        // before clickable so the touch ripple stays inside the
                                        // circle, and padding is applied last so it sits inside
                                        // the border and fill.
                                        Text(
                                            text = "代理商",
                                            color = if (pagerIndex == 0) MaterialTheme.colorScheme.primary else colorResource(id = R.color.carbon_grey_700),
                                            modifier = Modifier
                                                .clip(CircleShape)
                                                .clickable { viewModel.pagerState.value = 0 }
                                                .border(
                                                    1.dp,
                                                    if (pagerIndex == 0) MaterialTheme.colorScheme.primary else colorResource(id = R.color.carbon_grey_300),
                                                    CircleShape
                                                )
                                                .background(if (pagerIndex == 0) MaterialTheme.colorScheme.primary.copy(alpha = 0.2f) else colorResource(id = R.color.white))
                                                .padding(horizontal = 25.dp, vertical = 10.dp)
                                        )
                                        // Mirror of the first pill for index 1: tapping writes 1
                                        // into pagerState and the highlight follows pagerIndex ==
                                        // 1.
                                        Text(
                                            text = "分公司",
                                            color = if (pagerIndex == 1) MaterialTheme.colorScheme.primary else colorResource(id = R.color.carbon_grey_700),
                                            modifier = Modifier
                                                .clip(CircleShape)
                                                .clickable { viewModel.pagerState.value = 1 }
                                                .border(
                                                    1.dp,
                                                    if (pagerIndex == 1) MaterialTheme.colorScheme.primary else colorResource(id = R.color.carbon_grey_300),
                                                    CircleShape
                                                )
                                                .background(if (pagerIndex == 1) MaterialTheme.colorScheme.primary.copy(alpha = 0.2f) else colorResource(id = R.color.white))
                                                .padding(horizontal = 25.dp, vertical = 10.dp)
                                        )
                                    }
                                }
                            }
                            item {
                                // Animates between the two lists whenever pagerIndex changes
                                // instead of swapping them instantly.
                                Crossfade(
                                    targetState = pagerIndex,
                                    label = "",
                                ) {
                                    // Only 0 maps to AgencyList; any other value, for example 1 or
                                    // 2, falls through to SubCompanyList.
                                    when (it) {
                                        // The lambda dereferences shareParam with !!, so it
                                        // depends on shareParam being set when it runs; AgencyList
                                        // calls it directly only after checking shareParam is
                                        // non-null, and otherwise passes it to
                                        // shareViewModel.generateQRCode.
                                        0 -> AgencyList(
                                            shareViewModel = shareViewModel,
                                            onShowQrcode = { gotoQrcode(shareViewModel.shareParam!!) },
                                            gotoMyManageBranch = gotoMyManageBranch,
                                            gotoUpgradeAgency = gotoUpgradeAgency,
                                            gotoAgencyInfo = gotoAgencyInfo,
                                            gotoUpperAgency = gotoUpperAgency
                                        )

                                        else -> SubCompanyList(
                                            gotoBranchManage = gotoBranchManage
                                        )
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }
/**
 * Agency entries: the promo-code item with login and QR generation, rows shown only for certain
 * record values, fixed web article links and customer service.
 */
@Composable
private fun AgencyList(
    modifier: Modifier = Modifier,
    viewModel: AgencyMineViewModel = viewModel(),
    shareViewModel: ShareViewModel = viewModel(),
    onShowQrcode: () -> (Unit),
    gotoMyManageBranch: () -> (Unit),
    gotoUpgradeAgency: () -> (Unit),
    gotoAgencyInfo: () -> (Unit),
    gotoUpperAgency: () -> (Unit)
) {
    // Needed by QR generation, the login intent and the web page intents below.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val model by viewModel.model.observeAsState()
    // The same dialog state is handed to shareViewModel.generateQRCode, so that call can drive the
    // dialog this composable shows.
    val loadingDialogState = rememberLoadingState()
    DefaultLoadingDialog(loadingDialogState)
    // Reuses a share parameter already held by shareViewModel; only when none is held does it show
    // the dialog and generate one asynchronously.
    val generateQRCode: () -> Unit = {
        if (shareViewModel.shareParam != null) {
            // Nothing needs loading when the parameter is cached, so the dialog is kept hidden
            // before the QR screen opens.
            loadingDialogState.show = false
            onShowQrcode()
        } else {
            // Shown before the coroutine is launched so the dialog appears while generation is
            // still pending.
            loadingDialogState.show = true
            scope.launch {
                shareViewModel.generateQRCode(loadingDialogState, context, onShowQrcode)
            }
        }
    }

    // Receives the result of the login screen started from the promo-code item and resumes QR
    // generation from there.
    val onLauncherComplete = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            if (it.resultCode == RESULT_OK) {
                // Login is checked again because a RESULT_OK alone does not mean the session now
                // exists.
                if (FengSettings.isLogin()) {
                    // getIntExtra returns 0 when the extra is missing, and the safe call gives
                    // null when the result has no data intent.
                    val type: Int? = it.data?.getIntExtra("extra_type_int", 0)
                    // Only type 1 resumes QR generation; 0, null and any other value end here with
                    // no action.
                    when (type) {
                        1 -> {
                            // Goes through the same cached-or-generate path as a tap made while
                            // logged in.
                            generateQRCode()
                        }
                    }
                }
            }
        }
    )
    // Top-start box around the column of rows.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Rows stack from the top in a fixed order; conditional rows simply drop out and the rows
        // after them move up.
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.grey_v2)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Promo-code entry, the only row whose tap checks login state before acting.
            ListItem(
                headlineContent = {
                    Text("我的推广码`")
                },
                leadingContent = {
                    Icon(imageVector = Icons.Filled.QrCode2, contentDescription = null)
                },
                trailingContent = {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowRight,
                        contentDescription = null,
                    )
                },
                modifier = Modifier
                    .clickable(
                        onClick = {
                            if (!FengSettings.isLogin()) {
                                // Tells the user why the login screen is about to open.
                                ToastUtil.showToast("请先登录")
                                // Started through the result launcher so that returning from login
                                // lands in onLauncherComplete above.
                                onLauncherComplete.launch(
                                    LoginV2Activity.newIntent(
                                        context,
                                        true,
                                        1,
                                    )
                                )
                            } else {
                                // Logged in already, so the QR code is shown or generated at once.
                                generateQRCode()
                            }
                        }
                    ),
            )

            // Shown only when the managed-branch count is above zero; a null record or a null
            // count is treated as 0 and hides the row.
            if ((model?.manageBranches ?: 0) > 0) {
                ListItem(
                    headlineContent = {
                        Text("我是分公司管理员")
                    },
                    leadingContent = {
                        Icon(
                            imageVector = Icons.Filled.SupportAgent,
                            contentDescription = "Localized description",
                        )
                    },
                    trailingContent = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Repeats the same null-to-0 fallback as the visibility check, so a
                            // shown row always has a number.
                            Text(
                                text = (model?.manageBranches ?: 0).toString(),
                                fontSize = 15.sp,
                            )
                            Icon(
                                painter = painterResource(R.drawable.ic_outline_keyboard_arrow_right_24),
                            )
                        }
                    },
                    modifier = Modifier
                        .clickable(
                            onClick = gotoMyManageBranch,
                        ),
                )
            }
            // The upgrade row appears only when branchType is neither 1 nor 2, which includes the
            // case where no record has loaded yet.
            if (model?.branchType != 1 && model?.branchType != 2) {
                // The headline is painted with a two-colour linear gradient brush instead of a
                // flat text color.
                ListItem(
                    headlineContent = {
                        Text(
                            text = "升级分公司合伙人",
                            fontSize = 17.sp,
                            fontFamily = FontFamily(getFontShuHeiTiBold(context)),
                            style = TextStyle(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color(0xFF26BD71),
                                        Color(0xFF4D6AFF)
                                    )
                                )
                            ),
                        )
                    },
                    leadingContent = {
                        Icon(
                            imageVector = Icons.Filled.BarChart,
                            contentDescription = "Localized description",
                        )
                    },
                    trailingContent = {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowRight,
                            contentDescription = "Localized description",
                        )
                    },
                    modifier = Modifier
                        .clickable(
                            onClick = gotoUpgradeAgency,
                        ),
                )
            }
            // Opens the agency information screen through the caller's callback.
            ListItem(
                headlineContent = {
                    Text("我要代理")
                },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.AssignmentInd,
                        contentDescription = "Localized description",
                    )
                },
                trailingContent = { Text("") },
                modifier = Modifier
                    .clickable(
                        onClick = gotoAgencyInfo,
                    ),
            )
            // Opens a fixed article page in WebViewActivity, started straight from the composition
            // context.
            ListItem(
                headlineContent = { Text("业管升级条件") },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.FastForward,
                        contentDescription = "Localized description",
                    )
                },
                trailingContent = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // An empty text placed before the arrow in the trailing slot.
                        Text("")
                        Icon(
                            Icons.Filled.ArrowRight,
                            contentDescription = "Localized description",
                        )
                    }
                },
                modifier = Modifier
                    .clickable(
                        onClick = {
                            val intent =
                                WebViewActivity.newIntent(
                                    context,
                                    "https://www.portal.example/system_article_index.html?keyID=62",
                                )
                            context.startActivity(intent)
                        },
                    ),
            )
            // Another fixed article page, built and started the same way as the row above.
            ListItem(
                headlineContent = { Text("合伙人升级条件") },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.WorkHistory,
                        contentDescription = "Localized description",
                    )
                },
                trailingContent = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("")
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowRight,
                            contentDescription = "Localized description",
                        )
                    }
                },
                modifier = Modifier
                    .clickable(
                        onClick = {
                            val intent =
                                WebViewActivity.newIntent(
                                    context,
                                    "https://www.portal.example/system_article_index.html?keyID=81",
                                )
                            context.startActivity(intent)
                        },
                    ),
            )
            // Needs hasUpAgency to be exactly true; both false and null hide the approval row.
            if (model?.hasUpAgency == true) {
                ListItem(
                    headlineContent = { Text("合伙人审批") },
                    leadingContent = {
                        Icon(
                            imageVector = Icons.Filled.PlaylistAddCheck,
                            contentDescription = "Localized description",
                        )
                    },
                    trailingContent = {
                        Icon(
                            Icons.Filled.KeyboardArrowRight,
                            contentDescription = "Localized description",
                        )
                    },
                    modifier = Modifier
                        .clickable(
                            onClick = gotoUpperAgency,
                        ),
                )
            }
            // Customer service only calls fengViewModel.getServiceIM; nothing here waits for or
            // reacts to its outcome.
            ListItem(
                headlineContent = { Text("在线客服") },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.Forum,
                        contentDescription = "Localized description",
                    )
                },
                trailingContent = {
                    Icon(
                        Icons.Filled.KeyboardArrowRight,
                        contentDescription = "Localized description",
                    )
                },
                modifier = Modifier
                    .clickable(
                        onClick = {
                            fengViewModel.getServiceIM()
                        },
                    ),
            )
        }
    }

}

/**
 * Branch entries: branch management, two article pages and customer service. The record is read
 * only to choose the article on the "how to manage" row.
 */
@Composable
private fun SubCompanyList(
    modifier: Modifier = Modifier,
    viewModel: AgencyMineViewModel = viewModel(),
    gotoBranchManage: () -> (Unit)
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Observed only for branchProvince, which picks the article ID further down.
    val model by viewModel.model.observeAsState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Delegates to the caller, like the management row in AgencyList.
        ListItem(
            headlineContent = { Text("我的分公司") },
            leadingContent = {
                Icon(
                    imageVector = Icons.Filled.CorporateFare,
                    contentDescription = "Localized description",
                )
            },
            trailingContent = {
                Icon(
                    Icons.Filled.KeyboardArrowRight,
                    contentDescription = "Localized description",
                )
            },
            modifier = Modifier
                .clickable(
                    onClick = gotoBranchManage,
                ),
        )
        // Fixed article page opened in WebViewActivity.
        ListItem(
            headlineContent = { Text("分公司升级条件") },
            leadingContent = {
                Icon(
                    imageVector = Icons.Filled.FastForward,
                    contentDescription = "Localized description",
                )
            },
            trailingContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("")
                    Icon(
                        Icons.Filled.ArrowRight,
                        contentDescription = "Localized description",
                    )
                }
            },
            modifier = Modifier
                .clickable(
                    onClick = {
                        val intent = WebViewActivity.newIntent(
                            context,
                            "https://www.portal.example/system_article_index.html?keyID=82"
                        )
                        context.startActivity(intent)
                    },
                ),
        )
        // Article chosen by record: a record with a non-null branchProvince opens keyID=80, while
        // a null province or no record at all opens keyID=79.
        ListItem(
            headlineContent = { Text("如何管理分公司") }, leadingContent = {
                Icon(
                    imageVector = Icons.Filled.Work,
                    contentDescription = "Localized description",
                )
            }, trailingContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("")
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowRight,
                        contentDescription = "Localized description",
                    )
                }
            }, modifier = Modifier
                .clickable(
                    onClick = {
                        val intent =
                            WebViewActivity.newIntent(
                                context,
                                "https://www.portal.example/system_article_index.html?keyID=" + if (model?.branchProvince != null) "80" else "79",
                            )
                        context.startActivity(intent)
                    },
                ),
        )
        // Same customer-service action as in AgencyList.
        ListItem(headlineContent = { Text("在线客服") },
            leadingContent = {
                Icon(
                    imageVector = Icons.Filled.Forum,
                    contentDescription = "Localized description",
                )
            },
            trailingContent = {
                Icon(
                    Icons.Filled.KeyboardArrowRight,
                    contentDescription = "Localized description",
                )
            },
            modifier = Modifier
                .clickable(
                    onClick = {
                        fengViewModel.getServiceIM()
                    },
                ),
        )
    }
}
