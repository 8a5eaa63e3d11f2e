/*
 * Defines a top-level constant holding the identifier string FengSettings.
 */
package com.alrezo.tornado.utils

const val mmapIdForFengSettings = "FengSettings"
