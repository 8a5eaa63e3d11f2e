/*
 * Specializes AbstractBaseView with DoubleCatStateModel as its type argument and adds no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.DoubleCatStateModel;

public interface GetDoubleCatStateView extends AbstractBaseView<DoubleCatStateModel> {

}
