// Stand-in for the unit helper of the renamed time-ruler library (com.jalvolix.scheduletimeruler, not served):
// dp to pixels.
package com.jalvolix.scheduletimeruler

import android.content.Context

fun Int.toPx(context: Context): Float = this * context.resources.displayMetrics.density
