/*
 * Parameterless fetch that delivers a GetAnnouncementModel through the shared generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GetAnnouncementModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetAnnouncementSource {
    void getAnnouncement(MyBaseCallback<GetAnnouncementModel> myBaseCallback);
}
