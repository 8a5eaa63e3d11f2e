/*
 * Adds no members of its own; it reuses AbstractBaseView with SpecificationModel as the type
 * argument.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.SpecificationModel;

public interface SaveGoodsMultiSpecificationInfoView extends AbstractBaseView<SpecificationModel> {
}
