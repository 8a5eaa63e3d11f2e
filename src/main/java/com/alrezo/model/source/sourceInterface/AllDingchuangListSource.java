/*
 * Declares a list fetch that answers through its nested callback with a DingchuangListModel or an
 * error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.dingchuanglist.DingchuangListModel;

public interface AllDingchuangListSource {

    /**
     * pageIndex is an int, but pageSize, latitude and longitude are Strings, so callers must pass
     * those three as text rather than as numbers.
     */
    void getAllDingchuangList(int userId, int sortType, int pageIndex,String pageSize,String latitude,String longitude,int address_type,AllDingchuangListSourceCallback callback);

    public interface AllDingchuangListSourceCallback {

        public void onLoaded(DingchuangListModel model);

        public void onNotAvailable(String error);
    }
}
