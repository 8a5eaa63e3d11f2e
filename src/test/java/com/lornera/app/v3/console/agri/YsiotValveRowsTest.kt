/*
 * Exercises the valve and fertilizer row control functions directly, without a screen. Each test
 * builds a device with id 501 from YsiotValue fields and passes mutable Compose states for the
 * functions to write. It then checks the POST lines LocalBackend recorded and the latest toast.
 * For controls that wait on the device, the send runs in a coroutine launched inside runBlocking,
 * and its Job is kept in a state. A collector built with that same state then receives a
 * subscription message through emit, and the test checks that the Job was cancelled and the flags
 * cleared.
 */
package com.lornera.app.v3.console.agri

import androidx.compose.runtime.mutableStateOf
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotDevSimple
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotDevSimpleWrapper
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotMore
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValueMap
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.agri.device.ysiot.FertilizerIrrItemSubscriber
import com.lornera.app.v3.console.agri.device.ysiot.ValveChannelItemCollector
import com.lornera.app.v3.console.agri.device.ysiot.YsiotValveFlowCollector
import com.lornera.app.v3.console.agri.device.ysiot.YsiotValveSendCoroutine
import com.lornera.app.v3.console.agri.device.ysiot.YsiotValveViewModel
import com.lornera.app.v3.console.agri.device.ysiot.saveEditedValue
import com.lornera.app.v3.console.agri.device.ysiot.sendFertilizerIrrValve
import com.lornera.app.v3.console.agri.device.ysiot.sendValueControl
import com.lornera.app.v3.console.agri.device.ysiot.sendValveCommandTwo
import com.lornera.app.v3.console.agri.device.ysiot.updateLabelTime
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import io.github.jalvolix.draggableswitch.Anchor
import java.time.LocalTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The valve list rows' controls: each sends what the user chose to the device, a switch waits for the device's report. */
@RunWith(RobolectricTestRunner::class)
class YsiotValveRowsTest {

    /**
     * Every test answers the control path with this same success body.
     */
    private val ok = """{"status":200,"message":"Ok","content":"ok"}"""
    /**
     * JUnit creates a new instance for each test method, so each test gets its own view model, and
     * the fertilizer test's permission change does not reach the others.
     */
    private val viewModel = YsiotValveViewModel().apply { permission = Permission(id = "agri.device.thing.valveysiot") }

    /**
     * The id 501 shows up in the control path, and the same number is used as subscriptionId in
     * the messages the collectors receive.
     */
    private fun device(vararg values: YsiotValue) =
        Ysiot_dev_simple(501, "", "", 1, 9, YsiotDevSimpleWrapper(1, simple = YsiotDevSimple(DevName = "东区灌溉阀"), values = values.toList(), more = YsiotMore()))

    /**
     * Polls up to 200 times, 20 ms apart, for about 4 s in all. Once count is reached the
     * remaining iterations skip the delay, and on timeout it returns quietly, leaving the caller's
     * assertion to fail. Each delay suspends, which lets the launched send run on runBlocking's
     * single thread.
     */
    private suspend fun LocalBackend.waitForRequests(count: Int) {
        repeat(200) { if (requests.size < count) delay(20) }
    }

    @Test
    fun closingAChannelSendsTwoAndItsStatusReportEndsTheWait() = runBlocking {
        LocalBackend(mapOf("/agri/device/thing/ysiot" to ok)).use { backend ->
            val valve = YsiotValue(FieldName = "Valve", Value = 1)
            val status = YsiotValue(FieldName = "ValveStatus", Value = "0", ValueMap = listOf(YsiotValueMap("0", "空闲"), YsiotValueMap("2", "关闭中")))
            val channel = YsiotValue(FieldName = "ChannelParam00", Children = listOf(valve, status))
            val model = device(channel)
            // isEnd starts true, and the device's report must turn it false.
            val isEnd = mutableStateOf(true)
            val isLoading = mutableStateOf(false)
            val wait = mutableStateOf<Job?>(null)
            // The launched coroutine is a child of runBlocking and only runs once the test
            // suspends in waitForRequests.
            wait.value = launch { sendValveCommandTwo(viewModel, model, channel, isEnd, isLoading, mutableStateOf(false)) }
            backend.waitForRequests(1)
            assertEquals(listOf("""POST /agri/device/thing/ysiot/valve/501/control {"FieldName":"ChannelParam00:Valve","Value":2}"""), backend.requests)
            assertTrue(isLoading.value)

            // The device reports the channel idle and its valve closed: the wait ends without "设置失败"
            val now = System.currentTimeMillis()
            // The collector shares wait, isLoading and isEnd with the send, which is how the
            // report reaches it. Each data key is "channel:field" with a list of [timestamp,
            // value] pairs.
            ValveChannelItemCollector(model, channel, wait, isLoading, mutableStateOf(valve), mutableStateOf<YsiotValueMap?>(null), isEnd, mutableStateOf<YsiotValueMap?>(null))
                .emit("""{"subscriptionId":501,"data":{"ChannelParam00:ValveStatus":[[$now,"0"]],"ChannelParam00:Valve":[[$now,2]]}}""")
            // A cancelled Job means the report cut the send's wait short, so no failure toast
            // appears.
            assertTrue(wait.value!!.isCancelled)
            assertFalse(isLoading.value)
            assertFalse(isEnd.value)
            assertNull(ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aCloseThatTheDeviceDoesNotConfirmWithinTenSecondsFailsAndShowsTheValveOpenAgain() = runBlocking {
        LocalBackend(mapOf("/agri/device/thing/ysiot" to ok)).use { backend ->
            val channel = YsiotValue(FieldName = "ChannelParam00", Children = listOf(YsiotValue(FieldName = "Valve", Value = 1)))
            val isEnd = mutableStateOf(true)
            val isLoading = mutableStateOf(false)
            // Called inline with no collector, so the test blocks for the send's whole wait before
            // reading the failure toast and seeing isEnd back to true.
            sendValveCommandTwo(viewModel, device(channel), channel, isEnd, isLoading, mutableStateOf(false))
            assertEquals(1, backend.requests.size)
            assertEquals("设置失败", ShadowToast.getTextOfLatestToast())
            assertFalse(isLoading.value)
            assertTrue(isEnd.value)
        }
    }

    @Test
    fun aSwitchedOnPumpSendsItsMapsOneAndItsReportSettlesIt() = runBlocking {
        LocalBackend(mapOf("/agri/device/thing/ysiot" to ok)).use { backend ->
            val pump = YsiotValue(FieldName = "BoostPump", DisplayType = "button", Value = "0", ValueMap = listOf(YsiotValueMap("0", "停止"), YsiotValueMap("1", "启动")))
            val model = device(pump)
            val anchor = mutableStateOf(Anchor.End)
            val isSending = mutableStateOf<Boolean?>(null)
            val wait = mutableStateOf<Job?>(null)
            wait.value = launch { YsiotValveSendCoroutine(viewModel, model, null, pump, Anchor.Start, anchor, isSending, mutableStateOf(false)).execute() }
            backend.waitForRequests(1)
            assertEquals(listOf("""POST /agri/device/thing/ysiot/valve/501/control {"FieldName":"BoostPump","Value":1}"""), backend.requests)

            // The collector gets "0" as the last value and the report says "1". Afterwards
            // isSending is back to null and the anchor keeps its starting End.
            YsiotValveFlowCollector(model, null, pump, mutableStateOf("0"), anchor, wait, isSending)
                .emit("""{"subscriptionId":501,"data":{"BoostPump":[[${System.currentTimeMillis()},"1"]]}}""")
            assertTrue(wait.value!!.isCancelled)
            assertNull(isSending.value)
            assertEquals(Anchor.End, anchor.value)
        }
    }

    @Test
    fun aValuePickedFromItsMapIsSent() = runBlocking {
        LocalBackend(mapOf("/agri/device/thing/ysiot" to ok)).use { backend ->
            val mode = YsiotValue(FieldName = "WorkMode", DisplayType = "button", ValueMap = listOf(YsiotValueMap("1", "自动"), YsiotValueMap("2", "手动")))
            // Called inline without a report to wait for; entry [1] is ("2", "手动"), so its key "2"
            // is sent as a string.
            sendValueControl(LoadingState(), viewModel, device(mode), mode, mode.ValueMap!![1], mutableStateOf<Any?>(null))
            assertEquals(listOf("""POST /agri/device/thing/ysiot/valve/501/control {"FieldName":"WorkMode","Value":"2"}"""), backend.requests)
            assertEquals("已操作", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aTypedValueIsSentAndClosesItsDialog() = runBlocking {
        LocalBackend(mapOf("/agri/device/thing/ysiot" to ok)).use { backend ->
            val flow = YsiotValue(FieldName = "FlowLimit", DisplayType = "tab", Value = 20)
            val editState = CommonShowState(initialShow = true)
            // The field holds 20, and the typed "25" goes out as the string "25". Sending also
            // hides the edit dialog's state.
            saveEditedValue(LoadingState(), viewModel, device(flow), flow, "25", editState, mutableStateOf<Any?>(20))
            assertEquals(listOf("""POST /agri/device/thing/ysiot/valve/501/control {"FieldName":"FlowLimit","Value":"25"}"""), backend.requests)
            assertFalse(editState.show)
        }
    }

    @Test
    fun aPickedTimeIsSentAsHoursAndMinutes() = runBlocking {
        LocalBackend(mapOf("/agri/device/thing/ysiot" to ok)).use { backend ->
            val plan = YsiotValue(FieldName = "Plan", DisplayType = "struct")
            val start = YsiotValue(FieldName = "StartTime", DisplayType = "time", Value = 600)
            val text = mutableStateOf("600")
            // 7:30 is sent as 7 × 100 + 30 = 730 under "Plan:StartTime", the struct's and the
            // child's names joined. The shown text is updated to match.
            updateLabelTime(LoadingState(), viewModel, device(plan), plan, start, mutableStateOf(LocalTime.of(7, 30)), CommonShowState(initialShow = true), text)
            assertEquals(listOf("""POST /agri/device/thing/ysiot/valve/501/control {"FieldName":"Plan:StartTime","Value":730}"""), backend.requests)
            assertEquals("730", text.value)
        }
    }

    @Test
    fun theFertilizerValvesPositionIsSentAndItsReportSettlesIt() = runBlocking {
        LocalBackend(mapOf("/agri/device/thing/ysiot" to ok)).use { backend ->
            viewModel.permission = Permission(id = "agri.device.thing.fertilizerysiot")
            val irr = YsiotValue(FieldName = "IrrValve", DisplayType = "button", Value = "0")
            val model = device(irr)
            // The anchor starts at Center, and sending toward Start carries Value 1. After the
            // report, the anchor is expected to still be Center.
            val anchor = mutableStateOf(Anchor.Center)
            val isSending = mutableStateOf<Boolean?>(null)
            val wait = mutableStateOf<Job?>(null)
            wait.value = launch { sendFertilizerIrrValve(viewModel, model, irr, Anchor.Start, isSending, anchor, mutableStateOf(false)) }
            backend.waitForRequests(1)
            assertEquals(listOf("""POST /agri/device/thing/ysiot/fertilizer/501/control {"FieldName":"IrrValve","Value":1}"""), backend.requests)

            // The last known value is the string "0", while the report's value is the number 1.
            FertilizerIrrItemSubscriber<String>(model, irr, wait, mutableStateOf<String?>("0"), anchor, isSending)
                .emit("""{"subscriptionId":501,"data":{"IrrValve":[[${System.currentTimeMillis()},1]]}}""")
            assertTrue(wait.value!!.isCancelled)
            assertNull(isSending.value)
            assertEquals(Anchor.Center, anchor.value)
        }
    }
}
