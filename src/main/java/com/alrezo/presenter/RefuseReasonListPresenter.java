/*
 * Loads the list of refusal reasons and passes it to a RefuseReasonListView. getRefuseReasonList
 * sends no parameters. A "success" SomeReasonModel goes to getRefuseReasonListSuccess, and any
 * other result or a transport error goes to getRefuseReasonListFail, each only while the view
 * field is set.
 */
package com.alrezo.presenter;

import com.alrezo.contract.RefuseReasonListView;
import com.alrezo.model.bean.ShouHouManager.SomeReasonModel;
import com.alrezo.model.source.remoteSource.RemoteRefuseReasonListSource;
import com.alrezo.model.source.sourceInterface.RefuseReasonListSource;

public class RefuseReasonListPresenter extends BasePresenter<RefuseReasonListView> {

    private RefuseReasonListView refuseReasonListView;

    private RemoteRefuseReasonListSource remoteRefuseReasonListSource;

    public RefuseReasonListPresenter(RefuseReasonListView refuseReasonListView) {
        this.refuseReasonListView = refuseReasonListView;
        this.attachPresenter(refuseReasonListView);
        this.remoteRefuseReasonListSource = new RemoteRefuseReasonListSource();
    }


    /**
     * Each call starts a new request and nothing is cached here, so calling it twice can deliver
     * two results to the view.
     */
    public void getRefuseReasonList() {
        remoteRefuseReasonListSource.getRefuseReasonList(new RefuseReasonListSource.RefuseReasonListSourceCallback() {
            @Override
            public void onLoaded(SomeReasonModel someReasonModel) {
                if (refuseReasonListView != null) {
                    // The comparison is case-sensitive; any result other than exactly "success"
                    // reports getError() as a failure.
                    if (someReasonModel.getResult().equals("success")) {
                        refuseReasonListView.getRefuseReasonListSuccess(someReasonModel);
                    } else {
                        refuseReasonListView.getRefuseReasonListFail(someReasonModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (refuseReasonListView != null) {
                    refuseReasonListView.getRefuseReasonListFail(error);
                }
            }


        });
    }

    /**
     * With the field null, both callback branches return without touching the view.
     */
    @Override
    public void detachPresenter() {
        this.refuseReasonListView = null;
    }

}
