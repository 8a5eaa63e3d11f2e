/*
 * Bound zero-argument reference to GroupsViewModel.activateSearch; invoking it casts the stored
 * receiver back and calls that method.
 */
package com.lornera.app.v3.chat.contacts

import kotlin.jvm.internal.FunctionReferenceImpl

private class ActivateSearchRef(
    receiver: Any,
) : FunctionReferenceImpl(0, receiver, GroupsViewModel::class.java, "activateSearch", "activateSearch()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as GroupsViewModel).activateSearch()
    }
}
