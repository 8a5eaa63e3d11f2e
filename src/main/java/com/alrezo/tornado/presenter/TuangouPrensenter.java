/*
 * Requests one page of tuangou data and hands the model to getTuangouSuccess when its result is
 * exactly "success". Otherwise getTuangouFail receives the model's error, or the error string from
 * an unavailable source. The view is kept in its own field, and detachPresenter clears that field
 * so later replies are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.TuangouView;
import com.alrezo.tornado.model.bean.tuangou.TuangouModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteTuangouSource;
import com.alrezo.tornado.model.source.sourceInterface.TuangouSource;

public class TuangouPrensenter extends BasePresenter<TuangouView> {
    private TuangouView tuangouView;
    private RemoteTuangouSource remoteTuangouSource;

    public TuangouPrensenter(TuangouView tuangouView) {
        // Kept apart from what attachPresenter stores; the callbacks below read only this field.
        this.tuangouView = tuangouView;
        attachPresenter(tuangouView);
        remoteTuangouSource = new RemoteTuangouSource();
    }

    /**
     * page is passed to the source unchanged, with no range check here.
     */
    public void getTuangou(int page) {
        remoteTuangouSource.getTuangou(page, new TuangouSource.TuangouSourceCallback() {
            @Override
            public void onLoaded(TuangouModel tuangouModel) {
                if (null != tuangouView) {
                    if (tuangouModel.getResult().equals("success")) {
                        tuangouView.getTuangouSuccess(tuangouModel);
                    } else {
                        tuangouView.getTuangouFail(tuangouModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != tuangouView) {
                    tuangouView.getTuangouFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Clears only this field; after this, onLoaded and onNotAvailable do nothing.
        tuangouView = null;
    }
}
