/*
 * Shows the blacklist screen in its own activity: onCreate puts BlackListScreen into themed
 * content and makes its back action call finish(), while newIntent builds the Intent that callers
 * use to start the activity.
 */
package com.lornera.app.v3.chat.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

/**
 * 黑名单页面。
 * 入口：newIntent(context)。
 * 界面由 BlackListScreen / BlackListViewModel 负责（列表 / 分页 / 解封动作）。
 */
class BlackListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithTheme {
            BlackListScreen(
                onBack = { finish() }
            )
        }
    }

    override fun requestPortrait(): Boolean = true

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, BlackListActivity::class.java)
    }
}
