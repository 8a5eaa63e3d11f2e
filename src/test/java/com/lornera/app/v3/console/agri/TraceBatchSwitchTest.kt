package com.lornera.app.v3.console.agri

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alrezo.tornado.start.Start
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.fengViewModel
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.agri.traceability.service.batch.TraceBatchActivity
import com.lornera.app.v3.console.nav2Feature
import org.junit.Assert.assertEquals
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertFalse
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Trace batch job: a batch's switch on the batch list turns the batch off (status -1) at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TraceBatchSwitchTest {

    /**
     * The backend's status answer carries valid -1 while the list answer carries valid 1, so the
     * switch starts on and ends off.
     */
    @Test
    fun aBatchsSwitchTurnsItOff() {
        LocalBackend(
            mapOf(
                "/agri/trace/manage/3101/status" to """{"status":200,"message":"Ok","content":
                    {"id":3101,"createtime":"2026-03-01","updatetime":"2026-03-01","valid":-1,"tenantId":9,"info":{"name":"春茬番茄"}}}""",
                "/agri/trace/manage" to """{"status":200,"message":"Ok","content":[
                    {"id":3101,"createtime":"2026-03-01","updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{"name":"春茬番茄"}}]}""",
            )
        ).use { backend ->
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            // A plain activity serves as the launching context; Robolectric records the intent
            // nav2Feature starts instead of opening the screen, so the screen is built from that
            // intent below.
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.traceability.service.batch", curd = "crud", name = "溯源批次"))
            val screen = Robolectric.buildActivity(TraceBatchActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
            // The texts seen while waiting become the failure message.
            assertTrue(screen.waitForText("春茬番茄").toString(), "春茬番茄" in screen.composeTexts())

            // single fails unless exactly one toggleable node is on screen; the fixture has one
            // batch, so one switch.
            val switch = screen.composeNodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            assertEquals(ToggleableState.On, switch.config[SemanticsProperties.ToggleableState])
            // The click runs through the semantics action directly; action is nullable in the API,
            // hence !!.
            switch.config[SemanticsActions.OnClick].action!!.invoke()
            var rounds = 0
            // Polls for the request, at most 40 idle rounds; the check below then fails with the
            // recorded requests instead of hanging.
            while (backend.requests.none { it.startsWith("POST /agri/trace/manage/3101/status") } && rounds++ < 40) Start.idle()
            // The exact entry pins the form body: the switch sends action=-1 to turn the batch
            // off.
            assertTrue(backend.requests.toString(), "POST /agri/trace/manage/3101/status action=-1" in backend.requests)
            Start.idle()
            // The node is looked up again rather than reusing switch, whose config was read before
            // the click.
            assertEquals(ToggleableState.Off, screen.composeNodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .config[SemanticsProperties.ToggleableState])
        }
    }
}
