/*
 * Activity that callers open through the companion's newIntent factory; on creation it sets its
 * Compose content to App(), wrapped by setContentWithTheme.
 */
package com.lornera.app.v3.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class InfoActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, InfoActivity::class.java)
    }

    /**
     * viewModels() creates this lazily on first access and keeps it across configuration changes.
     */
    private val viewModel: InfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentWithTheme {
            App()
        }
    }

    override fun requestPortrait(): Boolean {
        return true
    }
}
