// Stand-in for Type of TimePickerDialog (com.jzxiang.pickerview, not served): which fields the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL,
    YEAR_MONTH_DAY,
    YEAR_MONTH,
    MONTH_DAY_HOUR_MIN,
    HOURS_MINS
}
