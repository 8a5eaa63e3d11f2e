/*
 * Gson type token for a List of city beans, so the element type survives generic erasure during
 * parsing.
 */
package com.alrezo.tornado.compose.location

import com.google.gson.reflect.TypeToken
import com.alrezo.tornado.model.bean.GetAreaListModel

class LocalCitiesTypeToken internal constructor() :
    TypeToken<List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean>>()
