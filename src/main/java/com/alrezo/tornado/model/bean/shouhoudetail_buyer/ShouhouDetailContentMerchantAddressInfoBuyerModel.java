package com.alrezo.tornado.model.bean.shouhoudetail_buyer;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * The merchant address that goods of an after-sales case go back to.
 */
public class ShouhouDetailContentMerchantAddressInfoBuyerModel extends BaseAbsModel {
    /**
     * Any of the three may be null, so join them with null checks when showing the address.
     */
    private String receive;
    private String receivephone;
    private String withaddress;

    public String getReceive() {
        return receive;
    }

    public String getReceivephone() {
        return receivephone;
    }

    public String getWithaddress() {
        return withaddress;
    }
}
