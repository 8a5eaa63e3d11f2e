package com.lornera.app.v3.more

import android.content.Context
import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.ui.main.more.AboutActivity
import com.alrezo.tornado.ui.main.more.FeedbackActivity
import com.alrezo.tornado.ui.main.more.PlatformAboutActivity
import com.alrezo.tornado.ui.main.more.setting.SettingActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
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
 * "More" page: feedback, customer service, platform manual and notices, cache clearing, about
 * and version, and logging out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreScreen(modeWhat: Int = 0) {
    val context = LocalContext.current
    val dispatcher = LocalOnBackPressedDispatcherOwner.current
    val scope = rememberCoroutineScope()
    val isLoggedIn = remember { mutableStateOf(FengSettings.isLogin()) }
    val showClearCache = remember { mutableStateOf(false) }
    val showLogout = remember { mutableStateOf(false) }
    val showForcedLogout = remember { mutableStateOf(false) }
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)

    // Login and logout elsewhere are announced on the event bus
    DisposableEffect(Unit) {
        val subscriber = MoreScreenSubscriber(isLoggedIn)
        EventBus.getDefault().register(subscriber)
        EventBusDisposable(subscriber)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$MoreScreenKt`.`lambda$-1135173985`,
                navigationIcon = {
                    IconButton(onClick = { dispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                        `ComposableSingletons$MoreScreenKt`.`lambda$1051738623`()
                    }
                },
                actions = {
                    IconButton(onClick = { context.startActivity(SettingActivity.newIntent(context)) }) {
                        `ComposableSingletons$MoreScreenKt`.`lambda$844400754`()
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(colorResource(R.color.grey_v2))
                .verticalScroll(rememberScrollState())
        ) {
            MoreItem("意见反馈") {
                context.startActivity(
                    if (isLoggedIn.value) FeedbackActivity.newIntent(context) else LoginV2Activity.newIntent(context)
                )
            }
            MoreItem("联系客服") {
                if (isLoggedIn.value) fengViewModel.getServiceIM() else ToastUtil.showToast("请先登录")
            }
            MoreItem("平台说明书") { context.startActivity(platformAboutIntent(context, "平台说明书", "3")) }
            MoreItem("平台公告") { context.startActivity(platformAboutIntent(context, "平台公告", "4")) }
            MoreItem("清除缓存") { showClearCache.value = true }
            MoreItem(
                "关于",
                CheckUpdateUtil.getCurrentVersionName(context) + "(" + CheckUpdateUtil.getCurrentVersionCode(context) + ")"
            ) {
                context.startActivity(Intent(context, AboutActivity::class.java))
            }
            if (isLoggedIn.value) {
                Button(
                    onClick = { showLogout.value = true },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    content = `ComposableSingletons$MoreScreenKt`.`lambda$-1004875707`,
                )
            }
        }
    }

    if (showClearCache.value) {
        AlertDialog(
            onDismissRequest = { showClearCache.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showClearCache.value = false
                    context.cacheDir.deleteRecursively()
                    context.externalCacheDir?.deleteRecursively()
                    ToastUtil.showToast("清理成功!")
                }, content = `ComposableSingletons$MoreScreenKt`.`lambda$-1836366379`)
            },
            dismissButton = {
                TextButton(onClick = { showClearCache.value = false }, content = `ComposableSingletons$MoreScreenKt`.`lambda$485435539`)
            },
            title = `ComposableSingletons$MoreScreenKt`.`lambda$-604069138`,
            text = `ComposableSingletons$MoreScreenKt`.`lambda$-1590651827`,
        )
    }

    if (showLogout.value) {
        AlertDialog(
            onDismissRequest = { showLogout.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showLogout.value = false
                    loadingState.show = true
                    scope.launch {
                        val result = runCatching { withContext(Dispatchers.IO) { fetchBaseModel(TokenUtil.getToken()) } }
                        loadingState.show = false
                        val model = result.getOrNull()
                        val error = model?.error ?: result.exceptionOrNull()?.message ?: ""
                        when {
                            model != null && model.result != "fail" -> logoutLocally(context)
                            error.contains("无权访问") -> {
                                logoutLocally(context)
                                ToastUtil.showToast("本地已退出登录！")
                            }
                            else -> showForcedLogout.value = true
                        }
                    }
                }, content = `ComposableSingletons$MoreScreenKt`.`lambda$-1582798388`)
            },
            dismissButton = {
                TextButton(onClick = { showLogout.value = false }, content = `ComposableSingletons$MoreScreenKt`.`lambda$580818186`)
            },
            text = `ComposableSingletons$MoreScreenKt`.`lambda$1538843813`,
        )
    }

    if (showForcedLogout.value) {
        AlertDialog(
            onDismissRequest = { showForcedLogout.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showForcedLogout.value = false
                    logoutLocally(context)
                    ToastUtil.showToast("本地已退出登录！")
                }, content = `ComposableSingletons$MoreScreenKt`.`lambda$-2111717427`)
            },
            dismissButton = {
                TextButton(onClick = { showForcedLogout.value = false }, content = `ComposableSingletons$MoreScreenKt`.`lambda$51899147`)
            },
            title = `ComposableSingletons$MoreScreenKt`.`lambda$1009924774`,
            text = `ComposableSingletons$MoreScreenKt`.`lambda$2091733061`,
        )
    }
}

@Composable
private fun MoreItem(title: String, trailing: String? = null, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(text = title) },
        trailingContent = trailing?.let { { Text(text = it, color = colorResource(R.color.grey_v4)) } },
        modifier = Modifier
            .padding(top = 1.dp)
            .clickable(onClick = onClick),
    )
}

private fun platformAboutIntent(context: Context, title: String, articleType: String): Intent =
    Intent(context, PlatformAboutActivity::class.java)
        .putExtra("articleType", articleType)
        .putExtra("title", title)

// Clears the session here, closes the main screen and opens the login screen
private fun logoutLocally(context: Context) {
    LoginUtil.clearUserInfo()
    FengViewModel.processLogout()
    EventBus.getDefault().post(FirstEvent("FINISHMAINACTIVITY_ACTION"))
    context.startActivity(LoginV2Activity.newIntent(context))
    context.getActivity()?.finish()
}
