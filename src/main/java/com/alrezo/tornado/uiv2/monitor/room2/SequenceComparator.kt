/*
 * Orders AreaDevice items by ascending sequence, for use in sorting.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import com.alrezo.tornado.model.bean.AreaDevice

class SequenceComparator : Comparator<AreaDevice> {
    override fun compare(first: AreaDevice, second: AreaDevice): Int {
        return compareValues(first.sequence, second.sequence)
    }
}
