/*
 * Orders GrowParameters by growthStartime through compareValues; an element that is not a
 * GrowParameters makes the cast throw.
 */
package com.alrezo.tornado.intelligent.device

import com.alrezo.tornado.model.bean.GrowParameters

class GrowthStartimeComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val x1 = (o1 as GrowParameters).growthStartime
        val x2 = (o2 as GrowParameters).growthStartime
        return compareValues(x1, x2)
    }

}
