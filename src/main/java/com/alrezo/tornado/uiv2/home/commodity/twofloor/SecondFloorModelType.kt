/*
 * Captures the generic type AbsBaseModel<SuyuanSecondFloorModel> so Gson can deserialize it
 * despite type erasure.
 */
package com.alrezo.tornado.uiv2.home.commodity.twofloor

import com.google.gson.reflect.TypeToken
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.SuyuanSecondFloorModel

class SecondFloorModelType : TypeToken<AbsBaseModel<SuyuanSecondFloorModel>>()
