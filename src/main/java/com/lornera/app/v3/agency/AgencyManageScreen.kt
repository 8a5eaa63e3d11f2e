/*
 * Builds the agency management area as a navigation graph. Its start route shows three pager pages
 * under a bottom tab bar, and every other route is a full-screen detail screen. The pager state
 * and coroutine scope are created once, outside the NavHost. The tab bar, the pager and the back
 * handler all read and move that one page index, so tapping a tab and swiping stay in step. The
 * report and mine pages get lambdas that push typed destinations onto the shared NavController.
 * The QR screen is not a route; it is an overlay driven by local state on the start route.
 */
package com.lornera.app.v3.agency

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.lornera.app.v3.agency.branch.BranchAgencyListDest
import com.lornera.app.v3.agency.branch.BranchAgencyListScreen
import com.lornera.app.v3.agency.branch.BranchApplyDest
import com.lornera.app.v3.agency.branch.BranchDataStatisticsDetailsDest
import com.lornera.app.v3.agency.branch.BranchManageDest
import com.lornera.app.v3.agency.branch.BranchStatisticsDest
import com.lornera.app.v3.agency.branch.BranchStatisticsScreen
import com.lornera.app.v3.agency.branch.MyManageBranchListDest
import com.lornera.app.v3.agency.branch.MyManageBranchListScreen
import com.lornera.app.v3.agency.mine.AgencyInfoDest
import com.lornera.app.v3.agency.mine.AgencyMineScreen
import com.lornera.app.v3.agency.mine.AgencyQrcodeScreen
import com.lornera.app.v3.agency.mine.AgencyQrcodeDest
import com.lornera.app.v3.agency.report.AgencyBalanceDest
import com.lornera.app.v3.agency.report.AgencyNewUserDest
import com.lornera.app.v3.agency.report.AgencyNewUserScreen
import com.lornera.app.v3.agency.report.AgencyOrderListDest
import com.lornera.app.v3.agency.report.AgencyOrderListScreen
import com.lornera.app.v3.agency.report.AgencyReportScreen
import com.lornera.app.v3.agency.report.AgencySubAgencyDest
import com.lornera.app.v3.agency.report.AgencySubAgencyScreen
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.ShareParam
import com.lornera.app.v3.helper.composableDef
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.seller.auth.AuthAgencyActivity
import kotlinx.coroutines.launch

/**
 * Takes only a modifier; the pages, the overlay and every destination below are wired together
 * inside this one composable.
 */
@Composable
fun AgencyManageScreen(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val coroutine = rememberCoroutineScope()
    val tabs = listOf(
        "最新",
        "报表",
        "我的"
    )
    // The page count comes from the tab list, so three titles give pages 0 to 2, which match the
    // branches of the pager's when block.
    val pagerState = rememberPagerState { tabs.size }
    // Starts as false until the flow emits; while it is true the bottom bar is left out, and the
    // pager's scaffold padding shrinks to match.
    val showSearch by AgencyManageDest.showSearch.collectAsState(false)
    val navController = rememberNavController()
    // Active only off the first page, so back from page 2 jumps straight to page 0, not page 1. On
    // page 0 this handler is disabled and back passes on to other handlers.
    BackHandler(pagerState.currentPage > 0) {
        coroutine.launch { pagerState.animateScrollToPage(0) }
    }
    NavHost(
        navController,
        startDestination = AgencyDiscoverDest,
    ) {
        composableDef<AgencyDiscoverDest> {
            // Null means no QR overlay; the mine page's gotoQrcode fills it in. It is held with
            // remember, not rememberSaveable, so the value is lost if this route leaves
            // composition.
            var shareParam by remember { mutableStateOf<ShareParam?>(null) }
            // Composed after the outer pager handler, so while the overlay is open a back press
            // closes the overlay instead of changing the page.
            BackHandler(shareParam != null) {
                shareParam = null
            }
            // The Box lets the overlay at the end of this route draw on top of the whole Scaffold,
            // bottom bar included.
            Box(Modifier.fillMaxSize()) {
                Scaffold(
                    bottomBar = {
                        if (!showSearch) {
                            BottomAppBar(
                                windowInsets = BottomNavigationDefaults.windowInsets,
                                backgroundColor = Color.White,
                                cutoutShape = CircleShape,
                            ) {
                                // Tabs are matched by position, so the selected state, the icon
                                // and the tint all depend on the index and not on the title.
                                tabs.forEachIndexed { index, title ->
                                    BottomNavigationItem(
                                        selected = pagerState.currentPage == index,
                                        onClick = {
                                            coroutine.launch { pagerState.animateScrollToPage(index) }
                                        },
                                        icon = {
                                            val imageVector = when (index) {
                                                // Icons are tied to indexes 0 to 2; a fourth tab
                                                // title would get the fallback drawable.
                                                0 -> painterResource(id = R.drawable.agency_discover)
                                                1 -> painterResource(id = R.drawable.agency_report)
                                                2 -> painterResource(id = R.drawable.agency_mine)
                                                else -> painterResource(id = R.drawable.nong)
                                            }
                                            Icon(
                                                imageVector,
                                                modifier = Modifier.size(26.dp),
                                                tint = if (pagerState.currentPage == index) colorResource(
                                                    id = R.color.green_v6
                                                ) else colorResource(
                                                    id = R.color.grey_v3
                                                ),
                                            )
                                        },
                                        label = {
                                            Text(
                                                title,
                                                color = if (pagerState.currentPage == index) colorResource(
                                                    id = R.color.green_v6
                                                ) else colorResource(
                                                    id = R.color.grey_v3
                                                ),
                                                fontSize = 11.sp
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    },
                    content = {
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(it)
                                .background(colorResource(id = R.color.grey_v2)),
                            beyondViewportPageCount = pagerState.pageCount,
                            verticalAlignment = Alignment.Top,
                        ) { index ->
                            when (index) {
                                // Because beyondViewportPageCount equals the page count, all three
                                // pages stay composed while off-screen and keep their state during
                                // swipes.
                                0 -> {
                                    AgencyDiscoverScreen()
                                }

                                1 -> {
                                    // Each callback pushes a route onto the outer NavController,
                                    // which replaces the whole pager screen. The balance route
                                    // gets 0 here, while branch statistics opens it with 1.
                                    // BranchStatisticsDest is built with its default arguments.
                                    AgencyReportScreen(
                                        gotoBalanceListScreen = {
                                            navController.navigate(AgencyBalanceDest(0))
                                        },
                                        gotoOrderListScreen = {
                                            navController.navigate(AgencyOrderListDest)
                                        },
                                        gotoNewUserListScreen = {
                                            navController.navigate(AgencyNewUserDest)
                                        },
                                        gotoSubAgencyListScreen = {
                                            navController.navigate(AgencySubAgencyDest)
                                        },
                                        gotoBranchStatistics = {
                                            navController.navigate(BranchStatisticsDest())
                                        },
                                    )
                                }

                                2 -> {
                                    // Most callbacks push routes, with two exceptions. gotoQrcode
                                    // only sets local state for the overlay, and gotoUpperAgency
                                    // starts a separate Activity through the context, leaving this
                                    // NavHost entirely.
                                    AgencyMineScreen(
                                        gotoQrcode = {
                                            shareParam = it
                                        },
                                        gotoMyManageBranch = {
                                            navController.navigate(MyManageBranchListDest)
                                        },
                                        gotoUpgradeAgency = {
                                            navController.navigate(BranchApplyDest)
                                        },
                                        gotoUpperAgency = {
                                            context.startActivity(
                                                AuthAgencyActivity.newIntent(
                                                    context
                                                )
                                            )
                                        },
                                        gotoAgencyInfo = {
                                            navController.navigate(AgencyInfoDest())
                                        },
                                        gotoBranchManage = {
                                            navController.navigate(BranchManageDest)
                                        },
                                    )
                                }
                            }
                        }

                    }
                )
                // The destination object is built directly, not navigated to, so the QR screen
                // never joins the back stack. Only the BackHandler above clears it.
                shareParam?.let {
                    AgencyQrcodeScreen(
                        AgencyQrcodeDest(it),
                        Modifier.fillMaxSize()
                    )
                }
            }
        }
        //零钱明细
        composableDef<AgencyBalanceDest> {
            // The screen body is delegated to a member of a singleton object, passing the NavHost
            // builder scope and this back-stack entry. The arguments are read from that entry.
            ComposableSingletonsAgencyManageScreen.balance(this, it)
        }
        //待入账
        composableDef<AgencyOrderListDest> {
            // The order, new-user and sub-agency lists all pass an identifier to the same
            // AgencyInfoDest route, so several lists lead to one info screen.
            AgencyOrderListScreen(
                gotoAgencyInfo = {
                    navController.navigate(AgencyInfoDest(it))
                },
            )
        }
        //新用户
        composableDef<AgencyNewUserDest> {
            AgencyNewUserScreen(
                gotoAgencyInfo = {
                    navController.navigate(AgencyInfoDest(it))
                },
            )
        }
        //下级代理
        composableDef<AgencySubAgencyDest> {
            AgencySubAgencyScreen(
                gotoAgencyInfo = {
                    navController.navigate(AgencyInfoDest(it))
                },
            )
        }
        //公司列表
        composableDef<MyManageBranchListDest> {
            // A chosen branch forwards both its store code and its name, which become the two
            // arguments of the statistics route.
            MyManageBranchListScreen(
                gotoBranchStatistics = { storeCode, storeName ->
                    navController.navigate(BranchStatisticsDest(storeCode, storeName))
                }
            )
        }
        //公司统计
        composableDef<BranchStatisticsDest> {
            // toRoute turns the entry's saved arguments back into the typed destination that the
            // screen receives.
            val dest = it.toRoute<BranchStatisticsDest>()
            // gotoBranchCity pushes another BranchStatisticsDest with a null code and the given
            // name. Drilling down stacks entries of the same route, and back returns to the
            // previous level. The balance route opened from here gets 1, unlike the 0 from the
            // report page.
            BranchStatisticsScreen(
                dest = dest,
                gotoBalance = {
                    navController.navigate(AgencyBalanceDest(1))
                },
                gotoDetails = { code, name ->
                    navController.navigate(BranchDataStatisticsDetailsDest(code, name))
                },
                gotoBranchCity = {
                    navController.navigate(BranchStatisticsDest(null, it))
                },
                gotoAgencyList = { isM, code, name ->
                    navController.navigate(BranchAgencyListDest(isM, code, name))
                }
            )
        }
        //公司统计
        composableDef<BranchDataStatisticsDetailsDest> {
            // Takes a code and name pushed from the statistics screen; rendering is delegated the
            // same way as the balance route, with the scope and entry.
            ComposableSingletonsAgencyManageScreen.branchStatistics(this, it)
        }
        //公司数据
        composableDef<BranchAgencyListDest> {
            // The flag, code and name given by the statistics screen's gotoAgencyList are read
            // back here.
            val dest = it.toRoute<BranchAgencyListDest>()
            // Picking an agency in this list also leads to the shared AgencyInfoDest route, with
            // an argument.
            BranchAgencyListScreen(
                dest = dest,
                gotoAgencyInfo = {
                    navController.navigate(AgencyInfoDest(it))
                }
            )
        }
        //代理统计
        composableDef<AgencyInfoDest> {
            // Reached with an argument from four lists, and with default arguments from the mine
            // page; the delegated body reads whichever it got from the entry.
            ComposableSingletonsAgencyManageScreen.agencyInfo(this, it)
        }
        //公司管理
        composableDef<BranchManageDest> {
            // Pushed from the mine page with no arguments; rendering is delegated with the scope
            // and entry.
            ComposableSingletonsAgencyManageScreen.branchManage(this, it)
        }
        //公司申请
        composableDef<BranchApplyDest> {
            // Opened by the mine page's gotoUpgradeAgency callback, which takes no arguments.
            ComposableSingletonsAgencyManageScreen.branchApply(this, it)
        }
    }
}
