package com.lornera.app.v3.living

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps material_url and icon_normal JSON keys; materialUrlBitmap is loaded later from
 * materialUrl and is no part of the JSON, so Gson leaves it out.
 */
data class BeautyDataItem(
    var id: Int,
    var name: String,
    @SerializedName("material_url")
    var materialUrl: String,
    @SerializedName("icon_normal")
    var iconNormal: String,
    @Transient
    var materialUrlBitmap: Bitmap?
)
