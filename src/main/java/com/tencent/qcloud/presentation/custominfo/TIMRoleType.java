/*
 * Defines numeric user role codes as long constants and turns a code into a fixed display label
 * through int and long overloads of one lookup method.
 */
package com.tencent.qcloud.presentation.custominfo;

public class TIMRoleType {
    public static final long ROLE_PUBLIC = 0;                    //买家
    public static final long ROLE_CUSTOM_SERVICE = 1;            //平台客服
    public static final long ROLE_MERCHANT = 2;                  //商家
    public static final long ROLE_AGENT = 3;                     //代理商家
    public static final long ROLE_MERCHANT_AND_AGENT = 4;          //商家又是代理
    public static final long ROLE_VISITOR = 99;                 //游客身份

    /**
     * Maps each of the six codes 0, 1, 2, 3, 4 and 99 to its label; any other code falls out of
     * the switch and gets an empty string.
     */
    public static String getRoleDescription(int type) {
        switch (type) {
            case 0:
                return "\u4e70\u5bb6";
            case 1:
                return "\u5b98\u65b9";
            case 2:
                return "\u5546\u5bb6";
            case 3:
                return "\u4ee3\u7406\u5546";
            case 4:
                return "\u4ee3\u7406\u5546\u5bb6";
            case 99:
                return "\u6e38\u5ba2";
        }
        return "";
    }

    /**
     * Narrows to int before the lookup, so a long above int range wraps: 4294967296L becomes 0 and
     * gets the label for code 0.
     */
    public static String getRoleDescription(long type) {
        return getRoleDescription((int) type);
    }
}
