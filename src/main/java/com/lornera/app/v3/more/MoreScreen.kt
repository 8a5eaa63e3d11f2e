package com.lornera.app.v3.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.ui.main.more.AboutActivity
import com.alrezo.tornado.ui.main.more.FeedbackActivity
import com.alrezo.tornado.ui.main.more.PlatformAboutActivity
import com.alrezo.tornado.ui.main.more.setting.SettingActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.CheckUpdateUtil
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LoginUtil
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.TokenUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 更多页：平台公告、说明书、关于、意见反馈、清除缓存和退出登录；右上角进入设置。
 *
 * @param modeWhat the mode MoreActivity was opened with (a deep link's moreWhat, 0 by default); no
 * caller in the app says what another mode shows, so every mode shows the same list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreScreen(modifier: Modifier = Modifier, modeWhat: Int = 0) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Read once when first composed; after that only the subscriber changes it, on login and
    // logout events.
    val isLoggedIn = remember { mutableStateOf(FengSettings.isLogin()) }
    val showClearCache = remember { mutableStateOf(false) }
    val showLogout = remember { mutableStateOf(false) }
    val showForcedLogout = remember { mutableStateOf(false) }

    // Keeps the logout button in step with logins and logouts made on other screens.
    DisposableEffect(Unit) {
        // Registered on entry; EventBusDisposable is this effect's dispose result, run when the
        // screen leaves composition.
        val subscriber = MoreScreenSubscriber(isLoggedIn)
        EventBus.getDefault().register(subscriber)
        EventBusDisposable(subscriber)
    }

    // The type code and title travel together as extras; the call sites pair "4" with 平台公告 and "3"
    // with 平台说明书.
    fun openPlatformArticle(articleType: String, title: String) {
        context.startActivity(Intent(context, PlatformAboutActivity::class.java).apply {
            putExtra("articleType", articleType)
            putExtra("title", title)
        })
    }

    fun logout() {
        // Launched in the composition's scope, so leaving the screen cancels a request still in
        // flight.
        scope.launch {
            // The server is told to drop this device's push token; its answer decides whether the
            // logout is done, done locally only, or offered as a forced local logout.
            val result = runCatching { withContext(Dispatchers.IO) { fetchBaseModel(TokenUtil.getToken()) } }
            val model = result.getOrNull()
            // An exception's message wins; otherwise the server's error text; empty when there is
            // neither.
            val error = result.exceptionOrNull()?.message ?: model?.error.orEmpty()
            when {
                // The order of these branches matters. Success comes first, so error text is only
                // checked for a null model or a "fail" result.
                model != null && model.result != "fail" -> logoutLocally(context, null)
                // This text means the server no longer accepts the session, so the local logout
                // goes ahead, with a toast.
                error.contains("无权访问") -> logoutLocally(context, "本地已退出登录！")
                // A server error text or any thrown failure asks the user whether to log out
                // locally. An exception whose message holds 无权访问 was already handled above.
                error.contains("服务器异常") || result.isFailure -> showForcedLogout.value = true
                else -> ToastUtil.showToastError(error)
            }
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$MoreScreenKt`.`lambda$-1135173985`,
                navigationIcon = {
                    IconButton(onClick = { (context as? Activity)?.finish() },
                        content = `ComposableSingletons$MoreScreenKt`.`lambda$1051738623`)
                },
                actions = {
                    IconButton(onClick = { context.startActivity(SettingActivity.newIntent(context)) },
                        content = `ComposableSingletons$MoreScreenKt`.`lambda$844400754`)
                }
            )
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .background(colorResource(R.color.grey_v2))
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            MoreArrowRow(text = "平台公告") { openPlatformArticle("4", "平台公告") }
            HorizontalDivider()
            MoreArrowRow(text = "平台说明书") { openPlatformArticle("3", "平台说明书") }
            HorizontalDivider()
            MoreArrowRow(text = "关于") { context.startActivity(Intent(context, AboutActivity::class.java)) }
            HorizontalDivider()
            MoreArrowRow(text = "意见反馈") {
                // Feedback is sent under the user's account, so a guest is sent to log in first.
                if (isLoggedIn.value) {
                    context.startActivity(FeedbackActivity.newIntent(context))
                } else {
                    context.startActivity(LoginV2Activity.newIntent(context))
                }
            }
            HorizontalDivider()
            MoreArrowRow(text = "清除缓存") { showClearCache.value = true }
            HorizontalDivider()
            // A non-null tip replaces the arrow. The empty click lambda leaves the row clickable
            // but doing nothing.
            MoreArrowRow(
                text = "当前版本",
                tip = "v${CheckUpdateUtil.getCurrentVersionName(context)}(${CheckUpdateUtil.getCurrentVersionCode(context)})",
            ) {}
            // Shown only while logged in; it disappears when the subscriber sets the state to
            // false.
            if (isLoggedIn.value) {
                Spacer(modifier = Modifier.height(30.dp))
                Button(
                    onClick = { showLogout.value = true },
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.red)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .height(46.dp),
                    content = `ComposableSingletons$MoreScreenKt`.`lambda$-1004875707`
                )
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
    }

    // The dialog is closed before clearing. clearCache deletes on the main thread, and the toast
    // shows whatever deleteRecursively returned.
    if (showClearCache.value) {
        AlertDialog(
            onDismissRequest = { showClearCache.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showClearCache.value = false
                    clearCache(context)
                    ToastUtil.showToast("清理成功!")
                }, content = `ComposableSingletons$MoreScreenKt`.`lambda$-1836366379`)
            },
            dismissButton = {
                TextButton(onClick = { showClearCache.value = false },
                    content = `ComposableSingletons$MoreScreenKt`.`lambda$485435539`)
            },
            title = `ComposableSingletons$MoreScreenKt`.`lambda$-604069138`,
            text = `ComposableSingletons$MoreScreenKt`.`lambda$-1590651827`,
        )
    }
    // Closing the dialog first means a second confirm tap cannot reach logout() again.
    if (showLogout.value) {
        AlertDialog(
            onDismissRequest = { showLogout.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showLogout.value = false
                    logout()
                }, content = `ComposableSingletons$MoreScreenKt`.`lambda$-1582798388`)
            },
            dismissButton = {
                TextButton(onClick = { showLogout.value = false },
                    content = `ComposableSingletons$MoreScreenKt`.`lambda$580818186`)
            },
            text = `ComposableSingletons$MoreScreenKt`.`lambda$1538843813`,
        )
    }
    // Raised only by logout() on a server error text or a failed request.
    if (showForcedLogout.value) {
        ForcedLogoutDialog(context, showForcedLogout)
    }
}

/**
 * The state is the caller's flag, so either button hides the dialog there too. Confirm logs out
 * locally without any server answer.
 */
@Composable
private fun ForcedLogoutDialog(context: Context, state: MutableState<Boolean>) {
    AlertDialog(
        onDismissRequest = { state.value = false },
        confirmButton = {
            TextButton(onClick = {
                state.value = false
                logoutLocally(context, "本地已退出登录！")
            }, content = `ComposableSingletons$MoreScreenKt`.`lambda$-2111717427`)
        },
        dismissButton = {
            TextButton(onClick = { state.value = false },
                content = `ComposableSingletons$MoreScreenKt`.`lambda$51899147`)
        },
        title = `ComposableSingletons$MoreScreenKt`.`lambda$1009924774`,
        text = `ComposableSingletons$MoreScreenKt`.`lambda$2091733061`,
    )
}

/**
 * Clears the stored user, opens the login page and tells the main screen to close, then closes
 * this screen.
 */
private fun logoutLocally(context: Context, toast: String?) {
    // User info is cleared before the login page starts and before the main screen is told to
    // close.
    LoginUtil.clearUserInfo()
    context.startActivity(LoginV2Activity.newIntent(context))
    EventBus.getDefault().post(FirstEvent("FINISHMAINACTIVITY_ACTION"))
    // A null toast shows nothing. When the context is not an Activity, this screen stays open.
    toast?.let { ToastUtil.showToast(it) }
    (context as? Activity)?.finish()
}

/** Deletes everything under the app's internal and external cache folders. */
private fun clearCache(context: Context) {
    // externalCacheDir is null when external storage is unavailable, and listFiles() is null for
    // an unreadable folder; both are skipped. Only the contents go, and the two folders stay.
    listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}

/**
 * A 50 dp white row. The weighted spacer pushes the tip, or the arrow when there is no tip, to the
 * end, 16 dp from the edge.
 */
@Composable
private fun MoreArrowRow(
    text: String,
    modifier: Modifier = Modifier,
    tip: String? = null,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(colorResource(R.color.white))
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            fontSize = 14.sp,
            color = colorResource(R.color.black)
        )
        Spacer(modifier = Modifier.weight(1f))
        if (tip != null) {
            Text(text = tip, fontSize = 14.sp, color = colorResource(R.color.gray))
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                modifier = Modifier.width(15.dp)
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
}
