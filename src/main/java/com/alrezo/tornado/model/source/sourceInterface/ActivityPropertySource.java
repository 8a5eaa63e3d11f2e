/*
 * Declares a fetch with no parameters for an ActivityPropertyModel, which arrives through a
 * generic MyBaseCallback instead of a return value.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ActivityPropertyModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface ActivityPropertySource {

    void getActivityProperty(MyBaseCallback<ActivityPropertyModel> callback);

}
