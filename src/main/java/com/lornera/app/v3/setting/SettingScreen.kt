/*
 * Builds the Compose settings screen. It is a scrolling column of white cards under group titles,
 * and each row opens another activity or system settings, flips a switch, or opens a choice
 * dialog. Values are read once from FengSettings into remembered Compose state. Each switch or
 * dialog confirm then writes FengSettings and that state together, so the row and the stored
 * setting stay in step. The debug card and its two dialogs appear only when the version name
 * contains "beta" or "local"; in other builds a one-time effect resets the server and mini-program
 * choices to 0.
 */
package com.lornera.app.v3.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lornera.app.v3.helper.CustomISwitchCopy
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingActivity
import com.alrezo.tornado.ui.main.more.setting.SettingActivity
import com.alrezo.tornado.ui.main.more.setting.VideoZoomSettingActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.CheckUpdateUtil
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.manager.floatwindow.FloatWindowManager
import com.alrezo.tornado.web.WebViewActivity
import java.net.URL

/**
 * Index here is the stored FengSettings.buildUrlType (0, 1 or 2), and index 2 is the entry whose
 * dialog shows a URL input. Any stored type outside 0..2 would throw when the tip at 241 indexes
 * this array.
 */
private val baseUrlNames = arrayOf("测试服", "生产服", "自定义")

/**
 * Jetpack Compose 版「设置」页面。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingScreen(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val owner = LocalOnBackPressedDispatcherOwner.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // beta / local 版本显示调试相关设置
    val isDebugChannel = remember {
        val version = CheckUpdateUtil.getCurrentVersionName(context)!!
        version.contains("beta") || version.contains("local")
    }
    // Each setting is copied into Compose state so rows recompose on change. This copy is not
    // refreshed when FengSettings changes elsewhere, except for the zoom value reloaded on resume
    // below.
    val currentVideoZoom = remember { mutableIntStateOf(FengSettings.videoZoomType) }
    val floatWindowOpen = remember { mutableStateOf(FengSettings.floatwinsowSwitch) }
    val shareMiniType = remember { mutableIntStateOf(FengSettings.shareMiniType) }
    val baseUrlType = remember { mutableIntStateOf(FengSettings.buildUrlType) }
    // Needs "beta" in the version name as well as the stored flag, so a "local" build shows the
    // card with this switch starting off even when FengSettings.isDebug is true.
    val isDebugMode = remember {
        mutableStateOf(CheckUpdateUtil.getCurrentVersionName(context).contains("beta") && FengSettings.isDebug)
    }
    val isStartDemo = remember { mutableStateOf(FengSettings.startDemo) }
    val showMiniProgramDialog = remember { mutableStateOf(false) }
    val showBaseUrlDialog = remember { mutableStateOf(false) }

    // One manager per composition; the first DisposableEffect below wires its click callback and
    // closes it when the screen leaves composition.
    val stackManager = remember { FloatWindowManager() }

    // Keyed on Unit, so the listener is set once. When the manager reports a click, the switch
    // state turns off, but FengSettings.floatwinsowSwitch is not written here.
    DisposableEffect(Unit) {
        stackManager.setClickLisenter {
            floatWindowOpen.value = false
        }
        onDispose {
            stackManager.close()
        }
    }

    // Re-registers if the lifecycle owner changes. On each ON_RESUME the zoom value is reloaded,
    // so a change made to FengSettings.videoZoomType while this screen was in the background shows
    // in the size tip.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                currentVideoZoom.intValue = FengSettings.videoZoomType
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) }
    }

    // Runs once when the screen enters composition. The remembered baseUrlType and shareMiniType
    // above were read before this reset, but in these builds they are only shown inside the debug
    // card, which is hidden.
    LaunchedEffect(Unit) {
        if (!isDebugChannel) {
            FengSettings.buildUrlType = 0
            FengSettings.shareMiniType = 0
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text("设置") },
                navigationIcon = {
                    IconButton(onClick = { owner?.onBackPressedDispatcher?.onBackPressed() }) {
                        Icon(painter = painterResource(R.drawable.titlebar_back_selector), modifier = Modifier)
                    }
                },
            )
        },
    ) { innerPadding ->
        Column(
            Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(colorResource(R.color.grey_v2))
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding(),
        ) {
        SettingGroupTitle(title = "隐私")
            SettingCard {
                SettingArrowRow(title = "隐私权限设置") {
                    // Each arrow row only starts an activity; no result comes back to this screen.
                    context.startActivity(PrivacySettingActivity.newIntent(context))
                }
                HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.grey_v2))
                SettingArrowRow(title = "第三方信息共享清单") {
                    WebViewActivity.newIntent(context, 92, "第三方共享信息清单").let { context.startActivity(it) }
                }
            }
            SettingGroupTitle(title = "通知")
            SettingCard {
                SettingArrowRow(title = "新消息系统通知") {
                    // API 26 and above opens the app's notification settings with the package
                    // extra, and the "app_package"/"app_uid" extras are added as well. Below 26 no
                    // action is set on the intent.
                    try {
                        val intent = Intent()
                        if (Build.VERSION.SDK_INT >= 26) {
                            // android 8.0引导
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra( "android.provider.extra.APP_PACKAGE", context.getPackageName())
                        intent.putExtra( "app_package", context.getPackageName())
                        intent.putExtra("app_uid", context.getApplicationInfo().uid)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // If starting the notification screen throws, the app details settings
                        // page for this package is opened instead; an exception there is not
                        // caught.
                        e.printStackTrace()
                        // 出现异常则跳转到应用设置界面
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null))
                        context.startActivity(intent)
                    }
                }
            }
            SettingGroupTitle(title = "播放与投屏")
            SettingCard {
                // The switch state only turns on when checkPermission succeeds. Otherwise the
                // permission request is started, the manager is closed and the switch stays off,
                // so the user has to toggle again once permission is granted.
                SettingSwitchRow(
                    title = "小窗播放",
                    checked = floatWindowOpen.value,
                    onCheckedChange = { newIsChecked ->
                        if (newIsChecked) {
                            val result = stackManager.checkPermission(context)
                            if (result) {
                                stackManager.open()
                                floatWindowOpen.value = true
                            } else {
                                stackManager.applyPermission(context)
                                stackManager.close()
                                floatWindowOpen.value = false
                            }
                        } else {
                            stackManager.close()
                            floatWindowOpen.value = false
                        }
                    }
                )
                HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.grey_v2))
                SettingTipRow(
                    title = "小窗播放尺寸",
                    tip = when(currentVideoZoom.intValue) {
                        0 -> "较小"
                        1 -> "默认"
                        else -> "较大"
                    },
                ) {
                    VideoZoomSettingActivity.newIntent(context).let { context.startActivity(it) }
                }
            }
            // Debug rows are composed only in beta/local builds; the dialogs at 255 and 268 can
            // only open from these rows.
            if (isDebugChannel) {
                //测试相关
                SettingGroupTitle(title = "调试相关")
                SettingCard {
                    SettingSwitchRow(
                        title = "开启 debug 模式",
                        checked = isDebugMode.value,
                        onCheckedChange = { newIsChecked ->
                            isDebugMode.value = newIsChecked
                            FengSettings.isDebug = newIsChecked
                        }
                    )
                    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.grey_v2))
                    SettingTipRow(
                        title = "分享小程序模式",
                        tip = SettingActivity.miniProgramType[shareMiniType.intValue],
                        onClick = { showMiniProgramDialog.value = true },
                    )
                    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.grey_v2))
                    SettingTipRow(
                        title = "切换服务器",
                        tip = baseUrlNames[baseUrlType.intValue] + " " + Constants.getBaseUrl(),
                        onClick = { showBaseUrlDialog.value = true }
                    )
                    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.grey_v2))
                    SettingSwitchRow(title = "启动时跳转到测试页面", checked = isStartDemo.value, onCheckedChange = { newIsChecked ->
                        isStartDemo.value = newIsChecked
                        FengSettings.startDemo = newIsChecked
                    })
                }
            }
            Spacer(Modifier.heightIn(min = 30.dp))
        }
    }

    // The dialog stays up while this flag is true; both confirm and dismiss clear it, and clearing
    // it drops the dialog's remembered state.
    if (showMiniProgramDialog.value) {
        SingleChoiceDialog(
            title = "设置分享小程序开发类型",
            options = SettingActivity.miniProgramType,
            initialSelectedIndex = shareMiniType.intValue,
            onConfirm = { index, _ ->
                FengSettings.shareMiniType = index
                shareMiniType.intValue = index
                showMiniProgramDialog.value = false
            },
            onDismiss = { showMiniProgramDialog.value = false },
        )
    }
    if (showBaseUrlDialog.value) {
        // Recomputed on every recomposition while the dialog is shown, but SingleChoiceDialog
        // remembers only the first value passed as initialInput.
        val defaultDiyUrl = if (FengSettings.buildUrlDiyUrl.isNullOrEmpty()) {
            "http://192.168.0.100/njf/"
        } else {
            FengSettings.buildUrlDiyUrl!!
        }
        SingleChoiceDialog(
            title = "切换服务器",
            options = baseUrlNames,
            initialSelectedIndex = baseUrlType.intValue,
            showInputForIndex = 2,
            initialInput = defaultDiyUrl,
            onConfirm = { index, typedUrl ->
                if (index == 2) {
                    // An empty or blank entry only shows a toast and returns, leaving the dialog
                    // open with its input intact.
                    if (typedUrl.trim().isEmpty()) {
                        ToastUtil.showToast("请输入 url")
                        return@SingleChoiceDialog
                    }
                    try {
                        // The trimmed URL is stored before buildUrlType and Constants.BASE_URL are
                        // updated. If parsing throws, none of them change.
                        FengSettings.buildUrlDiyUrl = URL(typedUrl.trim()).toString()
                        FengSettings.buildUrlType = 2
                        baseUrlType.intValue = 2
                        // Refreshed from Constants.getBaseUrl() only after both settings are
                        // written, so the getter sees the new type and URL.
                        Constants.BASE_URL = Constants.getBaseUrl()
                        ToastUtil.showToast("enjoy it!")
                        showBaseUrlDialog.value = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showToast("请输入正确的 url")
                    }
                } else {
                    // Indexes 0 and 1 need no input: the type is stored, the state mirrors it, and
                    // BASE_URL is refreshed the same way as for the custom entry.
                    FengSettings.buildUrlType = index
                    baseUrlType.intValue = index
                    Constants.BASE_URL = Constants.getBaseUrl()
                    ToastUtil.showToast("enjoy it!")
                    showBaseUrlDialog.value = false
                }
            },
            onDismiss = { showBaseUrlDialog.value = false },
        )
    }
}

/**
 * Section heading drawn on the grey page background above each SettingCard.
 */
@Composable
private fun SettingGroupTitle(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        color = colorResource(R.color.black),
        style = MaterialTheme.typography.bodyLarge,
    )
}

/**
 * Wraps rows in a white card with 10dp rounded corners. The clip comes before the background, so
 * the white fill and the pressed ripples of the rows stay inside the corners.
 */
@Composable
private fun SettingCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Column(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.white)),
    ) {
        content()
    }
}

/**
 * Whole row is clickable and at least 50dp tall; the weighted spacer pushes the arrow icon to the
 * right edge.
 */
@Composable
private fun SettingArrowRow(title: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            title,
            color = colorResource(R.color.word_color),
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            modifier = Modifier.width(14.dp),
        )
    }
}

/**
 * Same layout as SettingArrowRow, but the right side shows grey tip text cut to one line instead
 * of an arrow.
 */
@Composable
private fun SettingTipRow(
    title: String,
    tip: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            title,
            color = colorResource(R.color.word_color),
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = tip,
            modifier = Modifier.padding(start = 12.dp),
            color = colorResource(R.color.gray),
            style = MaterialTheme.typography.bodyLarge,
            maxLines = 1,
        )
    }
}

/**
 * Both the row's toggleable and CustomISwitchCopy call onCheckedChange, so tapping either gives
 * the same callback. The row passes the opposite of checked, and the caller decides whether the
 * state actually changes.
 */
@Composable
private fun SettingSwitchRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .toggleable(checked, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.word_color),
            style = MaterialTheme.typography.bodyLarge,
        )
        CustomISwitchCopy(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Radio list dialog that keeps its own selection and text until confirm. onConfirm always gets the
 * selected index and the current input, even when the input field is hidden. The dialog never
 * closes itself, so the caller must hide it in onConfirm or onDismiss.
 */
@Composable
private fun SingleChoiceDialog(
    title: String,
    options: Array<String>,
    initialSelectedIndex: Int,
    onConfirm: (selectedIndex: Int, inputValue: String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    showInputForIndex: Int? = null,
    initialInput: String = "",
) {
    // remember has no keys, so later changes to initialSelectedIndex or initialInput are ignored
    // while the dialog stays composed. Reopening it after it leaves composition starts fresh from
    // the passed values.
    var selectedIndex by remember { mutableIntStateOf(initialSelectedIndex) }
    var inputValue by remember { mutableStateOf(initialInput) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(selectedIndex, inputValue) }) {
                Text("确定")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        },
        title = { Text(title) },
        text = {
            Column {
                // Both the row and its RadioButton set the selection, so a tap anywhere on the row
                // picks that option.
                options.forEachIndexed { i, option ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { selectedIndex = i }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = selectedIndex == i,
                            onClick = { selectedIndex = i },
                        )
                        Text(option, style = MaterialTheme.typography.bodyLarge)
                    }
                }

                // With showInputForIndex null the field never shows. With 2, as in the server
                // dialog, it appears only while the third option is selected, and text typed
                // earlier is kept when switching away and back.
                val shouldShowInput = showInputForIndex != null && selectedIndex == showInputForIndex
                if (shouldShowInput) {
                    Spacer(Modifier.height(6.dp))

                    OutlinedTextField(
                        value = inputValue,
                        onValueChange = { inputValue = it },
                        prefix = {
                            if (!inputValue.trim().startsWith("http")) {
                                Text("http://", color = colorResource(R.color.gray))
                            }
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                        singleLine = true,
                    )
                }
            }
        },
    )
}

/**
 * A titled white card of label/value rows. A null device token or agency UUID shows "-", and the
 * user and merchant IDs are joined by a space.
 */
@Composable
private fun DebugInfoBlock(modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(top = 16.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "调试信息",
                color = colorResource(R.color.black),
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(R.color.white))
                .padding(vertical = 6.dp),
        ) {
            DebugInfoRow(label = "Version", value = "3.6.6845 njf release")
            DebugInfoRow(label = "DeviceId", value = Constants.DEVICE_TOKEN ?: "-")
            DebugInfoRow(label = "Channel", value = "njf_official")
            DebugInfoRow(label = "Commit", value = "d1e89fc5f")
            DebugInfoRow(label = "ReleaseTime", value = "202609041141")
            DebugInfoRow(label = "UserId", value = "${FengViewModel.userBean.userID} ${FengViewModel.userBean.merchantID}")
            DebugInfoRow(label = "AgencyUUID", value = FengViewModel.userBean.agencyUUID ?: "-")
        }
    }
}

/**
 * The label keeps its natural width, and the value takes the remaining width, right-aligned,
 * wrapping under that column, and selectable for copying.
 */
@Composable
private fun DebugInfoRow(label: String, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            label,
            color = colorResource(R.color.word_color),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.width(12.dp))
        SelectionContainer(modifier = Modifier.weight(1f)) {
            Text(
                text = value,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.gray),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
