/*
 * Opens the report screen for one target. newIntent writes the scenario code, optional scenario
 * key, target name and avatar into extras. onCreate reads them back under the same keys and passes
 * them to ReportScreen inside the themed content, and going back from that screen finishes the
 * activity.
 */
package com.lornera.app.v3.report

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.compose.runtime.remember

import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class ReportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing scenario extra reads as 0.
        val scenario = intent.getIntExtra(EXTRA_REPORT_SCENARIO, 0)
        val scenarioKey = intent.getStringExtra(EXTRA_REPORT_SCENARIO_KEY)
        // An absent name becomes an empty string, while the scenario key and avatar stay nullable.
        val targetName = intent.getStringExtra(EXTRA_TARGET_NAME).orEmpty()
        val targetAvatar = intent.getStringExtra(EXTRA_TARGET_AVATAR)
        setContentWithTheme {
            // remember keeps one onBack lambda across recompositions, so ReportScreen receives the
            // same instance each time.
            val onBack = remember {
                return@remember {
                    finish()
                }
            }
            ReportScreen(
                reportScenario = scenario,
                reportScenarioKey = scenarioKey,
                targetName = targetName,
                targetAvatar = targetAvatar,
                onBack = onBack
            )
        }
    }

    override fun requestPortrait() = true

    companion object {
        /**
         * newIntent and onCreate share these keys, so renaming one on only one side loses that
         * value.
         */
        const val EXTRA_REPORT_SCENARIO = "extra_report_scenario"
        const val EXTRA_REPORT_SCENARIO_KEY = "extra_report_scenario_key"
        const val EXTRA_TARGET_NAME = "extra_target_name"
        const val EXTRA_TARGET_AVATAR = "extra_target_avatar"

        @JvmStatic
        fun newIntent(
            context: Context,
            reportScenario: Int,
            reportScenarioKey: String? = null,
            targetName: String = "",
            targetAvatar: String? = null,
        ) = Intent(
            context, ReportActivity::class.java
        ).apply {
            putExtra(EXTRA_REPORT_SCENARIO, reportScenario)
            // A null key or avatar is stored as a null extra, and getStringExtra reads it back as
            // null.
            putExtra(EXTRA_REPORT_SCENARIO_KEY, reportScenarioKey)
            putExtra(EXTRA_TARGET_NAME, targetName)
            putExtra(EXTRA_TARGET_AVATAR, targetAvatar)
        }
    }
}
