package com.alrezo.tornado.smartlocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.util.Log

/*
 * Small location helper (the project's own smartlocation package, absent from the tree):
 * takes fixes from the platform LocationManager; stop() ends every request started here.
 */
fun interface OnLocationUpdatedListener {
    fun onLocationUpdated(location: Location)
}

class SmartLocation private constructor(private val context: Context, private val logging: Boolean) {

    fun location() = LocationControl(context, logging)

    class Builder(private val context: Context) {
        private var logging = false
        fun logging(enabled: Boolean) = apply { logging = enabled }
        // The application context is kept, so a running request does not hold an activity.
        fun build() = SmartLocation(context.applicationContext ?: context, logging)
    }

    class LocationControl internal constructor(private val context: Context, private val logging: Boolean) {
        private var oneFix = false

        fun oneFix() = apply { oneFix = true }

        @SuppressLint("MissingPermission")
        fun start(listener: OnLocationUpdatedListener) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Takes the first enabled provider in this order. If isProviderEnabled throws, that
            // provider counts as disabled.
            val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
                .firstOrNull { runCatching { manager.isProviderEnabled(it) }.getOrDefault(false) }
            if (provider == null) {
                if (logging) Log.d(TAG, "no location provider enabled")
                return
            }
            val platformListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // For a single fix, the listener is removed before the caller is told, so a
                    // stop() from the callback finds nothing left of it.
                    if (oneFix) remove(manager, this)
                    listener.onLocationUpdated(location)
                }
            }
            // The listener list is shared by every instance, so stop() on any LocationControl
            // removes all requests, including pending ones.
            synchronized(active) { active += platformListener }
            try {
                // Updates arrive on the main looper; 0 ms and 0 m mean every change is delivered.
                if (oneFix) manager.requestSingleUpdate(provider, platformListener, Looper.getMainLooper())
                else manager.requestLocationUpdates(provider, 0L, 0f, platformListener, Looper.getMainLooper())
                if (logging) Log.d(TAG, "location requested from $provider")
            } catch (e: SecurityException) {
                // Without permission, the listener leaves the list again and the caller is never
                // called.
                remove(manager, platformListener)
                if (logging) Log.d(TAG, "no location permission", e)
            }
        }

        fun stop() {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // A copy is taken under the lock, because remove changes the list while it is walked.
            synchronized(active) { active.toList() }.forEach { remove(manager, it) }
        }

        private fun remove(manager: LocationManager, listener: LocationListener) {
            synchronized(active) { active -= listener }
            manager.removeUpdates(listener)
        }
    }

    companion object {
        private const val TAG = "SmartLocation"
        private val active = mutableListOf<LocationListener>()

        @JvmStatic
        fun with(context: Context) = Builder(context).build()
    }
}
