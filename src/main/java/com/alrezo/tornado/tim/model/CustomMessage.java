package com.alrezo.tornado.tim.model;

import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailContentBuyerModel;
import com.google.gson.Gson;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * The app's own message: a card (commodity, order, after-sale, user), a live-room broadcast, a
 * like or a typing notice. Its data is a {@link CustomMessageModel} sent as UTF-8 JSON, whose type
 * number tells the kind.
 */
public class CustomMessage extends Message {

    public enum Type {
        INVALID(-1, "[无效消息]"),
        SHARE_COMMODITY(1, "[商品]"),
        SHARE_ORDER(2, "[订单]"),
        SHARE_AFTER_SALE(3, "[售后]"),
        GROUP_BUY_BROADCAST(4, "[直播推荐]"),
        SHARE_USER(5, "[名片]"),
        SHARE_GROUP(6, "[群聊]"),
        DO_LIKE(7, "[点赞]"),
        TYPING(8, ""),
        AUCTION_AD(9, "[竞拍]");

        private final int code;
        private final String summary;

        Type(int code, String summary) {
            this.code = code;
            this.summary = summary;
        }

        /**
         * An unknown code gives INVALID instead of null, so type is never null.
         */
        static Type of(int code) {
            for (Type type : values()) {
                if (type.code == code) return type;
            }
            return INVALID;
        }
    }

    private Type type;
    private CustomMessageModel data;

    public CustomMessage(TIMMessage message) {
        this.message = message;
        // If element 0 is not a custom element or the bytes are not valid JSON, type becomes
        // INVALID and data may stay null.
        try {
            TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
            data = new Gson().fromJson(new String(elem.getData(), StandardCharsets.UTF_8), CustomMessageModel.class);
            // Gson returns null for empty text, and that case also gives INVALID.
            type = data == null ? Type.INVALID : Type.of(data.getType());
        } catch (Exception e) {
            type = Type.INVALID;
        }
    }

    /**
     * A message that carries only its type (typing notice, like).
     */
    public CustomMessage(Type type) {
        // Only the type code is sent. For example, TYPING gives a model whose type is 8.
        this(new CustomMessageModel(type.code));
    }

    public CustomMessage(CommodityContentGroupModel commodity) {
        this(new CustomMessageModel(commodity));
    }

    public CustomMessage(SupermarketCommodityModel commodity) {
        this(new CustomMessageModel(commodity));
    }

    public CustomMessage(OrderListContentDataModel order) {
        this(new CustomMessageModel(order));
    }

    public CustomMessage(OrderListContentDataModel order, boolean confirmAddress) {
        this(new CustomMessageModel(order, confirmAddress));
    }

    public CustomMessage(ShouhouDetailContentBuyerModel afterSale) {
        this(new CustomMessageModel(afterSale));
    }

    public CustomMessage(String identify, String userName, String userImage, int userGender) {
        this(new CustomMessageModel(identify, userName, userImage, userGender));
    }

    private CustomMessage(CustomMessageModel data) {
        this.data = data;
        // The type is read back from the model, so it matches the type code written into the JSON.
        this.type = Type.of(data.getType());
        message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
        // The summary of the type is sent as the element's desc; for TYPING it is empty.
        elem.setDesc(type.summary);
        message.addElement(elem);
    }

    public Type getType() {
        return type;
    }

    @Override
    public String getSummary() {
        String revokeSummary = getRevokeSummary();
        // A revoke notice takes the place of the type's summary.
        if (revokeSummary != null) return revokeSummary;
        return type.summary;
    }
}
