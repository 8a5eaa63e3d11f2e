/*
 * Holds one preset entry as a mutable data class extending BaseAbsModel.
 */
package com.alrezo.tornado.model.bean.DingchuangDetail

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

/**
 * Gson maps the JSON key AbsoluteHigh onto absoluteHigh; localGoto is false unless the constructor
 * call sets it.
 */
data class Ys7PtzPresetModel(
    var enabled:Boolean,

    var id:Int,

    var presetName:String,

    @SerializedName("AbsoluteHigh")
    var absoluteHigh:AbsoluteHigh,

    var image:String?,

    var localGoto:Boolean = false
): BaseAbsModel()
