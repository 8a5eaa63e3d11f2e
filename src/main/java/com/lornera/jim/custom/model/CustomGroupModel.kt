/*
 * Maps the group's string map in extra to and from a typed GroupExtra by passing it through JSON
 * text in both directions; a null on either side stays null.
 */
package com.lornera.jim.custom.model

import com.raldazo.im.model.GroupInfo
import com.lornera.app.moshi.fromJson
import com.lornera.app.moshi.toJson

var GroupInfo.groupExtra: GroupExtra?
    get() {
        val json = extra?.let { it.toJson<Map<String, String>>() }
        return json?.let { it.fromJson<GroupExtra>() }
    }
    set(value) {
        val json = value?.let { it.toJson<GroupExtra>() }
        extra = json?.let { it.fromJson<Map<String, String>>() }
    }
