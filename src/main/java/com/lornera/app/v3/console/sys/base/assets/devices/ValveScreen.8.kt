/*
 * Four valve kinds (JiaJia9, Qoto, Weizhi, Ysiot) each get two private accessors and one internal
 * re-invoker. The accessors return the current value of a State that holds either the tenant's
 * user list or a nullable tenant. Each re-invoker calls the matching valve item again with the
 * same device, view model, callback and Composer. The first flags word gets its lowest bit set and
 * then passes through updateChangedFlags, and the second word is forwarded unchanged. The
 * file-level suppression lets the code reference updateChangedFlags and other members the compiler
 * would otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import com.lornera.app.http.model.api.agri.device.qoto.Qoto_device
import com.lornera.app.http.model.api.agri.device.weizhi.WeizhiValve
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.http.model.api.agri.sys.JiaJia9Device
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Tenant

// Small helpers that read the tenant state values of each valve item, and the
// wrappers that re-invoke each valve item with updated recomposition flags.

private fun jiaJia9ValveItemLambda0(
    state: State<List<AllUserForTenant>>,
): List<AllUserForTenant> {
    // Returns whatever list the state holds at call time, so an empty list comes back unchanged.
    return state.value
}

private fun jiaJia9ValveItemLambda1(
    state: State<Tenant?>,
): Tenant? {
    // Null means no tenant is held, and callers must handle that case.
    return state.value
}

internal fun jiaJia9ValveItemLambda3(
    device: JiaJia9Device,
    model: DeviceUpholdViewModel,
    call: () -> Unit,
    `$changed`: Int,
    `$changed1`: Int,
    composer: Composer,
    i: Int,
): Unit {
    // Only the flags differ from the original call. For example, a $changed of 0b0110 becomes
    // 0b0111, while an odd value stays the same before updateChangedFlags.
    JiaJia9ValveItem(
        device,
        model,
        call,
        composer,
        updateChangedFlags(`$changed` or 0b0001),
        `$changed1`,
    )
    return Unit
}

private fun qotoValveItemLambda0(
    state: State<List<AllUserForTenant>>,
): List<AllUserForTenant> {
    return state.value
}

private fun qotoValveItemLambda1(
    state: State<Tenant?>,
): Tenant? {
    return state.value
}

internal fun qotoValveItemLambda3(
    qoto_device: Qoto_device,
    model: DeviceUpholdViewModel,
    call: () -> Unit,
    `$changed`: Int,
    `$changed1`: Int,
    composer: Composer,
    i: Int,
): Unit {
    // Same re-invocation pattern as the JiaJia9 version, applied to a Qoto device.
    QotoValveItem(
        qoto_device,
        model,
        call,
        composer,
        updateChangedFlags(`$changed` or 0b0001),
        `$changed1`,
    )
    return Unit
}

private fun weizhiValveItemLambda0(
    state: State<List<AllUserForTenant>>,
): List<AllUserForTenant> {
    return state.value
}

private fun weizhiValveItemLambda1(
    state: State<Tenant?>,
): Tenant? {
    return state.value
}

internal fun weizhiValveItemLambda3(
    valve: WeizhiValve,
    model: DeviceUpholdViewModel,
    call: () -> Unit,
    `$changed`: Int,
    `$changed1`: Int,
    composer: Composer,
    i: Int,
): Unit {
    // Same pattern for a Weizhi valve.
    WeizhiValveItem(
        valve,
        model,
        call,
        composer,
        updateChangedFlags(`$changed` or 0b0001),
        `$changed1`,
    )
    return Unit
}

private fun ysiotValveItemLambda0(
    state: State<List<AllUserForTenant>>,
): List<AllUserForTenant> {
    return state.value
}

private fun ysiotValveItemLambda1(
    state: State<Tenant?>,
): Tenant? {
    return state.value
}

internal fun ysiotValveItemLambda3(
    ysiot: Ysiot_dev_simple,
    model: DeviceUpholdViewModel,
    call: () -> Unit,
    `$changed`: Int,
    `$changed1`: Int,
    composer: Composer,
    i: Int,
): Unit {
    // Same pattern for a Ysiot device.
    YsiotValveItem(
        ysiot,
        model,
        call,
        composer,
        updateChangedFlags(`$changed` or 0b0001),
        `$changed1`,
    )
    return Unit
}
