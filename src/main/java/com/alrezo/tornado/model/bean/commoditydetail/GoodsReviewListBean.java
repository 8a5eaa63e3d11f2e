package com.alrezo.tornado.model.bean.commoditydetail;

import java.io.Serializable;

/**
 * One review in a commodity detail's review list (CommodityDetailsContentBean.goodsReviewList);
 * no screen reads its fields.
 */
public class GoodsReviewListBean implements Serializable {
}
