/*
 * Specializes AbstractBaseView with GetAdvListModel as its type argument and declares nothing
 * else.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GetAdvListModel;

public interface GetAdvListView extends AbstractBaseView<GetAdvListModel> {
}
