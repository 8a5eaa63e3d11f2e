/*
 * Declares a serializable singleton with no fields, so every instance encodes to the same value.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import kotlinx.serialization.Serializable

@Serializable object PackagesListScreenDest
