/*
 * Declares a paged, filtered list query: a search key and five string filters narrow the results,
 * page and pageSize select a slice, and the nested callback receives a DingchuangListModel or an
 * error string.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel;

public interface AllDingchuangListSource {

    interface AllDingchuangListSourceCallback{
        void onLoaded(DingchuangListModel dingchuangListModel);

        void onNotAvailable(String error);
    }

    void getAllDingchuangList(String searchKey, String category, String province, String level, String currentCapital, String actualPaici, int page, int pageSize, AllDingchuangListSourceCallback callback);

}
