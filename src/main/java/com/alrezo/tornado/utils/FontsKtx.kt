package com.alrezo.tornado.utils

import android.content.Context
import android.graphics.Typeface

// The bundled fonts of Woff2Helper, as calls on a context.

fun Context.getFontIconfont(): Typeface = fontIconfont
/**
 * Each method only reads the property of the same name; nothing else happens.
 */
fun Context.getFontShuHeiTiBold(): Typeface = fontShuHeiTiBold
fun Context.getFontJinBuTi(): Typeface = fontJinBuTi
fun Context.getFontPht2RegularSubset(): Typeface = fontPht2RegularSubset
