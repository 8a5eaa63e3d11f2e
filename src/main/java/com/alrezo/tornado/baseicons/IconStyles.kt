package com.alrezo.tornado.baseicons

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.sizeDp

/** Sizes the icon as a standard 24dp icon. */
fun IconicsDrawable.style24(): IconicsDrawable = apply { sizeDp = 24 }
