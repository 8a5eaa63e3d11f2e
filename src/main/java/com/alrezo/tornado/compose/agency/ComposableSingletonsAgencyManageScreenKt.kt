/*
 * Supplies destination content for agency navigation. Each field receives the NavBackStackEntry
 * that navigation hands over. Two screens ignore the entry. The other three use toRoute to rebuild
 * a typed destination from the entry's arguments and pass it on. That means the entry must belong
 * to a route of the matching type.
 */
package com.alrezo.tornado.compose.agency

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.alrezo.tornado.compose.agency.branch.BranchApplyScreen
import com.alrezo.tornado.compose.agency.branch.BranchDataStatisticsDetailsDest
import com.alrezo.tornado.compose.agency.branch.BranchDataStatisticsDetailsScreen
import com.alrezo.tornado.compose.agency.branch.BranchManageScreen
import com.alrezo.tornado.compose.agency.mine.AgencyInfoDest
import com.alrezo.tornado.compose.agency.mine.AgencyInfoScreen
import com.alrezo.tornado.compose.agency.report.AgencyBalanceDest
import com.alrezo.tornado.compose.agency.report.AgencyBalanceScreen

/**
 * The fields are vals, so each lambda is created once when the object initializes and is reused on
 * every navigation.
 */
internal object ComposableSingletonsAgencyManageScreenKt {

    /**
     * The entry is unused, so no route arguments reach BranchManageScreen.
     */
    val branchManageScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BranchManageScreen()
    }

    /**
     * Like branchManageScreen, it ignores the entry.
     */
    val branchApplyScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BranchApplyScreen()
    }

    /**
     * AgencyInfoDest is decoded from the entry's arguments and passed by name.
     */
    val infoScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val agencyInfoDest = it.toRoute<AgencyInfoDest>()
        AgencyInfoScreen(agencyInfoDest=agencyInfoDest)
    }

    /**
     * The decoded AgencyBalanceDest is passed positionally.
     */
    val balanceScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val agencyBalanceDest = it.toRoute<AgencyBalanceDest>()
        AgencyBalanceScreen(agencyBalanceDest)

    }

    /**
     * Follows the same decode-then-pass pattern for BranchDataStatisticsDetailsDest.
     */
    val dataStatisticsDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val dataStatisticsDetailsDest = it.toRoute<BranchDataStatisticsDetailsDest>()
        BranchDataStatisticsDetailsScreen(dataStatisticsDetailsDest)

    }

}
