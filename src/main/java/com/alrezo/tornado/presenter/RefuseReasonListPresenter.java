/*
 * Fetches the list of refusal reasons from RemoteRefuseReasonListSource and passes it to the view.
 * A "success" result goes to getRefuseReasonListSuccess; any other result, or an unavailable
 * source, goes to getRefuseReasonListFail with the error. Replies after detachPresenter are
 * dropped because the view field is then null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.RefuseReasonListView;
import com.alrezo.tornado.model.bean.ShouHouManager.SomeReasonModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteRefuseReasonListSource;
import com.alrezo.tornado.model.source.sourceInterface.RefuseReasonListSource;

/**
 * 获取拒绝原因列表
 */
public class RefuseReasonListPresenter extends BasePresenter<RefuseReasonListView> {

    private RemoteRefuseReasonListSource remoteRefuseReasonListSource;
    private RefuseReasonListView refuseReasonListView;

    /**
     * Keeps its own view reference for the callbacks, registers the view with the base class, then
     * creates the source.
     */
    public RefuseReasonListPresenter(RefuseReasonListView refuseReasonListView) {
        this.refuseReasonListView = refuseReasonListView;
        attachPresenter(refuseReasonListView);

        remoteRefuseReasonListSource = new RemoteRefuseReasonListSource();
    }

    /**
     * Takes no arguments; each call starts a new request on the source created in the constructor.
     */
    public void getRefuseReasonList() {

        remoteRefuseReasonListSource.getRefuseReasonList(new RefuseReasonListSource.RefuseReasonListSourceCallback() {
            @Override
            public void onLoaded(SomeReasonModel someReasonModel) {
                if (null != refuseReasonListView) {
                    if (someReasonModel.getResult().equals("success")) {

                        refuseReasonListView.getRefuseReasonListSuccess(someReasonModel);
                    } else {
                        refuseReasonListView.getRefuseReasonListFail(someReasonModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != refuseReasonListView) {
                    refuseReasonListView.getRefuseReasonListFail(error);
                }
            }
        });
    }

    /**
     * Clears only this class's view reference, so pending callbacks skip the view.
     */
    @Override
    public void detachPresenter() {
        refuseReasonListView = null;
    }
}
