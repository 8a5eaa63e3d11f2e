/*
 * Specializes AbstractBaseView with an AbsBaseModel wrapping a plain List of String values.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;

import java.util.List;

public interface GetRefunArrView extends AbstractBaseView<AbsBaseModel<List<String>>> {
}
