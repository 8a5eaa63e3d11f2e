/*
 * Deprecated lookup from order-status codes to display strings, using the same numbers as
 * OrderStateConvert plus -3 for deleted orders. getOrderStateString holds the unpaid, unsent and
 * unreceived states 0 to 2, while getCompleteStateString holds the refund, completion and closure
 * states. The codes -1, -2, -3, 18, 90 and 96 are listed in both methods, and anything unlisted
 * falls to the shared default string.
 */
package com.alrezo.tornado.utils;

/**
 * 订单状态标签转换器  废弃
 */
@Deprecated
public class OrderStateStringUtil {

	/**
	 * 交易完成状态
	 */
	public static final int STATE_ORDER_COMPLETED = 93;
	/**
	 * 逾期未支付，订单关闭
	 */
	public static final int STATE_ORDER_CLOSE = 16;
	/**
	 * 拼团过期失败
	 */
	public static final int STATE_PASTDUE_GROUP = 18;
	/**
	 * 已完成
	 */
	public static final int STATE_FINISH_BIG = 99;
	/**
	 * 未付款、待发货、待收货
	 */
	public static final int STATE_UNPAY = 0;
	/**
	 * Codes 0, 1 and 2 are mapped only by getOrderStateString.
	 */
	public static final int STATE_UNSEND = 1;
	public static final int STATE_UNRECEIVE = 2;
	/**
	 * 等待评价
	 */
	public static final int STATE_UNEVALUAT_BIG = 3;
	/**
	 * 已评价结束
	 */
	public static final int STATE_HADUNEVALUAT = 90;
	/**
	 * 待评价
	 */
	public static final int STATE_UNEVALUAT = 91;

	/**
	 * 待成团状态
	 */
	public static final int STATE_UNGROUP = 17;

	/**
	 * 系统自动好评
	 */
	public static final int STATE_SYSTEM_EVALUATED = 92;

	/**
	 * 订单已取消 / 卖家拒绝预售
	 */
	public static final int STATE_REJECT_CANCLE = -1;
	/**
	 * -1 and -2 return identical strings from both methods, so the caller gets the same label
	 * whichever method it picks.
	 */
	public static final int STATE_REJECT_YUSHOU = -2;
	/**
	 * 未发货退款完成
	 */
	public static final int STATE_SHOUHOU_SUCCESS = 5;
	/**
	 * 已发货退货完成
	 */
	public static final int STATE_SHOUHOU_SUCCESS1 = 6;

	/**
	 * 已删除
	 */
	public static final int STATE_ORDER_DELETED = -3;
	/**
	 * 已追加评价状态
	 */
	public static final int STATE_HADUNEVALUAT_AGIAN = 94;
	/**
	 * 预售截止未支付
	 */
	public static final int STATE_PRESALE_OVERDUE_PAYMENT = 96;


	/**
	 * 扫码结算
	 */
	public static final int STATE_SCAN_CODE_SETTLEMENT = 95;




	@Deprecated
	public static String getOrderStateString(int state) {
		// Code 3 (STATE_UNEVALUAT_BIG) has no case in either method and gets the default; 16, 93
		// and 95 are listed only in getCompleteStateString.
		switch (state) {
			case STATE_REJECT_CANCLE:
				return "\u8ba2\u5355\u5df2\u53d6\u6d88";
			case STATE_ORDER_DELETED:
				return "\u8ba2\u5355\u5df2\u5220\u9664";
			// The string for 0 here is not the one OrderStateConvert.convertOrderState returns for
			// the same code.
			case STATE_UNPAY:
				return "\u672a\u4ed8\u6b3e";
			case STATE_UNSEND:
				return "\u5f85\u53d1\u8d27";
			case STATE_UNRECEIVE:
				return "\u5f85\u6536\u8d27";
			case STATE_HADUNEVALUAT:
				return "\u5df2\u8bc4\u4ef7";
			case STATE_FINISH_BIG:
				return "\u5df2\u5b8c\u6210";
			case STATE_UNEVALUAT:
				return "\u5f85\u8bc4\u4ef7";
			case STATE_UNGROUP:
				return "\u5f85\u6210\u56e2";
			case STATE_REJECT_YUSHOU:
				return "\u5356\u5bb6\u62d2\u7edd\u9884\u552e";
			case STATE_PASTDUE_GROUP:
				return "\u62fc\u5355\u5931\u8d25";
			case STATE_PRESALE_OVERDUE_PAYMENT:
				return "\u9884\u552e\u622a\u6b62\u672a\u652f\u4ed8";
			default:
				return "\u5f02\u5e38\u72b6\u6001";

		}
	}






	/**
	 * 加载完成时的显示状态
	 */
	@Deprecated
	public static String getCompleteStateString(int state) {
		switch (state) {
			case STATE_REJECT_YUSHOU:
				return "\u5356\u5bb6\u62d2\u7edd\u9884\u552e";    //卖家拒绝预售
		case STATE_HADUNEVALUAT_AGIAN:
			return "\u5df2\u8ffd\u52a0\u8bc4\u4ef7";
		case STATE_SHOUHOU_SUCCESS:
				return "\u672a\u53d1\u8d27,\u9000\u6b3e\u6210\u529f";
			case STATE_SHOUHOU_SUCCESS1:
				return "\u5df2\u53d1\u8d27,\u9000\u6b3e\u6210\u529f";
			case STATE_REJECT_CANCLE:
				return "\u8ba2\u5355\u5df2\u53d6\u6d88";
			case STATE_SYSTEM_EVALUATED:
				return "\u7cfb\u7edf\u81ea\u52a8\u597d\u8bc4";
			// Every case returns directly, so these braces only form a block and change nothing.
			case STATE_ORDER_DELETED:
				{
					return "\u8ba2\u5355\u5df2\u5220\u9664";
				}
			case STATE_HADUNEVALUAT:
				return "\u5df2\u8bc4\u4ef7";
			case STATE_ORDER_COMPLETED:
				return "\u4ea4\u6613\u5b8c\u6210";
			case STATE_ORDER_CLOSE:
				return "\u903e\u671f\u672a\u652f\u4ed8\uff0c\u8ba2\u5355\u5df2\u5173\u95ed";
			case STATE_PASTDUE_GROUP:
				return "\u62fc\u5355\u5931\u8d25";
			case STATE_PRESALE_OVERDUE_PAYMENT:
				return "\u9884\u552e\u622a\u6b62\u672a\u652f\u4ed8";    //预售截止未支付
			case STATE_SCAN_CODE_SETTLEMENT:
				return "\u626b\u7801\u7ed3\u7b97";    //扫码结算
		// Reached for 0, 1, 2, 3, 17, 91 and 99, which this method does not list.
		default:
			return "\u5f02\u5e38\u72b6\u6001";

	}
}
}
