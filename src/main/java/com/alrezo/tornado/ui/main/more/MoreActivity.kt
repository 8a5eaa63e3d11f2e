/*
 * Shows the composable MoreScreen and passes it a mode number carried in the launching intent
 * under MODE_WHAT. The companion's two newIntent overloads build that intent, and login status is
 * reported as not needed.
 */
package com.alrezo.tornado.ui.main.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.more.MoreScreen
import com.alrezo.tornado.ui.base.BaseActivity

/**
 * 这是更多页面的 Activity
 */
class MoreActivity : BaseActivity() {

    override fun needLoginStatus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithTheme {
            // An intent without the extra reads as 0, the same value newIntent(context) passes, so
            // newIntent(ctx, 2) gives modeWhat 2 and either default path gives 0.
            MoreScreen(modeWhat = intent.getIntExtra(MODE_WHAT, 0))
        }
    }

    companion object {
        const val MODE_WHAT = "mode_what"

        @JvmStatic
        fun newIntent(context: Context) = newIntent(context, 0)

        @JvmStatic
        fun newIntent(context: Context, moreWhat: Int): Intent {
            return Intent(context, MoreActivity::class.java)
                .apply {
                    putExtra(MODE_WHAT, moreWhat)
                }
        }
    }
}
