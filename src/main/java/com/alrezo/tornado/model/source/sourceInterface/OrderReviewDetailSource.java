/*
 * Fetches review details for a merge order number; the result wraps a HashMap from string keys to
 * lists of EvaluteContentModel inside an AbsBaseModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 根据合并单号获取评价详情
 */

public interface OrderReviewDetailSource {
    public void getReviewDetailsByMergeOrderNo(String mergeOrderNo, MyBaseCallback<AbsBaseModel<HashMap<String, List<EvaluteContentModel>>>> callback);
}
