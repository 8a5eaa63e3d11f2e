/*
 * Bound zero-argument reference to GroupsViewModel.clearSearch; invoke casts the stored receiver
 * back and forwards the call.
 */
package com.lornera.app.v3.chat.contacts

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClearSearchRef(
    receiver: Any,
) : FunctionReferenceImpl(0, receiver, GroupsViewModel::class.java, "clearSearch", "clearSearch()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as GroupsViewModel).clearSearch()
    }
}
