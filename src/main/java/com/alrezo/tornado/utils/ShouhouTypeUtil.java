/*
 * Maps integer after-sales status codes to Chinese display labels. The constants name each code,
 * and two switch-based lookups turn a code into text. The two lookups cover slightly different
 * code sets and word some states differently. Neither keeps any state, so either can be called at
 * any time.
 */
package com.alrezo.tornado.utils;

public class ShouhouTypeUtil {

    /**
     * The codes are not contiguous and include the negative values -1 and -2, so they cannot index
     * an array; the lookups use switch statements instead.
     */
    public static final int sht_jtk_inhand = -1;// 退款中
    public static final int sht_thtk_inhand = 0;  // 退货中
    public static final int sht_thtk_3 = 3;  // 退货退款完成
    public static final int sht_jtk_2 = 2;  // 退款完成

    /**
     * Its value is -2 despite the name, and only getShouhouState2 gives it a label;
     * getShouhouState returns "" for it.
     */
    public static final int sht_com_2 = -2; // 添加描述和凭证

    public static final int sht_jtk_5 = 5;  // 商家同意退款
    public static final int sht_jtk_6 = 6;  // 商家拒绝退款
    public static final int sht_thtk_11 = 11;  // 商家同意退货
    public static final int sht_thtk_12 = 12;  // 商家拒绝退货
    /**
     * Codes 11 and 17 carry the same label in both lookups, so the text alone cannot tell them
     * apart.
     */
    public static final int sht_thtk_17 = 17;  // 商家同意退货
    public static final int sht_thtk_18 = 18;  // 买家发货中

    public static final int sht_jtk_29 = 29;  // 退款失败
    public static final int sht_thtk_30 = 30;  // 退款退货失败
    public static final int sht_thtk_31 = 31;  // 平台审核中
    /**
     * Shares its label with code 12, so callers that need to tell 12 and 21 apart must compare the
     * integer.
     */
    public static final int sht_thtk_21 = 21;  // 商家拒绝退货
    public static final int sht_jtk_24 = 24;  // 退款逾期未处理
    public static final int sht_thtk_25 = 25;  // 退货退款商家逾期未处理
    public static final int sht_thtk_26 = 26;  // 买家发货商家逾期未处理
    public static final int sht_thtk_27 = 27;  // 买家逾期未发货
    public static final int sht_com_28 = 28;  // 	修改申请

    /**
     * Only getShouhouState2 labels this code.
     */
    public static final int sht_com_32 = 32;  // 修改申请退货

    public static final int sht_com_66 = 66;  // 已撤销售后
    public static final int sht_com_67 = 67;  // 买家已申请平台介入
    public static final int sht_com_68 = 68;  // 平台拒绝介入
    public static final int sht_com_69 = 69;  // 平台同意介入
    /**
     * Codes 66 and 70 produce identical text in both lookups.
     */
    public static final int sht_com_70 = 70;  // 已撤销售后
    public static final int platform_refuses_refund = 71;  // 平台拒绝退款

    /**
     * Returns the short label for a status. Codes without a case, including -2 and 32 here, skip
     * every branch and keep the empty-string default.
     */
    public static String getShouhouState(int status) {
        // The empty default is what callers get for any unlisted code, so a blank check on the
        // result detects unknown statuses.
        String label = "";
        switch (status) {
            case sht_jtk_inhand:
                label = "退款中";
                break;
            case sht_thtk_inhand:
                label = "退货中";
                break;
            case sht_jtk_2:
                label = "退款完成";
                break;
            case sht_thtk_3:
                label = "退货退款完成";
                break;
            case sht_jtk_5:
                label = "商家同意退款";
                break;
            case sht_thtk_17:
                label = "商家同意退货";
                break;
            case sht_jtk_6:
                label = "商家拒绝退款";
                break;
            // Codes 12 and 21 fall through to one shared label.
            case sht_thtk_12:
            case sht_thtk_21:
                label = "商家拒绝退货";
                break;
            case sht_jtk_24:
                label = "退款逾期未处理";
                break;
            case sht_jtk_29:
                label = "退款失败";
                break;
            case sht_thtk_25:
                label = "退货退款商家逾期未处理";
                break;
            case sht_thtk_26:
                label = "买家发货商家逾期未处理";
                break;
            case sht_thtk_27:
                label = "买家逾期未发货";
                break;
            // This is the only lookup that gives code 28 the generic wording; getShouhouState2
            // spells out which party edited the application.
            case sht_com_28:
                label = "修改申请";
                break;
            case sht_thtk_30:
                label = "退款退货失败";
                break;
            case sht_thtk_31:
                label = "平台审核中";
                break;
            case sht_thtk_11:
                label = "商家同意退货";
                break;
            case sht_thtk_18:
                label = "买家发货中";
                break;
            case sht_com_66:
                label = "已撤销售后";
                break;
            case sht_com_67:
                label = "买家已申请平台介入";
                break;
            case sht_com_68:
                label = "平台拒绝介入";
                break;
            case sht_com_69:
                label = "平台同意介入";
                break;
            case sht_com_70:
                label = "已撤销售后";
                break;
            case platform_refuses_refund:
                label = "平台拒绝退款";
                break;
        }

        return label;
    }

    /**
     * Same mapping with more descriptive wording. It also covers -2 and 32 and rewords -1, 0, 26,
     * 28 and 31; for example, 31 here also states that the merchant agreed before the platform
     * review.
     */
    public static String getShouhouState2(int status) {
        // As in getShouhouState, any code without a case returns "".
        String label = "";
        switch (status) {
            case sht_jtk_inhand:
                label = "买家申请退款";
                break;
            case sht_thtk_inhand:
                label = "买家申请退货退款中";
                break;
            case sht_jtk_2:
                label = "退款完成";
                break;
            case sht_thtk_3:
                label = "退货退款完成";
                break;
            case sht_jtk_5:
                label = "商家同意退款";
                break;
            case sht_thtk_17:
                label = "商家同意退货";
                break;
            case sht_jtk_6:
                label = "商家拒绝退款";
                break;
            case sht_thtk_11:
                label = "商家同意退货";
                break;
            case sht_thtk_12:
                label = "商家拒绝退货";
                break;
            case sht_com_2:
                label = "添加描述和凭证";
                break;
            case sht_jtk_24:
                label = "退款逾期未处理";
                break;
            case sht_jtk_29:
                label = "退款失败";
                break;
            case sht_thtk_21:
                label = "商家拒绝退货";
                break;
            case sht_thtk_25:
                label = "退货退款商家逾期未处理";
                break;
            case sht_thtk_26:
                label = "买家发货逾期商家未处理";
                break;
            case sht_thtk_27:
                label = "买家逾期未发货";
                break;
            case sht_thtk_30:
                label = "退款退货失败";
                break;
            case sht_thtk_31:
                // This wording differs from the plain review label in getShouhouState, so the two
                // lookups give different text for the same code.
                label = "商家同意退款,平台审核中";
                break;
            case sht_thtk_18:
                label = "买家发货中";
                break;
            case sht_com_66:
                label = "已撤销售后";
                break;
            case sht_com_67:
                label = "买家已申请平台介入";
                break;
            case sht_com_68:
                label = "平台拒绝介入";
                break;
            case sht_com_69:
                label = "平台同意介入";
                break;
            case sht_com_70:
                label = "已撤销售后";
                break;
            case sht_com_32:
                label = "买家修改申请退货";
                break;
            case sht_com_28:
                label = "买家修改申请退款";
                break;
            case platform_refuses_refund:
                label = "平台拒绝退款";
                break;
        }

        return label;
    }
}
