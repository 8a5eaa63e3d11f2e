/*
 * Supplies destination content for agency management routes, with each lambda receiving the
 * NavBackStackEntry from the nav host. Balance, branch statistics and agency info decode their
 * typed route from the entry with toRoute and pass it as dest. Branch manage and branch apply
 * ignore the entry.
 */
package com.lornera.app.v3.agency

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.lornera.app.v3.agency.branch.BranchApplyScreen
import com.lornera.app.v3.agency.branch.BranchDataStatisticsDetailsDest
import com.lornera.app.v3.agency.branch.BranchDataStatisticsDetailsScreen
import com.lornera.app.v3.agency.branch.BranchManageScreen
import com.lornera.app.v3.agency.mine.AgencyInfoDest
import com.lornera.app.v3.agency.mine.AgencyInfoScreen
import com.lornera.app.v3.agency.report.AgencyBalanceDest
import com.lornera.app.v3.agency.report.AgencyBalanceScreen

internal object ComposableSingletonsAgencyManageScreen {
    //region: Content
    internal val balance: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AgencyBalanceScreen(
            dest = it.toRoute<AgencyBalanceDest>()
        )
    }

    /**
     * The type given to toRoute must match the route class this destination was registered with,
     * or decoding the entry's arguments fails.
     */
    internal val branchStatistics: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            BranchDataStatisticsDetailsScreen(
                dest = it.toRoute<BranchDataStatisticsDetailsDest>()
            )
        }

    internal val agencyInfo: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AgencyInfoScreen(
            dest = it.toRoute<AgencyInfoDest>()
        )
    }

    internal val branchManage: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BranchManageScreen()
    }

    internal val branchApply: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BranchApplyScreen()
    }
    //endregion
}
