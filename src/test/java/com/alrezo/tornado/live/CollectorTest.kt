/*
 * Drives the device collector screens in Robolectric against a shared ConsoleBackend, whose
 * answers map is keyed by method and path and whose received list records each request with its
 * query. Before every test the backend is emptied and given a device, its day analysis and one
 * growth parameter. Each test then builds an activity, waits with settleUntil until the expected
 * text or request shows up, and checks the screen texts, the recorded requests or the page's view
 * model. The views, click and settle helpers find views by walking the view tree and run the app's
 * queued work.
 */
package com.alrezo.tornado.live

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alrezo.tornado.R
import com.alrezo.tornado.intelligent.device.CollectorActivity
import com.alrezo.tornado.intelligent.device.CollectorCalendarActivity
import com.alrezo.tornado.intelligent.device.CollectorCalendarFragment
import com.alrezo.tornado.intelligent.device.CollectorFragment
import com.alrezo.tornado.intelligent.device.ParametersEditActivity
import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.GrowParameters
import com.google.gson.Gson
import com.alrezo.tornado.start.Start
import com.lornera.app.v3.console.ConsoleBackend
import com.lornera.myktx.dayToZero
import com.lornera.myktx.simple_yyyyMMdd
import com.lornera.myktx.simple_yyyyMMddHHmmss
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar

/** A device's collector page, its parameter preview and edit, and its parameter calendar, against a backend on this machine. */
@RunWith(RobolectricTestRunner::class)
class CollectorTest {

    /** One backend for the class: the app's services keep the address they were first made with. */
    companion object {
        /**
         * Lazy, so the backend is created on first use and then shared by every test in the class.
         */
        val backend by lazy { ConsoleBackend() }

        @JvmStatic
        @AfterClass
        fun closeBackend() = backend.close()
    }

    @Before
    fun answerForTheDevice() {
        // Clearing both maps keeps answers set by an earlier test from leaking in, and lets
        // request counts start from zero.
        backend.answers.clear()
        backend.received.clear()
        backend.answers["GET /app/sciento/getAreaDevice.do"] =
            """{"uid":1,"id":"D1","name":"Soil sensor A1","createtime":"2020-01-01 00:00:00","circuit":"temp","lastestData":21.5}"""
        backend.answers["GET /app/sciento/getAnalyzeDeviceData.do"] =
            """{"valid":1,"date":"today","dayAvg":20.0,"dayMax":25.0,"dayMin":15.0}"""
        // Formats today shifted by the given number of days, so the parameter runs from three days
        // ago to three days ahead and always covers today.
        val day = { days: Int -> simple_yyyyMMdd.format(GregorianCalendar().apply { add(Calendar.DATE, days) }.time) }
        // This is the only parameter answered, so "Seedling" on screen shows that the parameters
        // were loaded.
        backend.answers["GET /app/sciento/deviceCropParameter.do"] =
            """{"parameters":[{"id":5,"growthName":"Seedling","growthStartime":"${day(-3)}","growthEndtime":"${day(3)}","colorHex":"#33aa33","influenceDegree":1,"loopRepeatType":0,"localTotal":0}]}"""
    }

    @Test
    fun theCollectorShowsItsDeviceAnalysisAndTheAverageOfEachPeriod() {
        // Formats the dayToZero value of the current calendar, moved by amount in field and then
        // one second on.
        val at = { field: Int, amount: Int ->
            simple_yyyyMMddHHmmss.format(dayToZero(GregorianCalendar()).apply { add(field, amount); add(Calendar.SECOND, 1) }.time)
        }
        val record = { time: String, data: Double -> """{"id":1,"deviceId":"D1","time":"$time","data":$data,"handleAlert":0}""" }
        // Records for today (10), three months back (20), two years back (30) and four years back
        // (40) give the expected averages: today 10, six months (10+20)/2 = 15, three years
        // (10+20+30)/3 = 20, with the four-year record outside every period.
        backend.answers["GET /app/sciento/getDeviceHistory.do"] = listOf(
            record(at(Calendar.DATE, 0), 10.0), record(at(Calendar.MONTH, -3), 20.0),
            record(at(Calendar.YEAR, -2), 30.0), record(at(Calendar.YEAR, -4), 40.0),
        ).joinToString(",", "[", "]")
        val activity = Robolectric.buildActivity(CollectorActivity::class.java, CollectorActivity.newIntent(RuntimeEnvironment.getApplication(), "D1")).setup().get()
        val root = activity.window.decorView
        // Waits for the average label to show today's value, and shows all screen texts if the
        // wait times out.
        settleUntil({ backend.texts(root).toString() }) { "均值 10.00" in backend.texts(root) }
        val shown = backend.texts(root)
        // 20.0 and 25.0 are the analysis dayAvg and dayMax, and 10.00 is today's history average.
        assertTrue(shown.toString(), shown.containsAll(listOf("Soil sensor A1", "20.0", "25.0", "10.00", "Seedling")))
        // the device's history is asked for from its installation on
        assertTrue(backend.received.toString(), backend.received.any { it.startsWith("GET /app/sciento/getDeviceHistory.do deviceId=D1&startTime=1577") })

        // Reads the areaDevice held by the activity's view model provider, to check the averages
        // the screen worked from.
        val device = ViewModelProvider(activity)[CollectorFragment.MyViewModel::class.java].areaDevice.value!!
        assertEquals(10.0, device.todayHistoryAvg!!, 0.001)
        assertEquals(15.0, device.n6mHistoryAvg!!, 0.001)
        assertEquals(20.0, device.n3yHistoryAvg!!, 0.001)
        // Switching to the six-month period must change the label to that period's average.
        click(root, "近6月")
        assertTrue(backend.texts(root).toString(), "均值 15.00" in backend.texts(root))
    }

    @Test
    fun aParameterOpensItsPreviewAndOnlyASavedEditFetchesTheParametersAgain() {
        // An empty history is enough here, because only the parameters matter.
        backend.answers["GET /app/sciento/getDeviceHistory.do"] = "[]"
        val activity = Robolectric.buildActivity(CollectorActivity::class.java, CollectorActivity.newIntent(RuntimeEnvironment.getApplication(), "D1")).setup().get()
        val root = activity.window.decorView
        settleUntil { "Seedling" in backend.texts(root) }
        val collector = activity.supportFragmentManager.fragments.first { it is CollectorFragment } as CollectorFragment
        // Counts every parameter request so far, to tell whether an edit result caused a new
        // fetch.
        val asked = { backend.received.count { it.startsWith("GET /app/sciento/deviceCropParameter.do") } }
        val before = asked()
        // The first pass returns an edit result marked unsaved, the second one marked saved. Each
        // pass reopens the preview because the edit closes it.
        for (saved in listOf(false, true)) {
            views(root).first { it.id == R.id.linearLayout }.performClick()
            settle()
            // The preview is a child of the collector fragment under the tag "sheetDialog".
            val preview = collector.childFragmentManager.findFragmentByTag("sheetDialog") as DialogFragment
            val sheet = backend.texts(preview.requireView())
            assertTrue(sheet.toString(), sheet.containsAll(listOf("Seedling", "不重复", "编辑")))
            views(preview.requireView()).first { it is TextView && it.text == "编辑" }.performClick()
            settle()
            // The edit button must start ParametersEditActivity for a result. Robolectric records
            // that start so the test can feed back a result itself.
            val edit = shadowOf(activity).nextStartedActivityForResult
            assertEquals(ParametersEditActivity::class.java.name, edit.intent.component!!.className)
            shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, Intent().putExtra("saved", saved))
            settle()
            // Right after the unsaved result the count must not have moved. The saved case is
            // checked after the loop, with a wait, because its fetch goes to the backend.
            if (!saved) assertEquals(before, asked())
        }
        // the edit that was not saved asked for nothing, the saved one for the parameters once
        settleUntil { asked() == before + 1 }
    }

    @Test
    fun theParameterPreviewIsMadeAgainWhenThePageIsRecreated() {
        backend.answers["GET /app/sciento/getDeviceHistory.do"] = "[]"
        // The controller is kept so the activity can be recreated later.
        val controller = Robolectric.buildActivity(CollectorActivity::class.java, CollectorActivity.newIntent(RuntimeEnvironment.getApplication(), "D1")).setup()
        settleUntil { "Seedling" in backend.texts(controller.get().window.decorView) }
        views(controller.get().window.decorView).first { it.id == R.id.linearLayout }.performClick()
        settle()
        // turned with the sheet open: the system makes the sheet again from its class alone
        controller.recreate()
        settle()
        // After recreate the controller returns the new activity, so the fragments are looked up
        // on it.
        val collector = controller.get().supportFragmentManager.fragments.first { it is CollectorFragment }
        val preview = collector.childFragmentManager.findFragmentByTag("sheetDialog") as DialogFragment
        val sheet = backend.texts(preview.requireView())
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Seedling", "不重复")))
    }

    @Test
    fun theCalendarListsTheParametersOfATappedDay() {
        // The device id goes in as the "prefix_id" extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectorCalendarActivity::class.java).putExtra("prefix_id", "D1")
        val activity = Robolectric.buildActivity(CollectorCalendarActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        settleUntil { "Soil sensor A1" in backend.texts(root) }
        // Today's day of month as plain text, which is how a day cell shows it.
        val today = GregorianCalendar()[Calendar.DAY_OF_MONTH].toString()
        // the first cell with today's number is today: the week-day names come before the days
        views(activity.findViewById<View>(R.id.calendarView)!!).first { it is TextView && it.text == today && it.isClickable }.performClick()
        settle()
        val calendar = activity.supportFragmentManager.fragments.first { it is CollectorCalendarFragment }
        // Tapping a day puts the day sheet under the tag "daySheet" in the calendar fragment's
        // child manager.
        val daySheet = calendar.childFragmentManager.findFragmentByTag("daySheet") as Fragment
        settleUntil { "Seedling" in backend.texts(daySheet.requireView()) }
        // the request covers the shown month
        assertTrue(backend.received.toString(), backend.received.any { it.startsWith("GET /app/sciento/deviceCropParameter.do deviceId=D1") && "startTime=" in it })
    }

    @Test
    fun anEditedParameterIsSentAsAnUpdateOfItsId() {
        // The answer is a JSON string.
        backend.answers["POST /app/sciento/updateDeviceCropParameters.do"] = "\"已保存\""
        val gson = Gson()
        // Uses the device from the @Before answer, so its id is D1.
        val device = gson.fromJson(backend.answers["GET /app/sciento/getAreaDevice.do"], AreaDevice::class.java)
        val parameters = gson.fromJson(
            """{"id":5,"growthName":"Seedling","growthStartime":"2026-03-01","growthEndtime":"2026-03-20","dayMax":26.0,"daySuit":20.0,"dayMin":14.0,"influenceDegree":1,"loopRepeatType":0,"localTotal":0}""",
            GrowParameters::class.java,
        )
        // The edit screen is started directly with the device and parameter, without going through
        // the collector.
        val activity = Robolectric.buildActivity(ParametersEditActivity::class.java, ParametersEditActivity.newIntent(RuntimeEnvironment.getApplication(), device, parameters)).setup().get()
        val root = activity.window.decorView
        settle()
        (views(root).first { it.id == R.id.textInputEditText } as TextView).text = "Flowering"
        // Saving must send the changed name together with the parameter's id and the device's id.
        click(root, "保存")
        settleUntil { backend.received.any { it.startsWith("POST /app/sciento/updateDeviceCropParameters.do") } }
        val sent = backend.received.first { it.startsWith("POST /app/sciento/updateDeviceCropParameters.do") }
        // The failure message is the whole request that was sent.
        assertTrue(sent, "id=5" in sent && "growthName=Flowering" in sent && "deviceId=D1" in sent)
    }

    @Test
    fun backInPortraitLeavesTheCollector() {
        backend.answers["GET /app/sciento/getDeviceHistory.do"] = "[]"
        val activity = Robolectric.buildActivity(CollectorActivity::class.java, CollectorActivity.newIntent(RuntimeEnvironment.getApplication(), "D1")).setup().get()
        settle()
        // back as the system sends it, with the page upright
        activity.onBackPressedDispatcher.onBackPressed()
        // Back must finish the activity.
        assertTrue(activity.isFinishing)
    }

    /**
     * Lists the view and every descendant depth first, each parent before its children, so first
     * finds the outermost match in layout order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun click(root: View, text: String) {
        // Throws if no text view shows exactly this text.
        views(root).first { it is TextView && it.text == text }.performClick()
        settle()
    }

    /**
     * Five rounds of Start.idle followed by 16 ms of main looper time, so work posted by earlier
     * work also runs: 80 ms of looper time in all.
     */
    private fun settle() {
        repeat(5) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /**
     * Polls for up to 20 seconds of real time and sleeps between checks so replies from the
     * backend can arrive. The last assert checks done once more, and what supplies the failure
     * message.
     */
    private fun settleUntil(what: () -> String = { "" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            settle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out: ${what()}", done())
    }
}
