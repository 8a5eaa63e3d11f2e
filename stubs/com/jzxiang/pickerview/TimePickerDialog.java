// Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served): a dialog fragment with number wheels for
// the fields of its Type (year, month, day, hour, minute) between the min and max time; "sure" reports the time.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Builder config = new Builder();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar now = Calendar.getInstance();
        now.setTimeInMillis(config.current > 0 ? config.current : System.currentTimeMillis());
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(config.min > 0 ? config.min : now.getTimeInMillis() - 100L * 365 * 86400000L);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(config.max > 0 ? config.max : now.getTimeInMillis() + 100L * 365 * 86400000L);

        LinearLayout row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        boolean date = config.type != Type.HOURS_MINS;
        boolean time = config.type == Type.ALL || config.type == Type.HOURS_MINS || config.type == Type.MONTH_DAY_HOUR_MIN;
        final NumberPicker year = wheel(row, min.get(Calendar.YEAR), max.get(Calendar.YEAR), now.get(Calendar.YEAR),
                config.yearText, date && config.type != Type.MONTH_DAY_HOUR_MIN);
        final NumberPicker month = wheel(row, 1, 12, now.get(Calendar.MONTH) + 1, config.monthText, date);
        final NumberPicker day = wheel(row, 1, 31, now.get(Calendar.DAY_OF_MONTH), config.dayText,
                date && config.type != Type.YEAR_MONTH);
        final NumberPicker hour = wheel(row, 0, 23, now.get(Calendar.HOUR_OF_DAY), config.hourText, time);
        final NumberPicker minute = wheel(row, 0, 59, now.get(Calendar.MINUTE), config.minuteText, time);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(config.title)
                .setView(row)
                .setNegativeButton(config.cancel, null)
                .setPositiveButton(config.sure, (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(year.getValue(), month.getValue() - 1, 1, hour.getValue(), minute.getValue());
                    picked.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    long millis = Math.max(min.getTimeInMillis(), Math.min(max.getTimeInMillis(), picked.getTimeInMillis()));
                    if (config.callback != null) config.callback.onDateSet(this, millis);
                });
        setCancelable(config.cancelable);
        return builder.create();
    }

    private NumberPicker wheel(LinearLayout row, int from, int to, int value, String unit, boolean shown) {
        NumberPicker picker = new NumberPicker(requireContext());
        picker.setMinValue(from);
        picker.setMaxValue(Math.max(from, to));
        picker.setValue(Math.max(from, Math.min(to, value)));
        picker.setWrapSelectorWheel(config.cyclic);
        if (shown) {
            row.addView(picker);
            if (unit != null) {
                TextView label = new TextView(requireContext());
                label.setText(unit);
                row.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return picker;
    }

    public static class Builder {
        private OnDateSetListener callback;
        private String cancel = "Cancel";
        private String sure = "OK";
        private String title = "";
        private boolean cyclic = true;
        private boolean cancelable = true;
        private long min;
        private long max;
        private long current;
        private int themeColor;
        private int normalColor;
        private int selectorColor;
        private Type type = Type.ALL;
        private String yearText;
        private String monthText;
        private String dayText;
        private String hourText;
        private String minuteText;

        public Builder setCallBack(OnDateSetListener listener) {
            callback = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            cancel = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            sure = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            title = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            min = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            max = millis;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            current = millis;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            selectorColor = color;
            return this;
        }

        public Builder setYearText(String text) {
            yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            dayText = text;
            return this;
        }

        public Builder setHourText(String text) {
            hourText = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            minuteText = text;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
