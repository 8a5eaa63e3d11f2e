package com.alrezo.tornado.model.bean.commoditydetail;

import java.io.Serializable;

/**
 * One review in the goods details reply (CommodityDetailsContentBean.goodsReviewList); no screen reads its fields.
 */
public class GoodsReviewListBean implements Serializable {
}
