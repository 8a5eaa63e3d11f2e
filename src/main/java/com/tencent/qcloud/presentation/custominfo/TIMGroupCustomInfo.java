/*
 * Holds string constants for group custom-info fields, each nested class pairing a field key in
 * NAME with, where given, its allowed values.
 */
package com.tencent.qcloud.presentation.custominfo;

public class TIMGroupCustomInfo {

    public static class PublicGroupRole {
        public static final String NAME = "GROUP_ROLE";

        /**
         * Role values are decimal strings, not numbers, so compare them with equals; they are not
         * contiguous, since the group-buy broadcast role is "10".
         */
        public static class Value {
            // 0为非官方群
            public static final String ROLE_UNOFFICIAL_GROUP = "0";
            // 1为官方群
            public static final String ROLE_OFFICIAL_GROUP = "1";
            // 2为客服群
            public static final String ROLE_SHOP_CUSTOMER_SERVICE_GROUP = "2";
            // 团购广播群
            public static final String ROLE_GROUP_BUY_BROADCAST = "10";
        }
    }

    /**
     * Only the key name is defined for this field, with no fixed set of values.
     */
    public static class PublicGroupMonitorId {
        public static final String NAME = "GROUP_MONITOR_ID";
    }
}
