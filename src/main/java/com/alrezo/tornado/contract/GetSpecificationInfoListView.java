/*
 * Specializes AbstractBaseView with SpecificationInfoList as its type argument and adds no
 * members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.SpecificationInfoList;

public interface GetSpecificationInfoListView extends AbstractBaseView<SpecificationInfoList> {
}
