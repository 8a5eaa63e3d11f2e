/*
 * Detail fetch by shopId, matchId and a type code; the callback spells its success method onloaded
 * in lower case, so implementers must use exactly that name.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.CommodityDetails.CommodityDetailsModel;

public interface GetGoodsDetail2Source {
    void getGoodsDetail2(int shopId, int matchId, int type,
                         GetGoodsDetail2Callback callback);

    interface GetGoodsDetail2Callback {
        void onloaded(CommodityDetailsModel model);
        void onNotAvailable(String message);
    }
}
