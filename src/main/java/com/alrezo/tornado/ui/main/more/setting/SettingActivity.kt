package com.alrezo.tornado.ui.main.more.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.lornera.app.v3.setting.SettingScreen
import com.alrezo.tornado.ui.base.BaseActivity

/**
 * 说明：设置页面内容，显示 SettingScreen()
 */
val settingScreenLambda = @Composable { SettingScreen() }

/**
 * Settings screen: hosts [settingScreenLambda].
 */
class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = settingScreenLambda)
    }

    companion object {
        /** Mini-program build that shares open, indexed by FengSettings.shareMiniType (0 release, 1 develop, 2 trial). */
        @JvmField
        val miniProgramType = arrayOf("正式版", "开发版", "体验版")

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, SettingActivity::class.java)
    }
}
