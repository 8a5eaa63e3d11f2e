/*
 * Loads OrderListModel pages for three numbered types (4, 7 and 10) through RemoteShouhouSource
 * and routes each reply to the matching pair of methods on the CustomerUserView.
 * getBuyerShouHouDatas takes the type as a string, while getMerchantShouhouData takes an int and
 * compares it with the three constants. Both choose the success or fail method by type inside the
 * callback. detachPresenter nulls the view and every callback checks it first, so late replies are
 * dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CustomerUserView;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.model.source.remoteSource.RemoteShouhouSource;
import com.alrezo.model.source.sourceInterface.ShouhouSource;

/**
 * 发起买家的售后数据
 */

public class ShouHouPresenter extends BasePresenter<CustomerUserView> {

    private CustomerUserView customerUserView;
    private RemoteShouhouSource remoteShouhouSource;
    /**
     * These are the values getMerchantShouhouData compares against; getBuyerShouHouDatas uses the
     * same numbers written as the strings "4", "7" and "10".
     */
    public static final int SHOUHOUTYPE_JINTUIKUAN = 4;
    public static final int SHOUHOUTYPE_TUIHUOTUIKUAN = 7;
    public static final int SHOUHOUTYPE_HUANHUO = 10;

    public ShouHouPresenter(CustomerUserView customerUserView) {
        this.customerUserView = customerUserView;
        attachPresenter(this.customerUserView);
        remoteShouhouSource = new RemoteShouhouSource();
    }

    /**
     * shouHouType is declared final, which lets the anonymous callback read it to choose which
     * view methods to call.
     */
    public void getBuyerShouHouDatas(final String shouHouType, int page) {
        remoteShouhouSource.getShouHou(shouHouType, page, new ShouhouSource.GetShouHouCallback() {
            @Override
            public void onShouHouLoaded(OrderListModel orderListModel) {
                if (customerUserView == null) {

                } else {
                    // The loaded model is forwarded without looking at its result field, so
                    // whatever the server replied reaches a success method here. A type other than
                    // "4", "7" or "10", for example "5", matches no branch, so the data is loaded
                    // and then dropped with no view call.
                    if (shouHouType.equals("4")) {
                        customerUserView.getTuikuanDataSuccess(orderListModel);
                    } else if (shouHouType.equals("7")) {
                        customerUserView.getTuihuoTuiKuanDataSuccess(orderListModel);
                    } else if (shouHouType.equals("10")) {
                        customerUserView.gethuanhuoDataSuccess(orderListModel);
                    }
                }
            }

            @Override
            public void onShouHouNotAvailable(String error) {
                if (customerUserView == null) {

                } else {
                    if (shouHouType.equals("4")) {
                        customerUserView.getTuikuanDataFail(error);
                    } else if (shouHouType.equals("7")) {
                        customerUserView.getTuihuoTuiKuanDataFail(error);
                    } else if (shouHouType.equals("10")) {
                        customerUserView.gethuanhuoDataFail(error);
                    }
                }
            }
        });
    }

    /**
     * 商家的售后
     *
     * @param userID
     * @param page
     * @param merchantID
     * @param shouHouType
     */
    public void getMerchantShouhouData(int userID, int page, int merchantID, final int shouHouType) {
        // Forwards userID, page, merchantID and the int type to the source. As in the buyer path,
        // the loaded model's result field is not checked before the model reaches a success
        // method.
        remoteShouhouSource.getMerchantShouhouData(userID, page, merchantID, shouHouType, new ShouhouSource.GetShouHouCallback() {
            @Override
            public void onShouHouLoaded(OrderListModel orderListModel) {
                if (customerUserView == null) {

                } else {
                    if (shouHouType == SHOUHOUTYPE_JINTUIKUAN) {
                        customerUserView.getTuikuanDataSuccess(orderListModel);
                    } else if (shouHouType == SHOUHOUTYPE_TUIHUOTUIKUAN) {
                        customerUserView.getTuihuoTuiKuanDataSuccess(orderListModel);
                    } else if (shouHouType == SHOUHOUTYPE_HUANHUO) {
                        customerUserView.gethuanhuoDataSuccess(orderListModel);
                    }
                }
            }

            @Override
            public void onShouHouNotAvailable(String error) {
                if (customerUserView == null) {

                } else {
                    // An int outside 4, 7 and 10 matches no branch, so failures for such a type
                    // are dropped just as successes are above.
                    if (shouHouType == SHOUHOUTYPE_JINTUIKUAN) {
                        customerUserView.getTuikuanDataFail(error);
                    } else if (shouHouType == SHOUHOUTYPE_TUIHUOTUIKUAN) {
                        customerUserView.getTuihuoTuiKuanDataFail(error);
                    } else if (shouHouType == SHOUHOUTYPE_HUANHUO) {
                        customerUserView.gethuanhuoDataFail(error);
                    }
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        customerUserView = null;
    }
}
