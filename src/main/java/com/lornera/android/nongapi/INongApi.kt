/*
 * Merges the five versioned interfaces into one contract and adds a fixed name plus the version
 * string kept in a file-private constant.
 */
package com.lornera.android.nongapi

import com.lornera.android.nongapi.definition.V_0_0_1
import com.lornera.android.nongapi.definition.V_0_0_2
import com.lornera.android.nongapi.definition.V_0_0_3
import com.lornera.android.nongapi.definition.V_0_0_4
import com.lornera.android.nongapi.definition.V_0_0_5

interface INongApi : V_0_0_1, V_0_0_2, V_0_0_3, V_0_0_4, V_0_0_5 {

    fun nongApiName() = "nongApi"

    fun nongApiVersion() = version

}

/**
 * Private to this file, so callers read it only through nongApiVersion.
 */
private const val version = "0.0.5"
