/*
 * Orders cities by their pinyin field. compareValues puts a null pinyin before any non-null one.
 */
package com.lornera.app.v3.location

import com.alrezo.tornado.model.bean.GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean

class CityPinyinComparator :
    Comparator<CityListBean> {
    override fun compare(
        o1: CityListBean,
        o2: CityListBean
    ): Int {
        return compareValues(o1.pinyin, o2.pinyin)
    }
}
