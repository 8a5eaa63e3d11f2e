package com.lornera.app.v3.console.root.advance.console.packages

import kotlinx.serialization.Serializable

/** 編輯跟線 route */
@Serializable
data class PackageEditScreenDest(val id: Int? = null)
