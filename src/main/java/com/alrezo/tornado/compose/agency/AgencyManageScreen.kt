/*
 * Hosts the agency area: a navigation graph whose start destination shows three bottom-bar tabs in
 * a pager, while every other destination is pushed on top of it. The tab set comes from the list
 * of page labels, and the pager state is shared by the bottom bar, the pager and the back
 * handlers. The tab screens get callbacks that push typed route objects onto the nav controller,
 * and the route handlers rebuild those objects with toRoute. The third tab can also show a QR
 * overlay in place, held in remembered state rather than as a separate route.
 */
package com.alrezo.tornado.compose.agency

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.agency.branch.BranchAgencyListDest
import com.alrezo.tornado.compose.agency.branch.BranchAgencyListScreen
import com.alrezo.tornado.compose.agency.branch.BranchApplyDest
import com.alrezo.tornado.compose.agency.branch.BranchDataStatisticsDetailsDest
import com.alrezo.tornado.compose.agency.branch.BranchManageDest
import com.alrezo.tornado.compose.agency.branch.BranchStatisticsDest
import com.alrezo.tornado.compose.agency.branch.BranchStatisticsScreen
import com.alrezo.tornado.compose.agency.branch.MyManageBranchListDest
import com.alrezo.tornado.compose.agency.branch.MyManageBranchListScreen
import com.alrezo.tornado.compose.agency.mine.AgencyInfoDest
import com.alrezo.tornado.compose.agency.mine.AgencyMineScreen
import com.alrezo.tornado.compose.agency.mine.AgencyQrcodeScreen
import com.alrezo.tornado.compose.agency.mine.AgencyQrcodeDest
import com.alrezo.tornado.compose.agency.report.AgencyBalanceDest
import com.alrezo.tornado.compose.agency.report.AgencyNewUserDest
import com.alrezo.tornado.compose.agency.report.AgencyNewUserScreen
import com.alrezo.tornado.compose.agency.report.AgencyOrderListDest
import com.alrezo.tornado.compose.agency.report.AgencyOrderListScreen
import com.alrezo.tornado.compose.agency.report.AgencyReportScreen
import com.alrezo.tornado.compose.agency.report.AgencySubAgencyDest
import com.alrezo.tornado.compose.agency.report.AgencySubAgencyScreen
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.ShareParam
import com.alrezo.tornado.compose.helper.composableDef
import kotlinx.coroutines.launch

@Composable
fun AgencyManageScreen(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The list size sets the pager's page count and the number of bar items, and each index picks
    // both the icon and the tab content, so adding a label also needs a matching branch in both
    // when blocks.
    val pages = listOf("最新", "报表", "我的")
    val pagerState =
        rememberPagerState(
            pageCount = {
                pages.size
            },
        )
    // Shared LiveData read as state with false as its value until the first emission; while it is
    // true the whole bottom bar is left out, so the tabs can only change through the back handler.
    val showSearch by AgencyManageDest.showSearch.observeAsState(false)
    val navController = rememberNavController()

    // While a tab other than the first is showing, back scrolls the pager to page 0 instead of
    // leaving the screen. For example, on page 2 one back press goes to page 0, and a second press
    // falls through to the next handler.
    BackHandler(enabled = pagerState.currentPage > 0) {
        coroutineScope.launch { pagerState.animateScrollToPage(0) }
    }

    // Passing the route type as startDestination makes the tabbed screen the root, so each detail
    // screen is popped back onto it.
    NavHost(navController = navController, startDestination = AgencyDiscoverDest) {
        composableDef<AgencyDiscoverDest> {
            // Kept inside this destination, so a value set by the third tab lives only while this
            // entry is composed; non-null means the QR overlay is showing.
            val shareParam = remember { mutableStateOf<ShareParam?>(null) }
            // Composed after the outer handler, so when both are enabled this one takes the back
            // press first and closes the overlay before any page change.
            BackHandler(enabled = shareParam.value != null) {
                shareParam.value = null
            }
            // The Box stacks the QR overlay below on top of the Scaffold, because later children
            // draw above earlier ones.
            Box(
                Modifier.fillMaxSize()
            ) {
                Scaffold(bottomBar = {
                    if (!showSearch) {
                        BottomAppBar(
                            windowInsets = BottomNavigationDefaults.windowInsets,
                            backgroundColor = Color.White,
                            cutoutShape = CircleShape
                        ) {
                            // Selection and tint both compare the item index with
                            // pagerState.currentPage, so the bar follows the pager even when the
                            // page changes through the back handler.
                            for ((i, page) in pages.withIndex()) {
                                BottomNavigationItem(
                                    selected = pagerState.currentPage == i,
                                    onClick = {
                                        coroutineScope.launch {
                                            pagerState.animateScrollToPage(i)
                                        }
                                    },
                                    icon = {
                                        val id = when (i) {
                                            // The else branch only runs for indexes above 2, which
                                            // the three-entry list does not produce.
                                            0 -> painterResource(R.drawable.agency_discover)
                                            1 -> painterResource(R.drawable.agency_report)
                                            2 -> painterResource(R.drawable.agency_mine)
                                            else -> painterResource(R.drawable.nong)
                                        }
                                        Icon(
                                            id,
                                            Modifier.size(26.dp),
                                            tint =
                                                if (pagerState.currentPage == i) colorResource(com.alrezo.tornado.R.color.green_v6) else colorResource(
                                                    com.alrezo.tornado.R.color.grey_v3
                                                )
                                        )
                                    },
                                    label = {
                                        Text(
                                            page,
                                            color =
                                                if (pagerState.currentPage == i) colorResource(
                                                    com.alrezo.tornado.R.color.green_v6
                                                )
                                                else colorResource(com.alrezo.tornado.R.color.grey_v3),
                                            fontSize = 11.sp,
                                        )
                                    }
                                )
                            }
                        }
                    }
                }) { innerPadding ->
                    HorizontalPager(
                        state = pagerState,
                        modifier =
                            Modifier.fillMaxSize()
                                .padding(innerPadding)
                                .background(colorResource(com.alrezo.tornado.R.color.grey_v2)),
                        beyondViewportPageCount = pagerState.pageCount,
                        verticalAlignment = Alignment.Top,
                        userScrollEnabled = false
                    ) { page ->
                        when (page) {
                            // The pager keeps every page composed (beyondViewportPageCount equals
                            // the page count) and ignores swipes, so the tabs keep their state
                            // while hidden and change only through the bar or back.
                            0 -> AgencyDiscoverScreen()
                            // Each report callback pushes a destination on the shared nav
                            // controller. The balance route gets 0 here and 1 from branch
                            // statistics, so the same route knows which caller opened it. Branch
                            // statistics is opened with its default arguments.
                            1 -> AgencyReportScreen(
                                toBalance = {
                                    navController.navigate(AgencyBalanceDest(0))
                                },
                                toOrders = {
                                    navController.navigate(AgencyOrderListDest)
                                },
                                toMember = {
                                    navController.navigate(AgencyNewUserDest)
                                },
                                toSubAgency = {
                                    navController.navigate(AgencySubAgencyDest)
                                },
                                toBranchStatistics = {
                                    navController.navigate(BranchStatisticsDest())
                                }
                            )

                            // toAuthList only stores the value in shareParam, so the QR screen
                            // opens as an overlay in this destination and not as a back stack
                            // entry. toAgencyUp starts a separate Activity outside this graph.
                            2 -> AgencyMineScreen(
                                toAuthList = {
                                    shareParam.value = it
                                },
                                toBranchList = {
                                    navController.navigate(MyManageBranchListDest)
                                },
                                toBranchApply = { navController.navigate(BranchApplyDest) },
                                toAgencyUp = {
                                    context.startActivity(
                                        com.alrezo.tornado.uiv2.seller.auth.AuthAgencyActivity.newIntent(
                                            context
                                        )
                                    )
                                },
                                toMyInfo = { navController.navigate(AgencyInfoDest()) },
                                toBranch = {
                                    navController.navigate(BranchManageDest)
                                }
                            )
                        }
                    }
                }

                // Only drawn while shareParam is non-null, wrapping that value in the QR route
                // object passed straight to the screen.
                shareParam.value?.let {
                    AgencyQrcodeScreen(
                        AgencyQrcodeDest(it),
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }

        // Reached from the report tab with 0 and from branch statistics with 1; the screen is
        // called with no arguments here.
        composableDef<AgencyBalanceDest> {
            BalanceAgencyScreen()
        }

        // This list, the new-user list and the sub-agency list all send the id they are given to
        // AgencyInfoDest, so all three share one info screen.
        composableDef<AgencyOrderListDest> {
            AgencyOrderListScreen(
                navigateToAgencyInfo = {
                    navController.navigate(AgencyInfoDest(it))
                })
        }

        composableDef<AgencyNewUserDest> {
            AgencyNewUserScreen(
                navigateToAgencyInfo = {
                    navController.navigate(AgencyInfoDest(it))
                })
        }

        composableDef<AgencySubAgencyDest> {
            AgencySubAgencyScreen(
                navigateToAgencyInfo = {
                    navController.navigate(AgencyInfoDest(it))
                })
        }

        // The lambda's name may be null, but userId is required, and both are copied into the
        // statistics route.
        composableDef<MyManageBranchListDest> {
            MyManageBranchListScreen(
                navigateToStatistics = { name: String?, userId: String ->
                    navController.navigate(
                        BranchStatisticsDest(name, userId)
                    )
                })
        }

        composableDef<BranchStatisticsDest> {
            // toRoute rebuilds the typed route object from the back stack entry's arguments, so
            // the screen gets the same name and userId that were used to navigate.
            val location = it.toRoute<BranchStatisticsDest>()
            BranchStatisticsScreen(
                location,
                toBalance = {
                    navController.navigate(AgencyBalanceDest(1))
                },
                toDetails = { first, second ->
                    navController.navigate(BranchDataStatisticsDetailsDest(first, second))
                },
                toSub = {
                    navController.navigate(BranchStatisticsDest(null, it))
                },
                toAgName = { flag, first, second ->
                    navController.navigate(BranchAgencyListDest(flag, first, second))
                }
            )
        }

        // Registered only so that the navigate call with the two values from statistics has a
        // target; the screen itself gets no parameters here.
        composableDef<BranchDataStatisticsDetailsDest> {
            BranchDataStatisticsDetailsScreen()
        }

        composableDef<BranchAgencyListDest> {
            // As with statistics, the route object is decoded from the entry and handed to the
            // screen whole.
            val location = it.toRoute<BranchAgencyListDest>()
            BranchAgencyListScreen(
                location,
                toAgUserInfo = { id ->
                    navController.navigate(AgencyInfoDest(id))
                })
        }

        // Reached with an id from the list screens and with no argument from the third tab;
        // AgencyUserInfo is called without parameters in both cases.
        composableDef<AgencyInfoDest> {
            AgencyUserInfo()
        }

        // Opened from the third tab's toBranch callback.
        composableDef<BranchManageDest> {
            BranchManageScreen()
        }

        // Opened from the third tab's toBranchApply callback.
        composableDef<BranchApplyDest> {
            BranchApplyScreen()
        }
    }
}
