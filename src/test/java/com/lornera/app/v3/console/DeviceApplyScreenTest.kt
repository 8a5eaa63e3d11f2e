package com.lornera.app.v3.console

import com.lornera.app.v3.console.sys.base.assets.devices.DeviceApplyActivity
import org.junit.Assert.assertTrue
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Device apply job: the applications for the console's devices list with their applicant's name and state. */
@RunWith(RobolectricTestRunner::class)
class DeviceApplyScreenTest {

    @Test
    fun applicationsShowWithTheApplicantsNameAndAPendingOneOffersItsAudit() {
        ConsoleBackend().use { backend ->
            backend.answers["GET /agri/base/devices/categories"] = """[{"name":"Irrigation","markers":[{"name":"Valves","permissionId":"agri.device.thing.valve"}]}]"""
            backend.answers["GET /console/users"] = """[{"id":32,"userId":5,"userName":"Zhang Wei","valid":1,"permissionValid":0}]"""
            backend.answers["GET /agri/base/devices/applies"] =
                """[{"id":5,"deviceId":51,"deviceName":"North valve","permissionId":"agri.device.thing.valve","applyUserId":5,"status":0,"createtime":"2026-12-01 09:30:00","updatetime":"t","valid":1,"tenantId":7}]"""
            val intent = DeviceApplyActivity.newIntent(RuntimeEnvironment.getApplication())
            val activity = Robolectric.buildActivity(DeviceApplyActivity::class.java, intent).setup().get()
            var texts = emptyList<String>()
            for (i in 0 until 200) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                texts = backend.texts(activity.window.decorView)
                if (texts.any { "Zhang Wei" in it }) break
            }
            assertTrue(texts.toString(), "North valve" in texts && texts.any { "Zhang Wei" in it } && "同意" in texts && "拒绝" in texts)
            assertTrue(backend.received.toString(), backend.received.any { it.startsWith("GET /agri/base/devices/applies") && "page=1" in it })
        }
    }
}
