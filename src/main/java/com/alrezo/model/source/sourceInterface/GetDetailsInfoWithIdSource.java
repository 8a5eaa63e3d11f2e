/*
 * Fetch by int id that delivers a DetailModel through the generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.DetailModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetDetailsInfoWithIdSource {
    void getDetailsInfoWithId(int id, MyBaseCallback<DetailModel> myBaseCallback);
}
