/*
 * Binds AbstractBaseView to FindAddressListModel, so onSuccess receives that model type.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.FindAddressListModel;

public interface FindAddressListView extends AbstractBaseView<FindAddressListModel> {
}
