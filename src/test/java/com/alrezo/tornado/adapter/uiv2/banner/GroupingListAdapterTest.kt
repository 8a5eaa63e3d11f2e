package com.alrezo.tornado.adapter.uiv2.banner

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.alrezo.tornado.model.bean.GroupListBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date

/** The goods page's banner of open groups, each counting down to its end. */
@RunWith(RobolectricTestRunner::class)
class GroupingListAdapterTest {

    @Test
    fun aRowReboundToAGroupWhoseEndTimeDoesNotReadNoLongerCountsDownForItsEarlierGroup() {
        // the adapter reads the wall clock through Calendar, so the end time is taken from it too
        val end = Date(Calendar.getInstance().timeInMillis + 60_000)
        val running = GroupListBean.Content().apply { endDatetime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end) }
        val unreadable = GroupListBean.Content().apply { endDatetime = "soon" }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = GroupingListAdapter(mutableListOf(running, unreadable))
        val row = adapter.onCreateHolder(FrameLayout(from), 0)
        adapter.onBindView(row, running, 0, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the row is reused for the group whose end time does not parse
        adapter.onBindView(row, unreadable, 1, 2)
        val shown = row.mTextViewGroupTime.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(shown, row.mTextViewGroupTime.text.toString())
    }
}
