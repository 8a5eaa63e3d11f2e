/*
 * Marked deprecated. It fetches one page of footprint records of a given type from a remote source
 * and dispatches a successful reply to the view callback that matches that type. Failures, whether
 * a non-"success" result or a source outage, go to getfootprintFail regardless of type. The view
 * is kept in a local field, registered with the base class, and cleared by detachPresenter.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.MyfootprintView;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteMyFootprintSource;
import com.alrezo.tornado.model.source.sourceInterface.MyFootprintSource;

/**
 * 弃用
 */
@Deprecated
public class MyfootprintPresenter extends BasePresenter<MyfootprintView> {

    private MyfootprintView fpView;
    private RemoteMyFootprintSource remotefootprintSource;

    public MyfootprintPresenter(MyfootprintView ftView) {
        fpView = ftView;
        attachPresenter(ftView);
        remotefootprintSource = new RemoteMyFootprintSource();
    }

    /**
     * type is final so that the callback can switch on the value this request was sent with.
     */
    public void getGoods(final int type, int page) {
        remotefootprintSource.getMyFootprint(type, page, new MyFootprintSource.GetMyFootprintCallback() {
            @Override
            public void onMyFootprintLoaded(MyFootprintSuperModel footprintModel) {
                if (fpView != null) {
                    if (footprintModel.getResult().equals("success")) {
                        // Types 0 and 15 share the goods callback; 11, 12, 13 and 14 each have
                        // their own. Any other type matches no case, so a successful reply for
                        // type 16, for example, produces no view call at all.
                        switch (type) {
                            case 0:
                            case 15:
                                fpView.getfootprintGoodsSuccess(footprintModel);
                                break;
                            case 11:
                                fpView.getfootprintStoresSuccess(footprintModel);
                                break;
                            case 12:
                                fpView.getfootprintNewsSuccess(footprintModel);
                                break;
                            case 13:
                                fpView.getfootprintZhibosSuccess(footprintModel);
                                break;
                            case 14:
                                fpView.getfootprintDingchuangsSuccess(footprintModel);
                                break;
                        }
                    } else {
                        // The error path does not depend on type, so the view cannot tell from
                        // this call which list failed.
                        fpView.getfootprintFail(footprintModel.getError());
                    }
                }
            }

            @Override
            public void onMyFootprintNotAvailable(String error) {
                if (fpView != null) {
                    fpView.getfootprintFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        fpView = null;
    }
}
