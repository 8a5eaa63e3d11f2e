/*
 * Declares a list fetch whose only argument is the callback, which receives a LivingListModel or a
 * failure message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.livinglist.LivingListModel;

public interface LivingDingchuangListSource {
    void getLivingDingchuangList(LivingDingchuangListSourceCallback livingDingchuangListSourceCallback);

    interface LivingDingchuangListSourceCallback {
        void onLoaded(LivingListModel livingListModel);

        void onNotAvailable(String msg);
    }
}
