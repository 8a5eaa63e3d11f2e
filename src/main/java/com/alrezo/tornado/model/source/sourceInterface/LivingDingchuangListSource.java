/*
 * Parameterless request whose nested callback receives a LivingListModel on success or a message
 * otherwise.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.livinglist.LivingListModel;

public interface LivingDingchuangListSource {

    interface LivingDingchuangListSourceCallback {

        void onLoaded(LivingListModel tezhengListModel);

        void onNotAvailable(String msg);
    }


    void getLivingDingchuangList(final LivingDingchuangListSourceCallback callback);
}
