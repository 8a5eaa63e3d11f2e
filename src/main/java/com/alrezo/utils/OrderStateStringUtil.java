/*
 * Holds the integer codes an order can carry and turns a code into the Chinese label shown for it.
 * The constants and getOrderStateString are kept in step by hand, because the switch uses bare
 * number literals rather than the constants. Adding or renumbering a state therefore means editing
 * both places.
 */
package com.alrezo.utils;

/**
 * 订单状态Util类
 */
public class OrderStateStringUtil {

    /**
     * 未付款
     */
    public static final int STATE_UNPAY = 0;
    /**
     * 待发货
     **/
    public static final int STATE_UNSEND = 1;
    /**
     * 待收货
     */
    public static final int STATE_UNRECEIVE = 2;

    /**
     * Code 3 has no case in getOrderStateString, so getOrderStateString(3) returns the default
     * label 异常状态.
     */
    public static final int STATE_UNEVALUAT_BIG = 3;
    /**
     * 售后成功
     */
    public static final int STATE_SHOUHOU_SUCCESS = 5;
    /**
     * 售后成功
     */
    public static final int STATE_SHOUHOU_SUCCESS1 = 6;
    /**
     * 拒绝预售
     */
    public static final int STATE_REJECT_YUSHOU = -2;
    /**
     * 订单已取消
     */
    public static final int STATE_REJECT_CANCLE = -1;
    /**
     * 订单已删除
     */
    public static final int STATE_ORDER_DELETED = -3;
    /**
     * 逾期未支付，订单已关闭
     */
    public static final int STATE_ORDER_CLOSE = 16;
    /**
     * 待成团
     */
    public static final int STATE_UNGROUP = 17;
    /**
     * 拼单失败
     */
    public static final int STATE_PASTDUE_GROUP = 18;

    /**
     * 已评价
     */
    public static final int STATE_HADUNEVALUAT = 90;
    /**
     * 待评价
     */
    public static final int STATE_UNEVALUAT = 91;

    /**
     * 系统自动好评
     */
    public static final int STATE_SYSTEM_EVALUATED = 92;
    /**
     * 交易完成
     */
    public static final int STATE_ORDER_COMPLETED = 93;
    /**
     * 已追加评价
     */
    public static final int STATE_HADUNEVALUAT_AGIAN = 94;
    /**
     * 扫码结算
     */
    public static final int STATE_SCAN_CODE_SETTLEMENT = 95;
    /**
     * 预售截止未支付
     */
    public static final int STATE_PRESALE_OVERDUE_PAYMENT = 96;
    /**
     * 已完成
     */
    public static final int STATE_FINISH_BIG = 99;

    /**
     * 获取订单状态相关信息
     */
    public static String getOrderStateString(int state) {
        // The empty starting value never survives, because every path through the switch assigns a
        // label, the default included. The result is therefore never empty.
        String stateString = "";
        // Negative codes cover deleted, seller-rejected presale and cancelled orders. Codes from
        // 90 upward cover the review and completion stages.
        switch (state) {
            case -3:
                stateString = "订单已删除";
                break;
            case -2:
                stateString = "卖家拒绝预售";
                break;
            case -1:
                stateString = "订单已取消";
                break;
            case 0:
                stateString = "未付款";
                break;
            case 1:
                stateString = "待发货";
                break;
            case 2:
                stateString = "待收货";
                break;
            case 5:
                // Codes 5 and 6 share the same doc label above but return different text here: 5
                // means refunded before shipping and 6 means refunded after shipping.
                stateString = "未发货,退款成功";
                break;

            case 6:
                stateString = "已发货,退款成功";
                break;
            case 16:
                stateString = "逾期未支付，订单已关闭";
                break;
            case 17:
                stateString = "待成团";
                break;
            case 18:
                stateString = "拼单失败";
                break;
            case 90:
                stateString = "已评价";
                break;
            case 91:
                stateString = "待评价";
                break;
            case 92:
                stateString = "系统自动好评";
                break;
            case 93:
                stateString = "交易完成";
                break;

            case 94:
                stateString = "已追加评价";
                break;
            case 95:
                stateString = "扫码结算";
                break;
            case 96:
                stateString = "预售截止未支付";
                break;

            case 99:
                stateString = "已完成";
                break;

            // Any code without a case ends up here, for example 3, 4, 7 to 15, 19 to 89, 97, 98,
            // or anything below -3 or above 99.
            default:
                stateString = "异常状态";
                break;
        }
        return stateString;
    }

}
