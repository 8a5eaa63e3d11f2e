/*
 * Orders city beans by full pinyin exactly as CityPinyinComparator does, with nulls first.
 */
package com.alrezo.tornado.compose.location

import com.alrezo.tornado.model.bean.GetAreaListModel

val CityPinyinComparatorAlt =
    Comparator<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean> { lhs, rhs ->
        compareValues(lhs.pinyin, rhs.pinyin)
    }
