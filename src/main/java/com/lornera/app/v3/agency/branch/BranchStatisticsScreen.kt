/*
 * Loads branch statistics for the province and city codes in dest and shows them in a
 * collapsing-toolbar layout. The view model holds the loaded model in a flow; the screen collects
 * it, tracks a loading, error or content page state, and builds a suspend refresh function that it
 * hands to the content body together with the refresh, scroll and scaffold states. Navigation
 * callbacks are passed through unchanged to the toolbar and the body.
 */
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
 * Pads month and day to two digits and puts a space before the time, unlike the unpadded,
 * space-free pattern below.
 */
private val simple_yyyy年MM月dd日HHmmss = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.SIMPLIFIED_CHINESE)
private val format = SimpleDateFormat("yyyy年M月d日HH:mm", Locale.SIMPLIFIED_CHINESE)

@Composable
fun BranchStatisticsScreen(
    dest: BranchStatisticsDest,
    modifier: Modifier = Modifier,
    viewModel: BranchStatisticsViewModel = viewModel(),
    gotoBalance: () -> Unit,
    gotoDetails: (provinceCode: String?, cityCode: String?) -> Unit,
    gotoBranchCity: (city: String) -> Unit,
    gotoAgencyList: (year: Boolean, provinceCode: String?, cityCode: String?) -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Half the screen width, so a 360dp-wide screen gives 180.dp.
    val screenWidth = (configuration.screenWidthDp * 0.5).dp
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val userState = getFengViewModel().userModel.collectAsState()
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    val modelState = viewModel.model.collectAsState()
    // Chosen once per composition: LOADING when the view model has no model yet, CONTENT when one
    // is already held. Because it has no key, later model changes do not reset it; only
    // refreshData moves it on.
    val pageState = remember {
        mutableStateOf(if (modelState.value == null) { PageState.LOADING.obtain() } else PageState.CONTENT.obtain())
    }
    val scrollState = rememberScrollState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    val refreshState = rememberUltraSwipeRefreshState()
    // Keyed on viewModel, dest and refreshState, so a new destination rebuilds the lambda with the
    // current province and city codes.
    val refreshData:  suspend () -> Unit  =  remember(viewModel, dest,refreshState) {
        suspend {
            var result: Result<AuthInfoDetails>? = null
            // Paging restarts on every refresh: hasMore is set back to true and page to 1 before
            // the fetch.
            viewModel.hasMore.value = true
            viewModel.page = 1
            result = viewModel.branchStatistics(dest.provinceCode, dest.cityCode)
            val exception = result.exceptionOrNull()
            // On failure the page switches to ERROR with the exception message and the refresh
            // indicator stops. The previous model is left in place.
            if (exception != null) {
                var pageData: PageStateData = PageState.ERROR.obtain(StateData.defaultErrorData(exception.message))
                pageState.value = pageData
                refreshState.isRefreshing = false
            }
            // On success the page shows content, the indicator stops and the model is replaced
            // with the fetched value, which may be null if the Result holds null.
            if (result.isSuccess) {
                var pageData: PageStateData = PageState.CONTENT.obtain()
                pageState.value = pageData
                refreshState.isRefreshing = false
                viewModel.model.value = result.getOrNull()
            }
            // Makes the suspend lambda end in Unit, matching its declared type.
            Unit
        }
    }

    // The toolbar and body are the sections of the sibling files: the map/title toolbar and
    // the statistics column with its balance, profile, trend, city and ranking blocks.
    CollapsingToolbarScaffold(
        modifier = modifier.fillMaxSize(),
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbar = {
            BranchStatisticsToolbarContent(scaffoldState, modelState, context, onConfirm = gotoBalance)
        },
    ) {
        // The body receives the shared states so it can trigger refreshData and react to scroll
        // and toolbar collapse.
        BranchStatisticsScreenContent(
            modelState, refreshData, scope, userState, pageState, scaffoldState, refreshState, scrollState,
            onAreaSelected = gotoDetails,
            onCitySelected = gotoBranchCity,
            onBestPeriodSelected = gotoAgencyList,
            currentDest = dest,
        )
    }
}
