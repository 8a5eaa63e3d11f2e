// Stand-in for Android-PickerView 2.x's TimePickerView (com.bigkoo.pickerview, not served): picks a date, and for
// Type.ALL then a time of day, with the platform's DatePickerDialog and TimePickerDialog, and hands the chosen moment
// to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private final Calendar time = Calendar.getInstance();
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setTime(Date date) {
        time.setTime(date == null ? new Date() : date);
    }

    /**
     * Ignored; the library's wheels then wrap around.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (type == Type.HOURS_MINS) {
            showTime();
            return;
        }
        // YEAR_MONTH still asks for a day, unlike the library's year and month wheels.
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            time.set(year, month, day);
            if (type == Type.ALL || type == Type.MONTH_DAY_HOUR_MIN) showTime();
            else select();
        }, time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    private void showTime() {
        TimePickerDialog dialog = new TimePickerDialog(context, (view, hour, minute) -> {
            time.set(Calendar.HOUR_OF_DAY, hour);
            time.set(Calendar.MINUTE, minute);
            select();
        }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    private void select() {
        if (listener != null) listener.onTimeSelect(time.getTime());
    }
}
