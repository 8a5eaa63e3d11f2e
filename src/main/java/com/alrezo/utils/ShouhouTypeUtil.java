/*
 * Turns integer after-sale status codes, for returns with refund and for refunds alone, into the
 * Chinese labels shown to users. The two methods share the constants but differ in wording, and
 * only getShouhouState2 covers codes 32 and -2. A code missing from a switch, or not known at all,
 * yields an empty string rather than an error.
 */
package com.alrezo.utils;

public class ShouhouTypeUtil {
    public static final int sht_thtk_inhand = 0;
    /**
     * Refund-only in progress is -1, which keeps it apart from 0, the in-progress code for a
     * return with refund.
     */
    public static final int sht_jtk_inhand = -1;
    /**
     * Only getShouhouState2 maps this value, and it does so through a literal -2 case;
     * getShouhouState returns "" for it.
     */
    public static final int sht_com_2 = -2;
    public static final int sht_jtk_2 = 2;
    public static final int sht_thtk_3 = 3;
    public static final int sht_jtk_5 = 5;
    public static final int sht_jtk_6 = 6;
    public static final int sht_thtk_11 = 11;
    public static final int sht_thtk_12 = 12;
    public static final int sht_thtk_17 = 17;
    public static final int sht_thtk_18 = 18;
    public static final int sht_thtk_21 = 21;
    public static final int sht_jtk_24 = 24;
    public static final int sht_jtk_29 = 29;
    public static final int sht_thtk_25 = 25;
    public static final int sht_thtk_26 = 26;
    public static final int sht_thtk_27 = 27;
    public static final int sht_com_28 = 28;
    public static final int sht_thtk_30 = 30;
    public static final int sht_thtk_31 = 31;
    public static final int sht_com_32 = 32;

    /**
     * These codes cover withdrawal of the after-sale request and platform intervention, and both
     * methods label them the same way.
     */
    public static final int sht_com_66 = 66;
    public static final int sht_com_67 = 67;
    public static final int sht_com_68 = 68;
    public static final int sht_com_69 = 69;
    public static final int sht_com_70 = 70;

    /**
     * Codes 11 and 17 map to the same label, as do 12 and 21, and 66 and 70, so a label cannot be
     * turned back into one code. Codes 32 and -2 have no case here and return "".
     */
    public static String getShouhouState(int type) {
        String stateName = "";

        switch (type) {
            case sht_thtk_inhand:
                stateName = "退货中";
                break;
            case sht_jtk_inhand:
                stateName = "退款中";
                break;
            case sht_thtk_3:
                stateName = "退货退款完成";
                break;
            case sht_jtk_5:
                stateName = "商家同意退款";
                break;
            case sht_jtk_6:
                stateName = "商家拒绝退款";
                break;
            case sht_thtk_11:
                stateName = "商家同意退货";
                break;
            case sht_thtk_12:
                stateName = "商家拒绝退货";
                break;
            // Shares its label with 11, so screens using this method cannot tell the two states
            // apart.
            case sht_thtk_17:
                stateName = "商家同意退货";
                break;
            case sht_thtk_18:
                stateName = "用户发货中";
                break;
            case sht_thtk_21:
                stateName = "商家拒绝退货";
                break;
            case sht_thtk_25:
                stateName = "退货退款商家逾期未处理";
                break;
            case sht_thtk_26:
                stateName = "用户发货商家逾期未处理";
                break;
            case sht_thtk_27:
                stateName = "用户逾期未发货";
                break;
            case sht_jtk_2:
                stateName = "退款完成";
                break;
            case sht_jtk_24:
                stateName = "退款逾期未处理";
                break;
            case sht_jtk_29:
                stateName = "退款失败";
                break;
            case sht_com_28:
                stateName = "修改申请";
                break;
            case sht_thtk_30:
                stateName = "退款退货失败";
                break;
            case sht_thtk_31:
                stateName = "平台审核中";
                break;
            case sht_com_66:
                stateName = "已撤销售后";
                break;
            case sht_com_67:
                stateName = "用户已申请平台介入";
                break;
            case sht_com_68:
                stateName = "平台拒绝介入";
                break;
            case sht_com_69:
                stateName = "平台同意介入";
                break;
            case sht_com_70:
                stateName = "已撤销售后";
                break;

        }
        return stateName;
    }

    /**
     * This uses longer wording from the buyer's side for codes 0, -1, 26, 28 and 31. It adds 32
     * and -2, so every constant in the class gets a non-empty label here.
     */
    public static String getShouhouState2(int type) {
        String stateName = "";

        switch (type) {
            case sht_thtk_inhand:
                stateName = "用户申请退货退款中";
                break;
            case sht_jtk_inhand:
                stateName = "用户申请退款";
                break;
            case sht_thtk_3:
                stateName = "退货退款完成";
                break;
            case sht_jtk_5:
                stateName = "商家同意退款";
                break;
            case sht_jtk_6:
                stateName = "商家拒绝退款";
                break;
            case sht_thtk_11:
                stateName = "商家同意退货";
                break;
            case sht_thtk_12:
                stateName = "商家拒绝退货";
                break;
            case sht_thtk_17:
                stateName = "商家同意退货";
                break;
            case sht_thtk_18:
                stateName = "用户发货中";
                break;
            case sht_thtk_21:
                stateName = "商家拒绝退货";
                break;
            case sht_thtk_25:
                stateName = "退货退款商家逾期未处理";
                break;
            case sht_thtk_26:
                stateName = "用户发货逾期商家未处理";
                break;
            case sht_thtk_27:
                stateName = "用户逾期未发货";
                break;
            case sht_jtk_2:
                stateName = "退款完成";
                break;
            case sht_jtk_24:
                stateName = "退款逾期未处理";
                break;
            case sht_jtk_29:
                stateName = "退款失败";
                break;
            case sht_com_28:
                stateName = "买家修改申请退款";
                break;
            case sht_thtk_30:
                stateName = "退款退货失败";
                break;
            case sht_thtk_31:
                // Unlike getShouhouState, which says only "platform reviewing", this label also
                // states that the merchant agreed to the refund.
                stateName = "商家同意退款,平台审核中";
                break;
            case sht_com_32:
                stateName = "买家修改申请退货";
                break;

            case sht_com_66:
                stateName = "已撤销售后";
                break;
            case sht_com_67:
                stateName = "用户已申请平台介入";
                break;
            case sht_com_68:
                stateName = "平台拒绝介入";
                break;
            case sht_com_69:
                stateName = "平台同意介入";
                break;
            case sht_com_70:
                stateName = "已撤销售后";
                break;

            // The literal -2 has the same value as sht_com_2. Java rejects duplicate case values,
            // so this is the only case that can match -2.
            case -2:
                stateName = "添加描述和凭证";
                break;
        }
        return stateName;
    }
}
