/*
 * Fetches the DingchuangDetailModel for one merchant from RemoteGetSeeWindowsInfoSource and
 * reports it to a GetSeeWindowsInfoView held in its own field. A "success" result goes to
 * onGetSeeWindowsInfoSuccess. Any other result's error, or an unavailable-source error string,
 * goes to onGetSeeWindowsInfoFail. detachPresenter nulls the field, after which responses are
 * dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetSeeWindowsInfoView;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetSeeWindowsInfoSource;
import com.alrezo.tornado.model.source.sourceInterface.GetSeeWindowsInfoSource;

public class GetSeeWindowsInfoPresenter extends BasePresenter<GetSeeWindowsInfoView> {

        /**
         * Read by both callbacks and cleared in detachPresenter; it is set before attachPresenter
         * runs in the constructor.
         */
        private GetSeeWindowsInfoView mGetSeeWindowsInfoView;
        private RemoteGetSeeWindowsInfoSource mRemoteGetSeeWindowsInfoSource;

        public GetSeeWindowsInfoPresenter(GetSeeWindowsInfoView mGetSeeWindowsInfoView) {
                this.mGetSeeWindowsInfoView = mGetSeeWindowsInfoView;
                attachPresenter(mGetSeeWindowsInfoView);
                mRemoteGetSeeWindowsInfoSource = new RemoteGetSeeWindowsInfoSource();
        }

        public void getGetSeeWindowsInfo(int merchantID) {
                mRemoteGetSeeWindowsInfoSource.getGetSeeWindowsInfo(merchantID, new GetSeeWindowsInfoSource.GetSeeWindowsInfoCallback() {
                        @Override
                        public void onLoaded(DingchuangDetailModel mDingchuangDetailModel) {
                                if (mGetSeeWindowsInfoView != null) {
                                        // Every result besides "success" counts as a failure here.
                                        // For example, "fail" and "error" both call
                                        // onGetSeeWindowsInfoFail with getError().
                                        boolean success = mDingchuangDetailModel.getResult().equals("success");
                                        if (success) {
                                                mGetSeeWindowsInfoView.onGetSeeWindowsInfoSuccess(mDingchuangDetailModel);
                                        } else {
                                                mGetSeeWindowsInfoView.onGetSeeWindowsInfoFail(mDingchuangDetailModel.getError());
                                        }
                                }
                        }

                        @Override
                        public void onNotAvailable(String error) {
                                if (mGetSeeWindowsInfoView != null) {
                                        mGetSeeWindowsInfoView.onGetSeeWindowsInfoFail(error);
                                }
                        }
                });
        }

        @Override
        public void detachPresenter() {
                this.mGetSeeWindowsInfoView = null;
        }
}
