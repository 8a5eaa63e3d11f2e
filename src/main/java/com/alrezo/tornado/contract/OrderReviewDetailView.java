/*
 * Binds AbstractBaseView to an AbsBaseModel whose payload is a HashMap from String keys to lists
 * of EvaluteContentModel.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;

import java.util.HashMap;
import java.util.List;

public interface OrderReviewDetailView extends AbstractBaseView<AbsBaseModel<HashMap<String, List<EvaluteContentModel>>>>{
}
