/*
 * Binds AbstractBaseView to SpecificationModel and declares no members of its own.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.SpecificationModel;

public interface GetSpecificationView extends AbstractBaseView<SpecificationModel> {
}
