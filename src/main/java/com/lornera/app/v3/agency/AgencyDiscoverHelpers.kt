/*
 * Each helper wraps one side effect or one State read or write, and none keeps state of its own.
 * The detail openers build an intent from a ContentBean and start it from the given context.
 * runIfLoggedIn chooses between running the action and opening the login screen. The rest replace
 * or return a Compose state value, so composables that read it see each replacement.
 */
package com.lornera.app.v3.agency

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageStateData

// Top-level helpers of the agency discover screen. They open commodity and shop
// detail screens, gate actions behind login, and read or write Compose state for
// the agency discover and search screens.

internal fun openCommodityDetail(context: Context, bean: GroupListModel.ContentBean) {
    // The price is passed as a string via toString, so the detail screen gets its text form, not a
    // number.
    context.startActivity(
        CommodityDetailsMergeActivity.newIntent(
            context,
            bean.commodityDetailsKeyID,
            bean.goodsImg,
            bean.minPrice.toString(),
            bean.goodsName,
        ),
    )
}

/**
 * Only merchantId goes to the shop screen; nothing else is taken from the bean.
 */
internal fun openShopDetail(context: Context, bean: GroupListModel.ContentBean) {
    context.startActivity(ShopDetailsMergeActivity.newIntent(context, bean.merchantId))
}

// Runs the action when logged in; otherwise asks the user to log in first.
internal fun runIfLoggedIn(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    function: () -> Unit
) {
    // The action runs only when already logged in. Otherwise the user sees a toast and the login
    // screen instead.
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("\u8bf7\u5148\u767b\u5f55")
        // Login opens through the caller's result launcher, so the caller receives the result. The
        // action is not run after login here, so the user must trigger it again.
        launcher.launch(LoginV2Activity.newIntent(context, true, 1))
    } else {
        // The action runs at once, inside this call on the caller's thread.
        function()
    }
}

internal fun setPageState(state: MutableState<PageStateData>, data: PageStateData) {
    // Writing value replaces the whole page state. Composables that read it recompose with the new
    // data.
    state.value = data
}

/**
 * Reading value inside composition subscribes the caller, so it recomposes when the list is
 * replaced.
 */
private fun readGoodsList(state: androidx.compose.runtime.State<List<GroupListModel.ContentBean>>):
    List<GroupListModel.ContentBean> = state.value

private fun isLoading(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun isRefreshing(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

/**
 * handleBack uses this to empty the local search text.
 */
internal fun setQuery(state: MutableState<String>, s: String) {
    state.value = s
}

private fun readFraction(state: androidx.compose.runtime.State<Float>): Float = state.value

/**
 * Returns the Boolean held by any state; the top bar and handleBack pass it showSearch and
 * clearFocusOnly.
 */
internal fun isExpanded(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

internal fun readSearchGoodsList(state: androidx.compose.runtime.State<List<GroupListModel.ContentBean>>):
    List<GroupListModel.ContentBean> = state.value

/**
 * Returns the current search text; a read during composition makes the caller recompose when the
 * text changes.
 */
internal fun readSearchQuery(state: androidx.compose.runtime.State<String>): String = state.value

private fun isSearchLoading(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

/**
 * Same whole-value replacement as setPageState, kept internal for the search screen.
 */
internal fun setSearchPageState(state: MutableState<PageStateData>, data: PageStateData) {
    state.value = data
}
