package com.alrezo.tornado.intelligent.device

/**
 * Pattern of a repeat rule: start date, frequency and cycle, optional nth weekday or end of month,
 * and an optional end date or maximum count.
 */
val REGEX_REPEAT_RULE = """^(?<ymd>(?<year>[0-9]{4})-(?<month>0[1-9]|1[0-2])-(?<day>0[1-9]|[1-2][0-9]|3[0-1]))(?:<(?<ymdExt>\w*)>)?\s/(?<frequency>[1-9][0-9]?[0-9]?)(?<cycle>[dwmy])(?:(?<nth>[1-4|L])#(?<dayOfWeek>[1-7])|(?<endOfMonth>L))?(?:\s<(?:(?<endYmd>(?<endYear>[0-9]{4})-(?<endMonth>0[1-9]|1[0-2])-(?<endDay>0[1-9]|[1-2][0-9]|3[0-1]))|(?<maxCount>\d+)))?"""
