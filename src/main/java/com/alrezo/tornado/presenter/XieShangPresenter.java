/*
 * Fetches one page of xieshang records for an order number and reports them to the view. A result
 * of exactly "success" calls getXieShangSuccess with the model. Any other result, or an
 * unavailable source, calls getXieShangFail with an error string. detachPresenter nulls the view
 * field so replies that arrive later are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.XieshangView;
import com.alrezo.tornado.model.bean.xieshang.XieshangModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteMyXieShangSource;
import com.alrezo.tornado.model.source.sourceInterface.XieshangSource;

public class XieShangPresenter extends BasePresenter<XieshangView> {
    /**
     * Package-private, so other classes in this package can read or replace it.
     */
    XieshangView xieshangView;
    RemoteMyXieShangSource xieShangRemoteSource;

    public XieShangPresenter(XieshangView xieshangView) {
        this.xieshangView = xieshangView;
        attachPresenter(xieshangView);
        xieShangRemoteSource = new RemoteMyXieShangSource();
    }

    /**
     * orderNo and page are passed to the source unchanged.
     */
    public void getXieshang(String orderNo, int page) {
        xieShangRemoteSource.getXieshangSource(orderNo,page,new XieshangSource.XieshangSourceeCallback() {
            @Override
            public void onLoaded(XieshangModel xieshangModel) {
                if (xieshangView != null) {
                    if (xieshangModel.getResult().equals("success")) {
                        xieshangView.getXieShangSuccess(xieshangModel);
                    } else {
                        xieshangView.getXieShangFail(xieshangModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (xieshangView != null) {
                    xieshangView.getXieShangFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Once nulled, both callbacks skip the view.
        xieshangView = null;
    }
}
