// Stand-in for OnGetDistricSearchResultListener of the Baidu map SDK (com.baidu.mapapi, not served).
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult districtResult);
}
