/*
 * Binds AbstractBaseView to TemplateInfoListModel and adds no further callbacks.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.TemplateInfoListModel;

public interface GetTemplateInfoListView extends AbstractBaseView<TemplateInfoListModel> {
}
