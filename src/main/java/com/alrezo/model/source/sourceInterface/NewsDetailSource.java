/*
 * Declares a paged fetch by loginID and newsId; the callback receives a MyNewsDetailModel or a
 * failure message string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.MyNewsDetailModel;

public interface NewsDetailSource {
    void getMyNewsDetail(int loginID, int newsId, int page, int pagesize, NewsDetailSource.NewsDetailCallback newsDetailCallback);

    interface NewsDetailCallback {
        void onLoaded(MyNewsDetailModel myNewsDetailModel);

        void onNotAvailable(String msg);
    }
}
