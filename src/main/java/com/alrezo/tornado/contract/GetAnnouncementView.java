/*
 * Specializes AbstractBaseView with GetAnnouncementModel as its type argument and declares nothing
 * more.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GetAnnouncementModel;

public interface GetAnnouncementView extends AbstractBaseView<GetAnnouncementModel> {
}
