/*
 * Lookup by integer ID whose nested callback receives a DingchuangDetailModel on success or a
 * message otherwise.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;

public interface GetSeeWindowsInfoSource {

    interface GetSeeWindowsInfoCallback {

        void onLoaded(DingchuangDetailModel blockModel);

        void onNotAvailable(String msg);
    }


    void getGetSeeWindowsInfo(int id, GetSeeWindowsInfoCallback callback);
}
