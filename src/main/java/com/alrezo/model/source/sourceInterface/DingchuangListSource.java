/*
 * Declares getDingchuangList, which takes user id, sort type, page index and page size, all as
 * ints. It answers with the same DingchuangListModel as AllDingchuangListSource.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.dingchuanglist.DingchuangListModel;

public interface DingchuangListSource {

    void getDingchuangList(int user_id, int sortType, int pageIndex,int pageSize, DingchuangListSourceCallback callback);

    public interface DingchuangListSourceCallback{

        public void onLoaded(DingchuangListModel model);

        public void onNotAvailable(String error);
    }
}
