/*
 * Bound one-argument reference to GroupsViewModel.updateSearchKeyword; invoke casts the stored
 * receiver back and passes the keyword straight through.
 */
package com.lornera.app.v3.chat.contacts

import kotlin.jvm.internal.FunctionReferenceImpl

private class UpdateSearchKeywordRef(
    receiver: Any,
) : FunctionReferenceImpl(1, receiver, GroupsViewModel::class.java, "updateSearchKeyword", "updateSearchKeyword(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    override fun invoke(keyword: String) {
        (receiver as GroupsViewModel).updateSearchKeyword(keyword)
    }
}
