/*
 * Specializes AbstractBaseView with GrabInfoByLastTokenModel as its type argument and adds no
 * members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GrabInfoByLastTokenModel;

public interface GetGrabInfoByLastTokenView extends AbstractBaseView<GrabInfoByLastTokenModel> {

}
