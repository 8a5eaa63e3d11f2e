/*
 * Queries the wuliu source with com and nu and passes the returned model to getWuliuSuccess when
 * its result is exactly "success". Otherwise getWuliuFail receives the model's error, or the error
 * string from an unavailable source. The class and its request method are both marked @Deprecated,
 * so compilers warn at call sites.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.WuliuView;
import com.alrezo.tornado.model.bean.wuliu.WuliuModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteWuliuResoure;
import com.alrezo.tornado.model.source.sourceInterface.WuliuResoure;

@Deprecated
public class WuliuViewPresenter extends BasePresenter<WuliuView> {
    private WuliuView wuliuView;
    private RemoteWuliuResoure remoteWuliuResoure;

    public WuliuViewPresenter(WuliuView wuliuView) {
        this.wuliuView = wuliuView;
        attachPresenter(wuliuView);
        remoteWuliuResoure = new RemoteWuliuResoure();
    }

    @Deprecated
    public void getWuliu(String com, String nu) {
        remoteWuliuResoure.getWuliu(com, nu, new WuliuResoure.WuliuResoureCallback() {
            @Override
            public void onLoaded(WuliuModel wuliuModel) {
                if (null != wuliuView) {
                    if (wuliuModel.getResult().equals("success")) {
                        wuliuView.getWuliuSuccess(wuliuModel);
                    } else {
                        wuliuView.getWuliuFail(wuliuModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != wuliuView) {
                    wuliuView.getWuliuFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Clears only this field; both callbacks test it before calling the view.
        wuliuView = null;
    }
}
