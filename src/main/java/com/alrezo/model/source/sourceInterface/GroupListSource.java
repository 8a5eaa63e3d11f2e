/*
 * Paged, filtered list fetch that delivers a GroupListModel through the generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GroupListModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GroupListSource {
    /**
     * latitude is a String but longitude is an int, so callers must convert each coordinate to its
     * own type.
     */
    void groupList(int page, int tag, int sort,
                   String saleType, int order,
                   String keyword, String subTypeIds,
                   String currentCityName, String  latitude,
                   int longitude, MyBaseCallback<GroupListModel> myBaseCallback);
}
