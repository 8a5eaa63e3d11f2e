/*
 * Captures the generic type List<CityListBean> so that Gson can deserialize a city list.
 */
package com.lornera.app.v3.location

import com.google.gson.reflect.TypeToken
import com.alrezo.tornado.model.bean.GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean

class CityListTypeToken :
    TypeToken<List<CityListBean>>()
