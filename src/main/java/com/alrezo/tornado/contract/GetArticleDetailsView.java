/*
 * Specializes AbstractBaseView with SystemArticleModel as its type argument and adds no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.SystemArticleModel;

public interface GetArticleDetailsView extends AbstractBaseView<SystemArticleModel> {
}
