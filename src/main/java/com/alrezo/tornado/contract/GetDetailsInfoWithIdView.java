/*
 * Specializes AbstractBaseView with DetailModel as its type argument and declares no further
 * members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.DetailModel;

public interface GetDetailsInfoWithIdView extends AbstractBaseView<DetailModel> {
}
