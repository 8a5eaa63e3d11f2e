/*
 * Generic success/failure callbacks typed to ActivityPropertyModel responses.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ActivityPropertyModel;

public interface GetActivityPropertyView extends AbstractBaseView<ActivityPropertyModel> {
}
