/*
 * Orders cities by pinyinInitials rather than full pinyin. With compareValues, a city with null
 * initials sorts ahead of the rest.
 */
package com.lornera.app.v3.location

import com.alrezo.tornado.model.bean.GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean

class CityPinyinInitialsComparator :
    Comparator<CityListBean> {
    override fun compare(
        o1: CityListBean,
        o2: CityListBean
    ): Int {
        return compareValues(o1.pinyinInitials, o2.pinyinInitials)
    }
}
