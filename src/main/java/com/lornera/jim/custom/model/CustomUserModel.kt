/*
 * Maps the user's string map in extra to and from a typed UserExtra by passing it through JSON
 * text in both directions; a null on either side stays null.
 */
package com.lornera.jim.custom.model

import com.raldazo.im.model.UserInfo
import com.lornera.app.moshi.fromJson
import com.lornera.app.moshi.toJson

var UserInfo.userExtra: UserExtra?
    get() {
        val json = extra?.let { it.toJson<Map<String, String>>() }
        return json?.let { it.fromJson<UserExtra>() }
    }
    set(value) {
        val json = value?.let { it.toJson<UserExtra>() }
        extra = json?.let { it.fromJson<Map<String, String>>() }
    }
