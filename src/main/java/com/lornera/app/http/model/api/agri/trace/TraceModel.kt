/*
 * Gives each concentrator and each of its devices a PermissionState where one is missing; calls
 * can repeat because existing states are kept.
 */
package com.lornera.app.http.model.api.agri.trace

import androidx.lifecycle.LifecycleOwner

import com.lornera.app.http.model.api.console.PermissionState

/**
 * Trace type keys, kept in a fixed order.
 */
val allTraceType: List<String> = listOf("store", "online", "business")

/**
 * 为集中器及其设备补齐缺失的本地状态
 */
fun List<SimpleConcentrator>.inflateState(lifecycleOwner: LifecycleOwner) = apply {
    forEach {
        it.inflateState(lifecycleOwner)
        // A concentrator's devices are filled after the concentrator itself, through the device
        // list extension.
        it.devices.inflateStateC(lifecycleOwner)
    }
}

fun SimpleConcentrator.inflateState(lifecycleOwner: LifecycleOwner) {
    // An existing state is kept, so repeated inflation never replaces it.
    if (localState != null) return
    localState = PermissionState()
}

fun List<SimpleDevice>.inflateStateC(lifecycleOwner: LifecycleOwner) = apply {
    forEach { device ->
        device.inflateStateC(lifecycleOwner)
    }
}

fun SimpleDevice.inflateStateC(lifecycleOwner: LifecycleOwner) {
    if (localState != null) return
    localState = PermissionState()
}
