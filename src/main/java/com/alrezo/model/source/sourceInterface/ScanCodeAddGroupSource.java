/*
 * Declares one call keyed by a detailToken String that yields a GroupUserInfoModel through
 * MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.source.MyBaseCallback;

public interface ScanCodeAddGroupSource {
    void scanCodeAddGroup(String detailToken, MyBaseCallback<GroupUserInfoModel> callback);
}
