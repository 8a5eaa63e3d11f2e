/*
 * Specializes AbstractBaseView to GroupUserInfoModel results and declares nothing further.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GroupUserInfoModel;

public interface ScanCodeAddGroupView extends AbstractBaseView<GroupUserInfoModel>{
}
