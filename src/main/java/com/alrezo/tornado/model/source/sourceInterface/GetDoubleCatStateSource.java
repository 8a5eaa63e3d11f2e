/*
 * State query for an int user id at a latitude and longitude given as doubles, answered with
 * DoubleCatStateModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.DoubleCatStateModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetDoubleCatStateSource {
//带参数
//    userId,
//    latitude,
//    longitude
    void getDoubleCatState(int userId, double latitude, double longitude,
                           MyBaseCallback<DoubleCatStateModel> callback);
}
