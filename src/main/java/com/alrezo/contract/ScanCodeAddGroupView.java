/*
 * Adds no members of its own; it reuses AbstractBaseView with GroupUserInfoModel as the type
 * argument.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GroupUserInfoModel;

public interface ScanCodeAddGroupView extends AbstractBaseView<GroupUserInfoModel> {
}
