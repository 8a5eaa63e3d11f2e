/*
 * Specializes AbstractBaseView with ActivityPropertyModel as its type argument and declares no
 * members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ActivityPropertyModel;

public interface GetActivityPropertyView extends AbstractBaseView<ActivityPropertyModel> {
}
