/*
 * Declares a name check for templateName; excTemplateId is a boxed Integer, so it can be null, and
 * the answer arrives through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface CheckTemplateNameSource {

    void checkTemplateName(String templateName,Integer excTemplateId,MyBaseCallback<AbsNewBaseModel<String>> callback);

}
