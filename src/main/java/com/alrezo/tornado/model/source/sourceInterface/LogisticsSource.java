/*
 * Declares two logistics lookups, one keyed by a shipping number and one with no arguments, each
 * answering through a typed MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.LogisticesModel;
import com.alrezo.tornado.model.bean.SearchLogisticesModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface LogisticsSource {
    void searchLogistics(String shippingNo, MyBaseCallback<SearchLogisticesModel> callback);
    void getLogistics(MyBaseCallback<LogisticesModel> callback);
}
