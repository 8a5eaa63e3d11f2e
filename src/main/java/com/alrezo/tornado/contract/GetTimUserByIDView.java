/*
 * Specializes AbstractBaseView with TimUserByUserIDModel as its type argument and adds no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.TimUserByUserIDModel;

public interface GetTimUserByIDView extends AbstractBaseView<TimUserByUserIDModel> {
}
