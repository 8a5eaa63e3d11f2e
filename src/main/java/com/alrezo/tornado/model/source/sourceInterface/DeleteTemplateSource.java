/*
 * A template delete authenticated by token, whose reply arrives as an AbsNewBaseModel wrapping a
 * String through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface DeleteTemplateSource {

    void deleteTemplate(String token, MyBaseCallback<AbsNewBaseModel<String>> myBaseCallback);
}
