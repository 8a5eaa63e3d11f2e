/*
 * Gathers the app's server settings in one place: a base address chosen once at class load,
 * relative endpoint paths meant to follow it, and string or int codes for auth types, order,
 * after-sale, sale and review states, message kinds and ad kinds. The base address comes from
 * getBaseUrl, which lets a stored preference replace the default only when the version name
 * contains beta. Two getters read the user and merchant ids from preferences on every call. The
 * non-final statics near the end, such as the device token, payment type names, video flags,
 * coordinates and the name list, are process-wide mutable state shared by any code that touches
 * them.
 */
package com.alrezo.utils;

import android.text.TextUtils;

import com.alrezo.MyApplication;

import easeui.EaseConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Extending EaseConstant makes every inherited constant reachable through this class too, and the
 * superclass is initialized before any field below.
 */
public class Constants extends EaseConstant {

	//base url 配置
	public static final String BASE_URL = getBaseUrl();

	/**
	 * Starts from the default address and only on beta builds switches on the stored build-url
	 * type: 0 and 1 give the same address as the default, 2 gives the same host on port 8888, 3
	 * gives the stored custom address when it is non-empty, and any other value keeps the default.
	 * For example, a version name containing beta with type 2 returns the port 8888 address, while
	 * type 2 on a version name without beta returns the default.
	 */
	public static String getBaseUrl(){
		String url = "https://app.shop.example/app/";
		// String.contains is case-sensitive, so only the lowercase substring beta enables the
		// switch.
		if(CheckUpdateUtil.getCurrentVersionName(MyApplication.getInstance()).contains("beta")){
			switch (PreferenceUtils.getBuildUrlType()){
				case 0:
					url = "https://app.shop.example/app/";
					break;
				case 1:
					url = "https://app.shop.example/app/";
					break;
				case 2:
					url = "https://app.shop.example:8888/app/";
					break;
				case 3:
					// A null or empty custom address falls through to the default, because
					// TextUtils.isEmpty treats both as empty.
					String diyUrl = PreferenceUtils.getBuildUrlDiyUrl();
					if (!TextUtils.isEmpty(diyUrl)) {
						url = PreferenceUtils.getBuildUrlDiyUrl();  //自定义
					}
					break;
			}
		}
		return url;
	}

	/**
	 * Not final, so any code can replace it at runtime, and every reader sees the value assigned
	 * last.
	 */
	public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

	/**
	 * Reads the userID preference on each call rather than caching it, returning 0 when nothing is
	 * stored, so 0 stands for a missing id.
	 */
	public static int getUserID(){

		return PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0);
	}

	/**
	 * Works like getUserID but reads the merchantID preference, also defaulting to 0.
	 */
	public static int getMerchantID(){
		return PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0);
	}

	/**
	 * Holds the same literal as ConstantsBroiler.TOKEN_TAG; changing one without the other makes
	 * the two classes disagree.
	 */
	public static final String tokenTag = "njf2016";
	/**
	 * Same literals as ConstantsBroiler.RESPONSE_SUCCESS and RESPONSE_FAIL, so comparisons against
	 * either pair agree.
	 */
	public static final String RESPONSUCCESS = "success";
	public static final String RESPONFAIL = "fail";
	/**
	 * Endpoint paths in this class are relative with no leading slash, and BASE_URL ends with a
	 * slash, so plain concatenation joins them: BASE_URL plus this path yields the base address
	 * followed directly by user/saveSystemNews.do.
	 */
	public static final String SENDMESSAGE_URL = "user/saveSystemNews.do";
	public static final String GETSYSTEMNEWSLIST_URL = "user/getSystemNewsList.do";
	public static final String GETSYSTEMNEWS_URL = "user/getSystemNews.do";
	public static final String LOOKSYSTEMNEWS_URL = "user/lookSystemNews.do";
	public static final String MYFOOTPRINT_URL = "user/myZuJi.do";
	public static final String FOOT_DELETE = "user/delFootMark.do";
	public static final String MYCOLLECT_URL = "user/myShouCang.do";
	/**
	 * Despite the ID_ prefix, these five constants hold endpoint paths like the others, not ids.
	 */
	public static final String ID_NEWS = "news/shouCangNews.do";
	public static final String ID_GOODS = "goodsHome/shouCangGoods.do";
	public static final String ID_SHOPS = "user/guanZhuMShop.do";
	public static final String ID_COURSES = "eduCourse/shouCangCourse.do";
	public static final String ID_DINGCHUANG = "eduDingChuang/shouCangDingChuang.do";
	public static final String SEARCH_HOME = "goodsHome/searchHome.do";
	public static final String GET_SHOP_GOODS_LIST_URL = "goodsHome/getShopGoodsList.do";
	public static final String GET_TYPE_GOODS_LIST = "goodsHome/getTypeGoodsList.do";
	public static final String RELEASETHEDYNAMIC_URL = "quanZi/add.do";
	public static final String GETTHEDYNAMIC_URL = "quanZi/getAllQuanZiSpeakList.do";
	public static final String LIKE_THEDYNAMIC_URL = "quanZi/favour.do";
	public static final String CREATENEWS_URL = "news/addNews.do";
	public static final String DELNEWS_URL = "news/delNews.do";
	
	public static final String LIKE_NEWS_URL = "news/favour.do";
	public static final String NEWSLIST_URL = "news/getNewsList.do";
	public static final String getNesDetail_URL = "news/getNewsDetails.do";
	public static final String getDingCHuangInfo_URL = "eduDingChuang/getDingChuang.do";
	public static final String COURSELIST_URL = "eduCourse/getCourseList.do";
	public static final String COURSEDETAILS_URL = "eduCourse/getCourseDetails.do";
	public static final String EDUDINGCHUANG_URL = "eduDingChuang/search.do";
	public static final String COURSEEVALUATE_URL = "eduCourse/addReview.do";
	public static final String EDUCOURSE_URL = "eduCourse/getCourseOrderList.do";
	public static final String AUTHSHIDIKAOCHA_URL= "auth/authShiDiKaoCha.do";
	public static final String AUTHDINGCHUANG_URL= "auth/authDingChuang.do";
	public static final String AUTHTEACHER_URL = "auth/authTeacher.do";
	public static final String AUTHYAOYUE_URL = "auth/authYaoYue.do";
	public static final String AUTHSHIMING_URL = "auth/authShiMing.do";
	public static final String AUTHZHENGJIAN_URL = "auth/authZhengJian.do";
	public static final String AUTHZHENGXING_URL = "auth/authZhengXin.do";
	public static final String DELETE_AD_URL = "adv/modifyAdvState.do";
	public static final String DINGCHUANGLIST_URL="eduDingChuang/getDingChuangByMList.do";
	public static final String AUTHINFOS_URL = "auth/getAuthDetails.do";
	public static final String AUTHRESULT_URL= "auth/authResult.do";
	public static final String EDITANDMODAD_URL = "adv/editJingPaiAdv.do";
	/**
	 * Same path as MERCHANTINFOS_URL further down, so both names reach one endpoint.
	 */
	public static final String GET_MERCHANT_INFO_URL= "merchant/getMerchant.do";

	public static final String GETBUYERJIFEN_URL= "user/getJiFenLog.do";

	public static final String GETCASHDETAIL_URL= "user/getBalanceLog.do";
	public static final String EDITSHOP_URL= "merchant/editShop.do";
	public static final String GOODSLIST_URL= "goods/getSeeWindowGoodsList.do";
	/**
	 * GOODSDETAILS_URL and GOODSDETAILS_URL2 share the file name but sit under different modules,
	 * goodsHome and goods, so they are separate endpoints.
	 */
	public static final String GOODSDETAILS_URL= "goodsHome/getGoodsDetails.do";
	public static final String GOODSDETAILS_URL2= "goods/getGoodsDetails.do";
	public static final String ADDCAR_URL= "goodsHome/saveCartInfo.do";
	public static final String SHOPCAR_URL= "goodsHome/getMyCart.do";
	public static final String MYCARTNUM_URL= "goodsHome/getMyCartNum.do";
	public static final String SHOPCAR_MODITY_SINGLE_URL= "goodsHome/modifySingleNum.do";
	public static final String DELETECOMMODITY_URL= "goodsHome/delCart.do";
	public static final String MERCHANTINFOS_URL= "merchant/getMerchant.do";
	public static final String IMCODE_URL= "user/getIMCode.do";
	public static final String ORDERDETAILS_URL= "goodsHome/getShoppingOrderDetails.do";
	public static final String PAYNORMAL_URL= "orderPay/pay.do";
    public static final String PAYCOURSE_URL= "coursePay/pay.do";
	public static final String KUAIDI_URL= "goodsHome/kuaiDi.do";
	public static final String DELORDER_URL= "goodsHome/delOrder.do";
	public static final String SELLERORDERLIST_URL= "goods/getMerchantOrderList.do";
	public static final String LOGISTICS_URL= "adv/getExpressDeliveryList2.do";
	public static final String BINGOPENID_URL= "user/bindOpenID.do";
	public static final String GROUPBUYPAY_URL= "tuanGou/groupBuyPay.do";
	public static final String INVITEFRIENDSEEWINDOW_URL= "user/inviteFriendSeeWindow.do";
	public static final String GETREFUSEREASONLIST_URL= "goodsHome/getRefuseReasonList.do";
	public static final String WITHDRAW_DEPOSIT_URL= "user/addTiXian.do";
	public static final String MERCHANTORDERDETAILS_URL= "goods/getMerchantOrderDetails.do";
	public static final String ADDSHOUHOUINFOS_URL= "goodsHome/saveAfterSaleInfo.do";
	public static final String ADINFOS_URL= "adv/getAdv.do";
	public static final String ADPAY_URL= "adv/pay.do";
	public static final String DELIVERGOODS_URL= "goods/deliverGoods.do";
	public static final String SHOUHUO_URL= "goodsHome/queRenShouHou.do";
	public static final String EDITORDER_URL= "goods/editOrder.do";
	public static final String MODIFYORDERINFO_URL= "goods/modifyOrderInfo.do";
	public static final String SETPAYPASSWORD_URL= "user/updatePayPwd.do";
	public static final String LIKE_ARTICLE_URL= "sysArticle/favourSysArticle.do";
	public static final String CANCLEORDER_URL= "goodsHome/cancelOrder.do";
	/**
	 * These two paths sit under different modules, goodsHome and goods, and the suffix 1 or 2 is
	 * the only thing telling them apart in code.
	 */
	public static final String CHANGESHOUHOUSTATE_URL1= "goodsHome/changeShouHou.do";
	public static final String CHANGESHOUHOUSTATE_URL2= "goods/checkShouHou.do";
	public static final String ADFAVOUR_URL= "adv/favour.do";
	public static final String USERSDATA_URL= "user/getUsersData.do";
	public static final String EVALUATE_URL= "goodsHome/reviewOrder.do";
	public static final String PAYPINTUAN_URL= "tuanGou/startTuanGou.do";
	public static final String PAYCANTUAN_URL= "tuanGou/canYuTuanGou.do";
	public static final String PAYWEIKUAN_URL= "yuShou/payWeiKuan.do";
	public static final String COMMODITYMANAGER_URL= "goods/getGoodsList.do";
	public static final String RELEASEGOODS_URL= "goods/addGoods.do";
	public static final String GOODSTYPELIST_URL= "merchant/getGoodsTypeList.do";
	public static final String GOODSSYSTEMTYPE_URL= "merchant/getGoodsTypeByParent.do";
	public static final String EDITGOODSSTATE_URL= "goods/editGoodsState.do";
	public static final String EDITGOODSSTATESOLDOUTS_URL= "goods/outGoods.do";
	public static final String INSURANCEAUTH_URL = "auth/authNongYeBaoXian.do";
	public static final String PAYAUTH_URL = "auth/authPay.do"; //认证缴费
	public static final String SENDSMSAUTH_URL = "user/sendSMS.do"; //发送手机验证码
	/**
	 * Auth type codes are strings, not ints; across this class they run from SHIMING_AUTH at 1,
	 * QIYE_AUTH 2, ZHENGXIN_AUTH 3 and SHIDIKAOCHA_AUTH 4 up to YAOYUE_AUTH 8, each value used
	 * once.
	 */
	public static final String ZHENGXIN_AUTH = "3"; //征信认证
	public static final String GROUPBUYDETALIS_URL = "tuanGou/getGroupBuyDetalis.do"; //团购信息
	public static final String TUANGOU_URL = "tuanGou/getGroupBuyList.do"; //拼团购
	public static final String DTGROUP_URL = "goodsHome/merchantTuanGouDetail.do";
	public static final String QIYE_AUTH = "2"; //企业认证
	public static final String SHIDIKAOCHA_AUTH = "4"; //实地考察认证

	public static final String BAOXIAN_AUTH = "5"; //保险认证
	public static final String DINGCHUANG_AUTH = "6"; //养殖户认证
	public static final String TEACH_AUTH = "7"; //导助认证
	public static final String YAOYUE_AUTH = "8"; //邀约认证
	
	/**
	 * Seller order states are strings and not contiguous: 0, 1 and 2, then 17, 90 and 99, so they
	 * cannot be walked as one numeric range and must be matched by exact value.
	 */
	public static final String SELLERORDER_STATE_DAIFUKUAN = "0";
	public static final String SELLERORDER_STATE_DAIFAHUO = "1";
	public static final String SELLERORDER_STATE_DAISHOUHUO = "2";
	public static final String SELLERORDER_STATE_YIPINGJIA = "90";
	public static final String SELLERORDER_STATE_YIWANCHENG= "99";
	public static final String SELLERORDER_STATE_DAICHENGTUAN= "17";
	
	/**
	 * Ad type codes are strings with the values 3, 10, 11, 12 and 5; AD_TYPE_DINGCHUANG and
	 * AD_TYPE_DINGCHUANG2 are two distinct codes, 12 and 5.
	 */
	public static final String AD_TYPE_GOOD= "3";
	public static final String AD_TYPE_COURSE= "10";
	public static final String AD_TYPE_NEWS= "11";
	public static final String AD_TYPE_DINGCHUANG= "12";
	public static final String AD_TYPE_DINGCHUANG2= "5"; //顶传类广告
	/**
	 * Message kinds are ints 0 to 5, with SAFE_MESSAGE taking 0 even though it is declared last.
	 */
	public static final int TRADE_MESSAGE= 1; //交易消息
	public static final int SHOUHOU_MESSAGE= 2; //售后消息
	public static final int MEMBER_MESSAGE= 3; //成员申请消息
	public static final int GOODS_MESSAGE= 4; //商品消息
	public static final int ACTIVITY_MESSAGE= 5; //活动消息
	public static final int SAFE_MESSAGE= 0; //安全消息
	/**
	 * After-sale states pair up: each in-progress value plus 3 gives its handled value, e.g.
	 * SHOUHOU_STATE_TUIKUAN_ING 1 maps to SHOUHOU_STATE_TUIKUAN_DONE 4, and
	 * SHOUHOU_STATE_HUANHUO_ING 3 maps to SHOUHOU_STATE_HUANHUO_DONE 6.
	 */
	public static final int SHOUHOU_STATE_CANCLE= 0; //取消
	public static final int SHOUHOU_STATE_TUIKUAN_ING= 1; //退款处理中
	public static final int SHOUHOU_STATE_TUIHUOTUIKUAN_ING= 2; //退货退款处理中
	public static final int SHOUHOU_STATE_HUANHUO_ING= 3; //换货处理中
	public static final int SHOUHOU_STATE_TUIKUAN_DONE= 4; //退款已经处理
	public static final int SHOUHOU_STATE_TUIHUOTUIKUAN_DONE= 5; //退货退款已经处理
	public static final int SHOUHOU_STATE_HUANHUO_DONE= 6; //换货已经处理
	/**
	 * After-sale types step by 3 (4, 7, 10); SHOUHOU_TYPE_TUIKUAN shares the value 4 with
	 * SHOUHOU_STATE_TUIKUAN_DONE, so a type and a state cannot be told apart once stored in the
	 * same int.
	 */
	public static final int SHOUHOU_TYPE_TUIKUAN= 4;
	public static final int SHOUHOU_TYPE_TUIHUOTUIKUAN= 7; 
	public static final int SHOUHOU_TYPE_HUANHUO= 10; 
	
	/**
	 * Sale types run 0 to 4, where 0 covers every kind rather than naming one.
	 */
	public static final int SALETYPE_ALL = 0;
	public static final int SALETYPE_SALESNOW= 1; //在售商品
	public static final int SALETYPE_PRESELL= 2; //预售中
	public static final int SALETYPE_GROUPPURCHASE= 3; //团购中
	public static final int SALETYPE_ACTIVITY= 4; //活动中
	
	/**
	 * Review states 0 to 3 form a scale separate from the sale types above, though both start at
	 * 0.
	 */
	public static final int IN_REVIEW_STATE= 0; //审核中
	public static final int ON_OFFER_STATE= 1; //在售中
	public static final int REVIEW_FAIL_STATE= 2; //审核不通过
	public static final int REMOVE_STH_STATE= 3; //已下架

	public static final int DEFALE_INSERT = 0;
	public static final int DEFALE_DELETE = 1;
	
	public static final String AUTHINFO_URL = "ZFBCommon/getAuthInfo.do";
	public static final String ISSUE_GOODS = "goods/issueGoods.do";
	public static final String ZFBUSERINFO_URL = "ZFBCommon/getZFBUserInfo.do";
	public static final String UPLOADFILE_URL = "other/uploadFile.do";
	public static final String CHANGEUSERINFOS_URL = "user/saveMoreUserData.do";
	public static final String SERVICE_URL = "other/getServicesIM.do";
	public static final String CHANGEUSERPHONE_URL = "user/changeUserPhone.do";
	public static final String ADDSELFSHOPTASK_URL = "selfShop/addSelfShopTask.do";
	public static final String CHECKISSELFSHOP_URL = "selfShop/checkIsSelfShop.do";
	public static final String ADMANAGER_URL = "adv/getAdvByUser.do";
	/**
	 * These two keys, like SEARCHRECORDBEAN_KEY and NOTIFYUSERBEAN later, are their own names as
	 * strings.
	 */
	public static final String USERBEAN_KEY = "USERBEAN_KEY";
	public static final String MERCHANTMODEL_KEY = "MERCHANTMODEL_KEY";
	public static final String SHIMING_AUTH = "1";
	public static final String CHECKPHONE_URL = "user/userPhoneIsExist.do";
	public static final String CHECKMEMBERNAME_URL = "user/checkUserNameIsExist.do";
	public static final String FORGETPWD_URL = "user/forgetPwd.do";
	public static final String  VALIDATE_CODE = "user/validateCode.do";
	public static final String LOGING_URL = "user/login.do";
	public static final String GETREVIEWLIST_URL = "goodsHome/getReviewList.do";
	public static final String REGISTER_URL = "user/register.do";
	public static final String UN_BUNDLING_URL = "user/unbundling.do";
	public static final String INVITELIVE_URL = "eduCourse/inviteLive.do";
	public static final String CLEARDEVICETOKEN_URL = "user/userEsc.do";
	
	/**
	 * Three account state markers, matched by exact string, so case and spelling must agree with
	 * whatever produces them.
	 */
	public static final String ACCOUNT_REMOVED = "account_removed";
	public static final String ACCOUNT_CONFLICT = "conflict";
	public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

	public static final String SEARCHUSER_URL = "user/getUsersState.do";
	public static final String GETMONITORINGLIST_URL = "user/getMonitoringList.do";
	public static final String MERCHANTMONITORINGLIST_URL = "user/getMerchantMonitoringList.do";
	public static final String CHECKSHOPNAME_URL = "auth/isShopNameRepeat.do";
	public static final String MERCHANTMONITORING_URL = "user/getMerchantMonitoring.do";
	public static final String GETMTYPE_URL = "goods/getMType.do";
	public static final String ADDMTYPE_URL = "goods/addMType.do";
	public static final String DELMTYPE_URL = "goods/delMType.do";
	public static final String ACCEPT_REJECT_ORDER_URL = "goods/acceptYeShou.do";
	public static final String GETMYTOPELIST_URL = "goodsHome/getMyTopeList.do";
	public static final String GETSELLERJIFEN_URL = "merchant/getJiFenLog.do";
	
	/**
	 * These item names share the item_ prefix with CHAT_ROOM below.
	 */
	public static final String GROUP_USERNAME = "item_groups";	
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	public static final String CHAT_ROBOT = "item_robots";
	public static final String ADDFRIEND_SAYHELLO = "\u4f60\u597d\uff0c\u5f88\u9ad8\u5174\u8ba4\u8bc6\u4f60";
	/**
	 * 获取地区列表的Url
	 */
	public static final String GETAREA_URL = "other/getArea.do";
	public static final String INTENT_RESULT = "result";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String EDITORDERSUCCESS = "EDITORDERSUCCESS";
    /**
     * 退款原因获取
     */
    public static final String TUIKUANREASON_URL = "goodsHome/getRefunArr.do";
    public static final String APPLYSHOUHOU_URL = "goodsHome/applyForAfterSales.do";
    public static final String SHOUHOUDETAIL_BUYER_URL = "goodsHome/getAfterSaleDetalis.do";
    public static final String APPLYJIERUSHOUHOU_URL = "goodsHome/jieRuShouHou.do";
    public static final String SHOUHOULIST_URL = "goodsHome/getAfterSaleList.do";
    public static final String ShouhouByUser_URL = "goodsHome/getOrderList.do";
    public static final String CANYUJINGPAI_URL = "adv/canYuJingPai.do";
    public static final String JINGPAILOG_URL = "adv/getJingPaiLog.do";
    public static final String ORDERREVIEW_URL = "goodsHome/getOrderReviewDetails.do";
    
    public static final String GETUSERINFOBYTOKEN_URL = "user/getUserInfoByToken.do";
    
    /**
     * 获取商家信息根据UserID
     */
    public static final String GETUSERWITUSERID_URL = "merchant/getMerchantByUserID.do";

	public static final String CheXiaoShouhou_URL = "goodsHome/cancelShouHou.do";
	public static final String GETMerchantShouhou_URL = "goods/orderShouHouList.do";
	public static final String MESSAGE_ATTR_ROBOT_MSGTYPE="msgtype";
	
	public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
	public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
	/**
	 * These action strings equal their own names, so sender and receiver only need to share the
	 * constant.
	 */
	public static final String PAY_FAIL_ACTION= "PAY_FAIL_ACTION";
    public static final String PAY_SUCCESS_ACTION= "PAY_SUCCESS_ACTION";
    public static final String GETEDUCOURSEREVIEWLIST_URL = "eduCourse/getCourseReviewList.do";
    
    public static final String Cancel_JuBaoByUser_URL = "juBao/cancelJuBao.do";
    
    public static final String JuBaoByUser_URL = "juBao/getJuBaoList.do";
    

    public static final String GET_REPORT_REASON_URL = "juBao/getInformCategory.do";
    public static final String REPORT_URL = "juBao/addJuBao.do"; //举报
    public static final String GETISLIVELIST_URL = "eduDingChuang/getIsLiveList.do";

    public static final String SHOUHOUXIANGQING_RUL = "goods/getAfterSaleDetailsList.do";

	public static final String SAVE_COMMODITY_DETAILS_INFO = "commodityDetails/saveCommodityDetailsInfo.do"; // 商品参数保存

	public static final String GET_COMMODITY_DETAILS_INFO = "commodityDetails/getCommodityDetailsInfo.do"; // 商品参数读取

	//保证金部分
	public static final String APPLY_REFUND_DEPOSIT = "adv/applyRefundDeposit.do"; //申请退回保证金

	public static final String GET_ADV_DEPOSIT_INFO = "adv/getAdvDepositInfo.do"; // 获取广告保证金

	public static final String PAY_ADV_DEPOSIT = "adv/payAdvDeposit.do"; // 支付保证金

	public static final String NJF_PHONENUM = "0000-00000000";

	public static final String SAVE_GOODS_MULTI_SPECIFICATION_INFO = "goodsMultiSpecification/saveGoodsMultiSpecificationInfo.do"; // 单个商品库存跟着价格保存

	public static final String GET_GOODS_MULTI_SPECIFICATION_INFO = "goodsMultiSpecification/getGoodsMultiSpecificationInfo.do"; // 单个商品库存跟着价格

	public static final String GET_TEMPLATE_INFO_LIST = "goodsMultiSpecification/getTemplateInfoList.do"; // 模板列表

    public static final String GET_DEFAULT_ADDRESS = "address/getDefaultAddr.do";
    public static final String GETADDRESSS_URL = "address/getAddresss.do";
    public static final String SAVEADDRESS_URL = "address/saveAddress.do";
    public static final String DELETEADDRESS_URL = "address/delAddress.do";

	// 获取此商品的橱窗状态
	public static final String GET_SEE_WINDOWS_INFO = "goodsHome/getSeeWindowsInfo.do";

	public static final String GETADVPAYINFO = "adv/getListByPay.do";

	public static final String NOTIFYMERCHANTINFOS = "NOTIFYMERCHANTINFOS";
	public static final String NOTIFYUSERBEAN = "NOTIFYUSERBEAN";

	public static final String GETUSER_URL = "user/getUserByM.do";

	/**
	 * Non-final and shared by the whole process; whichever code assigns it last decides what every
	 * reader sees.
	 */
	public static String DEVICE_TOKEN = "";//设备token

	public static final String SEARCHRECORDBEAN_KEY = "SEARCHRECORDBEAN_KEY";

	//## PayTypeOfPayment
	public static String PAYTYPE_WX = "WX";

	/**
	 * Like PAYTYPE_WX above, not final, so the payment type names can be reassigned at runtime.
	 */
	public static String PAYTYPE_ZFB = "ZFB";

	@Deprecated
	public static final String SEARCH_URL = "goodsHome/search.do"; // 搜索

	/**
	 * Two mutable video flags with opposite starting values, true and false; their state at any
	 * moment depends on what runtime code has assigned.
	 */
	public static boolean isOpenWindowVideo_Switch = true;

	public static boolean isOpenWindowVideo = false;

	/**
	 * Coordinates default to 0.0 until assigned, and 0.0, 0.0 is itself a valid point, so an unset
	 * location cannot be told from a real one by value alone.
	 */
	public static double myLongitude;

	public static double myLatitude;

	/**
	 * One unsynchronized ArrayList created at class load; every caller mutates the same instance,
	 * so writes from several threads must be coordinated by the callers.
	 */
	public static List<String> name = new ArrayList<>();
}
