/*
 * A key function that returns null for every item it receives.
 */
package com.lornera.app.v3.console

val ItemsDefaultKey: (Any?) -> Nothing? = { null }
