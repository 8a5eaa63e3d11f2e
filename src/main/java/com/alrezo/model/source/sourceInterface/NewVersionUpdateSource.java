/*
 * Declares one check taking an int versionCode and returning a NewVersionUpdateModel through
 * MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.NewVersionUpdateModel;
import com.alrezo.model.source.MyBaseCallback;

public interface NewVersionUpdateSource {
    void newVersionUpdate(int versionCode, MyBaseCallback<NewVersionUpdateModel> callback);
}
