/*
 * Key function that maps every item, including null, to null.
 */
package com.lornera.app.v3.chat.contacts

private object GroupsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
