/*
 * Shows one agency's profile: a chosen branch agency when dest.userId is set, or the current
 * user's upper-level agency when it is null. The data lives in AgencyInfoViewModel flows. The
 * branch detail goes into model.model and is read here as statistics, while the upper-level call
 * fills agencyModel and extInfo. A suspend refreshData lambda picks the request by dest.userId,
 * writes the result back into those flows and moves pageState between LOADING, CONTENT and ERROR.
 * It runs once on entry when nothing is cached and again from the state layout's retry, and all
 * agency content is gated on a logged-in user.
 */
package com.lornera.app.v3.agency.mine

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.buildAnnotatedForPrice
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.getFengViewModel
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * 代理信息
 */
@Composable
fun AgencyInfoScreen(
    dest: AgencyInfoDest,
    modifier: Modifier = Modifier,
    model: AgencyInfoViewModel = viewModel()
) {
    val context = LocalContext.current
    // Composition-bound scope used only by the retry callback, so a retry still running is
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Current user taken from a shared view model; its userID later decides whether agency content
    // or the login wait screen is drawn.
    val userContent = getFengViewModel().userModel.collectAsState().value
    // Each flow is collected as Compose state, so the writes refreshData makes into these same
    // flows recompose the screen without further wiring.
    val statistics = model.model.collectAsState().value
    // agency and extInfo are filled together by the upper-level request, while statistics only
    // comes from the branch request.
    val agency = model.agencyModel.collectAsState().value
    val extInfo = model.extInfo.collectAsState().value

    // Computed once from the values present at first composition and never recomputed by remember.
    // If either cached result already exists, for example when the view model survived, the page
    // opens straight at CONTENT. After that only refreshData changes it.
    val pageState = remember {
        mutableStateOf(if (statistics == null && agency == null) PageState.LOADING.obtain() else PageState.CONTENT.obtain())
    }
    val lazyListState = rememberLazyListState()
    // Its isRefreshing flag is cleared by refreshData on both outcomes, and the pull gesture
    // itself is disabled further down.
    val refreshState = rememberUltraSwipeRefreshState()
    // Keyed on dest, model and refreshState so a new destination gets a lambda capturing the new
    // userId. pageState is remembered without keys, so the same state object is shared across such
    // rebuilds.
    val refreshData = remember(dest, model, refreshState) {
        // A suspend lambda is returned rather than launched, which lets callers choose the
        // coroutine: LaunchedEffect for the first load and scope.launch for retry.
        suspend {
            // A non-null userId asks for that branch agency's detail; null asks for the current
            // user's upper-level agency.
            if (dest.userId != null) {
                // The call returns a Result, and onFailure and onSuccess each run only for the
                // matching outcome, so exactly one of the two blocks updates state per call.
                model.branchAgencyDetail(dest.userId)
                    .onFailure {
                        // The throwable's message feeds the error layout; data already held in the
                        // flows is left as it was.
                        pageState.value =
                            PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        // isRefreshing is reset in every outcome of both requests so the refresh
                        // state never stays on after a call ends.
                        refreshState.isRefreshing = false
                    }
                    .onSuccess {
                        // CONTENT is set before the data write, and both are snapshot state, so
                        // the next frame shows the content layout already holding the new data.
                        pageState.value =
                            PageState.CONTENT.obtain()
                        refreshState.isRefreshing = false
                        // Only model.model is written on this path, so the statistics-based header
                        // and totals row update while agencyModel keeps whatever it held.
                        model.model.value = it
                    }
            } else {
                // lordAgency's result carries two parts: content becomes agency for the header and
                // service-fee row, and extInfo feeds the info dialog.
                model.lordAgency()
                    .onFailure {
                        pageState.value =
                            PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        refreshState.isRefreshing = false
                    }
                    .onSuccess {
                        pageState.value =
                            PageState.CONTENT.obtain()
                        refreshState.isRefreshing = false
                        // Both flows are written from the same result, so the dialog text always
                        // belongs to the agency currently shown.
                        model.agencyModel.value = it.content
                        model.extInfo.value = it.extInfo
                    }
            }
        }
    }
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingState)

    // Title and body for the info dialog; null means no dialog. The info action sets it, and
    // dismissing or pressing OK clears it.
    val tipState = remember {
        mutableStateOf<Pair<String, String>?>(null)
    }
    // The dialog is composed only while tipState is non-null, so clearing it removes the dialog on
    // the next recomposition. The container is transparent and the white fill comes from the
    // modifier using the same 10.dp rounded shape, so both outlines line up.
    tipState.value?.let { content ->
        AlertDialog(
            onDismissRequest = { tipState.value = null },
            confirmButton = {
                TextButton(onClick = { tipState.value = null }) {
                    // The OK label is the platform's own string resource.
                    Text(text = stringResource(id = android.R.string.ok))
                }
            },
            modifier = Modifier.background(
                colorResource(id = R.color.white),
                shape = RoundedCornerShape(10.dp)
            ),
            title = {
                Text(text = content.first)
            },
            text = {
                Text(text = content.second)
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent
        )
    }

    // Read during composition because composition locals cannot be read inside onClick; with no
    // owner present the safe calls make the back button do nothing.
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(text = "${if (dest.userId == null) "上级" else ""}代理信息")
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = {
                        backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                    }) {
                        Icon(
                            imageVector = Icons.Outlined.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    if (dest.userId == null)
                        IconButton(onClick = {
                            if (extInfo != null) {
                                // The info action exists only for the upper-level view. Missing or
                                // non-String entries fall back to defaults; for example, no
                                // tipTitle and tipContent "abc" gives ("上级代理", "abc"). While
                                // extInfo is still null the tap does nothing.
                                tipState.value =
                                    (extInfo["tipTitle"] as? String ?: "上级代理") to
                                            (extInfo["tipContent"] as? String ?: "--")
                            }
                        }) {
                            Icon(
                                imageVector = Icons.Outlined.Info,
                                contentDescription = null
                            )
                        }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white)
                )
            )
        }
    ) {
        // Content needs a user with a non-zero userID; a null user or userID 0 shows
        // WaitLoginScreen instead and no request is made.
        if (userContent != null && userContent.userID != 0) {
            // Keyed on Unit, so it runs once each time this branch enters composition. statistics
            // and agency are the values captured then, so a cached result skips the request.
            LaunchedEffect(Unit) {
                if (statistics == null && agency == null) refreshData()
            }
            // DefaultStateLayout chooses loading, error or content from pageState; its retry
            // lambda launches refreshData in the screen scope because it runs outside any effect.
            DefaultStateLayout(
                Modifier
                    .padding(it)
                    .fillMaxSize(),
                pageState.value,
                { scope.launch { refreshData() } }
            ) {
                BoxWithBackToTopButton(lazyListState = lazyListState) {
                    // The refresh gesture is disabled and both indicator slots draw nothing.
                    UltraSwipeRefresh(
                        state = refreshState,
                        onRefresh = {},
                        onLoadMore = {},
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2)),
                        refreshEnabled = false,
                        loadMoreEnabled = true,
                        headerIndicator = {
                        },
                        footerIndicator = {
                        }
                    ) {
                        // Each header field reads statistics first and falls back to agency, so
                        // one layout serves both the branch and the upper-level result.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(id = R.color.white))
                        ) {
                            Row {
                                // clip runs first, so the image, border and grey fill all follow
                                // the same 40.dp circle inside the 10.dp padding.
                                AsyncImage(
                                    model = (statistics?.userImage ?: agency?.userImage),
                                    modifier = Modifier
                                        .padding(10.dp)
                                        .size(40.dp)
                                        .clip(CircleShape)
                                        .border(
                                            1.dp,
                                            colorResource(id = R.color.grey_v2),
                                            CircleShape
                                        )
                                        .background(
                                            colorResource(id = R.color.grey_v2),
                                            CircleShape
                                        )
                                )
                                Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                                    // The name falls back to an empty string when neither result
                                    // has one, keeping the row height stable.
                                    Text(
                                        text = statistics?.userName ?: agency?.userName ?: "",
                                        fontSize = 18.sp
                                    )
                                    Text(
                                        text = buildAnnotatedString {
                                            // The label is drawn grey, while the appended value
                                            // keeps the Text's default colour.
                                            withStyle(SpanStyle(color = colorResource(id = R.color.grey_v3))) {
                                                append("认证名：")
                                            }
                                            append(
                                                (statistics?.agencyName ?: agency?.agencyName)
                                                    .toString()
                                            )
                                        },
                                        fontSize = 14.sp
                                    )
                                    Text(
                                        text = buildAnnotatedString {
                                            withStyle(SpanStyle(color = colorResource(id = R.color.grey_v3))) {
                                                append("手机号码：")
                                            }
                                            // The same phone value is used for the link target and
                                            // the visible text, so the shown number is the one
                                            // dialled.
                                            val phone =
                                                (statistics?.agencyPhone ?: agency?.agencyPhone)
                                            // withLink attaches a LinkAnnotation.Url, and Text
                                            // opens it through the platform UriHandler on tap,
                                            // which hands tel: URIs to the dialer.
                                            withLink(
                                                LinkAnnotation.Url("tel:${phone}")
                                            ) {
                                                withStyle(
                                                    SpanStyle(textDecoration = TextDecoration.Underline)
                                                ) {
                                                    append(phone.toString())
                                                }
                                            }
                                        },
                                        fontSize = 14.sp
                                    )
                                    // The auth time comes only from statistics, so this line is
                                    // left out for the upper-level view and whenever authDatetime
                                    // is null.
                                    statistics?.authDatetime?.let {
                                        Text(
                                            text = buildAnnotatedString {
                                                withStyle(SpanStyle(color = colorResource(id = R.color.grey_v3))) {
                                                    append("认证时间：")
                                                }
                                                append(it)
                                            },
                                            fontSize = 14.sp
                                        )
                                    }
                                }
                            }

                            // The branch totals row appears only once statistics is loaded and
                            // holds three centred columns spaced 15.dp apart.
                            if (statistics != null)
                                Row(
                                    modifier = Modifier
                                        .padding(top = 10.dp)
                                        .padding(vertical = 15.dp)
                                        .align(Alignment.CenterHorizontally),
                                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    Column(
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.spacedBy(5.dp)
                                    ) {
                                        Text(
                                            text = "总销售额(¥)",
                                            color = colorResource(id = R.color.grey_v3),
                                            fontSize = 13.sp
                                        )
                                        // 13.sp is passed into the helper while the Text itself
                                        // uses 18.sp. If the helper returns null, the elvis shows
                                        // an empty AnnotatedString instead.
                                        Text(
                                            text = buildAnnotatedForPrice(
                                                statistics.salesSum,
                                                13.sp
                                            ) ?: AnnotatedString.Builder()
                                                .toAnnotatedString(),
                                            fontSize = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.rubik)),
                                        )
                                    }

                                    Column(
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.spacedBy(5.dp)
                                    ) {
                                        Text(
                                            text = "总佣金(¥)",
                                            color = colorResource(id = R.color.grey_v3),
                                            fontSize = 13.sp
                                        )
                                        // Same pattern as the sales total: a null helper result
                                        // falls back to empty text rather than a placeholder.
                                        Text(
                                            text = buildAnnotatedForPrice(
                                                statistics.commissionSum,
                                                13.sp
                                            )
                                                ?: AnnotatedString.Builder()
                                                    .toAnnotatedString(),
                                            fontSize = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.rubik)),
                                        )
                                    }

                                    Column(
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.spacedBy(5.dp)
                                    ) {
                                        Text(
                                            text = "总拉新数",
                                            color = colorResource(id = R.color.grey_v3),
                                            fontSize = 13.sp
                                        )
                                        // toInt() drops any fractional part when the value is
                                        // floating-point; for example, 12.7 is shown as "12".
                                        Text(
                                            text = statistics.newRegistrationSum.toInt().toString(),
                                            fontSize = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.rubik)),
                                        )
                                    }

                                }
                            // The upper-level row appears only once agency is loaded. If both
                            // results are present, both rows are shown one under the other.
                            if (agency != null)
                                Row(
                                    modifier = Modifier
                                        .padding(top = 10.dp)
                                        .padding(vertical = 15.dp)
                                        .align(Alignment.CenterHorizontally),
                                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    Column(
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.spacedBy(5.dp)
                                    ) {
                                        Text(
                                            text = "服务费排名",
                                            color = colorResource(id = R.color.grey_v3),
                                            fontSize = 13.sp
                                        )
                                        // The ranking is shown as given, with "--" when it is
                                        // absent.
                                        Text(
                                            text = agency.rankingOfDraw ?: "--",
                                            fontSize = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.rubik)),
                                        )
                                    }

                                    Column(
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.spacedBy(5.dp)
                                    ) {
                                        Text(
                                            text = "总服务费(¥)",
                                            color = colorResource(id = R.color.grey_v3),
                                            fontSize = 13.sp
                                        )
                                        // A null drawSum skips the helper through let, and both a
                                        // null drawSum and a null helper result end in empty text.
                                        Text(
                                            text = agency.drawSum?.let {
                                                buildAnnotatedForPrice(it, 13.sp)
                                            } ?: AnnotatedString.Builder().toAnnotatedString(),
                                            fontSize = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.rubik)),
                                        )
                                    }

                                    Column(
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.spacedBy(5.dp)
                                    ) {
                                        Text(
                                            text = "已缴服务费(¥)",
                                            color = colorResource(id = R.color.grey_v3),
                                            fontSize = 13.sp
                                        )
                                        // Same null handling as the total service fee, applied to
                                        // drawSumForMe.
                                        Text(
                                            text = agency.drawSumForMe?.let {
                                                buildAnnotatedForPrice(it, 13.sp)
                                            } ?: AnnotatedString.Builder().toAnnotatedString(),
                                            fontSize = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.rubik)),
                                        )
                                    }

                                }

                            // The double padding stacks, giving 10.dp above and 20.dp below the
                            // contact button.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 10.dp)
                                    .padding(vertical = 10.dp)
                                    .background(color = colorResource(id = R.color.white))
                            ) {
                                Row(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceEvenly
                                ) {
                                    // Read during composition so the onClick lambda can use it;
                                    // composition locals are not readable from click callbacks.
                                    val uriHandler = LocalUriHandler.current
                                    // Builds the tel: URI from the same statistics-then-agency
                                    // fallback as the header phone, so the button dials the number
                                    // shown above.
                                    OutlinedButton(
                                        onClick = {
                                            uriHandler.openUri("tel:${statistics?.agencyPhone ?: agency?.agencyPhone}")
                                        },
                                        shape = CircleShape
                                    ) {
                                        Text(text = "联系TA")
                                    }
                                }
                            }

                            // This hint appears only for the upper-level view, matching the title
                            // prefix and the info action.
                            if (dest.userId == null)
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            top = 20.dp,
                                            bottom = 10.dp
                                        ),
                                    contentAlignment = Alignment.BottomCenter,
                                ) {
                                    Text(
                                        text = "您可以联系上级代理，向其请教代理推广经验，获取更多利润。",
                                        color = colorResource(id = R.color.grey_v4),
                                        fontSize = 12.sp
                                    )
                                }
                        }
                    }
                }
            }
        } else {
            // The scaffold padding is applied so the login wait screen sits below the top bar
            // rather than under it.
            WaitLoginScreen(Modifier
                .padding(it)
                .fillMaxSize())
        }
    }
}
