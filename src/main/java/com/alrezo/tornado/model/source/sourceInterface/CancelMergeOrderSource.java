/*
 * Declares a cancel by an orderPaySn string, answered through MyBaseCallback with an
 * AbsNewBaseModel whose payload type is String.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface CancelMergeOrderSource {

    void cancelMergeOrder(String orderPaySn,MyBaseCallback<AbsNewBaseModel<String>> callback);

}
