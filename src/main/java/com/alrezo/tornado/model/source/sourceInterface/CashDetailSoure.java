/*
 * Declares a paged query narrowed by a type int and by table, desc and beginTime strings, answered
 * with a CashDetailModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.cashdetail.CashDetailModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface CashDetailSoure {

    void getCashDetail(int page, int pageSize, int type,String table, String desc, String beginTime, MyBaseCallback<CashDetailModel> callback);

}
