/*
 * Resets a form's validation state and renders a scrollable page shell. clearFields nulls the
 * model's code value and its error fields, then drops focus and hides the keyboard. onPageState
 * launches a coroutine that may switch the page to ISNOLOGIN content depending on getBranchId().
 * The composables nest in a fixed order: boxContent places a back-to-top box bound to the
 * LazyListState, boxContentBody puts a swipe-refresh container inside it, and swipeRefreshContent
 * receives every state and callback unchanged. A new parameter must therefore be threaded through
 * all three signatures.
 */
package com.lornera.app.v3.agency.branch

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing to the MutableState makes any composable that read this flag recompose with the new
 * value.
 */
private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Only the nine fields set below are reset, and other model fields keep their values, so an added
 * error field has to be nulled here too if it should clear with the rest.
 */
private fun clearFields(
    model: BranchUpgradeViewModel,
    manager: FocusManager,
    controller: SoftwareKeyboardController?
) {
    model.code.value = null
    model.codeErr.value = null
    model.nameErr.value = null
    model.addressErr.value = null
    model.cidErr.value = null
    model.bankErr.value = null
    model.bankIdErr.value = null
    model.phoneErr.value = null
    model.userNameErr.value = null

    // 清空焦点时，焦点的光标也就清空了
    manager.clearFocus(true)
    // The controller is nullable; when it is null only the keyboard step is skipped, and focus has
    // still been cleared above.
    controller?.hide()
}

private fun readFlagCopy(state: MutableState<Boolean>): Boolean = state.value

/**
 * Performs the same write as writeFlag but is internal rather than private, so other files in the
 * module can set a flag through it.
 */
internal fun writeFlagCopy(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun onPageState(
    scope: CoroutineScope,
    pageStateSetting: (PageStateData) -> Unit,
    it: PageStateData
) {
    // onPageState returns at once, and the branch-id check runs later in this coroutine on the
    // given scope, so it never happens if that scope is cancelled before the coroutine starts.
    scope.launch { pageStateLaunchBody(pageStateSetting) }
}

private fun pageStateLaunchBody(pageStateSetting: (PageStateData) -> Unit) {
    // The page-state update is applied only when getBranchId() returns null or empty; on a
    // non-empty value it returns without calling pageStateSetting, so the page keeps whatever state
    // it already had.
    if (getBranchId().isNullOrEmpty()) {
        pageStateSetting(
            PageStateData(
                content = ISNOLOGIN
            )
        )
    }
}

/**
 * The same LazyListState goes both to BoxWithBackToTopButton and down to swipeRefreshContent, so
 * the button and the list work on one scroll position.
 */
@Composable
private fun boxContent(
    state: LazyListState,
    refreshState: UltraSwipeRefreshState,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    isNotSubmitted: State<Boolean>,
    isPassed: State<Boolean>,
    model: BranchUpgradeViewModel,
    showLoading: CommonShowState,
    ageUpEnabled: State<Boolean>,
    subBranchEnabled: State<Boolean>,
    industryTypeList: State<*>,
    subBranchTypeList: State<*>,
    subBranchText: State<String?>,
    passState: State<String?>,
    AgePassState: State<String?>,
    reason: State<String?>,
    selectedIndustryTypeText: State<String?>,
    chooseIndustryType: State<String?>,
    chooseSubBranchType: State<String?>,
    chooseTips: State<String?>,
    chooseSubBranchTips: State<String?>,
    isAsideSeen: State<Boolean>,
    extraState1: State<*>,
    extraState2: State<*>,
    defContext: Context,
    delayMillis: Long,
    alpha: Float,
    scope: CoroutineScope,
    loadingState: LoadingState,
    onPageState: (PageStateData) -> Unit,
    isVisible: MutableState<Boolean>,
    showConfirmDialog: MutableState<Boolean>,
) {
    BoxWithBackToTopButton(
        lazyListState = state,
    ) {

        // This positional call depends on boxContentBody's parameter order, which puts
        // refreshState first and state fourth. Swapping two neighbouring State arguments of the
        // same type would still compile but wire the wrong values.
        boxContentBody(refreshState, focusManager, keyboardController, state, isNotSubmitted, isPassed, model, showLoading, ageUpEnabled, subBranchEnabled, industryTypeList, subBranchTypeList, subBranchText, passState, AgePassState, reason, selectedIndustryTypeText, chooseIndustryType, chooseSubBranchType, chooseTips, chooseSubBranchTips, isAsideSeen, extraState1, extraState2, defContext, delayMillis, alpha, scope, loadingState, onPageState, isVisible, showConfirmDialog)

    }
}

/**
 * The parameter order differs from boxContent because refreshState leads and state comes after
 * keyboardController. Any change here must be matched in the call inside boxContent.
 */
@Composable
private fun boxContentBody(
    refreshState: UltraSwipeRefreshState,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    state: LazyListState,
    isNotSubmitted: State<Boolean>,
    isPassed: State<Boolean>,
    model: BranchUpgradeViewModel,
    showLoading: CommonShowState,
    ageUpEnabled: State<Boolean>,
    subBranchEnabled: State<Boolean>,
    industryTypeList: State<*>,
    subBranchTypeList: State<*>,
    subBranchText: State<String?>,
    passState: State<String?>,
    AgePassState: State<String?>,
    reason: State<String?>,
    selectedIndustryTypeText: State<String?>,
    chooseIndustryType: State<String?>,
    chooseSubBranchType: State<String?>,
    chooseTips: State<String?>,
    chooseSubBranchTips: State<String?>,
    isAsideSeen: State<Boolean>,
    extraState1: State<*>,
    extraState2: State<*>,
    defContext: Context,
    delayMillis: Long,
    alpha: Float,
    scope: CoroutineScope,
    loadingState: LoadingState,
    onPageState: (PageStateData) -> Unit,
    isVisible: MutableState<Boolean>,
    showConfirmDialog: MutableState<Boolean>
) {
    // 下拉刷新关闭，只保留上拉加载
    UltraSwipeRefresh(
        state = refreshState,
        onRefresh = {},
        onLoadMore = {},
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_v2)),
        refreshEnabled = false,
        loadMoreEnabled = true,
        headerIndicator = { ClassicRefreshHeader(it) },
        footerIndicator = { ClassicRefreshFooter(it) },
    ) {
        // This call runs as the content of the swipe-refresh container. It receives
        // boxContentBody's arguments in the same order minus refreshState, which only
        // UltraSwipeRefresh uses.
        swipeRefreshContent(
            focusManager,
            keyboardController,
            state,
            isNotSubmitted,
            isPassed,
            model,
            showLoading,
            ageUpEnabled,
            subBranchEnabled,
            industryTypeList,
            subBranchTypeList,
            subBranchText,
            passState,
            AgePassState,
            reason,
            selectedIndustryTypeText,
            chooseIndustryType,
            chooseSubBranchType,
            chooseTips,
            chooseSubBranchTips,
            isAsideSeen,
            extraState1,
            extraState2,
            defContext,
            delayMillis,
            alpha,
            scope,
            loadingState,
            onPageState,
            isVisible,
            showConfirmDialog
        )
    }
}
