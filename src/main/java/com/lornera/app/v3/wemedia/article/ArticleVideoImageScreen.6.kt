/*
 * Gates actions behind login and wraps reads and writes of Compose state for the article video and
 * image detail screens. Each checkLoginRequired variant tests FengSettings.isLogin(): when logged
 * out it shows a toast and passes a LoginV2Activity intent to the caller's result launcher,
 * otherwise it runs the given action. The variants differ only in the integer given to
 * LoginV2Activity.newIntent, and one also checks a confirmation flag. openUserHome opens the user
 * home page for the bean held in a State. The other helpers each read or assign the value of a
 * single state holder.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import androidx.media3.exoplayer.ExoPlayer
import com.lornera.app.v3.helper.ShareViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArticleImageScreen(
    modifier: Modifier = Modifier,
    xcAddressModelsBean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    pagerState: PagerState,
    articleDetailsState: ArticleDetailsState,
    viewModel: ArticleVideoImageViewModel,
    articleDetailsViewModel: ArticleDetailsViewModel,
    shareViewModel: ShareViewModel
) {

}

/**
 * 详情 视频图文，由视频位于上和图文位于上 2个部分组成
 * */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArticleVideoImageScreen(
    modifier: Modifier = Modifier,
    state: ArticleDetailsState,
    viewModel: ArticleVideoImageViewModel,
    articleDetailsViewModel: ArticleDetailsViewModel,
    shareViewModel: ShareViewModel,
) {

}

/****************************视频部分***************************************************/

/**
 * 视频流
 * */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArticleVideoScreen(
    modifier: Modifier = Modifier,
    xcAddressModelsBean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    pagerState: PagerState,
    articleDetailsState: ArticleDetailsState,
    viewModel: ArticleVideoImageViewModel,
    articleDetailsViewModel: ArticleDetailsViewModel
) {

}

/**
 * Opens XcUserHomeActivity for the userID of the bean currently in the state.
 */
private fun openUserHome(context: Context, state: State<EinsteinContentListModel.ContentBean?>) {
    val bean = readContentBean(state)
    // The state must hold a bean when this runs, because a null value makes the !! throw a
    // NullPointerException before any activity starts.
    context.startActivity(XcUserHomeActivity.newIntent(context, bean!!.userID))
}

/**
 * Runs f only for a logged-in user. Otherwise it starts login with the integer 0 and does not run
 * f, so the caller must handle the result through its launcher.
 */
private fun checkLoginRequiredIf(
    context: Context,
    f: () -> Unit,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        val intent = LoginV2Activity.newIntent(context, true, 0)
        // The login screen is started through the caller's launcher rather than startActivity, so
        // the screen that owns the launcher receives the ActivityResult when login finishes.
        launcher.launch(intent)
    } else {
        f.invoke()
    }
}

/**
 * Behaves like the first checkLoginRequiredIf, except that the login intent carries the integer 2.
 */
private fun checkLoginRequiredIfSecond(
    context: Context,
    f: () -> Unit,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        //打开登录Activity
        val intent = LoginV2Activity.newIntent(context, true, 2)
        launcher.launch(intent)
    } else {
        f.invoke()
    }
}

/**
 * This overload adds a confirmation step. A logged-in user runs f only when checkedState is true.
 * While it is false, showDialog is set to true and f is not called, so the dialog's own handling
 * must call f later if needed.
 */
private fun checkLoginRequiredIf(
    context: Context,
    f: () -> Unit,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    checkedState: MutableState<Boolean>,
    showDialog: MutableState<Boolean>
) {
    // Login is checked before the confirmation flag, so a logged-out user never sees the dialog.
    // The login intent here carries the integer 4.
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        val intent = LoginV2Activity.newIntent(context, true, 4)
        launcher.launch(intent)
    } else {
        // 未确认时先显示对话框
        if (readVideoImageFlag(checkedState)) {
            f.invoke()
        } else {
            // This only raises the flag. Setting it again while the dialog is already showing
            // changes nothing.
            setVideoImageFlag(showDialog, true)
        }
    }
}

/**
 * Behaves like the first checkLoginRequiredIf, except that the login intent carries the integer 3.
 */
private fun checkLoginRequiredIfThird(
    context: Context,
    f: () -> Unit,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        val intent = LoginV2Activity.newIntent(context, true, 3)
        launcher.launch(intent)
    } else {
        f.invoke()
    }
}

/**
 * Stores the player, or null to clear it. Releasing a player that is replaced is left to the
 * caller.
 */
private fun setPlayer(state: MutableState<ExoPlayer?>, player: ExoPlayer?) {
    state.value = player
}

private fun setVideoInt(state: MutableIntState, x: Int) {
    state.intValue = x
}

/**
 * setVideoLong, setVideoLongSecond and setVideoLongThird all assign longValue in the same way and
 * differ only in their names.
 */
private fun setVideoLong(state: MutableLongState, time: Long) {
    state.longValue = time
}

private fun setVideoLongSecond(state: MutableLongState, second: Long) {
    state.longValue = second
}

private fun setVideoLongThird(state: MutableLongState, value: Long) {
    state.longValue = value
}

private fun setVideoItemInt(state: MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * The readers return state.value. When one is called during composition, Compose records the read,
 * so a later write recomposes that caller.
 */
private fun readVideoOffset(state: State<Offset>): Offset {
    return state.value
}

private fun readVideoRotate(state: State<Float>): Float {
    return state.value
}

private fun readImageOffset(state: State<Offset>): Offset {
    return state.value
}

private fun setVideoImageText(state: MutableState<TextFieldValue>, value: TextFieldValue) {
    state.value = value
}

/**
 * Returns null whenever the state holds null, and callers must handle that case.
 */
private fun readIntTag(state: State<Int?>): Int? {
    return state.value
}

private fun readFlag(state: State<Boolean?>): Boolean? {
    return state.value
}

/**
 * The result can be null, so openUserHome depends on its caller to make sure a bean is present.
 */
private fun readContentBean(state: State<EinsteinContentListModel.ContentBean?>): EinsteinContentListModel.ContentBean? {
    return state.value
}

private fun setVideoImageInt(state: MutableIntState, it: Int) {
    state.intValue = it
}

private fun setVideoImageIndex(state: MutableIntState, x: Int) {
    state.intValue = x
}

private fun readVideoImageOffset(state: State<Offset>): Offset {
    return state.value
}

/**
 * Returns false until something sets the flag, which is the value that checkLoginRequiredIf tests
 * before it shows the dialog.
 */
private fun readVideoImageFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setVideoImageFlag(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
