/*
 * Declares two operations answered through MyBaseCallback: delCustomType, which takes a typeId and
 * a token and gives a BaseModel, and addCustomType, which takes six values and gives an
 * AddCustomModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AddCustomModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface Del_AddCustomTypeSource {

   void delCustomType(int typeId,String token,MyBaseCallback<BaseModel> callback);

   void addCustomType(int adId,String key,String adType,String seriesId,String brandId,String year,MyBaseCallback<AddCustomModel> callback);

}
