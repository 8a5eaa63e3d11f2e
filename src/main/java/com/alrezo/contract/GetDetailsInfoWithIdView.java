/*
 * Generic success/failure callbacks typed to DetailModel for id-based detail lookups.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.DetailModel;

public interface GetDetailsInfoWithIdView extends AbstractBaseView<DetailModel>{
}
