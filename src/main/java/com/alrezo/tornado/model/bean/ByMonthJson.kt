/*
 * Renders aggregationByMonth for the given rows as a JSON string via Gson.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.Gson

private fun AreaDevice.byMonthJson(byMonth: List<Array<String>>): String {
    return Gson().toJson(aggregationByMonth(byMonth))
}
