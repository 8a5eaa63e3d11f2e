package com.alrezo.tornado.ui.main.more.setting

import androidx.compose.runtime.Composable
import com.lornera.app.v3.setting.SettingScreen

/**
 * 说明：设置页面内容，显示 SettingScreen()
 */
val settingScreenLambda = @Composable { SettingScreen() }
