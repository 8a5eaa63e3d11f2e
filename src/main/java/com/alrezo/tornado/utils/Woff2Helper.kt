/*
 * Loads bundled WOFF2 font assets into Typeface objects via Woff2Typeface; each Context property
 * below delegates to lazyWithReceiver with a loadFromAsset call naming one asset file.
 */
package com.alrezo.tornado.utils

import android.content.Context
import android.graphics.Typeface
import com.github.khoben.woff2android.Woff2Typeface

/**
 * Paths are relative to the assets root, so iconfont.woff2 names a top-level asset.
 */
fun Context.loadFromAsset(path: String): Typeface {
    return Woff2Typeface.get().createFromAsset(assets, path)
}
val Context.fontIconfont: Typeface by lazyWithReceiver { loadFromAsset("iconfont.woff2") }
val Context.fontJinBuTi: Typeface by lazyWithReceiver { loadFromAsset("DingTalk-JinBuTi.woff2") }
val Context.fontDouyinSansSlim: Typeface by lazyWithReceiver { loadFromAsset("DouyinSansSlim.woff2") }
val Context.fontShuHeiTiBold: Typeface by lazyWithReceiver { loadFromAsset("AlimamaShuHeiTi-Bold.woff2") }
val Context.fontPht2RegularSubset: Typeface by lazyWithReceiver { loadFromAsset("pht2-regular-subset.woff2") }
val Context.fontPht2BoldSubset: Typeface by lazyWithReceiver { loadFromAsset("pht2-bold-subset.woff2") }
