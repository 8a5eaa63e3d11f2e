/*
 * Orders billing methods by defaultMode using compareValues, so a null defaultMode sorts before
 * any non-null one and equal modes compare as zero.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import com.alrezo.tornado.model.bean.BillingMethodModel

class BillingModeDefaultComparator : Comparator<BillingMethodModel> {
    override fun compare(o1: BillingMethodModel, o2: BillingMethodModel): Int {
        return compareValues(o1.defaultMode, o2.defaultMode)
    }
}
