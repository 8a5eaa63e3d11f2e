// Stand-in for PoiSearch of the Baidu map SDK (com.baidu.mapapi, not served): an online search, answered with
// nothing found (see SearchService).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.SearchService;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored; the SDK searches the city online.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        return SearchService.answerNotFound(new PoiResult(), result -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        return SearchService.answerNotFound(new PoiDetailSearchResult(), result -> {
            if (listener != null) listener.onGetPoiDetailResult(result);
        });
    }

    public void destroy() {
        listener = null;
    }
}
