// Stand-in for DistrictSearch of the Baidu map SDK (com.baidu.mapapi, not served): an online search, answered
// with nothing found (see SearchService).
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.search.SearchService;

/**
 * The option is ignored; the SDK searches online.
 */
public class DistrictSearch {
    private OnGetDistricSearchResultListener listener;

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        return SearchService.answerNotFound(new DistrictResult(), result -> {
            if (listener != null) listener.onGetDistrictResult(result);
        });
    }

    public void destroy() {
        listener = null;
    }
}
