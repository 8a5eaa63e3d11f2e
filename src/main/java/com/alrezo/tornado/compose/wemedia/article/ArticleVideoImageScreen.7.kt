/*
 * Opens the author's home page, gates actions behind login, and wraps reads and writes of Compose
 * state holders for the article video and image screen. Each login gate checks
 * FengSettings.isLogin(). When the user is logged out, it shows a toast and starts LoginV2Activity
 * through the caller's launcher. The callback runs only for a user who is already logged in.
 */
package com.alrezo.tornado.compose.wemedia.article

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import androidx.media3.exoplayer.ExoPlayer
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil

/**
 * Content must be non-null here, or the !! throws; its userID picks whose home page opens.
 */
private fun openAuthorHome(context: android.content.Context, state: State<EinsteinContentListModel.ContentBean?>) {
    val bean = readContent(state)!!
    context.startActivity(XcUserHomeActivity.newIntent(context, bean.userID))
}

/**
 * onLoggedIn never runs after a successful login here; the login result goes to the caller's
 * launcher handler.
 */
private fun requireLogin(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: android.content.Context,
    onLoggedIn: () -> Unit
) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        launcher.launch(LoginV2Activity.newIntent(context, true, 0))
    } else {
        onLoggedIn()
    }
}

/**
 * Same gate as requireLogin, differing only in passing 2 as the last login-intent argument.
 */
private fun requireLoginFromComments(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: android.content.Context,
    onLoggedIn: () -> Unit
) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        launcher.launch(LoginV2Activity.newIntent(context, true, 2))
    } else {
        onLoggedIn()
    }
}

/**
 * A logged-in user gets onLoggedIn only while sheetOpen reads true; otherwise sheetRequest is set
 * to true and the action does not run in this call.
 */
private fun requireLoginWithSheet(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: android.content.Context,
    onLoggedIn: () -> Unit,
    sheetOpen: MutableState<Boolean>,
    sheetRequest: MutableState<Boolean>
) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        launcher.launch(LoginV2Activity.newIntent(context, true, 4))
    } else if (readSheetOpen(sheetOpen)) {
        onLoggedIn()
    } else {
        setSheetOpen(sheetRequest, true)
    }
}

/**
 * Same gate again, with 3 as the last login-intent argument.
 */
private fun requireLoginFromLike(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: android.content.Context,
    onLoggedIn: () -> Unit
) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        launcher.launch(LoginV2Activity.newIntent(context, true, 3))
    } else {
        onLoggedIn()
    }
}

/**
 * Writing null only clears the reference; the player is not released here.
 */
private fun setPlayer(state: MutableState<ExoPlayer?>, player: ExoPlayer?) {
    state.value = player
}

internal fun setPageIndex(state: MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * Writes go straight through, with no clamping to zero or to the duration.
 */
private fun setPlaybackPosition(state: MutableLongState, value: Long) {
    state.longValue = value
}

private fun setBufferedPosition(state: MutableLongState, value: Long) {
    state.longValue = value
}

internal fun setDurationMs(state: MutableLongState, value: Long) {
    state.longValue = value
}

private fun setSelectedIndex(state: MutableIntState, value: Int) {
    state.intValue = value
}

internal fun readPressOffset(state: State<Offset>): Offset = state.value

private fun readFloat(state: State<Float>): Float = state.value

private fun readDragOffset(state: State<Offset>): Offset = state.value

private fun readCurrentPage(state: State<Int>): Int = state.value

private fun readFlagState(state: State<Boolean>): Boolean = state.value

internal fun readContent(state: State<EinsteinContentListModel.ContentBean?>): EinsteinContentListModel.ContentBean? = state.value

internal fun setCurrentPage(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun setVideoIndex(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun readTapOffset(state: State<Offset>): Offset = state.value

/**
 * Replaces the whole value, so text, selection and composition change together.
 */
private fun setTextFieldValue(state: MutableState<TextFieldValue>, value: TextFieldValue) {
    state.value = value
}
