/*
 * Turns the aggregationByDay result for the given rows into a JSON string.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.Gson

private fun AreaDevice.byDayJson(byDay: List<Array<String>>): String {
    return Gson().toJson(aggregationByDay(byDay))
}
