/*
 * Declares a class-only annotation holding a version string, kept in compiled classes but not
 * visible to runtime reflection.
 */
package com.lornera.android.nongapi.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class VersionNongApi(val version: String)
