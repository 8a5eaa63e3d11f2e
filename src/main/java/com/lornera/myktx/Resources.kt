package com.lornera.myktx

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.TypedValue
import androidx.annotation.DrawableRes

/**
 * 按资源自身的密度解码 [Bitmap]
 */
fun Resources.decode2Bitmap(@DrawableRes id: Int): Bitmap {
    val value = TypedValue()
    // Opening the raw resource fills value with the matched drawable's density; the stream is
    // needed only for that and is closed at once.
    openRawResource(id, value).close()
    val options = BitmapFactory.Options()
    // With the target equal to the source density, no scaling happens: a 320 dpi drawable keeps
    // its pixel size on a 480 dpi screen instead of growing 1.5x.
    options.inTargetDensity = value.density
    val bitmap = BitmapFactory.decodeResource(this, id, options)
    return bitmap
}
