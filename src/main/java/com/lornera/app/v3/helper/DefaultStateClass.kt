/*
 * Declares an empty deprecated class that has no members or state.
 */
package com.lornera.app.v3.helper

@Deprecated("")
class DefaultState
