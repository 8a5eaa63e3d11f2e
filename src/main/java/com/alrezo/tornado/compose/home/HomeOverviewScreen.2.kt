/*
 * Provides the actions behind the farming overview's contact and count widgets, each taking the
 * overview data plus a Context, UriHandler or popup state from the caller. Both contact actions
 * first clear contactNumberShow.show, then copy or dial. The four feature actions share one
 * pattern: read the current role tree from the shared view model and pass it with a feature pid to
 * nav2Feature.
 */
package com.alrezo.tornado.compose.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.model.api.agri.BaseOverviewSchema
import com.alrezo.tornado.model.api.console.nav2Feature
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ToastUtil

// Click handlers for the farming overview (copy and dial the contact number, and open
// the land area, land count, crop count and batch count features) together with small
// state read/write helpers.
private fun stateText(state: MutableState<String>): String = state.value

private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * Assigning to value, not replacing the state object, is what lets Compose readers of this state
 * recompose.
 */
private fun writeFlag(state: MutableState<Boolean>, v: Boolean) {
    state.value = v
}

private fun RowScope.copyContactNumber(
    contactNumberShow: CommonShowState,
    context: Context,
    overview: BaseOverviewSchema,
) {
    contactNumberShow.show = false
    // The safe cast gives null if the service is missing or of another type, which leads to the
    // failure toast instead of a crash.
    val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    if (cmb != null) {
        cmb.setPrimaryClip(ClipData.newPlainText("like a phone number", overview.contactNumber))
        ToastUtil.showToast("复制成功")
    } else {
        ToastUtil.showToast("复制失败，请长按复制")
    }
}

private fun dialContactNumber(
    contactNumberShow: CommonShowState,
    uriHandler: UriHandler,
    overview: BaseOverviewSchema,
) {
    contactNumberShow.show = false
    // An empty or null contact number opens nothing instead of a "tel:" URI.
    overview.contactNumber
        .takeIf { !it.isNullOrEmpty() }
        ?.let { uriHandler.openUri("tel:${it}") }
}

private fun openLandAreaFeature(
    context: Context,
    overview: BaseOverviewSchema,
) {
    // With no role tree selected nothing opens; with one, landAreaPid must be non-null or !!
    // throws NullPointerException.
    getFengViewModel().currentRoleTree.value?.let {
        nav2Feature(it, context, overview.landAreaPid!!)
    }
}

private fun openLandCountFeature(
    context: Context,
    overview: BaseOverviewSchema,
) {
    // Same rule as the land area action, using landCountPid.
    getFengViewModel().currentRoleTree.value?.let {
        nav2Feature(it, context, overview.landCountPid!!)
    }
}

private fun openCropCountFeature(
    context: Context,
    overview: BaseOverviewSchema,
) {
    getFengViewModel().currentRoleTree.value?.let {
        nav2Feature(it, context, overview.cropCountPid!!)
    }
}

private fun openBatchCountFeature(
    context: Context,
    overview: BaseOverviewSchema,
) {
    getFengViewModel().currentRoleTree.value?.let {
        nav2Feature(it, context, overview.batchCountPid!!)
    }
}
