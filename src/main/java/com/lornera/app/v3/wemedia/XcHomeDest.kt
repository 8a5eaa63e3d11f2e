/*
 * Holds three app-wide LiveData flags in one serializable singleton object.
 */
package com.lornera.app.v3.wemedia

import androidx.lifecycle.MutableLiveData
import kotlinx.serialization.Serializable

@Serializable
object XcHomeDest {
    /**
     * Each flag starts empty, so observers receive nothing until a value is set.
     */
    val showMoreCategory = MutableLiveData<Boolean>()
    val showSearch = MutableLiveData<Boolean>()
    val hideNavigator = MutableLiveData<Boolean>()
}
