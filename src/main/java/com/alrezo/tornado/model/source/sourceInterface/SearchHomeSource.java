package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * description :获取商品搜索筛选条件接口
 */
public interface SearchHomeSource {
    /** 获取搜索筛选条件数据
     * @param merchantId    商家ID
     * @param type          线下活动或拼团类型  0表示搜索商品，百分百是商品
     * @param category      分类ID，多个用逗号分隔
     * @param brand         品牌ID，多个用逗号分隔
     * @param attribute     特殊属性
     * @param platform      特权商家，多个用逗号分隔
     * @param area          地区，多个用逗号分隔
     * @param callback      回调
     */
    void searchHome(int merchantId, String type, String category, String brand,
                    int attribute, String platform, String area, int pageNum,
                    int pageSize, int shopId,MyBaseCallback<SearchDataBean> callback);


}
