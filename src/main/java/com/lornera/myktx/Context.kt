package com.lornera.myktx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

/**
 * Vibrates once for [milliseconds].
 */
fun Context.vibrateShot(milliseconds: Long) {
    // Nothing happens when there is no vibrator service, or when the service is not a Vibrator.
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    // VibrationEffect exists from API 26 (O). Older devices use the deprecated call that takes a
    // duration.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(milliseconds)
    }
}

/**
 * The activity this context belongs to, unwrapping ContextWrappers; null for an application or
 * service context.
 */
fun Context.getActivity(): ComponentActivity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        // An Activity that is not a ComponentActivity gives null; unwrapping stops there.
        if (context is Activity) return context as? ComponentActivity
        context = context.baseContext
    }
    return null
}

val Context.activity: Activity?
    get() = getActivity()

/**
 * The !! throws NullPointerException when the drawable cannot be loaded.
 */
fun Context.compatDrawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(this, id)!!
/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.compatDrawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(requireContext(), id)!!

/**
 * With no arguments, the plain getString is used, so the text is returned as it is and not run
 * through the formatter.
 */
fun Context.compatString(@StringRes id: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) getString(id) else getString(id, *formatArgs)
fun Fragment.compatString(@StringRes id: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) getString(id) else getString(id, *formatArgs)

fun Context.compatFont(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(this, id)
fun Fragment.compatFont(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(requireContext(), id)
