/*
 * Declares one search call taking paging, filter, price-range and sort arguments; since it returns
 * void, its outcome arrives only through the nested callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.SearchDataBean;

public interface SearchSource {

    void search(int offSet,int limit,String webSiteID,String keyword,
                String category, String shopid, int minPrice,int maxPrice,
                String sortBy,int searchType,SearchSourceCallback callback);

    interface SearchSourceCallback {

        void onLoaded(SearchDataBean tasks);

        void onNotAvailable(String msg);
    }

}
