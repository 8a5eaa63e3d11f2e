/*
 * Declares an empty internal class with no members, visible only inside this module.
 */
package com.lornera.app.http.model.jsapi

internal class NongApiModel {
}
