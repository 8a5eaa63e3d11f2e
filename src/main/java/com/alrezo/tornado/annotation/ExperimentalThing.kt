/*
 * Declares a documented marker annotation, kept in binary output, with an overridable message.
 */
package com.alrezo.tornado.annotation

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalThing(val message: String = "随时可能改动，使用的时候请注意。")
