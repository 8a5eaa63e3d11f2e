/*
 * Paged fetch by id and pageCount that delivers a TemplateInfoListModel through the generic
 * callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.TemplateInfoListModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetTemplateInfoListSource {
    void getTemplateInfoListSource(int id, int pageCount, MyBaseCallback<TemplateInfoListModel> myBaseCallback);
}
