/*
 * Loads a DingchuangDetailModel for a user ID and key ID and passes it to a
 * GetDingChuangDetialView through that view's own success and fail methods. The constructor keeps
 * the view in a private field, attaches it to BasePresenter and creates the remote source. The
 * callbacks consult only the private field, so once detachPresenter sets it to null, results that
 * arrive later no longer reach the view.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetDingChuangDetialView;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetDingChuangDetialSource;
import com.alrezo.tornado.model.source.sourceInterface.GetDingChuangDetialSource;

public class GetDingChuangDetialpresenter extends BasePresenter<GetDingChuangDetialView> {

    /**
     * The reference that both callbacks test; it is the one detachPresenter clears.
     */
    private GetDingChuangDetialView getDingChuangDetialView;
    private RemoteGetDingChuangDetialSource remoteGetDingChuangDetialSource;
    public GetDingChuangDetialpresenter(GetDingChuangDetialView getDingChuangDetialView) {
        this.getDingChuangDetialView = getDingChuangDetialView;
        this.attachPresenter(getDingChuangDetialView);
        remoteGetDingChuangDetialSource = new RemoteGetDingChuangDetialSource();
    }
    /**
     * Both IDs are passed to the source as given.
     */
    public void getDingChuangDetial(int userId, int userSponsorshipKeyID){
        remoteGetDingChuangDetialSource.getDingChuangDetial(userId, userSponsorshipKeyID, new GetDingChuangDetialSource.GetDingChuangDetialSourceCallback() {
            @Override
            public void onLoaded(DingchuangDetailModel dingchuangDetailModel) {
                if (getDingChuangDetialView != null){
                    // Only an exact "success" result counts; any other value sends the model's
                    // error to getDingChuangDetialFail.
                    if (dingchuangDetailModel.getResult().equals("success")){
                        getDingChuangDetialView.getDingChuangDetialSuccess(dingchuangDetailModel);
                    } else {
                        getDingChuangDetialView.getDingChuangDetialFail(dingchuangDetailModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String throwException) {
                if (getDingChuangDetialView != null){
                    getDingChuangDetialView.getDingChuangDetialFail(throwException);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Leaves the base presenter's attachment as it is; this field alone gates the callbacks.
        getDingChuangDetialView = null;
    }

}
