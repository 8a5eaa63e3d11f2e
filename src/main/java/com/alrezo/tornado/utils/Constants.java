/*
 * Holds the app's shared constants: relative server endpoint paths, status and type codes,
 * broadcast and intent keys, and a few mutable static values that other code sets at run time. Two
 * methods pick the HTTP base addresses. Each returns a default host unless the installed version
 * name contains "beta" and the build URL type setting is 2; in that case a non-empty custom URL
 * from FengSettings wins. BASE_URL is fixed by that choice once, when the class loads, while
 * getApiServiceUrl decides again on every call. The user and merchant ID getters read the current
 * user bean from FengViewModel instead of storing IDs here.
 */
package com.alrezo.tornado.utils;

import android.text.TextUtils;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.uiv2.FengViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * All public members are static, so callers reach them through the class name without creating an
 * instance.
 */
public class Constants {
    /**
     * Set once during class initialisation by calling getBaseUrl, so it keeps whatever host the
     * settings chose at that moment. Later changes in FengSettings do not reach it unless code
     * reassigns this non-final field. Because the call passes MyApplication.instance to
     * CheckUpdateUtil, the first touch of any Constants member triggers that read.
     */
    public static String BASE_URL = getBaseUrl();
    /**
     * Null until other code assigns it; as a plain static it is one value shared by the whole
     * process.
     */
    public static String API_TOKEN;

    /**
     * Chooses the web base address in three steps. A version name without "beta" gets the default
     * host. A beta build whose build URL type is anything but 2 also gets the default. Only a beta
     * build with type 2 and a non-empty custom URL gets FengSettings.getBuildUrlDiyUrl(). For
     * example, type 1 returns the default, and type 2 with an empty custom URL also returns the
     * default.
     */
    public static String getBaseUrl() {
        // String.contains is case-sensitive, so a version name holding "Beta" or "BETA" but not
        // "beta" takes the default-host path at the end.
        if (CheckUpdateUtil.getCurrentVersionName(MyApplication.instance).contains("beta")) {
            if (FengSettings.getBuildUrlType() != 2) {
                return "https://app.sample-host.example/app/";
            } else {
                // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to
                // the default host instead of yielding a null or blank base.
                if (TextUtils.isEmpty(FengSettings.getBuildUrlDiyUrl())) return "https://app.sample-host.example/app/";
                // The custom URL is returned exactly as stored, with no trailing slash added. The
                // default host already ends in a slash, and the endpoint paths below start without
                // one.
                return FengSettings.getBuildUrlDiyUrl();
            }
        }
        return "https://app.sample-host.example/app/";
    }

    /**
     * Makes the same beta and type-2 choice as getBaseUrl, but for the API service host, using its
     * own custom setting getBuildUrlDiyApiUrl. Unlike BASE_URL, it is worked out again on every
     * call, so a settings change takes effect at the next call. Its default, unlike the web base,
     * has no trailing slash.
     */
    public static String getApiServiceUrl() {
        if (CheckUpdateUtil.getCurrentVersionName(MyApplication.instance).contains("beta")) {
            if (FengSettings.getBuildUrlType() != 2) {
                return "https://api.sample-host.example";
            } else {
                // A null or empty custom API URL falls back to the default host rather than being
                // returned.
                if (TextUtils.isEmpty(FengSettings.getBuildUrlDiyApiUrl())) return "https://api.sample-host.example";
                return FengSettings.getBuildUrlDiyApiUrl();
            }
        }
        return "https://api.sample-host.example";
    }

    /**
     * Two mutable flags declared on one line, starting false and true respectively. They are
     * process-wide static state with no synchronisation around reads or writes.
     */
    public static boolean isOpenWindowVideo = false, isOpenWindowVideo_Switch = true;

    /**
     * Null until assigned elsewhere; shared across the process like API_TOKEN.
     */
    public static String DEVICE_TOKEN;
    //上直播
    public static final String PUSH_BASE_URL = "rtmp://live.sample-host.example/live/";
    /**
     * OK below is defined from this value, so changing this number changes both constants.
     */
    public static final int RESPONSE_SUCCESS = 200;

    /**
     * Success status of a reply sent back to a web page through the JavaScript bridge.
     */
    public static final int OK = RESPONSE_SUCCESS;



    /**
     * Defaults to 0.0 until set. Together with myLatitude at 0.0 that is also a valid coordinate,
     * so an unset location cannot be told apart from a real one by the numbers alone.
     */
    public static double myLongitude;


    /**
     * Set and read together with myLongitude and has the same 0.0 default; nothing here keeps the
     * two in step.
     */
    public static double myLatitude;


    public static final String tokenTag = "njf2016";


    /**
     * A String status value, so comparisons need equals rather than ==, because a string parsed
     * from a reply is a different object.
     */
    public final static String RESPONSUCCESS = "success";


    /**
     * The counterpart of RESPONSUCCESS; same equals rule when matching.
     */
    public final static String RESPONFAIL = "fail";

    /****支付**********************************************************************************************/
    /**
     * 支付宝
     */
    public static String PAY_TYPE_ZFB = "ZFB";
    /**
     * 微信
     */
    public static String PAY_TYPE_WX = "WX";
    /**
     * 支付成功广播
     */
    public static final String PAY_SUCCESS_ACTION = "PAY_SUCCESS_ACTION";
    /**
     * 支付失败广播
     */
    public static final String PAY_FAIL_ACTION = "PAY_FAIL_ACTION";
    /**
     * 用户详细信息
     */
    @Deprecated
    public final static String USERBEAN_KEY = "USERBEAN_KEY";
    /**
     * 搜索记录
     */
    public final static String SEARCHRECORDBEAN_KEY = "SEARCHRECORDBEAN_KEY";
    /**
     * 商铺Bean
     */
    @Deprecated
    public final static String NOTIFYMERCHANTINFOS = "NOTIFYMERCHANTINFOS";
    /**
     * 商铺Bean或者说卖家Bean
     */
    public final static String MERCHANTMODEL_KEY = "MERCHANTMODEL_KEY";

    /**
     * INTENT KEY
     */
    public final static String INTENT_RESULT = "result";


    /***************接口******************************************************************************************/

    /**
     * 注册
     */
    public final static String REGISTER_URL = "user/register.do";
    /**
     * 登陆
     */
    public final static String LOGING_URL = "user/login.do";
    /**
     * 获取用户信息
     */
    public final static String GETUSERINFOBYTOKEN_URL = "user/getUserInfoByToken.do";
    /**
     * Like every endpoint constant in this class, a relative path with no leading slash and no
     * host. It only becomes a full address when combined with a base.
     */
    public final static String CLEARDEVICETOKEN_URL = "user/userEsc.do";
    /**
     * 通过openid查找用户
     */
    public final static String GETUSER_URL = "user/getUserByM.do";
    /**
     * 获取用户资料
     */
    public final static String USERSDATA_URL = "user/getUsersData.do";
    /**
     * 修改、保存用户的详细信息
     */
    public final static String CHANGEUSERINFOS_URL = "user/saveMoreUserData.do";
    /**
     * 发送短信验证码
     */
    public final static String SENDSMSAUTH_URL = "user/sendSMS.do";
    /**
     * 注册的时候检查手机号是否存在
     */
    public final static String CHECKPHONE_URL = "user/userPhoneIsExist.do";
    /**
     * 注册的时候检查用户名是否存在
     */
    public final static String CHECKMEMBERNAME_URL = "user/checkUserNameIsExist.do";
    /**
     * 设置支付密码
     */
    public final static String SETPAYPASSWORD_URL = "user/updatePayPwd.do";
    /**
     * 上传文件
     */
    public final static String UPLOADFILE_URL = "other/uploadFile.do";
    /**
     * 获取买家信用积分
     */
    public final static String GETBUYERJIFEN_URL = "user/getJiFenLog.do";
    /**
     * 首页轮播广告、头条新闻、小广告、成交记录
     */
    public final static String ADINFOS_URL = "adv/getAdv.do";
    /**
     * 创建新闻
     */
    public final static String CREATENEWS_URL = "news/addNews.do";

    /**
     * 更换小广告界面——获取 ：右下角的广告菜单
     */
    public final static String GETADVPAYINFO = "adv/getListByPay.do";
    /**
     * 得到精排记录
     */
    public final static String JINGPAILOG_URL = "adv/getJingPaiLog.do";
    /**
     * 修改广告状态
     */
    public final static String DELETE_AD_URL = "adv/modifyAdvState.do";
    /**
     * 物流公司列表
     */
    public final static String LOGISTICS_URL = "adv/getExpressDeliveryList2.do";
    /**
     * 确认要收货
     */
    public final static String SHOUHUO_URL = "goodsHome/queRenShouHou.do";
    /**
     * 评价
     */
    public final static String EVALUATE_URL = "goodsHome/reviewOrder.do";
    /**
     * 取消订单
     */
    public final static String CANCLEORDER_URL = "goodsHome/cancelOrder.do";

    /**
     * 删除订单
     */
    public final static String DELORDER_URL = "goodsHome/delOrder.do";
    /**
     * 拒绝原因列表
     */
    public final static String GETREFUSEREASONLIST_URL = "goodsHome/getRefuseReasonList.do";
    /**
     * 获取购物车内商品数目
     */
    public final static String MYCARTNUM_URL = "goodsHome/getMyCartNum.do";
    /**
     * 继续竞拍、精排接口
     */
    public final static String EDITANDMODAD_URL = "adv/editJingPaiAdv.do";
    /**
     * 订单评价详情
     */
    public final static String ORDERREVIEW_URL = "goodsHome/getOrderReviewDetails.do";
    /**
     * 商品收藏、我的收藏
     */
    public final static String MYCOLLECT_URL = "user/myShouCang.do";
    /**
     * 退货说明
     */
    public final static String TUIKUANREASON_URL = "goodsHome/getRefunArr.do";
    /**
     * 店铺商品管理-修改商品状态
     */
    public final static String EDITGOODSSTATE_URL = "goods/editGoodsState.do";
    /**
     * 物流信息
     */
    public final static String KUAIDI_URL = "goodsHome/kuaiDi.do";
    /**
     * 订单详情
     */
    public final static String ORDERDETAILS_URL = "goodsHome/getShoppingOrderDetails.do";
    /**
     * 订单详情（卖家）
     */
    public final static String MERCHANTORDERDETAILS_URL = "goods/getMerchantOrderDetails.do";

    /**
     * 获取评价列表
     */
    public final static String GETREVIEWLIST_URL = "goodsHome/getReviewList.do";
    /**
     * 发布商品
     */
    public final static String RELEASEGOODS_URL = "goods/addGoods.do";
    /**
     * 获取收货地址列表
     */
    public final static String GETADDRESSS_URL = "address/getAddresss.do";
    /**
     * 删除收货地址
     */
    public final static String DELETEADDRESS_URL = "address/delAddress.do";
    /**
     * 获取默认收货地址
     */
    public final static String GET_DEFAULT_ADDRESS = "address/getDefaultAddr.do";
    /**
     * 加入购物车
     */
    public final static String ADDCAR_URL = "goodsHome/saveCartInfo.do";
    /**
     * 购物车列表
     */
    public final static String SHOPCAR_URL = "goodsHome/getMyCart.do";
    /**
     * 订单支付（普通）
     */
    public final static String PAYNORMAL_URL = "orderPay/pay.do";
    /**
     * 团购支付
     */
    public final static String GROUPBUYPAY_URL = "tuanGou/groupBuyPay.do";
    /**
     * 团购详情
     */
    public final static String GROUPBUYDETALIS_URL = "tuanGou/getGroupBuyDetalis.do";
    /**
     * 拼团开团
     */
    public final static String PAYPINTUAN_URL = "tuanGou/startTuanGou.do";
    /**
     * 参与拼团
     */
    public final static String PAYCANTUAN_URL = "tuanGou/canYuTuanGou.do";
    /**
     * 删除购物车内的商品
     */
    public final static String DELETECOMMODITY_URL = "goodsHome/delCart.do";
    /**
     * 修改购物车内某一个商品的数目
     */
    public final static String SHOPCAR_MODITY_SINGLE_URL = "goodsHome/modifySingleNum.do";
    /**
     * 认证支付
     */
    public final static String PAYAUTH_URL = "auth/authPay.do";
    /**
     * 商家消息
     */
    public final static String MERCHANTMONITORING_URL = "user/getMerchantMonitoring.do";
    /**
     * 消息列表
     */
    public final static String MERCHANTMONITORINGLIST_URL = "user/getMerchantMonitoringList.do";
    /**
     * 消息列表
     */
    public final static String GETMONITORINGLIST_URL = "user/getMonitoringList.do";
    /**
     * 提现
     */
    public final static String WITHDRAW_DEPOSIT_URL = "user/addTiXian.do";
    /**
     * 余额明细
     */
    public final static String GETCASHDETAIL_URL = "user/getBalanceLog.do";
    /**
     * 添加新地址
     */
    public final static String SAVEADDRESS_URL = "address/saveAddress.do";
    /**
     * 拼团详情
     */
    public final static String DTGROUP_URL = "goodsHome/merchantTuanGouDetail.do";
    /**
     * 团购列表
     */
    public final static String TUANGOU_URL = "tuanGou/getGroupBuyList.do";
    /**
     * 发货
     */
    public final static String DELIVERGOODS_URL = "goods/deliverGoods.do";
    /**
     * 添加商品分类
     */
    public final static String ADDMTYPE_URL = "goods/addMType.do";
    /**
     * 删除商品分类
     */
    public final static String DELMTYPE_URL = "goods/delMType.do";
    /**
     * 获取商品分类
     */
    public final static String GETMTYPE_URL = "goods/getMType.do";
    /**
     * 商家订单列表
     */
    public final static String SELLERORDERLIST_URL = "goods/getMerchantOrderList.do";
    /**
     * 售后详情（买家）
     */
    public final static String SHOUHOUDETAIL_BUYER_URL = "goodsHome/getAfterSaleDetalis.do";
    /**
     * 编辑订单
     */
    public final static String EDITORDER_URL = "goods/editOrder.do";
    /**
     * 申请售后
     */
    public final static String APPLYSHOUHOU_URL = "goodsHome/applyForAfterSales.do";
    /**
     * 申请平台介入售后
     */
    public final static String APPLYJIERUSHOUHOU_URL = "goodsHome/jieRuShouHou.do";
    /**
     * 售后列表
     */
    public final static String SHOUHOULIST_URL = "goodsHome/getAfterSaleList.do";
    /**
     * 买家订单列表
     */
    public final static String ShouhouByUser_URL = "goodsHome/getOrderList.do";
    /**
     * 铁打的店
     */
    public final static String GETTHEDYNAMIC_URL = "quanZi/getAllQuanZiSpeakList.do";
    /**
     * 发布铁打的店
     */
    public final static String RELEASETHEDYNAMIC_URL = "quanZi/add.do";
    /**
     * 编辑修改订单信息
     */
    public final static String MODIFYORDERINFO_URL = "goods/modifyOrderInfo.do";
    /**
     * 获取支付宝用户信息
     */
    public final static String ZFBUSERINFO_URL = "ZFBCommon/getZFBUserInfo.do";
    /**
     * 根据用户ID获取商家信息
     */
    public final static String GETUSERWITUSERID_URL = "merchant/getMerchantByUserID.do";
    /**
     * 编辑店铺
     */
    public final static String EDITSHOP_URL = "merchant/editShop.do";
    /**
     * 店铺详情（自己店铺）
     */
    public final static String MERCHANTINFOS_URL = "merchant/getMerchant.do";
    /**
     * 获取商家信息
     */
    public final static String GET_MERCHANT_INFO_URL = "merchant/getMerchant.do";
    /**
     * 商品分类列表
     */
    public final static String GOODSTYPELIST_URL = "merchant/getGoodsTypeList.do";
    /**
     * 商家认证最新系统分类
     */
    public final static String GOODSSYSTEMTYPE_URL = "merchant/getGoodsTypeByParent.do";

    /**
     * 商品或者店铺搜索
     */
    @Deprecated
    public final static String SEARCH_URL = "goodsHome/search.do";

    /**
     * 商品或者店铺搜索
     */
    public final static String SEARCH_HOME = "goodsHome/searchHome.do";
    /**
     * 修改密码（忘记密码）
     */
    public final static String FORGETPWD_URL = "user/forgetPwd.do";
    /**
     * 获取省份地址
     */
    public final static String GETAREA_URL = "other/getArea.do";
    /**
     * 联系客服
     */
    public final static String SERVICE_URL = "other/getServicesIM.do";
    /**
     * 最近浏览
     */
    public final static String MYFOOTPRINT_URL = "user/myZuJi.do";
    /**
     * 更换手机号
     */
    public final static String CHANGEUSERPHONE_URL = "user/changeUserPhone.do";
    /**
     * 获取商品列表（卖家端）
     */
    public final static String COMMODITYMANAGER_URL = "goods/getGoodsList.do";
    /**
     * 绑定openid、登陆的时候
     */
    public final static String BINGOPENID_URL = "user/bindOpenID.do";
    /**
     * 获取系统消息列表
     */
    public final static String GETSYSTEMNEWSLIST_URL = "user/getSystemNewsList.do";
    /**
     * 删除好友——解绑
     */
    public final static String UN_BUNDLING_URL = "user/unbundling.do";
    /**
     * Authentication type codes are Strings, not ints, and are spread over the class: SHIMING "1",
     * QIYE "2", ZHENGXIN "3", SHIDIKAOCHA "4" further down, BAOXIAN "5", DINGCHUANG "6", TEACH
     * "7", YAOYUE "8". Each of the eight values appears once among them, so a new code must avoid
     * all eight.
     */
    public static final String BAOXIAN_AUTH = "5";
    /**
     * 历史搜索列表记录
     */
    public static List<String> name = new ArrayList<>();
    /**
     * Match these with equals; a code read from a reply is a separate String object even when its
     * text is "3".
     */
    public static final String ZHENGXIN_AUTH = "3";
    public static final String SHIMING_AUTH = "1";
    public static final String QIYE_AUTH = "2";
    public static final String YAOYUE_AUTH = "8";
    public static final String DINGCHUANG_AUTH = "6";

    /**
     * The last of the run with YAOYUE_AUTH "8"; TEACH_AUTH takes "7".
     */
    public static final String TEACH_AUTH = "7";
    /**
     * An int pair, 1 and 0, unrelated to the string authentication codes beside it even though the
     * numbers look alike.
     */
    public static final int DEFALE_DELETE = 1;
    public static final int DEFALE_INSERT = 0;

    /**
     * 保险认证
     */
    public final static String INSURANCEAUTH_URL = "auth/authNongYeBaoXian.do";
    /**
     * 发送留言
     */
    public final static String SENDMESSAGE_URL = "user/saveSystemNews.do";
    /**
     * 查看系统消息
     */
    public final static String LOOKSYSTEMNEWS_URL = "user/lookSystemNews.do";
    /**
     * 课程评价
     */
    public final static String COURSEEVALUATE_URL = "eduCourse/addReview.do";
    /**
     * 获取系统消息
     */
    public final static String GETSYSTEMNEWS_URL = "user/getSystemNews.do";
    /**
     * 实名认证
     */
    public final static String AUTHSHIMING_URL = "auth/authShiMing.do";
    /**
     * 校验验证码
     */
    public final static String USER_CHECKOUT_SMS_CODE  = "user/checkoutSMSCode.do";
    /**
     * 检查是否已设置支付密码
     */
    public final static String USER_CHECK_USER_IS_EXIST_PAYPWD = "user/checkUserIsExistPaypwd.do";
    /**
     * 支付尾款
     */
    public final static String PAYWEIKUAN_URL = "yuShou/payWeiKuan.do";
    /**
     * 参与竞拍
     */
    public final static String CANYUJINGPAI_URL = "adv/canYuJingPai.do";
    /**
     * 申请撤销广告保证金
     */
    public final static String APPLY_REFUND_DEPOSIT = "adv/applyRefundDeposit.do";
    /**
     * 实地考察认证
     */
    public final static String AUTHSHIDIKAOCHA_URL = "auth/authShiDiKaoCha.do";
    /**
     * 实地考察认证
     */
    public final static String SHIDIKAOCHA_AUTH = "4";
    /**
     * 课程列表
     */
    public final static String COURSELIST_URL = "eduCourse/getCourseList.do";
    /**
     * 课程详情
     */
    public final static String COURSEDETAILS_URL = "eduCourse/getCourseDetails.do";
    /**
     * 课程订单列表
     */
    public final static String EDUCOURSE_URL = "eduCourse/getCourseOrderList.do";
    /**
     * 课程评价列表
     */
    public final static String GETEDUCOURSEREVIEWLIST_URL = "eduCourse/getCourseReviewList.do";
    /**
     * 支付课程
     */
    public final static String PAYCOURSE_URL = "coursePay/pay.do";
    /**
     * 获取支付宝授权信息
     */
    public final static String AUTHINFO_URL = "ZFBCommon/getAuthInfo.do";
    /**
     * 获取认证详情
     */
    public final static String AUTHINFOS_URL = "auth/getAuthDetails.do";
    /**
     * 征信认证
     */
    public final static String AUTHZHENGXING_URL = "auth/authZhengXin.do";
    /**
     * 检测要约认证
     */
    public final static String AUTHYAOYUE_URL = "auth/authYaoYue.do";
    /**
     * 证件认证
     */
    public final static String AUTHZHENGJIAN_URL = "auth/authZhengJian.do";
    /**
     * 教师认证
     */
    public final static String AUTHTEACHER_URL = "auth/authTeacher.do";
    /**
     * 邀请观看直播
     */
    public final static String INVITELIVE_URL = "eduCourse/inviteLive.do";
    /**
     * 用户广告列表
     */
    public final static String ADMANAGER_URL = "adv/getAdvByUser.do";
    /**
     * 广告支付
     */
    public final static String ADPAY_URL = "adv/pay.do";
    /**
     * 商品下架
     */
    public final static String EDITGOODSSTATESOLDOUTS_URL = "goods/outGoods.do";
    /**
     * 删除新闻
     */
    public final static String DELNEWS_URL = "news/delNews.do";
    /**
     * 获取新闻列表
     */
    public final static String NEWSLIST_URL = "news/getNewsList.do";
    /**
     * 搜索人
     */
    public final static String SEARCHUSER_URL = "user/getUsersState.do";
    public static final String NJF_PHONENUM = "0000-00000000";
    public static final String NJF_SHORTENING = "njf";

    /**
     * 获取店铺商品列表-卖家
     */
    public final static String GET_SHOP_GOODS_LIST_URL = "goodsHome/getShopGoodsList.do";

    /**
     * 获取预览窗口信息--卖家
     */
    public final static String GET_SEE_WINDOWS_INFO = "goodsHome/getSeeWindowsInfo.do";

    /**
     * 获取预览窗口商品列表
     */
    public final static String GOODSLIST_URL = "goods/getSeeWindowGoodsList.do";

    /**
     * 获取指定类别商品列表
     */
    public final static String GET_TYPE_GOODS_LIST = "goodsHome/getTypeGoodsList.do";

    /**
     * 商品详情
     */
    public final static String GOODSDETAILS_URL = "goodsHome/getGoodsDetails.do";

    /**
     * 商品详情（卖家）
     */
    public final static String GOODSDETAILS_URL2 = "goods/getGoodsDetails.do";

    /**
     * 获取我的置顶列表
     */
    public final static String GETMYTOPELIST_URL = "goodsHome/getMyTopeList.do";

    /**
     * 邀请好友预览窗口
     */
    public final static String INVITEFRIENDSEEWINDOW_URL = "user/inviteFriendSeeWindow.do";

    /**
     * 获取广告保证金信息
     */
    public final static String GET_ADV_DEPOSIT_INFO = "adv/getAdvDepositInfo.do";

    /**
     * 支付广告保证金
     */
    public final static String PAY_ADV_DEPOSIT = "adv/payAdvDeposit.do";

    // 保存规格、详情图片信息信息
    public final static String SAVE_COMMODITY_DETAILS_INFO = "commodityDetails/saveCommodityDetailsInfo.do";

    // 获取规格、详情图信息
    public final static String GET_COMMODITY_DETAILS_INFO = "commodityDetails/getCommodityDetailsInfo.do";

    // 保存规则多规格
    public final static String SAVE_GOODS_MULTI_SPECIFICATION_INFO = "goodsMultiSpecification/saveGoodsMultiSpecificationInfo.do";

    // 获取多规则信息
    public final static String GET_GOODS_MULTI_SPECIFICATION_INFO = "goodsMultiSpecification/getGoodsMultiSpecificationInfo.do";

    // 获取规格模版信息
    public final static String GET_TEMPLATE_INFO_LIST = "goodsMultiSpecification/getTemplateInfoList.do";

    /**
     * A different path from RELEASEGOODS_URL, which points at goods/addGoods.do; the two names
     * reach separate endpoints under the same goods/ prefix.
     */
    public final static String ISSUE_GOODS = "goods/issueGoods.do";

    // 自营店铺
    public final static String CHECKISSELFSHOP_URL = "selfShop/checkIsSelfShop.do";
    /**
     * Sits under the same selfShop/ prefix as CHECKISSELFSHOP_URL above it.
     */
    public final static String ADDSELFSHOPTASK_URL = "selfShop/addSelfShopTask.do";

    // 撤销售后
    public final static String CheXiaoShouhou_URL = "goodsHome/cancelShouHou.do";
    // 商家售后列表
    public final static String GETMerchantShouhou_URL = "goods/orderShouHouList.do";
    // 修改售后状态（买家）
    public final static String CHANGESHOUHOUSTATE_URL1 = "goodsHome/changeShouHou.do";
    // 审核售后（商家）
    public final static String CHANGESHOUHOUSTATE_URL2 = "goods/checkShouHou.do";
    // 售后详情
    public final static String SHOUHOUXIANGQING_RUL = "goods/getAfterSaleDetailsList.do";
    // 保存售后信息
    public final static String ADDSHOUHOUINFOS_URL = "goodsHome/saveAfterSaleInfo.do";
    // 卖家积分记录
    public final static String GETSELLERJIFEN_URL = "merchant/getJiFenLog.do";
    // 广告点赞
    public final static String ADFAVOUR_URL = "adv/favour.do";
    // 检查商铺名是否重复
    public final static String CHECKSHOPNAME_URL ="auth/isShopNameRepeat.do";

    // 点赞快讯
    public final static String LIKE_NEWS_URL = "news/favour.do";

    // 商家公告
    public final static String MERCHANT_EDIT_NOTICE = "merchant/editNotice.do";

    // DingChuang 认证
    public final static String AUTHDINGCHUANG_URL ="auth/authDingChuang.do";
    // DingChuang 列表查询
    public final static String EDUDINGCHUANG_URL ="eduDingChuang/search.do";
    // DingChuang 直播列表
    public final static String GETISLIVELIST_URL = "eduDingChuang/getIsLiveList.do";

    // 申请添加 DingChuang
    public final static String EDU_DING_CHUANG_ADD_DING_CHUANG ="eduDingChuang/addDingChuang.do";



    // 查询 DingChuang 信息
    public final static String getDingCHuangInfo_URL = "eduDingChuang/getDingChuang.do";





    // 审核结果(处理中，失败的时候需要返回原因)
    public final static String AUTHRESULT_URL = "auth/authResult.do";
/**************************************************************************************************************/
    /**
     * 通信key
     */
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
    /**
     * 新的朋友 0
     */
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    /**
     * 群聊 1
     */
    public static final String GROUP_USERNAME = "item_groups";
    /**
     * 聊天室 2
     */

    public static final String CHAT_ROOM = "item_chatroom";
    /**
     * 机器人 3
     */
    public static final String CHAT_ROBOT = "item_robots";
    /**
     * Account event strings. ACCOUNT_CONFLICT's value is "conflict" without the prefix style the
     * other two use, so matching must use the exact constant values.
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
    /**
     * Plain action strings without a package prefix. Any receiver filtering on them compares these
     * exact values, so changing one changes what the sender and the receiver must agree on.
     */
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";

    /**
     * Fixed Chinese text held as a string literal rather than a string resource, so it is not
     * localised with the app's resources.
     */
    public static final String ADDFRIEND_SAYHELLO = "你好，很高兴认识你";
    /**
     * Its value equals its own name, as with PAY_SUCCESS_ACTION and PAY_FAIL_ACTION.
     */
    public static final String EDITORDERSUCCESS = "EDITORDERSUCCESS";
/*****************************状态码***************************************************************************/
    /**
     * 交易消息
     */
    public static final int TRADE_MESSAGE = 1;
    /**
     * 安全中心
     */
    public static final int SAFE_MESSAGE = 0;
    /**
     * 售后消息
     */
    public static final int SHOUHOU_MESSAGE = 2;

    /**
     * The message category ints form 0 to 5 with no gaps: SAFE 0, TRADE 1, SHOUHOU 2, MEMBER 3,
     * GOODS 4, ACTIVITY 5.
     */
    public static final int MEMBER_MESSAGE = 3;

    public static final int GOODS_MESSAGE = 4;

    public static final int ACTIVITY_MESSAGE = 5;

    /**
     * 0 stands apart, and each _DONE state is its _ING state plus 3: TUIKUAN 1 becomes 4,
     * TUIHUOTUIKUAN 2 becomes 5, HUANHUO 3 becomes 6. Adding a new pair must keep that offset or
     * any arithmetic on it breaks.
     */
    public static final int SHOUHOU_STATE_CANCLE = 0;
    public static final int SHOUHOU_STATE_TUIKUAN_ING = 1;
    public static final int SHOUHOU_STATE_TUIHUOTUIKUAN_ING = 2;
    public static final int SHOUHOU_STATE_HUANHUO_ING = 3;
    public static final int SHOUHOU_STATE_TUIKUAN_DONE = 4;
    public static final int SHOUHOU_STATE_TUIHUOTUIKUAN_DONE = 5;
    public static final int SHOUHOU_STATE_HUANHUO_DONE = 6;

    /**
     * 退款、退货退款、换货申请条件
     */
    public static final int SHOUHOU_TYPE_TUIKUAN = 4;
    /**
     * The type codes are 4, 7 and 10, spaced by three rather than consecutive, so they cannot
     * serve as list indexes. They also belong to a different set from the SHOUHOU_STATE values
     * even where numbers coincide: SHOUHOU_TYPE_TUIKUAN 4 equals SHOUHOU_STATE_TUIKUAN_DONE 4.
     */
    public static final int SHOUHOU_TYPE_TUIHUOTUIKUAN = 7;
    public static final int SHOUHOU_TYPE_HUANHUO = 10;

    //审核中
    public static final int IN_REVIEW_STATE = 0;
    //已上架
    public static final int ON_OFFER_STATE = 1;
    //审核失败
    public static final int REVIEW_FAIL_STATE = 2;
    //已删除
    public static final int REMOVE_STH_STATE = 3;
    //草稿箱
    public static final int DRAFT_STATE = 4;
    //已下架
    public static final int OFF_SALE_STATE = 5;

    /**
     * Hex literals that are simply 0 to 4; the 0x form does not make them bit flags, since 0x03
     * equals 0x01 | 0x02.
     */
    public static final int SALE_TYPE_ALL = 0x00;
    public static final int SALE_TYPE_ON_SALE = 0x01;
    public static final int SALE_TYPE_PRE_SALE = 0x02;
    public static final int SALE_TYPE_GROUP_SALE = 0x03;
    public static final int SALE_TYPE_ACTIVITY_SALE = 0x04;

    // 系统分类
    public static final int SYSTEM_TYPE_XMY = 1;
    /**
     * The system type codes run consecutively from 1 at SYSTEM_TYPE_XMY to 9 at SYSTEM_TYPE_YE; 0
     * is not assigned to any of them.
     */
    public static final int SYSTEM_TYPE_ZZY = 2;
    public static final int SYSTEM_TYPE_JYZB = 3;
    public static final int SYSTEM_TYPE_NYFW = 4;
    public static final int SYSTEM_TYPE_XDNY = 5;
    public static final int SYSTEM_TYPE_NZ = 6;
    public static final int SYSTEM_TYPE_FY = 7;
    public static final int SYSTEM_TYPE_LY = 8;
    public static final int SYSTEM_TYPE_YE = 9;

/**********************************************************************************************/

    public final static String SELLERORDER_STATE_DAIFAHUO = "1";
    /**
     * Seller order states are Strings and not evenly spaced: "0", "1", "2", "17", "90", "99".
     * Compared as text, "17" sorts before "2", so any ordering needs parsing to int first.
     */
    public final static String SELLERORDER_STATE_DAIFUKUAN = "0";
    public final static String SELLERORDER_STATE_DAICHENGTUAN = "17";
    public final static String SELLERORDER_STATE_DAISHOUHUO = "2";
    public final static String SELLERORDER_STATE_YIWANCHENG = "99";
    public final static String SELLERORDER_STATE_YIPINGJIA = "90";

    /**
     * The ad type codes are Strings. DingChuang has two of them, "12" here and AD_TYPE_DINGCHUANG2
     * "5". "5" also equals BAOXIAN_AUTH, though the two sets are separate.
     */
    public static final String AD_TYPE_NEWS = "11";

    public static final String AD_TYPE_COURSE = "10";

    public static final String AD_TYPE_GOOD = "3";

    public static final String AD_TYPE_DINGCHUANG = "12";

    public static final String AD_TYPE_DINGCHUANG2 = "5";

    /**
     * Full image addresses on a separate host, unlike the relative endpoint paths. They do not
     * depend on BASE_URL or the beta settings.
     */
    public static final String GREEN_LIGHT = "https://image2.sample-host.example/suyuan/green_light_20210812.gif";

    public static final String RED_LIGHT = "https://image2.sample-host.example/suyuan/red_light_20210812.gif";

    public static final String YELLOW_LIGHT = "https://image2.sample-host.example/suyuan/yellow_light_20210812.gif";

    public static final String SUYUAN_OWL = "https://image2.sample-host.example/suyuan/owl_20210812.gif";

    public static final String TRAFFIC_LIGHT = "https://image2.sample-host.example/suyuan/suyuan_20210812_a.gif";

    /**
     * Despite the ID_ prefix, these hold relative endpoint paths, one per item kind: news,
     * courses, shops, DingChuang and goods.
     */
    public static final String ID_NEWS = "news/shouCangNews.do";

    public static final String ID_COURSES = "eduCourse/shouCangCourse.do";

    public static final String ID_SHOPS = "user/guanZhuMShop.do";

    public static final String ID_DINGCHUANG = "eduDingChuang/shouCangDingChuang.do";

    public static final String ID_GOODS = "goodsHome/shouCangGoods.do";

    public static final String IMCODE_URL = "user/getIMCode.do";

    public static final String ACCEPT_REJECT_ORDER_URL = "goods/acceptYeShou.do";

    public static final String FOOT_DELETE = "user/delFootMark.do";

    // ======== 点赞和取消点赞统一接口（区分 news，quanzi，sysarticle） ===== //
    public final static String LIKE_ARTICLE_URL = "sysArticle/favourSysArticle.do";

    /**
     * A separate like path for quanZi, alongside LIKE_NEWS_URL for news and LIKE_ARTICLE_URL for
     * sysArticle.
     */
    public final static String LIKE_THEDYNAMIC_URL = "quanZi/favour.do";

    // 查询快讯信息
    public final static String getNesDetail_URL = "news/getNewsDetails.do";

    // 评论快讯、取消评论
    public final static String NEWS_REVIEW_NEWS = "news/reviewNews.do";
    /**
     * Pairs with NEWS_REVIEW_NEWS under the same news/ prefix, one path for posting and one for
     * listing.
     */
    public final static String NEWS_GET_NEWS_REVIEW_LIST = "news/getNewsReviewList.do";
    // 举报原因分类
    public final static String GET_REPORT_REASON_URL= "juBao/getInformCategory.do";
    // 举报（包括快讯、动态）
    public final static String REPORT_URL= "juBao/addJuBao.do";
    // 用户举报列表
    public final static String JuBaoByUser_URL= "juBao/getJuBaoList.do";
    // 取消用户举报
    public final static String Cancel_JuBaoByUser_URL= "juBao/cancelJuBao.do";
    // 验证码校验
    public final static String VALIDATE_CODE= "user/validateCode.do";

/**********************************************************************************************/

    private static final String adbCommand = "adb shell am start -W -a \"android.intent.action.VIEW\" -d " +
            "\"app://link.example/\" com.alrezo.tornado";

    private static final String keytool_cmd = "keytool -list -v -keystore app/njf.jks";


    //region ## 以下方法已迁移 FengViewModel

    public static int getUserID() {
        // Fetches the user bean from FengViewModel on each call, so the ID follows the current
        // login instead of a copy held in this class.
        return FengViewModel.getUserBean().getUserID();
    }

    /**
     * Makes the same per-call lookup for the merchant ID. Both getters depend on
     * FengViewModel.getUserBean() returning a bean at the time of the call.
     */
    public static int getMerchantID() {
        return FengViewModel.getUserBean().getMerchantID();
    }

    @Deprecated
    private String logFilterRegex = "^((?!(tls_sdk|Bitmap|jni_imsdk|awcn|MSF|QalService|MsfServiceSub|MsfServiceProxy|QALSDKManager|MsfServiceSdk|CoreWrapper|alarm|hellotest|accs|BoostFramework|IJKMEDIA|hpplay-java|hpplay-component)).)*$";

    private String newLogFilterRegex = "package:mine -tag:tls_sdk -tag:Bitmap -tag:jni_imsdk -tag:awcn " +
            "-tag:MSF -tag:QalService -tag:MsfServiceSub -tag:MsfServiceProxy -tag:QALSDKManager -tag:MsfServiceSdk " +
            "-tag:CoreWrapper -tag:alarm -tag:hellotest -tag:accs -tag:BoostFramework -tag:IJKMEDIA -tag:hpplay-java " +
            "-tag:hpplay-component -tag:libperfctl -tag:RenderThread -tag:ScrollerOp -tag:ViewRootImpl -tag:TrafficStats" +
            " -tag:MIUIInput";

    //endregion
}
