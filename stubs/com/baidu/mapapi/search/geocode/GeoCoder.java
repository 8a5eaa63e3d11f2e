// Stand-in for GeoCoder of the Baidu map SDK (com.baidu.mapapi, not served): an online search, answered with
// nothing found (see SearchService).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.SearchService;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, no address is looked up.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        return SearchService.answerNotFound(new ReverseGeoCodeResult(option.location), result -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
    }

    public void destroy() {
        listener = null;
    }
}
