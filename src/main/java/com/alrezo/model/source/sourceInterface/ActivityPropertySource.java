/*
 * Declares a fetch with no parameters whose ActivityPropertyModel result comes back through a
 * generic MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ActivityPropertyModel;
import com.alrezo.model.source.MyBaseCallback;

public interface ActivityPropertySource {
    void getActivityProperty(MyBaseCallback<ActivityPropertyModel> callback);
}
