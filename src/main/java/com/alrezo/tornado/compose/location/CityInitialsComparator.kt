/*
 * Orders city beans by their pinyin initials, and compareValues puts a null initial before any
 * non-null one.
 */
package com.alrezo.tornado.compose.location

import com.alrezo.tornado.model.bean.GetAreaListModel

val CityInitialsComparator =
    Comparator<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean> { lhs, rhs ->
        compareValues(lhs.pinyinInitials, rhs.pinyinInitials)
    }
