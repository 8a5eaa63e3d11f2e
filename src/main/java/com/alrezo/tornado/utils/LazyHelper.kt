/*
 * Creates a LazyWithReceiver, so a `by` delegate can compute its value from the object that owns
 * the property.
 */
package com.alrezo.tornado.utils

fun <This, Return> lazyWithReceiver(initializer: This.() -> Return) =
    LazyWithReceiver(initializer)
