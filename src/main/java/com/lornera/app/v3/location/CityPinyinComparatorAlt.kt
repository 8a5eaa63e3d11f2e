/*
 * Sorts cities by pinyin the same way CityPinyinComparator does, with compareValues placing null
 * pinyin values first.
 */
package com.lornera.app.v3.location

import com.alrezo.tornado.model.bean.GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean

class CityPinyinComparatorAlt :
    Comparator<CityListBean> {
    override fun compare(
        o1: CityListBean,
        o2: CityListBean
    ): Int {
        return compareValues(o1.pinyin, o2.pinyin)
    }
}
