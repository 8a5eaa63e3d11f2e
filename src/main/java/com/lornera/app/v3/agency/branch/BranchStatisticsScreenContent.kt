/*
 * Chooses between a login prompt and the statistics page based on the current user. For a
 * signed-in user it builds a state layout around a swipe-refresh area and a scrolling column of
 * sections. All loading goes through onRefresh, which is started from the first-entry effect, the
 * state layout's retry action and the pull gesture, each launched in the caller's scope. Section
 * visibility is decided again from authInfoState on every recomposition, and a branch city hides
 * the province-only sections. Clicks inside sections turn into calls to onAreaSelected,
 * onCitySelected and onBestPeriodSelected, so navigation is left to the caller.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.WaitLoginScreen
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.UserBean
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScaffoldScope
import me.onebone.toolbar.CollapsingToolbarScaffoldState

// Body of the collapsing toolbar scaffold: the statistics page with its swipe-refresh area
// and the trend and period sections.
@Composable
internal fun CollapsingToolbarScaffoldScope.BranchStatisticsScreenContent(
    authInfoState: State<AuthInfoDetails?>,
    onRefresh: suspend () -> Unit,
    scope: CoroutineScope,
    userContentState: State<UserBean.Content?>,
    pageState: MutableState<PageStateData>,
    scaffoldState: CollapsingToolbarScaffoldState,
    swipeState: UltraSwipeRefreshState,
    scrollState: ScrollState,
    onAreaSelected: (String?, String?) -> Unit,
    onCitySelected: (String) -> Unit,
    onBestPeriodSelected: (Boolean, String?, String?) -> Unit,
    currentDest: BranchStatisticsDest,
) {
    // A user ID of zero counts as not signed in, same as a null user.
    if (userContentState.value != null && userContentState.value!!.userID != 0) {
        // Keyed on Unit, this runs once per entry into the signed-in branch and loads only when no
        // auth info is held yet, so recomposition does not refetch.
        LaunchedEffect(Unit) {
            if (authInfoState.value == null) onRefresh()
        }
        // Subtracting the status bars from the system bars pads only the other bars, such as the
        // navigation bar, and leaves the top to the toolbar. The retry lambda is not suspending,
        // so it launches onRefresh in scope.
        DefaultStateLayout(
            Modifier
                .windowInsetsPadding(WindowInsets.systemBars.exclude(WindowInsets.statusBars))
                .fillMaxSize(),
            pageState.value,
            { scope.launch { onRefresh() } },
        ) {
            // The refreshing flag is set here before launching the reload; clearing it is left to
            // whoever handles the refresh result.
            UltraSwipeRefresh(
                state = swipeState,
                onRefresh = {
                    swipeState.isRefreshing = true
                    scope.launch { onRefresh() }
                },
                onLoadMore = {},
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.grey_v2)),
                // Pull-to-refresh only while the toolbar is fully expanded
                refreshEnabled = scaffoldState.toolbarState.progress >= 1f,
                loadMoreEnabled = true,
                headerIndicator = { ClassicRefreshHeader(it) },
                footerIndicator = { ClassicRefreshFooter(it) },
            ) {
                // The one-dp spacing lets the grey background show as dividers between sections.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .background(colorResource(R.color.grey_v2)),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    // The balance block appears only when the auth info carries a branch intent; a
                    // null auth info hides it as well.
                    if (authInfoState.value?.branchIntent != null) {
                        BalanceInfo()
                    }
                    // The area codes are read at click time, so a null auth info passes two nulls.
                    ProfileDatas {
                        onAreaSelected(
                            authInfoState.value?.branchProvince?.code,
                            authInfoState.value?.branchCity?.code,
                        )
                    }
                    // A null branch city (including null auth info) is treated as a province-level
                    // view, so the assessment period and the per-city monthly breakdown are shown
                    // only then.
                    if (authInfoState.value?.branchCity == null) {
                        AssessmentAndOperationPeriodDatas()
                    }
                    // The two trend sections render for every branch level and sit between the
                    // province-only blocks.
                    CumulativeTrends()
                    NewTrends()
                    if (authInfoState.value?.branchCity == null) {
                        // The city string handed back by the section is forwarded unchanged.
                        ThisMonthDataForCities { onCitySelected(it) }
                    }
                    // The selected period values are ignored; the best-month and best-year
                    // callbacks pass the current destination's province and city codes, with true
                    // marking a yearly period.
                    BestMonth { _, _ ->
                        onBestPeriodSelected(false, currentDest.provinceCode, currentDest.cityCode)
                    }
                    // BestYear gets no model argument, so it falls back to its own viewModel()
                    // default. Its gotoAgencyList receives this lambda, and because the header
                    // button passes two nulls the arguments are dropped anyway.
                    BestYear { _, _ ->
                        onBestPeriodSelected(true, currentDest.provinceCode, currentDest.cityCode)
                    }
                    // Bottom padding keeps the last section clear of anything overlaying the page
                    // bottom.
                    Spacer(Modifier.padding(bottom = 60.dp))
                }
            }
        }
    } else {
        // No signed-in user yet: show the login prompt instead of the statistics
        WaitLoginScreen(Modifier.fillMaxSize())
    }
}
