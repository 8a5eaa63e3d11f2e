/*
 * Key function that returns null for every item it receives.
 */
package com.lornera.app.v3.console.sys.base.account.user

private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
