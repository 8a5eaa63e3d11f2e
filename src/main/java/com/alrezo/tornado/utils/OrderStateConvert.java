/*
 * Maps integer order-status codes to display strings through three static switch lookups: main
 * order states, the states an order ends in, and after-sale request types. A code is recognised
 * only by a method whose switch lists it, and every unlisted value gets the same fallback string
 * from all three methods. Several numbers appear in more than one group (4, 16, 18 and 90), so
 * what a code means depends on which method receives it.
 */
package com.alrezo.tornado.utils;

/**
 * 订单状态的转换
 */
public class OrderStateConvert {

    public static final int ORDERTYPE_FINISH = 99;  //     已完成

    public static final int COMPLETE_STATE_CANCEL_ORDER = -1;   //  订单已取消:取消订单
    /**
     * No switch here uses this code; because it is an Integer rather than an int, it is not a
     * compile-time constant and could not be a case label without changing its type.
     */
    public static final Integer platform_refuses_refund = 71; //平台拒绝申请

    //  商品订单状态
    public static final int ORDERTYPE_UNPAY = 0;     //未付款
    public static final int ORDERTYPE_UNSEND = 1;     //未发货
    public static final int ORDERTYPE_UNRECEIPT = 2;     //未收货
    public static final int ORDERTYPE_UNEVALUATE = 3;     //未评价
    public static final int ORDERTYPE_ORDER_CLOSED = 16;     //订单关闭
    public static final int ORDERTYPE_GROUPON = 17;     //待成团
    public static final int ORDERTYPE_GROUPON_EXPIRED = 18;     //拼团过期
    public static final int ORDERTYPE_REVIEWED = 90;     //已评价
    public static final int ORDERTYPE_PENDING_REFUND = 4;     //待退款申请
    public static final int PRESALE_OVERDUE_PAYMENT = 96;     //预售逾期
    public static final int SCAN_CODE_SETTLEMENT = 95;     //扫码结算
    //  售后
    public static final int COMPLETE_STATE_REJECT_PRESELL = -2;     //卖家拒绝预售






    //  售后单状态
    public static final int AFTERSALE_FOUR = 4;     //仅退款
    /**
     * Codes 4, 7 and 10 are read only by convertAfterSaleState; 4 has the same value as
     * ORDERTYPE_PENDING_REFUND, which convertOrderState gives a different string.
     */
    public static final int AFTERSALE_TEN = 10;     //换货
    public static final int AFTERSALE_SEVEN = 7;     //退货退款

    public static final int ADDITIONAL_EVALUATION= 94;     //已追加评价
    public static final int COMPLETE_STATE_DONTSEND_GOODS= 5;     //未发货退款完成
    public static final int COMPLETE_STATE_SEND_COMPLETE= 6;     //已发货退货完成
    /**
     * Has the same value 90 as ORDERTYPE_REVIEWED, and both switches return the same string for
     * it.
     */
    public static final int COMPLETE_STATE_EVALUATED = 90;   //已评价
    public static final int COMPLETE_STATE_UNEVALUATE = 91;   //待评价
    public static final int COMPLETE_STATE_SYSTEM_EVALUATED = 92;   //系统自动好评
    public static final int COMPLETE_STATE_ORDER_COMPLETED = 93;   //交易完成
    public static final int COMPLETE_STATE_GROUP_EXPIRED = 18;   //拼单失败
    public static final int COMPLETE_STATE_ORDER_CLOSED = 16;   //逾期未支付，订单已关闭




    //====================================订单状态===================================
    public static String convertOrderState(int orderState) {
        // Terminal codes such as 5 or 93 have no case here, so they leave the switch and get the
        // fallback.
        switch (orderState) {
            case ORDERTYPE_UNPAY:
                return "\u5f85\u4ed8\u6b3e";    //待付款
            case ORDERTYPE_UNSEND:
                return "\u5f85\u53d1\u8d27";    //待发货
            case ORDERTYPE_UNRECEIPT:
                return "\u5f85\u6536\u8d27";    //待收货
            case ORDERTYPE_UNEVALUATE:
                return "\u8bc4\u4ef7";
            case ORDERTYPE_ORDER_CLOSED:
                return "\u8ba2\u5355\u5173\u95ed";
            case ORDERTYPE_PENDING_REFUND:
                return "\u5f85\u9000\u6b3e";
            case ORDERTYPE_GROUPON:
                return "\u5f85\u6210\u56e2";
            case ORDERTYPE_GROUPON_EXPIRED:
                return "\u62fc\u56e2\u8fc7\u671f";
            case ORDERTYPE_FINISH:
                return "\u5df2\u5b8c\u6210";    //已完成
            case ORDERTYPE_REVIEWED:
                return "\u5df2\u8bc4\u4ef7";    //已评价

        }
        return "\u5f02\u5e38\u72b6\u6001";

    }

    //    ====================================订单交易结束状态=================================

    /**
     * 订单交易结束状态
     */
    public static String convertCompleteSate(int orderStatus) {
        // Covers -1 and -2, the refund outcomes 5 and 6, the closures 16 and 18, and every code
        // from 90 to 96; 99 is absent and gets the fallback.
        switch (orderStatus) {
            case COMPLETE_STATE_CANCEL_ORDER:
                return "\u8ba2\u5355\u5df2\u53d6\u6d88";    //取消订单
            case COMPLETE_STATE_EVALUATED:
                return "\u5df2\u8bc4\u4ef7";    //已评价
            case COMPLETE_STATE_DONTSEND_GOODS: //未发货退款完成
                return "\u672a\u53d1\u8d27,\u9000\u6b3e\u6210\u529f";
            case COMPLETE_STATE_SEND_COMPLETE:  //已发货退货完成
                return "\u5df2\u53d1\u8d27,\u9000\u6b3e\u6210\u529f";
            case COMPLETE_STATE_UNEVALUATE:
                return "\u5f85\u8bc4\u4ef7";    //待评价
            case COMPLETE_STATE_REJECT_PRESELL:
                return "\u5356\u5bb6\u62d2\u7edd\u9884\u552e";    //卖家拒绝预售
            case COMPLETE_STATE_SYSTEM_EVALUATED:
                return "\u7cfb\u7edf\u81ea\u52a8\u597d\u8bc4";    //系统自动好评
            case COMPLETE_STATE_ORDER_COMPLETED:
                return "\u4ea4\u6613\u5b8c\u6210";    //交易完成
            case COMPLETE_STATE_GROUP_EXPIRED:
                return "\u62fc\u5355\u5931\u8d25";    //拼单失败
            case COMPLETE_STATE_ORDER_CLOSED:
                return "\u903e\u671f\u672a\u652f\u4ed8\uff0c\u8ba2\u5355\u5df2\u5173\u95ed";    //逾期未支付，订单已关闭
            case ADDITIONAL_EVALUATION:
                return "\u5df2\u8ffd\u52a0\u8bc4\u4ef7";    //已追加评价
            case PRESALE_OVERDUE_PAYMENT:
                return "\u9884\u552e\u622a\u6b62\u672a\u652f\u4ed8";    //预售截止未支付
            case SCAN_CODE_SETTLEMENT:
                return "\u626b\u7801\u7ed3\u7b97";    //扫码结算
        }
        return "\u5f02\u5e38\u72b6\u6001";

    }
    //    ====================================售后状态=================================

    /**
     * 售后单状态
     */
    public static String convertAfterSaleState(int orderStatus) {
        // Only 4, 7 and 10 are recognised; any other value, negative ones included, returns the
        // fallback.
        switch (orderStatus) {
            case AFTERSALE_FOUR:
                return "\u4ec5\u9000\u6b3e";    //仅退款
            case AFTERSALE_SEVEN:
                return "\u9000\u8d27\u9000\u6b3e";    //退货退款
            case AFTERSALE_TEN:
                return "\u6362\u8d27";    //换货
        }
        return "\u5f02\u5e38\u72b6\u6001";

    }
}
