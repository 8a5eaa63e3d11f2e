/*
 * Declares a Retrofit service that maps HTTP endpoints to Java methods. Each method returns an
 * RxJava 3 Observable of a parsed model, except one streaming download that returns a plain Call.
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that
 * MyRetrofit.getRetrofit() supplies when the shared myAppService constant is built; a few methods
 * give absolute URLs or take the whole URL as an argument. Each parameter's annotation decides
 * where its value goes: @Query into the URL even for POST, @Field and @FieldMap into a form body,
 * @Part into a multipart body, and @Header into a request header. Calling a method sends nothing;
 * with Retrofit's RxJava 3 adapter, each subscription to the returned Observable performs one
 * call, and several endpoints are declared twice with identical parameters but different reply
 * types.
 */
package com.alrezo.tornado.model.http;

import com.lornera.app.http.model.api.Fa2Model;
import com.lornera.app.http.model.api.ResponseModel;
import com.lornera.app.http.model.api.WeatherKitModel;
import com.alrezo.tornado.model.FreightInfoModel;
import com.alrezo.tornado.model.TIMUserModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.ActivityPropertyModel;
import com.alrezo.tornado.model.bean.AdManager.AdManagerModel;
import com.alrezo.tornado.model.bean.AdManager.AdvDepositInfoModel;
import com.alrezo.tornado.model.bean.AddCustomModel;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.bean.AgencyOrderModel;
import com.alrezo.tornado.model.bean.AgencyProductInfoModel;
import com.alrezo.tornado.model.bean.AgencySpreadInfoModel;
import com.alrezo.tornado.model.bean.AiragDeviceContent;
import com.alrezo.tornado.model.bean.AreaDevice;
import com.alrezo.tornado.model.bean.BaiduWeather;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.model.bean.BaseModel2;
import com.alrezo.tornado.model.bean.ChoiceAddressModel;
import com.alrezo.tornado.model.bean.CityListModel;
import com.alrezo.tornado.model.bean.CommodityBean0;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.CommodityDetails.CommodityDetailsModel;
import com.alrezo.tornado.model.bean.CoursesModel;
import com.alrezo.tornado.model.bean.DetailModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.tornado.model.bean.DoubleCatStateModel;
import com.alrezo.tornado.model.bean.EinsteinContentListModel;
import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.tornado.model.bean.ExpressDeliveryInfoByNumModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.GetAdvContent.AdvListModel;
import com.alrezo.tornado.model.bean.GetAdvContent.AdvModel;
import com.alrezo.tornado.model.bean.GetAdvListModel;
import com.alrezo.tornado.model.bean.GetAdvPayContentByAdvList.PayModel;
import com.alrezo.tornado.model.bean.GetAgencyInfoModel;
import com.alrezo.tornado.model.bean.GetAnnouncementModel;
import com.alrezo.tornado.model.bean.GetAreaListModel;
import com.alrezo.tornado.model.bean.GetFreightHomeInfoModel;
import com.alrezo.tornado.model.bean.GetMiniAppsQrCodeModel;
import com.alrezo.tornado.model.bean.GetMyFootprintModel;
import com.alrezo.tornado.model.bean.GetRecommendedSpecificationsModel;
import com.alrezo.tornado.model.bean.GoodsCustomModel;
import com.alrezo.tornado.model.bean.GoodsListBean;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.tornado.model.bean.GrabInfoByLastTokenModel;
import com.alrezo.tornado.model.bean.GroupGoodsListModel;
import com.alrezo.tornado.model.bean.GroupInfoModel;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.bean.HomeProfileModel;
import com.alrezo.tornado.model.bean.InvalidMyCartModel;
import com.alrezo.tornado.model.bean.InvitedUserListModel;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.model.bean.LogisticesModel;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.tornado.model.bean.MyNewsDetailModel;
import com.alrezo.tornado.model.bean.NewBaseModel;
import com.alrezo.tornado.model.bean.NewVersionUpdateModel;
import com.alrezo.tornado.model.bean.NewsDetailModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.bean.QiNiuModel;
import com.alrezo.tornado.model.bean.QrCodeModel;
import com.alrezo.tornado.model.bean.RewardBalanceList;
import com.alrezo.tornado.model.bean.SaveDraftModel;
import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.model.bean.SearchLogisticesModel;
import com.alrezo.tornado.model.bean.SetRecommendedSpecificationsModel;
import com.alrezo.tornado.model.bean.ShopDetailsBean;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.model.bean.ShouHouManager.JuBao.JuBaoModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeOrderListContentModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.bean.ShouHouManager.SomeReasonModel;
import com.alrezo.tornado.model.bean.SpecificationInfoList;
import com.alrezo.tornado.model.bean.SupermarketModel;
import com.alrezo.tornado.model.bean.SuyuanAreaListModel;
import com.alrezo.tornado.model.bean.SuyuanSecondFloorModel;
import com.alrezo.tornado.model.bean.SystemArticleModel;
import com.alrezo.tornado.model.bean.SystemInfoModel;
import com.alrezo.tornado.model.bean.TheDynamic.TheDynamicModel;
import com.alrezo.tornado.model.bean.TimUserByUserIDModel;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.WXpayContentModel;
import com.alrezo.tornado.model.bean.WaybillInformationListModel;
import com.alrezo.tornado.model.bean.YcDeviceData;
import com.alrezo.tornado.model.bean.address.ShippingAddressModel;
import com.alrezo.tornado.model.bean.adinfos.AdInfosModel;
import com.alrezo.tornado.model.bean.authInfos.AuthInfosModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.model.bean.cashdetail.CashDetailModel;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.tornado.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.tornado.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.collect.news.CollectNewsModel;
import com.alrezo.tornado.model.bean.collect.shops.CollectShopModel;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.tornado.model.bean.coursesmanager.CoursesOrderModel;
import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.tornado.model.bean.dtgroup.DtGroupModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteModel;
import com.alrezo.tornado.model.bean.imcode.IMCodeModel;
import com.alrezo.tornado.model.bean.jifendetail_buyer.JifenDetailBuyerModel;
import com.alrezo.tornado.model.bean.jifendetail_seller.JifenDetailSellerModel;
import com.alrezo.tornado.model.bean.livinglist.LivingListModel;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;
import com.alrezo.tornado.model.bean.reportreason.ReportReasonModel;
import com.alrezo.tornado.model.bean.reviewList.ReviewListContentReviewModel;
import com.alrezo.tornado.model.bean.reviewList.ReviewListModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.model.bean.systemmessage.SystemMessageModel;
import com.alrezo.tornado.model.bean.tuangou.TuangouModel;
import com.alrezo.tornado.model.bean.tuangou_order.TuangouOrderModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.bean.v2.home.HomeFlowModel;
import com.alrezo.tornado.model.bean.wuliu.WuliuModel;
import com.alrezo.tornado.model.bean.xieshang.XieshangModel;
import com.alrezo.tornado.model.bean.zfbuserinfo.ZfbUserInfoModel;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@Deprecated
public interface MyAppService  {

    /**
     * Interface fields are implicitly public static final, so this proxy is built once, when the
     * interface is first initialized, and every caller shares it. Its base URL, converters and
     * call adapters are whatever the Retrofit instance from MyRetrofit.getRetrofit() held at that
     * moment. If that method later returns a different instance, this field keeps the first proxy.
     */
    @Deprecated
    MyAppService myAppService = MyRetrofit.getRetrofit().create(MyAppService.class);

    @POST("eduCourse/addCourse.do")
    @FormUrlEncoded
    Observable<AbsBaseModel<String>> addCourse(@Field("courseID") String courseID,
                                               @Field("courseName") String courseName,
                                               @Field("courseImg") String courseImg,
                                               @Field("typeID") String typeID,
                                               @Field("typeID2") String typeID2,
                                               @Field("courseInfo") String courseInfo,
                                               @Field("teacherInfo") String teacherInfo,
                                               @Field("teacherID") String teacherID,
                                               @Field("teacherName") String teacherName,
                                               @Field("teacherPhone") String teacherPhone,
                                               @Field("teacherTel") String teacherTel,
                                               @Field("livePrice") String livePrice,
                                               @Field("vodPrice") String vodPrice,
                                               @Field("liveDatetime") String liveDatetime,
                                               @Field("liveTime") String liveTime,
                                               @Field("deviceID") String deviceID

                            );

    @POST("eduDingChuang/addDingChuang.do")
    @FormUrlEncoded
    Observable<AbsBaseModel<String>> addDingChuang(@Field("keyID") String keyID,
                                               @Field("dingChuangName") String courseName,
                                               @Field("merchantID") int merchantID,
                                               @Field("typeID") String typeID,
                                               @Field("typeID2") String typeID2,
                                               @Field("dingChuangInfo") String courseInfo,
                                               @Field("shangChanGuiFan") String teacherInfo,
                                               @Field("phone") String teacherPhone,
                                               @Field("tel") String teacherTel,
                                               @Field("jiaoTong") String jiaoTong,
                                               @Field("dingChuangImg") String dingChuangImg,
                                               @Field("cameraID") String cameraID

                            );

    // 获取七牛云的auth
    @GET("other/getQiNiuAuth2.do")
    Observable<AbsBaseModel<Map<String, String>>> getQiNiuAuth(@Query("title") String title);

    // 上传地址由 url 整体给出
    @POST
    @Multipart
    Observable<AbsBaseModel<QiNiuModel>> uploadToQiNiu(@Url String url, @Part("token") RequestBody token, @Part("key") RequestBody key,  @Part MultipartBody.Part file);

    /**
     * A POST with no parameters sends an empty request body. The BaseModel returned here and by
     * many methods below is the one imported from the collect.idgoods package, not a general base
     * class elsewhere in the model tree.
     */
    @POST("ZFBCommon/getAuthInfo.do")
    Observable<BaseModel> getAuthInfo();

    @POST("ZFBCommon/getZFBUserInfo.do")
    Observable<ZfbUserInfoModel> getZFBUserInfo(@Query("authCode") String authCode, @Query("SMSCode") String SMSCode);

    /**
     * Takes no arguments, so nothing in this declaration names the user. The request carries only
     * what the shared Retrofit client attaches to every call.
     */
    @POST("user/getUserInfoByToken.do")
    Observable<UserBean> getUserInfoByToken();

    /**
     * qrCodeKeyId is a String, so a null argument drops the parameter from the URL and the server
     * receives no key at all.
     */
    @GET("qrCode/getQRCode.do")
    Observable<QrCodeModel> getQRCode(@Query("qrCodeKeyId") String qrCodeKeyId);

    /**
     * A parameterless GET. Its reply is parsed straight into GetFreightHomeInfoModel, with no
     * AbsBaseModel wrapper around it.
     */
    @GET("freightManagement/getFreightHomeInfo.do")
    Observable<GetFreightHomeInfoModel> getFreightHomeInfo();

    /**
     * Parameterless GET whose whole reply is mapped onto GetAdvListModel; contrast getAdInfos and
     * getJingPaiList, which filter by a typeID.
     */
    @GET("adv/getAdvList.do")
    Observable<GetAdvListModel> getAdvList();

    /**
     * keyID is a primitive int, so it is always in the query. Passing 0 sends keyID=0 rather than
     * omitting it.
     */
    @GET("adv/getListByPay.do")
    Observable<PayModel> getPayInfo(@Query("keyID") int keyID);

    /**
     * Same path and parameters as payAd_wx below; only the declared reply type differs. Here the
     * reply's content is read as a String, so use this variant with the payType value whose server
     * answer is a plain string, and payAd_wx with the one that answers with a WXpayContentModel.
     */
    @POST("adv/pay.do")
    Observable<AbsBaseModel<String>> payAd_zfb(@Query("userID") int userID, @Query("keyID") int keyID, @Query("payType") String payType);

    @POST("adv/pay.do")
    Observable<AbsBaseModel<WXpayContentModel>> payAd_wx(@Query("userID") int userID, @Query("keyID") int keyID, @Query("payType") String payType);

    /**
     * typeID is an int and always sent; the reply maps onto AdInfosModel from the adinfos package.
     */
    @GET("adv/getAdv.do")
    Observable<AdInfosModel> getAdInfos(@Query("typeID") int typeID);

    /**
     * Lists entries for one typeID. The AdvListModel it returns comes from the GetAdvContent
     * package, the same package as the AdvModel that getJingPai returns.
     */
    @GET("adv/getJingPaiList.do")
    Observable<AdvListModel> getJingPaiList(@Query("typeID") int typeID);

    /**
     * The argument named defaultPricePlus is sent under the query key pricePlus. As a String it
     * goes out exactly as formatted, and a null drops the key. userID, keyID and type are ints and
     * always present.
     */
    @GET("adv/canYuJingPai.do")
    Observable<AdvModel> getJingPai(@Query("userID") int userID, @Query("keyID") int keyID, @Query("type") int type, @Query("pricePlus") String defaultPricePlus);

    /**
     * Although declared as GET, it takes both identifiers in the query. Every subscription repeats
     * the request, so re-subscribing, for example through a retry operator, sends it again.
     */
    @GET("adv/favour.do")
    Observable<BaseModel> adFavour(@Query("keyID") int keyID, @Query("userID") int userID);


    /**
     * The reply content is a list of AreaDevice. Either String filter can be null, which removes
     * that key from the query rather than sending it empty.
     */
    @GET("sciento/getAreaDevices.do")
    Observable<AbsBaseModel<List<AreaDevice>>> getAreaDevices(@Query("concentrator") String concentrator, @Query("areaId") String areaId);



    /**
     * The argument goes out under the query key UpdalsTassy. The reply is parsed as BaseModel2,
     * the same type checkPhone and checkShopName use.
     */
    @GET("user/checkUserNameIsExist.do")
    Observable<BaseModel2> checkMemberName(@Query("UpdalsTassy") String UpdalsTassy);


    @POST("eduCourse/getCourseList.do")
    Observable<LiveListBean> getCoursesList(@Query("userID") int userID,
                                            @Query("teacherID") int teacherID,
                                            @Query("states") int states,
                                            @Query("page") int page);

    /**
     * states is a String here, unlike the int states of getCoursesList. The caller can pass a null
     * to drop the filter, or any text the server accepts.
     */
    @POST("eduDingChuang/getDingChuangByMList.do")
    Observable<DingchuangListModel> getDingchuangList(@Query("states") String states, @Query("page") int page);



    /**
     * POST with no parameters and an empty body; the reply is parsed into the same UserBean model
     * that the login methods return.
     */
    @POST("user/generateTimUser.do")
    Observable<UserBean> generateTimUser();

    //====通过merchantID获取用户信息
    @GET("user/getUserByM.do")
    Observable<UserBean> getUser(@Query("merchantID") int merchantID);


    /**
     * Same four parameters as getNewGoodsDetails further down, but a different path. The doubles
     * are turned into text by Retrofit's string conversion, which by default uses toString, so
     * 120.5 goes out as "120.5" and 0 as "0.0".
     */
    @GET("combinedSales/getNewGoodsDetails.do")
    Observable<CommodityContentGroupModel> getNewGoodsDetailsForEdit(@Query("commodityDetailsKeyID") int commodityDetailsKeyID,
                                                              @Query("longitude") double longitude,
                                                              @Query("latitude") double latitude,
                                                              @Query("tag") int tag
    );

    /**
     * The reply uses GroupListModel, the same model findGoodsInfoListByType returns, so both can
     * feed the same list-handling code.
     */
    @GET("commodityDetails/getShopRecommendedList.do")
    Observable<GroupListModel> getShopRecommendedList(@Query("commodityDetailsKeyID") int commodityDetailsKeyID);

    /**
     * Parameterless GET; its reply is parsed as SomeReasonModel from the ShouHouManager package.
     */
    @GET("goodsHome/getRefuseReasonList.do")
    Observable<SomeReasonModel> getRefuseReasonList();

    /**
     * Form-encoded login. tag is an int and always in the body; any String passed as null, for
     * example agencyUUID, is left out of the body instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST("user/onekeyLogin.do")
    Observable<UserBean> onekeyLogin(@Field("otherToken") String otherToken, @Field("opToken") String opToken, @Field("operator") String operator, @Field("Androiddevice_token") String Androiddevice_token, @Field("tag") int tag, @Field("deviceInfo") String deviceInfo, @Field("agencyUUID") String agencyUUID);


    /**
     * userID travels in the URL of this POST; the body is empty.
     */
    @POST("selfShop/checkIsSelfShop.do")
    Observable<BaseModel> checkIsSelfshop(@Query("userID") int userID);



    /**
     * Paged footprint query with all three ints always sent. This is a different endpoint and
     * model from getMyFootprintList, which takes no type.
     */
    @GET("user/myZuJi.do")
    Observable<MyFootprintSuperModel> getMyFootprintData(@Query("type") int type, @Query("pageSize") int pageSize, @Query("page") int page);


    /**
     * Five int filters, all sent on every call. Since none can be omitted, the caller must pass
     * whatever value the server treats as a wildcard, and no such value appears here.
     */
    @POST("adv/getAdvByUser.do")
    Observable<AdManagerModel> adManager(@Query("userID") int userID, @Query("state") int state, @Query("isPay") int isPay, @Query("advState") int advState, @Query("page") int page);

    /**
     * Parameterless GET parsed into AdvDepositInfoModel from the AdManager package.
     */
    @GET("adv/getAdvDepositInfo.do")
    Observable<AdvDepositInfoModel> getAdvDepositInfo();

    /**
     * Same path and query as payAdvDepositZfb; only the parsed content type differs. This is also
     * a GET, so the two values sit in the URL.
     */
    @GET("adv/payAdvDeposit.do")
    Observable<AbsBaseModel<WXpayContentModel>> payAdvDepositWx(@Query("type") int type, @Query("payType") String payType);

    /**
     * Twin of payAdvDepositWx that reads the reply content as a plain String.
     */
    @GET("adv/payAdvDeposit.do")
    Observable<AbsBaseModel<String>> payAdvDepositZfb(@Query("type") int type, @Query("payType") String payType);

    /**
     * No parameters, so the request names no deposit or user. It carries only what the shared
     * client adds to every call.
     */
    @GET("adv/applyRefundDeposit.do")
    Observable<BaseModel> applyRefundDeposit();

    /**
     * The argument named keyid is sent as keyID to the modifyAdvState path.
     */
    @GET("adv/modifyAdvState.do")
    Observable<BaseModel> deleteAD(@Query("keyID") int keyid);

    /**
     * Query keys come from the annotations: cameraID fills keyID, yueshi fills title, liveSpeaker
     * fills linkUrl and url fills advImg. Everything goes into the URL of this POST, so long text
     * grows the URL.
     */
    @POST("adv/editJingPaiAdv.do")
    Observable<BaseModel> editAndModAD(@Query("userID") int userID,
                                       @Query("keyID") int cameraID,
                                       @Query("title") String yueshi,
                                       @Query("linkUrl") String liveSpeaker,
                                       @Query("advImg") String url
    );

    /**
     * Paged log for one ad keyID; the reply reuses AdManagerModel, the same type that adManager
     * returns.
     */
    @GET("adv/getJingPaiLog.do")
    Observable<AdManagerModel> getJingPaiLog(@Query("userID") int userID, @Query("keyID") int keyID, @Query("page") int page);


    /**
     * The query keys are keyID from cameraID, orderNo from yueshi, and isAcceptYuShou from type.
     * The int values are always sent, and the body of this POST is empty.
     */
    @POST("goods/acceptYeShou.do")
    Observable<BaseModel> accept_rejectOrder(@Query("userID") int userID,
                                             @Query("keyID") int cameraID,
                                             @Query("orderNo") String yueshi,
                                             @Query("isAcceptYuShou") int type
    );


    /**
     * The argument orderID is sent as keyID. The reply shares OrderDetailModel with
     * getOrderDetail_buyer and getOrderDetailsByOrderNo.
     */
    @GET("goods/getMerchantOrderDetailsV1.do")
    Observable<OrderDetailModel> getMerchantOrderDetails(@Query("keyID") int orderID);

    /**
     * postCodeToken is sent under wuLiuType. All six values are Strings in the query, and a null
     * one is left out, so a caller can send mergeOrderNo alone. deliverGoods uses the same keys
     * with orderNo in place of mergeOrderNo.
     */
    @GET("goods/deliverMergeOrder.do")
    Observable<AbsBaseModel<String>> deliverMergeOrder(@Query("mergeOrderNo") String mergeOrderNo,
                                                       @Query("wuLiuType") String postCodeToken,
                                                       @Query("wuLiuNo") String wuLiuNo,
                                                       @Query("isEdit") String isEdit,
                                                       @Query("isNeedLogistics") String isNeedLogistics,
                                                       @Query("noNeedLogisticsReason") String noNeedLogisticsReason

    );


    @POST("goods/checkShouHou.do")
    Observable<BaseModel> changeShouhouState2(
            @Query("merchantDesc")String merchantDesc,
                                              @Query("state") int state,
                                              @Query("orderNo") String orderNo,
                                              @Query("shouHouType") int shouHouType,
                                              @Query("uploadVoucherImg") String uploadVoucherImg,
                                              @Query("merchantRefuseReason") String merchantRefuseReason
                    );

    /**
     * Twelve query values on a POST. state and keyID are ints and always sent; each of the ten
     * Strings is dropped when null, so the caller sends only the fields that apply to the state
     * being set.
     */
    @POST("goodsHome/changeShouHou.do")
    Observable<BaseModel> changeShouhouState1(@Query("state") int state,
                                              @Query("keyID") int keyID,
                                              @Query("merchantAddressID") String merchantAddressID,
                                              @Query("userAddressID") String userAddressID,
                                              @Query("merchantKuaiDiCom") String merchantKuaiDiCom,
                                              @Query("merchantKuaiDiNu") String merchantKuaiDiNu,
                                              @Query("userKuaiDiCom") String userKuaiDiCom,
                                              @Query("userKuaiDiNu") String userKuaiDiNu,
                                              @Query("merchantDesc")String merchantDesc,
                                              @Query("shouHouType") String shouHouType,
                                              @Query("userAfterLeaveMsg") String userAfterLeaveMsg,
                                              @Query("userAfterImg") String userAfterImg
       );




    /**
     * 老接口模块
     */
    @Deprecated
    @GET("goodsHome/addCart.do")
    Observable<BaseModel> addCart(@Query("goodsID") int goodsID,
                                  @Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID,
                                  @Query("digit") int digit,
                                  @Query("shoppingTag") int shoppingTag);



    /**
     * Returns the same SystemMessageModel as getAllSystemNews, which adds msgType and paging.
     */
    @GET("user/getSystemNewsList.do")
    Observable<SystemMessageModel> getLatestSystemNews(@Query("tag") int tag);

    /**
     * All four ints are always in the URL. Asking for page 2 with pageSize 20, for example, sends
     * page=2 and pageSize=20 unchanged; nothing here converts between zero-based and one-based
     * pages.
     */
    @GET("user/getSystemNews.do")
    Observable<SystemMessageModel> getAllSystemNews(@Query("tag") int tag, @Query("msgType") int msgType, @Query("pageSize") int pageSize,@Query("page") int page);

    /**
     * ids is one String carrying every id, and the caller builds it. It rides in the URL of this
     * POST.
     */
    @POST("user/readSystemNews.do")
    Observable<AbsBaseModel<String>> readSystemNews(@Query("ids") String ids);

    /**
     * Seven query values. state, typeID, page and pageSize are ints and always sent, while
     * startTime, endTime and keyword drop out when null, so an unfiltered search passes null for
     * those three.
     */
    @GET("user/getBalanceLog.do")
    Observable<CashDetailModel> getCashDetail(@Query("state") int state, @Query("typeID") int typeID, @Query("page") int page,
                                            @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("keyword") String keyword, @Query("pageSize") int pageSize);

    /**
     * The payment password travels in the form body, and the amount in the URL query of this POST.
     */
    @FormUrlEncoded
    @POST("user/addTiXian.do")
    Observable<BaseModel> withdrawDeposit(@Field("payPwd") String payPwd, @Query("amount") String amount, @Query("payType") String payType);

    /**
     * 获取验证码
     *
     * @return
     */
    @GET("user/validateCode.do")
    Observable<ResponseBody> getValidateCode();

    /**
     * 绑定ID
     *
     * @param userPhone
     * @param tag
     * @return
     */
    @GET("user/bindOpenID.do")
    Observable<UserBean> bindOpenID(@Query("userPhone") String userPhone,
                                    @Query("bindType") String bindType,
                                    @Query("openID") String openID,
                                    @Query("wxUID") String wxUID,
                                    @Query("qqUID") String qqUID,
                                    @Query("userWeiXin") String userWeiXin,
                                    @Query("userQQ") String userQQ,
                                    @Query("userAliPayName") String userAliPayName,
                                    @Query("SMSCode") String SMSCode,
                                    @Query("tag") int tag);

    /**
     * 忘记密码接口
     *
     * @param userPhone   用户手机号码
     * @param newPwd      新密码
     * @param SMSCode     验证码
     * @param device_token
     * @return
     */
    @FormUrlEncoded
    @POST("user/forgetPwd.do")
    Observable<UserBean> forgotPwd(@Query("userPhone") String userPhone,
                                   @Field("newPwd") String newPwd,
                                   @Query("SMSCode") String SMSCode,
                                   @Query("device_token") String device_token);

    /**
     * 检测手机号是否存在接口
     *
     * @param userPhone 手机号
     * @return
     */
    @GET("user/userPhoneIsExist.do")
    Observable<BaseModel2> checkPhone(@Query("userPhone") String userPhone);

    /**
     * 检测店铺名称是否存在
     *
     * @param shopName 店铺名称
     * @return
     */
    @GET("auth/isShopNameRepeat.do")
    Observable<BaseModel2> checkShopName(@Query("shopName") String shopName);

    /**
     * 上传文件接口
     *
     * @param type
     * @param fileType
     * @param fileName
     * @param requestBody
     * @return
     */
    // part 名里同时带上了上传的文件名
    @POST("other/uploadFile.do")
    @Deprecated
    @Multipart
    Observable<BaseModel> postUploadFile(@Part("type") RequestBody type,
                                         @Part("filetype") RequestBody fileType,
                                         @Part("fileName") String fileName,
                                         @Part("file\"; filename=\"video.mp4\"") RequestBody requestBody);

    @POST("other/uploadFile.do")
    @Deprecated
    @Multipart
    Observable<BaseModel> postUploadFile(@Part List<MultipartBody.Part> requestBody);

    /**
     * userGender is a boxed Integer, so passing null removes it from the form. A caller can update
     * only userName by passing nulls for the other two.
     */
    @FormUrlEncoded
    @POST("user/saveMoreUserData.do")
    Observable<UserBean> changeUserInfos(@Field("userGender") Integer userGender,
                                         @Field("userName") String userName,
                                         @Field("userFunctionSequence") String userFunctionSequence);

    /**
     * Multipart overload of the form method above, posting to the same path. It exists for fields
     * such as files that a form body cannot carry; each part names itself.
     */
    @Multipart
    @POST("user/saveMoreUserData.do")
    Observable<UserBean> changeUserInfos( @Part List<MultipartBody.Part> partList);

    /**
     * 更换绑定手机号
     *
     * @param newPhone    新手机号码
     * @param newSMSCode  新手机短信验证码
     * @param oldSMSCode
     * @return
     */
    @POST("user/changeUserPhone.do")
    Observable<BaseModel> changeUserPhone(@Query("newPhone") String newPhone,
                                          @Query("newSMSCode") String newSMSCode,
                                          @Query("oldSMSCode") String oldSMSCode);

    /**
     * 获取收货地址列表
     *
     * @param userID 用户ID
     * @param tag
     * @return
     */
    @GET("address/getAddresss.do")
    Observable<ShippingAddressModel> getShippingAddress(@Query("userID") int userID,
                                                        @Query("tag") String tag);

    /**
     * 获取收货地址
     *
     * @param addressID 地址ID
     * @return
     */
    @GET("address/getAddress.do")
    Observable<AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean>> getAddress(@Query("addressID") int addressID);

    /**
     * 根据编码获取地址
     *
     * @param code
     */
    @GET("address/getAddressCode.do")
    Observable<AbsNewBaseModel<List<FindAddressListModel.ContentBeanX.ContentBean>>> getAddressCode(@Query("code") String code);

    /**
     * Takes no address id. The reply content shares its type with getAddress and
     * saveShippingAddress, so one address view can render any of the three.
     */
    @GET("address/getDefaultAddr.do")
    Observable<AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean>> getShoppingDefaultAddress();

    /**
     *  获取城市列表
     */

    @GET("address/getCityList.do")
    Observable<AbsBaseModel<CityListModel>> getCityList();


    /**
     * 新增 修改收货地址
     *
     * @param structure
     * @param addressID      地址id
     * @param province       省
     * @param city           市
     * @param area           区
     * @param withaddress
     * @param receive        收货人
     * @param receivephone   收货人联系方式
     * @param isDefault      是否默认地址
     * @param tag
     * @param longitude
     * @param latitude
     * @param provinceCityArea
     * @param provinceName
     * @param cityName
     * @param areaName
     * @return
     */
    @FormUrlEncoded
    @POST("address/saveAddress.do")
    Observable<AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean>> saveShippingAddress(@Field("structure") int structure, @Field("addressID") int addressID,
                                                               @Field("province") String province, @Field("city") String city, @Field("area") String area,
                                                               @Field("provinceCityArea") String provinceCityArea,
                                                               @Field("detailedAddress") String detailedAddress, @Field("withaddress") String withaddress,
                                                               @Field("receive") String receive,
                                                               @Field("receivephone") String receivephone, @Field("isDefault") int isDefault,
                                                               @Field("tag") String tag, @Field("longitude") String longitude,
                                                               @Field("latitude") String latitude,@Field("provinceName") String provinceName,
                                                               @Field("cityName") String cityName,@Field("areaName") String areaName
    );

    /**
     * 删除收货地址
     *
     * @param userID    用户ID
     * @param addressID 地址ID
     * @return
     */
    @GET("address/delAddress.do")
    Observable<BaseModel> deleteShippingAddress(@Query("userID") int userID,
                                                @Query("addressID") int addressID);

    /**
     * 获取地址列表
     *
     * @return
     */
    @GET("address/findAddressList.do")
    Observable<FindAddressListModel> findAddressList(@Query("tag") String tag);

    /**
     * 获取区域列表
     *
     * @return
     */
    @GET("address/getAreaList.do")
    Observable<GetAreaListModel> getAreaList();

    /**
     * 获取物流公司列表
     *
     * @return
     */
    @GET("expressDelivery/getExpressDeliveryList.do")
    Observable<LogisticesModel> getLogistics();

    /**
     * 搜索物流公司列表
     *
     * @return
     */
    @Deprecated
    @GET("expressDelivery/getExpressDeliveryList.do")
    Observable<SearchLogisticesModel> searchLogistics(@Query("expressDeliveryCN") String expressDeliveryCN);

    /**
     * 根据单号获取物流公司信息
     *
     * @return
     */
    @GET("expressDelivery/getExpressDeliveryInfoByNum.do")
    Observable<ExpressDeliveryInfoByNumModel> getExpressDeliveryInfoByNum(@Query("num") String num);

    /**
     * 根据物流单号和物流公司获取物流信息
     *
     * @return
     */
    @GET("expressDelivery/getWaybillInformationList.do")
    Observable<WaybillInformationListModel> getWaybillInformationList(@Query("company") String number,
                                                                      @Query("number") String company
    );


    /**
     * 修改物流单号
     *
     * @param mergeOrderNo
     * @param wuLiuType
     * @param wuLiuNo
     * @return
     */
    @FormUrlEncoded
    @POST("expressDelivery/modifyTrackingNumber.do")
    Observable<AbsBaseModel<String>> modifyTrackingNumber(@Field("mergeOrderNo") String mergeOrderNo, @Field("wuLiuType") String wuLiuType,
                                                          @Field("wuLiuNo") String wuLiuNo
    );



    /**
     * 选择城市
     *
     * @param tag
     * @param areaCode 区域编码
     * @return
     */
    @GET("other/getArea.do")
    Observable<ChoiceAddressModel> getArea(@Query("areaCode") String areaCode, @Query("type") int tag);



    /**
     * 选择城市
     *
     * @param areaCode 区域编码
     * @return
     */
    @FormUrlEncoded
    @POST("other/getAreas.do")
    Observable<AbsNewBaseModel<List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean>>> getAreas(@Field("areaCode") String areaCode);


    /**
     * 获取系统公告
     *
     * @return
     */
    @GET("sysArticle/getAnnouncement.do")
    Observable<GetAnnouncementModel> getAnnouncement();

    /**
     * 文章点赞
     *
     * @param userID
     * @param keyID
     * @return
     */
    @GET("sysArticle/favourSysArticle.do")
    Observable<BaseModel>  like_article(@Query("userID") int userID, @Query("keyID") int keyID);

    /**
     * 获取系统文章详情
     *
     * @param keyID  文章ID
     * @param userID 用户ID
     * @return
     */
    @GET("sysArticle/getArticleDetails.do")
    Observable<SystemArticleModel> getArticleDetails(@Query("keyID") String keyID,
                                                     @Query("userID") String userID);


    /**
     * 获取分类商品列表
     *
     * @param goodsName 商品名称
     * @param typeID
     * @param typeID2s
     * @param order
     * @param filter
     * @param sort
     * @param page     页
     * @return
     */
    @GET("goodsHome/getTypeGoodsList.do")
    Observable<GoodsListBean> getTypeGoodsList(@Query("userID") int tag,
                                               @Query("goodsName") String goodsName,
                                               @Query("typeID") String typeID,
                                               @Query("typeID2s") String typeID2s,
                                               @Query("order") String order,
                                               @Query("filter") String filter,
                                               @Query("sort") String sort,
                                               @Query("page") int page);

    /**
     * 获取参团列表
     *
     * @param goodsID goodsID
     * @return
     */
    @GET("tuanGou/getCanTuanList.do")
    Observable<GroupListBean> getCanTuanList(@Query("goodsID") int goodsID, @Query("tag") int tag);

    /**
     * 搜索商品和店铺
     *
     * @param tag
     * @param typeId
     * @param sort
     * @param order   排序
     * @param filter
     * @param city
     * @param userID
     * @param merchantID
     * @param keyword
     * @param page     页
     * @return
     */
    @GET("goodsHome/searchHome.do")
    @Deprecated
    Observable<SearchDataBean> searchCommodityShop(@Query("tag") int tag,
                                                   @Query("typeID") int typeId,
                                                   @Query("sort") String sort,
                                                   @Query("order") String order,
                                                   @Query("filter") String filter,
                                                   @Query("city") String city,
                                                   @Query("userID") int userID,
                                                   @Query("merchantID") int merchantID,
                                                   @Query("keyword") String keyword,
                                                   @Query("page") int page);

    /**
     * 获取直播课程详情
     *
     * @param userID    用户ID
     * @param courseID  课程ID
     * @param teacherID 老师ID
     * @return
     */
    @GET("eduCourse/getCourseDetails.do")
    Observable<CoursesModel> getCoursesDetail(@Query("userID") int userID,
                                              @Query("teacherID") int teacherID,
                                              @Query("courseID") int courseID);

    /**
     * timUser is sent as-is in the query; the reply is the UserBean model used by the login
     * methods.
     */
    @GET("user/getTimUserInfoBytimUser.do")
    Observable<UserBean> getUserInfoByTimUser(@Query("timUser") String timUser);


    /**
     * 获取商品管理列表数据
     *
     * @param merchantID 商户ID
     * @param state
     * @return
     */
    @POST("goods/getSeeWindowGoodsList.do")
    Observable<CommodityBean0> getGoodsList(@Query("merchantID") int merchantID, @Query("state") int state, @Query("page") int page);
    /**
     * A GET that takes only the commodity details key; the reply is the shared BaseModel.
     */
    @GET("combinedSales/addFavourNum.do")
    Observable<BaseModel> addFavourNum(@Query("commodityDetailsKeyID") int commodityDetailsKeyID);

    /**
     * keyIds carries every id in one String that the caller joins; it goes in the URL.
     */
    @GET("combinedSales/moveToFavorites.do")
    Observable<BaseModel> moveToFavorites(@Query("keyIds") String keyIds);

    /**
     * The content is a list of Strings, so a missing or empty list reaches the caller as whatever
     * the converter makes of it, not as a model object.
     */
    @GET("goodsHome/getRefunArr.do")
    Observable<AbsBaseModel<List<String>>> getRefunArr();

    /**
     * Unlike addCart above, goodsID is a String here and there is no specification key. userID and
     * digit are ints and always sent.
     */
    @Deprecated
    @GET("goodsHome/saveCartInfo.do")
    Observable<BaseModel> addCar(@Query("userID")int userID,
                                 @Query("goodsID")String goodsID,
                                 @Query("digit")int digit
                    );


    /**
     * 获取商品管理列表数据
     *
     * @param merchantID 商户ID
     * @param state      商品状态
     * @param page       页面
     * @return
     */
    @Deprecated
    @GET("goods/getGoodsList.do")
    Observable<CommodityBean0> getCommodityManagerData(@Query("merchantID") int merchantID,
                                                          @Query("state") int state,
                                                          @Query("page") int page);

    /**
     * 商品上下架
     *
     * @param userID     用户ID
     * @param merchantID 店铺ID
     * @param goodsIDs   商品ID(逗号分隔)
     * @param i          状态
     * @return
     */
    @Deprecated
    @GET("goods/outGoods.do")
    Observable<BaseModel> editGoodsState(@Query("userID") int userID,
                                         @Query("merchantID") int merchantID,
                                         @Query("goodsIDs") String goodsIDs,
                                         @Query("state") int i);
    /**
     * 发布商品
     *
     * @param values
     * @return
     */
    @Deprecated
    @POST("goods/addGoods.do")
    @FormUrlEncoded
    Observable<BaseModel> releaseGoods(
            @Field("merchantID") int merchantID,
            @Field("goodsModelList") String values
    );

    /**
     * 发布商品
     *
     * @param values
     * @return
     */
    @Deprecated
    @POST("goods/issueGoods.do")
    Observable<BaseModel> issueGoods(@Query("goodsModelList") String values);

    /**
     * 获取开启和关闭配置
     *
     * @return
     */
    @GET("other/getSystemStart.do")
    @Deprecated
    Observable<SystemInfoModel> getSystemStart();

    /**
     * 获取购物车
     *
     * @return
     */

    @POST("goodsHome/getMyCart.do")
    Observable<ShoppingCartBean> getShoppingCart(@Query("shoppingTag") int shoppingTag);


    /**
     * Parameterless GET parsed into ServiceModel from the service package.
     */
    @Deprecated
    @GET("other/getServicesIM.do")
    Observable<ServiceModel> getServiceInfo();

    /**
     * 从购物车移除商品
     *
     * @param userID 用户ID
     * @param keyIDs
     * @return
     */
    @GET("goodsHome/delCart.do")
    Observable<BaseModel> deleteCommodity(@Query("userID") int userID, @Query("keyIDs") String keyIDs);

    /**
     * 根据类型获取系统信息
     *
     * @param type
     * @return
     */
    @GET("other/getTypeBySystemInfo.do")
    Observable<SystemInfoModel> getTypeBySystemInfo(@Query("type") int type);

    /**
     * 登录接口
     *
     * @param loginAccount 登录账号
     * @param userPwd         密码
     * @param device_token 设备号
     * @return
     */
    @FormUrlEncoded
    @POST("user/login.do")
    Observable<UserBean> login(@Field("Androiddevice_token") String device_token,
                               @Field("loginAccount") String loginAccount,
                               @Field("userPwd") String userPwd,
                               @Field("wxOpenID") String wxOpenID,
                               @Field("qqOpenID") String qqOpenID,
                               @Field("wxUID") String wxUID,
                               @Field("qqUID") String qqUID,
                               @Field("userName") String userName,
                               @Field("userImage") String userImage,
                               @Field("tag") int tag,
                               @Field("deviceInfo") String deviceInfo,
                               @Field("agencyUUID") String agencyUUID


    );
            /**
     * 注册接口
     *
     * @param userPhone
     * @param userPwd
     * @param SMSCode
     * @param wxOpenID
     * @param qqOpenID
     * @param wxUID
     * @param qqUID
     * @param userName
     * @param userImage
     * @param userWeiXin
     * @param userQQ
     * @param agencyUUID
     * @param deviceInfo
     * @return
     */
    @FormUrlEncoded
    @POST("user/register.do")
    Observable<UserBean> register(@Field("userPhone") String userPhone,
                                  @Field("userPwd") String userPwd,
                                  @Field("SMSCode") String SMSCode,
                                  @Field("wxOpenID") String wxOpenID,
                                  @Field("qqOpenID") String qqOpenID,
                                  @Field("wxUID") String wxUID,
                                  @Field("qqUID") String qqUID,
                                  @Field("userName") String userName,
                                  @Field("userImage") String userImage,
                                  @Field("userWeiXin") String userWeiXin,
                                  @Field("userQQ") String userQQ,
                                  @Field("agencyUUID") String agencyUUID,
                                  @Field("deviceInfo") String deviceInfo
    );





    /**
     * 验证码登录
     *
     * @param userPhone
     * @param SMSCode
     * @param wxOpenID
     * @param qqOpenID
     * @param wxUID
     * @param qqUID
     * @param userName
     * @param userImage
     * @param deviceInfo
     * @return
     */
    @FormUrlEncoded
    @POST("user/SMSCodeLogin.do")
    Observable<UserBean> smsCodeLogin(@Field("Androiddevice_token") String device_token,
                                      @Field("userPhone") String userPhone,
                                      @Field("SMSCode") String SMSCode,
                                      @Field("wxOpenID") String wxOpenID,
                                      @Field("qqOpenID") String qqOpenID,
                                      @Field("wxUID") String wxUID,
                                      @Field("qqUID") String qqUID,
                                      @Field("userName") String userName,
                                      @Field("userImage") String userImage,
                                      @Field("deviceInfo") String deviceInfo,
                                      @Field("agencyUUID") String agencyUUID,
                                      @Field("tag") int tag
    );

    /**
     * 第三方登录补齐手机号
     */
    @POST("user/bindingLogin.do")
    @Deprecated
    Observable<UserBean> bindingLogin(@Query("Androiddevice_token") String Androiddevice_token,
                                      @Query("userPhone") String userPhone,
                                      @Query("SMSCode") String SMSCode,
                                      @Query("uid") String uid,
                                      @Query("openid") String openid,
                                      @Query("type") String type,
                                      @Query("name") String name,
                                      @Query("userHead") String userHead,
                                      @Query("sex") String sex,
                                      @Query("tag") int tag

    );


    /**
     * 订单点评
     *
     * @param isGuest             是不是匿名
     * @param orderNo             订单号
     * @param miaoShuXiangFu      描述相符
     * @param faHuoSuDu           发货速度
     * @param fuWuTaiDu           服务态度
     * @param reviewContent       点评内容
     * @param reviewImg           上传图片(多张，逗号分割)
     * @param isNeedEdit
     * @return
     */
    @POST("goodsHome/reviewOrder.do")
    @FormUrlEncoded
    Observable<BaseModel> evaluate(@Field("orderNo") String orderNo,
                                   @Field("miaoShuXiangFu") int miaoShuXiangFu,
                                   @Field("faHuoSuDu") int faHuoSuDu,
                                   @Field("fuWuTaiDu") int fuWuTaiDu,
                                   @Field("isGuest") int isGuest,
                                   @Field("reviewContent") String reviewContent,
                                   @Field("reviewImg") String reviewImg,
                                   @Field("reviewType") int isNeedEdit);



    /**
     * 获取商品列表
     *
     * @param typeID          类型
     * @param merchantId      商户ID
     * @param activityTag     活动标签
     * @param sort
     * @param saleType        售卖类型
     * @param keyword         关键词
     * @param subTypeIds
     * @param subDIYTypeIds
     * @param order
     * @param minPrice        最小价格
     * @param maxPrice        最大价格
     * @param shopType        商店类型
     * @param isHaveSee
     * @param pageSize        页面大小
     * @param page            页
     * @param codes
     * @return
     */
    @POST("goodsHome/findGoodsInfoListByType.do")
    @FormUrlEncoded
    Observable<GroupListModel> findGoodsInfoListByType(@Field("typeID") int typeID,
                                                       @Field("merchantId") int merchantId,
                                                       @Field("activityTag") int activityTag,
                                                       @Field("sort") String sort,
                                                       @Field("saleType") int saleType,
                                                       @Field("keyword") String keyword,
                                                       @Field("subTypeIds") String subTypeIds,
                                                       @Field("subDIYTypeIds") String subDIYTypeIds,
                                                       @Field("order") String order,
                                                       @Field("minPrice") String minPrice,
                                                       @Field("maxPrice") String maxPrice,
                                                       @Field("shopType") String shopType,
                                                       @Field("isHaveSee") String isHaveSee,
                                                       @Field("codes") String codes,
                                                       @Field("pageSize") int pageSize,
                                                       @Field("page") int page,
                                                       @Field("isPCUse") int isPCUse);
    /**
     * 获取商品列表
     *
     * @param typeID          类型
     * @param merchantId      商户ID
     * @param activityTag     活动标签
     * @param sort       排序
     * @param saleType        售卖类型
     * @param keyword         关键词
     * @param subTypeIds      子类型ID
     * @param subDIYTypeIds   子DIY类型ID
     * @param order      排序的方式(升序/降序)
     * @param pageSize        页面大小
     * @param page            页面
     * @return
     */
    @GET("goodsHome/getNewTypeByGoodsList.do")
    @Deprecated
    Observable<GroupListModel> getNewTypeByGoodsList(@Query("typeID") int typeID, @Query("merchantId") int merchantId,
                                                     @Query("activityTag") int activityTag,
                                                     @Query("sort") String sort,
                                                     @Query("saleType") int saleType,
                                                     @Query("keyword") String keyword,
                                                     @Query("subTypeIds") String subTypeIds,
                                                     @Query("subDIYTypeIds") String subDIYTypeIds,
                                                     @Query("order") String order,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("page") int page
    );

    /**
     * 获取我的新闻列表
     *
     * @param userID     用户ID
     * @param merchantID 商家ID
     * @param state      状态
     * @param page       页
     * @return
     */
    @GET("news/getNewsList.do")
    Observable<MyNewsDetailModel> getMyNewsDetail(@Query("userID") int userID, @Query("merchantID") int merchantID, @Query("state") int state, @Query("page") int page);

    /**
     * 新增或修改新闻
     */
    @POST("news/addNews.do")
    @FormUrlEncoded
    Observable<BaseModel> createNews(@Field("merchantID") int merchantID,@Field("title") String title,@Field("typeID") int typeID, @Field("typeID2")  int typeID2, @Field("newsImg")String newsImg, @Field("description")String description, @Field("content")String content, @Field("MerchantNotice")String MerchantNotice, @Field("keyID")int keyID);

    /**
     * 删除我的新闻
     *
     * @param userID     用户ID
     * @param merchantID 商户ID
     * @param keyID
     * @return
     */
    @POST("news/delNews.do")
    Observable<BaseModel> deleteMyNews(@Query("userID") int userID,
                                       @Query("merchantID") int merchantID,
                                       @Query("keyID") int keyID);

    /**
     * 获取商家积分明细
     *
     * @param merchantID 商户ID
     * @param state      状态
     * @param page       页
     * @return
     */
    @GET("merchant/getJiFenLog.do")
    Observable<JifenDetailSellerModel> getSellerDetail(@Query("userID")int userID,@Query("merchantID") int merchantID, @Query("state") int state, @Query("page") int page);

    /**
     * 获取商户订单列表
     *
     * @param state      状态
     * @param keyword    关键词
     * @param page       页
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @return
     */
    @Deprecated
    @GET("shopping/getMerchantOrderList.do")
    Observable<OrderListModel> getSellerOrderData(@Query("saleType") int saleType,
                                                  @Query("state") Integer state,
                                                  @Query("keyword") String keyword,
                                                  @Query("page") int page,
                                                  @Query("startTime") String startTime,
                                                  @Query("endTime") String endTime);

    //==========修改 店铺信息
    @FormUrlEncoded
    @POST("merchant/editShop.do")
    Observable<BaseModel> modifyShopInfo(@Field("key") String key,
                                          @Field("value") String value
                                          );
    /**
     * Overload of the two-field modifyShopInfo above, with the same path but six address fields.
     * Java tells them apart by arity, two Strings against six. Null values are omitted, so a
     * partial update sends fewer keys.
     */
    @FormUrlEncoded
    @POST("merchant/editShop.do")
    Observable<BaseModel> modifyShopInfo(@Field("province") String province,
                                          @Field("city") String city,
                                          @Field("area") String area,
                                          @Field("address") String address,
                                          @Field("longitude") String longitude,
                                          @Field("latitude") String latitude
    );

    /**
     * The content is a list of ShopTypeModel wrapped in AbsBaseModel.
     */
    @GET("merchant/shopTypeModel.do")
    Observable<AbsBaseModel<List<ShopTypeModel>>> shopTypeModel();



    /**
     * 获取我的足迹列表
     *
     * @param pageSize
     * @param page
     * @return
     */
    @GET("user/getMyFootprintList.do")
    Observable<GetMyFootprintModel> getMyFootprintList(@Query("pageSize") int pageSize, @Query("page") int page);

    /**
     * 获取新闻详情
     *
     * @param keyID       新闻ID
     * @param merchantID  商户ID
     * @return
     */
    @GET("news/getNewsDetails.do")
    Observable<NewsDetailModel> getNewsDetails(@Query("keyID") int keyID,
                                               @Query("merchantID") int merchantID);

    /**
     * 给新闻点赞
     *
     * @param userID  用户ID
     * @param keyID   新闻ID
     * @return
     */
    @GET("news/favour.do")
    Observable<BaseModel> like_news(@Query("userID") int userID,
                                    @Query("keyID") int keyID);

    /**
     * 对新闻进行点评
     *
     * @param keyID       新闻ID
     * @param content     内容
     * @return
     */
    @POST("news/reviewNews.do")
    @FormUrlEncoded
    Observable<AbsBaseModel<String>> reviewNews(@Field("keyID") int keyID,
                                                @Field("content") String content);

    /**
     * 获取新闻点评列表
     *
     * @param keyID  新闻ID
     * @param page   页面
     * @return
     */
    @GET("news/getNewsReviewList.do")
    Observable<BaseListBean> getNewsReviewList(@Query("keyID") int keyID,
                                               @Query("page") int page);
    /**
     * 获取用户收藏的新闻列表
     *
     * @param userID
     * @param type   类型
     * @param pageSize
     * @param page
     * @return
     */
    @GET("user/myShouCang.do")
    Observable<CollectNewsModel> getCollectNews(@Query("userID") int userID, @Query("type") int type,@Query("pageSize") int pageSize, @Query("page") int page);


    /**
     * 获取收藏店铺列表
     *
     * @param userID
     * @param type   类型
     * @param pageSize
     * @param page
     * @return
     */
    @GET("user/myShouCang.do")
    Observable<CollectShopModel> getCollectShops(@Query("userID") int userID, @Query("type") int type,@Query("pageSize") int pageSize, @Query("page") int page);


    /**
     * 获取收藏的订窗列表
     *
     * @param userID
     * @param type
     * @param pageSize
     * @param page
     * @return
     */
    @GET("user/myShouCang.do")
    Observable<CollectDingchuangModel> getCollectDingchuang(@Query("userID") int userID, @Query("type") int type,@Query("pageSize") int pageSize, @Query("page") int page);



    /**
     * 获取收藏课程列表
     *
     * @param userID
     * @param type
     * @param pageSize
     * @param page
     * @return
     */
    @GET("user/myShouCang.do")
    Observable<CollectCoursesModel> getCollectCourses(@Query("userID") int userID, @Query("type") int type,@Query("pageSize") int pageSize, @Query("page") int page);


    /**
     * 获取收藏商品列表
     *
     * @param userID
     * @param type
     * @param pageSize
     * @param page
     * @return
     */
    @GET("user/myShouCang.do")
    Observable<CollectGoodsModel> getCollectGoods(@Query("userID") int userID, @Query("type") int type,@Query("pageSize") int pageSize, @Query("page") int page);


    /**
     * 关注店铺
     *
     * @param userID      用户ID
     * @param merchantID  商户ID
     * @param delFlag
     * @return
     */
    @GET("user/guanZhuMShop.do")
    Observable<BaseModel> idCollectShops(@Query("userID") int userID, @Query("merchantID") int merchantID,@Query("delFlag") int delFlag);

    /**
     * 收藏商品
     *
     * @param userID       用户ID
     * @param goodsID      商品ID
     * @param delFlag
     * @return
     */
    @Deprecated
    @GET("goodsHome/shouCangGoods.do")
    Observable<BaseModel> idCollectGoods( @Query("userID") int userID, @Query("goodsID") int goodsID, @Query("delFlag") int delFlag);

    /**
     * 收藏新闻
     *
     * @param userID      用户ID
     * @param newsID      新闻ID
     * @param merchantID  商户ID
     * @param delFlag
     * @return
     */
    @GET("news/shouCangNews.do")
    Observable<BaseModel> idCollecNews(@Query("userID") int userID, @Query("newsID") int newsID, @Query("merchantID") int merchantID, @Query("delFlag") int delFlag);


    /**
     * 收藏课程
     *
     * @param userID      用户ID
     * @param courseID    课程ID
     * @param teacherID   老师ID
     * @param delFlag
     * @return
     */
    @GET("eduCourse/shouCangCourse.do")
    Observable<BaseModel> idCollectCourses(@Query("userID") int userID, @Query("courseID") int courseID, @Query("teacherID") int teacherID, @Query("delFlag") int delFlag);


    /**
     * 收藏订窗
     *
     * @param dingChuangID
     * @param delFlag
     * @return
     */
    @GET("eduDingChuang/shouCangDingChuang.do")
    Observable<BaseModel> idCollectDingchuang(@Query("dingChuangID") int dingChuangID, @Query("delFlag") int delFlag);


    /**
     * 获取商品详情
     *
     * @param commodityDetailsKeyID
     * @param longitude
     * @param latitude
     * @param tag
     * @return
     */
    @GET("combinedSales/getNewGoodsDetailsV1.do")
    Observable<CommodityContentGroupModel> getNewGoodsDetails(@Query("commodityDetailsKeyID") int commodityDetailsKeyID,
                                                              @Query("longitude") double longitude,
                                                              @Query("latitude") double latitude,
                                                              @Query("tag") int tag
                                                              );


    /**
     * 获取商品详情
     *
     * @param goodsID
     * @param longitude
     * @param latitude
     * @param tag
     * @return
     */
    @GET("combinedSales/getNewGoodsDetailsByGoodsIDV1.do")
    Observable<CommodityContentGroupModel> getNewGoodsDetailsByGoodsID(@Query("goodsID") int goodsID,
                                                                       @Query("longitude") double longitude,
                                                                       @Query("latitude") double latitude,
                                                                       @Query("tag") int tag
    );

    /**
     * 退换货列表
     *
     * @param userID
     * @param page
     * @param merchantID
     * @param shouHouType
     * @return
     */
    @GET("goods/orderShouHouList.do")
    Observable<OrderListModel> getMerchantShouhouData(@Query("userID") int userID,
                                                      @Query("page") int page,
                                                      @Query("merchantID") int merchantID,
                                                      @Query("shouHouType") int shouHouType,
                                                      @Query("tag") int tag
                                                      );


    /**
     * 售后详情
     *
     * @param orderNo
     * @return
     */
    @GET("goodsHome/getAfterSaleDetalis.do")
    Observable<ShouhouDetailBuyerModel> getShouhouDetail_buyer(@Query("orderNo") String orderNo);


    /**
     * 申请售后
     *
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("goodsHome/applyForAfterSales.do")
    Observable<BaseModel> applyShouhou(
            @Field("goodsID") String goodsID,
            @Field("keyID") String keyID,
            @Field("orderNo") String orderNo,
            @Field("merchantID") int merchantID,
            @Field("shouHouType") int shouHouType,
            @Field("refundMoney") String refundMoney,
            @Field("refundImg") String refundImg,
            @Field("refundStr") String refundStr,
            @Field("receivePhone") String receivePhone,
            @Field("remark") String remark);


    /**
     * 商品点赞
     *
     * @param userID
     * @param keyID
     * @return
     */
    @GET("goodsHome/favour.do")
    Observable<BaseModel> goodsFavour(@Query("userID") int userID, @Query("goodsID") int keyID);

    /**
     * 获取商品详情描述
     *
     * @param commodityDetailsKeyID
     * @return
     */
    @GET("commodityDetails/getCommodityDetailsInfo.do")
    Observable<DetailModel> getDetailsInfoWithId(@Query("commodityDetailsKeyID") int commodityDetailsKeyID);


    /**
     * 取消售后
     *
     * @param orderNo
     * @return
     */
    @POST("goodsHome/cancelShouHou.do")
    Observable<BaseModel> cancleShouhou(@Query("keyID") int orderNo);


    /**
     * 保存商品详情描述
     *
     * @param commodityDetailsKeyID
     * @return
     */
    @Deprecated
    @POST("commodityDetails/saveCommodityDetailsInfo.do")
    @FormUrlEncoded
    Observable<DetailModel> saveDetailsInfoWithId(@Field("commodityDetailsKeyID") int commodityDetailsKeyID,
                                                  @Field("type") int type,
                                                  @Field("description") String description
                                                  );


    /**
     * 搜索主页
     *
     * @param tag
     * @param filter
     * @return
     */
    @GET("commodityDetails/searchHome.do")
    Observable<SearchDataBean> searchHome(@Query("tag")int tag,
                                          @Query("filter")String filter,
                                          @Query("sort")String sort,
                                          @Query("order")String order,
                                          @Query("saleType")int saleType,
                                          @Query("keyword")String keyword,
                                          @Query("subTypeIds")String subTypeIds,
                                          @Query("shopFilter")int shopFilter,
                                          @Query("pageSize")int pageSize,
                                          @Query("page")int page
    );


    /**
     * 店铺 获取商品列表
     *
     * @param userID
     * @param page          页
     * @return
     */
    @GET("goodsHome/getShopGoodsList.do")
    Observable<ShopDetailsBean> getShopGoodsList(@Query("userID") int userID,
                                                 @Query("MTypeID") int bigType,
                                                 @Query("MTypeID2") String smallType,
                                                 @Query("merchantID") String isAll,
                                                 @Query("goodsName") String isHost,
                                                 @Query("saleType") String priceRangeMax,
                                                 @Query("order") String priceRangeMin,
                                                 @Query("sort") String isDiscount,
                                                 @Query("page") int page);


    /**
     * tagName is a String and tag an int; both go in the query of this GET.
     */
    @GET("eduCourse/pushLiveInvitation.do")
    Observable<BaseModel> pushLiveInvitation(@Query("tagName") String tagName,
                                            @Query("tag") int tag
    );


    /**
     * 邀请看店
     *
     * @param msgType
     * @param content
     * @param userIds
     * @param moduleID
     * @param moduleName
     * @param moduleImg
     * @return
     */
    @POST("user/inviteFriendSeeWindow.do")
    Observable<BaseModel> inviteFriendSeeWindow(@Query("msgType") int msgType,
                                              @Query("content") String content,
                                              @Query("userIds") String userIds,
                                              @Query("moduleID") String moduleID,
                                              @Query("moduleName") String moduleName,
                                              @Query("moduleImg") String moduleImg
                                                );


    /**
     * 获取购物车商品数量
     *
     * @return
     */
    @GET("goodsHome/getMyCartNum.do")
    Observable<BaseModel> getMyCartNum(@Query("shoppingTag") int shoppingTag);


    /**
     * The argument named myID is sent as merchantID. The reply is the GoodsTypeListModel that
     * getGoodsTypeList also returns.
     */
    @GET("goodsHome/getMyTopeList.do")
    Observable<GoodsTypeListModel> getMyTopeList(@Query("merchantID") int myID);


    /**
     * 获取订窗详情
     *
     * @param userID
     * @param keyID
     * @return
     */
    @GET("eduDingChuang/getDingChuang.do")
    Observable<DingchuangDetailModel> getDingCHuangInfo(@Query("userID") int userID, @Query("keyID") int keyID
                                                        );


    /**
     * 收货地址修改
     *
     * @return
     */
    @POST("goods/editOrder.do")
    Observable<BaseModel> editOrder(@Query("orderNo") String orderNo,
                                    @Query("receive") String receive,
                                    @Query("receivePhone") String receivePhone,
                                    @Query("receiveAddress") String receiveAddress
    );


    /**
     * 获取订单列表
     *
     * @param states
     * @param page
     * @return
     */
    @GET("goodsHome/getOrderList.do")
    Observable<OrderListModel> getOrderList(@Query("userID") int userID,
                                            @Query("states") String states,
                                            @Query("page") int page,
                                            @Query("startTime") String startTime,
                                            @Query("endTime") String endTime
    );


    /**
     * 继续支付
     *
     * @param mergeWeikuanOrderNo
     * @param mergeUnionOrderNo
     * @return
     */
    @GET("orderPay/isPay.do")
    Observable<AbsBaseModel<String>> isPay(@Query("mergeWeikuanOrderNo") String mergeWeikuanOrderNo
            , @Query("mergeUnionOrderNo") String mergeUnionOrderNo
            , @Query("mergeOrderNo") String mergeOrderNo
            , @Query("orderNo") String orderNo
            , @Query("keyID") String keyID
            , @Query("authID") String authID
            , @Query("otherType") String otherType
    );


    /**
     * 全款支付
     *
     * @return
     */
    @FormUrlEncoded
    @POST("orderPay/fullpayMoney.do")
    Observable<AbsBaseModel<WXpayContentModel>> fullPayMoneyWX( @Field("payType") String payType,
    		@Field("mergeOrderNo") String mergeOrderNo
                                                     );

    /**
     * 全款支付
     *
     * @return
     */
    @FormUrlEncoded
    @POST("orderPay/fullpayMoney.do")
    Observable<AbsBaseModel<String>> fullPayMoneyZFB(@Field("payType") String payType,
              @Field("mergeOrderNo") String mergeOrderNo
                                                     );

    /**
     * 申请售后介入
     *
     * @return
     */
    @POST("goodsHome/jieRuShouHou.do")
    Observable<BaseModel> applyJieruShouhou(@Query("keyID") int goodsID,
                                            @Query("shouHouType") int shouHouType,
                                            @Query("jieRuImg") String jieRuImg,
                                            @Query("jieRuDesc") String jieRuDesc,
                                            @Query("state") int state);

    /**
     * 获取商品详情
     *
     * @return
     */
    @GET("goodsHome/getGoodsDetails.do")
    Observable<CommodityDetailsBean> getGoodsDetail(@Query("userID") int userID,
                                                    @Query("goodsID") int goodsID,
                                                    @Query("merchantID") int merchantID,
                                                    @Query("longitude") double longitude,
                                                    @Query("latitude") double latitude
                    );

    /**
     * 获取评论列表
     *
     * @param userID
     * @param goodsID
     * @param page
     * @return
     */
    @GET("goodsHome/getReviewList.do")
    Observable<ReviewListModel> getReviewList(@Query("userID") int userID,
                                              @Query("goodsID") int goodsID,
                                              @Query("page") int page
    );


    /**
     * 获取商品列表
     */
    @FormUrlEncoded
    @POST("goods/getNewGoodsList.do")
    Observable<GroupGoodsListModel> getNewGoodsList(@Field("state") int state,
                                                    @Field("pageSize") int pageSize,
                                                    @Field("page") int page,
                                                    @Field("keyword") String keyword
    );

    /**
     * The query keys are wuLiuType from postCodeToken, wuLiuNo from liveSpeaker and isEdit from
     * yueshi. It carries the same keys as deliverMergeOrder, but with orderNo instead of
     * mergeOrderNo.
     */
    @Deprecated
    @GET("goods/deliverGoods.do")
    Observable<BaseModel> deliverGoods(@Query("orderNo") String orderNo,
                                               @Query("wuLiuType") String postCodeToken,
                                               @Query("wuLiuNo") String liveSpeaker,
                                       @Query("isEdit") String yueshi,
                                       @Query("isNeedLogistics") String isNeedLogistics,
                                       @Query("noNeedLogisticsReason") String noNeedLogisticsReason
    );

    /**
     * 修改价格和运费
     * @param mergeOrderNo
     * @param modifyMoney
     * @param modifyFreightMoney
     * @return
     */
    @POST("v1/goodsHome/modifyThePriceByMergeOrderNo.do")
    Observable<BaseModel> modifyThePriceByKeyID(@Query("mergeOrderNo") String mergeOrderNo, @Query("modifyMoney") double modifyMoney, @Query("modifyFreightMoney") double modifyFreightMoney);


    /**
     * 修改购物车商品规格
     */
    @GET("combinedSales/modifyShoppingCartSpecification.do")
    Observable<BaseModel> modifyShoppingCartSpecification(@Query("keyID") int keyID, @Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID, @Query("digit") int digit );


    /**
     * 修改单个商品数量
     */
    @POST("goodsHome/modifySingleNum.do")
    Observable<BaseModel> modityShopcarSingle(@Query("keyID") int keyID, @Query("digit") int digit );





    /**
     * 获取商品详情
     *
     * @return
     */
    @GET("goods/getGoodsDetails.do")
    Observable<CommodityDetailsModel> getGoodsDetail2(@Query("userID") int userID,
                                                    @Query("merchantID") int merchantID,
                                                    @Query("goodsID") int goodsID
            );


    /**
     * 天气
     *
     * @return
     */
    @GET("other/weatherInfoV1.do")
    Observable<AbsBaseModel<BaiduWeather>> weatherInfo(@Query("districtId") String districtId, @Query("dataType") String dataType
    );


    /**
     * Both values are Strings in the query; a null one drops its key.
     */
    @GET("goodsHome/kuaiDi.do")
    @Deprecated
    Observable<WuliuModel> getWuliu(@Query("com") String com,
                                   @Query("nu") String nu
    );


    /**
     * 获取推荐规格
     *
     * @return
     */
    @GET("v1/goodsHome/getRecommendSpecification.do")
    Observable<GetRecommendedSpecificationsModel> getRecommendSpecification(@Query("commodityDetailsKeyID") int commodityDetailsKeyID, @Query("saleType") int saleType );


    /**
     * 加入购物车
     */
    @GET("v1/goodsHome/saveCartInfo.do")
    Observable<BaseModel> saveCartInfo(@Query("goodsMultiSpecificationKeyID") int goodsID, @Query("digit") int digit, @Query("shoppingTag") int shoppingTag, @Query("tag") Integer tag);


    /**
     * 获取小程序码
     */
    @FormUrlEncoded
    @POST("other/getMiniAppsQrCode.do")
    Observable<GetMiniAppsQrCodeModel> getMiniAppsQrCode(@Field("width") int width, @Field("pagess") String pagess, @Field("scene") String scene
    );

    /**
     * Same width and pagess fields as getMiniAppsQrCode, but it sends content where that method
     * sends scene, and it posts to its own path. Both parse into GetMiniAppsQrCodeModel.
     */
    @FormUrlEncoded
    @POST("other/getMiniAppsQrCodeXcx.do")
    Observable<GetMiniAppsQrCodeModel> getMiniAppsQrCodeXcx(@Field("width") int width, @Field("pagess") String pagess, @Field("content") String content
    );

    /**
     * 确认收货
     */
    @GET("goodsHome/receiptByMergeOrderNo.do")
    Observable<BaseModel> shouHuo( @Query("mergeOrderNo") String merchantID
    );

    /**
     *删除大单
     * */
    @GET("goodsHome/deleteOrderByMergeOrderNo.do")
    Observable<BaseModel> delOrder( @Query("mergeOrderNo") String merchantID
    );


    /**
     * 大单 以分单形式展示
     */
    @FormUrlEncoded
    @POST("goodsHome/findMergeOrderList.do")
    Observable<AbsBaseModel<MergeOrderListContentModel>> findOrderList(@Field("buyerOrSeller") int buyerOrSeller,
                                                                              @Field("state") Integer state,
                                                                              @Field("saleType") Integer saleType,
                                                                               @Field("keyword") String keyword,
                                                                              @Field("page") int page,
                                                                              @Field("startTime") String startTime,
                                                                              @Field("endTime") String endTime
    );



    /**
     * The argument named mergeOrderNo is sent under the key mergeFreightCalculationOrderNo.
     * buyerOrSeller is an int and always sent, so the caller must pick one side on every call.
     */
    @GET("goodsHome/findOrderDetailByMergeOrderNo.do")
    Observable<AbsBaseModel<MergeShoppingValueModel>> findOrderDetailByMergeOrderNo(@Query("buyerOrSeller") int buyerOrSeller,
                                                                           @Query("mergeFreightCalculationOrderNo") String mergeOrderNo
                    );

    /**
     * This reply is wrapped in AbsNewBaseModel rather than AbsBaseModel, so code that reads the
     * result must use that wrapper's accessors.
     */
    @GET("goodsHome/cancelMergeOrder.do")
    Observable<AbsNewBaseModel<String>> cancelMergeOrder(@Query("mergeOrderNo") String mergeOrderNo
    );


    /**
     * 商品上下架
     *
     * @param goodsID   商品详情ID(逗号分隔)
     * @return
     */
    @GET("combinedSales/outGoods.do")
    Observable<BaseModel> outGoods(@Query("commodityDetailsKeyIDs") String goodsID,
                                   @Query("state") int state
    );


    /**
     * Same path as payWeikuanWx, with the content read as a String. The argument named
     * mergeWeikuanOrderNo goes out under the key mergeOrderNo, and the POST body is empty.
     */
    @POST("yuShou/payWeiKuan.do")
    Observable<AbsBaseModel<String>> payWeikuanZfb(@Query("payType") String payType, @Query("mergeOrderNo") String mergeWeikuanOrderNo);
    /**
     * Twin of payWeikuanZfb that parses the content as WXpayContentModel; the caller chooses
     * between them by the payType it sends.
     */
    @POST("yuShou/payWeiKuan.do")
    Observable<AbsBaseModel<WXpayContentModel>> payWeikuanWx(@Query("payType") String payType, @Query("mergeOrderNo") String mergeWeikuanOrderNo);

    /**
     * userID and keyID are ints and always in the query; the reply is the shared BaseModel.
     */
    @GET("quanZi/favour.do")
    Observable<BaseModel> like_thedynamic(@Query("userID") int userID, @Query("keyID") int keyID);

    /**
     * Publishes through a GET with every value, including the text and image list, in the URL. The
     * doubles go out through Retrofit's default toString conversion, so a latitude of 30 is sent
     * as "30.0".
     */
    @GET("quanZi/add.do")
    Observable<BaseModel> releaseTheDynamic(@Query("userID") int userID,
                                            @Query("orderNo") String orderNo,
                                            @Query("merchantID") int merchantID,
                                            @Query("goodsID") int goodsID,
                                            @Query("speakContent") String speakContent,
                                            @Query("speakImg") String speakImg,
                                            @Query("longitude") double longitude,
                                            @Query("latitude") double latitude

    );



    /**
     * 商品评论列表
     * @return
     */
    @GET("goodsHome/getReviewListPlus.do")
    Observable<AbsBaseModel<List<ReviewListContentReviewModel>>> getReviewListPlus(
            @Query("commodityDetailsKeyID") int goodID,
            @Query("saleType") String saleType,
            @Query("commentType") Integer commentType,
            @Query("hasRecomment")  int hasRecomment,
            @Query("hasPicture") int hasPicture,
            @Query("hasAdd") int hasAdd,
            @Query("order") String order,
            @Query("sort") String sort,
            @Query("pageSize") int pageSize,
            @Query("page") int page
    );


    /**
     * The content is a list of the nested MultiSpecificationBean type from
     * CommodityContentGroupModel, the same type saveGoodsMultiSpecificationInfo and
     * getGoodsMultiSpecificationInfo return, so a caller can reuse one mapping for all three.
     */
    @GET("goodsMultiSpecification/getTemplateInfoList.do")
    Observable<AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>>> getTemplateInfoList(
            @Query("saleType") int saleType,
            @Query("pageSize") int pageSize,
            @Query("page") int page

    );




    /**
     * @param tag
     * @return
     */
    @GET("goodsMultiSpecification/getSupermarketDockingList.do")
    Observable<SupermarketModel> getSupermarketDockingList(
            @Query("tag") int tag,
            @Query("sort") String sort,
            @Query("order") String order,
            @Query("saleType") int saleType,
            @Query("keyword") String keyword,
            @Query("subTypeIds") String subTypeIds,
            @Query("pageSize") int pageSize,
            @Query("page") int page
    );


    /* 订单评论列表
     */
    @GET("goodsHome/getReviewDetailsByMergeOrderNo.do")
    Observable<AbsBaseModel<HashMap<String,List<EvaluteContentModel>>>> getReviewDetailsByMergeOrderNo(
            @Query("mergeOrderNo") String mergeOrderNO
    );

    /**
     * 通过商户ID获取商户信息
     */

    @GET("merchant/getMerchant.do")
    Observable<MerchantModel> getMerchantInfos(@Query("merchantID") int merchantID);


    /**
     * One int shoppingTag picks the cart to clear, and it is always sent.
     */
    @GET("v1/goodsHome/oneButtonClearShoppingCart.do")
    Observable<BaseModel> oneButtonClearShoppingCart(@Query("shoppingTag") int shoppingTag);


    /**
     * The absolute URL overrides the base URL. HEAD replies must be declared Void, and wrapping
     * them in Response means, with the RxJava adapter, that any HTTP status, including 404 or 500,
     * arrives through onNext. Only failures to get a reply at all reach onError, so any emission
     * shows the network answered.
     */
    @HEAD("https://www.baidu.com")
    Observable<Response<Void>> testNetwork();

    @HEAD()
    @Deprecated
    Observable<Response<Void>> getHeader(@Url String url);


    /**
     * deviceID is sent under the key deviceId, so the key's case differs from the Java name. type,
     * page and pageSize are ints and always present.
     */
    @GET("airag/deviceData.do")
    Observable<AbsBaseModel<List<AiragDeviceContent>>> airagData(
            @Query("deviceId") String deviceID,
            @Query("type") int type,
            @Query("page") int page, @Query("pageSize") int pageSize


    );

    @GET
    @Streaming
    Call<ResponseBody> downloadStream(@Url String url);




    /**
     * The content is read as a loose Map of String to Object. No model class fixes the keys or
     * value types, so callers must check each entry's type before casting.
     */
    @FormUrlEncoded
    @POST("other/convertDeepLinking.do")
    Observable<AbsBaseModel<Map<String,Object>>> convertDeepLinking(@Field("deepLink") String deepLink);

    /**
     * The absolute URL ignores the base URL, and the reply uses ResponseModel from another
     * package, not the AbsBaseModel wrappers used elsewhere, so its result and error fields must
     * be read through that class.
     */
    @GET("https://api.shop-service.example/2fa")
    Observable<ResponseModel<List<Fa2Model>>> fa2();

    /**
     * Another absolute URL outside the base URL. latitude and longitude are boxed Doubles, so
     * passing null drops them; a caller can send only location, or coordinates without it.
     */
    @GET("https://api.shop-service.example/weather/weatherkit/v1/weather")
    Observable<ResponseModel<WeatherKitModel>> weatherKitWeather(@Query("latitude") Double latitude,
                                                                 @Query("longitude") Double longitude,
                                                                 @Query("location") String locationString);


    /**
     * fetchType is an int and always sent; the reply type matches getMyTopeList.
     */
    @GET("merchant/getGoodsTypeList.do")
    Observable<GoodsTypeListModel> getGoodsTypeList(
            @Query("fetchType") int fetchType
    );



    //某个商家某个客户的流水
    @GET("user/getJiFenLog.do")
    Observable<JifenDetailBuyerModel> getBuyerDetail(@Query("userID") int userID, @Query("state") int state, @Query("page") int page);

    //分类信息
    @GET("merchant/getGoodsTypeByParent.do")
    Observable<GoodsSystemModel> getGoodsSystemType(@Query("isNotTypeIDs") String isNotTypeIDs, @Query("parent") String parent, @Query("filterEmpty") boolean filterEmpty);

    /**
     * Sends the first nine form keys of findGoodsInfoListByType, without paging or the extra
     * filters. The reply is GoodsSystemModel, the type getGoodsSystemType returns.
     */
    @FormUrlEncoded
    @POST("goodsHome/findCategoryByKeyword.do")
    Observable<GoodsSystemModel> findCategoryByKeyword(@Field("typeID") int typeID,
                                                       @Field("merchantId") int merchantId,
                                                       @Field("activityTag") int activityTag,
                                                       @Field("sort") String sort,
                                                       @Field("saleType") int saleType,
                                                       @Field("keyword") String keyword,
                                                       @Field("subTypeIds") String subTypeIds,
                                                       @Field("subDIYTypeIds") String subDIYTypeIds,
                                                       @Field("order") String order);

    /**
     * The first argument is sent as pageSize and the second as page, so getInvalidMyCart(20, 1)
     * asks for page 1 with 20 rows.
     */
    @GET("goodsHome/getInvaildMyCart.do")

    Observable<InvalidMyCartModel> getInvalidMyCart(@Query("pageSize") int id, @Query("page") int id2);

    //    用户点击了仅查看时调用此接口
    @GET("user/lookSystemNews.do")
    Observable<BaseModel> lookSystemNews(@Query("msgType") int msgType);

    /**
     * The argument named id is sent as userID and is a String, so a null omits it; page is an int
     * and always sent.
     */
    @GET("quanZi/getAllQuanZiSpeakList.do")
    Observable<TheDynamicModel> getTheDynamic(@Query("userID") String id, @Query("page") int page);


    /**
     * 添加或修改运费模板
     * @param templateInfoJson 模板信息 json
     */
    @FormUrlEncoded
    @POST("freightManagement/saveTemplateInfo.do")
    Observable<NewBaseModel> saveTemplateInfo(@Field("templateInfoJson") String templateInfoJson);

    /**
     * Parameterless GET; the content is a list of ExpressTemplateModel inside AbsNewBaseModel.
     */
    @GET("freightManagement/getFreightManagementList.do")
    Observable<AbsNewBaseModel<List<ExpressTemplateModel>>> getFreightManagementList();


    /**
     * Returns one ExpressTemplateModel for the given key; the key is an int and always present.
     */
    @GET("freightManagement/getFreightManagementDetailInfo.do")
    Observable<AbsNewBaseModel<ExpressTemplateModel>> getFreightManagementDetailInfo(
            @Query("freightManagementKeyId") int freightManagementKeyId
    );



    // 判断模版名称是否重复
    @GET("freightManagement/checkTemplateName.do")
    Observable<AbsNewBaseModel<String>> checkTemplateName(@Query("templateName") String templateName,
                                                          @Query("freightManagementKeyId") Integer freightManagementKeyId
        );
    /**
     * Posts a single form field holding all the key ids the caller has joined into one String. The
     * reply content is a String inside AbsNewBaseModel.
     */
    @FormUrlEncoded
    @POST("freightManagement/deleteTemplate.do")  //----删除运费模版
    Observable<AbsNewBaseModel<String>> deleteTemplate(
            @Field("freightManagementKeyIds") String deleteTemplates   //删除的keyId拼接的字符串
            );
    /**
     * The reply is keyed by Integer, so the converter must turn each JSON object key into an
     * Integer; a key that is not a number fails the parse and the Observable ends with an error.
     */
    @FormUrlEncoded
    @POST("freightManagement/getGoodsShippingInfo.do")
    Observable<AbsNewBaseModel<HashMap<Integer, FreightInfoModel>>>  getGoodsShippingInfo(
    @Field("postGoodsShippingModelString") String postGoodsShippingModelString);

    /**
     * All four values are ints and always sent; the reply is SpecificationInfoList.
     */
    @GET("goodsMultiSpecification/getSpecificationInfoListByCommodityDetailsKeyID.do")
    Observable<SpecificationInfoList> getSpecificationInfoListByCommodityDetailsKeyID(@Query("commodityDetailsKeyID") int commodityDetailsKeyID,
                                                                                      @Query("tag") int tag,
                                                                                      @Query("pageSize") int pageSize,
                                                                                      @Query("page") int page);
    //  同步数据
    @FormUrlEncoded
    @POST("goodsMultiSpecification/synchronizeData.do")
    Observable<BaseModel> synchronizeData(@FieldMap Map<String,String> keyID
    );

    // 保存规格
    @FormUrlEncoded
    @POST("goodsMultiSpecification/saveGoodsMultiSpecificationInfo.do")
    Observable<AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>>  saveGoodsMultiSpecificationInfo(
            @FieldMap Map<String,String> keyIDs);
    /**
     * Shares the path of the deprecated saveDetailsInfoWithId but takes a free-form map. Retrofit
     * throws IllegalArgumentException before sending if the map, any key or any value is null, so
     * callers must strip nulls first.
     */
    @FormUrlEncoded
    @POST("commodityDetails/saveCommodityDetailsInfo.do")
    Observable<BaseModel> saveCommodityDetailsInfo(
                                                   @FieldMap Map<String,String> keyIDs);

    /**
     * Same FieldMap rule as the method above: no null map, key or value. The reply is parsed into
     * SaveDraftModel.
     */
    @FormUrlEncoded
    @POST("commodityDetails/saveDraft.do")
    Observable<SaveDraftModel> saveDraft(
            @FieldMap Map<String,String> keyIDs
    );


    /**
     * Parameterless GET whose content is a single String.
     */
    @GET("other/lastEmoji.do")
    Observable<AbsBaseModel<String>> lastEmoji(
    );

    /**
     * Both keys are Strings in the query; a null omits that key. The reply content is
     * YcDeviceData.
     */
    @GET("ycdata/device.do")                     //获取数据
    Observable<AbsBaseModel<YcDeviceData>> ycDevice(
            @Query("ycProductKey") String ycProductKey,
            @Query("ycDeviceSn") String ycDeviceSn
    );


    /**
     *@description 取消订单
     */
    @POST("goodsHome/cancelOrder.do")
    @Deprecated
    Observable<BaseModel> cancleOrder(@Query("userID") int userID,
                                      @Query("keyID") String keyID,
                                      @Query("orderNo")String orderNO
                    );


    /**
     * A GET that creates an entry with six query values. merchantID is an int and always sent; the
     * five Strings, including sort and isShow, drop out when null.
     */
    @GET("goods/addMType.do")
    Observable<AddCustomModel> addCustomType(@Query("merchantID") int merchantID,
                                             @Query("typeID") String typeID,
                                             @Query("parent") String parent,
                                             @Query("name") String name,
                                             @Query("sort") String sort,
                                             @Query("isShow") String isShow);

    /**
     * Parameterless GET returning GroupUserInfoModel, the same type as scanCodeAddGroup and the
     * group user lists.
     */
    @GET("agency/addGroup.do")
    Observable<GroupUserInfoModel> addGroup();

    /**
     * Form-encoded, with all four values ints, so every key is always in the body.
     */
    @FormUrlEncoded
    @POST("goodsHome/addOrder.do")
    Observable<BaseModel> addOrder(@Field("goodsID") int goodsID,
                                   @Field("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID,
                                   @Field("digit") int digit,
                                   @Field("shoppingTag") int shoppingTag);

    /**
     * taskType is an int; the two Strings ride in the URL of this POST.
     */
    @POST("selfShop/addSelfShopTask.do")
    Observable<BaseModel> addSelfShopTask(@Query("beInformUserIdTim") String beInformUserIdTim,
                                          @Query("taskType") int taskType,
                                          @Query("content") String content);

    /**
     * tag is an int; orderNo, issueDescription and uploadVoucherImg are query values in the URL of
     * this POST.
     */
    @POST("goodsHome/saveAfterSaleInfo.do")
    Observable<BaseModel> addShouhouInfos(@Query("tag") int tag,
                                          @Query("orderNo") String orderNo,
                                          @Query("issueDescription") String issueDescription,
                                          @Query("uploadVoucherImg") String uploadVoucherImg);

    /**
     * The form keys are capitalized GroupId and MemberList, so they do not match the Java names;
     * memberList is one String the caller composes.
     */
    @FormUrlEncoded
    @POST("tim/addGroup.do")
    Observable<BaseModel> addTIMGroup(@Field("GroupId") String groupId, @Field("MemberList") String memberList);

    /**
     * The payment password travels in the form body, not in the URL query.
     */
    @FormUrlEncoded
    @POST("agency/agentWithdrawal.do")
    Observable<BaseModel> agentWithdrawal(@Field("payPwd") String payPwd, @Query("payType") String payType);

    /**
     * Eight form fields, all Strings and each dropped when null. The reply type matches
     * getAgencyInfo.
     */
    @FormUrlEncoded
    @POST("auth/authAgency.do")
    Observable<AgencyInfoModel> authAgency(@Field("agencyName") String agencyName,
                                           @Field("idNumber") String idNumber,
                                           @Field("idPicture") String idPicture,
                                           @Field("province") String province,
                                           @Field("city") String city,
                                           @Field("area") String area,
                                           @Field("address") String address,
                                           @Field("agencyPhone") String agencyPhone);

    /**
     * Same path and fields as authAgencyPayZfb; the content here is parsed as WXpayContentModel.
     */
    @FormUrlEncoded
    @POST("auth/authAgencyPay.do")
    Observable<AbsBaseModel<WXpayContentModel>> authAgencyPayWx(@Field("orderNo") String orderNo, @Field("payType") String payType);

    /**
     * Twin of authAgencyPayWx that reads the content as a String.
     */
    @FormUrlEncoded
    @POST("auth/authAgencyPay.do")
    Observable<AbsBaseModel<String>> authAgencyPayZfb(@Field("orderNo") String orderNo, @Field("payType") String payType);

    /**
     * POST with no parameters, so the body is empty.
     */
    @POST("auth/authDingChuang.do")
    Observable<BaseModel> authDingchuang();

    /**
     * Four String form fields; a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("auth/authShiDiKaoCha.do")
    Observable<BaseModel> authShidikaocha(@Field("contacts") String contacts,
                                          @Field("phone") String phone,
                                          @Field("companyName") String companyName,
                                          @Field("address") String address);

    /**
     * Twelve String form fields, with longitude and latitude as text that the caller formats. Any
     * null field is absent from the body.
     */
    @FormUrlEncoded
    @POST("auth/authShiMing.do")
    Observable<BaseModel> authShiming(@Field("xingMing_CompanyName") String xingMing_CompanyName,
                                      @Field("zhengJianNo") String zhengJianNo,
                                      @Field("zhengJianImg") String zhengJianImg,
                                      @Field("shopName") String shopName,
                                      @Field("phone") String phone,
                                      @Field("address") String address,
                                      @Field("longitude") String longitude,
                                      @Field("latitude") String latitude,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("area") String area,
                                      @Field("logoUrl") String logoUrl);

    /**
     * Five String form fields; nulls are omitted.
     */
    @FormUrlEncoded
    @POST("auth/authTeacher.do")
    Observable<BaseModel> authTeacher(@Field("xingMing_CompanyName") String xingMing_CompanyName,
                                      @Field("phone") String phone,
                                      @Field("zhengJianImg") String zhengJianImg,
                                      @Field("otherImg") String otherImg,
                                      @Field("address") String address);

    /**
     * Five String form fields; nulls are omitted.
     */
    @FormUrlEncoded
    @POST("auth/authYaoYue.do")
    Observable<BaseModel> authYaoyue(@Field("xingMing_CompanyName") String xingMing_CompanyName,
                                     @Field("address") String address,
                                     @Field("phone") String phone,
                                     @Field("userQQ") String userQQ,
                                     @Field("userWeiXin") String userWeiXin);

    /**
     * authType is a String here, so the caller sends it as text; nulls are omitted.
     */
    @FormUrlEncoded
    @POST("auth/authZhengJian.do")
    Observable<BaseModel> authZhengjian(@Field("companyName") String companyName,
                                        @Field("zhengJianNo") String zhengJianNo,
                                        @Field("yingYeZhiZhaoImg") String yingYeZhiZhaoImg,
                                        @Field("otherZhengJianImg") String otherZhengJianImg,
                                        @Field("authType") String authType);

    /**
     * Three image fields as Strings; any null one is left out.
     */
    @FormUrlEncoded
    @POST("auth/authZhengXin.do")
    Observable<BaseModel> authZhengxin(@Field("userZhengXinImg") String userZhengXinImg,
                                       @Field("companyZhengXinImg") String companyZhengXinImg,
                                       @Field("otherZhengJianImg") String otherZhengJianImg);

    /**
     * Both ints are always sent in the URL of this POST.
     */
    @POST("juBao/cancelJuBao.do")
    Observable<BaseModel> cancel_jubao(@Query("userID") int userID, @Query("keyID") int keyID);

    /**
     * The payment password travels in the form body.
     */
    @FormUrlEncoded
    @POST("xc/cashWithdrawal.do")
    Observable<BaseModel> cashWithdrawal(@Field("payPwd") String payPwd, @Query("amount") String amount, @Query("payType") String payType);

    /**
     * The content is a boxed Boolean, so if the reply lacks it the caller may get null and must
     * not unbox blindly.
     */
    @GET("user/checkUserIsExistPaypwd.do")
    Observable<AbsBaseModel<Boolean>> checkUserIsExistPaypwd();

    /**
     * Both values are form fields; a null SMSCode is omitted from the body.
     */
    @FormUrlEncoded
    @POST("user/checkoutSMSCode.do")
    Observable<AbsBaseModel<String>> checkoutSMSCode(@Field("userPhone") String userPhone, @Field("SMSCode") String SMSCode);

    @GET("user/userEsc.do")
    Observable<BaseModel> clearDevideToken(@Header("token") String token, @Query("tag") int tag);

    /**
     * merchantID is an int and typeID a String, both in the query.
     */
    @GET("goods/delMType.do")
    Observable<BaseModel> delCustomType(@Query("merchantID") int merchantID, @Query("typeID") String typeID);

    /**
     * Streams the body without buffering it, and wraps it in Response, so error statuses arrive
     * through onNext. The subscriber must read and close the ResponseBody itself.
     */
    @Deprecated
    @GET
    @Streaming
    Observable<Response<ResponseBody>> download(@Url String url);

    /**
     * Overload of the editGoodsState above, which goes to goods/outGoods.do. This one takes a
     * single int goodsID and posts to goods/editGoodsState.do; Java picks the overload by whether
     * the third argument is a String or an int.
     */
    @GET("goods/editGoodsState.do")
    Observable<BaseModel> editGoodsState(@Query("userID") int userID,
                                         @Query("merchantID") int merchantID,
                                         @Query("goodsID") int goodsID,
                                         @Query("state") int state);

    /**
     * One form field; the reply content is a String.
     */
    @FormUrlEncoded
    @POST("merchant/editNotice.do")
    Observable<AbsBaseModel<String>> editNotice(@Field("notice") String notice);

    /**
     * Both Strings ride in the URL of this POST; either can be null to omit it.
     */
    @POST("merchant/editShopOnlineTime.do")
    Observable<BaseModel> editShopOnlineTime(@Query("onlineString") String onlineString, @Query("onlineDiyString") String onlineDiyString);

    /**
     * Same query keys as idCollectDingchuang but a different path, and the reply content is a
     * String.
     */
    @GET("eduDingChuang/followSuyuanRoom.do")
    Observable<AbsBaseModel<String>> followSuyuanRoom(@Query("dingChuangID") int dingChuangID, @Query("delFlag") int delFlag);

    /**
     * keyIDs is one String of ids in the form body.
     */
    @FormUrlEncoded
    @POST("user/delFootMark.do")
    Observable<BaseModel> footDeleteAllType(@Field("keyIDs") String keyIDs);

    /**
     * Sends content as a form field; the reply is the shared BaseModel.
     */
    @FormUrlEncoded
    @POST("qrCode/generateQRCode.do")
    Observable<BaseModel> generateQRCode(@Field("content") String content);

    /**
     * POST with imcode in the URL; the reply type is IMCodeModel, the same as getIMCode.
     */
    @POST("user/generateVisitorTimUser.do")
    Observable<IMCodeModel> generateVisitorTimUser(@Query("imcode") String imcode);

    /**
     * Parameterless GET parsed into ActivityPropertyModel.
     */
    @GET("commodityDetails/getActivityProperty.do")
    Observable<ActivityPropertyModel> getActivityProperty();

    /**
     * Parameterless; the reply type matches authAgency.
     */
    @GET("auth/getAgencyInfo.do")
    Observable<AgencyInfoModel> getAgencyInfo();

    /**
     * The four filters are boxed Integers or Strings and vanish when null, while page is an int
     * and always sent. For example, passing (null, 1, null, null, null, null, 2) sends only
     * agencyValid=1 and page=2.
     */
    @GET("agency/getAgencyOrderList.do")
    Observable<AgencyOrderModel> getAgencyOrderList(@Query("agencyState") Integer agencyState,
                                                    @Query("agencyValid") Integer agencyValid,
                                                    @Query("keyword") String keyword,
                                                    @Query("searchType") Integer searchType,
                                                    @Query("startTime") String startTime,
                                                    @Query("endTime") String endTime,
                                                    @Query("page") int page);

    /**
     * isRecommendedProducts and page are ints and always sent; a null keyword is omitted.
     */
    @GET("agency/getAgencyProductInfoList.do")
    Observable<AgencyProductInfoModel> getAgencyProductInfoList(@Query("isRecommendedProducts") int isRecommendedProducts,
                                                                @Query("keyword") String keyword,
                                                                @Query("page") int page);

    /**
     * Parameterless; the reply type matches saveOrUpdateAgencySpreadInfo.
     */
    @GET("agency/getAgencySpreadInfo.do")
    Observable<AgencySpreadInfoModel> getAgencySpreadInfo();

    /**
     * Parameterless GET whose reply is the shared BaseModel.
     */
    @GET("agency/getAgencyWithdrawalsLog.do")
    Observable<BaseModel> getAgencyWithdrawalsLog();

    /**
     * Form-encoded search. page and isSecondFloor are ints and always sent; the six Strings are
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("eduDingChuang/search.do")
    Observable<DingchuangListModel> getAllDingchuangList(@Field("isHaveSee") String isHaveSee,
                                                         @Field("codes") String codes,
                                                         @Field("typeID2s") String typeID2s,
                                                         @Field("keyword") String keyword,
                                                         @Field("order") String order,
                                                         @Field("sort") String sort,
                                                         @Field("page") int page,
                                                         @Field("isSecondFloor") int isSecondFloor);

    /**
     * userID is a String here, unlike most methods, and authType an int.
     */
    @GET("auth/getAuthDetails.do")
    Observable<AuthInfosModel> getAuthInfos(@Query("userID") String userID, @Query("authType") int authType);

    /**
     * Parameterless GET parsed into AuthResultModel.
     */
    @GET("auth/authResult.do")
    Observable<AuthResultModel> getAuthResult();

    /**
     * Parameterless GET; the reply is the shared BaseModel.
     */
    @GET("AppConfig/getBg.do")
    Observable<BaseModel> getBackground();

    /**
     * Both ints are always sent.
     */
    @GET("eduCourse/getCourseOrderList.do")
    Observable<CoursesOrderModel> getCoursesOrder(@Query("userID") int userID, @Query("page") int page);

    /**
     * parent is a String; a null omits it.
     */
    @GET("goods/getMType.do")
    Observable<GoodsCustomModel> getCustomType(@Query("parent") String parent);

    /**
     * ids is one String field and type an int; the content is a list of
     * DingchuangDetailContentModel.
     */
    @FormUrlEncoded
    @POST("eduDingChuang/getDescribeLiveStreamOnlineList.do")
    Observable<AbsBaseModel<List<DingchuangDetailContentModel>>> getDescribeLiveStreamOnlineList(@Field("ids") String ids,
                                                                                                @Field("type") int type);

    /**
     * The coordinates are doubles and always sent, using Retrofit's default toString form.
     */
    @GET("combinedSales/getDoubleCatState.do")
    Observable<DoubleCatStateModel> getDoubleCatState(@Query("commodityDetailsKeyID") int commodityDetailsKeyID,
                                                      @Query("longitude") double longitude,
                                                      @Query("latitude") double latitude);

    /**
     * Both ints are always in the query.
     */
    @GET("goodsHome/merchantTuanGouDetail.do")
    Observable<DtGroupModel> getDtGroup(@Query("merchantID") int merchantID, @Query("page") int page);

    /**
     * All three ints are always sent.
     */
    @GET("eduCourse/getCourseReviewList.do")
    Observable<EducoursesReviewListModel> getEducourseReviewList(@Query("courseID") int courseID,
                                                                 @Query("reviewResult") int reviewResult,
                                                                 @Query("page") int page);

    /**
     * Takes a single order number; the reply is EvaluteModel from the evalute package.
     */
    @Deprecated
    @GET("goodsHome/getOrderReviewDetails.do")
    Observable<EvaluteModel> getEvalute(@Query("orderNo") String orderNo);

    /**
     * Returns the nested MultiSpecificationBean for one key, the same type the save call returns.
     */
    @GET("goodsMultiSpecification/getGoodsMultiSpecificationInfo.do")
    Observable<AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>> getGoodsMultiSpecificationInfo(@Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID);

    /**
     * token goes into the query string as passed.
     */
    @GET("user/getGrabInfoByLastToken.do")
    Observable<GrabInfoByLastTokenModel> getGrabInfoByLastToken(@Query("token") String token);

    /**
     * keyID is an int and always sent.
     */
    @GET("tuanGou/getGroupBuyInfo.do")
    Observable<GroupInfoModel> getGroupBuyInfo(@Query("keyID") int keyID);

    /**
     * Parameterless; returns GroupUserInfoModel.
     */
    @GET("agency/getGroupUserInfoList.do")
    Observable<GroupUserInfoModel> getGroupUserInfoList();

    /**
     * groupUUID is a String query value; a null omits it.
     */
    @GET("agency/getGroupUserInfoListByGroupUUID.do")
    Observable<GroupUserInfoModel> getGroupUserInfoListByGroupUUID(@Query("groupUUID") String groupUUID);

    /**
     * Parameterless; the content is a list of HomeFlowModel.
     */
    @GET("homeFlow/getHomeFlow.do")
    Observable<AbsBaseModel<List<HomeFlowModel>>> getHomeFlow();

    /**
     * Parameterless; the reply type matches generateVisitorTimUser.
     */
    @GET("user/getIMCode.do")
    Observable<IMCodeModel> getIMCode();

    /**
     * Both paging ints are always sent.
     */
    @GET("agency/getInvitedUser.do")
    Observable<InvitedUserListModel> getInvitedUser(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Both ints are always sent; the reply is JuBaoModel.
     */
    @GET("juBao/getJuBaoList.do")
    Observable<JuBaoModel> getJuBaoData(@Query("userID") int userID, @Query("page") int page);

    /**
     * Parameterless GET parsed into LivingListModel.
     */
    @GET("eduDingChuang/getIsLiveList.do")
    Observable<LivingListModel> getLivingDingchuangList();

    /**
     * All three ints are always sent; the reply type matches getMonitoringDingchuangList.
     */
    @GET("user/getMerchantMonitoringList.do")
    Observable<MonitorListModels> getMerchantMonitorList(@Query("merchantID") int merchantID,
                                                         @Query("page") int page,
                                                         @Query("pageSize") int pageSize);

    /**
     * Parameterless GET parsed into MerchantMonitoringModel.
     */
    @GET("user/getMerchantMonitoring.do")
    Observable<MerchantMonitoringModel> getMerchantMonitoring();

    /**
     * page is an int and always sent; a null keyword is omitted.
     */
    @GET("user/getMonitoringList.do")
    Observable<MonitorListModels> getMonitoringDingchuangList(@Query("page") int page, @Query("keyword") String keyword);

    /**
     * Looks an order up by int keyID, whereas getOrderDetailsByOrderNo uses the String orderNo;
     * both return OrderDetailModel.
     */
    @GET("goodsHome/getShoppingOrderDetailsV1.do")
    Observable<OrderDetailModel> getOrderDetail_buyer(@Query("keyID") int keyID);

    /**
     * Order lookup by String number; a null orderNo omits the key.
     */
    @GET("goodsHome/getShoppingOrderDetailsByOrderNo.do")
    Observable<OrderDetailModel> getOrderDetailsByOrderNo(@Query("orderNo") String orderNo);

    /**
     * Parameterless GET parsed into ReportReasonModel.
     */
    @GET("juBao/getInformCategory.do")
    Observable<ReportReasonModel> getReportReason();

    /**
     * A POST whose only value is in the URL, so the body is empty.
     */
    @Deprecated
    @POST("goodsHome/getSeeWindowsInfo.do")
    Observable<DingchuangDetailModel> getSeeWindowsInfo(@Query("merchantID") int merchantID);

    /**
     * shouHouType is a String here, so a null drops it; page and tag are ints and always sent.
     */
    @GET("goodsHome/findAfterSaleList.do")
    Observable<OrderListModel> getShouhouList_buyer(@Query("shouHouType") String shouHouType,
                                                    @Query("page") int page,
                                                    @Query("tag") int tag);

    /**
     * Same path as getMerchantInfos, but it also sends userID and parses the reply into UserBean
     * instead of MerchantModel.
     */
    @GET("merchant/getMerchant.do")
    Observable<UserBean> getStoreInfo(@Query("userID") int userID, @Query("merchantID") int merchantID);

    /**
     * searchType is an int; the content is a list of SuyuanAreaListModel.
     */
    @GET("address/getSuyuanAreaList.do")
    Observable<AbsBaseModel<List<SuyuanAreaListModel>>> getSuyuanAreaList(@Query("searchType") int searchType);

    /**
     * userID is sent as a String, so a null omits it.
     */
    @GET("user/getTimUserByUserID.do")
    Observable<TimUserByUserIDModel> getTimUserByUserID(@Query("userID") String userID);

    /**
     * page is an int and always sent.
     */
    @GET("tuanGou/getGroupBuyList.do")
    Observable<TuangouModel> getTuagou(@Query("page") int page);

    /**
     * All three ints are always sent; the reply type matches xcHeadline.
     */
    @GET("xc/getTwoFloor.do")
    Observable<EinsteinContentListModel> getTwoFloor(@Query("commodityKeyID") int commodityKeyID,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("page") int page);

    /**
     * Both ints are always sent; the reply reuses OrderDetailModel.
     */
    @Deprecated
    @GET("tuanGou/getGroupBuyDetalis.do")
    Observable<OrderDetailModel> getUnGroupOrderDetail(@Query("groupBuyDetailsKeyID") int groupBuyDetailsKeyID, @Query("tag") int tag);

    /**
     * userIDs is one String holding every id, as the caller builds it.
     */
    @GET("user/getUsersData.do")
    Observable<ChatUserDataModel> getUserData(@Query("userIDs") String userIDs);

    /**
     * agencyUUID is a String; a null omits it.
     */
    @GET("agency/getUserInfoByAgencyUUID.do")
    Observable<GetAgencyInfoModel> getUserInfoByAgencyUUID(@Query("agencyUUID") String agencyUUID);

    /**
     * userID is an int; the reply is parsed into UserBean.
     */
    @GET("merchant/getMerchantByUserID.do")
    Observable<UserBean> getUserWithUserID(@Query("userID") int userID);

    /**
     * orderNo is a String and page an int.
     */
    @GET("goods/getAfterSaleDetailsList.do")
    Observable<XieshangModel> getXieShangDetial(@Query("orderNo") String orderNo, @Query("page") int page);

    /**
     * Both ints are always sent; the reply is the shared BaseModel.
     */
    @GET("combinedSales/goodsCollect.do")
    Observable<BaseModel> goodsCollect(@Query("commodityDetailsKeyID") int commodityDetailsKeyID, @Query("delFlag") int delFlag);

    /**
     * Parameterless; the content is a HomeProfileModel.
     */
    @GET("homeFlow/homeProfile.do")
    Observable<AbsBaseModel<HomeProfileModel>> homeProfile();

    /**
     * Both ints are always sent; windowName rides in the URL of this POST.
     */
    @POST("eduCourse/inviteLive.do")
    Observable<BaseModel> inviteLive(@Query("beInviteLiveUserId") int beInviteLiveUserId,
                                     @Query("seeWindowID") int seeWindowID,
                                     @Query("windowName") String windowName);

    /**
     * keyID and isSureAftermarket are ints and always sent; a null mRemark is omitted.
     */
    @GET("goods/modifyOrderInfo.do")
    Observable<BaseModel> modifyOrderinfo(@Query("keyID") int keyID,
                                          @Query("isSureAftermarket") int isSureAftermarket,
                                          @Query("mRemark") String mRemark);

    /**
     * Both ints are always sent, so the caller must pass its own version number.
     */
    @GET("newVersionUpdate/newVersionUpdate.do")
    Observable<NewVersionUpdateModel> newVersionUpdate(@Query("versionNo") int versionNo, @Query("tag") int tag);

    /**
     * All four ints are always sent; the content is SuyuanSecondFloorModel.
     */
    @GET("eduDingChuang/nostalgiaArticles.do")
    Observable<AbsBaseModel<SuyuanSecondFloorModel>> nostalgiaArticles(@Query("merchantID") int merchantID,
                                                                       @Query("keyID") int keyID,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("page") int page);

    /**
     * Same path and query as payAuth_zfb; the content is parsed as WXpayContentModel.
     */
    @POST("auth/authPay.do")
    Observable<AbsBaseModel<WXpayContentModel>> payAuth_wx(@Query("userID") String userID, @Query("authType") int authType, @Query("payType") String payType);

    /**
     * Twin of payAuth_wx that reads the content as a String.
     */
    @POST("auth/authPay.do")
    Observable<AbsBaseModel<String>> payAuth_zfb(@Query("userID") String userID, @Query("authType") int authType, @Query("payType") String payType);

    /**
     * Same path as payCartOrderZfb; the content is WXpayContentModel, and both values are in the
     * URL of this POST.
     */
    @POST("orderPay/payCartOrder.do")
    Observable<AbsBaseModel<WXpayContentModel>> payCartOrderWx(@Query("payType") String payType, @Query("unionOrderNo") String unionOrderNo);

    /**
     * Twin of payCartOrderWx that reads the content as a String.
     */
    @POST("orderPay/payCartOrder.do")
    Observable<AbsBaseModel<String>> payCartOrderZfb(@Query("payType") String payType, @Query("unionOrderNo") String unionOrderNo);

    /**
     * Same path and query as payCourse_zfb; userID, courseID and buyType are ints and always sent.
     */
    @POST("coursePay/pay.do")
    Observable<AbsBaseModel<WXpayContentModel>> payCourse_wx(@Query("userID") int userID,
                                                             @Query("courseID") int courseID,
                                                             @Query("buyType") int buyType,
                                                             @Query("payType") String payType);

    /**
     * Twin of payCourse_wx that parses the content as a String.
     */
    @POST("coursePay/pay.do")
    Observable<AbsBaseModel<String>> payCourse_zfb(@Query("userID") int userID,
                                                   @Query("courseID") int courseID,
                                                   @Query("buyType") int buyType,
                                                   @Query("payType") String payType);

    /**
     * Form twin of payEinsteinZfb with the content parsed as WXpayContentModel.
     */
    @FormUrlEncoded
    @POST("xc/zhifu.do")
    Observable<AbsBaseModel<WXpayContentModel>> payEinsteinWx(@Field("orderNo") String orderNo, @Field("payType") String payType);

    /**
     * Same form fields and path as payEinsteinWx; the content is a String.
     */
    @FormUrlEncoded
    @POST("xc/zhifu.do")
    Observable<AbsBaseModel<String>> payEinsteinZfb(@Field("orderNo") String orderNo, @Field("payType") String payType);

    /**
     * Same path as payOrderZfb; both values are query parameters on a POST with an empty body.
     */
    @POST("orderPay/orderPay.do")
    Observable<AbsBaseModel<WXpayContentModel>> payOrderWx(@Query("payType") String payType, @Query("mergeOrderNo") String mergeOrderNo);

    /**
     * Twin of payOrderWx that reads the content as a String.
     */
    @POST("orderPay/orderPay.do")
    Observable<AbsBaseModel<String>> payOrderZfb(@Query("payType") String payType, @Query("mergeOrderNo") String mergeOrderNo);

    /**
     * Form twin of payRewardZfb with the content parsed as WXpayContentModel.
     */
    @FormUrlEncoded
    @POST("xc/rewardPay.do")
    Observable<AbsBaseModel<WXpayContentModel>> payRewardWx(@Field("orderNo") String orderNo, @Field("payType") String payType);

    /**
     * Same fields and path as payRewardWx; the content is a String.
     */
    @FormUrlEncoded
    @POST("xc/rewardPay.do")
    Observable<AbsBaseModel<String>> payRewardZfb(@Field("orderNo") String orderNo, @Field("payType") String payType);

    /**
     * A GET twin of payTuangroupZfb with the content parsed as WXpayContentModel.
     */
    @GET("tuanGou/groupBuyPay.do")
    Observable<AbsBaseModel<WXpayContentModel>> payTuangroupWx(@Query("orderNo") String orderNo, @Query("payType") String payType);

    /**
     * Twin of payTuangroupWx that reads the content as a String.
     */
    @GET("tuanGou/groupBuyPay.do")
    Observable<AbsBaseModel<String>> payTuangroupZfb(@Query("orderNo") String orderNo, @Query("payType") String payType);

    /**
     * Joins an existing group purchase. digit is a String here but an int in postOrderStartGroup,
     * and only this method sends tuanGouKeyID. The three ints are always present.
     */
    @GET("tuanGou/canYuTuanGou.do")
    Observable<TuangouOrderModel> postOrderJoinGroup(@Query("userID") int userID,
                                                     @Query("goodsID") String goodsID,
                                                     @Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID,
                                                     @Query("addressID") String addressID,
                                                     @Query("userLiuYan") String userLiuYan,
                                                     @Query("digit") String digit,
                                                     @Query("tuanGouKeyID") String tuanGouKeyID,
                                                     @Query("merchantID") int merchantID,
                                                     @Query("agencyUUID") String agencyUUID,
                                                     @Query("status") int status);

    /**
     * Starts a group purchase. It takes the same values as postOrderJoinGroup, minus tuanGouKeyID
     * and with digit as an int, so every digit is sent.
     */
    @GET("tuanGou/startTuanGou.do")
    Observable<TuangouOrderModel> postOrderStartGroup(@Query("userID") int userID,
                                                      @Query("goodsID") String goodsID,
                                                      @Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID,
                                                      @Query("addressID") String addressID,
                                                      @Query("userLiuYan") String userLiuYan,
                                                      @Query("digit") int digit,
                                                      @Query("merchantID") int merchantID,
                                                      @Query("agencyUUID") String agencyUUID,
                                                      @Query("status") int status);

    /**
     * Older form of postOrderJoinGroup on the same path, without goodsMultiSpecificationKeyID,
     * agencyUUID or status.
     */
    @Deprecated
    @GET("tuanGou/canYuTuanGou.do")
    Observable<TuangouOrderModel> postOrder_Cantuan_(@Query("userID") int userID,
                                                     @Query("goodsID") String goodsID,
                                                     @Query("addressID") String addressID,
                                                     @Query("userLiuYan") String userLiuYan,
                                                     @Query("digit") String digit,
                                                     @Query("tuanGouKeyID") String tuanGouKeyID,
                                                     @Query("merchantID") int merchantID);

    /**
     * Older form of postOrderStartGroup on the same path, without the specification key,
     * agencyUUID or status.
     */
    @Deprecated
    @GET("tuanGou/startTuanGou.do")
    Observable<TuangouOrderModel> postOrder_StartPintuan(@Query("userID") int userID,
                                                         @Query("goodsID") String goodsID,
                                                         @Query("addressID") String addressID,
                                                         @Query("userLiuYan") String userLiuYan,
                                                         @Query("digit") int digit,
                                                         @Query("merchantID") int merchantID);

    /**
     * Four String form fields; entityList is one String the caller builds. The content is
     * PostOrdersModel, the same type submitOrders returns.
     */
    @FormUrlEncoded
    @POST("goodsHome/postOrders.do")
    Observable<AbsBaseModel<PostOrdersModel>> postOrders(@Field("addressID") String addressID,
                                                         @Field("isUseJiFen") String isUseJiFen,
                                                         @Field("entityList") String entityList,
                                                         @Field("agencyUUID") String agencyUUID);

    /**
     * Seven form fields. toUserID, refTypeID, refKeyID and causeType are ints and always sent; the
     * Strings are dropped when null.
     */
    @FormUrlEncoded
    @POST("juBao/addJuBao.do")
    Observable<BaseModel> report(@Field("toUserID") int toUserID,
                                 @Field("content") String content,
                                 @Field("refTypeID") int refTypeID,
                                 @Field("refKeyID") int refKeyID,
                                 @Field("refStrID") String refStrID,
                                 @Field("uploadVoucherImg") String uploadVoucherImg,
                                 @Field("causeType") int causeType);

    /**
     * Parameterless; the content is RewardBalanceList.
     */
    @GET("xc/balanceList.do")
    Observable<AbsBaseModel<RewardBalanceList>> rewardBalanceList();

    /**
     * Three String form fields; the reply type matches getAgencySpreadInfo.
     */
    @FormUrlEncoded
    @POST("agency/saveOrUpdateAgencySpreadInfo.do")
    Observable<AgencySpreadInfoModel> saveOrUpdateAgencySpreadInfo(@Field("imageOne") String imageOne,
                                                                   @Field("imageTwo") String imageTwo,
                                                                   @Field("string") String string);

    /**
     * groupUUID is a String query value; the reply is GroupUserInfoModel.
     */
    @GET("agency/scanCodeAddGroup.do")
    Observable<GroupUserInfoModel> scanCodeAddGroup(@Query("groupUUID") String groupUUID);

    /**
     * orderNo is the only query value.
     */
    @GET("goodsHome/scanCodeSettlement.do")
    Observable<BaseModel> scanCodeSettlement(@Query("orderNo") String orderNo);

    /**
     * Same path as searchUser, but with paging and a reply parsed into TIMUserModel.
     */
    @GET("user/getUsersState.do")
    Observable<TIMUserModel> searchTIMUser(@Query("keyword") String keyword, @Query("pageSize") int pageSize, @Query("page") int page);

    /**
     * Older form of searchTIMUser on the same path, with no paging and a reply parsed into
     * ChatUserDataModel.
     */
    @Deprecated
    @GET("user/getUsersState.do")
    Observable<ChatUserDataModel> searchUser(@Query("keyword") String keyword);

    /**
     * Fourteen query values on a POST, all in the URL. content, userID, moduleID, saleType and tag
     * are ints and always sent, while msgType and the other Strings drop out when null.
     */
    @POST("user/saveSystemNews.do")
    Observable<BaseModel> sendMessage(@Query("msgType") String msgType,
                                      @Query("userID") int userID,
                                      @Query("state") String state,
                                      @Query("content") int content,
                                      @Query("linkURL") String linkURL,
                                      @Query("moduleID") int moduleID,
                                      @Query("moduleName") String moduleName,
                                      @Query("moduleImg") String moduleImg,
                                      @Query("orderKeyId") String orderKeyId,
                                      @Query("orderNo") String orderNo,
                                      @Query("mergeOrderNo") String mergeOrderNo,
                                      @Query("mergeImg") String mergeImg,
                                      @Query("saleType") int saleType,
                                      @Query("tag") int tag);

    /**
     * All four values are query parameters on a POST, so they travel in the URL and the body is
     * empty.
     */
    @POST("user/sendSMS.do")
    Observable<BaseModel> sendSMSAuth(@Query("type") String type,
                                      @Query("userPhone") String userPhone,
                                      @Query("code") String code,
                                      @Query("token") String token);

    @POST("user/updatePayPwd.do")
    Observable<BaseModel> setPayPassword(@Query("payPwd") String payPwd, @Query("SMSCode") String SMSCode);

    /**
     * All three ints are always sent.
     */
    @GET("goodsMultiSpecification/setRecommendedSpecifications.do")
    Observable<SetRecommendedSpecificationsModel> setRecommendedSpecifications(@Query("commodityDetailsKeyID") int commodityDetailsKeyID,
                                                                               @Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID,
                                                                               @Query("isRecommend") int isRecommend);

    /**
     * One form field holding every order model as a single String the caller serializes; the
     * content is the same PostOrdersModel as postOrders.
     */
    @FormUrlEncoded
    @POST("goodsHome/submitOrders.do")
    Observable<AbsBaseModel<PostOrdersModel>> submitOrders(@Field("submitOrderModels") String submitOrderModels);

    @Deprecated
    @POST("user/tokenToPassword.do")
    Observable<BaseModel> tokenToChangePassword(@Query("userPwd") String userPwd);

    /**
     * Both Strings travel in the URL of this POST; a null omits its key.
     */
    @POST("user/unbundling.do")
    Observable<BaseModel> unBundling(@Query("type") String type, @Query("SMSCode") String SMSCode);

    /**
     * One form field carrying JSON text that the caller serializes itself.
     */
    @FormUrlEncoded
    @POST("auth/authNongYeBaoXian.do")
    Observable<BaseModel> uploadInsuranceAuth(@Field("baoDanJson") String baoDanJson);

    /**
     * One String form field; a null leaves the body without it.
     */
    @FormUrlEncoded
    @POST("agency/writeInvitationCode.do")
    Observable<BaseModel> writeInvitationCode(@Field("invitedUserUUID") String invitedUserUUID);

    /**
     * Parameterless GET; the reply type matches getTwoFloor.
     */
    @Deprecated
    @GET("xc/xcHeadline.do")
    Observable<EinsteinContentListModel> xcHeadline();
}
