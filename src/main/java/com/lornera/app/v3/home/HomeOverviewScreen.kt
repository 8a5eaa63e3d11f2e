package com.lornera.app.v3.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import com.lornera.app.http.model.api.agri.BaseOverviewSchema
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.nav2Feature
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

// 向系统粘贴板复制一段文本
private fun copyContactNumber(
    showState: CommonShowState,
    context: Context,
    schema: BaseOverviewSchema,
) {
    // The dialog is hidden before copying, so it closes even when the clipboard service is
    // unavailable.
    showState.show = false
    // The safe cast yields null instead of throwing if the service is missing or of another type;
    // that case falls through to the failure toast.
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    if (manager != null) {
        manager.setPrimaryClip(ClipData.newPlainText("like a phone number", schema.contactNumber))
        ToastUtil.showToast("复制成功")
    } else {
        ToastUtil.showToast("复制失败，请长按复制")
    }
}

// Opens the dialer for the contact number, or nothing when there is none
private fun dialContactNumber(
    showState: CommonShowState,
    uriHandler: UriHandler,
    schema: BaseOverviewSchema,
) {
    showState.show = false
    // When the number is null or empty, openUri is skipped instead of being given a tel: URI.
    schema.contactNumber.takeUnless { it.isNullOrEmpty() }?.let { uriHandler.openUri("tel:$it") }
}

// Opens the feature for the given pid in the current role tree
internal fun openLandAreaNav(
    context: Context,
    schema: BaseOverviewSchema,
) = fengViewModel.currentRoleTree.value?.let { tree ->
    tree.nav2Feature(context, schema.landAreaPid!!)
}

/**
 * Each nav helper does nothing and returns null while no role tree is loaded, but throws if its
 * pid is null once a tree exists.
 */
internal fun openLandCountNav(
    context: Context,
    schema: BaseOverviewSchema,
) = fengViewModel.currentRoleTree.value?.let { tree ->
    tree.nav2Feature(context, schema.landCountPid!!)
}

internal fun openCropCountNav(
    context: Context,
    schema: BaseOverviewSchema,
) = fengViewModel.currentRoleTree.value?.let { tree ->
    tree.nav2Feature(context, schema.cropCountPid!!)
}

internal fun openBatchCountNav(
    context: Context,
    schema: BaseOverviewSchema,
) = fengViewModel.currentRoleTree.value?.let { tree ->
    tree.nav2Feature(context, schema.batchCountPid!!)
}

/**
 * Reads the current value without wrapping it, so a read inside composition still subscribes to
 * changes.
 */
fun readBooleanState(showState: MutableState<Boolean>): Boolean {
    return showState.value
}

fun writeBooleanState(showState: MutableState<Boolean>, lastState: Boolean) {
    showState.value = lastState
}

private fun readStringState(showState: MutableState<String>): String {
    return showState.value
}

// Opens a map app searching for the base by its full name (or short name)
internal fun navigateToBase(context: Context, schema: BaseOverviewSchema) {
    val place = schema.fullName?.takeIf { it.isNotEmpty() } ?: schema.name ?: return
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(place))))
    }.onFailure {
        ToastUtil.showToast("未找到可用的地图应用")
    }
}
