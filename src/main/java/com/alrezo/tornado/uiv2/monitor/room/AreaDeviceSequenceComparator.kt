/*
 * Orders AreaDevice items by ascending sequence; elements of any other type fail the casts with
 * ClassCastException.
 */
package com.alrezo.tornado.uiv2.monitor.room

import com.alrezo.tornado.model.bean.AreaDevice

class AreaDeviceSequenceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AreaDevice).sequence, (o2 as AreaDevice).sequence)
    }
}
