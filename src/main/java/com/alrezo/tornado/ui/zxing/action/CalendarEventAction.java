package com.alrezo.tornado.ui.zxing.action;

import android.content.Intent;
import android.icu.util.Calendar;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.util.Log;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Calendar event action.
 */
public class CalendarEventAction {
    /**
     * Return a calendar event insert command.
     *
     * @param calendarEvent Calendar event's information obtained from a scan.
     * @return Calendar event insert command.
     */
    public static Intent getCalendarEventIntent(HmsScan.EventInfo calendarEvent) {
        // The getTime calls run while the chain is being built. A missing begin or close time
        // throws NullPointerException, which is logged. The intent is then returned with only the
        // data and extras set before that point.
        Intent intent = new Intent(Intent.ACTION_INSERT);

        try {
            intent.setData(Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, getTime(calendarEvent.beginTime))
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, getTime(calendarEvent.closeTime))
                    .putExtra(Events.TITLE, calendarEvent.getTheme())
                    .putExtra(Events.DESCRIPTION, calendarEvent.getAbstractInfo())
                    .putExtra(Events.EVENT_LOCATION, calendarEvent.getPlaceInfo())
                    .putExtra(Events.ORGANIZER, calendarEvent.getSponsor())
                    .putExtra(Events.EVENT_STATUS, calendarEvent.getCondition());

        } catch (NullPointerException e) {
            Log.w("getCalendarEventIntent", e);
        }

        return intent;
    }

    /**
     * Convert the obtained time class into a timestamp.
     *
     * @param calendarDateTime the time value obtained by parsing the scanning result.
     */
    private static long getTime(HmsScan.EventTime calendarDateTime) {
        // Months are zero-based here, so a scanned month of 3 becomes 2. Milliseconds are not set
        // and keep the current time's value. Fields are read in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(
                calendarDateTime.getYear(),
                calendarDateTime.getMonth() - 1,
                calendarDateTime.getDay(),
                calendarDateTime.getHours(),
                calendarDateTime.getMinutes(),
                calendarDateTime.getSeconds());

        return calendar.getTime().getTime();
    }
}
