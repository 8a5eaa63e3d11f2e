package com.alrezo.tornado.utils.baiduAddressUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.poi.PoiResult;

/**
 * The places of a place search shown on a map; a tap on the i-th place calls onPoiClick(i), which
 * subclasses answer (true when they took the tap).
 */
public class PoiOverlay {
    protected final BaiduMap mBaiduMap;
    /** The search's places; the app's one overlay is never given any, so null. */
    private PoiResult mPoiResult;

    public PoiOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public PoiResult getPoiResult() {
        return mPoiResult;
    }

    /**
     * The default answers false, meaning the tap was not taken; subclasses override this to take
     * it.
     */
    public boolean onPoiClick(int i) {
        return false;
    }
}
