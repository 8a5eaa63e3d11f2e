/*
 * Loads one page of the user's browsing history for a given category and sends it to the view
 * method for that category. The constructor stores the view, attaches it through attachPresenter
 * and creates the remote source. Callbacks check the stored view, which detachPresenter clears, so
 * replies after detaching are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.MyfootprintView;
import com.alrezo.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.model.source.remoteSource.RemoteMyFootprintSource;
import com.alrezo.model.source.sourceInterface.MyFootprintSource;

public class MyfootprintPresenter extends BasePresenter<MyfootprintView> {
    private MyfootprintView fpView;
    private RemoteMyFootprintSource remotefootprintSource;

    public MyfootprintPresenter(MyfootprintView ftView) {
        this.fpView = ftView;
        attachPresenter(this.fpView);
        remotefootprintSource = new RemoteMyFootprintSource();
    }

    /**
     * type is final because the callback reads it to choose the view method. It is also sent to
     * the source, so the same number both filters the request and routes the reply.
     */
    public void getGoods(int userID, final int type, int page) {
        this.remotefootprintSource.getMyFootprint(userID, type, page, new MyFootprintSource.GetMyFootprintCallback() {
            public void onMyFootprintLoaded(MyFootprintSuperModel footprintModel) {
                if (MyfootprintPresenter.this.fpView != null) {
                    // The loaded model is not checked for a result value. Routing uses only type:
                    // 0 goes to goods, 11 to stores, 12 to news, 13 to Zhibos and 14 to
                    // Dingchuangs. Any other type, for example 5, calls no view method.
                    if (type == 0) {
                        MyfootprintPresenter.this.fpView.getfootprintGoodsSuccess(footprintModel);
                    } else if (type == 11) {
                        MyfootprintPresenter.this.fpView.getfootprintStoresSuccess(footprintModel);
                    } else if (type == 12) {
                        MyfootprintPresenter.this.fpView.getfootprintNewsSuccess(footprintModel);
                    } else if (type == 13) {
                        MyfootprintPresenter.this.fpView.getfootprintZhibosSuccess(footprintModel);
                    } else if (type == 14) {
                        MyfootprintPresenter.this.fpView.getfootprintDingchuangsSuccess(footprintModel);
                    }
                }
            }

            // All failures go to the single getfootprintFail, whatever the category.
            public void onMyFootprintNotAvailable(String error) {
                if (MyfootprintPresenter.this.fpView != null) {
                    MyfootprintPresenter.this.fpView.getfootprintFail(error);
                }
            }
        });
    }

    /**
     * After this, the callbacks see null and do nothing.
     */
    public void detachPresenter() {
        this.fpView = null;
    }
}
