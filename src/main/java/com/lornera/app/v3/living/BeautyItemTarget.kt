/*
 * Coil image target that stores each successfully loaded image on its item.
 */
package com.lornera.app.v3.living

import coil3.Image
import coil3.target.Target
import coil3.toBitmap

class BeautyItemTarget(private val item: BeautyDataItem) : Target {
    override fun onStart(placeholder: Image?) {}

    override fun onSuccess(result: coil3.Image) {
        // Converted to a bitmap here; start and error callbacks leave the field unchanged.
        item.materialUrlBitmap = result.toBitmap()
    }

    override fun onError(error: Image?) {}

}
