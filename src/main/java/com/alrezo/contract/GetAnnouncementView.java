/*
 * Generic success/failure callbacks typed to GetAnnouncementModel responses.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GetAnnouncementModel;

public interface GetAnnouncementView extends AbstractBaseView<GetAnnouncementModel> {
}
