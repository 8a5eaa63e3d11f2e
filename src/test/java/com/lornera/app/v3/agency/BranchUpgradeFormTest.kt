package com.lornera.app.v3.agency

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.uiv2.seller.auth.UpgradeBranchActivity
import com.lornera.app.v3.console.agri.composeNodes
import com.lornera.app.v3.console.agri.waitForText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Upgrade job: an agency that already has a branch intent sees the upgrade form filled and locked. Its own class, as the
 * form's screen does not show after another Compose screen in the same JVM.
 */
@RunWith(RobolectricTestRunner::class)
class BranchUpgradeFormTest {

    /** The text field whose placeholder (shown while the field is empty) reads [placeholder], once the screen shows it. */
    private fun Activity.fieldWithPlaceholder(placeholder: String): SemanticsNode {
        waitForText(placeholder)
        val shown = composeNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == placeholder } }
        return generateSequence(shown) { it.parent }.first { SemanticsProperties.EditableText in it.config }
    }

    @Test
    fun theUpgradeFormOfAnAgencyWithABranchIntentLocksItsBankFieldWithTheOthers() {
        val records = File.createTempFile("branch-upgrade", ".json").apply {
            deleteOnExit()
            writeText(
                """{"/app/auth/getAgencyInfo.do": {"content": {"agencyName": "Hillside Orchard Agency", "branchType": 1,
                   "hasBranchIntent": true, "branchIntent": {"name": "Hangzhou Co", "companyAddress": "1 Lake Rd", "bankAccount": "6222"}}},
                 "/app/address/getAreaList.do": {"content": {"content": [{"code": "330000", "name": "Zhejiang",
                   "cityList": [{"code": "330100", "name": "Hangzhou"}]}]}}}"""
            )
        }
        val backend = BackendStandIn(records)
        System.setProperty("start.port", backend.start().toString())
        try {
            Start.pointAtThisMachine()
            getFengViewModel().userModel.value = UserBean.Content().apply { userID = 5 }
            val screen = Robolectric.buildActivity(UpgradeBranchActivity::class.java).setup().get()
            fun locked(placeholder: String) = SemanticsProperties.Disabled in screen.fieldWithPlaceholder(placeholder).config
            // the saved intent fills the form and locks it; the credit code field was locked before the bank field was
            var rounds = 0
            while (!locked("请输入统一社会信用代码") && rounds++ < 40) {
                Start.idle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertTrue("the branch intent did not lock the credit code field", locked("请输入统一社会信用代码"))
            val bank = screen.fieldWithPlaceholder("请输入开户行").config
            assertTrue("the bank field stays editable in the locked form", SemanticsProperties.Disabled in bank)
            assertFalse("the bank field takes text in the locked form", SemanticsActions.SetText in bank)
        } finally {
            backend.stop()
        }
    }
}
