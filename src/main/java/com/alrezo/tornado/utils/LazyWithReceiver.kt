/*
 * Property delegate that caches one computed value per owning object, in a weak map, so an owner's
 * entry can go once that owner is collected.
 */
package com.alrezo.tornado.utils

import java.util.WeakHashMap
import kotlin.reflect.KProperty

class LazyWithReceiver<This, Return>(val initializer: This.() -> Return) {

    private val values = WeakHashMap<This, Return>()

    operator fun getValue(thisRef: This, property: KProperty<*>): Return {
        synchronized(values) {
            var value = values[thisRef]
            // A null result is never stored, so an initializer that returns null runs again on
            // every read.
            if (value == null) {
                value = initializer(thisRef)
                values[thisRef] = value
            }
            return value as Return
        }
    }

}
