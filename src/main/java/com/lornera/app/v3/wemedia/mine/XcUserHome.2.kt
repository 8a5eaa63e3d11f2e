/*
 * Helpers for the user home screen: one wraps the list content in a back-to-top box, one compares
 * a target against a value read from a height state, and two start attention and share actions.
 * The share path opens the share sheet at once if share data exists, or starts loading it
 * otherwise.
 */
package com.lornera.app.v3.wemedia.mine

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareBottomState
import com.lornera.app.v3.helper.ShareViewModel
import com.alrezo.tornado.utils.showToast
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * True when targetValue is within threshold of the value derived from hs; e.g. target 100, derived
 * 95, threshold 10 gives 5 <= 10, so true.
 */
private fun xcUserHomeScreenLambda2(targetValue: Float, threshold: Float, hs: State<Float>): Boolean = targetValue - xcUserHomeScreenLambda1(hs) <= threshold

@Composable
private fun xcUserHomeScreenLambda20(ls: LazyListState, rs: UltraSwipeRefreshState, sc: CoroutineScope, onClick: (Any) -> Unit, ps: State<BaseActiveViewModel.BaseListUiState<ArrayList<Any>?>?>, onSelect: (Any) -> Unit, modifier: Modifier, collapseHeight: Float, offset: Float, lgs: State<LoadingState?>, launcher: ManagedActivityResultLauncher<String, Boolean>, ctx: Context, onLoad: () -> Unit, ts: State<ProvinceAreaTabState?>, navController: NavHostController, hs: State<Float>, hc: State<Dp?>, alpha: Float, os: State<Float>, padding: Float, ss: State<Float>, onShare: () -> Unit, contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    BoxWithBackToTopButton(ls, showThreshold = 2) {
        // The box's content receiver is passed on as the final argument, so the content renders
        // inside the back-to-top box's scope.
        xcUserHomeScreenLambda20Content(rs, sc, onClick, ps, onSelect, modifier, collapseHeight, ls, offset, lgs, launcher, ctx, onLoad, ts, navController, hs, hc, alpha, os, padding, ss, onShare, this)
    }
}

private fun xcUserHomeScreenLambda10(pageState: MutableState<PageStateData>): PageStateData = pageState.value

private fun xcUserHomeScreenLambda14(sc: CoroutineScope, vm: XcUserHomeViewModel, attentionState: State<IAttentionedState?>) {
    // The call returns immediately; doAttention runs later in sc's coroutine.
    sc.launch { doAttention(vm, attentionState) }
}

private fun xcUserHomeScreenLambda15(vmShare: ShareViewModel, ldShare: LoadingState, sbs: ShareBottomState, sc: CoroutineScope, ipsState: State<IPrivacySettingState?>) {
    val node = vmShare.shareParam
    // With share data ready, the sheet opens showing platforms only and the loading flag is
    // cleared.
    if (node != null) {
        ldShare.show = false
        sbs.showPlatforms = true
        sbs.showMenus = false
        sbs.show = true
    } else {
        // Without data, loading is shown with a toast, and doShare receives the same loading and
        // sheet states.
        ldShare.show = true
        showToast("加载中...")
        sc.launch { doShare(ipsState, ldShare, vmShare, sbs) }
    }
}
