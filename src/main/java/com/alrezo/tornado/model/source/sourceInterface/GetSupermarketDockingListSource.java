/*
 * Paged supermarket list request in which latitude and longitude travel as strings, alongside
 * name, place, distance and attr arguments.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.SupermarketModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetSupermarketDockingListSource {


    void getSupermarketDockingList(int page, String latitude, String longitude, int amount,String name, String place, int distance, int attr,MyBaseCallback<SupermarketModel> myBaseCallback);
}
