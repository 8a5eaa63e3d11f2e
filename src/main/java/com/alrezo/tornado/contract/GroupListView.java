/*
 * Specializes AbstractBaseView with GroupListModel as its type argument and declares nothing else.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GroupListModel;

public interface GroupListView extends AbstractBaseView<GroupListModel> {
}
