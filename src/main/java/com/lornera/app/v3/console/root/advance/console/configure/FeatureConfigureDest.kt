package com.lornera.app.v3.console.root.advance.console.configure

import kotlinx.serialization.Serializable

/** Route of the feature tree (the start of the feature configuration graph); no arguments. */
@Serializable
object FeatureConfigureDest

/**
 * Route of the feature edit screen. what 0 adds a feature under the permission id, what 1 edits
 * the permission with that id.
 */
@Serializable
data class FeatureConfigureEditScreenDest(val id: String, val what: Int)
