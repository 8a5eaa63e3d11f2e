/*
 * Loads after-sale order lists for either a buyer or a merchant and routes each reply to the view
 * method for its after-sale type. The types 4, 7 and 10 map to three pairs of success and fail
 * methods on the view. Any other type produces no view call at all, whether the request succeeds
 * or fails. The buyer path takes the type as a string and compares text, while the merchant path
 * takes an int and compares it against the constants. Neither path inspects a result field, so
 * every loaded model is delivered as a success.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CustomerUserView;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteShouhouSource;
import com.alrezo.tornado.model.source.sourceInterface.ShouhouSource;

public class ShouHouPresenter extends BasePresenter<CustomerUserView> {
    /**
     * 售后类型：4 仅退款，7 退货退款，10 换货
     */
    public static final int SHOUHOUTYPE_HUANHUO = 10;
    public static final int SHOUHOUTYPE_JINTUIKUAN = 4;
    public static final int SHOUHOUTYPE_TUIHUOTUIKUAN = 7;
    /**
     * Own view reference used by both request paths; detachPresenter clears it so later replies
     * are dropped.
     */
    private CustomerUserView customerUserView;
    private RemoteShouhouSource remoteShouhouSource;

    public ShouHouPresenter(CustomerUserView customerUserView) {
        this.customerUserView = customerUserView;
        attachPresenter(customerUserView);
        remoteShouhouSource = new RemoteShouhouSource();
    }

    /**
     * shouHouType must be exactly "4", "7" or "10". For example, " 7" or "07" matches nothing, and
     * the reply is silently discarded.
     */
    public void getBuyerShouHouDatas(final String shouHouType, int page, int tag){
        remoteShouhouSource.getShouHou(shouHouType, page, tag, new ShouhouSource.GetShouHouCallback() {
            @Override
            public void onShouHouLoaded(OrderListModel orderListModel) {
                if (customerUserView != null) {
                    // The type is checked inside the callback, so the view method chosen always
                    // matches the type this request was made with, even when several requests
                    // overlap.
                    if (shouHouType.equals("4")){
                        customerUserView.getTuikuanDataSuccess(orderListModel);
                    }else if (shouHouType.equals("7")){
                        customerUserView.getTuihuoTuiKuanDataSuccess(orderListModel);
                    }else if (shouHouType.equals("10")){
                        customerUserView.gethuanhuoDataSuccess(orderListModel);
                    }
                }
            }

            @Override
            public void onShouHouNotAvailable(String desc) {
                if (customerUserView != null) {
                    if (shouHouType.equals("4")){
                        customerUserView.getTuikuanDataFail(desc);
                    }else if (shouHouType.equals("7")){
                        customerUserView.getTuihuoTuiKuanDataFail(desc);
                    }else if (shouHouType.equals("10")){
                        customerUserView.gethuanhuoDataFail(desc);
                    }
                }
            }
        });
    }

    /**
     * Unlike the buyer path, this one also sends userID and merchantID. shouhouType is an int
     * checked against the constants, so 7 routes to the getTuihuoTuiKuan methods.
     */
    public void getMerchantShouhouData(int userID, int page, int merchantID, final int shouhouType, int tag){
        remoteShouhouSource.getMerchantShouhouData(userID, page, merchantID, shouhouType, tag, new ShouhouSource.GetShouHouCallback() {
            @Override
            public void onShouHouLoaded(OrderListModel orderListModel) {
                if (customerUserView != null) {
                    if (shouhouType == SHOUHOUTYPE_JINTUIKUAN){
                        customerUserView.getTuikuanDataSuccess(orderListModel);
                    }else if (shouhouType == SHOUHOUTYPE_TUIHUOTUIKUAN){
                        customerUserView.getTuihuoTuiKuanDataSuccess(orderListModel);
                    }else if (shouhouType == SHOUHOUTYPE_HUANHUO){
                        customerUserView.gethuanhuoDataSuccess(orderListModel);
                    }
                }
            }

            @Override
            public void onShouHouNotAvailable(String desc) {
                // Failures follow the same mapping as the success branch: a failure for type 10
                // reaches gethuanhuoDataFail, and an unknown type gets no failure callback either.
                if (customerUserView != null) {
                    if (shouhouType == SHOUHOUTYPE_JINTUIKUAN){
                        customerUserView.getTuikuanDataFail(desc);
                    }else if (shouhouType == SHOUHOUTYPE_TUIHUOTUIKUAN){
                        customerUserView.getTuihuoTuiKuanDataFail(desc);
                    }else if (shouhouType == SHOUHOUTYPE_HUANHUO){
                        customerUserView.gethuanhuoDataFail(desc);
                    }
                }
            }
        });
    }

    @Override
    public void detachPresenter(){
        customerUserView = null;
    }
}
