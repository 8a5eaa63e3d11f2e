package com.lornera.app.v3.living

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps material_url and icon_normal JSON keys; materialUrlBitmap is nullable and
 * has no annotation.
 */
data class BeautyDataItem(
    var id: Int,
    var name: String,
    @SerializedName("material_url")
    var materialUrl: String,
    @SerializedName("icon_normal")
    var iconNormal: String,
    var materialUrlBitmap: Bitmap?
)
