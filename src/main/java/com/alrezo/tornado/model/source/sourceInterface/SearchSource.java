package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.SearchDataBean;

/**
 * 获取搜索数据
 */
public interface SearchSource {
    /**
     * Callback for search results, which arrive as a SearchDataBean.
     */
    public interface SearchSourceCallback {
        void onLoaded(SearchDataBean model);
        void onNotAvailable(String error);
    }
    /** 获取搜索数据
     * @param pageNum   页码
     * @param pageSize  每页大小
     * @param keyword   关键字，比如用户名与商品名称等
     * @param type      线下活动或拼团类型  0表示搜索商品，百分百是商品
     * @param city      城市
     * @param callback  回调
     */
    void search(int type, int pageNum, String keyword, String category, String brand,
                String attribute, int orderby, int pageSize, String city,
                int marketShopId,SearchSourceCallback callback);
}
