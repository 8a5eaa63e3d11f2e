/*
 * Specializes AbstractBaseView with GetMyFootprintModel as its type argument and declares nothing
 * else.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GetMyFootprintModel;

public interface GetMyFootprintListView extends AbstractBaseView<GetMyFootprintModel> {
}
