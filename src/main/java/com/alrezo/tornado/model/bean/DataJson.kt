/*
 * Serializes the rows to JSON after appendDate runs on their mutableCopyOf list.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.Gson
import com.lornera.myktx.mutableCopyOf

private fun AreaDevice.dataJson(data: List<Array<String>>): String {
    val list = data.mutableCopyOf()
    // Must run before toJson so whatever it does to list reaches the output.
    appendDate(list)
    return Gson().toJson(list)
}
