package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.SearchDataBean;
import com.alrezo.model.source.MyBaseCallback;

/**
 * Home search combining a keyword with several filters and paging.
 */
public interface SearchHomeSource {
    /**
     * 首页搜索
     *
     * @param loginId
     * @param keyword
     * @param onum
     * @param searchType
     * @param oType
     * @param search_status
     * @param milieuId
     * @param page
     * @param callback
     */
    void searchHome(int loginId, String keyword, String onum, int searchType, String oType, String search_status, int milieuId, int page, MyBaseCallback<SearchDataBean> callback);
}
