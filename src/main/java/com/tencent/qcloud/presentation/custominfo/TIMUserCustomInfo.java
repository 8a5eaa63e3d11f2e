/*
 * Holds the tag names of custom user-profile fields for a merchant ID and a shop name, each
 * exposed as a NAME constant.
 */
package com.tencent.qcloud.presentation.custominfo;

public class TIMUserCustomInfo {

    public class PublicMerchantID {
        public static final String NAME = "Tag_Profile_Custom_Merchant"; // 商家ID
    }

    public class PublicShopName {
        public static final String NAME = "Tag_Profile_Custom_ShopName";   // 商家名称
    }
}
