// Stand-in for SerializeConfig of Serialize (com.drake.serialize, not served): names the store that the serial
// properties of the annotated class are kept in.
package com.drake.serialize.serialize.annotation

/**
 * Here mmapID names a SharedPreferences file; in Serialize it is the MMKV id.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeConfig(val mmapID: String)
