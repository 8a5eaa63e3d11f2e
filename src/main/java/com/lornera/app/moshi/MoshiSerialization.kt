/*
 * Builds a shared Moshi instance and converts strings and values to and from JSON through it.
 * Reified helpers capture the full generic type with typeOf, so list element types survive, then
 * call the KType overloads.
 */
package com.lornera.app.moshi

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dev.zacsweers.moshix.reflect.MetadataKotlinJsonAdapterFactory
import java.io.File
import java.util.Date
import kotlin.reflect.KType
import kotlin.reflect.typeOf

private var defaultMoshiValue: Moshi = defaultMoshi()

val defaultMoshi: Moshi
    get() = defaultMoshiValue

fun defaultMoshi(block: Moshi.Builder.() -> Unit = {}): Moshi {
    // Adapters from block are registered first, so they take precedence over those added below;
    // each call builds a new instance.
    val builder = Moshi.Builder().apply(block)
    builder.add(Date::class.java, Rfc3339DateJsonAdapter())
    builder.add(File::class.java, FileJsonAdapter())
    builder.add(MetadataKotlinJsonAdapterFactory())
    builder.addLast(KotlinJsonAdapterFactory())
    return builder.build()
}

inline fun <reified T : Any> String.fromJson(): T? = fromJson(typeOf<T>())

fun <T> String.fromJson(typeInfo: KType): T? = defaultMoshi.adapter<T>(typeInfo).fromJson(this)

inline fun <reified T : Any> T.toJson(): String = toJson(typeOf<T>())

fun <T : Any> T.toJson(typeInfo: KType): String = defaultMoshi.adapter<T>(typeInfo).toJson(this)
