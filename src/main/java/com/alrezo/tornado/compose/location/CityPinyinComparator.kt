/*
 * Orders city beans by full pinyin, and compareValues puts a null pinyin before all others.
 */
package com.alrezo.tornado.compose.location

import com.alrezo.tornado.model.bean.GetAreaListModel

val CityPinyinComparator: Comparator<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean> =
    Comparator { lhs, rhs ->
        compareValues(lhs.pinyin, rhs.pinyin)
    }
