package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.uiv2.getFengViewModel
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * SimpleDateFormat isn't thread safe; these shared instances are used only from composition on the
 * main thread.
 */
private val simple_yyyy年MM月dd日HHmmss = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.SIMPLIFIED_CHINESE)
/**
 * Single-digit month, day and no space before the time, e.g. 2024年3月5日09:30, unlike the
 * zero-padded pattern above.
 */
private val format = SimpleDateFormat("yyyy年M月d日HH:mm", Locale.SIMPLIFIED_CHINESE)

@Composable
fun BranchStatisticsScreen(
    dest: BranchStatisticsDest,
    modifier: Modifier = Modifier,
    viewModel: BranchStatisticsViewModel = viewModel(),
    gotoBalance: () -> Unit,
    gotoDetails: (branchAddress: String, title: String) -> Unit,
    gotoBranchCity: (city: String) -> Unit,
    gotoAgencyList: (showSub: Boolean, title: String, city: String) -> Unit,
) {
    val configuration = LocalConfiguration.current
    val screenWidth = (configuration.screenWidthDp * 0.5).dp
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val userState = getFengViewModel().userModel.collectAsState()
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    val modelState = viewModel.model.collectAsState()
    val pageState = remember {
        // Read once when first composed: with a model already held by the view model the page
        // opens straight in content, otherwise it starts in loading. Later changes come only from
        // refreshData.
        mutableStateOf(if (modelState.value == null) { PageState.LOADING.obtain() } else PageState.CONTENT.obtain())
    }
    val scrollState = rememberScrollState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    val refreshState = rememberUltraSwipeRefreshState()
    // Keyed on the view model, destination and refresh state, so the lambda is rebuilt when any of
    // them changes and never points at a stale refresh state or stale province and city codes.
    val refreshData:  suspend () -> Unit  =  remember(viewModel, dest,refreshState) {
        suspend {
            var result: Result<AuthInfoDetails>? = null
            // The paging state resets to the first page with more pages possible before the
            // request is sent, so later page loads start over after a pull to refresh.
            viewModel.hasMore.value = true
            viewModel.page = 1
            result = viewModel.branchStatistics(dest.provinceCode, dest.cityCode)
            val exception = result.exceptionOrNull()
            if (exception != null) {
                var pageData: PageStateData = PageState.ERROR.obtain(StateData.defaultErrorData(exception.message))
                pageState.value = pageData
                refreshState.isRefreshing = false
            }
            // Both checks run on the same result, so each outcome stops the refresh spinner on its
            // own path; the model is written only on success, so a failed refresh keeps the data
            // already on screen.
            if (result.isSuccess) {
                var pageData: PageStateData = PageState.CONTENT.obtain()
                pageState.value = pageData
                refreshState.isRefreshing = false
                viewModel.model.value = result.getOrNull()
            }
            Unit
        }
    }

    CollapsingToolbarScaffold(
        modifier = modifier.fillMaxSize(),
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        enabled = modelState.value?.branchCity == null,
        toolbarModifier = if (modelState.value?.branchCity != null) Modifier else Modifier.background(
            colorResource(R.color.white)
        ),
        toolbar = {
            Column {
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    BranchStatisticsHeadScreen(
                        modifier = Modifier,
                        transEth = "(≈ ${modelState.value?.ethToCny}人民币)",
                        title = modelState.value?.title ?: "",
                        transCNY = modelState.value?.moneyToCny ?: "",
                        address = modelState.value?.branchAddress ?: "",
                        branchCity =  modelState.value?.branchCity ?: "",
                        children = modelState.value?.children ?: "",
                        authId = modelState.value?.authId,
                        layer = modelState.value?.layer ?: "",
                        appreciation = modelState.value?.appreciation ?: "--",
                        dividends = modelState.value?.dividends ?: "--",
                        equity = modelState.value?.equity ?: "--",
                        menuDrawable = R.drawable.ic_fanxian,
                        umanageHoats = modelState.value?.umanageHosts,
                        supportPlatform = modelState.value?.supportPlatform,
                        transEthTitle = "交易额统计",
                        gotoBalance = gotoBalance
                        )
                }
                NavBar(
                    modifier = Modifier.height(60.dp),
                    option = NavBarOption(
                        colors = NavBarColors.diff()
                    )
                ) {
                    Text(
                        text = "提货券交易额统计",
                        style = TextStyle(
                            color = colorResource(R.color.color_166fff_New),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp)
                    )
                }
            }

        },
        ) {
        // The same heading is shown in the toolbar and passed to every details and agency list
        // screen opened from here.
        val title = "提货券交易额统计"
        // Until a model exists, the body shows only the loading view, with no pull to refresh, so
        // refreshData can't be started from this screen before data is present.
        if (modelState.value == null) {
            LoadingScreen()
        }
       else{
           PullToRefreshContainer(
               state = refreshState,
               onRefresh = {
                   scope.launch {
                       // Started in the composition scope, so a refresh still running when the
                       // screen leaves composition is cancelled together with it.
                       refreshData.invoke()
                   }
               }
           ) {
               BranchStatisticsContentScreen(
                   titles = modelState.value?.agencyWilling?.provinceTitle ?: "",
                    lv2Photo = modelState.value?.agencyWilling?.lv2Photo?:"",
                    lv1Photo = modelState.value?.agencyWilling?.lv1Photo ?: "",
                    date = format.format(getLundarDate()),
                    min = modelState.value?.agencyWilling?.lv2Title ?: "",
                   branchCity = modelState.value?.agencyWilling?.lv2City ?: "",
                    max = modelState.value?.agencyWilling?.lv1Title ?: "",
                    maxCity = modelState.value?.agencyWilling?.lv1City ?: "",
                   hasVote = modelState.value?.agencyWilling?.hasVote ?: true,
                   onApply = {
                              gotoDetails("A仓充值",title)
                   },
                   onReal = {
                       gotoDetails("提货券B仓资产充值",title)
                   },
                   onService = {
                       gotoDetails("提货券B仓提现",title)
                   },
                   onPaymentProvince = {
                       gotoDetails("提货券B仓资产提现",title)
                   },
                   onPaymentMax = {
                       gotoDetails("A仓转B仓",title)
                   },
                   onMax = {
                       gotoDetails("A仓转B仓手续费",title)
                   },
                   onApplyBranch = {
                       gotoDetails("收取水电费",title)
                   },
                   onRealBranch = {
                       gotoDetails("支付水电费",title)
                   },
                   onPaymentBranch = {
                       gotoDetails("缴纳禾供集采供货商服务费",title)
                   },
                   onMaxBranch = {
                       gotoDetails("支付提货券授权费",title)
                   },
                   branch = {
                       gotoAgencyList(false, title,modelState.value?.agencyWilling?.city?.ifEmpty {
                           modelState.value?.agencyWilling?.lv2City
                       } ?: "")
                          },
                   maxBranch = { gotoAgencyList(false, title,modelState.value?.agencyWilling?.lv2City ?: "") },
                   totalIncome = "提货券变动统计",
                     branchIncome = "提货券锁释统计",
                   totalGain = "${modelState.value?.agencyWilling?.lv4Bundle ?: "0.0000"}",
                   branchGain = "${modelState.value?.agencyWilling?.lv3Bundle ?: "0.0000"}",
                     maxGain = "${modelState.value?.agencyWilling?.lv2Bundle ?: "0.0000"}",
               )
           }
        }
    }
}
