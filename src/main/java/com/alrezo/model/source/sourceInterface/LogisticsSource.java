/*
 * Declares two calls over the generic MyBaseCallback: an argument-free fetch of LogisticesModel,
 * and a search by caId that returns a SearchLogisticesModel.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.LogisticesModel;
import com.alrezo.model.bean.SearchLogisticesModel;
import com.alrezo.model.source.MyBaseCallback;

public interface LogisticsSource {
    void getLogistics(MyBaseCallback<LogisticesModel> callback);

    void searchLogistics(String caId, MyBaseCallback<SearchLogisticesModel> callback);
}
