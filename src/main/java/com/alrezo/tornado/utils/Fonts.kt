package com.alrezo.tornado.utils

import android.content.Context
import android.graphics.Typeface

// The bundled fonts of Woff2Helper, for callers that pass the context as an argument.

fun getFontIconfont(context: Context): Typeface = context.fontIconfont
fun getFontJinBuTi(context: Context): Typeface = context.fontJinBuTi
fun getFontShuHeiTiBold(context: Context): Typeface = context.fontShuHeiTiBold
fun getFontPht2BoldSubset(context: Context): Typeface = context.fontPht2BoldSubset
fun getFontDouyinSansSlim(context: Context): Typeface = context.fontDouyinSansSlim
fun getFontPht2RegularSubset(context: Context): Typeface = context.fontPht2RegularSubset
