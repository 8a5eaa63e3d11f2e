/*
 * Hosts a ParametersEditFragment for an area device's grow parameters. newIntent stores the device
 * and optional parameters as Serializable extras, and createFragment reads them back under the
 * same keys. When the fragment dismisses, its callback returns RESULT_OK with a "saved" flag and
 * finishes the activity.
 */
package com.alrezo.tornado.intelligent.device

import android.content.Context
import android.content.Intent
import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.GrowParameters
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import java.io.Serializable

class ParametersEditActivity : BaseImmersionFragmentActivity<ParametersEditFragment>() {
    companion object {

        const val areaDevice = "areaDevice"
        const val growParameters = "growParameters"

        fun newIntent(
            context: Context,
            areaDevice: AreaDevice,
            growParameters: GrowParameters? = null,
        ): Intent {
            val intent = Intent(context, ParametersEditActivity::class.java)
            intent.putExtra(ParametersEditActivity.areaDevice, areaDevice as Serializable)
            // The safe cast lets a null growParameters go through, and createFragment then reads
            // it back as null.
            intent.putExtra(ParametersEditActivity.growParameters, growParameters as? Serializable)
            return intent
        }
    }

    override fun createFragment(): ParametersEditFragment {
        // This hard cast expects an intent built by newIntent.
        val device = intent.getSerializableExtra(areaDevice) as AreaDevice
        val parameters = intent.getSerializableExtra(growParameters) as? GrowParameters
        val fragment = ParametersEditFragment(device, parameters)
        fragment.setCallbacks(object : InnerCallbacks {
            override fun onDismiss(saved: Boolean) {
                // The result is RESULT_OK even when nothing was saved, so callers must check the
                // "saved" extra.
                setResult(RESULT_OK, Intent().apply {
                    putExtra("saved", saved)
                })
                finish()
            }

        })
        return fragment
    }
}
