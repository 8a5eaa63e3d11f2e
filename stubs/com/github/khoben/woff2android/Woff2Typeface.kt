// Stand-in for Woff2Typeface (com.github.khoben.woff2android, not served): loads a font asset through Android's
// own Typeface loader (no WOFF2 decoder here), falling back to the default typeface when the asset can't be read.
package com.github.khoben.woff2android

import android.content.res.AssetManager
import android.graphics.Typeface

class Woff2Typeface private constructor() {
    fun createFromAsset(assets: AssetManager, path: String): Typeface =
        try {
            Typeface.createFromAsset(assets, path)
        } catch (e: RuntimeException) {
            Typeface.DEFAULT
        }

    companion object {
        private val instance = Woff2Typeface()

        @JvmStatic
        fun get(): Woff2Typeface = instance
    }
}
