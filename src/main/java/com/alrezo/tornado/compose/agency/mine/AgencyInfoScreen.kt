/*
 * Shows one agency's profile screen in Compose. The destination picks the data source: with no
 * user id it loads the superior agency and its extra tip info, and otherwise it loads statistics
 * for the given branch agency. A remembered suspend refresh lambda calls the view model, writes
 * the result into the view model's LiveData, and moves a remembered page state between loading,
 * content and error. The composable observes that LiveData, so each write recomposes the header,
 * the statistics or agency row and the call button. Data is fetched only once a logged-in user is
 * present and only when neither LiveData holds a value, so data the view model already holds is
 * shown without a reload.
 */
package com.alrezo.tornado.compose.agency.mine

import android.annotation.SuppressLint
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.buildAnnotatedForPrice
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.BranchStatistics
import com.alrezo.tornado.model.bean.SubAgency
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.getFengViewModel
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Takes the destination whose nullable userId selects superior-agency or branch-agency mode; the
 * view model defaults to the one obtained from viewModel(), so the data it holds lives beyond a
 * single composition.
 */
@SuppressLint("RestrictedApi")
@Composable
fun AgencyInfoScreen(dest: AgencyInfoDest, modifier: Modifier = Modifier, viewModel: AgencyInfoViewModel = viewModel()) {
    val context = LocalContext.current
    // Scope tied to this composition, used only by the retry button, because onRetry is a plain
    // lambda and cannot call the suspend refresh directly.
    val scope = rememberCoroutineScope()

    // Login state comes from a shared view model; a null value or a userID of 0 shows the
    // wait-login screen instead of the content.
    val userState: State<UserBean.Content?> = getFengViewModel().userModel.observeAsState()

    // Branch-mode data, written only on the branchAgencyDetail path and read for the header, the
    // auth time and the sales, commission and registration totals.
    val statisticsState: State<BranchStatistics?> = viewModel.model.observeAsState()
    // Superior-mode data; the header falls back to these fields whenever the statistics value is
    // null.
    val agencyState: State<SubAgency?> = viewModel.agencyModel.observeAsState()
    // Extra key/value info returned with the superior agency; only the tipTitle and tipContent
    // keys are read, for the help dialog.
    val extInfoState: State<Map<String, Any>?> = viewModel.extInfo.observeAsState()

    // Computed once, on first composition: LOADING when the view model holds neither model,
    // CONTENT when either is already present. After that, only the refresh lambda changes it.
    val pageState = remember {
        mutableStateOf(
            if (statisticsState.value == null && agencyState.value == null) {
                PageState.LOADING.obtain()
            } else {
                PageState.CONTENT.obtain()
            }
        )
    }
    val listState = rememberLazyListState()
    DefaultLoadingDialog(loadingState = rememberLoadingState())
    // The refresh lambda resets isRefreshing to false on both the failure and the success outcome.
    val refreshState = rememberUltraSwipeRefreshState()

    // Without a user id the superior agency is loaded, otherwise the given branch agency's statistics
    val refreshData = remember(viewModel, dest, refreshState) {
        // Each branch inspects a Result. A failure sets ERROR with the exception message, and a
        // success sets CONTENT and publishes the data. A Result is either a failure or a success,
        // so exactly one of the two blocks runs.
        val refresh: suspend () -> Unit = {
            if (dest.userId == null){
                // Superior mode: one success payload carries both the agency content and the
                // extInfo map used by the help button.
                viewModel.lordAgency().apply {
                    exceptionOrNull()?.let {
                        // The error data built from the exception message is what
                        // DefaultStateLayout shows with its retry option.
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        refreshState.isRefreshing = false
                    }
                    if (isSuccess) {
                        // Both reads use the same payload; the non-null assertions follow the
                        // isSuccess check on the line above.
                        val agency = getOrNull()!!.content
                        val extInfo = getOrNull()!!.extInfo
                        pageState.value = PageState.CONTENT.obtain()
                        refreshState.isRefreshing = false
                        (viewModel.agencyModel as MutableLiveData<SubAgency?>).value = agency
                        // The line above casts agencyModel to MutableLiveData in order to write
                        // it, while extInfo is assigned without a cast, so its declared type
                        // already allows writes.
                        viewModel.extInfo.value = extInfo
                    }
                }
            } else {
                // Branch mode: the null check above smart-casts dest.userId to non-null for this
                // call.
                viewModel.branchAgencyDetail(dest.userId).apply {
                    exceptionOrNull()?.let {
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        refreshState.isRefreshing = false
                    }
                    if (isSuccess) {
                        val data = getOrNull()
                        pageState.value = PageState.CONTENT.obtain()
                        refreshState.isRefreshing = false
                        // A success whose payload is null is stored as-is, which hides the
                        // statistics row and leaves the header to fall back to agency data.
                        viewModel.model.value = data
                    }
                }
            }
        }
        // The lambda itself is the remembered value. It is rebuilt only when the view model,
        // destination or swipe state changes, so the first-load effect and the retry button call
        // the same instance.
        refresh
    }

    // Holds the help dialog's title and body; null means no dialog is shown.
    val popupState = remember {
        mutableStateOf<Pair<String,String>?>(null)
    }
    // The dialog is composed only while a pair is set, so the non-null assertions in its title and
    // text slots read a value checked on this same pass. Confirming or dismissing clears the pair
    // and removes the dialog.
    if (popupState.value != null) {
        // One 10dp shape serves as both the background shape and the dialog shape, and the
        // container is transparent, so the white rounded background is what shows.
        val shape = RoundedCornerShape(10.dp)
        AlertDialog(
            onDismissRequest = { popupState.value = null },
            modifier = Modifier
                .background(colorResource(id = R.color.white), shape),
            confirmButton = {
                TextButton(onClick = {
                    popupState.value = null
                }) { Text("确定") }
            },
            title = {
                Text(popupState.value!!.first)
            },
            text = {
                Text(popupState.value!!.second)
            },
            shape = shape,
            containerColor = Color.Transparent
        )
    }

    // The title text depends on whether userId is null, and the help action appears only in
    // superior mode.
    Scaffold(modifier = modifier, topBar = {
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current
        TopAppBar(title = { Text(if (dest.userId == null) "上级代理信息" else "代理信息") }, modifier = Modifier.fillMaxWidth(), navigationIcon = {
            IconButton(onClick = { backDispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                // Back goes through the activity's back dispatcher; with no owner in composition,
                // the safe calls make the click do nothing.
                Text("<")
            }
        }, actions = {
            if (dest.userId == null) {
                IconButton(onClick = {
                    extInfoState.value?.run {
                        // Builds the title/body pair from extInfo. A missing key or a non-String
                        // value falls back to a default string, and a still-null extInfo makes the
                        // click do nothing.
                        popupState.value = (this["tipTitle"] as? String ?: "上级代理") to (this["tipContent"] as? String ?: "--")
                    }
                }) {
                    Text("?")
                }
            }
        }, windowInsets = WindowInsets.statusBars, colors = TopAppBarDefaults.largeTopAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)))
    }) { innerPadding ->
        if (userState.value == null || userState.value?.userID == 0) {
            // Shown while no user is logged in; the data load in the other branch does not start
            // in this state.
            WaitLoginScreen(Modifier
                .padding(innerPadding)
                .fillMaxSize())
        } else {
            // Keyed on Unit, so it runs each time this branch enters composition, including after
            // the wait-login screen gives way to it.
            LaunchedEffect(Unit) {
                // This check keeps the effect from reloading data the view model already holds, so
                // returning to the screen shows the cached values.
                if (statisticsState.value == null && agencyState.value == null) {
                    refreshData()
                }
            }
            // Renders loading, error or content from pageState; onRetry relaunches the same
            // refresh lambda in the composition scope.
            DefaultStateLayout(modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(), data = pageState.value, onRetry = {
                scope.launch {
                    refreshData()
                }
            }) {
                BoxWithBackToTopButton(listState = listState) {
                    // refreshEnabled is false and both callbacks are empty, so this wrapper
                    // supplies the grey background and the swipe container around the Column.
                    UltraSwipeRefresh(state = refreshState, onRefresh = {}, onLoadMore = {}, modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_v2)), refreshEnabled = false, loadMoreEnabled = true) {
                        Column(Modifier
                            .fillMaxWidth()
                            .background(
                                color = colorResource(id = R.color.white),
                            )) {

                            Row {
                                // The avatar prefers the branch statistics image and falls back to
                                // the superior agency's. RoundedCornerShape(50) means 50 percent
                                // corners, which on the 40dp square gives a circle for the clip,
                                // the border and the background alike.
                                AsyncImage( model = statisticsState.value?.userImage ?: agencyState.value?.userImage, modifier = Modifier
                                    .padding(10.dp)
                                    .size(40.dp)
                                    .clip(RoundedCornerShape(50))
                                    .border(
                                        1.dp,
                                        colorResource(id = R.color.grey_v2),
                                        RoundedCornerShape(50)
                                    )
                                    .background(colorResource(id = R.color.grey_v2), RoundedCornerShape(50))
                                )
                                Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                                    // Same statistics-then-agency fallback as the avatar, ending
                                    // in an empty string when neither model is loaded.
                                    Text(statisticsState.value?.userName ?: agencyState.value?.userName ?: "", fontSize = 18.sp)
                                    // Each info line is an annotated string: a grey label span
                                    // followed by the value in the default style.
                                    val agencyInfo = buildAnnotatedString {
                                        withStyle(SpanStyle(color = colorResource(id = R.color.grey_v3))) {
                                            append("认证名：")
                                        }
                                        append("${statisticsState.value?.agencyName ?: agencyState.value?.agencyName}")
                                    }
                                    Text(agencyInfo, fontSize = 14.sp)
                                    // The phone number uses the same fallback and is written into
                                    // the tel: link here.
                                    val phoneNum = (statisticsState.value?.agencyPhone ?: agencyState.value?.agencyPhone)
                                    val phoneInfo = buildAnnotatedString {
                                        withStyle(SpanStyle(color = colorResource(id = R.color.grey_v3))) {
                                            append("手机号码：")
                                        }
                                        // The number is wrapped in a URL link annotation with the
                                        // tel: scheme, so Text treats it as a tappable link, and
                                        // it is underlined to look like one.
                                        withLink(LinkAnnotation.Url(url = "tel:$phoneNum")) {
                                            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                                append("$phoneNum")
                                            }
                                        }
                                    }
                                    Text(phoneInfo, fontSize = 14.sp)
                                    // Auth time exists only on the statistics model, so this line
                                    // appears only in branch mode and only when the value is
                                    // non-null.
                                    val authTime = statisticsState.value?.authDatetime
                                    if (authTime != null) {
                                        val authInfo = buildAnnotatedString {
                                            withStyle(SpanStyle(color = colorResource(id = R.color.grey_v3))) {
                                                append("认证时间：")
                                            }
                                            append(authTime)
                                        }
                                        Text(authInfo, fontSize = 14.sp)
                                    }
                                }
                            }

                            // Branch-mode totals row, shown only once statistics is loaded. Its
                            // paddings stack in order, top 10dp then vertical 15dp, which gives
                            // 25dp above the row and 15dp below it.
                            statisticsState.value?.let { statistics ->
                                Row(
                                    modifier = Modifier
                                        .padding(top = 10.dp)
                                        .padding(vertical = 15.dp)
                                        .align(Alignment.CenterHorizontally),
                                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(5.dp)) {
                                        Text("总销售额(¥)", fontSize = 13.sp, color = colorResource(id = R.color.grey_v3))
                                        // buildAnnotatedForPrice may return null; the empty
                                        // annotated string then keeps the column in place with no
                                        // value shown.
                                        Text(
                                            buildAnnotatedForPrice(statistics.salesSum, 13.sp) ?: buildAnnotatedString { },
                                            fontSize = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.rubik))
                                        )
                                    }
                                    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(5.dp)) {
                                        Text("总佣金(¥)", fontSize = 13.sp, color = colorResource(id = R.color.grey_v3))
                                        Text(
                                            buildAnnotatedForPrice(statistics.commissionSum, 13.sp) ?: buildAnnotatedString { },
                                            fontSize = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.rubik))
                                        )
                                    }
                                    // The registration count is passed through toInt before
                                    // display, so it shows as a whole number.
                                    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(5.dp)) {
                                        Text("总拉新数", fontSize = 13.sp, color = colorResource(id = R.color.grey_v3))
                                        Text(
                                            statistics.newRegistrationSum.toInt().toString(),
                                            fontSize = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.rubik))
                                        )
                                    }
                                }
                            }

                            // Superior-mode row, shown only once agency is loaded. Its ranking
                            // falls back to "--", and its two amounts fall back to empty text.
                            agencyState.value?.let { agency ->
                                Row(
                                    modifier = Modifier
                                        .padding(top = 10.dp)
                                        .padding(vertical = 15.dp)
                                        .align(Alignment.CenterHorizontally),
                                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(5.dp)) {
                                        Text("服务费排名", fontSize = 13.sp, color = colorResource(id = R.color.grey_v3))
                                        Text(
                                            agency.rankingOfDraw ?: "--",
                                            fontSize = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.rubik))
                                        )
                                    }
                                    // drawSum and drawSumForMe are formatted only when non-null; a
                                    // null value or a null formatter result leaves the value text
                                    // empty.
                                    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(5.dp)) {
                                        Text("总服务费(¥)", fontSize = 13.sp, color = colorResource(id = R.color.grey_v3))
                                        Text(
                                            agency.drawSum?.let { buildAnnotatedForPrice(it, 13.sp) } ?: buildAnnotatedString { },
                                            fontSize = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.rubik))
                                        )
                                    }
                                    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(5.dp)) {
                                        Text("已缴服务费(¥)", fontSize = 13.sp, color = colorResource(id = R.color.grey_v3))
                                        Text(
                                            agency.drawSumForMe?.let { buildAnnotatedForPrice(it, 13.sp) } ?: buildAnnotatedString { },
                                            fontSize = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.rubik))
                                        )
                                    }
                                }
                            }

                            // The paddings stack bottom 10dp with vertical 10dp, giving 10dp above
                            // and 20dp below the call-button row, with the white background drawn
                            // inside them.
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 10.dp)
                                    .padding(vertical = 10.dp)
                                    .background(colorResource(id = R.color.white))
                            ) {
                                Row(
                                    Modifier
                                        .align(Alignment.Center)
                                        .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceEvenly
                                ) {
                                    // Read during composition, because a CompositionLocal cannot
                                    // be read inside the onClick lambda.
                                    val uriHandler = LocalUriHandler.current
                                    // Opens a tel: URI built from the same statistics-then-agency
                                    // fallback as the phone link, reading both LiveData values
                                    // again at click time.
                                    OutlinedButton(onClick = {
                                        uriHandler.openUri("tel:${statisticsState.value?.agencyPhone ?: agencyState.value?.agencyPhone}")
                                    }, shape = CircleShape) {
                                        Text("拨打电话")
                                    }
                                }
                            }

                            // The closing hint is shown only in superior mode, alongside the help
                            // action in the top bar.
                            if (dest.userId == null) {
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(top = 20.dp, bottom = 10.dp),
                                    contentAlignment = Alignment.BottomCenter
                                ) {
                                    Text(
                                        "您可以联系上级代理，向其请教代理推广经验，获取更多利润。",
                                        fontSize = 12.sp,
                                        color = colorResource(id = R.color.grey_v4)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
