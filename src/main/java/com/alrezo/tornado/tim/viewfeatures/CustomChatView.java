package com.alrezo.tornado.tim.viewfeatures;

import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailContentBuyerModel;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

/**
 * Chat screen that, besides the plain IM messages, sends the app's own card messages: commodity,
 * order, after-sale, address confirmation, user card and like.
 */
public interface CustomChatView extends ChatView {

    void sendCommodityMessage(CommodityContentGroupModel commodityContentGroupModel);

    void sendOrderMessage(OrderListContentDataModel orderListContentDataModel);

    void sendAfterSaleMessage(ShouhouDetailContentBuyerModel shouhouDetailContentModel);

    /**
     * It takes the same order model as sendOrderMessage; the address card is built from an order.
     */
    void sendConfirmAddressMessage(OrderListContentDataModel orderListContentDataModel);

    /**
     * The user card is given as plain fields, not as a model.
     */
    void sendUserMessageMessage(String identify, String userName, String userImage, int userGender);

    /**
     * The like message takes no content from the caller.
     */
    void sendLikeMessage();
}
